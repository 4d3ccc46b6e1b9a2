/*
 * Shows the language choice screen with eight languages, an animated card, a clickable arrow and a
 * native ad slot for users without a purchase. The view binding is a Kotlin lazy. It inflates the
 * layout and checks every required child view on the first getBinding call, which onCreate makes
 * through setContentView. onCreate wires the recycler to a LanguageAdapter over the languages list
 * and then fills that list. onResume either loads an ad, when none is held and ads are available,
 * or hides the bottom layout once a purchase is recorded.
 */
package com.bravovan.smartswitch.Languages;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ads.nativead.NativeAdManager;

import adsupport.AdAvailability;

import app.billing.PurchaseStore;

import com.app.smartswitchmobile.copymydata.transfermydata.R;

import databinding.ActivityLanguagesBinding;

import app.ui.AnimationRestartListener;
import app.ui.LanguageAdapter;
import app.ui.LanguageModel;
import app.ui.ScreenClickListener;

import androidx.appcompat.app.AppCompatActivity;

import helper.ActivityHelper;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LanguagesActivity extends AppCompatActivity {
    /**
     * Set in onCreate and given the languages list, which is filled after the adapter is attached.
     */
    public LanguageAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Created in onCreate; onResume skips loading while its currentAd is non-null.
     */
    public NativeAdManager nativeAd;
    /**
     * Lazy ActivityLanguagesBinding, inflated on the first getBinding call.
     */
    public final Lazy binding;
    public ArrayList<LanguageModel> languages;
    /**
     * Lazy ActivityHelper built for this activity on first access.
     */
    public final Lazy helper;

    public LanguagesActivity() {
        // Inflates activity_languages and looks up each required child in a fixed order. missingId
        // is set to the id about to be checked, so a failed lookup throws with that view's name.
        // For example, if rightarrow is absent, recycleultra has passed and missingId is
        // R.id.rightarrow at the throw.
        final class BindingInflater extends Lambda implements Function0 {
            public BindingInflater() {
                super(0);
            }

            @Override
            public final Object invoke() {
                View view = LanguagesActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_languages, null, false);
                int missingId = R.id.adviewnative;
                // adviewnative, constraintLayout7, parentconstl and selectlanguagetxt are only
                // checked for presence and are not stored in the binding.
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.adviewnative) != null) {
                    missingId = R.id.animations;
                    CardView animations = (CardView) ViewBindings.findChildViewById(view, R.id.animations);
                    if (animations != null) {
                        missingId = R.id.bottomlayouts;
                        CardView bottomlayouts = (CardView) ViewBindings.findChildViewById(view, R.id.bottomlayouts);
                        if (bottomlayouts != null) {
                            missingId = R.id.constraintLayout7;
                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout7) != null) {
                                missingId = R.id.loadingAd;
                                ProgressBar loadingAd = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loadingAd);
                                if (loadingAd != null) {
                                    missingId = R.id.native_ad;
                                    FrameLayout nativeAdFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.native_ad);
                                    if (nativeAdFrame != null) {
                                        missingId = R.id.parentconstl;
                                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.parentconstl) != null) {
                                            missingId = R.id.recycleultra;
                                            RecyclerView recycleultra = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycleultra);
                                            if (recycleultra != null) {
                                                missingId = R.id.rightarrow;
                                                CardView rightarrow = (CardView) ViewBindings.findChildViewById(view, R.id.rightarrow);
                                                if (rightarrow != null) {
                                                    missingId = R.id.selectlanguagetxt;
                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.selectlanguagetxt) != null) {
                                                        missingId = R.id.txtloading;
                                                        TextView txtloading = (TextView) ViewBindings.findChildViewById(view, R.id.txtloading);
                                                        if (txtloading != null) {
                                                            // Reached only when all eleven lookups succeed; the
                                                            // inflated view itself becomes the binding's root.
                                                            return new ActivityLanguagesBinding((ConstraintLayout) view,
                                                                    animations, bottomlayouts, loadingAd, nativeAdFrame,
                                                                    recycleultra, rightarrow, txtloading);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName gives the full resource name of the missing view for the
                // exception message.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        BindingInflater bindingInflater = new BindingInflater();
        // Kotlin lazy uses synchronized mode by default, so the layout is inflated at most once.
        this.binding = LazyKt.lazy(bindingInflater);
        this.languages = new ArrayList<>();
        final class HelperFactory extends Lambda implements Function0 {
            public HelperFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new ActivityHelper(LanguagesActivity.this);
            }
        }
        HelperFactory helperFactory = new HelperFactory();
        this.helper = LazyKt.lazy(helperFactory);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // This first getBinding call runs BindingInflater; a layout lacking a required view throws
        // NullPointerException here.
        this.setContentView(this.getBinding().root);
        this.nativeAd = new NativeAdManager();
        final CardView animationsCard = this.getBinding().animations;
        Intrinsics.checkNotNullExpressionValue(animationsCard, "binding.animations");
        final Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.from_fade_in);
        loadAnimation.setAnimationListener(new AnimationRestartListener(animationsCard, loadAnimation));
        animationsCard.startAnimation(loadAnimation);
        this.getBinding().rightarrow.setOnClickListener(new ScreenClickListener(0, this));
        this.layoutManager = new LinearLayoutManager(this);
        final RecyclerView recyclerView = this.getBinding().recycleultra;
        LinearLayoutManager layoutManager = this.layoutManager;
        // Kotlin lateinit check; layoutManager was assigned just above, so this branch does not
        // run.
        if (layoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        }
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the languages list while it is still empty; the entries are added
        // below.
        this.adapter = new LanguageAdapter(this, this.languages);
        final RecyclerView recyclerView2 = this.getBinding().recycleultra;
        LanguageAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView2.setAdapter(adapter);
        // Eight entries, each with a flag drawable, a label and a two-letter language code; only
        // English carries the default label.
        this.languages.add(new LanguageModel(R.drawable.enflag, "English(Default)", "en"));
        this.languages.add(new LanguageModel(R.drawable.saudi, "Arabic", "ar"));
        this.languages.add(new LanguageModel(R.drawable.spanish, "Spanish", "es"));
        this.languages.add(new LanguageModel(R.drawable.chinese, "Chinese", "zh"));
        this.languages.add(new LanguageModel(R.drawable.italy, "Italian", "it"));
        this.languages.add(new LanguageModel(R.drawable.france, "French", "fr"));
        this.languages.add(new LanguageModel(R.drawable.german, "German", "de"));
        this.languages.add(new LanguageModel(R.drawable.hindi, "Hindi", "hi"));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume, so once PurchaseStore.isPurchased reports true, the next resume
        // hides the bottom layout instead of loading an ad.
        if (!PurchaseStore.isPurchased(this)) {
            final NativeAdManager nativeAd = this.nativeAd;
            if (nativeAd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nativeAd");
                throw null;
            }
            // Loads only when no ad is held and AdAvailability allows it, so coming back to the
            // screen with an ad already loaded does not load another.
            if (nativeAd.currentAd == null && AdAvailability.isAvailable(this)) {
                final NativeAdManager nativeAd2 = this.nativeAd;
                if (nativeAd2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("nativeAd");
                    throw null;
                }
                final String string = this.getResources().getString(R.string.Lnative_id);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.Lnative_id)");
                final FrameLayout nativeAd3 = this.getBinding().nativeAd;
                Intrinsics.checkNotNullExpressionValue(nativeAd3, "binding.nativeAd");
                final ProgressBar loadingAd = this.getBinding().loadingAd;
                Intrinsics.checkNotNullExpressionValue(loadingAd, "binding.loadingAd");
                final TextView txtloading = this.getBinding().txtloading;
                Intrinsics.checkNotNullExpressionValue(txtloading, "binding.txtloading");
                // Loads into the native_ad frame with the ad_helper2 layout, and also passes the
                // progress bar and loading text views.
                nativeAd2.loadNativeAd(this, string, R.layout.ad_helper2, nativeAd3, loadingAd, txtloading);
            }
        }
        else {
            // GONE removes the bottom layout from layout entirely, not just from view.
            this.getBinding().bottomlayouts.setVisibility(View.GONE);
        }
    }

    /**
     * Forces the lazy; the first call inflates the layout and can throw NullPointerException for a
     * missing view.
     */
    public final ActivityLanguagesBinding getBinding() {
        return (ActivityLanguagesBinding) this.binding.getValue();
    }
}
