package m.s.a;

import java.util.List;
import rx.Observable;
import rx.Subscriber;
import rx.internal.operators.OperatorToObservableList;

/** rx.internal.operators.OperatorToObservableList */
public final class r0<T> implements Observable.Operator<List<T>, T> {
    @Override public Subscriber<? super T> call(Subscriber<? super List<T>> s) {
        return OperatorToObservableList.<T>instance().call(s);
    }

    /** rx.internal.operators.OperatorToObservableList.Holder */
    public static final class a {
        public static final r0<Object> a = new r0<>();
    }
}
