package app.browsing;

import rx.Observable;
import rx.internal.util.InternalObservableUtils;
import rx.subjects.PublishSubject;

public class TypedEventBus {
    /**
     * One subject carries every event type; subscribers pick out theirs through ofType.
     */
    public final PublishSubject<Object> subject = PublishSubject.create();

    public <T> Observable<T> ofType(final Class<T> type) {
        // keep only events of the given type, then cast them to it
        Observable<Object> filtered = subject
                .asObservable()
                .filter(InternalObservableUtils.isInstanceOf(type));
        return filtered.cast(type);
    }
}
