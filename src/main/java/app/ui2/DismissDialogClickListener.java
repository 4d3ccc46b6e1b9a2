/*
 * Handles a click on a store-screen dialog by clearing transfer data, finishing the activity and
 * then closing the dialog.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import app.core.TransferDataUtils;
import com.bravovan.smartswitch.second_uis.StoreActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final StoreActivity activity;
    public final Dialog dialog;

    public DismissDialogClickListener(StoreActivity storeActivity, Dialog dialog) {
        this.activity = storeActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        StoreActivity storeActivity = this.activity;
        Dialog dialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // clearAll runs before finish, so the transfer data is already cleared when the screen
        // closes. The dialog is dismissed only after the activity is told to finish.
        TransferDataUtils.clearAll();
        storeActivity.finish();
        dialog.dismiss();
        dialog.cancel();
    }
}
