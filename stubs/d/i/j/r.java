package d.i.j;

import android.view.View;

import androidx.core.view.ViewCompat;

/** androidx.core.view.ViewCompat. */
public final class r {
    public static void J(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }
}
