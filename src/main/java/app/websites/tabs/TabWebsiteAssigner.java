package app.websites.tabs;

import app.websites.TabOpener;

import com.ixvolix.unseenbasic.data.website.model.Website;

/**
 * Stores the loaded website on the captured tab and returns that same tab, which is mutated.
 */
public final class TabWebsiteAssigner implements m.r.e_2 {
    public final TabOpener.Tab tab;

    public TabWebsiteAssigner(TabOpener.Tab tab) {
        this.tab = tab;
    }

    @Override
    public final Object a(Object website) {
        tab.website = (Website) website;
        return tab;
    }
}
