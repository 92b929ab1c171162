package m.s.a;

import m.l_2;
import rx.Scheduler;
import rx.Single;
import rx.SingleSubscriber;
import rx.internal.operators.SingleObserveOn;

/** rx.internal.operators.SingleObserveOn */
public final class y0<T> implements l_2.b_2<T> {
    final SingleObserveOn<T> source;

    public y0(Single.OnSubscribe<T> source, Scheduler scheduler) {
        this.source = new SingleObserveOn<>(source, scheduler);
    }

    @Override public void a(SingleSubscriber<? super T> s) { source.call(s); }
}
