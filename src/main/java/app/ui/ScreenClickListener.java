package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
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

import pd.i_2;

import s8.v_2;

import utils.LanguageUtils;

/**
 * Shared click handler. kind picks the branch, and target must have that branch's type: 0
 * LanguagesActivity, 1 DeviceGarnonoActivity, 2 OldNewActivity, 3 HomeActivity, anything else
 * v_2.
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LanguagesActivity languagesActivity = (LanguagesActivity) this.target;
                int i = LanguagesActivity.DEFAULT_INDEX;
                i_2.f("this$0", languagesActivity);
                v4.AppPreferences appPreferences = (v4.AppPreferences) languagesActivity.helperLazy.a();
                String string = LanguageUtils.getLanguageCode(languagesActivity);
                // Both getClass calls throw NullPointerException on null. The code is then stored
                // under outputCodeKey before the language is applied.
                appPreferences.getClass();
                string.getClass();
                SharedPreferences.Editor edit = appPreferences.preferences.edit();
                edit.putString("outputCodeKey", string);
                edit.apply();
                String string1 = LanguageUtils.getLanguageCode(languagesActivity);
                i_2.c(string1);
                LanguageUtils.setAppLanguage(languagesActivity, string1);
                boolean z = true;
                // From API 33, opening HomeActivity needs all-files access and fine location.
                // Below that, it needs read storage, write storage and fine location. A check
                // passes when e0.a_2.a returns 0, and & evaluates every check. Any failure leads
                // to PermissionsActivity.
                if (Build.VERSION.SDK_INT >= 33
                        ? !(Environment.isExternalStorageManager()
                                  & (e0.a_2.a(languagesActivity, "android.permission.ACCESS_FINE_LOCATION") == 0))
                        : !((e0.a_2.a(languagesActivity, "android.permission.READ_EXTERNAL_STORAGE") == 0)
                                  & (e0.a_2.a(languagesActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0)
                                  & (e0.a_2.a(languagesActivity, "android.permission.ACCESS_FINE_LOCATION") == 0))) {
                    z = false;
                }
                Class cls;
                if (z) {
                    cls = HomeActivity.class;
                } else {
                    cls = PermissionsActivity.class;
                }
                languagesActivity.startActivity(new Intent(languagesActivity, cls));
                // The language screen is finished so it is left behind after the next screen
                // opens.
                languagesActivity.finish();
                return;
            case 1:
                DeviceGarnonoActivity activity = (DeviceGarnonoActivity) this.target;
                int i3 = DeviceGarnonoActivity.DEFAULT_VALUE;
                i_2.f("this$0", activity);
                // A null dialog makes this branch throw instead of returning. A present dialog is
                // both dismissed and cancelled.
                Dialog dialog = activity.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    Dialog dialog2 = activity.dialog;
                    if (dialog2 != null) {
                        dialog2.cancel();
                        return;
                    } else {
                        i_2.j(
                                "dialog");
                        throw null;
                    }
                } else {
                    i_2.j("dialog");
                    throw null;
                }
            case 2:
                OldNewActivity oldNewActivity = (OldNewActivity) this.target;
                int i4 = OldNewActivity.DEFAULT_INDEX;
                i_2.f("this$0", oldNewActivity);
                // Clears the static HomeActivity.adsEnabled flag before this screen closes.
                HomeActivity.adsEnabled = false;
                oldNewActivity.finish();
                return;
            case 3:
                HomeActivity homeActivity = (HomeActivity) this.target;
                int i5 = HomeActivity.pageIndex;
                i_2.f("this$0", homeActivity);
                // onDialogConfirm runs even when confirmDialog is null. Only the dismiss is
                // skipped.
                homeActivity.onDialogConfirm();
                Dialog dialog3 = homeActivity.confirmDialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                    return;
                }
                return;
            default:
                v_2 toggleDelegate = (v_2)this.target;
                TextView toggle = toggleDelegate.f;
                // Nothing happens when there is no text field in f.
                if (toggle != null) {
                    // The caret position is saved before the transformation swap and restored
                    // afterwards when it is 0 or more.
                    int selectionEnd = toggle.getSelectionEnd();
                    boolean isHidden;
                    // Hidden means the current transformation is PasswordTransformationMethod. The
                    // click flips between that and plain text.
                    if ((toggleDelegate.f == null) || (!(toggleDelegate.f.getTransformationMethod() instanceof PasswordTransformationMethod))) {
                        isHidden = false;
                    } else {
                        isHidden = true;
                    }
                    if (!(isHidden)) {
                        toggleDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        TextView toggle3 = toggleDelegate.f;
                        toggle3.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        toggleDelegate.f.setSelection(selectionEnd);
                    }

                    toggleDelegate.q();
                    return;
                }
                return;
        }
    }

    public ScreenClickListener(int arg0, Object arg1) {
        this.kind = arg0;
        this.target = arg1;
    }
}
