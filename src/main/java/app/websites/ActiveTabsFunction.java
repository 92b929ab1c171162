package app.websites;

import rx.SingleSubscriber;

/**
 * getActiveTabs() as a Single: emits the controller's open tabs once subscribed.
 */
public final class ActiveTabsFunction implements m.l_2.b_2 {
    public final BrowserController browserController;

    public ActiveTabsFunction(BrowserController browserController) {
        this.browserController = browserController;
    }

    @Override
    public final void a(Object subscriber) {
        ((SingleSubscriber) subscriber).onSuccess(browserController.getActiveTabs());
    }
}
