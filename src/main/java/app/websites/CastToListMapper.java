package app.websites;

import java.util.List;

/**
 * Shared mapper that only casts its input to List. Other input types throw ClassCastException.
 */
public final class CastToListMapper implements m.r.e_2 {
    public static final CastToListMapper instance = new CastToListMapper();

    @Override
    public final Object a(Object obj) {
        return (List) obj;
    }
}
