/*
 * Rx mapping step that stores a looked-up Website on the captured tab and emits that same tab,
 * changing it in place.
 */
package app.websites.tabs;

import app.websites.TabOpener;

import com.ixvolix.unseenbasic.data.website.model.Website;

import rx.functions.Func1;

public final class TabWebsiteAssigner implements Func1 {
    public final TabOpener.Tab tab;

    public TabWebsiteAssigner(TabOpener.Tab tab) {
        this.tab = tab;
    }

    @Override
    public final Object call(Object website) {
        tab.website = (Website) website;
        return tab;
    }
}
