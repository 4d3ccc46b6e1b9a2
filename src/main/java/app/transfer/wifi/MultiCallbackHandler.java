package app.transfer.wifi;

import android.database.Cursor;
import android.util.Log;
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
import b6.LoadedNativeAd;
import i5.EventStore;
import lb.AdLoader;
import o7.OnCompleteListener;
import o7.Task;
import pd.Intrinsics;
import y4.Encoding;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Handler implementing several callback interfaces, each for a different host object.
 */
public final class MultiCallbackHandler implements OnCompleteListener, ActivityResultCallback, EventStore.CursorFunction {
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
        int zeroValue = GarnonoActivity.ZERO_VALUE;
        Intrinsics.checkNotNullParameter("this$0", activity);
        Intrinsics.checkNotNullParameter("task", task);
        String msg;
        if (task.isSuccessful()) {
            msg = "Config parameters updated: " + (Boolean) task.getResult();
        } else {
            msg = "Config parameters not updated";
        }
        Log.d("zh", msg);
        AdLoader adLoader = activity.adLoader;
        Intrinsics.checkNotNull(adLoader);
        // A remote config flag decides whether any ad is shown; when it is off, the ad area is
        // hidden.
        if (adLoader.getBoolean("native_ad_receive")) {
            // Reuses the ad already loaded on the splash screen if there is one, otherwise loads a
            // new one.
            if (SplashActivity.sharedAdHolder != null) {
                NativeAdHelper nativeAdHelper = (NativeAdHelper) activity.helper.getValue();
                LoadedNativeAd loadedAd = SplashActivity.sharedAdHolder;
                Intrinsics.checkNotNull(loadedAd);
                FrameLayout nativeAd = activity.getBinding().nativeAd;
                Intrinsics.checkNotNullExpressionValue("binding.nativeAd", nativeAd);
                ProgressBar loadingAd = activity.getBinding().loadingAd;
                Intrinsics.checkNotNullExpressionValue("binding.loadingAd", loadingAd);
                TextView txtLoading = activity.getBinding().txtloading;
                Intrinsics.checkNotNullExpressionValue("binding.txtloading", txtLoading);
                nativeAdHelper.getClass();
                NativeAdHelper.inflateNativeAd(activity, loadedAd, nativeAd, loadingAd, txtLoading);
            } else {
                NativeAdHelper nativeAdHelper = (NativeAdHelper) activity.helper.getValue();
                String adUnitId = activity.getString(R.string.Mnativeid);
                Intrinsics.checkNotNullExpressionValue("getString(R.string.Mnativeid)", adUnitId);
                nativeAdHelper.loadAdWithCallback(activity, adUnitId, new NativeAdListener(activity));
            }
        } else {
            // 8 is View.GONE, so the hidden layout takes no space.
            activity.getBinding().adLayout.setVisibility(8);
        }
    }

    @Override
    public void onActivityResult(Object resultObject) {
        PermissionsActivity activity = (PermissionsActivity) host;
        ActivityResult result = (ActivityResult) resultObject;
        int zero = PermissionsActivity.ZERO;
        Intrinsics.checkNotNullParameter("this$0", activity);
        // -1 is Activity.RESULT_OK; any other result leaves the user on this screen.
        if (result.getResultCode() == -1) {
            activity.moveToMain();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object cursorObject) {
        // Adds rows into the caller's map, merging with any entries already there instead of
        // replacing them.
        Map<Long, Set<EventStore.Metadata>> metadataById = (Map<Long, Set<EventStore.Metadata>>) host;
        Cursor cursor = (Cursor) cursorObject;
        Encoding encoding = EventStore.ENCODING;

        while (cursor.moveToNext()) {
            // Column order is fixed: 0 holds the id, 1 the metadata key, 2 its value.
            long id = cursor.getLong(0);
            Set<EventStore.Metadata> metadata = metadataById.get(id);
            // Creates the set the first time an id shows up, so later rows for that id join the
            // same set.
            if (metadata == null) {
                metadata = new HashSet<>();
                metadataById.put(id, metadata);
            }
            String key = cursor.getString(1);
            String value = cursor.getString(2);
            metadata.add(new EventStore.Metadata(key, value));
        }

        return null;
    }
}
