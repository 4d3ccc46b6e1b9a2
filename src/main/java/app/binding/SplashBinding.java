/*
 * Inflates the splash layout and collects its views. inflate builds the view tree, attaches it to
 * the parent only when asked, and passes it to bind, which looks up eight required children by id
 * in a fixed order. The first child that cannot be found aborts the bind with a
 * NullPointerException naming that id. The constructor is private, so inflate and bind are the
 * only ways to get an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smartswitchmobile.copymydata.transfermydata.R;

/**
 * View binding for R.layout.activity_splash (SplashActivity imports it as ActivitySplashBinding).
 */
public final class SplashBinding implements ViewBinding {
    /**
     * Kept private; callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CardView bottomlayouts;
    @NonNull
    public final TextView btnStart;
    @NonNull
    public final TextView continueStart;
    @NonNull
    public final ProgressBar customProgress;
    @NonNull
    public final TextView privacy;
    @NonNull
    public final LinearLayout splashwithads;
    @NonNull
    public final LinearLayout splashwithoutads;
    @NonNull
    public final TextView textView;

    private SplashBinding(@NonNull LinearLayout rootView, @NonNull CardView bottomlayouts,
            @NonNull TextView btnStart, @NonNull TextView continueStart,
            @NonNull ProgressBar customProgress, @NonNull TextView privacy,
            @NonNull LinearLayout splashwithads, @NonNull LinearLayout splashwithoutads,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.bottomlayouts = bottomlayouts;
        this.btnStart = btnStart;
        this.continueStart = continueStart;
        this.customProgress = customProgress;
        this.privacy = privacy;
        this.splashwithads = splashwithads;
        this.splashwithoutads = splashwithoutads;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching, so the layout's root params are not resolved against a
     * container.
     */
    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here because with true inflate would return the parent
        // instead of the inflated layout, and bind would then look up views in the wrong tree.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        // Attaching with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the view that was
        // missing; if btn_start is absent, id is R.id.btn_start when the throw runs.
        int id = R.id.bottomlayouts;
        // Labelled block: any break skips the return and falls through to the throw below.
        missingId: {
            CardView bottomlayouts = ViewBindings.findChildViewById(rootView, id);
            if (bottomlayouts == null) break missingId;
            id = R.id.btn_start;
            TextView btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) break missingId;
            id = R.id.continue_start;
            TextView continueStart = ViewBindings.findChildViewById(rootView, id);
            if (continueStart == null) break missingId;
            id = R.id.custom_progress;
            ProgressBar customProgress = ViewBindings.findChildViewById(rootView, id);
            if (customProgress == null) break missingId;
            id = R.id.privacy;
            TextView privacy = ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) break missingId;
            id = R.id.splashwithads;
            LinearLayout splashwithads = ViewBindings.findChildViewById(rootView, id);
            if (splashwithads == null) break missingId;
            id = R.id.splashwithoutads;
            LinearLayout splashwithoutads = ViewBindings.findChildViewById(rootView, id);
            if (splashwithoutads == null) break missingId;
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) break missingId;
            // The root is cast to LinearLayout; a layout whose root is some other type fails here
            // with a ClassCastException.
            return new SplashBinding((LinearLayout) rootView, bottomlayouts, btnStart, continueStart,
                    customProgress, privacy, splashwithads, splashwithoutads, textView);
        }
        // getResourceName gives the full resource name (package, type and entry), so the message
        // identifies the view exactly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
