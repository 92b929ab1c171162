package d.i.d.m;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

/**
 * androidx.core.graphics.drawable.RoundedBitmapDrawable (its constructor is package-private there):
 * hands on to the real drawable RoundedBitmapDrawableFactory builds. g = mCornerRadius, d_5 = mPaint,
 * e = mBitmapShader.
 */
public abstract class b_2 extends Drawable {
    public final RoundedBitmapDrawable real;
    public float g;
    public final Paint d_5;
    public final BitmapShader e;

    protected b_2(Resources resources, Bitmap bitmap) {
        real = RoundedBitmapDrawableFactory.create(resources, bitmap);
        d_5 = real.getPaint();
        e = bitmap == null ? null : new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    }

    @Override
    public void draw(Canvas canvas) {
        real.setCornerRadius(g);
        real.setBounds(getBounds());
        real.draw(canvas);
    }

    @Override public int getIntrinsicWidth() { return real.getIntrinsicWidth(); }
    @Override public int getIntrinsicHeight() { return real.getIntrinsicHeight(); }
    @Override public void setAlpha(int alpha) { real.setAlpha(alpha); }
    @Override public void setColorFilter(ColorFilter colorFilter) { real.setColorFilter(colorFilter); }
    @Override public int getOpacity() { return real.getOpacity(); }
}
