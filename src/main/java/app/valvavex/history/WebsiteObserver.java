package app.valvavex.history;

import k.h.b.Intrinsics;

public final class WebsiteObserver implements m.r.b_2 {

    public final HistoryViewModel viewModel;

    public WebsiteObserver(HistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object website) {
        Intrinsics.d(viewModel, "this$0");
        // Any emitted website, even null, only reloads the history.
        viewModel.reloadHistory();
    }
}
