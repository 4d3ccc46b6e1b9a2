/*
 * Holds the eight views of the language screen as final fields, set once through the public
 * constructor; unlike ActivityPermissionsBinding it has no inflate or bind of its own.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for R.layout.activity_languages; LanguagesActivity looks the views up and builds it.
 */
public final class ActivityLanguagesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CardView animations;
    @NonNull
    public final CardView bottomlayouts;
    @NonNull
    public final ProgressBar loadingAd;
    @NonNull
    public final FrameLayout nativeAd;
    @NonNull
    public final RecyclerView recycleultra;
    @NonNull
    public final CardView rightarrow;
    @NonNull
    public final TextView txtloading;

    public ActivityLanguagesBinding(@NonNull ConstraintLayout root, @NonNull CardView animations,
            @NonNull CardView bottomlayouts, @NonNull ProgressBar loadingAd,
            @NonNull FrameLayout nativeAd, @NonNull RecyclerView recycleultra,
            @NonNull CardView rightarrow, @NonNull TextView txtloading) {
        this.root = root;
        this.animations = animations;
        this.bottomlayouts = bottomlayouts;
        this.loadingAd = loadingAd;
        this.nativeAd = nativeAd;
        this.recycleultra = recycleultra;
        this.rightarrow = rightarrow;
        this.txtloading = txtloading;
    }

    /**
     * Satisfies ViewBinding with the root field itself, so getRoot() and root are the same view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
