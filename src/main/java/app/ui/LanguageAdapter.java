/*
 * Shows LanguageModel rows with a name and flag image, highlighting the one whose index equals
 * "pos" in "MyPrefs". Each bind attaches an ItemClickListener of kind 0, which saves the chosen
 * row to those preferences and redraws the old and new rows. The highlight therefore follows the
 * saved value, not in-memory state. onCreateViewHolder builds the row binding by hand and fails
 * fast if the layout lacks a required child.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LanguagesitemsBinding;

import com.app.smartswitchmobile.copymydata.transfermydata.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class represents an adapter for a RecyclerView that displays a list of languages.
 *
 * @param context The context of the adapter.
 * @param languageitem The list of languages.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Overwritten from preferences on every bind; ItemClickListener reads it to find the
     * previously selected row to redraw.
     */
    public int selectedPosition;
    public ArrayList<LanguageModel> items;

    /**
     * Represents a view holder for a language item in the RecyclerView.
     * It holds the binding of the language item layout.
     *
     * @param binding The binding of the language item layout.
     */
    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public LanguagesitemsBinding binding;

        public LanguageViewHolder(LanguagesitemsBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LanguageViewHolder mviewhoder = (LanguageViewHolder) viewHolder;
        LanguagesitemsBinding bind = mviewhoder.binding;
        LanguageModel arr = items.get(i);
        Intrinsics.checkNotNullExpressionValue(arr, "languageitem[position]");
        LanguageModel languageModel = arr;
        bind.txtlanguage.setText(languageModel.name);
        bind.imageView2.setImageResource(languageModel.flag);
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "<this>");
        SharedPreferences preferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        preferences.getString("name", null);
        // With nothing saved, row 0 counts as selected. For example, a saved pos of 2 gives row 2
        // the langshape background and blueicon, and all other rows the unchecked drawables.
        selectedPosition = Integer.valueOf(preferences.getInt("pos", 0));
        if (selectedPosition == i) {
            mviewhoder.binding.itemLayout.setBackgroundResource(R.drawable.langshape);
            mviewhoder.binding.imgicons.setImageResource(R.drawable.blueicon);
        } else {
            mviewhoder.binding.itemLayout.setBackgroundResource(R.drawable.unchecklangshape);
            mviewhoder.binding.imgicons.setImageResource(R.drawable.imgicon);
        }
        // A new listener is made on each bind so that it carries the current position i.
        mviewhoder.binding.itemLayout.setOnClickListener((View.OnClickListener) new ItemClickListener(this, languageModel, i, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(recyclerView.getContext())
                            .inflate(R.layout.languagesitems, recyclerView, false);
        // id2 follows the child being looked up, so the exception names the first missing one; for
        // example, with imgicons absent it names R.id.imgicons.
        int id2 = R.id.imageView2;
        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView2);
        if (imageView2 != null) {
            id2 = R.id.imgicons;
            ImageView imgicons = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgicons);
            if (imgicons != null) {
                RelativeLayout rootView = (RelativeLayout) inflate;
                id2 = R.id.txtlanguage;
                TextView txtlanguage = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtlanguage);
                if (txtlanguage != null) {
                    // The root RelativeLayout also serves as itemLayout, so the highlight
                    // background covers the whole row.
                    LanguagesitemsBinding binding = new LanguagesitemsBinding(rootView, imageView2, imgicons, (RelativeLayout)rootView, txtlanguage);
                    return new LanguageViewHolder(binding);
                }
            }
        }
        String name = inflate.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * The list is kept by reference, not copied; getItemCount and each bind use its current
     * contents.
     */
    public LanguageAdapter(Context context, ArrayList<LanguageModel> items) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "languageitem");
        this.context = context;
        this.items = items;
    }
}
