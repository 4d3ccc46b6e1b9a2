package app.transfer;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.device_garnono.DeviceGarnonoActivity;
import com.bravovan.smartswitch.startups.SplashActivity;

import b6.NativeAd;
import bd.CloudSyncActivity;
import bd.SyncAction;
import ads.nativead.NativeAdHelper;
import lb.FirebaseRemoteConfig;
import o7.OnCompleteListener;
import o7.Task;
import pd.Intrinsics;
import va.ResultRouter;

public final class ResultCallback implements ActivityResultCallback,
                                                                                               OnCompleteListener {
    public final int switching_field;
    public final Object target;

    public ResultCallback(int switchingField, Object target) {
        this.switching_field = switchingField;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object value) {
        // The activity-result path ignores switching_field and always treats target as a
        // CloudSyncActivity.
        CloudSyncActivity activity = (CloudSyncActivity) this.target;
        Intrinsics.checkNotNullParameter("this$0", activity);
        activity.launchAction(new SyncAction(activity));
    }

    @Override
    public final void onComplete(Task task) {
        // Case 0 expects a DeviceGarnonoActivity target; any other value expects an Intent
        // target.
        switch (this.switching_field) {
            case 0: {
                DeviceGarnonoActivity activity = (DeviceGarnonoActivity) this.target;
                Intrinsics.checkNotNullParameter("this$0", activity);
                Intrinsics.checkNotNullParameter("task", task);
                // getResult is read only when the task succeeded, since a failed task has no
                // result to cast.
                Log.d("zh",
                        task.isSuccessful() ? "Config parameters updated: " + (Boolean) task.getResult() : "Config parameters not updated");
                FirebaseRemoteConfig remoteConfig = activity.remoteConfig;
                Intrinsics.checkNotNull(remoteConfig);
                // The remote flag gates the ad: when false, the whole ad layout is hidden.
                if (remoteConfig.getBoolean("native_ad_receive")) {
                    // A native ad already held from the splash screen is reused; only without one
                    // is a new ad requested.
                    if (SplashActivity.sharedAdHolder != null) {
                        NativeAdHelper nativeAdHelper = (NativeAdHelper) activity.nativeAdHelperLazy.getValue();
                        NativeAd nativeAd = SplashActivity.sharedAdHolder;
                        Intrinsics.checkNotNull(nativeAd);
                        FrameLayout frameLayout = activity.getBinding().nativeAd;
                        Intrinsics.checkNotNullExpressionValue("binding.nativeAd", frameLayout);
                        ProgressBar progressBar = activity.getBinding().loadingAd;
                        Intrinsics.checkNotNullExpressionValue("binding.loadingAd", progressBar);
                        TextView textView = activity.getBinding().txtloading;
                        Intrinsics.checkNotNullExpressionValue("binding.txtloading", textView);
                        nativeAdHelper.inflateNativeAd(activity, nativeAd, frameLayout, progressBar, textView);
                    } else {
                        NativeAdHelper nativeAdHelper = (NativeAdHelper) activity.nativeAdHelperLazy.getValue();
                        String adUnitId = activity.getString(R.string.Mnativeid);
                        Intrinsics.checkNotNullExpressionValue("getString(R.string.Mnativeid)", adUnitId);
                        // The listener stores the loaded ad in the shared holder so later screens
                        // can reuse it.
                        nativeAdHelper.loadNativeAd(activity, adUnitId, new NativeAdLoadListener(activity));
                    }
                } else {
                    activity.getBinding().adLayout.setVisibility(View.GONE);
                }
                return;
            }
            default:
                ResultRouter.process((Intent) this.target);
                return;
        }
    }
}
