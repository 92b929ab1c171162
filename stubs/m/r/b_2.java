package m.r;

/** rx.functions.Action1 */
public interface b_2<T> extends rx.functions.Action1<T> {
    void a(T t);

    @Override default void call(T t) { a(t); }
}
