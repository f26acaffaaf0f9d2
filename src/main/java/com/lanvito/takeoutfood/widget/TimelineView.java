package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.lanvito.takeoutfood.bean.LineType;

/**
 * One row's piece of a vertical time line: a marker in the middle, with the line above it (not on
 * the first row) and below it (not on the last row). Row kinds are LineType's.
 */
public class TimelineView extends View {

    private Drawable marker;
    private boolean drawStartLine = true;
    private boolean drawEndLine = true;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /** The LineType of a row at position in a list of size rows. */
    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return LineType.ONLYONE;
        } else if (position == 0) {
            return LineType.BEGIN;
        } else if (position == totalSize - 1) {
            return LineType.END;
        }
        return LineType.NORMAL;
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    /** Hides the line above the first row and below the last one. */
    public void initLine(int viewType) {
        drawStartLine = viewType != LineType.BEGIN && viewType != LineType.ONLYONE;
        drawEndLine = viewType != LineType.END && viewType != LineType.ONLYONE;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(getWidth(), getHeight() / 2);
        if (marker != null && marker.getIntrinsicWidth() > 0) {
            size = Math.min(size, marker.getIntrinsicWidth());
        }
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        if (drawStartLine) {
            canvas.drawLine(cx, 0, cx, cy - size / 2f, linePaint);
        }
        if (drawEndLine) {
            canvas.drawLine(cx, cy + size / 2f, cx, getHeight(), linePaint);
        }
        if (marker != null) {
            marker.setBounds(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
            marker.draw(canvas);
        }
    }
}
