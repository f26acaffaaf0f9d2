/*
 * Image span that vertically centres its drawable in the text line. getSize reshapes the line's
 * font metrics around the drawable's height, and draw then places the drawable midway between the
 * line's top and bottom. Both read the drawable's bounds, so those must already be set.
 */
package com.lanvito.takeoutfood.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable bitmap) {
        super(bitmap);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        // image to draw
        Drawable drawable = getDrawable();
        // vertically center the drawable within the line
        int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;
        // Example: top 0, bottom 60 and a drawable 30 high give transY (60-0-30)/2+0 = 15; save
        // and restore keep this translation from affecting later drawing on the canvas.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();

    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // size the line around the drawable, shifted up by a quarter of the font height
            int fontHeight = fmPaint.bottom - fmPaint.top;
            // Example: font height 40 and drawable height 30 give half 15 and off 10, so ascent
            // and top become -25 and descent and bottom 5, putting most of the line above the
            // baseline.
            int drHeight = rect.bottom - rect.top;
            int halfDrHeight = drHeight / 2;
            int off = fontHeight / 4;
            int top = -halfDrHeight - off;
            int bottom = halfDrHeight - off;
            fm.ascent = top;
            fm.top = top;
            fm.descent = bottom;
            fm.bottom = bottom;
        }
        // The width reported to layout is the drawable's right bound, which equals its width only
        // when the left bound is 0.
        return rect.right;
    }

}
