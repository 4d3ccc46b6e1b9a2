/*
 * Runs one of several screen actions on click, with kind fixed at construction and target cast to
 * the type that branch needs. The language branch saves and applies the chosen language code, then
 * opens HomeActivity or PermissionsActivity depending on permission state. The other branches
 * close a dialog, finish a screen, confirm a dialog or toggle password masking on a text field. No
 * state is kept between clicks beyond the two final fields.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.bravovan.smartswitch.Languages.LanguagesActivity;
import com.bravovan.smartswitch.device_garnono.DeviceGarnonoActivity;
import com.bravovan.smartswitch.second_uis.OldNewActivity;
import com.bravovan.smartswitch.startups.HomeActivity;
import com.bravovan.smartswitch.startups.PermissionsActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import utils.LanguageUtils;

/**
 * Shared click handler. kind picks the branch, and target must have that branch's type: 0
 * LanguagesActivity, 1 DeviceGarnonoActivity, 2 OldNewActivity, 3 HomeActivity, anything else
 * TextInputLayout (its password toggle).
 */
public final class ScreenClickListener implements View.OnClickListener {
    /**
     * A target of the wrong type for kind fails with ClassCastException on the first click, not at
     * construction.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LanguagesActivity languagesActivity = (LanguagesActivity) this.target;
                Intrinsics.checkNotNullParameter(languagesActivity, "this$0");
                v4.AppPreferences appPreferences = (v4.AppPreferences) languagesActivity.helper.getValue();
                String string = LanguageUtils.getLanguageCode(languagesActivity);
                // These getClass calls make a null preferences object or language code throw
                // NullPointerException before anything is written.
                appPreferences.getClass();
                string.getClass();
                SharedPreferences.Editor edit = appPreferences.preferences.edit();
                edit.putString("outputCodeKey", string);
                edit.apply();
                // After being stored under "outputCodeKey", the code is read again, checked
                // non-null and applied as the app language.
                String string1 = LanguageUtils.getLanguageCode(languagesActivity);
                Intrinsics.checkNotNull(string1);
                LanguageUtils.setAppLanguage(languagesActivity, string1);
                boolean allGranted = true;
                // From API 33, opening HomeActivity needs all-files access and fine location.
                // Below that, it needs read storage, write storage and fine location. & evaluates
                // every check. Any failure leads
                // to PermissionsActivity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? !(Environment.isExternalStorageManager()
                                  & (ContextCompat.checkSelfPermission(languagesActivity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED))
                        : !((ContextCompat.checkSelfPermission(languagesActivity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)
                                  & (ContextCompat.checkSelfPermission(languagesActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)
                                  & (ContextCompat.checkSelfPermission(languagesActivity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED))) {
                    // Example: below API 33 with read storage and location granted but write
                    // storage denied, allGranted becomes false and PermissionsActivity opens.
                    allGranted = false;
                }
                Class cls;
                if (allGranted) {
                    cls = HomeActivity.class;
                } else {
                    cls = PermissionsActivity.class;
                }
                languagesActivity.startActivity(new Intent(languagesActivity, cls));
                // finish follows startActivity, so Back from the next screen does not return here.
                languagesActivity.finish();
                return;
            case 1:
                DeviceGarnonoActivity activity = (DeviceGarnonoActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null dialog throws through throwUninitializedPropertyAccessException, and the
                // throw null after it is not reached. Otherwise the same dialog is dismissed and
                // then cancelled.
                Dialog dialog = activity.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    Dialog dialog2 = activity.dialog;
                    if (dialog2 != null) {
                        dialog2.cancel();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(
                                "dialog");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
            case 2:
                OldNewActivity oldNewActivity = (OldNewActivity) this.target;
                Intrinsics.checkNotNullParameter(oldNewActivity, "this$0");
                // Clears the static HomeActivity.cloneFlowPending flag before this screen closes.
                HomeActivity.cloneFlowPending = false;
                oldNewActivity.finish();
                return;
            case 3:
                HomeActivity homeActivity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // The confirm action runs before the dialog is dismissed; a null confirmDialog
                // only skips the dismiss.
                homeActivity.onDialogConfirm();
                Dialog dialog3 = homeActivity.confirmDialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                    return;
                }
                return;
            default:
                TextInputLayout inputLayout = (TextInputLayout) this.target;
                TextView editText = inputLayout.getEditText();
                // Nothing happens when there is no text field.
                if (editText != null) {
                    // The caret end is saved before the transformation changes and put back
                    // afterwards; a negative value, meaning no selection, is not restored.
                    int selectionEnd = editText.getSelectionEnd();
                    boolean isHidden;
                    // Masked means the current transformation is a PasswordTransformationMethod.
                    // For example, plain text with a null transformation gets masked, and masked
                    // text gets its transformation cleared.
                    if ((inputLayout.getEditText() == null) || (!(inputLayout.getEditText().getTransformationMethod() instanceof PasswordTransformationMethod))) {
                        isHidden = false;
                    } else {
                        isHidden = true;
                    }
                    if (!(isHidden)) {
                        inputLayout.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        TextView editText3 = inputLayout.getEditText();
                        editText3.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        inputLayout.getEditText().setSelection(selectionEnd);
                    }

                    // Redraws the end icon's state so the toggle icon follows the new masking.
                    inputLayout.refreshEndIconDrawableState();
                    return;
                }
                return;
        }
    }

    /**
     * kind and target are stored as given; whether they match is checked only by the casts in
     * onClick.
     */
    public ScreenClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
