/*
 * Deferred action that, when invoked, builds GarnonoCallbacks around the activity and the two view
 * holders and installs a new FileTransferManager as the activity's filesGarnono, replacing any
 * previous one.
 */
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
      // The holders are passed by reference, so views assigned into them after this point are
      // still seen by the callbacks.
      GarnonoCallbacks callbacks = new GarnonoCallbacks(garnonoActivity, this.progressBar, this.progressText);
      garnonoActivity.filesGarnono = new FileTransferManager(garnonoActivity, callbacks, null);
      return Unit.INSTANCE;
   }

   public CreateTransferLambda(GarnonoActivity activity, Ref.ObjectRef<ProgressBar> progressBar, Ref.ObjectRef<TextView> progressText) {
      super(0);
      this.activity = activity;
      this.progressBar = progressBar;
      this.progressText = progressText;
   }
}
