/*
 * A FrameLayout whose addView, removeView, removeAllViews, bringChildToFront, dispatchTouchEvent
 * and onVisibilityChanged overrides all end in a NullPointerException from throw null.
 */
package app.ads.parcel;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

@Deprecated
public final class NativeAdViewStub extends FrameLayout {
    public final void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
        throw null;
    }

    public final void bringChildToFront(View view) {
        throw null;
    }

    public final boolean dispatchTouchEvent(MotionEvent e) {
        throw null;
    }

    public final void onVisibilityChanged(View changedView, int visibility) {
        throw null;
    }

    public final void removeAllViews() {
        throw null;
    }

    public final void removeView(View view) {
        throw null;
    }

    /**
     * Being protected, this constructor can only be called from subclasses or from code in the
     * same package.
     */
    protected NativeAdViewStub() {
        super(null);
    }
}
