package m;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/** rx.Observable */
public class f_2<T> extends Observable<T> {
    public final OnSubscribe<T> k;

    protected f_2(OnSubscribe<T> f) {
        super(f);
        k = f;
    }

    public static <T> f_2<T> wrap(Observable<T> o) {
        return o instanceof f_2 ? (f_2<T>) o : new f_2<T>(o::unsafeSubscribe);
    }

    public static <T> f_2<T> B(OnSubscribe<T> f) { return new f_2<>(rx.plugins.RxJavaHooks.onCreate(f)); }
    public static <T> f_2<T> d(Observable<? extends T> a, Observable<? extends T> b) { return wrap(concat(a, b)); }
    public static <T> f_2<T> h(Observable<? extends T> a, Observable<? extends T> b, Observable<? extends T> c) { return wrap(concat(a, b, c)); }
    public static <T> f_2<T> p(Callable<? extends T> c) { return wrap(fromCallable(c)); }

    public final f_2<?> i(Func1<? super T, ?> f) { return wrap(concatMap((Func1) f)); }
    public final f_2<T> j(Action1<? super Throwable> a) { return wrap(doOnError(a)); }
    public final f_2<T> k(Action1<? super T> a) { return wrap(doOnNext(a)); }
    public final f_2<T> l(Func1<? super T, Boolean> f) { return wrap(filter(f)); }
    public final f_2<T> m(Func1<? super T, Boolean> f) { return wrap(first(f)); }
    public final <R> f_2<R> n(Func1<? super T, ? extends Observable<? extends R>> f) { return wrap(flatMap(f)); }
    public final <R> f_2<R> q(Func1<? super T, ? extends R> f) { return wrap(map(f)); }
    public final f_2<T> r(Scheduler s) { return wrap(observeOn(s)); }
    public final f_2<T> t() { return wrap(onBackpressureLatest()); }
    public final f_2<T> u(Func1<? super Throwable, ? extends T> f) { return wrap(onErrorReturn(f)); }
    public final Subscription v() { return subscribe(); }
    public final Subscription x(Action1<? super T> a) { return subscribe(a); }
    public final Subscription y(Action1<? super T> a, Action1<Throwable> e) { return subscribe(a, e); }
    public final f_2<T> z(Scheduler s) { return wrap(subscribeOn(s)); }
    public final f_2<?> A(Func1<? super T, ?> f) { return wrap(switchMap((Func1) f)); }
}
