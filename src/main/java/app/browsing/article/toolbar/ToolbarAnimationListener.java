/*
 * Applies each frame of the colour animation to both the toolbar and the scrim of the owning
 * ToolbarScrollListener, keeping the two backgrounds identical.
 */
package app.browsing.article.toolbar;

import android.animation.ValueAnimator;

public final class ToolbarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ToolbarScrollListener owner;

    public ToolbarAnimationListener(ToolbarScrollListener toolbarScrollListener) {
        this.owner = toolbarScrollListener;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value is an Integer ARGB colour because the animator is built with int
        // values and an ArgbEvaluator.
        owner.toolbar.setBackgroundColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
        owner.scrim.setBackgroundColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
