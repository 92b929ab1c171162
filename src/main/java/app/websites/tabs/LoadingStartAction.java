/*
 * An Rx callback that marks the tabs view model as loading each time it is called, whatever value
 * it receives.
 */
package app.websites.tabs;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class LoadingStartAction implements Action1 {
    public final TabsViewModel viewModel;

    public LoadingStartAction(TabsViewModel tabsViewModel) {
        this.viewModel = tabsViewModel;
    }

    @Override
    public final void call(Object request) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // The request is never read, so every call posts true, including repeated calls while
        // already loading.
        viewModel.loading.postValue(Boolean.TRUE);
    }
}
