package app.websites.tabs;

/**
 * Shared instance. The throwable's details are dropped without logging.
 */
public final class ErrorToEmptyMapper implements m.r.e_2 {
    public static final ErrorToEmptyMapper instance = new ErrorToEmptyMapper();

    // any error yields an empty list
    @Override
    public final Object a(Object error) {
        return k.g.d_2.k_3;
    }
}
