package com.bravovan.smartswitch.second_uis;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.y_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.rooms.history.GarnonoHistoryActivity;
import com.bravovan.smartswitch.startups.HomeActivity;

import databinding.ActivitySuccessBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.core.TransferDataUtils;

import utils.ToastHelper;

/**
 * Final screen of a transfer. The text and the available actions depend on the "from" extra.
 */
public final class SuccessActivity extends g.e_2 {


    public final gd.e_2 bindingLazy;

    public SuccessActivity() {
        final class BindingInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Missing required views make binding throw, naming the first absent id.
                View inflate = SuccessActivity.this.getLayoutInflater().inflate(R.layout.activity_success, null, false);
                int id = R.id.guideline;
                if (((Guideline) y_2.i(inflate, R.id.guideline)) != null) {
                    id = R.id.heading_tv;
                    if (((TextView) y_2.i(inflate, R.id.heading_tv)) != null) {
                        id = R.id.shareDoneTv;
                        TextView textView = (TextView) y_2.i(inflate, R.id.shareDoneTv);
                        if (textView != null) {
                            id = R.id.shareItGalleryTv;
                            TextView textView2 = (TextView) y_2.i(inflate, R.id.shareItGalleryTv);
                            if (textView2 != null) {
                                id = R.id.shareItHistoryTv;
                                TextView textView3 = (TextView) y_2.i(inflate, R.id.shareItHistoryTv);
                                if (textView3 != null) {
                                    id = R.id.top_banner;
                                    if (((CardView) y_2.i(inflate, R.id.top_banner)) != null) {
                                        id = R.id.transfer_type_msg_tv;
                                        TextView textView4 = (TextView) y_2.i(inflate, R.id.transfer_type_msg_tv);
                                        if (textView4 != null) {
                                            id = R.id.transfer_type_tv;
                                            TextView textView5 = (TextView) y_2.i(inflate, R.id.transfer_type_tv);
                                            if (textView5 != null) {
                                                id = R.id.view;
                                                View view = y_2.i(inflate, R.id.view);
                                                if (view != null) {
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
                // Thrown only when the layout lacks one of the views checked above.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
            }

            public BindingInitializer() {
                super(0);
            }
        }
        bindingLazy = new gd.e_2<>(new BindingInitializer());
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onCreate(Bundle bundle) {
        String string;
        super.onCreate(bundle);
        setContentView(((ActivitySuccessBinding) bindingLazy.a()).rootView);
        ActivitySuccessBinding binding = (ActivitySuccessBinding) bindingLazy.a();
        // A holder is used so the history click handler sees the value chosen here. It is
        // reassigned to "main" on the sending path.
        Ref.ObjectRef<String> fref = new Ref.ObjectRef<>();
        string = getIntent().getStringExtra("from");
        fref.element = string;
        // Only the exact value "receive" selects the received wording. A null or any other value
        // takes the transferred branch.
        if (Intrinsics.areEqual(string, "receive")) {
            binding.transferTypeTv.setText(getString(R.string.successfully_received));
            TextView textView = binding.transferTypeMsgTv;
            String string2 = getString(R.string.successfully_received_msg);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(string2);
            stringBuilder.append(" ");
            // deviceName is read before clearAll below resets the shared transfer state.
            stringBuilder.append(TransferDataUtils.deviceName);

            String str2 = stringBuilder.toString();
            Intrinsics.e("StringBuilder().apply(builderAction).toString()", str2);
            textView.setText(str2);
            // 0 is View.VISIBLE. The gallery shortcut is shown only on the receiving side.
            binding.shareItGalleryTv.setVisibility(0);
        } else {
            binding.transferTypeTv.setText(getString(R.string.successfully_transferred));
            TextView textView2 = binding.transferTypeMsgTv;
            String string3 = getString(R.string.successfully_transferred_msg);
            // str3 is read but not appended. The message ends with the fixed " Device" suffix.
            String str3 = TransferDataUtils.deviceName;
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(string3);
            String str4 = " Device";
            stringBuilder2.append(str4);
            String str5 = stringBuilder2.toString();
            Intrinsics.e("StringBuilder().apply(builderAction).toString()", str5);
            textView2.setText(str5);
            fref.element = "main";
            // 8 is View.GONE, so the hidden shortcut takes no layout space.
            binding.shareItGalleryTv.setVisibility(8);
        }
        TextView textView3 = binding.shareDoneTv;
        Intrinsics.e("shareDoneTv", textView3);
        final class DoneClick extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                Intrinsics.f("it", (View) obj);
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
        Intrinsics.e("shareItGalleryTv", textView4);
        final class GalleryClick extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                Intrinsics.f("it", (View) obj);
                // The gallery is loaded on a background dispatcher, not awaited, while the gallery
                // screen opens at once.
                c0.a_2.A(wd.l0_2.b, new SuccessActivityCoroutine(SuccessActivity.this, null));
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
        Intrinsics.e("shareItHistoryTv", textView5);

        final class HistoryClick extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                Intrinsics.f("it", (View) obj);
                Intent intent = new Intent(SuccessActivity.this, GarnonoHistoryActivity.class);
                // Passes either the original extra from the receiving path or "main" from the
                // sending path.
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
        // Runs after the message text is built, because both branches read
        // TransferDataUtils.deviceName.
        TransferDataUtils.clearAll();
        // Back goes to HomeActivity instead of returning to the transfer screens.
        b().a(this, new OnBackPressedCallback(true) {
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
