package app.browsing;

import rx.schedulers.Schedulers;

public final class IoMainTransformer implements m.f_2.c_2 {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final IoMainTransformer INSTANCE = new IoMainTransformer();

    @Override
    public final Object a(Object observable) {
        return ((m.f_2) observable).z(Schedulers.io()).r(m.q.c.a.a());
    }
}
