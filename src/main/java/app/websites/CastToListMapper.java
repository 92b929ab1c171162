/*
 * Rx mapping function that returns its input cast to List, so flatMapIterable can emit each
 * element.
 */
package app.websites;

import java.util.List;
import rx.functions.Func1;

public final class CastToListMapper implements Func1 {
    public static final CastToListMapper instance = new CastToListMapper();

    @Override
    public final Object call(Object obj) {
        return (List) obj;
    }
}
