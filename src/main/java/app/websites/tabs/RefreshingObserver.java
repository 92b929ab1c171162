package app.websites.tabs;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvolix.unseenbasic.R;

import k.h.b.d_2;

/**
 * Mirrors each loading value from the view model onto the swipe-refresh spinner.
 */
public final class RefreshingObserver implements d.r.q {
    public final TabsFragment fragment;

    public RefreshingObserver(TabsFragment tabsFragment) {
        this.fragment = tabsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TabsFragment tabsFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        int i = TabsFragment.tabsId;
        d_2.d(tabsFragment, "this$0");
        d_2.b(bool);
        boolean booleanValue = bool.booleanValue();
        // If the fragment has no view, the cast yields null and setRefreshing throws
        // NullPointerException.
        View view = tabsFragment.getView();
        ((SwipeRefreshLayout) (view == null ? null : view.findViewById(R.id.swipeRefreshLayout))).setRefreshing(booleanValue);
    }
}
