package app.websites;

import rx.SingleSubscriber;

/**
 * getActiveTabs() as a Single: emits the controller's open tabs once subscribed.
 */
public final class ActiveTabsFunction implements m.l_2.b_2 {
    public final BrowserController repository;

    public ActiveTabsFunction(BrowserController browserController) {
        this.repository = browserController;
    }

    @Override
    public final void a(Object obj) {
        ((SingleSubscriber) obj).onSuccess(this.repository.getActiveTabs());
    }
}
