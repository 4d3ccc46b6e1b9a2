// Stand-in for SmileRating (com.github.sujithkanna:smileyrating; not served by the Maven registry): the five-smiley rating view.
package com.hsalf.smilerating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Five labelled smileys in a row; tapping one selects it and tells the listener. */
public class SmileRating extends LinearLayout {
    public static final int NONE = -1;
    public static final int TERRIBLE = 0;
    public static final int BAD = 1;
    public static final int OKAY = 2;
    public static final int GOOD = 3;
    public static final int GREAT = 4;
    private static final String[] LABELS = {"Terrible", "Bad", "Okay", "Good", "Great"};

    private OnSmileySelectionListener listener;
    private int selected = NONE;

    public SmileRating(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library view, which draws smiley faces, this stub lays out five equally weighted
     * text labels, and tapping one calls setSelectedSmile with its index.
     */
    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < LABELS.length; i++) {
            final int smiley = i;
            TextView face = new TextView(context);
            face.setText(LABELS[i]);
            face.setGravity(Gravity.CENTER);
            face.setPadding(8, 16, 8, 16);
            face.setOnClickListener(v -> setSelectedSmile(smiley));
            addView(face, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener l) {
        listener = l;
    }

    public int getSelectedSmile() {
        return selected;
    }

    /** Selects smiley (TERRIBLE..GREAT) as a tap would, and tells the listener. */
    public void setSelectedSmile(int smiley) {
        boolean reselected = smiley == selected;
        selected = smiley;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == smiley ? 1f : 0.5f);
        }
        if (listener != null) {
            listener.onSmileySelected(smiley, reselected);
        }
    }

    public interface OnSmileySelectionListener {
        void onSmileySelected(int smiley, boolean reselected);
    }
}
