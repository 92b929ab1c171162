package d.i.c.b;

import android.content.Context;

import androidx.core.content.pm.ShortcutManagerCompat;

/** androidx.core.content.pm.ShortcutManagerCompat. */
public final class a {
    public static boolean a(Context context) {
        return ShortcutManagerCompat.isRequestPinShortcutSupported(context);
    }
}
