/*
 * Filter predicate that passes only non-null strings, so that any step which dereferences the
 * string can safely come after it.
 */
package app.search.suggestion;

import rx.functions.Func1;

public final class NonNullStringFilter implements Func1 {
    public static final NonNullStringFilter INSTANCE = new NonNullStringFilter();

    @Override
    public final Object call(Object query) {
        String text = (String) query;

        return text != null;
    }
}
