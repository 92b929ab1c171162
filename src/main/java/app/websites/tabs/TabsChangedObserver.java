/*
 * LiveData observer that pushes a new tab list into the adapter and switches between the list and
 * the empty-state view. The list is emitted into the adapter's tabsSubject, and an animated
 * transition then begins on the fragment root so the visibility change is animated. An empty list
 * shows the error view and hides the SwipeRefreshLayout; a non-empty list does the reverse.
 */
package app.websites.tabs;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.transition.TransitionManager;

import app.web.util.WebUtilsKt;

import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.tabs.ui.TabsAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TabsChangedObserver implements Observer<Object> {
    public final TabsFragment fragment;

    public TabsChangedObserver(TabsFragment tabsFragment) {
        this.fragment = tabsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNull(list);
        TabsAdapter tabsAdapter = fragment.getTabsAdapter();
        Intrinsics.checkNotNullParameter(list, "tabs");
        // Emitting into tabsSubject leaves the adapter update to that stream's subscribers instead
        // of changing the adapter's list here.
        tabsAdapter.tabsSubject.onNext(list);
        View view = fragment.getView();
        View swipeRefreshLayout = null;
        // beginDelayedTransition must run before the visibility changes so TransitionManager
        // captures the starting state and animates to the new one; a null transition uses the
        // default.
        TransitionManager.beginDelayedTransition((ViewGroup) (view == null ? null : view.findViewById(R.id.fragmentTabsRoot)), null);
        // Example: zero active tabs shows the error view and hides the list area; one or more tabs
        // hides the error view and shows the list.
        if (list.isEmpty()) {
            // Each view is fetched again from the fragment's current view rather than held in a
            // field.
            View view3 = fragment.getView();
            View errorView = view3 == null ? null : view3.findViewById(R.id.error);
            Intrinsics.checkNotNullExpressionValue(errorView, "error");
            WebUtilsKt.showView(errorView);
            View view4 = fragment.getView();
            if (view4 != null) {
                swipeRefreshLayout = view4.findViewById(R.id.swipeRefreshLayout);
            }
            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipeRefreshLayout");
            WebUtilsKt.hideView(swipeRefreshLayout);
        } else {
            View view3 = fragment.getView();
            View errorView = view3 == null ? null : view3.findViewById(R.id.error);
            Intrinsics.checkNotNullExpressionValue(errorView, "error");
            WebUtilsKt.hideView(errorView);
            View view4 = fragment.getView();
            if (view4 != null) {
                swipeRefreshLayout = view4.findViewById(R.id.swipeRefreshLayout);
            }
            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipeRefreshLayout");
            WebUtilsKt.showView(swipeRefreshLayout);
        }
    }
}
