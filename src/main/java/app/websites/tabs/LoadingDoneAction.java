/*
 * Action run when a tab list arrives: it clears the loading flag and publishes the list to the
 * view model's LiveData.
 */
package app.websites.tabs;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

public final class LoadingDoneAction implements Action1 {
    public final TabsViewModel viewModel;

    public LoadingDoneAction(TabsViewModel tabsViewModel) {
        this.viewModel = tabsViewModel;
    }

    @Override
    public final void call(Object tabs) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // postValue can be called from any thread; observers receive the values on the main
        // thread.
        viewModel.loading.postValue(Boolean.FALSE);
        viewModel.tabs.postValue((List) tabs);
    }
}
