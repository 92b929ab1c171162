package k;

/** kotlin.Lazy */
public interface b_2<T> extends kotlin.Lazy<T> {
}
