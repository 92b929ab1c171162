package app.websites.tabs;

import k.h.b.d_2;

/**
 * Raises the loading flag for each refresh request. The request value itself is unused.
 */
public final class ErrorMessageAction implements m.r.b_2 {
    public final TabsViewModel viewModel;

    public ErrorMessageAction(TabsViewModel tabsViewModel) {
        this.viewModel = tabsViewModel;
    }

    @Override
    public final void a(Object obj) {
        TabsViewModel tabsViewModel = this.viewModel;
        Integer integer = (Integer) obj;
        d_2.d(tabsViewModel, "this$0");
        tabsViewModel.loading.j(Boolean.TRUE);
    }
}
