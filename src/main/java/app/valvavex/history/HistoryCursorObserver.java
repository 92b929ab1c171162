package app.valvavex.history;

import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvolix.unseenbasic.R;

import k.h.b.Intrinsics;

public final class HistoryCursorObserver implements d.r.q {

    public final HistoryFragment fragment;

    public HistoryCursorObserver(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        HistoryFragment this$0 = this.fragment;
        Cursor cursor = (Cursor) t;
        int defaultValue = HistoryFragment.DEFAULT_VALUE;
        Intrinsics.d(this$0, "this$0");
        Intrinsics.b(cursor);
        // The swap is posted 100 ms later on the list view. The runnable checks isAdded again
        // before touching the adapter.
        View view = this$0.getView();
        ((RecyclerView) (view == null ? null : view.findViewById(R.id.historyList)))
                .postDelayed(new HistoryUpdateRunnable(this$0, cursor), 100);
    }
}
