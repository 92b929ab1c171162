package m;

import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Action1;

/** the SingleSubscriber made by rx.Single.subscribe(onSuccess, onError) */
public final class j_2<T> extends SingleSubscriber<T> {
    final Action1<Throwable> onError;
    final Action1<? super T> onSuccess;

    public j_2(Single<T> single, Action1<Throwable> onError, Action1<? super T> onSuccess) {
        this.onError = onError;
        this.onSuccess = onSuccess;
    }

    @Override public void onSuccess(T value) {
        try { onSuccess.call(value); } finally { unsubscribe(); }
    }

    @Override public void onError(Throwable e) {
        try { onError.call(e); } finally { unsubscribe(); }
    }
}
