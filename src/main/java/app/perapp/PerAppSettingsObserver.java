/*
 * Feeds lifecycle observer callbacks into the per-app settings screen, with kind choosing one of
 * three value streams. Kind 0 toggles the swipe-refresh spinner, kind 1 replaces the adapter's
 * whole item list and kind 2 replaces one item.
 */
package app.perapp;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.data.common.App;
import com.ixvolix.unseenbasic.perapp.PerAppListAdapter;
import com.ixvolix.unseenbasic.perapp.PerAppSettingsActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * One class serves three streams; kind decides how the value is cast and applied.
 */
public final class PerAppSettingsObserver<T> implements Observer {
    // 0: refreshing state, 1: full app list, 2: single app update
    public final int kind;
    /**
     * Held as Object and cast to PerAppSettingsActivity on each callback, so a wrong type only
     * fails when a value arrives.
     */
    public final Object activity;

    public PerAppSettingsObserver(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    // Any kind other than 0, 1 or 2 fails with a NullPointerException on its first
                    // value.
                    throw null;
                }
                Pair pair = (Pair) value;
                PerAppListAdapter adapter = ((PerAppSettingsActivity) activity).getAdapter();
                Intrinsics.checkNotNull(pair);
                // For a pair (3, app), item 3 is replaced and only row 3 is redrawn; the index
                // must already exist in items.
                int index = ((Number) pair.getFirst()).intValue();
                App app = (App) pair.getSecond();
                Intrinsics.checkNotNullParameter(app, "app");
                adapter.items.set(index, app);
                adapter.notifyItemChanged(index);
                return;
            }
            List list = (List) value;
            PerAppListAdapter adapter2 = ((PerAppSettingsActivity) activity).getAdapter();
            Intrinsics.checkNotNull(list);
            Intrinsics.checkNotNullParameter(list, "apps");
            // Clearing and refilling keeps the adapter's own list instance, then every row is
            // redrawn.
            adapter2.items.clear();
            adapter2.items.addAll(list);
            adapter2.notifyDataSetChanged();
            return;
        }
        Boolean loading = (Boolean) value;
        PerAppSettingsActivity perAppSettingsActivity = (PerAppSettingsActivity) activity;
        Intrinsics.checkNotNull(loading);
        boolean refreshing = loading.booleanValue();
        ((SwipeRefreshLayout) perAppSettingsActivity.findViewById(R.id.swipeRefreshLayout)).setRefreshing(refreshing);
    }
}
