/*
 * Error handler that swallows any failure and returns Kotlin's empty list, so the zipped
 * suggestion stream ends without items.
 */
package app.search.suggestion;

import kotlin.collections.CollectionsKt;

import rx.functions.Func1;

public final class EmptyOnErrorMapper implements Func1 {
    public static final EmptyOnErrorMapper INSTANCE = new EmptyOnErrorMapper();

    @Override
    public final Object call(Object error) {
        return CollectionsKt.emptyList();
    }
}
