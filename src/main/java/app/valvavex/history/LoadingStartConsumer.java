package app.valvavex.history;

import k.h.b.Intrinsics;
import rx.functions.Action1;

public final class LoadingStartConsumer implements Action1 {

    public final HistoryViewModel viewModel;

    public LoadingStartConsumer(HistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override public final void call(Object request) {
        Intrinsics.d(viewModel, "this$0");
        // Sets refreshing to true for every reload request, whatever its value.
        viewModel.getRefreshing().setValue(true);
    }
}
