/*
 * Binds the home layout, whose root is a DrawerLayout. inflate creates the views, and bind walks
 * twenty-three required ids in a fixed order, building the binding when all are found and throwing
 * for the first one that is not. The root is exposed twice: as the private rootView behind getRoot
 * and as the public drawerLayout field. Four CardViews and the storageRv list sit beside the nav
 * and plan text fields.
 */
package com.app.smartswitchmobile.copymydata.transfermydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.smartswitchmobile.copymydata.transfermydata.R;

/** View binding for R.layout.activity_home (HomeActivity: drawer, four cards, plans, storage list). */
public final class ActivityHomeBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; drawerLayout below gives public access to the same
     * object.
     */
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Not looked up by id: the constructor fills it from rootView, so it is the same DrawerLayout
     * that getRoot returns. Opening or closing the drawer through either reference acts on one
     * view.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final CardView cloneCard;

    @NonNull
    public final TextView menuBtn;

    @NonNull
    public final TextView moreAppsBtn;

    @NonNull
    public final SwitchCompat navDarkTheme;

    @NonNull
    public final LinearLayout navView;

    @NonNull
    public final TextView navExit;

    @NonNull
    public final TextView navGallery;

    @NonNull
    public final TextView navHistory;

    @NonNull
    public final TextView navHome;

    @NonNull
    public final TextView navLanguages;

    @NonNull
    public final TextView navMoreApps;

    @NonNull
    public final TextView navPremium;

    @NonNull
    public final TextView navPrivacy;

    @NonNull
    public final TextView navRate;

    @NonNull
    public final TextView navShare;

    @NonNull
    public final CardView networkCard;

    /**
     * The four plan labels are plain TextViews, and bind requires all four. Removing one plan from
     * the layout therefore means removing its field and its lookup too.
     */
    @NonNull
    public final TextView planLifetime;

    @NonNull
    public final TextView planMonthly;

    @NonNull
    public final TextView planWeekly;

    @NonNull
    public final TextView planYearly;

    @NonNull
    public final CardView receiveCard;

    @NonNull
    public final CardView sendCard;

    /**
     * The one RecyclerView here; bind fails if storage_rv is absent, so the list must stay in the
     * layout even when it shows no items.
     */
    @NonNull
    public final RecyclerView storageRv;

    /**
     * Takes twenty-four views, the root plus twenty-three children, and sets twenty-five fields
     * because drawerLayout reuses the root.
     */
    private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull CardView cloneCard, @NonNull TextView menuBtn, @NonNull TextView moreAppsBtn, @NonNull SwitchCompat navDarkTheme, @NonNull LinearLayout navView, @NonNull TextView navExit, @NonNull TextView navGallery, @NonNull TextView navHistory, @NonNull TextView navHome, @NonNull TextView navLanguages, @NonNull TextView navMoreApps, @NonNull TextView navPremium, @NonNull TextView navPrivacy, @NonNull TextView navRate, @NonNull TextView navShare, @NonNull CardView networkCard, @NonNull TextView planLifetime, @NonNull TextView planMonthly, @NonNull TextView planWeekly, @NonNull TextView planYearly, @NonNull CardView receiveCard, @NonNull CardView sendCard, @NonNull RecyclerView storageRv) {
        this.rootView = rootView;
        this.drawerLayout = rootView;
        this.cloneCard = cloneCard;
        this.menuBtn = menuBtn;
        this.moreAppsBtn = moreAppsBtn;
        this.navDarkTheme = navDarkTheme;
        this.navView = navView;
        this.navExit = navExit;
        this.navGallery = navGallery;
        this.navHistory = navHistory;
        this.navHome = navHome;
        this.navLanguages = navLanguages;
        this.navMoreApps = navMoreApps;
        this.navPremium = navPremium;
        this.navPrivacy = navPrivacy;
        this.navRate = navRate;
        this.navShare = navShare;
        this.networkCard = networkCard;
        this.planLifetime = planLifetime;
        this.planMonthly = planMonthly;
        this.planWeekly = planWeekly;
        this.planYearly = planYearly;
        this.receiveCard = receiveCard;
        this.sendCard = sendCard;
        this.storageRv = storageRv;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        // Returns the DrawerLayout, the same object as drawerLayout.
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout_ attributes are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so that the returned view is the DrawerLayout itself
        // rather than the parent; attaching, when asked, is done on the following lines.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after a break, it names the id that failed.
        int id;
        // Labelled block: the first null lookup breaks straight to the throw, skipping every later
        // id. For example, a layout without plan_weekly passes the first eighteen lookups, breaks
        // at the nineteenth, and the error names plan_weekly.
        missingId: {
            id = R.id.clone_card;
            // Each lookup searches beneath the root through its children, so the DrawerLayout's
            // own id never matches. The found view is cast to the declared type, and a type
            // mismatch throws ClassCastException here instead of returning null.
            CardView cloneCard = ViewBindings.findChildViewById(rootView, id);
            if (cloneCard == null) break missingId;
            id = R.id.menu_btn;
            TextView menuBtn = ViewBindings.findChildViewById(rootView, id);
            if (menuBtn == null) break missingId;
            id = R.id.more_apps_btn;
            TextView moreAppsBtn = ViewBindings.findChildViewById(rootView, id);
            if (moreAppsBtn == null) break missingId;
            id = R.id.nav_dark_theme;
            SwitchCompat navDarkTheme = ViewBindings.findChildViewById(rootView, id);
            if (navDarkTheme == null) break missingId;
            id = R.id.nav_view;
            LinearLayout navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) break missingId;
            id = R.id.nav_exit;
            TextView navExit = ViewBindings.findChildViewById(rootView, id);
            if (navExit == null) break missingId;
            id = R.id.nav_gallery;
            TextView navGallery = ViewBindings.findChildViewById(rootView, id);
            if (navGallery == null) break missingId;
            id = R.id.nav_history;
            TextView navHistory = ViewBindings.findChildViewById(rootView, id);
            if (navHistory == null) break missingId;
            id = R.id.nav_home;
            TextView navHome = ViewBindings.findChildViewById(rootView, id);
            if (navHome == null) break missingId;
            id = R.id.nav_languages;
            TextView navLanguages = ViewBindings.findChildViewById(rootView, id);
            if (navLanguages == null) break missingId;
            id = R.id.nav_more_apps;
            TextView navMoreApps = ViewBindings.findChildViewById(rootView, id);
            if (navMoreApps == null) break missingId;
            id = R.id.nav_premium;
            TextView navPremium = ViewBindings.findChildViewById(rootView, id);
            if (navPremium == null) break missingId;
            id = R.id.nav_privacy;
            TextView navPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (navPrivacy == null) break missingId;
            id = R.id.nav_rate;
            TextView navRate = ViewBindings.findChildViewById(rootView, id);
            if (navRate == null) break missingId;
            id = R.id.nav_share;
            TextView navShare = ViewBindings.findChildViewById(rootView, id);
            if (navShare == null) break missingId;
            id = R.id.network_card;
            CardView networkCard = ViewBindings.findChildViewById(rootView, id);
            if (networkCard == null) break missingId;
            id = R.id.plan_lifetime;
            TextView planLifetime = ViewBindings.findChildViewById(rootView, id);
            if (planLifetime == null) break missingId;
            id = R.id.plan_monthly;
            TextView planMonthly = ViewBindings.findChildViewById(rootView, id);
            if (planMonthly == null) break missingId;
            id = R.id.plan_weekly;
            TextView planWeekly = ViewBindings.findChildViewById(rootView, id);
            if (planWeekly == null) break missingId;
            id = R.id.plan_yearly;
            TextView planYearly = ViewBindings.findChildViewById(rootView, id);
            if (planYearly == null) break missingId;
            id = R.id.receive_card;
            CardView receiveCard = ViewBindings.findChildViewById(rootView, id);
            if (receiveCard == null) break missingId;
            id = R.id.send_card;
            CardView sendCard = ViewBindings.findChildViewById(rootView, id);
            if (sendCard == null) break missingId;
            id = R.id.storage_rv;
            RecyclerView storageRv = ViewBindings.findChildViewById(rootView, id);
            if (storageRv == null) break missingId;
            // Reached only when all twenty-three lookups succeed; the cast requires the inflated
            // root to be a DrawerLayout, which also becomes drawerLayout.
            return new ActivityHomeBinding((DrawerLayout) rootView, cloneCard, menuBtn, moreAppsBtn, navDarkTheme, navView, navExit, navGallery, navHistory, navHome, navLanguages, navMoreApps, navPremium, navPrivacy, navRate, navShare, networkCard, planLifetime, planMonthly, planWeekly, planYearly, receiveCard, sendCard, storageRv);
        }
        // getResourceName gives the failed id in its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown at bind time, so any layout that drops one of these ids fails as soon as the
        // screen binds, not when the field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
