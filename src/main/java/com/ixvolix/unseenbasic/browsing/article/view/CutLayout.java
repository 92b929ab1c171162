/*
 * Draws the frame's children into an offscreen layer, then erases a triangle along the bottom edge
 * so the content ends in a diagonal cut. The triangle runs from the left edge 48dp above the
 * bottom, down to the bottom-right corner and back along the bottom edge.
 */
package com.ixvolix.unseenbasic.browsing.article.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

public class CutLayout extends FrameLayout {

    public final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Xfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    public final Path cutPath = new Path();

    public CutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The separate layer is needed so the CLEAR mode erases only this view's freshly drawn
        // children, not whatever was already drawn beneath it on the canvas.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        super.dispatchDraw(canvas);

        clearPaint.setXfermode(clearMode);

        cutPath.reset();
        // The 48dp offset is converted to pixels; at density 2 on a 400px-high view it is 96px, so
        // the cut starts at y=304.
        cutPath.moveTo(0, (getHeight() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics())));
        cutPath.lineTo(getWidth(), getHeight());
        cutPath.lineTo(0, getHeight());
        cutPath.close();

        canvas.drawPath(cutPath, clearPaint);

        canvas.restoreToCount(saveCount);
        // The mode is removed after drawing so the shared paint does not keep CLEAR between
        // frames.
        clearPaint.setXfermode(null);

    }
}
