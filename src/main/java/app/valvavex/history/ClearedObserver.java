package app.valvavex.history;

import k.h.b.Intrinsics;

public final class ClearedObserver implements m.r.b_2 {

    public final HistoryViewModel viewModel;

    public ClearedObserver(HistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override public final void a(Object count) {
        Intrinsics.d(viewModel, "this$0");
        // Sets refreshing to true for every emission, whatever the row count is.
        viewModel.getRefreshing().setValue(true);
    }
}
