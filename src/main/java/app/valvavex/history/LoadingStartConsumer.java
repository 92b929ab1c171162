package app.valvavex.history;

import k.h.b.Intrinsics;

public final class LoadingStartConsumer implements m.r.b_2 {

    public final HistoryViewModel viewModel;

    public LoadingStartConsumer(HistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override public final void a(Object request) {
        Intrinsics.d(viewModel, "this$0");
        // Sets refreshing to true for every reload request, whatever its value.
        viewModel.getRefreshing().setValue(true);
    }
}
