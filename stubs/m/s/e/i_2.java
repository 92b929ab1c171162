package m.s.e;

import m.f_2;

/** rx.internal.util.ScalarSynchronousObservable */
public class i_2<T> extends f_2<T> {
    public i_2(T t) { super(just(t)::unsafeSubscribe); }
}
