/*
 * LiveData observer that mirrors the loading flag onto the fragment's swipe-refresh spinner,
 * finding the SwipeRefreshLayout in the fragment's view on each change.
 */
package app.websites.tabs;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvolix.unseenbasic.R;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshingObserver implements Observer<Object> {
    public final TabsFragment fragment;

    public RefreshingObserver(TabsFragment tabsFragment) {
        this.fragment = tabsFragment;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean loading = (Boolean) value;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null value is rejected before unboxing, so the posted loading value must be true or
        // false.
        Intrinsics.checkNotNull(loading);
        // The layout is looked up on every call rather than cached, so it follows the fragment's
        // current view.
        View view = fragment.getView();
        ((SwipeRefreshLayout) (view == null ? null : view.findViewById(R.id.swipeRefreshLayout))).setRefreshing(loading);
    }
}
