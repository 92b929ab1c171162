package app.websites.tabs;

import androidx.recyclerview.widget.DiffUtil;

import com.ixvolix.unseenbasic.tabs.ui.TabsAdapter;

import java.util.List;

import k.h.b.d_2;

import rx.functions.Func1;

/**
 * Compares the current tabs with the incoming list, then replaces the adapter's list with the
 * incoming one.
 */
public final class TabsDiffMapper implements Func1 {
    public final TabsAdapter adapter;

    public TabsDiffMapper(TabsAdapter tabsAdapter) {
        this.adapter = tabsAdapter;
    }

    @Override
    public final Object call(Object obj) {
        List list = (List) obj;
        d_2.d(adapter, "this$0");
        d_2.c(list, "it");
        // The old tabs are passed by reference, so clearing them before this call would leave
        // nothing to compare against.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(adapter.new TabsDiff(adapter.tabs, list), true);
        d_2.c(diffResult, "calculateDiff(TabsDiff(tabs, it))");
        adapter.tabs.clear();
        adapter.tabs.addAll(list);
        return diffResult;
    }
}
