package s8;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The password-toggle end icon of a TextInputLayout (Material's PasswordToggleEndIconDelegate, not
 * public, under the name the decompiled click handler casts to): f is the text field, q() refreshes
 * the icon.
 */
public class v_2 {
    public final TextInputLayout layout;
    public final EditText f;

    public v_2(TextInputLayout layout) {
        this.layout = layout;
        this.f = layout.getEditText();
    }

    public void q() {
        layout.refreshEndIconDrawableState();
    }
}
