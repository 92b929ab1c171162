package m.s.a;

import m.l_2;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Action1;
import rx.internal.operators.SingleDoOnEvent;

/** rx.internal.operators.SingleDoOnEvent */
public final class v0<T> implements l_2.b_2<T> {
    final SingleDoOnEvent<T> source;

    public v0(Single<T> source, Action1<? super T> onSuccess, Action1<Throwable> onError) {
        this.source = new SingleDoOnEvent<>(source, onSuccess, onError);
    }

    @Override public void a(SingleSubscriber<? super T> s) { source.call(s); }
}
