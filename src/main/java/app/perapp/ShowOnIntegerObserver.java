package app.perapp;

import k.h.b.Intrinsics;

/**
 * Turns the loading state on for each integer received. The number itself is not used.
 */
public final class ShowOnIntegerObserver implements m.r.b_2 {
    public final PerAppViewModel viewModel;

    public ShowOnIntegerObserver(PerAppViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object value) {
        PerAppViewModel viewModel = this.viewModel;
        Integer num = (Integer) value;
        Intrinsics.d(viewModel, "this$0");
        viewModel.setLoading(true);
    }
}
