package app.valvavex.history;

import com.ixvolix.unseenbasic.data.website.model.Website;

import k.h.b.Intrinsics;

public final class WebsiteObserver implements m.r.b_2 {

    public final HistoryViewModel viewModel;

    public WebsiteObserver(HistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object obj) {
        HistoryViewModel this$0 = this.viewModel;
        Website website = (Website) obj;
        Intrinsics.d(this$0, "this$0");
        // Any emitted website, even null, only resets the deleted count.
        this$0.resetDeletedCount();
    }
}
