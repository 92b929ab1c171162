package app.websites.tabs;

import java.util.List;

/**
 * Shared mapper that only casts its input to List. Other input types throw ClassCastException.
 */
public final class ListCastMapper implements m.r.e_2 {
    public static final ListCastMapper instance = new ListCastMapper();

    @Override
    public final Object a(Object obj) {
        return (List) obj;
    }
}
