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
    public final void a(Object obj) {
        HistoryViewModel this$0 = this.viewModel;
        kotlin.jvm.functions.Function1 onSuccess = this.onSuccess;
        Integer num = (Integer) obj;
        Intrinsics.d(this$0, "this$0");
        Intrinsics.d(onSuccess, "$onSuccess");
        // The deleted count is reset before onSuccess receives the number of cleared rows.
        this$0.resetDeletedCount();
        Intrinsics.c(num, "rows");
        onSuccess.invoke(num);
    }
}
