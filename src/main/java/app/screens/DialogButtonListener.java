/*
 * Click handler for two dialog buttons, chosen by action. Action 0 closes a bottom-sheet exit
 * dialog and ends the app; any other value dismisses the dialog and asks the permissions screen
 * for all-files access. The dialog and host must be the types the chosen branch casts to.
 */
package app.screens;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.bravovan.smartswitch.startups.HomeActivity;
import com.bravovan.smartswitch.startups.PermissionsActivity;

public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    public final AppCompatActivity host;

    public DialogButtonListener(Dialog dialog, AppCompatActivity host, int action) {
        this.action = action;
        this.dialog = dialog;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;

        Dialog dialog = this.dialog;
        AppCompatActivity baseActivity = this.host;
        switch (i) {
            case 0:
                // Exit dialog: close it and shut the app down.
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                Activity homeActivity = (HomeActivity) baseActivity;

                bottomSheetDialog.dismiss();
                // finishAffinity finishes this task's activities, then System.exit(0) ends the
                // process, so nothing after it runs.
                homeActivity.finishAffinity();
                System.exit(0);
                return;
            default:
                PermissionsActivity permissionsActivity = (PermissionsActivity) baseActivity;

                dialog.dismiss();
                // The dialog is already dismissed when the access request starts.
                permissionsActivity.requestAllFilesAccess();
                return;
        }
    }
}
