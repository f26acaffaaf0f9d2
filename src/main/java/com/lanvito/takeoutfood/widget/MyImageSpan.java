/*
 * An ImageSpan that vertically centers its drawable on the text line, both when it reports its
 * size and when it draws.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class MyImageSpan extends ImageSpan {

    /**
     * 返回图片宽度，并调整字体度量使图片与文字垂直居中
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        try {
            Drawable d = getDrawable();
            Rect rect = d.getBounds();

            if (fm != null) {
                Paint.FontMetricsInt paintFontMetricsInt = paint.getFontMetricsInt();

                // 文字高度 BOTTOM - TOP
                int fontHeight = paintFontMetricsInt.bottom - paintFontMetricsInt.top;
                int drHeight = rect.bottom - rect.top;

                // Example: a drawable 60 px high and a font 40 px high give top 30 - 10 = 20 and
                // bottom 30 + 10 = 40. The line then reserves 40 px above the baseline and 20
                // below, 60 in all, replacing the text's own metrics.
                int top = (drHeight / 2) - (fontHeight / 4);
                int bottom = (drHeight / 2) + (fontHeight / 4);
                fm.ascent = -bottom;
                fm.top = fm.ascent;
                fm.bottom = top;
                fm.descent = fm.bottom;
            }
            // Width is the drawable's right bound. If anything above throws, the span reports a
            // width of 20 px.
            return rect.right;
        }catch(Exception e) {
            return 20;
        }
    }


    @Override

    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Exceptions are caught and ignored, so a failure simply leaves this span undrawn.
        try {
            Drawable b = getDrawable();
            // Example: line top 100, bottom 180 and drawable height 60 give transY = (80 - 60) / 2
            // + 100 = 110. restore undoes the translation afterwards.
            canvas.save();
            // 设置图片的向下移动的距离  取决于图片在text中的对齐方式
            int transY = 0;
            // 获得将要显示的图片的高度
            int bHeight = b.getBounds().bottom;
            // 获取行的高度
            int lHeight = bottom - top;
            // 在行内垂直居中
            transY = ((lHeight - bHeight) / 2) + top;
            // 绘制改变后的图片
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();

        }catch(Exception e) {

        }
    }
    // 构造，Bitmap对象
    public MyImageSpan(Context context, Bitmap b) {
        super(context, b);
    }


    public MyImageSpan(Context context, Bitmap b, int verticalAlignment){
        super( context, b, verticalAlignment );


    }

    public MyImageSpan(Drawable d) {
        super(d);
    }
}
