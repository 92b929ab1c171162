/*
 * Swipe-to-refresh listener that asks the fragment to reload its tabs and then stops the gesture's
 * spinner at once.
 */
package app.websites.tabs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TabsFragment fragment;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public RefreshListener(TabsFragment fragment, SwipeRefreshLayout swipeRefreshLayout) {
        this.fragment = fragment;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public final void onRefresh() {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.refreshTabs();
        // Clearing it here ends the spinner started by the swipe; any later indicator comes from
        // RefreshingObserver following the loading flag.
        swipeRefreshLayout.setRefreshing(false);
    }
}
