/*
 * Shows the end screen of a transfer and offers three ways out: home, the gallery, or transfer
 * history. The "from" intent extra picks the texts. Exactly "receive" gives the received heading,
 * a message ending with TransferDataUtils.deviceName, and a visible gallery shortcut. Any other
 * value, null included, gives the transferred texts, hides the gallery shortcut, and rewrites the
 * value sent on to history as "main". Every way out starts its target and then finishes this
 * activity, and TransferDataUtils.clearAll runs once in onCreate after the texts are built.
 */
package com.bravovan.smartswitch.second_uis;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.rooms.history.GarnonoHistoryActivity;
import com.bravovan.smartswitch.startups.HomeActivity;

import com.app.smartswitchmobile.copymydata.transfermydata.databinding.ActivitySuccessBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.core.TransferDataUtils;

import utils.ToastHelper;

public final class SuccessActivity extends AppCompatActivity {


    /**
     * Inflated on first read, which is the setContentView call in onCreate; the next read there
     * returns the same binding.
     */
    public final Lazy bindingLazy;

    public SuccessActivity() {
        // Inflates activity_success and looks up each required child in order, throwing with the
        // ID of the first one that is missing.
        final class BindingInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                View inflate = SuccessActivity.this.getLayoutInflater().inflate(R.layout.activity_success, null, false);
                // id tracks the lookup in progress so the throw below can name it. guideline,
                // heading_tv and top_banner are only checked, not stored.
                int id = R.id.guideline;
                if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline)) != null) {
                    id = R.id.heading_tv;
                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.heading_tv)) != null) {
                        id = R.id.shareDoneTv;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.shareDoneTv);
                        if (textView != null) {
                            id = R.id.shareItGalleryTv;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.shareItGalleryTv);
                            if (textView2 != null) {
                                id = R.id.shareItHistoryTv;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.shareItHistoryTv);
                                if (textView3 != null) {
                                    id = R.id.top_banner;
                                    if (((CardView) ViewBindings.findChildViewById(inflate, R.id.top_banner)) != null) {
                                        id = R.id.transfer_type_msg_tv;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.transfer_type_msg_tv);
                                        if (textView4 != null) {
                                            id = R.id.transfer_type_tv;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.transfer_type_tv);
                                            if (textView5 != null) {
                                                id = R.id.view;
                                                View view = ViewBindings.findChildViewById(inflate, R.id.view);
                                                if (view != null) {
                                                    // Reached only after all nine lookups succeed; the
                                                    // root plus six of the found views make up the
                                                    // binding.
                                                    return new ActivitySuccessBinding((ConstraintLayout) inflate, textView, textView2, textView3, textView4, textView5, view);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: if shareItHistoryTv is missing, id was last set to
                // R.id.shareItHistoryTv, and the message carries that resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
            }

            public BindingInitializer() {
                super(0);
            }
        }
        bindingLazy = LazyKt.lazy(new BindingInitializer());
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onCreate(Bundle bundle) {
        String string;
        super.onCreate(bundle);
        setContentView(((ActivitySuccessBinding) bindingLazy.getValue()).rootView);
        ActivitySuccessBinding binding = (ActivitySuccessBinding) bindingLazy.getValue();
        // A mutable holder, so HistoryClick, created later, reads the final "from" value after the
        // else branch may have replaced it.
        Ref.ObjectRef<String> fref = new Ref.ObjectRef<>();
        string = getIntent().getStringExtra("from");
        fref.element = string;
        // areEqual accepts null, so a missing extra takes the else branch instead of throwing.
        if (Intrinsics.areEqual(string, "receive")) {
            binding.transferTypeTv.setText(getString(R.string.successfully_received));
            TextView textView = binding.transferTypeMsgTv;
            String string2 = getString(R.string.successfully_received_msg);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(string2);
            stringBuilder.append(" ");
            // Example: with received message text M and device name D, the view shows M, one
            // space, then D.
            stringBuilder.append(TransferDataUtils.deviceName);

            String str2 = stringBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(str2, "StringBuilder().apply(builderAction).toString()");
            textView.setText(str2);
            // The gallery shortcut is shown only on the receiving side.
            binding.shareItGalleryTv.setVisibility(View.VISIBLE);
        } else {
            binding.transferTypeTv.setText(getString(R.string.successfully_transferred));
            TextView textView2 = binding.transferTypeMsgTv;
            String string3 = getString(R.string.successfully_transferred_msg);
            // The message ends with the fixed " Device" suffix.
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(string3);
            stringBuilder2.append(" Device");
            String str5 = stringBuilder2.toString();
            Intrinsics.checkNotNullExpressionValue(str5, "StringBuilder().apply(builderAction).toString()");
            textView2.setText(str5);
            // History therefore gets either "receive" or "main"; for example, a missing extra
            // reaches GarnonoHistoryActivity as "main".
            fref.element = "main";
            // GONE takes the shortcut out of the layout entirely, unlike INVISIBLE, so no space is
            // kept for it on the sending side.
            binding.shareItGalleryTv.setVisibility(View.GONE);
        }
        TextView textView3 = binding.shareDoneTv;
        Intrinsics.checkNotNullExpressionValue(textView3, "shareDoneTv");
        final class DoneClick extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Done opens HomeActivity and finishes, the same as the back handler below.
                SuccessActivity.this.startActivity(new Intent(SuccessActivity.this, HomeActivity.class));
                SuccessActivity.this.finish();
                return Unit.INSTANCE;
            }

            public DoneClick() {
                super(1);
            }
        }
        ToastHelper.setOnClick(textView3, new DoneClick());
        TextView textView4 = binding.shareItGalleryTv;
        Intrinsics.checkNotNullExpressionValue(textView4, "shareItGalleryTv");
        // Reachable only on the receiving side, since this view is GONE otherwise.
        final class GalleryClick extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // The load runs on the IO dispatcher in a new scope not tied to this activity, so
                // finishing below does not cancel it. Nothing waits for the load before the
                // gallery opens.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuccessActivityCoroutine(SuccessActivity.this, null));
                SuccessActivity.this.startActivity(new Intent(SuccessActivity.this, AppGalleryActivity.class));
                SuccessActivity.this.finish();
                return Unit.INSTANCE;
            }

            public GalleryClick() {
                super(1);
            }
        }
        ToastHelper.setOnClick(textView4, new GalleryClick());

        TextView textView5 = binding.shareItHistoryTv;
        Intrinsics.checkNotNullExpressionValue(textView5, "shareItHistoryTv");

        // Shown in both cases; it forwards the resolved "from" value to the history screen.
        final class HistoryClick extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Intent intent = new Intent(SuccessActivity.this, GarnonoHistoryActivity.class);
                // Reads fref at click time, when it is already fixed to "receive" or "main".
                intent.putExtra("from", fref.element);
                SuccessActivity.this.startActivity(intent);
                SuccessActivity.this.finish();
                return Unit.INSTANCE;
            }

            public HistoryClick() {
                super(1);
            }
        }
        ToastHelper.setOnClick(textView5, new HistoryClick());
        // Runs after both texts are set, so the device name shown was read before this call.
        TransferDataUtils.clearAll();
        // Enabled from creation, so it replaces the default back action: like Done, it opens
        // HomeActivity and then finishes.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                    @Override
                    public final void handleOnBackPressed() {
                        SuccessActivity successActivity = SuccessActivity.this;
                        successActivity.startActivity(new Intent(successActivity, HomeActivity.class));
                        SuccessActivity.this.finish();
                    }
                }
        );
    }
}
