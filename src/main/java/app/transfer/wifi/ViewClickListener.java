/*
 * Click listener whose type picks one of four actions, with target cast differently in each
 * branch: close the Garnono receiver dialog, collapse a history item, leave the store screen, or
 * show the main screen's exit dialog.
 */
package app.transfer.wifi;

import android.app.Dialog;
import android.view.View;

import app.core.TransferDataUtils;
import com.app.smartswitchmobile.copymydata.transfermydata.databinding.ItemviewHistoryMainBinding;
import com.bravovan.smartswitch.garnono.GarnonoActivity;
import com.bravovan.smartswitch.second_uis.StoreActivity;
import com.bravovan.smartswitch.second_uis.others.MainScreen;
import com.bravovan.smartswitch.startups.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener implements View.OnClickListener {
   public final int type;
   public final Object target;

   @Override
   public final void onClick(View view) {
      switch (this.type) {
      case 0: {
         GarnonoActivity activity = (GarnonoActivity) this.target;
         Dialog dialog = activity.receiverDialog;
         if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("receiverDialog");
         }

         dialog.dismiss();
         break;
      }
      case 1: {
         ItemviewHistoryMainBinding views = (ItemviewHistoryMainBinding) this.target;
         // Hides the list and the close icon and shows the open icon, which leaves the item
         // collapsed.
         views.listRv.setVisibility(View.GONE);
         views.ivClose.setVisibility(View.GONE);
         views.ivOpen.setVisibility(View.VISIBLE);
         break;
      }
      case 2: {
         StoreActivity activity = (StoreActivity) this.target;

         try {
            // A non-empty pendingList asks the user to confirm leaving, while an empty one closes
            // the screen at once; any exception from either call is dropped.
            if (TransferDataUtils.pendingList.size() > 0) {
               activity.showExitDialog();
            } else {
               activity.finish();
            }
         } catch (Exception e) {
         }

         // Runs on both paths, and even after an exception, so this click always clears the flag.
         HomeActivity.sendFlowPending = false;
         return;
      }
      default: {
         MainScreen screen = (MainScreen) this.target;
         screen.showExitDialog();
      }
      }

   }

   public ViewClickListener(int type, Object target) {
      this.type = type;
      this.target = target;
   }
}
