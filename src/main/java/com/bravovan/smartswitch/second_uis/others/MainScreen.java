/*
 * Builds the main menu screen by inflating its layout by hand and checking every view the layout
 * must contain, then wires three click targets, a back-press handler and a native ad slot.
 * onCreate must run first: it sets binding and nativeAd, which every later method reads and which
 * throw an uninitialized-property error if still null. onResume asks for an ad each time the
 * screen comes to the front, unless one is already held. A back press never leaves the screen
 * directly; it goes through showExitDialog, whose exit button gets its own listener.
 */
package com.bravovan.smartswitch.second_uis.others;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ads.nativead.NativeAdManager;

import com.app.smartswitchmobile.copymydata.transfermydata.databinding.ActivityMainScreenBinding;

import app.transfer.ClickDispatcher;
import app.transfer.DialogButtonListener;

import helper.ActivityHelper;

import app.transfer.wifi.ClickActionListener;
import app.transfer.wifi.ViewClickListener;

import kotlin.jvm.internal.Intrinsics;

import app.billing.PurchaseStore;
import network.NetworkUtils;

public final class MainScreen extends androidx.appcompat.app.AppCompatActivity {
    /**
     * View binding built in onCreate from the checked views; it holds the back image, the clone
     * and home cards, and the ad frame, progress bar and loading text that onResume uses.
     */
    public ActivityMainScreenBinding binding;
    /**
     * Ad loader created once per activity in onCreate; its currentAd decides in onResume whether
     * another request is made.
     */
    public NativeAdManager nativeAd;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with a null parent and attachToRoot false, so the root is a detached
        // ConstraintLayout that becomes the content view further down.
        View inflate = getLayoutInflater().inflate(R.layout.activity_main_screen, null, false);
        // i9 always holds the ID being checked; when a lookup returns null, the nesting falls
        // through to the final throw, which names that ID.
        int i9 = R.id.adviewnative;
        // Some views, like this one, are only checked for presence and are not kept in the
        // binding; the layout must still contain them or the screen fails to open.
        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.adviewnative)) != null) {
            i9 = R.id.back;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.back);
            if (imageView != null) {
                i9 = R.id.bottomlayouts;
                if (((CardView) ViewBindings.findChildViewById(inflate, R.id.bottomlayouts)) != null) {
                    i9 = R.id.clone;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.clone);
                    if (cardView != null) {
                        i9 = R.id.constraintLayout4;
                        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.constraintLayout4)) != null) {
                            i9 = R.id.constraintLayout5;
                            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.constraintLayout5)) != null) {
                                i9 = R.id.guideline1;
                                if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline1)) != null) {
                                    i9 = R.id.home;
                                    CardView cardView2 = (CardView) ViewBindings.findChildViewById(inflate, R.id.home);
                                    if (cardView2 != null) {
                                        i9 = R.id.imageView;
                                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView)) != null) {
                                            i9 = R.id.imageView6;
                                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView6)) != null) {
                                                i9 = R.id.imageView7;
                                                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView7)) != null) {
                                                    i9 = R.id.loadingAd;
                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.loadingAd);
                                                    if (progressBar != null) {
                                                        i9 = R.id.native_ad;
                                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.native_ad);
                                                        if (frameLayout != null) {
                                                            i9 = R.id.textView10;
                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.textView10)) != null) {
                                                                i9 = R.id.textView12;
                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.textView12)) != null) {
                                                                    i9 = R.id.txtloading;
                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtloading);
                                                                    if (textView != null) {
                                                                        // All sixteen lookups passed, so the root is cast
                                                                        // only when the layout is complete.
                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                        // Only the seven views used later are passed on: the
                                                                        // root, the back image, the clone and home cards,
                                                                        // and the ad progress bar, frame and loading text.
                                                                        this.binding = new ActivityMainScreenBinding(constraintLayout, imageView, cardView, cardView2, progressBar, frameLayout, textView);
                                                                        setContentView(constraintLayout);
                                                                        // Created after setContentView and before any
                                                                        // listener is set, so onResume, which runs after
                                                                        // onCreate, finds it set.
                                                                        this.nativeAd = new NativeAdManager();
                                                                        ActivityMainScreenBinding activityMainScreenBinding = this.binding;
                                                                        // These checks mirror Kotlin lateinit access;
                                                                        // binding was assigned just above, so they do not
                                                                        // fire here.
                                                                        if (activityMainScreenBinding == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        // Each control gets its own listener object that
                                                                        // holds this activity; the leading numbers are
                                                                        // passed as they stand and are read by those
                                                                        // listener classes.
                                                                        activityMainScreenBinding.back.setOnClickListener(new ViewClickListener(3, this));
                                                                        ActivityMainScreenBinding activityMainScreenBinding2 = this.binding;
                                                                        if (activityMainScreenBinding2 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        activityMainScreenBinding2.home.setOnClickListener(new ClickActionListener(3, this));
                                                                        ActivityMainScreenBinding activityMainScreenBinding3 = this.binding;
                                                                        if (activityMainScreenBinding3 != null) {
                                                                            activityMainScreenBinding3.clone.setOnClickListener(new ClickDispatcher(2, this));
                                                                            // Registered with this activity as lifecycle owner
                                                                            // and enabled from the start, so the system back
                                                                            // action is consumed and the exit sheet opens
                                                                            // instead of the screen finishing.
                                                                            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                                                                                @Override
                                                                                public final void handleOnBackPressed() {
                                                                                    MainScreen mainScreen = MainScreen.this;
                                                                                    mainScreen.showExitDialog();
                                                                                }
                                                                            });
                                                                            return;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns i9 into the
        // resource name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i9)));
    }

    @Override
    public final void onResume() {
        // Runs on every return to the foreground, so the ad check below repeats each time, not
        // only once after onCreate.
        super.onResume();
        NativeAdManager nativeAdManager = this.nativeAd;
        if (nativeAdManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nativeAd");
            throw null;
        }
        // An ad is requested only when none is held yet, so returning to the screen does not
        // reload a shown ad; a purchase or no network vetoes the request.
        if (nativeAdManager.currentAd == null && !PurchaseStore.isPurchased(this) && NetworkUtils.isNetworkAvailable(this)) {
            NativeAdManager nativeAdManager2 = this.nativeAd;
            if (nativeAdManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nativeAd");
                throw null;
            }
            // The ad unit ID comes from a string resource; the check that follows only asserts
            // non-null in Kotlin style.
            String string = getResources().getString(R.string.Mnativeid);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.Mnativeid)");
            ActivityMainScreenBinding activityMainScreenBinding = this.binding;
            if (activityMainScreenBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            FrameLayout frameLayout = activityMainScreenBinding.nativeAd;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.nativeAd");
            ActivityMainScreenBinding activityMainScreenBinding2 = this.binding;
            if (activityMainScreenBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ProgressBar progressBar = activityMainScreenBinding2.loadingAd;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingAd");
            ActivityMainScreenBinding activityMainScreenBinding3 = this.binding;
            if (activityMainScreenBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = activityMainScreenBinding3.txtloading;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.txtloading");
            // The loader receives the frame to fill, the ad layout to inflate into it, and the
            // progress bar and text tied to loading; what it does with them is decided inside
            // NativeAdManager.
            nativeAdManager2.loadNativeAd(this, string, R.layout.ad_helper2, frameLayout, progressBar, textView);
        }
    }

    public MainScreen() {
        // Kotlin Function0 whose invoke builds a new ActivityHelper for this activity when the
        // lazy value is first read.
        final class HelperProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public HelperProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new ActivityHelper(MainScreen.this);
            }
        }
        HelperProvider helperProvider = new HelperProvider();
        // Lazy holder for a ScreenHelper; the holder itself is not kept.
        kotlin.LazyKt.lazy(helperProvider);
    }

    /**
     * Builds a new bottom sheet on every call instead of reusing one; the exit TextView is looked
     * up in that sheet's own layout.
     */
    public final void showExitDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_layout);
        TextView textView = (TextView) bottomSheetDialog.findViewById(R.id.exit);
        // If the layout has no exit view, the sheet is still shown, just without a listener on
        // that button.
        if (textView != null) {
            // The listener receives the sheet as well as this activity, so it can act on both; 1
            // is passed through as is.
            textView.setOnClickListener(new DialogButtonListener(bottomSheetDialog, 1, this));
        }
        bottomSheetDialog.show();
    }
}
