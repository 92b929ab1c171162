package app.websites.tabs;

import java.util.List;

import k.h.b.d_2;

/**
 * Clears the loading flag, then publishes the loaded tabs, in that order.
 */
public final class LoadingDoneAction implements m.r.b_2 {
    public final TabsViewModel viewModel;

    public LoadingDoneAction(TabsViewModel tabsViewModel) {
        this.viewModel = tabsViewModel;
    }

    @Override
    public final void a(Object tabs) {
        d_2.d(viewModel, "this$0");
        viewModel.loading.postValue(Boolean.FALSE);
        viewModel.tabs.postValue((List) tabs);
    }
}
