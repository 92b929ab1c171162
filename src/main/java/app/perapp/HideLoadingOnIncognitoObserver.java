package app.perapp;

import k.h.b.Intrinsics;

/**
 * Turns the loading state off when an app arrives. The app itself is not read.
 */
public final class HideLoadingOnIncognitoObserver implements m.r.b_2 {
    public final PerAppViewModel viewModel;

    public HideLoadingOnIncognitoObserver(PerAppViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object value) {
        Intrinsics.d(viewModel, "this$0");
        viewModel.setLoading(false);
    }
}
