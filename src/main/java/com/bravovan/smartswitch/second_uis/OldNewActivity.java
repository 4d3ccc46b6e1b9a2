/*
 * Shows the screen where the user says whether this device is the old or the new phone, and sends
 * each choice to a different activity. The layout binding is built lazily and checked view by
 * view. onCreate reads it first through setContentView, then wires the back arrow, the two phone
 * buttons and the system back gesture. onResume relies on onCreate having set remoteConfig: users
 * without a purchase get a remote config fetch with a zero minimum interval, whose result goes to
 * TaskResultHandler, while purchasers get the bottom card hidden.
 */
package com.bravovan.smartswitch.second_uis;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import ads.nativead.NativeAdManager;

import analytics.EventLogger;

import app.ui2.TaskResultHandler;

import com.airbnb.lottie.LottieAnimationView;
import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.device_garnono.DeviceGarnonoActivity;
import com.bravovan.smartswitch.startups.HomeActivity;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.app.smartswitchmobile.copymydata.transfermydata.databinding.ActivityOldNewBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.ScreenClickListener;

import app.billing.PurchaseStore;

import utils.ToastHelper;

public final class OldNewActivity extends AppCompatActivity {


    /**
     * Set in onCreate and read in onResume. Android runs onCreate first, so the non-null checks in
     * onResume hold on a normal start.
     */
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Holds the ActivityOldNewBinding. The layout is not inflated until getBinding first reads it,
     * which happens in onCreate's setContentView.
     */
    public final Lazy bindingLazy;


    public final Lazy nativeAdHelperLazy;

    public OldNewActivity() {
        // Builds the binding by inflating activity_old_new and looking up each required child in a
        // fixed order. The first ID that is absent stops the build with an exception naming it.
        final class BindingInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Inflated with no parent and attachToRoot false, so the returned view is the
                // layout's own root, which is later cast to ConstraintLayout.
                View inflate = OldNewActivity.this.getLayoutInflater().inflate(R.layout.activity_old_new, null, false);
                // id always holds the view currently being looked up. When a lookup returns null,
                // the nested ifs fall through to the throw, which reports this id.
                int id = R.id.adviewnative;
                // Views like this one are only checked for presence and are not kept; only the
                // views passed to the binding constructor below can be reached through it.
                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.adviewnative)) != null) {
                    id = R.id.back_btn;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.back_btn);
                    if (imageView != null) {
                        id = R.id.bottomlayouts;
                        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.bottomlayouts);
                        if (cardView != null) {
                            id = R.id.btn_new_phone;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_new_phone);
                            if (textView != null) {
                                id = R.id.btn_old_phone;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_old_phone);
                                if (textView2 != null) {
                                    id = R.id.constraintLayout14;
                                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.constraintLayout14)) != null) {
                                        id = R.id.constraintLayout16;
                                        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.constraintLayout16)) != null) {
                                            id = R.id.constraintLayout7;
                                            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.constraintLayout7)) != null) {
                                                id = R.id.guideline;
                                                if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline)) != null) {
                                                    id = R.id.iconIv;
                                                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.iconIv);
                                                    if (shapeableImageView != null) {
                                                        id = R.id.loadingAd;
                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.loadingAd);
                                                        if (progressBar != null) {
                                                            id = R.id.lottieA;
                                                            if (((LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.lottieA)) != null) {
                                                                id = R.id.maintext;
                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.maintext)) != null) {
                                                                    id = R.id.native_ad;
                                                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.native_ad);
                                                                    if (frameLayout != null) {
                                                                        id = R.id.textView19;
                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.textView19)) != null) {
                                                                            id = R.id.txtloading;
                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtloading);
                                                                            if (textView3 != null) {
                                                                                id = R.id.view;
                                                                                View view = ViewBindings.findChildViewById(inflate, R.id.view);
                                                                                if (view != null) {
                                                                                    // Reached only when all seventeen lookups succeed;
                                                                                    // the root plus nine of the found views go to the
                                                                                    // binding in positional order.
                                                                                    return new ActivityOldNewBinding((ConstraintLayout) inflate, imageView, cardView, textView, textView2, shapeableImageView, progressBar, frameLayout, textView3, view);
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
                }
                // Example: if btn_old_phone is missing, id was last set to R.id.btn_old_phone, so
                // the message ends with that view's full resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
            }

            public BindingInitializer() {
                super(0);
            }
        }
        // Both lazies use Kotlin's default synchronized mode, so each initializer runs at most
        // once even when read from several threads.
        bindingLazy = LazyKt.lazy(new BindingInitializer());
        nativeAdHelperLazy = LazyKt.lazy(NativeAdHelperFactory.INSTANCE);
    }


    /**
     * Every binding access goes through here; the first call inflates the layout and throws if a
     * required view is absent.
     */
    public final ActivityOldNewBinding getBinding() {
        return (ActivityOldNewBinding) bindingLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflates the layout through the lazy and makes its root the content view. Later
        // getBinding calls return this same instance, so the listeners below are attached to the
        // views on screen.
        setContentView(getBinding().rootView);


        new NativeAdManager();
        // Must be assigned before onResume, which asserts this field is non-null before
        // configuring and fetching.
        remoteConfig = FirebaseRemoteConfig.getInstance();

        ShapeableImageView imageView = getBinding().iconIv;
        Intrinsics.checkNotNullExpressionValue(imageView, "iconIv");
        ToastHelper.setupIcon(imageView);


        getBinding().backBtn.setOnClickListener(new ScreenClickListener(2, this));



        TextView textView = getBinding().btnOldPhone;
        Intrinsics.checkNotNullExpressionValue(textView, "btnOldPhone");


        final class OldPhoneClick extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Choosing the old phone opens DevicesFoldersActivity with no extras. This screen
                // is not finished, so it stays on the back stack.
                Intent intent = new Intent(OldNewActivity.this, DevicesFoldersActivity.class);
                OldNewActivity.this.startActivity(intent);
                // The event is logged after the launch request, with a short code that tells it
                // apart from the new-phone click.
                EventLogger.logEvent("OldNewActivity", "Old phone click", "op");
                return Unit.INSTANCE;
            }

            public OldPhoneClick() {
                super(1);
            }
        }
        ToastHelper.setOnClick(textView, new OldPhoneClick());

        TextView textView2 = getBinding().btnNewPhone;
        Intrinsics.checkNotNullExpressionValue(textView2, "btnNewPhone");


        final class NewPhoneClick extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Intent intent = new Intent(OldNewActivity.this, DeviceGarnonoActivity.class);
                // Marks the flow as receiving. The "from" key with the value "receive" is the same
                // pair SuccessActivity tests to pick its received texts.
                intent.putExtra("from", "receive");
                OldNewActivity.this.startActivity(intent);
                EventLogger.logEvent("OldNewActivity", "New phone click", "np");
                return Unit.INSTANCE;
            }

            public NewPhoneClick() {
                super(1);
            }
        }
        ToastHelper.setOnClick(textView2, new NewPhoneClick());


        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is at least started and is removed on destroy.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                    @Override
                    public final void handleOnBackPressed() {
                        // The static flag, shared with HomeActivity, is cleared before finishing
                        // so the clone flow no longer counts as pending there.
                        HomeActivity.cloneFlowPending = false;
                        OldNewActivity.this.finish();
                    }
                }
        );
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so coming back from either phone screen
        // repeats the purchase check and, for non-purchasers, the fetch.
        if (!PurchaseStore.isPurchased(this)) {
            FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
            // A zero minimum interval lets each fetch go to the server instead of reusing a
            // recently fetched config.
            builder.setMinimumFetchIntervalInSeconds(0L);
            Unit unit = Unit.INSTANCE;
            FirebaseRemoteConfigSettings request = builder.build();

            FirebaseRemoteConfig remoteConfig = this.remoteConfig;
            Intrinsics.checkNotNull(remoteConfig);
            // Applied asynchronously; the fetch below starts without waiting for this task to
            // finish.
            remoteConfig.setConfigSettingsAsync(request);



            FirebaseRemoteConfig remoteConfig2 = this.remoteConfig;
            Intrinsics.checkNotNull(remoteConfig2);
            // Passing this activity scopes the listener to it: Firebase removes the listener when
            // the activity stops, so a result that arrives later is not delivered.
            remoteConfig2.fetchAndActivate().addOnCompleteListener(this, new TaskResultHandler(0, this));
            return;
        }
        // INVISIBLE keeps the card's layout space while hiding it.
        getBinding().bottomLayouts.setVisibility(View.INVISIBLE);
    }
}
