package com.ixvolix.unseenbasic.shared.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

import java.util.List;

/**
 * Moves the FAB up while a snackbar or bottom navigation below it is shown.
 */
public class FloatingActionButtonBehavior extends CoordinatorLayout.Behavior<FloatingActionButton> {


    public FloatingActionButtonBehavior() {
    }

    public FloatingActionButtonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, @NonNull FloatingActionButton child,
                                   @NonNull View view) {
        // Only these two view types, plus whatever the base behavior accepts, cause
        // onDependentViewChanged to run for the fab.
        return BottomNavigation.class.isInstance(view) || Snackbar.SnackbarLayout.class.isInstance(view)
                || super.layoutDependsOn(parent, child, view);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, @NonNull FloatingActionButton child,
                                          @NonNull View dependency) {
        // A true result tells the parent the fab moved. That happens whenever at least one
        // snackbar or bottom navigation is among its dependencies.
        return updateTranslation(parent, child);
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, @NonNull FloatingActionButton child,
                                       @NonNull View dependency) {
        super.onDependentViewRemoved(parent, child, dependency);
        updateTranslation(parent, child);
    }

    @Override
    public void onAttachedToLayoutParams(@NonNull CoordinatorLayout.LayoutParams lp) {
    }

    /**
     * Translates the fab up by the visible part of each snackbar or bottom navigation it depends on,
     * and back to its resting place when there is none.
     *
     * @return true if at least one such view was found
     */
    public boolean updateTranslation(CoordinatorLayout parent, @NonNull FloatingActionButton child) {
        float translation = 0.0f;
        List<View> dependencies = parent.getDependencies(child);
        int dependencyViewCount = 0;
        // This cast requires the fab's layout params to carry margins, which
        // CoordinatorLayout.LayoutParams do.
        int bottomMargin = ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).bottomMargin;

        for (View view : dependencies) {
            // A view being removed is already out of the layout, though still listed here.
            if (view.getParent() != parent) {
                continue;
            }
            if (Snackbar.SnackbarLayout.class.isInstance(view)) {
                // Example: a 48 px snackbar at translationY 0 gives -48, and slid fully down
                // (translationY 48) gives 0.
                float offset =
                        view.getTranslationY() - view.getHeight();
                // Offsets add up, so a snackbar and a bottom navigation shown together lift the
                // fab by both.
                translation = offset + translation;
                dependencyViewCount += 1;
            } else if (BottomNavigation.class.isInstance(view)) {
                // Integer division: a bottom margin of 17 adds back 8, leaving the fab half its
                // margin above the bar's top.
                float offset =
                        view.getTranslationY() - view.getHeight() + bottomMargin / 2;
                translation = offset + translation;
                dependencyViewCount += 1;
            }
        }

        // This is set even when nothing matched, so the fab returns to translation 0 once no such
        // view remains.
        child.setTranslationY(translation);
        return dependencyViewCount != 0;
    }
}
