package app.shared.icons.helpers;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

public final class IconHelper {
    /**
     * Sets the glyph, its colour from a colour resource and its size in dp.
     */
    public static void applyIcon(IconicsDrawable drawable, IIcon icon, int colorRes, int sizeDp) {
        drawable.icon(icon).colorRes(colorRes).sizeDp(sizeDp);
    }

    private IconHelper() {
    }
}
