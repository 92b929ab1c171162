/*
 * Lets the first child be dragged vertically by nested scroll that the scrolling descendant did
 * not use, with logarithmic damping, and paints the exposed strip with a colored rect.
 * onNestedScroll feeds unconsumed dy into applyVerticalDrag, which accumulates totalDrag, latches
 * a direction flag, translates the child and resizes overscrollRect. onNestedPreScroll takes back
 * scroll in the opposite direction while a drag is active. onStopNestedScroll either calls every
 * DismissListener once |totalDrag| reaches dismissThreshold, or animates child and rect back and
 * resets the state. dispatchDraw paints the rect over the children.
 */
package com.ixvolix.unseenbasic.browsing.article.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.ixvolix.unseenbasic.R;

import java.util.List;

public class ElasticDragDismissFrameLayout extends FrameLayout
{

    /**
     * Abstract with an empty default so subclasses override only what they need.
     */
    public static abstract class DismissListener
    {
        public void onDragDismissed() {}

    }

//================================================================================
// Properties
//================================================================================

    // configurable attribs
    public float dismissThreshold = Float.MAX_VALUE;

    // state
    public boolean overscrollTop = false;
    public boolean overscrollBottom = false;
    public float totalDrag;
    
    // other
    public List<DismissListener> dismissListeners;
    public boolean dragEnabled = true;

    // drawing
    public Paint sidePaint;
    public RectF overscrollRect;

    /**
     * Static, so every instance shares it; it is loaded lazily on the first settle animation.
     */
    public static Interpolator interpolator;

    public ElasticDragDismissFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // The threshold is in pixels and replaces the Float.MAX_VALUE default before any drag can
        // happen.
        dismissThreshold = getResources().getDimensionPixelSize(R.dimen.article_drag_down_dismiss_distance);
        sidePaint = new Paint();
        sidePaint.setColor(getContext().getResources().getColor(R.color.article_transparentSideBackground));
        sidePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The rect exists only after the first drag, so a resize before that has nothing to
        // update.
        if (overscrollRect != null) {
            overscrollRect.right = w;
        }
    }

//================================================================================
// Nested Scrolling Child
//================================================================================

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepting only vertical scrolls means horizontal gestures never reach the drag
        // callbacks.
        return dragEnabled && (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (!dragEnabled) return;
        // if we're in a drag gesture and the user reverses, we should take those events
        if (overscrollTop && dy > 0) {
            applyVerticalDrag(dy);
            // Reporting dy as consumed stops the scrolling descendant from also scrolling by that
            // amount.
            consumed[1] = dy;
        }
        if (overscrollBottom && dy < 0) {
            applyVerticalDrag(dy);
            consumed[1] = dy;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed) {
        if (!dragEnabled) return;
        // drag only by the scroll the child didn't consume
        applyVerticalDrag(dyUnconsumed);
    }

    @Override
    public void onStopNestedScroll(View child) {
        if (!dragEnabled) return;
        // On this path the translation, flags and totalDrag are left as they are; only the settle
        // branch resets them.
        if (Math.abs(totalDrag) >= dismissThreshold) {
            if (dismissListeners != null && !dismissListeners.isEmpty())
                for (DismissListener dismissListener : dismissListeners)
                    dismissListener.onDragDismissed();

        } else { // settle back to natural position
            if (interpolator == null) {
                interpolator = AnimationUtils.loadInterpolator(getContext(), android.R.interpolator.fast_out_slow_in);
            }

            // Assumes at least one child; getChildAt(0) is the view being dragged.
            getChildAt(0).animate()
                    .translationY(0f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(200L)
                    .setInterpolator(interpolator)
                    .setListener(null)
                    .start();

            ValueAnimator overscrollAnim = null;

            if (overscrollBottom) {
                // Bottom case: top slides down to the bottom edge while bottom stays a full height
                // below it, so the strip slides out past the bottom.
                overscrollAnim = ValueAnimator.ofFloat(overscrollRect.top, overscrollRect.bottom);
                overscrollAnim.addUpdateListener(animation -> {
                    overscrollRect.top = (Float) animation.getAnimatedValue();
                    overscrollRect.bottom = overscrollRect.top + getHeight();
                    invalidate();
                });
            } else if (overscrollTop) {
                // Top case: bottom shrinks to the rect's top (0), with top mirrored negative, so
                // the strip collapses upward.
                overscrollAnim = ValueAnimator.ofFloat(overscrollRect.bottom, overscrollRect.top);
                overscrollAnim.addUpdateListener(animation -> {
                    overscrollRect.bottom = (float) animation.getAnimatedValue();
                    overscrollRect.top = -overscrollRect.bottom;
                    invalidate();
                });
            }
            if (overscrollAnim != null) {
                overscrollAnim.setInterpolator(interpolator);
                overscrollAnim.setDuration(200L);
                overscrollAnim.start();
            }
            
            // State is cleared at once while the animators still run, so a new gesture starts
            // fresh and the rect keeps drawing at its animated position.
            totalDrag = 0;
            overscrollBottom = false;
            overscrollTop = false;

            onDragProgress(0, 0, 0, 0);
        }
    }

    @Override
    public void setEnabled(boolean enable) {
        // Super is not called, so this only toggles dragging and leaves the view's own enabled
        // state unchanged.
        dragEnabled = enable;
    }

    @Override
    public boolean isEnabled() {
        return dragEnabled;
    }

//================================================================================
// Helpers
//================================================================================

    public final void applyVerticalDrag(int dragBy) {

        // Zero movement is ignored so it cannot latch a drag direction.
        if (dragBy == 0) return;

        totalDrag += dragBy;

        View child = getChildAt(0);

        // The first nonzero drag latches the direction: negative dy means top overscroll, positive
        // means bottom, until a reset clears both.
        if (dragBy < 0 && !overscrollTop && !overscrollBottom) {
            overscrollTop = true;
        } else if (dragBy > 0 && !overscrollTop && !overscrollBottom) {
            overscrollBottom = true;
        }

        // how far have we dragged relative to the distance to perform a dismiss,
        // damped logarithmically
        float dragFraction = (float) Math.log10(1 + (Math.abs(totalDrag) / dismissThreshold));

        // calculate the desired translation given the drag fraction
        float dragTo = dragFraction * dismissThreshold * 0.5f; // keep 50% of the damped displacement

        // With threshold 200px and totalDrag -200, the fraction is log10(2)≈0.301 and
        // dragTo≈30.1px, so the child moves down; for bottom overscroll the sign flips and it
        // moves up.
        if (overscrollBottom) {
            dragTo *= -1;
        }

        child.setTranslationY(dragTo);
        // Width is captured at the first drag; onSizeChanged keeps it up to date.
        if (overscrollRect == null) {
            overscrollRect = new RectF();
            overscrollRect.left = 0;
            overscrollRect.right = getWidth();
        }
        // if we've reversed direction and gone past the settle point then clear the overscroll
        if ((overscrollTop && totalDrag >= 0) || (overscrollBottom && totalDrag <= 0)) {
            // For example, a top drag at totalDrag -10 that then receives +15 reaches +5, and
            // everything returns to rest.
            totalDrag = dragFraction = dragTo = 0;
            overscrollBottom = overscrollTop = false;
            child.setTranslationY(0);
            child.setScaleX(1);
            child.setScaleY(1);
        }
        // The rect covers the strip the child uncovered: for bottom overscroll dragTo is negative,
        // so it spans from getHeight()+dragTo to getHeight().
        if (overscrollBottom) {
            overscrollRect.bottom = getHeight();
            overscrollRect.top = getHeight() + dragTo;
            invalidate();
        } else if (overscrollTop) {
            overscrollRect.top = 0;
            overscrollRect.bottom = dragTo;
            invalidate();
        }

        // The raw progress is capped at 1 even when the drag exceeds the threshold.
        onDragProgress(
                dragFraction,
                dragTo,
                Math.min(1f, Math.abs(totalDrag) / dismissThreshold),
                totalDrag);

    }

    /**
     * Parameters are the damped fraction, the applied translation, the raw fraction capped at 1,
     * and the signed totalDrag.
     */
    public final void onDragProgress(float elasticOffset, float elasticOffsetPixels, float rawOffset, float rawOffsetPixels)
    {
        if (dismissListeners != null && !dismissListeners.isEmpty())
            for (DismissListener dismissListener : dismissListeners) {
                // listeners get no per-drag callback
            }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if (overscrollRect != null) {
            // Drawn after the children, so the strip sits on top of them.
            canvas.drawRect(overscrollRect, sidePaint);
        }
    }

}
