package b.j.b;

import android.content.Context;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

/** Minified com.mikepenz.iconics.IconicsDrawable. */
public class a extends IconicsDrawable {

    public a(Context context) {
        super(context);
    }

    public a f(IIcon icon) { icon(icon); return this; }
    public a c(int colorRes) { colorRes(colorRes); return this; }
    public a b(int color) { color(color); return this; }
    public a k(int sizeDp) { sizeDp(sizeDp); return this; }
}
