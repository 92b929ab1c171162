/*
 * Filter predicate that keeps only strings with at least one character; a null value throws, so
 * nulls must be filtered out first.
 */
package app.search.suggestion;

import rx.functions.Func1;

public final class NonEmptyStringFilter implements Func1 {
    public static final NonEmptyStringFilter INSTANCE = new NonEmptyStringFilter();

    @Override
    public final Object call(Object query) {
        String text = (String) query;

        return text.length() != 0;
    }
}
