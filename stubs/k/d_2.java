package k;

import kotlin.Lazy;
import kotlin.LazyKt;

/** kotlin.SynchronizedLazyImpl */
public final class d_2<T> implements b_2<T> {
    final Lazy<T> lazy;

    public d_2(k.h.a.a<? extends T> initializer, Object lock, int defaults) { lazy = LazyKt.lazy(lock, initializer); }

    @Override public T getValue() { return lazy.getValue(); }
    @Override public boolean isInitialized() { return lazy.isInitialized(); }
}
