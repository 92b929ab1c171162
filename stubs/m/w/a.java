package m.w;

import m.f_2;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/** rx.subjects.PublishSubject */
public final class a<T> extends Subject<T, T> {
    public final b<T> l;

    a(PublishSubject<T> s) {
        super(s::unsafeSubscribe);
        l = new b<>(s);
    }

    public static <T> a<T> D() { return new a<>(PublishSubject.create()); }

    public f_2<T> a() { return f_2.wrap(asObservable()); }

    @Override public void onNext(T t) { l.f(t); }
    @Override public void onError(Throwable e) { l.s.onError(e); }
    @Override public void onCompleted() { l.s.onCompleted(); }
    @Override public boolean hasObservers() { return l.s.hasObservers(); }

    /** rx.subjects.PublishSubject.PublishSubjectState */
    public static final class b<T> {
        final PublishSubject<T> s;

        b(PublishSubject<T> s) { this.s = s; }

        public void f(T t) { s.onNext(t); }
    }
}
