/*
 * Exposes a native ad through NativeAdBinder by reading fields of a NativeAdMetadata and a
 * NativeAdController. Most getters copy one field or string asset while holding the metadata's
 * monitor. Controller operations lock the controller, so the wrapper shares those locks with other
 * code that synchronizes on the same objects. A paid-event listener triggers a CSI ping unless it
 * reports being handled, and is then stored. AdChoices info is returned only when a client flag
 * enables it.
 */
package app.core2;

import android.os.RemoteException;

import java.util.Collections;
import java.util.List;

import client.AdChoicesInfo;
import client.ClientConfig;
import client.ImageSettings;
import client.PaidEventListener;
import client.ResponseInfo;
import wrapping.ValueWrapper;
import wrapping.Wrapper;

public final class NativeAdWrapper extends NativeAdBinder {
    public final String adUnitId;
    public final NativeAdController ad;
    public final NativeAdMetadata metadata;
    public final CsiReporter csiReporter;

    @Override
    public final NativeIcon getIcon() {
        // The icon is read under the icon holder's own lock, not the controller's.
        IconHolder iconHolder = this.ad.iconHolder;
        NativeIcon icon;
        synchronized (iconHolder) {
            icon = iconHolder.icon;
        }
        return icon;
    }

    @Override
    public final MediaContent getMediaContent() {
        NativeAdMetadata metadata = this.metadata;
        MediaContent mediaContent;
        synchronized (metadata) {
            mediaContent = metadata.mediaContent;
        }
        return mediaContent;
    }

    @Override
    public final List getImages() {
        NativeAdMetadata metadata = this.metadata;
        List images;
        synchronized (metadata) {
            images = metadata.images;
        }
        // Images are only exposed when image settings are present as well.
        boolean hasImages = false;
        if (!images.isEmpty()) {
            ImageSettings settings;
            synchronized (metadata) {
                settings = metadata.imageSettings;
            }
            hasImages = settings != null;
        }
        List result;
        // The list is read again under the lock rather than reusing the first read, so a change
        // made between the two reads is what gets returned.
        if (hasImages) {
            synchronized (metadata) {
                result = metadata.images;
            }
        } else {
            // Collections.emptyList is shared and immutable, so callers cannot add to this result.
            result = Collections.emptyList();
        }
        return result;
    }

    @Override
    public final void recordImpression() {
        this.ad.recordImpression();
    }

    public final void registerListener(ResultListener listener) {
        NativeAdController controller = this.ad;
        synchronized (controller) {
            // The listener is set on the controller's renderer while the controller is locked.
            controller.renderer.setListener(listener);
        }
    }

    @Override
    public final List getAvailableAssets() {
        NativeAdMetadata metadata = this.metadata;
        List assets;
        synchronized (metadata) {
            assets = metadata.availableAssets;
        }
        return assets;
    }

    @Override
    public final Wrapper getMediaView() {
        NativeAdMetadata metadata = this.metadata;
        Wrapper mediaView;
        synchronized (metadata) {
            mediaView = metadata.mediaView;
        }
        return mediaView;
    }

    @Override
    public final String getPrice() {
        NativeAdMetadata metadata = this.metadata;
        String price;
        synchronized (metadata) {
            // Text assets are looked up by string key through getString; advertiser,
            // call_to_action, body and store follow the same pattern with their own keys.
            price = metadata.getString("price");
        }
        return price;
    }

    @Override
    public final String getAdvertiser() {
        NativeAdMetadata metadata = this.metadata;
        String advertiser;
        synchronized (metadata) {
            advertiser = metadata.getString("advertiser");
        }
        return advertiser;
    }

    @Override
    public final String getAdapterClassName() {
        // Unlike most getters, this one delegates without taking the metadata lock, as
        // getResponseInfo also does.
        return this.metadata.getAdapterClassName();
    }

    public final void notifyPaidEvent(PaidEventListener listener) {
        try {
            // The CSI ping is sent only when the listener reports that it is not handled; a
            // RemoteException from either call is only logged, and the listener is still stored
            // below.
            if (!listener.isHandled()) {
                this.csiReporter.ping();
            }
        } catch (RemoteException e) {
            AdLog.warn("Error in making CSI ping for reporting paid event callback", e);
        }
        NativeAdController controller = this.ad;
        synchronized (controller) {
            // Stored in the controller's paid-event holder while the controller is locked.
            controller.paidEventHolder.listener.set(listener);
        }
    }

    @Override
    public final String getCallToAction() {
        NativeAdMetadata metadata = this.metadata;
        String callToAction;
        synchronized (metadata) {
            callToAction = metadata.getString("call_to_action");
        }
        return callToAction;
    }

    public NativeAdWrapper(String adUnitId, NativeAdController ad, NativeAdMetadata metadata, CsiReporter csiReporter) {
        this.adUnitId = adUnitId;
        this.ad = ad;
        this.metadata = metadata;
        this.csiReporter = csiReporter;
    }

    @Override
    public final String getBody() {
        NativeAdMetadata metadata = this.metadata;
        String body;
        synchronized (metadata) {
            body = metadata.getString("body");
        }
        return body;
    }

    @Override
    public final NativeExtras getExtras() {
        NativeAdMetadata metadata = this.metadata;
        NativeExtras extras;
        synchronized (metadata) {
            extras = metadata.extras;
        }
        return extras;
    }

    @Override
    public final ResponseInfo getResponseInfo() {
        return this.metadata.getResponseInfo();
    }

    @Override
    public final double getStarRating() {
        NativeAdMetadata metadata = this.metadata;
        double rating;
        synchronized (metadata) {
            // The rating is a primitive double copied under the metadata lock.
            rating = metadata.starRating;
        }
        return rating;
    }

    @Override
    public final String getStore() {
        NativeAdMetadata metadata = this.metadata;
        String store;
        synchronized (metadata) {
            store = metadata.getString("store");
        }
        return store;
    }

    @Override
    public final Wrapper getObjectWrapper() {
        // Wraps the controller, not this wrapper, so the receiver gets the underlying ad object.
        return new ValueWrapper<>(this.ad);
    }

    public final boolean isLoaded() {
        NativeAdController controller = this.ad;
        boolean loaded;
        synchronized (controller) {
            // Load state comes from the renderer and is read under the controller lock, the same
            // lock registerListener takes.
            loaded = controller.renderer.isLoaded();
        }
        return loaded;
    }

    @Override
    public final AdChoicesInfo getAdChoicesInfo() {
        Flag flag = Flags.AD_CHOICES_INFO_ENABLED;
        // Returns null while the client flag is off; otherwise returns the controller's stored
        // AdChoices info.
        if (!((Boolean) ClientConfig.INSTANCE.flags.get(flag)).booleanValue()) {
            return null;
        }
        return this.ad.adChoicesInfo;
    }
}
