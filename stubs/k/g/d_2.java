package k.g;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.EmptyList */
public final class d_2 {
    public static final List<Object> k_3 = CollectionsKt.emptyList();
}
