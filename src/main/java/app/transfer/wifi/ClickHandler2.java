/*
 * One click listener that does one of three jobs chosen by type, with target and extra cast to a
 * different class in each branch. Type 0 closes the Garnono error dialog and opens a system
 * settings screen. Type 1 reads the OTP from the receiver dialog, starts a TransferSession and
 * closes that dialog. Any other type closes the folders dialog and, unless the status view is
 * showing, also clears the shared pending-transfer state and cancels the folders loader. Callers
 * must pair type with a matching target and extra, or the casts throw ClassCastException.
 */
package app.transfer.wifi;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.core.TransferDataUtils;
import app.transfer.GarnonoCallbacks;
import app.transfer.TransferSession;
import app.binding.TextPairBinding;
import app.binding.ReceiverDialogBinding;
import com.bravovan.smartswitch.garnono.GarnonoActivity;
import com.bravovan.smartswitch.device_garnono.DeviceGarnonoActivity;
import com.bravovan.smartswitch.second_uis.DevicesFoldersActivity;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Job;

public final class ClickHandler2 implements View.OnClickListener {
   public final int type;
   public final Object target;
   public final Object extra;

   @Override
   public final void onClick(View view) {
      switch (this.type) {
      case 0: {
         GarnonoActivity activity = (GarnonoActivity) this.target;
         String enableFor = (String) this.extra;
         Dialog dialog = activity.errorDialog;
         if (dialog == null) {
            // Throws when the lateinit dialog was never assigned, so dismiss never runs on null.
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
         }

         dialog.dismiss();
         dialog = activity.errorDialog;
         if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
         }

         dialog.cancel();
         Intent intent;
         // True for "Direct" or "Hotspot", which open Wi-Fi settings; any other value, for example
         // null or "Bluetooth", takes the tethering-settings branch.
         if (!Intrinsics.areEqual(enableFor, "Direct") ? Intrinsics.areEqual(enableFor, "Hotspot") : true) {
            intent = new Intent("android.settings.WIFI_SETTINGS");
         } else {
            intent = new Intent("android.intent.action.MAIN", null);
            intent.addCategory("android.intent.category.LAUNCHER");
            // Targets the settings app's TetherSettings activity directly by component;
            // startActivity throws ActivityNotFoundException on a device that has no such
            // activity.
            intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.TetherSettings"));
         }

         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         activity.startActivity(intent);
         break;
      }
      case 1: {
         ReceiverDialogBinding binding = (ReceiverDialogBinding) this.target;
         DeviceGarnonoActivity activity = (DeviceGarnonoActivity) this.extra;

         String otp;
         readOtp: {
            CharSequence text = binding.otpInput.getText();
            Intrinsics.checkNotNull(text);
            boolean hasText;
            // An empty field only shows the toast and returns, so no session is created and the
            // dialog stays open.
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

         // Empty shared holders: GarnonoCallbacks receives the holder objects themselves, so
         // anything stored in them later is visible to it.
         Ref.ObjectRef<ProgressBar> progressBar = new Ref.ObjectRef<>();
         Ref.ObjectRef<TextView> progressTv = new Ref.ObjectRef<>();
         GarnonoCallbacks callbacks = new GarnonoCallbacks(progressTv, progressBar, activity, otp);
         activity.deviceFilesGarnono = new TransferSession(activity, null, callbacks);
         Dialog receiverDialog = activity.receiverDialog;
         if (receiverDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("receiverDialog");
         }

         receiverDialog.dismiss();
         break;
      }
      default: {
         TextPairBinding binding = (TextPairBinding) this.target;
         DevicesFoldersActivity activity = (DevicesFoldersActivity) this.extra;
         // With the status view visible only the dialog is closed; otherwise the selection is
         // discarded as well.
         if (binding.statusView.getVisibility() == View.VISIBLE) {
            Dialog dialog = activity.dialog;
            if (dialog == null) {
               Intrinsics.throwUninitializedPropertyAccessException("dialog");
            }

            dialog.dismiss();
            dialog = activity.dialog;
            if (dialog == null) {
               Intrinsics.throwUninitializedPropertyAccessException("dialog");
            }

            dialog.cancel();
         } else {
            Dialog dialog = activity.dialog;
            if (dialog == null) {
               Intrinsics.throwUninitializedPropertyAccessException("dialog");
            }

            dialog.dismiss();
            dialog = activity.dialog;
            if (dialog == null) {
               Intrinsics.throwUninitializedPropertyAccessException("dialog");
            }

            dialog.cancel();
            // A fresh empty list replaces the shared pendingList and both byte counters drop to 0,
            // so any code reading TransferDataUtils afterwards sees no pending selection.
            ArrayList list = TransferDataUtils.pendingList = new ArrayList<>();
            TransferDataUtils.selectedBytes = 0L;
            TransferDataUtils.pendingBytes = 0L;
            list.clear();
            // The loader job is null if loading never started; otherwise it is cancelled with a
            // CancellationException that carries the message "just cancel" and no cause.
            Job job = activity.loadingHelper;
            if (job != null) {
               CancellationException exception = new CancellationException("just cancel");
               exception.initCause(null);
               job.cancel(exception);
            }
         }
      }
      }

   }

   public ClickHandler2(Object target, int type, Object extra) {
      this.type = type;
      this.target = target;
      this.extra = extra;
   }
}
