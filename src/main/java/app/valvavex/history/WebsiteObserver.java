/*
 * Rx action holding one HistoryViewModel; call takes any emission and refreshes that view model,
 * so a stream of N websites triggers N reloads.
 */
package app.valvavex.history;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class WebsiteObserver implements Action1 {

    public final HistoryViewModel viewModel;

    public WebsiteObserver(HistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call(Object website) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Any emitted website, even null, only reloads the history.
        viewModel.reloadHistory();
    }
}
