package app.perapp;

import k.h.b.Intrinsics;

/**
 * Maps any selection to the opposite of the current loading flag. The selection itself is not
 * read.
 */
public final class LoadingFlagInverter implements m.r.e_2 {
    public final PerAppViewModel viewModel;

    public LoadingFlagInverter(PerAppViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object a(Object value) {
        PerAppViewModel viewModel = this.viewModel;
        k.Pair selection = (k.Pair) value;
        Intrinsics.d(viewModel, "this$0");
        Boolean loading = viewModel.loading.d();
        Intrinsics.b(loading);
        return Boolean.valueOf(!loading.booleanValue());
    }
}
