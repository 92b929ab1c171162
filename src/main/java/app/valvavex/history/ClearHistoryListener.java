/*
 * Confirm callback for clearing history. It starts the repository's clearHistory stream on the io
 * scheduler, delivers results on the main thread and, for each emission, runs ClearRowsCallback,
 * which reloads the history and passes the cleared row count to a DeletedItemsCallback bound to
 * the fragment. The subscription is kept in the view model's subscriptions.
 */
package app.valvavex.history;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ClearHistoryListener implements MaterialDialog.SingleButtonCallback {

    public final HistoryFragment fragment;

    public ClearHistoryListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$noName_0");
        Intrinsics.checkNotNullParameter(which, "$noName_1");
        HistoryViewModel historyViewModel = fragment.viewModel;
        // If viewModel is still null, the confirm tap does nothing.
        if (historyViewModel != null) {
            DeletedItemsCallback callback = new DeletedItemsCallback(fragment);
            Intrinsics.checkNotNullParameter(callback, "onSuccess");
            // observeOn comes before doOnNext, so the callback runs on the main thread while the
            // clear itself runs on io.
            historyViewModel.subscriptions.add(historyViewModel.historyRepository.clearHistory()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new ClearRowsCallback(historyViewModel, callback))
                    .subscribe());
        }
    }
}
