/*
 * Draws a navigation item's title directly on the canvas. setItem stores the BottomItem and uses
 * its title as the content description. onDraw paints that title at the centre with textPaint.
 * Neither setter invalidates the view.
 */
package bottomnav.shifting;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

import java.lang.ref.SoftReference;

/**
 * A shifting item: draws its title centred, in the typeface it is given.
 */
public class ShiftingItemView extends ItemView {
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public BottomItem item;

    public ShiftingItemView(BottomNavigation parent, boolean expanded, BottomItems.ItemList items) {
        super(parent.getContext());
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The size is 14 scaled pixels, so the text follows the user's font-size setting.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setItem(BottomItem item) {
        this.item = item;
        setContentDescription(item.title);
    }

    public void setTypeface(SoftReference<Typeface> typeface) {
        // The typeface changes only while the soft reference still holds a typeface.
        if (typeface != null && typeface.get() != null) {
            textPaint.setTypeface(typeface.get());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (item != null) {
            // CENTER alignment centres the text horizontally, but y is the baseline, so the text
            // sits a little above the middle.
            canvas.drawText(item.title, getWidth() / 2f, getHeight() / 2f, textPaint);
        }
    }
}
