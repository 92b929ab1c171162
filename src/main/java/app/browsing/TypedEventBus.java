package app.browsing;

import rx.Observable;
import rx.internal.util.InternalObservableUtils;

public class TypedEventBus {
    /**
     * One subject carries every event type; subscribers pick out theirs through ofType.
     */
    public final m.w.a<Object> subject = m.w.a.D();

    public <T> Observable<T> ofType(final Class<T> type) {
        // keep only events of the given type, then cast them to it
        Observable<Object> filtered = subject
                .a()
                .filter(InternalObservableUtils.isInstanceOf(type));
        return filtered.cast(type);
    }
}
