package m.x;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/** rx.subscriptions.CompositeSubscription */
public final class b_2 implements Subscription {
    final CompositeSubscription s = new CompositeSubscription();

    public void b(Subscription t) { s.add(t); }
    public void c() { s.clear(); }

    @Override public void unsubscribe() { s.unsubscribe(); }
    @Override public boolean isUnsubscribed() { return s.isUnsubscribed(); }
}
