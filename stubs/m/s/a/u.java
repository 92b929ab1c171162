package m.s.a;

/** rx.internal.operators.OperatorCast */
public class u<T, R> extends rx.internal.operators.OperatorCast<T, R> {
    public u(Class<R> castClass) { super(castClass); }
}
