/*
 * Mapping function returning its input cast to List, so flatMapIterable emits each tab separately.
 */
package app.websites.tabs;

import java.util.List;
import rx.functions.Func1;

public final class ListCastMapper implements Func1 {
    public static final ListCastMapper instance = new ListCastMapper();

    @Override
    public final Object call(Object obj) {
        return (List) obj;
    }
}
