package app.websites.tabs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import k.h.b.d_2;

/**
 * Handles a swipe-to-refresh gesture by asking the fragment to reload tabs.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TabsFragment fragment;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public RefreshListener(TabsFragment tabsFragment, SwipeRefreshLayout swipeRefreshLayout) {
        this.fragment = tabsFragment;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public final void onRefresh() {
        TabsFragment tabsFragment = this.fragment;
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        int i = TabsFragment.tabsId;
        d_2.d(tabsFragment, "this$0");
        tabsFragment.refreshTabs();
        // The gesture's spinner is stopped at once. Further progress comes from the observed
        // loading flag.
        swipeRefreshLayout.setRefreshing(false);
    }
}
