package core;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * Back key on the privacy policy's WebView: goes back in its history while it can, otherwise
 * leaves the key to the dialog.
 */
public final class WebViewBackKeyListener implements View.OnKeyListener {
    public final WebView webView;

    public WebViewBackKeyListener(WebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only ACTION_UP acts, so one press goes back one page. At the first page it returns false
        // and the dialog handles back.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
