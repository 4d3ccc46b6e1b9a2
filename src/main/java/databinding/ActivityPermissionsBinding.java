/*
 * Ties the views of activity_permissions to typed fields: inflate builds the layout tree, and bind
 * looks up each of nine child ids under the root. Only when every one is found does the private
 * constructor run. A view that is not found stops binding with an exception naming its id, so a
 * caller gets either a complete binding or none.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smartswitchmobile.copymydata.transfermydata.R;

/**
 * View binding for R.layout.activity_permissions.
 */
public final class ActivityPermissionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final CardView bottomlayouts;
    @NonNull
    public final TextView btnAllow;
    @NonNull
    public final TextView btnProceed;
    @NonNull
    public final TextView loadingLabel;
    @NonNull
    public final ProgressBar loadingAd;
    @NonNull
    public final FrameLayout nativeAd;
    @NonNull
    public final RecyclerView permissionsRv;
    @NonNull
    public final TextView txtloading;

    /**
     * Private, so bind is the only way in, and that is what guarantees every field is non-null.
     */
    private ActivityPermissionsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout adContainer, @NonNull CardView bottomlayouts,
            @NonNull TextView btnAllow, @NonNull TextView btnProceed,
            @NonNull TextView loadingLabel, @NonNull ProgressBar loadingAd,
            @NonNull FrameLayout nativeAd, @NonNull RecyclerView permissionsRv,
            @NonNull TextView txtloading) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.bottomlayouts = bottomlayouts;
        this.btnAllow = btnAllow;
        this.btnProceed = btnProceed;
        this.loadingLabel = loadingLabel;
        this.loadingAd = loadingAd;
        this.nativeAd = nativeAd;
        this.permissionsRv = permissionsRv;
        this.txtloading = txtloading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is created detached, and the layout_ attributes on its root
        // are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view by hand keeps the returned view
        // as the layout's own root rather than the parent, which bind needs.
        View root = inflater.inflate(R.layout.activity_permissions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionsBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so at a break it names the view not found: if
        // btn_proceed is absent, id is R.id.btn_proceed when control leaves the block.
        int id = R.id.adContainer;
        // Each break leaves this labelled block and falls through to the throw; only the return
        // inside the block avoids the exception.
        missingId: {
            LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) break missingId;
            id = R.id.bottomlayouts;
            CardView bottomlayouts = ViewBindings.findChildViewById(rootView, id);
            if (bottomlayouts == null) break missingId;
            id = R.id.btn_allow;
            TextView btnAllow = ViewBindings.findChildViewById(rootView, id);
            if (btnAllow == null) break missingId;
            id = R.id.btn_proceed;
            TextView btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) break missingId;
            id = R.id.loadingLabel;
            TextView loadingLabel = ViewBindings.findChildViewById(rootView, id);
            if (loadingLabel == null) break missingId;
            id = R.id.loadingAd;
            ProgressBar loadingAd = ViewBindings.findChildViewById(rootView, id);
            if (loadingAd == null) break missingId;
            id = R.id.native_ad;
            FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
            if (nativeAd == null) break missingId;
            id = R.id.permissions_rv;
            RecyclerView permissionsRv = ViewBindings.findChildViewById(rootView, id);
            if (permissionsRv == null) break missingId;
            id = R.id.txtloading;
            TextView txtloading = ViewBindings.findChildViewById(rootView, id);
            if (txtloading == null) break missingId;
            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityPermissionsBinding((LinearLayout) rootView, adContainer, bottomlayouts,
                    btnAllow, btnProceed, loadingLabel, loadingAd, nativeAd, permissionsRv, txtloading);
        }
        // getResourceName gives the full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
