/*
 * Error handler at the end of the debounced history lookup that turns any error into an empty list
 * result.
 */
package app.search.suggestion;

import kotlin.collections.CollectionsKt;

import rx.functions.Func1;

public final class ErrorToEmptyResult implements Func1 {
    public static final ErrorToEmptyResult INSTANCE = new ErrorToEmptyResult();

    @Override
    public final Object call(Object error) {
        return CollectionsKt.emptyList();
    }
}
