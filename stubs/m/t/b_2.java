package m.t;

import rx.Observable;
import rx.observables.BlockingObservable;

/** rx.observables.BlockingObservable */
public final class b_2<T> {
    final BlockingObservable<T> o;

    public b_2(Observable<? extends T> o) { this.o = BlockingObservable.from(o); }

    public T a() { return o.first(); }
}
