package app.perapp;

import java.util.List;

import k.h.b.Intrinsics;

/**
 * Turns the loading state off once a list of apps arrives. The list itself is not read.
 */
public final class HidePerAppObserver implements m.r.b_2 {
    public final PerAppViewModel viewModel;

    public HidePerAppObserver(PerAppViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object value) {
        PerAppViewModel viewModel = this.viewModel;
        List list = (List) value;
        Intrinsics.d(viewModel, "this$0");
        viewModel.setLoading(false);
    }
}
