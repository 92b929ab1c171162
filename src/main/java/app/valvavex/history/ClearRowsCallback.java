/*
 * Rx action that links a history clear back to the view model and to a caller-supplied Kotlin
 * function; ClearHistoryListener installs it with doOnNext on the clear stream.
 */
package app.valvavex.history;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class ClearRowsCallback implements Action1 {

    public final HistoryViewModel viewModel;
    public final kotlin.jvm.functions.Function1 onSuccess;

    public ClearRowsCallback(HistoryViewModel viewModel, kotlin.jvm.functions.Function1 onSuccess) {
        this.viewModel = viewModel;
        this.onSuccess = onSuccess;
    }

    @Override
    public final void call(Object rows) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
        // The history is reloaded before onSuccess receives the number of cleared rows.
        viewModel.reloadHistory();
        // A null emission throws here, so onSuccess is skipped even though the reload has already
        // happened.
        Intrinsics.checkNotNullExpressionValue(rows, "rows");
        onSuccess.invoke(rows);
    }
}
