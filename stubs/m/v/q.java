package m.v;

import m.l_2;
import rx.Single;
import rx.plugins.RxJavaHooks;

/** rx.plugins.RxJavaHooks */
public final class q {
    public static final m.r.e_2<l_2.b_2, l_2.b_2> c = f -> {
        Single.OnSubscribe g = RxJavaHooks.onCreate(f);
        return g == f ? f : g::call;
    };
}
