package m.s.a;

import m.f_2;
import rx.Observable;

/** rx.internal.operators.EmptyObservableHolder */
public final class c_2 {
    public static final f_2<Object> l = f_2.wrap(Observable.empty());
}
