package app.core.common.util;

public final class Utils {
    /**
     * Whether the home screen's bottom bar (BottomNavigation) is available: it is on every device the
     * app installs on (minSdkVersion 21), so the bottom bar tip always shows.
     */
    public static final boolean bottomBarSupported = true;

    private Utils() {
    }
}
