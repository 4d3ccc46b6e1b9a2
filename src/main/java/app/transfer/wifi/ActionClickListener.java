/*
 * Shared click listener for buttons on several screens. action picks a branch, and target is cast
 * to the type that branch expects. The branches dismiss a sender dialog or a plain dialog, finish
 * a reminder screen, build and start a runtime-permission request chain, complete a downloaded app
 * update, or return from the purchase screen to the splash screen. A mismatched pair of action and
 * target fails with ClassCastException only when the button is clicked.
 */
package app.transfer.wifi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import ad.SpecialPermissions;
import app.screens.RemoteTaskHandler;
import bd.BackgroundLocationTask;
import bd.ChainTask;
import bd.InstallPackagesTask;
import bd.ManageStorageTask;
import bd.NormalPermissionTask;
import bd.PermissionRequest;
import bd.RequestChain;
import bd.SystemAlertWindowTask;
import bd.WriteSettingsTask;
import com.bravovan.smartswitch.garnono.GarnonoActivity;
import com.bravovan.smartswitch.second_uis.others.ReminderActivity;
import com.bravovan.smartswitch.startups.PermissionsActivity;
import com.bravovan.smartswitch.startups.SplashActivity;
import com.bravovan.smartswitch.subsription.PurchasedScreen;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import kotlin.jvm.internal.Intrinsics;
import r1.ExplainReasonCallback;
import r1.ForwardToSettingsCallback;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Secondary click listener for activity action buttons across the transfer screens.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 select their own branch. Any other value takes the default branch, which
     * expects a PurchasedScreen as target.
     */
    public final int action;
    /**
     * Typed as Object so one listener class can serve different screens. Each branch casts it on
     * every click.
     */
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                GarnonoActivity activity = (GarnonoActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Dialog dialog = activity.senderDialog;
                if (dialog != null) {
                    dialog.dismiss();
                } else {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("senderDialog");
                    throw null;
                }
                break;
            }
            case 1: {
                Dialog dialog = (Dialog) target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            }
            case 2: {
                ReminderActivity activity = (ReminderActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            case 3: {
                PermissionsActivity activity = (PermissionsActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // On API 33 and above, storage access is requested as the three per-media read
                // permissions. Older levels use the external-storage read and write pair.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.permissions.add("android.permission.READ_MEDIA_IMAGES");
                    activity.permissions.add("android.permission.READ_MEDIA_AUDIO");
                    activity.permissions.add("android.permission.READ_MEDIA_VIDEO");
                } else {
                    activity.permissions.add("android.permission.READ_EXTERNAL_STORAGE");
                    activity.permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                }
                // Each click appends these names again to the activity's list. The LinkedHashSets
                // below collapse the repeats and keep first-seen order.
                activity.permissions.add("android.permission.ACCESS_FINE_LOCATION");
                int sdkInt = Build.VERSION.SDK_INT;
                ArrayList<String> permissions = activity.permissions;
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                LinkedHashSet normalPerms = new LinkedHashSet();
                LinkedHashSet specialPerms = new LinkedHashSet();
                int targetSdk = activity.getApplicationInfo().targetSdkVersion;
                // Membership in SpecialPermissions.ALL decides which set a name joins. The two
                // sets reach PermissionRequest separately.
                for (String perm : permissions) {
                    if (SpecialPermissions.ALL.contains(perm)) {
                        specialPerms.add(perm);
                    } else {
                        normalPerms.add(perm);
                    }
                }
                // Background location is requested as a normal permission on these SDK levels.
                if (specialPerms.contains("android.permission.ACCESS_BACKGROUND_LOCATION")
                        && (sdkInt == Build.VERSION_CODES.Q || sdkInt == Build.VERSION_CODES.R && targetSdk < Build.VERSION_CODES.R)) {
                    // With && binding tighter than ||, the move happens on API 29, or on API 30
                    // when targetSdkVersion is below 30. For example, API 30 with target 29 moves
                    // it into normalPerms, while API 30 with target 30 keeps it special.
                    specialPerms.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                    normalPerms.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                }
                // The three callbacks must be assigned before head.request() starts the chain
                // below.
                PermissionRequest request = new PermissionRequest(activity, null, normalPerms, specialPerms);
                request.explainReasonCallback = new ExplainReasonCallback(1);
                request.forwardToSettingsCallback = new ForwardToSettingsCallback(1);
                request.requestCallback = new RemoteTaskHandler(0, activity);
                // requesting is static. While it is set, further clicks still build a request and
                // add permissions but never start a chain.
                if (!PermissionRequest.requesting) {
                    PermissionRequest.requesting = true;
                    // On API 26 the requested orientation is left untouched. Elsewhere the
                    // previous value is kept in originalOrientation before it is locked.
                    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                        request.originalOrientation = request.getActivity().getRequestedOrientation();
                        int orientation = request.getActivity().getResources().getConfiguration().orientation;
                        Activity requestActivity;
                        int requestedOrientation;
                        // Locks the current orientation while the dialogs are shown, following the
                        // sensor; any other value is left as it is.
                        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                requestActivity = request.getActivity();
                                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                                requestActivity.setRequestedOrientation(requestedOrientation);
                            }
                        } else {
                            requestActivity = request.getActivity();
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                            requestActivity.setRequestedOrientation(requestedOrientation);
                        }
                    }

                    // The six tasks are linked in the order they are added. Only the head is
                    // started here, after a null check.
                    RequestChain chain = new RequestChain();
                    chain.addTask(new NormalPermissionTask(request));
                    chain.addTask(new BackgroundLocationTask(request));
                    chain.addTask(new SystemAlertWindowTask(request));
                    chain.addTask(new WriteSettingsTask(request));
                    chain.addTask(new ManageStorageTask(request));
                    chain.addTask(new InstallPackagesTask(request));
                    ChainTask head = chain.head;
                    if (head != null) {
                        head.request();
                    }
                }
                break;
            }
            case 4: {
                SplashActivity activity = (SplashActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The update action: restarts the app into an update that Play has downloaded.
                AppUpdateManagerFactory.create(activity).completeUpdate();
                break;
            }
            default: {
                PurchasedScreen screen = (PurchasedScreen) target;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // NEW_TASK with CLEAR_TOP brings up SplashActivity and clears activities stacked
                // above an existing instance. The purchase screen then finishes itself, so Back
                // does not return to it.
                Intent intent = new Intent(screen, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                screen.startActivity(intent);
                screen.finish();
                Toast.makeText(screen, "Purchased successFully", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
