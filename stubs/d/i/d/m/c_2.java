package d.i.d.m;

import android.content.res.Resources;
import android.graphics.Bitmap;

/** RoundedBitmapDrawableFactory.DefaultRoundedBitmapDrawable. */
public class c_2 extends b_2 {
    public c_2(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}
