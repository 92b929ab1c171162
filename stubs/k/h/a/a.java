package k.h.a;

/** kotlin.jvm.functions.Function0 */
public interface a<R> extends kotlin.jvm.functions.Function0<R> {
}
