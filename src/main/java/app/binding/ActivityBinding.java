/*
 * Builds a typed holder for the screen inflated from R.layout.activity_garnono. inflate() looks up
 * each required child by id in a fixed order. It stops at the first child it cannot find and
 * throws a NullPointerException naming that id's resource; otherwise it passes fifteen views to
 * the constructor. The constructor stores them under layout-derived names and again under a second
 * set of names, so several fields point at the same object. Each inflate() call makes a fresh view
 * tree and a fresh holder; nothing is shared between calls.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smartswitchmobile.copymydata.transfermydata.R;

/**
 * Holds the views from R.layout.activity_garnono that callers use. Some ids are checked during
 * inflate but are not kept here.
 */
public final class ActivityBinding implements ViewBinding {
    /**
     * Root of the inflated tree. inflate() casts the layout root to ConstraintLayout, so a layout
     * whose root is another type fails there with a ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final ImageView backButton;

    /**
     * Filled from R.id.bottomlayouts. wifiBanner and adLayout hold this same CardView, so a
     * visibility change made through any of the three names shows through the others.
     */
    public final CardView bottomLayouts;

    public final TextView btnDirect;

    public final TextView btnHotspot;

    /**
     * Filled from R.id.btn_layout. connectLayout, sendLayout and waitingLayout are this same
     * ConstraintLayout, so hiding it under one of the four names hides it under all of them.
     */
    public final ConstraintLayout btnLayout;

    public final TextView connectedWifiNameTv;

    public final ImageView inviteFriendButton;

    public final ProgressBar loadingAd;

    public final FrameLayout nativeAd;

    public final TextView pbText;

    /**
     * Filled from R.id.progress_layout_wifi. progressLayout, codeLayout and waitLayout are this
     * same view.
     */
    public final RelativeLayout progressLayoutWifi;

    /**
     * Filled from R.id.title, and titleText is the same TextView.
     */
    public final TextView titleTv;

    public final TextView txtLoading;

    public final TextView txtReceive;

    // The clone screen (DeviceGarnonoActivity) and its transfer steps name these views so.
    public final TextView titleText;
    public final ImageView backBtn;
    public final TextView connectedText;
    public final ImageView inviteFriendBtn;
    public final CardView wifiBanner;
    public final CardView adLayout;
    public final TextView txtloading;
    public final RelativeLayout progressLayout;
    public final ConstraintLayout connectLayout;
    public final ConstraintLayout sendLayout;
    public final ConstraintLayout waitingLayout;
    public final RelativeLayout codeLayout;
    public final RelativeLayout waitLayout;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated with a null parent and attachToRoot false, so its layout_ attributes
     * are not applied against a parent. The caller must attach or show getRoot() itself, for
     * example with setContentView.
     */
    public static ActivityBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_garnono, null, false);
        // Holds the id under test. After a break out of the labeled block it still names the view
        // that was missing, and the error message reports that name.
        int id;
        // Each lookup leaves this block on null and skips the return. Only the first missing id is
        // reported, even when several are absent, and the order of the lookups decides which one
        // that is.
        missingId: {
            id = R.id.adviewnative;
            // Found only to prove it exists. The same holds for cancel, constraintLayout6 to 8,
            // guideline and progressBar below; none of them reach the constructor.
            ConstraintLayout adviewnative = ViewBindings.findChildViewById(rootView, id);
            if (adviewnative == null) {
                break missingId;
            }

            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.bottomlayouts;
            CardView bottomlayouts = ViewBindings.findChildViewById(rootView, id);
            if (bottomlayouts == null) {
                break missingId;
            }

            id = R.id.btn_direct;
            TextView btnDirect = ViewBindings.findChildViewById(rootView, id);
            if (btnDirect == null) {
                break missingId;
            }

            id = R.id.btn_hotspot;
            TextView btnHotspot = ViewBindings.findChildViewById(rootView, id);
            if (btnHotspot == null) {
                break missingId;
            }

            id = R.id.btn_layout;
            ConstraintLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
            if (btnLayout == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.connected_wifi_name_tv;
            TextView connectedWifiNameTv = ViewBindings.findChildViewById(rootView, id);
            if (connectedWifiNameTv == null) {
                break missingId;
            }

            id = R.id.constraintLayout6;
            ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout6 == null) {
                break missingId;
            }

            id = R.id.constraintLayout7;
            ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout7 == null) {
                break missingId;
            }

            id = R.id.constraintLayout8;
            ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout8 == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.invite_friend_btn;
            ImageView inviteFriendBtn = ViewBindings.findChildViewById(rootView, id);
            if (inviteFriendBtn == null) {
                break missingId;
            }

            id = R.id.loadingAd;
            ProgressBar loadingAd = ViewBindings.findChildViewById(rootView, id);
            if (loadingAd == null) {
                break missingId;
            }

            id = R.id.native_ad;
            FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
            if (nativeAd == null) {
                break missingId;
            }

            id = R.id.pb_text;
            TextView pbText = ViewBindings.findChildViewById(rootView, id);
            if (pbText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_layout_wifi;
            RelativeLayout progressLayoutWifi = ViewBindings.findChildViewById(rootView, id);
            if (progressLayoutWifi == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.txtloading;
            TextView txtloading = ViewBindings.findChildViewById(rootView, id);
            if (txtloading == null) {
                break missingId;
            }

            id = R.id.txtrecieve;
            TextView txtrecieve = ViewBindings.findChildViewById(rootView, id);
            if (txtrecieve == null) {
                break missingId;
            }

            // The arguments are positional and many share the TextView type, so swapping two of
            // them still compiles. Keep this order matched to the constructor's parameters: title
            // goes to titleTv and txtrecieve goes to txtReceive.
            return new ActivityBinding((ConstraintLayout) rootView, backBtn, bottomlayouts, btnDirect,
                    btnHotspot, btnLayout, connectedWifiNameTv, inviteFriendBtn, loadingAd, nativeAd,
                    pbText, progressLayoutWifi, title, txtloading, txtrecieve);
        }
        // getResourceName turns the int id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Stores each argument in its primary field, then copies the references into the alias fields.
     * A null argument leaves its primary field and every alias of it null.
     */
    public ActivityBinding(ConstraintLayout rootView, ImageView backButton,
            CardView bottomLayouts, TextView btnDirect,
            TextView btnHotspot, ConstraintLayout btnLayout,
            TextView connectedWifiNameTv, ImageView inviteFriendButton,
            ProgressBar loadingAd, FrameLayout nativeAd,
            TextView pbText, RelativeLayout progressLayoutWifi,
            TextView titleTv, TextView txtLoading, TextView txtReceive) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.bottomLayouts = bottomLayouts;
        this.btnDirect = btnDirect;
        this.btnHotspot = btnHotspot;
        this.btnLayout = btnLayout;
        this.connectedWifiNameTv = connectedWifiNameTv;
        this.inviteFriendButton = inviteFriendButton;
        this.loadingAd = loadingAd;
        this.nativeAd = nativeAd;
        this.pbText = pbText;
        this.progressLayoutWifi = progressLayoutWifi;
        this.titleTv = titleTv;
        this.txtLoading = txtLoading;
        this.txtReceive = txtReceive;
        this.titleText = titleTv;
        this.backBtn = backButton;
        this.connectedText = connectedWifiNameTv;
        this.inviteFriendBtn = inviteFriendButton;
        this.wifiBanner = bottomLayouts;
        this.adLayout = bottomLayouts;
        this.txtloading = txtLoading;
        this.progressLayout = progressLayoutWifi;
        this.connectLayout = btnLayout;
        this.sendLayout = btnLayout;
        this.waitingLayout = btnLayout;
        this.codeLayout = progressLayoutWifi;
        this.waitLayout = progressLayoutWifi;
    }

}
