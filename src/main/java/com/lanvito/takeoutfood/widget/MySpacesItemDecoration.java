package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given colour and height below each list row, except below the first and the last
 * rows named by setNoShowDivider.
 */
public class MySpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    private final Paint paint = new Paint();
    private int dividerHeight = 1;
    private int skipFirst;
    private int skipLast;

    public MySpacesItemDecoration(Context context) {
        this.context = context;
        paint.setColor(0xFFEEEEEE);
    }

    /** The line's colour resource and height in pixels. */
    public void setParam(int colorRes, int height) {
        paint.setColor(ContextCompat.getColor(context, colorRes));
        dividerHeight = height;
    }

    /** No line below the first firstCount rows nor the last lastCount rows. */
    public void setNoShowDivider(int firstCount, int lastCount) {
        skipFirst = firstCount;
        skipLast = lastCount;
    }

    private boolean showsLine(RecyclerView parent, View view) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return position >= skipFirst && position < count - skipLast;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.bottom = showsLine(parent, view) ? dividerHeight : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (showsLine(parent, child)) {
                int top = child.getBottom();
                c.drawRect(left, top, right, top + dividerHeight, paint);
            }
        }
    }
}
