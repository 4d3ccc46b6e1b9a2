/*
 * UI-thread update for the Garnono sending screen. It makes the binding's progress bar, text and
 * group visible, then updates the optional views held in the two shared holders. The holders may
 * still be empty, so every step re-reads them and skips a null view. The label shows the send
 * string resource, the current file index and the size of the shared pendingList.
 */
package app.transfer.wifi;

import android.view.View;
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
   public final int percent;

   @Override
   public final void run() {
      GarnonoActivity garnonoActivity = this.activity;
      Ref.ObjectRef barRef = this.progressBar;
      Ref.ObjectRef textRef = this.progressText;
      int currentProgress = this.progress;
      int fileIndex = this.index;
      int finalProgress = this.percent;
      garnonoActivity.getBinding().progressBarView.setVisibility(View.VISIBLE);
      garnonoActivity.getBinding().progressTextView.setVisibility(View.VISIBLE);
      garnonoActivity.getBinding().progressGroup.setVisibility(View.VISIBLE);
      ProgressBar bar = (ProgressBar) barRef.element;
      if (bar != null) {
         bar.setVisibility(View.VISIBLE);
      }

      TextView text = (TextView) textRef.element;
      if (text != null) {
         text.setVisibility(View.VISIBLE);
      }

      // The bar first takes progress and is then set to percent below, so percent is the value
      // that remains shown.
      bar = (ProgressBar) barRef.element;
      if (bar != null) {
         bar.setProgress(currentProgress);
      }

      text = (TextView) textRef.element;
      if (text != null) {
         // With index 2 and three pending items, the label reads the send string followed by "2 of
         // 3".
         text.setText(garnonoActivity.getString(R.string.send) + " " + fileIndex + " of " + TransferDataUtils.pendingList.size());
      }

      bar = (ProgressBar) barRef.element;
      if (bar != null) {
         bar.setProgress(finalProgress);
      }

   }

   public ProgressUpdateRunnable(GarnonoActivity activity, Ref.ObjectRef progressBar, Ref.ObjectRef progressText, int progress, int index, int percent) {
      this.activity = activity;
      this.progressBar = progressBar;
      this.progressText = progressText;
      this.progress = progress;
      this.index = index;
      this.percent = percent;
   }
}
