/*
 * Holds attribute id arrays for reading styled attributes. The first list uses framework
 * attributes; the others combine a framework attribute with raw integer ids or hold raw ids only.
 */
package bottomnav.util;

public final class BottomNavAttrs {
    public static final int[] androidAttrs = {
            android.R.attr.icon,
            android.R.attr.enabled,
            android.R.attr.id,
            android.R.attr.color,
            android.R.attr.title
    };
    public static final int[] bottomNavigationAttrs = new int[]{android.R.attr.background,
            2130968662,
            2130968664,
            2130968667,
            2130968668,
            2130968669,
            2130968670,
            2130968671
    };
    public static final int[] colorAttrs = {
            2130968665,
            2130968666
    };
    public static final int[] fontAttrs = {
            2130968663,
            2130968672
    };
}
