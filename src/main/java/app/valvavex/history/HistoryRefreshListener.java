package app.valvavex.history;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final HistoryFragment fragment;

    public HistoryRefreshListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called on a swipe-to-refresh gesture. Its only effect is reloadHistory on the fragment.
     */
    @Override public final void onRefresh() {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.reloadHistory();
    }
}
