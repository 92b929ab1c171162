/*
 * Sets the view model's loading flag each time it is called, whatever value it receives, so the
 * not-loading filters drop events until it is cleared.
 */
package app.perapp;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class ShowLoadingOnIncognitoObserver implements Action1 {
    public final PerAppViewModel viewModel;

    public ShowLoadingOnIncognitoObserver(PerAppViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call(Object value) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.setLoading(true);
    }
}
