/*
 * Binder interface to a mediation adapter, covering initialization, version and response info
 * queries, loading, showing and the user id. Every load method takes the same leading arguments:
 * an id, a data string, request parameters and a wrapper. These are followed by a format-specific
 * callback and the mediation listener. Interstitial loads also take size parameters, and native
 * loads take options.
 */
package app.core2;

import android.os.Bundle;
import android.os.IInterface;

import client.AdRequestParams;
import client.AdSizeParams;
import client.ResponseInfo;
import wrapping.ValueWrapper;
import wrapping.Wrapper;

public interface RemoteAdapter extends IInterface {
    VersionInfo getSdkVersionInfo();

    VersionInfo getVersionInfo();

    void initialize(Wrapper wrapper, String id, Bundle settings, Bundle extras, AdSizeParams size, InitCallback callback);

    /**
     * Takes a ValueWrapper, unlike the general Wrapper that the other methods accept.
     */
    boolean isInitialized(ValueWrapper wrapper);

    void loadAppOpenAd(String id, String data, AdRequestParams request, Wrapper wrapper, AdCallback callback, MediationListener listener);

    void loadBannerAd(String id, String data, AdRequestParams request, Wrapper wrapper, BannerCallback callback, MediationListener listener);

    void loadInterstitialAd(String id, String data, AdRequestParams request, Wrapper wrapper, InterstitialCallback callback, MediationListener listener, AdSizeParams size);

    /**
     * Has the same parameter list as loadInterstitialAd, so the two are told apart only by name.
     */
    void loadInterstitialAdWithConfig(String id, String data, AdRequestParams request, Wrapper wrapper, InterstitialCallback callback, MediationListener listener, AdSizeParams size);

    void loadNativeAd(String id, String data, AdRequestParams request, Wrapper wrapper, AdCallback callback, MediationListener listener, NativeOptions options);

    void loadNativeAdBanner(String id, String data, AdRequestParams request, Wrapper wrapper, NativeBannerCallback callback, MediationListener listener);

    void loadRewardedAd(String id, String data, AdRequestParams request, Wrapper wrapper, RewardedCallback callback, MediationListener listener);

    void loadRewardedInterstitial(String id, String data, AdRequestParams request, Wrapper wrapper, RewardedCallback callback, MediationListener listener);

    ResponseInfo getResponseInfo();

    /**
     * Interstitial and rewarded show calls each take a wrapper and return a boolean from the
     * adapter.
     */
    boolean showInterstitialAd(Wrapper wrapper);

    boolean showRewardedAd(Wrapper wrapper);

    void setUserId(String userId);
}
