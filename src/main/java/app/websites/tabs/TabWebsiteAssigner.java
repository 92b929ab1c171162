package app.websites.tabs;

import app.websites.TabOpener;

import com.ixvolix.unseenbasic.data.website.model.Website;

/**
 * Stores the loaded website on the captured tab and returns that same tab, which is mutated.
 */
public final class TabWebsiteAssigner implements m.r.e_2 {
    public final TabOpener.Tab tabItem;

    public TabWebsiteAssigner(TabOpener.Tab tab) {
        this.tabItem = tab;
    }

    @Override
    public final Object a(Object obj) {
        TabOpener.Tab tab = this.tabItem;
        tab.website = (Website) obj;
        return tab;
    }
}
