/*
 * Swaps a newly loaded history cursor into the adapter on the UI thread. If the fragment is still
 * added, it closes the adapter's previous cursor when that is a different object, stores the new
 * one, refreshes the list, and shows the error view only for a null, closed or empty cursor. Any
 * exception during the swap is printed and swallowed.
 */
package app.valvavex.history;

import android.database.Cursor;
import android.view.View;

import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.history.HistoryAdapter;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class HistoryUpdateRunnable implements Runnable {

    public final HistoryFragment fragment;
    public final Cursor cursor;

    public HistoryUpdateRunnable(HistoryFragment fragment, Cursor cursor) {
        this.fragment = fragment;
        this.cursor = cursor;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.isAdded()) {
            try {
                HistoryAdapter historyAdapter = fragment.historyAdapter;
                if (historyAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("historyAdapter");
                    throw null;
                }
                Cursor previousCursor = historyAdapter.cursor;
                // Close the old cursor before swapping in a different one
                if (previousCursor != null && !Intrinsics.areEqual(previousCursor, cursor)) {
                    try {
                        Cursor oldCursor = historyAdapter.cursor;
                        if (oldCursor != null) {
                            // A close failure is only logged, so the new cursor is still
                            // installed.
                            oldCursor.close();
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
                // The adapter now holds this cursor; the next swap with a different cursor closes
                // it.
                historyAdapter.cursor = cursor;
                historyAdapter.listUtil.refresh();
                // Example: a cursor with 3 rows hides the error view; 0 rows, a closed cursor or
                // null shows it.
                View view = fragment.getView();
                (view == null ? null : view.findViewById(R.id.error)).setVisibility(cursor != null && !cursor.isClosed() && cursor.getCount() != 0 ? View.GONE : View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
