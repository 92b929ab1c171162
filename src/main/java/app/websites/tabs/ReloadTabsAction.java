/*
 * Action that ignores its input and pushes a value into the view model's refresh subject to
 * request a reload.
 */
package app.websites.tabs;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

public final class ReloadTabsAction implements Action1 {
    public final TabsViewModel viewModel;

    public ReloadTabsAction(TabsViewModel tabsViewModel) {
        this.viewModel = tabsViewModel;
    }

    @Override
    public final void call(Object obj) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // The 0 is only a signal; TabsLoader, for one, ignores the value it receives.
        viewModel.refreshSubject.onNext(0);
    }
}
