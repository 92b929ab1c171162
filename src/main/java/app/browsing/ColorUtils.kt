package app.browsing

import android.graphics.Color

/**
 * Colours derived from a site's theme colour for the toolbar, refresh spinner and status bar.
 */
object ColorUtils {
    // White on dark colours, black on light ones.
    @JvmStatic
    fun foregroundColor(color: Int): Int =
            if (androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5) Color.BLACK else Color.WHITE

    // A lighter or darker shade that still shows against the colour.
    @JvmStatic
    fun secondaryColor(color: Int): Int =
            if (androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5) shade(color, 0.7f) else shade(color, 1.4f)

    @JvmStatic
    fun statusBarColor(color: Int): Int = shade(color, 0.8f)

    private fun shade(color: Int, factor: Float): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[2] = Math.min(1f, hsv[2] * factor)
        return Color.HSVToColor(Color.alpha(color), hsv)
    }
}
