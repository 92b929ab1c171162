package m.s.a;

import m.f_2;
import rx.Observable;
import rx.functions.Func1;
import rx.internal.operators.OnSubscribeFlattenIterable;

/** rx.internal.operators.OnSubscribeFlattenIterable */
public final class l_2 {
    public static <T, R> f_2<R> b(Observable<? extends T> source, Func1<? super T, ? extends Iterable<? extends R>> mapper, int prefetch) {
        return f_2.wrap(OnSubscribeFlattenIterable.createFrom(source, mapper, prefetch));
    }
}
