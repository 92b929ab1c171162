package i.a.a.a.b;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt, relocated by R8 */
public final class a {
    public static <T> List<T> f(T element) { return CollectionsKt.listOf(element); }
}
