/*
 * Holds the five views of one language row; the constructor only stores them and getRoot returns
 * rootView.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for R.layout.languagesitems; LanguageAdapter looks the views up and builds it.
 * The root RelativeLayout is also the item layout.
 */
public final class LanguagesitemsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imgicons;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final TextView txtlanguage;

    public LanguagesitemsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView2,
            @NonNull ImageView imgicons, @NonNull RelativeLayout itemLayout,
            @NonNull TextView txtlanguage) {
        this.rootView = rootView;
        this.imageView2 = imageView2;
        this.imgicons = imgicons;
        this.itemLayout = itemLayout;
        this.txtlanguage = txtlanguage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
