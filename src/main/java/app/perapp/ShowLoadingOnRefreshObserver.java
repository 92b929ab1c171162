package app.perapp;

import k.h.b.Intrinsics;

/**
 * Turns the loading state on for each integer received. The number itself is not used.
 */
public final class ShowLoadingOnRefreshObserver implements m.r.b_2 {
    public final PerAppViewModel viewModel;

    public ShowLoadingOnRefreshObserver(PerAppViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object value) {
        Intrinsics.d(viewModel, "this$0");
        viewModel.setLoading(true);
    }
}
