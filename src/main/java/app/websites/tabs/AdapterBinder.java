package app.websites.tabs;

import androidx.recyclerview.widget.DiffUtil;

import com.ixvolix.unseenbasic.tabs.ui.TabsAdapter;

import k.h.b.d_2;

/**
 * Hands each TabsDiffMapper result to the tabs adapter. By then the mapper has already replaced
 * the adapter's list.
 */
public final class AdapterBinder implements m.r.b_2 {
    public final TabsAdapter adapter;

    public AdapterBinder(TabsAdapter tabsAdapter) {
        this.adapter = tabsAdapter;
    }

    @Override
    public final void a(Object diffResult) {
        d_2.d(adapter, "this$0");
        ((DiffUtil.DiffResult) diffResult).dispatchUpdatesTo(adapter);
    }
}
