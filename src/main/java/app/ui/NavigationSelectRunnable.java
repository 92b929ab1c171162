package app.ui;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

/**
 * Selects a bottom navigation item once the view's queue reaches it.
 */
public final class NavigationSelectRunnable implements Runnable {
    public final BottomNavigation bottomNavigation;
    public final int index;

    public NavigationSelectRunnable(BottomNavigation bottomNavigation, int index) {
        this.bottomNavigation = bottomNavigation;
        this.index = index;
    }

    @Override
    public final void run() {
        this.bottomNavigation.setSelectedIndex(this.index, true);
    }
}
