package m.r;

import rx.functions.Action1;
import rx.functions.Actions;

/** rx.functions.Actions */
public final class c_2 {
    public static final a<Object> a = new a<>();

    /** rx.functions.Actions.EmptyAction */
    public static final class a<T> implements m.r.b_2<T> {
        final Action1<T> empty = Actions.empty();

        @Override public void a(T t) { empty.call(t); }
    }

    /** rx.functions.Actions.NotImplemented */
    public enum b_2 implements m.r.b_2<Throwable> {
        INSTANCE;

        @Override public void a(Throwable t) { Actions.errorNotImplemented().call(t); }
    }
}
