package m.s.a;

import rx.Observable;
import rx.Single;
import rx.Subscriber;
import rx.internal.operators.SingleToObservable;

/** rx.internal.operators.SingleToObservable */
public final class a1<T> implements Observable.OnSubscribe<T> {
    final SingleToObservable<T> source;

    public a1(Single.OnSubscribe<T> source) { this.source = new SingleToObservable<>(source); }

    @Override public void call(Subscriber<? super T> s) { source.call(s); }
}
