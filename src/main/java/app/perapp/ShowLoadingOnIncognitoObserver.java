package app.perapp;

import k.h.b.Intrinsics;

/**
 * Turns the loading state on when a selection pair arrives. The pair itself is not read.
 */
public final class ShowLoadingOnIncognitoObserver implements m.r.b_2 {
    public final PerAppViewModel viewModel;

    public ShowLoadingOnIncognitoObserver(PerAppViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object value) {
        Intrinsics.d(viewModel, "this$0");
        viewModel.setLoading(true);
    }
}
