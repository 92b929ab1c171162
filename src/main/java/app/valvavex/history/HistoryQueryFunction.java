/*
 * Rx mapping function that ignores its input and returns a history query whose loadHistory runs on
 * the io scheduler and delivers its cursor on the main thread.
 */
package app.valvavex.history;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryQueryFunction implements Func1<Object, rx.Observable<android.database.Cursor>> {

    public final HistoryViewModel viewModel;

    public HistoryQueryFunction(HistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final rx.Observable<android.database.Cursor> call(Object request) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // A new Observable is built on every call, so each request starts its own load.
        return viewModel.historyRepository.loadHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
