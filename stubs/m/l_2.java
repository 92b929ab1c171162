package m;

import rx.Scheduler;
import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;

/** rx.Single */
public class l_2<T> extends Single<T> {
    public final Single.OnSubscribe<T> a_4;

    public l_2(Single.OnSubscribe<T> f) {
        super(f);
        a_4 = f;
    }

    public static <T> l_2<T> wrap(Single<T> s) {
        return s instanceof l_2 ? (l_2<T>) s : new l_2<>(s::subscribe);
    }

    public final Subscription a(SingleSubscriber<? super T> s) { return subscribe(s); }
    public final l_2<T> b(Scheduler s) { return wrap(subscribeOn(s)); }

    /** rx.Single.OnSubscribe */
    public interface b_2<T> extends Single.OnSubscribe<T>, m.r.b_2<SingleSubscriber<? super T>> {
    }
}
