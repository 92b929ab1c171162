/*
 * Clears the view model's loading flag each time it is called, whatever value it receives, so the
 * not-loading filters pass events again.
 */
package app.perapp;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class HideLoadingOnAppsObserver implements Action1 {
    public final PerAppViewModel viewModel;

    public HideLoadingOnAppsObserver(PerAppViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call(Object value) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.setLoading(false);
    }
}
