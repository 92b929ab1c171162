/*
 * Runs an action once, on the next global layout of a view, by unregistering itself from that
 * view's tree observer before running the action.
 */
package app.browsing;

import android.view.View;
import android.view.ViewTreeObserver;

public class OnceLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;
    public final Runnable action;

    public OnceLayoutListener(View view, Runnable action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so that a layout pass caused by the action itself cannot call the action
        // again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        action.run();
    }
}
