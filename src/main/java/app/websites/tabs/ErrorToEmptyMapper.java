/*
 * Rx error fallback used with onErrorReturn, so a failed active-tabs lookup becomes an empty tab
 * list instead of an error.
 */
package app.websites.tabs;

import rx.functions.Func1;
import kotlin.collections.CollectionsKt;

public final class ErrorToEmptyMapper implements Func1 {
    public static final ErrorToEmptyMapper instance = new ErrorToEmptyMapper();

    // any error yields an empty list
    @Override
    public final Object call(Object error) {
        return CollectionsKt.emptyList();
    }
}
