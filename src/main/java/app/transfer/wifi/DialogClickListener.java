/*
 * Click listener for dialog buttons and links on three screens, with action choosing the branch.
 * The branches close a GarnonoActivity error dialog, open the developer's store page with a toast
 * if no app can open it, or move a PermissionsActivity on to the main screen. owner is cast to the
 * branch's type, so a wrong pairing throws ClassCastException on click.
 */
package app.transfer.wifi;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.bravovan.smartswitch.garnono.GarnonoActivity;
import com.bravovan.smartswitch.startups.HomeActivity;
import com.bravovan.smartswitch.startups.PermissionsActivity;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click dispatcher for dialog buttons and links.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity owner;

    /**
     * The argument order is owner first, then action, unlike ClickHandler and ActionClickListener,
     * which take the action first.
     */
    public DialogClickListener(AppCompatActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                GarnonoActivity activity = (GarnonoActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // errorDialog is read and checked again before cancel. Either read being null
                // raises Kotlin's uninitialized-property error.
                Dialog dialog = activity.errorDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                dialog.dismiss();
                dialog = activity.errorDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                dialog.cancel();
                break;
            }
            case 1: {
                HomeActivity activity = (HomeActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // If startActivity throws, for example when no app handles the intent, the same
                // VIEW intent is built with the two-argument constructor and tried once more. A
                // second failure ends in a short toast instead of a crash.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example Studio"));
                    activity.startActivity(intent);
                } catch (Exception firstError) {
                    try {
                        Uri developerUri = Uri.parse("https://play.google.com/store/apps/developer?id=Example Studio");
                        activity.startActivity(new Intent("android.intent.action.VIEW", developerUri));
                    } catch (Exception secondError) {
                        Toast.makeText(activity.getApplicationContext(),
                                "No Application Found to open link", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            default: {
                // Every action other than 0 or 1 lands here, and owner must then be a
                // PermissionsActivity.
                PermissionsActivity activity = (PermissionsActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.moveToMain();
                break;
            }
        }
    }
}
