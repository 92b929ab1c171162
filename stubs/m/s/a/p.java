package m.s.a;

import rx.Observable;
import rx.Subscriber;
import rx.internal.operators.OnSubscribeLift;

/** rx.internal.operators.OnSubscribeLift */
public final class p<T, R> implements Observable.OnSubscribe<R> {
    final OnSubscribeLift<T, R> lift;

    public p(Observable.OnSubscribe<T> parent, Observable.Operator<? extends R, ? super T> operator) {
        lift = new OnSubscribeLift<>(parent, operator);
    }

    @Override public void call(Subscriber<? super R> s) { lift.call(s); }
}
