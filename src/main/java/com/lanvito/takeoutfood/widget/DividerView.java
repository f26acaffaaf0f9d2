/*
 * Draws one dashed grey line through the centre of the view, vertical when the view is taller than
 * it is wide and horizontal otherwise.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dashed line along the longer side of the view (the order time line's connector).
 */
public class DividerView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setColor(0xFFCCCCCC);
        paint.setStyle(Paint.Style.STROKE);
        // A stroke of 1 dp, but never thinner than 1 px.
        paint.setStrokeWidth(Math.max(1f, density));
        // Dashes of 3 dp with 3 dp gaps, starting with no phase offset; at density 2 this is 6 px
        // on and 6 px off.
        paint.setPathEffect(new DashPathEffect(new float[]{3 * density, 3 * density}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A square view, even one of 0 by 0, takes the horizontal branch.
        if (getHeight() > getWidth()) {
            float x = getWidth() / 2f;
            canvas.drawLine(x, 0, x, getHeight(), paint);
        } else {
            float y = getHeight() / 2f;
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
    }
}
