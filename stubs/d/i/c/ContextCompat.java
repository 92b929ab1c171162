package d.i.c;

import android.content.Context;

/** androidx.core.content.ContextCompat (the same class as d.i.c.a, under its real simple name). */
public final class ContextCompat {
    public static int b(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
