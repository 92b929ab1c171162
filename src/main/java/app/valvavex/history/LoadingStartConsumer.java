package app.valvavex.history;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class LoadingStartConsumer implements Action1 {

    public final HistoryViewModel viewModel;

    public LoadingStartConsumer(HistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override public final void call(Object request) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Sets refreshing to true for every reload request, whatever its value.
        viewModel.getRefreshing().setValue(true);
    }
}
