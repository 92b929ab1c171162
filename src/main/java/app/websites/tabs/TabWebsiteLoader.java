/*
 * Rx mapping step that queries the website repository by each tab's URL and maps every result onto
 * the tab through TabWebsiteAssigner, so the inner stream emits the enriched tab.
 */
package app.websites.tabs;

import app.websites.TabOpener;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

public final class TabWebsiteLoader implements Func1 {
    public final TabsViewModel viewModel;

    public TabWebsiteLoader(TabsViewModel tabsViewModel) {
        this.viewModel = tabsViewModel;
    }

    @Override
    public final Object call(Object obj) {
        TabOpener.Tab tab = (TabOpener.Tab) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        return viewModel.websiteRepository.filterWebsites(tab.url).map(new TabWebsiteAssigner(tab));
    }
}
