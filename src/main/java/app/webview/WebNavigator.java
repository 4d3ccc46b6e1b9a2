/*
 * Routes a navigation URL either to a NavigationView or, when there is none, to click-tracking
 * pings. navigate acts only when the view's config enables click tracking or adConfig is enabled.
 * shouldIntercept returns the opposite of that condition, unless forceNavigation is set, which
 * makes it true. adConfig starts disabled and has no URLs.
 */
package app.webview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import core.AdClickConfig;
import core.NavigationView;

public final class WebNavigator {
    public boolean forceNavigation = false;

    public final Context context;

    public final NavigationView webView;
    public final AdClickConfig adConfig;

    public WebNavigator(Context context, NavigationView webView) {
        this.context = context;
        this.webView = webView;
        this.adConfig = new AdClickConfig(Collections.<String>emptyList(), false);
    }

    public final void navigate(String url) {
        if (!((webView != null && webView.getConfig().clickTrackingEnabled) || adConfig.enabled)) {
            return;
        }
        // A null URL becomes an empty string, so the view and the replacement below never see
        // null.
        if (url == null) {
            url = "";
        }
        // A present view takes the URL and the pings below are skipped.
        if (webView != null) {
            webView.openUrl(url, null, 3);
            return;
        }
        if (adConfig.enabled) {
            List<String> referrers = adConfig.clickUrls;
            if (referrers != null) {
                for (String referrer : referrers) {
                    if (!TextUtils.isEmpty(referrer)) {
                        // Puts the URL-encoded target in place of the placeholder, for example "a
                        // b" becomes a%20b, then pings the result; empty entries are skipped.
                        String formattedReferrer = referrer.replace("{NAVIGATION_URL}", Uri.encode(url));
                        Services.instance.utils.pingUrl(context, "", formattedReferrer);
                    }
                }
            }
        }
    }

    public final boolean shouldIntercept() {
        return ((webView != null && webView.getConfig().clickTrackingEnabled) || adConfig.enabled) == false || forceNavigation;
    }
}
