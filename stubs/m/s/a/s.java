package m.s.a;

import rx.Observable;

/** rx.internal.operators.OnSubscribeSingle */
public class s<T> extends rx.internal.operators.OnSubscribeSingle<T> {
    public s(Observable<T> observable) { super(observable); }
}
