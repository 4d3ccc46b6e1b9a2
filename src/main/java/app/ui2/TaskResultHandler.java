/*
 * Bundles four callback roles behind one class, and each method casts target to the object that
 * callback serves. onProductDetailsResponse refreshes a BillingRepository's subscription product
 * list and queues each product for storage on a background coroutine. onComplete reacts to a
 * Remote Config fetch on the old/new screen by showing a cached or newly loaded native ad, or by
 * hiding the ad area. then either copies one task's outcome into a TaskCompletionSource (kind 3)
 * or, for any other kind, empties Remote Config's fetched cache and updates A/B experiments.
 * onActivityResult hands its owner a new i_2 through R.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.second_uis.OldNewActivity;
import com.bravovan.smartswitch.startups.SplashActivity;

import app.billing.BillingRepository;
import app.billing.SubscriptionDetailsInsertJob;
import ads.nativead.NativeAdHelper;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.abt.AbtException;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;

public final class TaskResultHandler implements com.google.android.gms.tasks.OnCompleteListener, com.android.billingclient.api.ProductDetailsResponseListener, com.google.android.gms.tasks.Continuation, androidx.activity.result.ActivityResultCallback {
    /**
     * Read only by then, where 3 selects the TaskCompletionSource branch and every other value
     * selects the Remote Config branch. The other callbacks ignore it.
     */
    public final int kind;
    public final Object target;

    public TaskResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onProductDetailsResponse(com.android.billingclient.api.BillingResult billingResult, java.util.List arrayList) {
        BillingRepository billingRepository = (BillingRepository) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingRepository, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // The list is cleared before the result is checked, so a failed response leaves it empty
        // rather than holding stale products.
        ArrayList arrayList2 = billingRepository.subscriptionProductDetails;
        if (arrayList2 != null) {
            arrayList2.clear();
        }
        int i = billingResult.a;
        // Only a value of 0 in field a leads to storing products. Any other value logs field b and
        // stores nothing. A successful but empty list also leaves the cleared list empty.
        if (i == 0) {
            if (!arrayList.isEmpty()) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    com.android.billingclient.api.ProductDetails purchase = (com.android.billingclient.api.ProductDetails) it.next();
                    // Each product gets its own coroutine on the IO dispatcher, in a new scope
                    // with a fresh Job. The inserts run independently of any caller's scope, and
                    // the loop does not wait for them.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.JobKt.Job(null).plus(kotlinx.coroutines.Dispatchers.getIO())), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubscriptionDetailsInsertJob(billingRepository, purchase, null));
                }
                ArrayList arrayList3 = billingRepository.subscriptionProductDetails;
                if (arrayList3 != null) {
                    // The in-memory list is filled right away, before the background inserts
                    // finish.
                    arrayList3.addAll(arrayList);
                }
            }
        } else {
            Log.e("BillingRepository", billingResult.b);
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        bd.m_2 owner = (bd.m_2) this.target;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.R(new bd.i_2(owner));
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        OldNewActivity oldNewActivity = (OldNewActivity) this.target;
        Intrinsics.checkNotNullParameter(oldNewActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // The message defaults to the failure text. It is replaced only on success, and then it
        // includes the task's Boolean result.
        String str = "Config parameters not updated";
        if (task.isSuccessful()) {
            str = "Config parameters updated: " + ((Boolean) task.getResult());
        }
        Log.d("zh", str);
        FirebaseRemoteConfig remoteConfig = oldNewActivity.remoteConfig;
        // remoteConfig must be set before this listener runs. A null value throws here.
        Intrinsics.checkNotNull(remoteConfig);
        // When the native_ad_clone flag is false, no ad is shown or requested and the container is
        // hidden.
        if (remoteConfig.getBoolean("native_ad_clone")) {
            // A native ad already cached in SplashActivity.oldNewNativeAd is reused. Otherwise a
            // new one is requested, and NativeAdLoadListener caches it when it arrives.
            if (SplashActivity.oldNewNativeAd != null) {
                NativeAdHelper nativeAdHelper = (NativeAdHelper) oldNewActivity.nativeAdHelperLazy.getValue();
                NativeAd cachedAd = SplashActivity.oldNewNativeAd;
                Intrinsics.checkNotNull(cachedAd);
                FrameLayout frameLayout = oldNewActivity.getBinding().nativeAd;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.nativeAd");
                ProgressBar progressBar = oldNewActivity.getBinding().loadingAd;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingAd");
                TextView textView = oldNewActivity.getBinding().txtloading;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.txtloading");
                nativeAdHelper.getClass();
                NativeAdHelper.inflateNativeAd(oldNewActivity, cachedAd, frameLayout, progressBar, textView);
                return;
            }
            NativeAdHelper nativeAdHelper2 = (NativeAdHelper) oldNewActivity.nativeAdHelperLazy.getValue();
            // The ad unit id comes from a string resource. NativeAdLoadListener shows the ad once
            // it loads.
            String string = oldNewActivity.getString(R.string.Mnativeid);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.Mnativeid)");
            nativeAdHelper2.loadAdWithCallback(oldNewActivity, string, new NativeAdLoadListener(oldNewActivity));
            return;
        }
        // INVISIBLE, so the container keeps its layout space while hidden.
        oldNewActivity.getBinding().adContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        boolean z;
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 3:
                com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource = (com.google.android.gms.tasks.TaskCompletionSource) obj;
                ExecutorService executorService = Utils.TASK_CONTINUATION_EXECUTOR_SERVICE;
                // The outcome is copied one-to-one: a result becomes the source's result, and a
                // failure becomes its exception. requireNonNull throws if the task ended without
                // an exception.
                if (task.isSuccessful()) {
                    taskCompletionSource.setResult(task.getResult());
                } else {
                    Exception exception = task.getException();
                    Objects.requireNonNull(exception);
                    taskCompletionSource.setException(exception);
                }
                // Returns null because the source, not this continuation's result, carries the
                // outcome.
                return null;
            default:
                FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) obj;
                remoteConfig.getClass();
                if (task.isSuccessful()) {
                    ConfigCacheClient fetchedConfigs = remoteConfig.fetchedConfigsCache;
                    // Setting the cached task to a completed null task under the cache's lock
                    // drops the in-memory container. Deleting the storage file under the storage
                    // client's own lock drops the on-disk copy. Together these empty this cache in
                    // memory and on disk.
                    synchronized (fetchedConfigs) {
                        fetchedConfigs.cachedContainerTask = com.google.android.gms.tasks.Tasks.forResult(null);
                    }
                    ConfigStorageClient storage = fetchedConfigs.storageClient;
                    synchronized (storage) {
                        storage.context.deleteFile(storage.fileName);
                    }
                    if (task.getResult() != null) {
                        // A successful task's result is a ConfigContainer. Its ABT experiments
                        // replace all stored experiments, but only when firebaseAbt is present.
                        JSONArray experiments = ((ConfigContainer) task.getResult()).getAbtExperiments();
                        if (remoteConfig.firebaseAbt != null) {
                            try {
                                ArrayList list = FirebaseRemoteConfig.toExperimentInfoMaps(experiments);
                                remoteConfig.firebaseAbt.replaceAllExperiments(list);
                            } catch (JSONException e) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                            } catch (AbtException e2) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e2);
                            }
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    }
                    // The Boolean reports only whether the task succeeded, including when its
                    // result was null.
                    z = true;
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
        }
    }
}
