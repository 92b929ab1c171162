package app.websites.tabs;

import java.util.List;

import k.h.b.d_2;

import rx.functions.Action1;

/**
 * Clears the loading flag, then publishes the loaded tabs, in that order.
 */
public final class LoadingDoneAction implements Action1 {
    public final TabsViewModel viewModel;

    public LoadingDoneAction(TabsViewModel tabsViewModel) {
        this.viewModel = tabsViewModel;
    }

    @Override
    public final void call(Object tabs) {
        d_2.d(viewModel, "this$0");
        viewModel.loading.postValue(Boolean.FALSE);
        viewModel.tabs.postValue((List) tabs);
    }
}
