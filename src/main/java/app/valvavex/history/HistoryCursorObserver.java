/*
 * LiveData observer for loaded history cursors: each new cursor is posted 100 ms later on the
 * history list view as a HistoryUpdateRunnable, which swaps it into the adapter.
 */
package app.valvavex.history;

import android.database.Cursor;
import android.view.View;

import androidx.lifecycle.Observer;

import com.ixvolix.unseenbasic.R;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryCursorObserver implements Observer<Object> {

    public final HistoryFragment fragment;

    public HistoryCursorObserver(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        Cursor cursor = (Cursor) t;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null cursor throws here instead of being posted.
        Intrinsics.checkNotNull(cursor);
        View view = fragment.getView();
        (view == null ? null : view.findViewById(R.id.historyList))
                .postDelayed(new HistoryUpdateRunnable(fragment, cursor), 100);
    }
}
