package app.perapp;

import k.h.b.Intrinsics;

/**
 * Turns the loading state on when a selection pair arrives. The pair itself is not read.
 */
public final class ShowLoadingObserver implements m.r.b_2 {
    public final PerAppViewModel viewModel;

    public ShowLoadingObserver(PerAppViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object value) {
        PerAppViewModel viewModel = this.viewModel;
        k.Pair selection = (k.Pair) value;
        Intrinsics.d(viewModel, "this$0");
        viewModel.setLoading(true);
    }
}
