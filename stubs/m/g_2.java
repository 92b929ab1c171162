package m;

/** rx.Observer */
public interface g_2<T> extends rx.Observer<T> {
    default void e(Throwable t) { onError(t); }
}
