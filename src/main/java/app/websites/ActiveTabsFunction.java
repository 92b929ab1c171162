package app.websites;

import rx.Single;
import rx.SingleSubscriber;

/**
 * getActiveTabs() as a Single: emits the controller's open tabs once subscribed.
 */
public final class ActiveTabsFunction implements Single.OnSubscribe {
    public final BrowserController browserController;

    public ActiveTabsFunction(BrowserController browserController) {
        this.browserController = browserController;
    }

    @Override
    public final void call(Object subscriber) {
        ((SingleSubscriber) subscriber).onSuccess(browserController.getActiveTabs());
    }
}
