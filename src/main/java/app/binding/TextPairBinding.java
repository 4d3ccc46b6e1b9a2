package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class TextPairBinding {

    public final TextView first;
    public final TextView second;
    /** second under the name the dialog's "no" handler reads: still visible until the fetch starts. */
    public final TextView statusView;

    /**
     * Only first and second are kept. root, layout and icon are accepted but dropped.
     */
    public TextPairBinding(
            TextView root,
            TextView first,
            TextView second,
            ConstraintLayout layout,
            ShapeableImageView icon
    ) {

        this.first = first;
        this.second = second;
        this.statusView = second;
    }
}
