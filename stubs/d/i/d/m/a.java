package d.i.d.m;

import android.content.res.Resources;
import android.graphics.Bitmap;

/** androidx.core.graphics.drawable.RoundedBitmapDrawable21. */
public class a extends b_2 {
    public a(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}
