/*
 * Rx mapping step that diffs the adapter's current tabs against an incoming list, replaces the
 * adapter's list contents with the new tabs and returns the diff for dispatch.
 */
package app.websites.tabs;

import androidx.recyclerview.widget.DiffUtil;

import com.ixvolix.unseenbasic.tabs.ui.TabsAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

public final class TabsDiffMapper implements Func1 {
    public final TabsAdapter adapter;

    public TabsDiffMapper(TabsAdapter tabsAdapter) {
        this.adapter = tabsAdapter;
    }

    @Override
    public final Object call(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // true turns on move detection, so a reordered tab animates as a move rather than a
        // removal plus an insertion.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(adapter.new TabsDiff(adapter.tabs, list), true);
        Intrinsics.checkNotNullExpressionValue(diffResult, "calculateDiff(TabsDiff(tabs, it))");
        // The diff is computed before clearing because it needs the old list; when dispatched, it
        // expects the adapter to hold the new tabs already.
        adapter.tabs.clear();
        adapter.tabs.addAll(list);
        return diffResult;
    }
}
