/*
 * Slides a toolbar out of view and moves the backgrounds of the toolbar and a scrim from a default
 * colour to a target colour as a RecyclerView scrolls toward later items. Both are reversed on
 * scrolling back, or when the list settles at the top. Translation and colour run as separate 200
 * ms animations. The translating and animatingColor flags stop a second animation of the same kind
 * from starting while one runs, and toolbarVisible records which colour was last chosen.
 */
package app.browsing.article.toolbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvolix.unseenbasic.R;

public final class ToolbarScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Colour for the top of the list, read once from a colour resource in the constructor.
     */
    public final int defaultColor;
    public final View scrim;
    /**
     * Colour shown while scrolled away from the top; it is the end value of the hide animation and
     * the start value of the restore animation.
     */
    public int targetColor;
    public final Toolbar toolbar;
    /**
     * Flipped as each colour animation starts, not when it ends, so it tells which colour is
     * applied or on its way.
     */
    public boolean toolbarVisible = true;
    /**
     * Set when an animation starts and cleared by its end listener, so the scroll callbacks skip
     * starting another of the same kind.
     */
    public boolean translating = false;
    public boolean animatingColor = false;

    public ToolbarScrollListener(Toolbar toolbar, View scrim, int targetColor) {
        this.toolbar = toolbar;
        this.scrim = scrim;
        this.targetColor = targetColor;
        this.defaultColor = ContextCompat.getColor(toolbar.getContext(), R.color.article_toolbarBackground);
    }

    /**
     * Animates from startColor to endColor over 200 ms, blending with ArgbEvaluator so each
     * channel moves separately. Every frame is pushed to the toolbar and scrim through
     * ToolbarAnimationListener.
     */
    public final void animateBackgroundColor(int startColor, int endColor, Interpolator interpolator) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setIntValues(startColor, endColor);
        valueAnimator.setEvaluator(new ArgbEvaluator());
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.addUpdateListener(new ToolbarAnimationListener(this));
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                ToolbarScrollListener.this.animatingColor = false;
            }
        });
        valueAnimator.setDuration(200L);
        valueAnimator.start();
        // The flag is raised after start(); with a 200 ms duration the end callback comes on a
        // later frame, so it still clears the flag afterwards.
        this.animatingColor = true;
    }

    /**
     * Slides the toolbar to endTranslation pixels on the Y axis over 200 ms. The listener replaces
     * any earlier one on the toolbar's view animator and clears translating when the slide ends.
     */
    public final void animateTranslation(int endTranslation, Interpolator interpolator) {
        this.toolbar.animate().translationY(endTranslation).setDuration(200L).setInterpolator(interpolator).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                ToolbarScrollListener.this.translating = false;
            }
        }).start();
        this.translating = true;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        int position;
        // Assumes the RecyclerView uses a LinearLayoutManager; any other manager makes this cast
        // throw ClassCastException.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Position of the first completely visible item, or -1 if there is none
        position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        // The colour returns to default only once scrolling is idle and the first item is fully
        // visible. Sliding the toolbar back in is left to onScrolled.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !this.toolbarVisible && position == 0 && !this.animatingColor) {
            // Example: the toolbar was hidden and the list settles with item 0 fully shown, so the
            // colour fades back from targetColor. This covers the case where onScrolled skipped
            // the restore because a colour animation was still running.
            animateBackgroundColor(this.targetColor, this.defaultColor, new DecelerateInterpolator());
            this.toolbarVisible = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Threshold in pixels from a dimension resource, read on every callback. Smaller steps in
        // either direction change nothing, so slow drags do not flip the toolbar back and forth.
        int minScroll = this.toolbar.getContext().getResources().getDimensionPixelSize(R.dimen.article_minToolbarScroll);
        if (Math.abs(dy) < minScroll) {
            return;
        }
        // Scrolling toward later items. Requiring a translation of exactly 0 means a hide starts
        // only from the fully shown position; once the slide begins, the translation is non-zero
        // and later scroll events fall through.
        if (dy > 0 && this.toolbar.getTranslationY() == 0.0F) {
            AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
            if (!this.translating) {
                // Moves up by the toolbar's own height, so a 56 px tall toolbar ends at -56, just
                // out of view.
                animateTranslation(this.toolbar.getHeight() * -1, accelerateInterpolator);
            }
            // Colour is guarded separately from translation, so it can still change while a slide
            // is running.
            if (this.toolbarVisible && !this.animatingColor) {
                animateBackgroundColor(this.defaultColor, this.targetColor, accelerateInterpolator);
                this.toolbarVisible = false;
            }
        } else if (dy < 0 && this.toolbar.getTranslationY() != 0.0F) {
            DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
            if (!this.translating) {
                animateTranslation(0, decelerateInterpolator);
            }
            // Uses the first item that is even partly visible, so the colour restores as soon as
            // item 0 comes into view.
            int firstPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            if (!this.toolbarVisible && firstPosition == 0 && !this.animatingColor) {
                animateBackgroundColor(this.targetColor, this.defaultColor, decelerateInterpolator);
                this.toolbarVisible = true;
            }
        }
    }
}
