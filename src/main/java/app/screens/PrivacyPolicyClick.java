/*
 * Drawer click callback in HomeActivity that shows the privacy policy in a WebView inside a
 * dialog. invoke closes the drawer, inflates the dialog layout and checks that its close button,
 * progress bar and WebView exist. It then configures the WebView, loads the policy page, wires the
 * close button and key listener, and sizes and shows the dialog. If the layout lacks any of the
 * three views, invoke throws instead of showing a dialog.
 */
package app.screens;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.transfer.wifi.ClickHandler;
import core.WebViewBackKeyListener;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.startups.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PrivacyPolicyClick extends Lambda implements Function1 {
    public final HomeActivity activity;

    @Override
    public final Object invoke(Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        activity.getBinding().drawerLayout.close();
        Activity hostActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hostActivity, "context");
        Dialog dialog = new Dialog(hostActivity);
        // It has to be requested before the content view is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is not cancelable, so outside touches do not close it. The close button's
        // listener receives the dialog.
        dialog.setCancelable(false);
        // The root is inflated with a null parent, so its size comes from the window sizing below
        // rather than from a container.
        View root = hostActivity.getLayoutInflater()
                .inflate(R.layout.dialog_privacy_policy, null,
                false);
        // missingId follows the lookup order closeBtn, progress_bar, webView, so the exception
        // names the first absent view.
        int missingId = R.id.closeBtn;
        TextView closeBtn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root,
                R.id.closeBtn);
        if (closeBtn != null) {
            missingId = R.id.progress_bar;
            // The progress bar is only checked for presence and is not kept.
            if ((ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(root,
                    R.id.progress_bar) != null) {
                missingId = R.id.webView;
                WebView webView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(root,
                        R.id.webView);
                if (webView != null) {
                    dialog.setContentView((RelativeLayout) root);
                    // Renders the WebView without
                    // hardware acceleration.
                    webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    webView.getSettings().setBuiltInZoomControls(false);
                    // File and content access are turned off, while JavaScript is turned on for
                    // the loaded page.
                    webView.getSettings().setAllowFileAccess(false);
                    webView.getSettings().setAllowContentAccess(false);
                    webView.setHorizontalScrollBarEnabled(false);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.loadUrl("https://privacy.example/policy");
                    webView.setOnKeyListener(new WebViewBackKeyListener(webView));
                    closeBtn.setOnClickListener(new ClickHandler(2, dialog));
                    Window window = dialog.getWindow();
                    // checkNotNull throws if the dialog has no window, so here the sizing is never
                    // silently skipped.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(window);
                    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    Window window1 = dialog.getWindow();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(window1);
                    // A white background fills the window behind the WebView content.
                    window1.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    Window window2 = dialog.getWindow();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(window2);
                    // Clearing it stops the activity behind the dialog
                    // from being dimmed.
                    window2.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    dialog.show();
                    return Unit.INSTANCE;
                }
            }
        }
        // This is reached only when one of the three lookups returned null.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public PrivacyPolicyClick(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }
}
