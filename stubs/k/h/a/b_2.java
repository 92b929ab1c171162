package k.h.a;

/** kotlin.jvm.functions.Function1 */
public interface b_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
    R b(P p);

    @Override default R invoke(P p) { return b(p); }
}
