package app.transfer.wifi;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravovan.smartswitch.garnono.GarnonoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class CreateTransferLambda extends Lambda implements Function0 {
   public final GarnonoActivity activity;
   public final Ref.ObjectRef<ProgressBar> progressBar;
   public final Ref.ObjectRef<TextView> progressText;

   @Override
   public final Object invoke() {
      GarnonoActivity garnonoActivity = this.activity;
      Ref.ObjectRef<ProgressBar> barRef = this.progressBar;
      Ref.ObjectRef<TextView> textRef = this.progressText;
      GarnonoCallbacks callbacks = new GarnonoCallbacks(garnonoActivity, barRef, textRef);
      garnonoActivity.filesGarnono = new FileTransferManager(garnonoActivity, callbacks, (ReceiverUiListener) null);
      return Unit.INSTANCE;
   }

   public CreateTransferLambda(GarnonoActivity activity, Ref.ObjectRef<ProgressBar> progressBar, Ref.ObjectRef<TextView> progressText) {
      super(0);
      this.activity = activity;
      this.progressBar = progressBar;
      this.progressText = progressText;
   }
}
