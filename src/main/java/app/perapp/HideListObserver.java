package app.perapp;

import com.ixvolix.unseenbasic.data.common.App;

import k.h.b.Intrinsics;

/**
 * Turns the loading state off when an app arrives. The app itself is not read.
 */
public final class HideListObserver implements m.r.b_2 {
    public final PerAppViewModel viewModel;

    public HideListObserver(PerAppViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object value) {
        PerAppViewModel viewModel = this.viewModel;
        App app = (App) value;
        Intrinsics.d(viewModel, "this$0");
        viewModel.setLoading(false);
    }
}
