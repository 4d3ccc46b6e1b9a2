/*
 * Builds and shows the folder-transfer confirmation dialog when the send control on
 * DevicesFoldersActivity is tapped, as a one-argument Kotlin function that receives the tapped
 * view. It creates a new Dialog stored on the activity, inflates its layout, looks up each
 * required child view in order and wraps them in a TextPairBinding. The icon and label are then
 * set from the activity's selectedType, and the no and yes buttons get their own listeners. The
 * window is made title-less, non-cancelable, content-sized and transparent before the dialog is
 * shown. A missing child view ends the lookup with a NullPointerException naming that view.
 */
package app.ui2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.TextPairBinding;
import app.transfer.wifi.ClickHandler2;
import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.second_uis.DevicesFoldersActivity;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Extends Kotlin's Lambda with arity 1, so it can be passed wherever a one-argument function
 * taking the clicked View is expected. invoke always returns Unit.INSTANCE or throws.
 */
public final class SendButtonListener extends Lambda implements Function1 {
    public final DevicesFoldersActivity activity;

    public SendButtonListener(DevicesFoldersActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The view is only null-checked. The dialog does not depend on which view was clicked.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        DevicesFoldersActivity devicesFoldersActivity = this.activity;
        devicesFoldersActivity.getClass();
        // Each call replaces the activity's dialog field with a fresh Dialog, so every later read
        // of devicesFoldersActivity.dialog in this method refers to this instance.
        devicesFoldersActivity.dialog = new Dialog(devicesFoldersActivity);
        // The layout is inflated with a null parent and attachToRoot false, so the root gets no
        // parent layout params until setContentView attaches it to the dialog.
        View inflate = devicesFoldersActivity.getLayoutInflater().inflate(R.layout.dialog_transfer_folder, null, false);
        // i2 tracks the view id being looked up so a missing view can be reported
        int i2 = R.id.closeTv;
        // Lookups run in a fixed order and stop at the first missing view. i2 is updated before
        // each lookup, so the exception at the end names exactly the view that was not found. For
        // example, if folderTv is absent, i2 holds R.id.folderTv when control falls through.
        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i2);
        if (textView2 != null) {
            i2 = R.id.folderIcon;
            ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(inflate, i2);
            if (shapeableImageView2 != null) {
                i2 = R.id.folderTv;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                if (textView3 != null) {
                    i2 = R.id.noBtn;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                    if (textView4 != null) {
                        i2 = R.id.yesBtn;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                        if (textView5 != null) {
                            // The root is cast to ConstraintLayout only after every child is
                            // found. The cast assumes the layout's root is a ConstraintLayout.
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            // Argument order is label, no button, yes button, root, icon.
                            TextPairBinding dialogBinding = new TextPairBinding(textView3, textView4, textView5, constraintLayout, shapeableImageView2);
                            Dialog dialog = devicesFoldersActivity.dialog;
                            // The field was assigned just above, so none of these null checks
                            // fires here. Each read of devicesFoldersActivity.dialog is still
                            // checked on its own.
                            if (dialog == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                throw null;
                            }
                            // It must be requested before
                            // setContentView, because Android throws if content has already been
                            // set.
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            Dialog dialog2 = devicesFoldersActivity.dialog;
                            if (dialog2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                throw null;
                            }
                            // The dialog cannot be closed by the back key or by a tap outside it.
                            dialog2.setCancelable(false);
                            Dialog dialog3 = devicesFoldersActivity.dialog;
                            if (dialog3 != null) {
                                dialog3.setContentView(constraintLayout);
                                // A null selectedType, or one that matches none of the five cases,
                                // leaves the layout's default icon and label in place.
                                String str = devicesFoldersActivity.selectedType;
                                if (str != null) {
                                    // The switch matches on the hash first and then confirms with
                                    // equals, because different strings can share a hash. A hash
                                    // match with a different string reaches the break and changes
                                    // nothing.
                                    switch (str.hashCode()) {
                                        case 96796:
                                            if (str.equals("apk")) {
                                                shapeableImageView2.setImageResource(R.drawable.apk);
                                                // APK is a literal label, while the other four types
                                                // read their labels from string resources.
                                                textView3.setText("APK");
                                                break;
                                            }
                                            break;
                                        case -1406804131:
                                            if (str.equals("audios")) {
                                                shapeableImageView2.setImageResource(R.drawable.ic_audios_all);
                                                textView3.setText(devicesFoldersActivity.getString(R.string.audios));
                                                break;
                                            }
                                            break;
                                        case 97434231:
                                            if (str.equals("files")) {
                                                shapeableImageView2.setImageResource(R.drawable.ic_folder_all);
                                                textView3.setText(devicesFoldersActivity.getString(R.string.files));
                                                break;
                                            }
                                            break;
                                        case -816678056:
                                            if (str.equals("videos")) {
                                                shapeableImageView2.setImageResource(R.drawable.ic_videos_all);
                                                textView3.setText(devicesFoldersActivity.getString(R.string.videos));
                                                break;
                                            }
                                            break;
                                        case -1185250696:
                                            if (str.equals("images")) {
                                                shapeableImageView2.setImageResource(R.drawable.ic_images_all);
                                                textView3.setText(devicesFoldersActivity.getString(R.string.images));
                                                break;
                                            }
                                            break;
                                    }
                                }
                                // Both button listeners receive the dialog's binding and the
                                // activity.
                                textView4.setOnClickListener(new ClickHandler2(dialogBinding, 2, devicesFoldersActivity));
                                textView5.setOnClickListener(new StartFetchClickListener(dialogBinding, devicesFoldersActivity));
                                Dialog dialog4 = devicesFoldersActivity.dialog;
                                if (dialog4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                    throw null;
                                }
                                // getWindow can return null. In that case sizing and the
                                // background are skipped, but the dialog is still shown.
                                Window window = dialog4.getWindow();
                                if (window != null) {
                                    // The window sizes
                                    // to the layout instead of the theme's default dialog width.
                                    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                }
                                Dialog dialog5 = devicesFoldersActivity.dialog;
                                if (dialog5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                    throw null;
                                }
                                Window window2 = dialog5.getWindow();
                                if (window2 != null) {
                                    // Transparent, letting the layout's own
                                    // background and shape show without the default dialog frame.
                                    window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                }
                                // show comes last, so the dialog appears already filled, sized and
                                // styled.
                                Dialog dialog6 = devicesFoldersActivity.dialog;
                                if (dialog6 != null) {
                                    dialog6.show();
                                    // Unit.INSTANCE is the Kotlin function's no-value result.
                                    return Unit.INSTANCE;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("dialog");
                            throw null;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns i2 into its full
        // resource name for the message.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
