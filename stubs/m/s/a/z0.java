package m.s.a;

import m.l_2;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Func1;
import rx.internal.operators.SingleOnErrorReturn;

/** rx.internal.operators.SingleOnErrorReturn */
public final class z0<T> implements l_2.b_2<T> {
    final SingleOnErrorReturn<T> source;

    public z0(Single.OnSubscribe<T> source, Func1<Throwable, ? extends T> resume) {
        this.source = new SingleOnErrorReturn<>(source, resume);
    }

    @Override public void a(SingleSubscriber<? super T> s) { source.call(s); }
}
