package app.transfer.wifi;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.core.TransferDataUtils;
import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.garnono.GarnonoActivity;

import kotlin.jvm.internal.Ref;

public final class ProgressUpdateRunnable implements Runnable {
   public final GarnonoActivity activity;
   public final Ref.ObjectRef progressBar;
   public final Ref.ObjectRef progressText;
   public final int progress;
   public final int index;
   public final int maxProgress;

   @Override
   public final void run() {
      GarnonoActivity garnonoActivity = this.activity;
      Ref.ObjectRef barRef = this.progressBar;
      Ref.ObjectRef textRef = this.progressText;
      int currentProgress = this.progress;
      int fileIndex = this.index;
      int finalProgress = this.maxProgress;
      int zeroValue = GarnonoActivity.ZERO_VALUE;
      garnonoActivity.getBinding().progressBarView.setVisibility(0);
      garnonoActivity.getBinding().progressTextView.setVisibility(0);
      garnonoActivity.getBinding().progressGroup.setVisibility(0);
      ProgressBar bar = (ProgressBar) barRef.element;
      if (bar != null) {
         bar.setVisibility(0);
      }

      TextView text = (TextView) textRef.element;
      if (text != null) {
         text.setVisibility(0);
      }

      bar = (ProgressBar) barRef.element;
      if (bar != null) {
         bar.setProgress(currentProgress);
      }

      text = (TextView) textRef.element;
      if (text != null) {
         text.setText(garnonoActivity.getString(R.string.send) + " " + fileIndex + " of " + TransferDataUtils.pendingList.size());
      }

      bar = (ProgressBar) barRef.element;
      if (bar != null) {
         bar.setProgress(finalProgress);
      }

   }

   public ProgressUpdateRunnable(GarnonoActivity activity, Ref.ObjectRef progressBar, Ref.ObjectRef progressText, int progress, int index, int maxProgress) {
      this.activity = activity;
      this.progressBar = progressBar;
      this.progressText = progressText;
      this.progress = progress;
      this.index = index;
      this.maxProgress = maxProgress;
   }
}
