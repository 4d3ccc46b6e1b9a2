/*
 * Hosts a Dialog supplied through the public dialog field. When none is set, the fragment stops
 * showing itself as a dialog and builds one empty AlertDialog from the host activity, reusing it
 * on later calls. Cancel events are forwarded to an optional listener.
 */
package app.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import common.Preconditions;

/**
 * AlertDialogFragment is a {@link DialogFragment} that hosts a supplied dialog, falling back to an empty alert dialog when none is set.
 */

public final class AlertDialogFragment extends DialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;


    @Override
    public final void onCancel(DialogInterface dialog) {
        DialogInterface.OnCancelListener listener = this.cancelListener;
        // With no listener set, a cancel is ignored here.
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog current = this.dialog;

        if (current == null) {
            // With no supplied dialog, the fragment's own dialog display is turned off.
            setShowsDialog(false);
            if (alertDialog == null) {

                Activity parent = getActivity();
                // Requires the fragment to be attached to an activity; otherwise the check fails
                // before any builder is made.
                Preconditions.checkNotNull(parent);
                alertDialog = new AlertDialog.Builder(parent).create();
            }
            current = alertDialog;
        }
        return current;
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}
