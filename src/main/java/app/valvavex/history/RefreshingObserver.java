/*
 * LiveData observer that mirrors a Boolean refreshing flag onto the fragment's swipe-to-refresh
 * spinner: true shows it, false hides it.
 */
package app.valvavex.history;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvolix.unseenbasic.R;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshingObserver implements Observer<Object> {

    public final HistoryFragment fragment;

    public RefreshingObserver(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean refreshing = (Boolean) value;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null value throws here, leaving the spinner as it was.
        Intrinsics.checkNotNull(refreshing);
        View view = fragment.getView();
        ((SwipeRefreshLayout) (view == null ? null : view.findViewById(R.id.swipeRefreshLayout))).setRefreshing(refreshing);
    }
}
