package d.i.b;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/** A class R8 merged static helpers into; w0 is androidx.core.graphics.drawable.DrawableCompat.setTint. */
public final class d_2 {
    public static void w0(Drawable drawable, int tint) {
        DrawableCompat.setTint(drawable, tint);
    }
}
