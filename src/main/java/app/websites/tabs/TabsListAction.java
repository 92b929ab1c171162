package app.websites.tabs;

import k.h.b.d_2;

/**
 * Ignores its input and pushes 0 to the refresh subject to request another tab load.
 */
public final class TabsListAction implements m.r.b_2 {
    public final TabsViewModel viewModel;

    public TabsListAction(TabsViewModel tabsViewModel) {
        this.viewModel = tabsViewModel;
    }

    @Override
    public final void a(Object obj) {
        TabsViewModel tabsViewModel = this.viewModel;
        d_2.d(tabsViewModel, "this$0");
        tabsViewModel.refreshSubject.l.f(0);
    }
}
