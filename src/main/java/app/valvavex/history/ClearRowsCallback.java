package app.valvavex.history;

import k.h.b.Intrinsics;

public final class ClearRowsCallback implements m.r.b_2 {

    public final HistoryViewModel viewModel;
    public final kotlin.jvm.functions.Function1 onSuccess;

    public ClearRowsCallback(HistoryViewModel viewModel, kotlin.jvm.functions.Function1 onSuccess) {
        this.viewModel = viewModel;
        this.onSuccess = onSuccess;
    }

    @Override
    public final void a(Object rows) {
        Intrinsics.d(viewModel, "this$0");
        Intrinsics.d(onSuccess, "$onSuccess");
        // The history is reloaded before onSuccess receives the number of cleared rows.
        viewModel.reloadHistory();
        Intrinsics.c(rows, "rows");
        onSuccess.invoke(rows);
    }
}
