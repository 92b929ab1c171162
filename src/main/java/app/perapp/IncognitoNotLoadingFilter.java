package app.perapp;

import k.h.b.Intrinsics;

/**
 * Maps any selection to the opposite of the current loading flag. The selection itself is not
 * read.
 */
public final class IncognitoNotLoadingFilter implements m.r.e_2 {
    public final PerAppViewModel viewModel;

    public IncognitoNotLoadingFilter(PerAppViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object a(Object value) {
        Intrinsics.d(viewModel, "this$0");
        Boolean loading = viewModel.loading.getValue();
        Intrinsics.b(loading);
        return Boolean.valueOf(!loading.booleanValue());
    }
}
