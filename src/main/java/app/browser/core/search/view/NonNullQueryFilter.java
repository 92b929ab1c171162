/*
 * Filter predicate that passes only non-null query strings, returning the Boolean that RxJava's
 * filter uses to keep or drop each one.
 */
package app.browser.core.search.view;

import rx.functions.Func1;

public final class NonNullQueryFilter implements Func1 {
    public static final NonNullQueryFilter INSTANCE = new NonNullQueryFilter();

    @Override
    public final Object call(Object obj) {
        String query = (String) obj;

        return query != null;
    }
}
