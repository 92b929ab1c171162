package app.device;

import android.os.Build;

/**
 * What the running platform supports.
 */
public final class DeviceFeatures {
    public static boolean supportsCircularReveal = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
}
