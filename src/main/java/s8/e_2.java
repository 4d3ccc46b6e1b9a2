package s8;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The clear-text end icon of a TextInputLayout (Material's ClearTextEndIconDelegate, not public,
 * under the name the decompiled click handler casts to): i is the text field, q() refreshes the
 * icon.
 */
public class e_2 {
    public final TextInputLayout layout;
    public final EditText i;

    public e_2(TextInputLayout layout) {
        this.layout = layout;
        this.i = layout.getEditText();
    }

    public void q() {
        layout.refreshEndIconDrawableState();
    }
}
