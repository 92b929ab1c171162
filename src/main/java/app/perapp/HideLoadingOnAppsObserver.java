package app.perapp;

import k.h.b.Intrinsics;

/**
 * Turns the loading state off once a list of apps arrives. The list itself is not read.
 */
public final class HideLoadingOnAppsObserver implements m.r.b_2 {
    public final PerAppViewModel viewModel;

    public HideLoadingOnAppsObserver(PerAppViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object value) {
        Intrinsics.d(viewModel, "this$0");
        viewModel.setLoading(false);
    }
}
