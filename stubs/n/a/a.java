package n.a;

import timber.log.Timber;

/** timber.log.Timber */
public final class a {
    public static void a(String message, Object... args) { Timber.d(message, args); }
    public static void b(String message, Object... args) { Timber.e(message, args); }
    public static void c(Throwable t) { Timber.e(t); }
}
