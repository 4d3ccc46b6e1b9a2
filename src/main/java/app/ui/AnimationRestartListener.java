package app.ui;

import android.view.View;
import android.view.animation.Animation;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;

/**
 * A custom AnimationListener implementation that restarts the animation on the view when it ends.
 *
 * @param view The view to animate.
 * @param animation The animation to restart.
 */
public final class AnimationRestartListener implements Animation.AnimationListener {
    public final View view;

    public final Animation animation;

    public AnimationRestartListener(CardView cardView, Animation animation) {
        this.view = cardView;
        this.animation = animation;
    }

    /**
     * Each end restarts the stored animation on the view. If this listener is set on that same
     * animation, the view loops endlessly. All three callbacks require a non-null animation.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        view.startAnimation(this.animation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
