/*
 * Installs an APK given its path as a string. On Android 8.0 and later, without permission to
 * install unknown apps, it only opens this app's settings page for that permission through the
 * activity's launcher. Otherwise it wraps the file in a FileProvider content URI and starts a VIEW
 * intent with the package-archive MIME type. Any exception, such as no app to handle the intent,
 * is logged and shown as an error toast.
 */
package app.history;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import com.bravovan.smartswitch.rooms.history.GarnonoHistoryActivity;

import java.io.File;
import java.util.Arrays;

import kotlin.jvm.functions.Function1;

import utils.ToastHelper;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class InstallApkAction extends Lambda implements Function1 {
    public final GarnonoHistoryActivity activity;

    public InstallApkAction(GarnonoHistoryActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object apkUri) {
        GarnonoHistoryActivity activity1 = activity;
        Uri parse = Uri.parse((String) apkUri);
        Intent intent = null;
        Uri uri = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // canRequestPackageInstalls exists only from API 26, which is why this sits behind
                // the version check.
                if (!activity1.getPackageManager().canRequestPackageInstalls()) {
                    ActivityResultLauncher<Intent> launcher = activity1.getInstallPermissionLauncher();
                    Intent putExtra = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                    // For a package named "com.example" this yields "package:com.example", which
                    // opens the setting for this app alone.
                    String format = String.format("package:%s", Arrays.copyOf(new Object[]{activity1.getPackageName()}, 1));
                    intent = putExtra.setData(Uri.parse(format));
                    // Nothing is installed on this path; the user has to tap the item again once
                    // the permission is granted.
                    launcher.launch(intent);
                } else {
                    File file = new File(String.valueOf(parse.getPath()));
                    // The authority must match a FileProvider declared as "<package>.provider";
                    // getUriForFile throws for files outside its configured paths, and the catch
                    // below turns that into the error toast.
                    uri = FileProvider.getUriForFile(activity1, activity1.getPackageName() + ".provider", file);
                    Intent intent2 = new Intent();
                    Intent action = intent2.setAction("android.intent.action.VIEW");
                    // The read grant lets the installer open the content URI.
                    Intent flags = action.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent = flags.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    activity1.startActivity(intent);
                }
            } else {
                // Below API 26 there is no install permission to check, so the same FileProvider
                // intent is started directly.
                File file2 = new File(String.valueOf(parse.getPath()));
                uri = FileProvider.getUriForFile(activity1, activity1.getPackageName() + ".provider", file2);
                Intent intent3 = new Intent();
                Intent action2 = intent3.setAction("android.intent.action.VIEW");
                Intent flags2 = action2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent = flags2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                activity1.startActivity(intent);
            }
        } catch (Exception e) {
            ToastHelper.log("App open " + e.getMessage());
            ToastHelper.showError(activity1, "No app available to open this file");
        }
        return Unit.INSTANCE;
    }
}
