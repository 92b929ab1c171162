/*
 * Error handler for onErrorReturn that swaps any failure for an empty list, so the stream ends
 * normally.
 */
package app.search.suggestion;

import java.util.Collections;

import rx.functions.Func1;

public final class EmptyListOnError implements Func1 {
    public static final EmptyListOnError INSTANCE = new EmptyListOnError();

    @Override
    public final Object call(Object error) {
        return Collections.emptyList();
    }
}
