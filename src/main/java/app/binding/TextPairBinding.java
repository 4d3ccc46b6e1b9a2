package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class TextPairBinding {

    public final TextView noBtn;
    public final TextView yesBtn;
    /** yesBtn under the name the dialog's "no" handler reads: still visible until the fetch starts. */
    public final TextView statusView;

    /**
     * Only noBtn and yesBtn are kept. folderTv, layout and icon are accepted but dropped.
     */
    public TextPairBinding(
            TextView folderTv,
            TextView noBtn,
            TextView yesBtn,
            ConstraintLayout layout,
            ShapeableImageView icon
    ) {

        this.noBtn = noBtn;
        this.yesBtn = yesBtn;
        this.statusView = yesBtn;
    }
}
