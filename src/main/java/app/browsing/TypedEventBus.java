package app.browsing;

import m.s.a.p;
import m.s.a.u;

public class TypedEventBus {
    /**
     * One subject carries every event type; subscribers pick out theirs through ofType.
     */
    public final m.w.a<Object> subject = m.w.a.D();

    public <T> m.f_2<T> ofType(final Class<T> type) {
        // keep only events of the given type, then cast them to it
        m.f_2<Object> filtered = subject
                .a()
                .l(new m.s.e.e_2.b_2(type));
        u cast = new u<>(type);
        return m.f_2.B(new p<>(filtered.k, cast));
    }
}
