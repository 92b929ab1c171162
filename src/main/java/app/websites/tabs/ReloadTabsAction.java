package app.websites.tabs;

import k.h.b.d_2;

/**
 * Ignores its input and pushes 0 to the refresh subject to request another tab load.
 */
public final class ReloadTabsAction implements m.r.b_2 {
    public final TabsViewModel viewModel;

    public ReloadTabsAction(TabsViewModel tabsViewModel) {
        this.viewModel = tabsViewModel;
    }

    @Override
    public final void a(Object obj) {
        d_2.d(viewModel, "this$0");
        viewModel.refreshSubject.l.f(0);
    }
}
