/*
 * Click listener with two jobs chosen by type. Type 0 starts a receiving FileTransferManager on
 * the Garnono screen once an OTP has been typed, then closes the receiver dialog. Any other type
 * closes a dialog and shuts the app down from the home screen. The target and owner are cast
 * differently in each branch, so they must match the type.
 */
package app.transfer.wifi;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.binding.ReceiverDialogBinding;
import com.bravovan.smartswitch.garnono.GarnonoActivity;
import com.bravovan.smartswitch.startups.HomeActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DialogClickListener2 implements View.OnClickListener {
   public final int type;
   public final Object target;
   public final androidx.appcompat.app.AppCompatActivity owner;

   @Override
   public final void onClick(View view) {
      switch (this.type) {
      case 0: {
         ReceiverDialogBinding binding = (ReceiverDialogBinding) this.target;
         GarnonoActivity activity = (GarnonoActivity) this.owner;

         String otp;
         readOtp: {
            CharSequence text = binding.otpInput.getText();
            Intrinsics.checkNotNull(text);
            boolean hasText;
            // An empty OTP only shows a toast and returns; the dialog stays open and no manager is
            // created.
            if (text.length() > 0) {
               hasText = true;
            } else {
               hasText = false;
            }

            if (hasText) {
               otp = String.valueOf(binding.otpInput.getText());
               break readOtp;
            }

            Toast.makeText(activity, "Enter OTP", Toast.LENGTH_SHORT).show();
            return;
         }

         Ref.ObjectRef<ProgressBar> progressBar = new Ref.ObjectRef<>();
         Ref.ObjectRef<TextView> progressText = new Ref.ObjectRef<>();
         // The listener receives the OTP and the still-empty progress holders; here the second
         // constructor argument is null and the third is filled, whereas CreateTransferLambda
         // fills the second and passes null as the third.
         activity.filesGarnono = new FileTransferManager(activity, null, new ReceiverUiListener(progressText, progressBar, activity, otp));
         Dialog receiverDialog = activity.receiverDialog;
         if (receiverDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("receiverDialog");
         }

         receiverDialog.dismiss();
         break;
      }
      default: {
         Dialog dialog = (Dialog) this.target;
         HomeActivity activity = (HomeActivity) this.owner;
         dialog.dismiss();
         dialog.cancel();
         activity.finish();
         // finishAffinity also finishes the activities below this one in the task that share its
         // affinity, before System.exit(0) ends the process.
         activity.finishAffinity();
         System.exit(0);
         // System.exit never returns normally, so this throw only gives the branch a terminating
         // statement.
         throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
      }
      }

   }

   public DialogClickListener2(Object target, androidx.appcompat.app.AppCompatActivity owner, int type) {
      this.type = type;
      this.target = target;
      this.owner = owner;
   }
}
