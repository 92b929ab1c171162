package app.websites.tabs;

import k.h.b.d_2;

/**
 * Raises the loading flag for each refresh request. The request value itself is unused.
 */
public final class LoadingStartAction implements m.r.b_2 {
    public final TabsViewModel viewModel;

    public LoadingStartAction(TabsViewModel tabsViewModel) {
        this.viewModel = tabsViewModel;
    }

    @Override
    public final void a(Object request) {
        d_2.d(viewModel, "this$0");
        viewModel.loading.postValue(Boolean.TRUE);
    }
}
