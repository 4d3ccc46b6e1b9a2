/*
 * One object serving three callbacks, each casting host to the type it needs. After a
 * remote-config fetch on GarnonoActivity, it decides whether to show a native ad. For an activity
 * result on PermissionsActivity, it moves to the main screen on RESULT_OK. As v_2.a_2's apply, it
 * reads cursor rows into a map of metadata sets keyed by id. Calling a callback whose expected
 * host type does not match throws ClassCastException.
 */
package app.transfer.wifi;

import android.app.Activity;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.garnono.GarnonoActivity;
import com.bravovan.smartswitch.startups.PermissionsActivity;
import com.bravovan.smartswitch.startups.SplashActivity;

import ads.nativead.NativeAdHelper;
import com.google.android.gms.ads.nativead.NativeAd;
import i5.v_2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Handler implementing several callback interfaces, each for a different host object.
 */
public final class MultiCallbackHandler implements OnCompleteListener<Boolean>, ActivityResultCallback<ActivityResult>, v_2.a_2 {
    public final Object host;

    /**
     * Host is the object each callback expects: a GarnonoActivity, a PermissionsActivity, or a
     * metadata map, depending on which interface is called.
     */
    public MultiCallbackHandler(Object host) {
        this.host = host;
    }

    @Override
    public void onComplete(Task task) {
        GarnonoActivity activity = (GarnonoActivity) host;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        String msg;
        // The result is read only on success. Either way the message is logged and the ad decision
        // below still runs.
        if (task.isSuccessful()) {
            msg = "Config parameters updated: " + (Boolean) task.getResult();
        } else {
            msg = "Config parameters not updated";
        }
        Log.d("zh", msg);
        FirebaseRemoteConfig remoteConfig = activity.remoteConfig;
        // remoteConfig must be set on the activity before this listener fires, or checkNotNull
        // throws.
        Intrinsics.checkNotNull(remoteConfig);
        // With native_ad_receive on, an ad already held in SplashActivity.sharedAdHolder is
        // inflated straight into the binding's views. If none is held, a fresh ad is requested for
        // the Mnativeid unit and NativeAdListener handles the result.
        if (remoteConfig.getBoolean("native_ad_receive")) {
            if (SplashActivity.sharedAdHolder != null) {
                NativeAdHelper nativeAdHelper = activity.helper.getValue();
                NativeAd loadedAd = SplashActivity.sharedAdHolder;
                Intrinsics.checkNotNull(loadedAd);
                FrameLayout nativeAd = activity.getBinding().nativeAd;
                Intrinsics.checkNotNullExpressionValue(nativeAd, "binding.nativeAd");
                ProgressBar loadingAd = activity.getBinding().loadingAd;
                Intrinsics.checkNotNullExpressionValue(loadingAd, "binding.loadingAd");
                TextView txtLoading = activity.getBinding().txtloading;
                Intrinsics.checkNotNullExpressionValue(txtLoading, "binding.txtloading");
                // getClass() only forces a null check on the helper before the static inflate
                // call.
                nativeAdHelper.getClass();
                NativeAdHelper.inflateNativeAd(activity, loadedAd, nativeAd, loadingAd, txtLoading);
            } else {
                NativeAdHelper nativeAdHelper = activity.helper.getValue();
                String adUnitId = activity.getString(R.string.Mnativeid);
                Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(R.string.Mnativeid)");
                nativeAdHelper.loadAdWithCallback(activity, adUnitId, new NativeAdListener(activity));
            }
        } else {
            // Gone, so the hidden layout takes no space.
            activity.getBinding().adLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        PermissionsActivity activity = (PermissionsActivity) host;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Any result but RESULT_OK leaves the user on this screen.
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.moveToMain();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object cursorObject) {
        Map<Long, Set<v_2.Metadata>> metadataById = (Map<Long, Set<v_2.Metadata>>) host;
        Cursor cursor = (Cursor) cursorObject;
        y4.b_2 encoding = v_2.v;

        // Rows are read from the cursor's current position onward. Column 0 holds the id, and
        // columns 1 and 2 the key and value. Each id gets one set, created the first time it
        // appears. For example, rows with ids 7, 7 and 9 give two map entries, and id 7's set
        // receives two adds.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set<v_2.Metadata> metadata = metadataById.get(id);
            if (metadata == null) {
                metadata = new HashSet<>();
                metadataById.put(id, metadata);
            }
            String key = cursor.getString(1);
            String value = cursor.getString(2);
            metadata.add(new v_2.Metadata(key, value));
        }

        // The result is the host map filled in place. The return value is always null.
        return null;
    }
}
