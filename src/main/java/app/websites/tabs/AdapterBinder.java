/*
 * Rx action that applies a precomputed DiffUtil result to the tabs adapter, issuing individual
 * insert, remove, move and change notifications instead of a full refresh.
 */
package app.websites.tabs;

import androidx.recyclerview.widget.DiffUtil;

import com.ixvolix.unseenbasic.tabs.ui.TabsAdapter;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

public final class AdapterBinder implements Action1 {
    public final TabsAdapter adapter;

    public AdapterBinder(TabsAdapter tabsAdapter) {
        this.adapter = tabsAdapter;
    }

    @Override
    public final void call(Object diffResult) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        ((DiffUtil.DiffResult) diffResult).dispatchUpdatesTo(adapter);
    }
}
