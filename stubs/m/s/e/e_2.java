package m.s.e;

import rx.functions.Func1;
import rx.internal.util.InternalObservableUtils;

/** rx.internal.util.InternalObservableUtils */
public final class e_2 {
    /** rx.internal.util.InternalObservableUtils.IsInstanceOfFunc1 */
    public static final class b_2 implements m.r.e_2<Object, Boolean> {
        final Func1<Object, Boolean> f;

        public b_2(Class<?> type) { f = InternalObservableUtils.isInstanceOf(type); }

        @Override public Boolean a(Object o) { return f.call(o); }
    }
}
