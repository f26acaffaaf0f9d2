/*
 * A RecyclerView that, when maxHeight is positive, ignores the parent's height spec and measures
 * AT_MOST maxHeight; otherwise it passes the spec through unchanged.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;

public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * Read from mhr_maxHeight and 0 by default, including with the one-argument constructor.
     * getLayoutDimension also accepts match_parent and wrap_content, whose negative values count
     * as no limit.
     */
    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);

        maxHeight = typedArray.getLayoutDimension(R.styleable.MaxHeightRecyclerView_mhr_maxHeight, maxHeight);

        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // With maxHeight 600 under an EXACTLY 900 parent, the view is still measured AT_MOST 600.
        int newHeightSpec = maxHeight > 0
                ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                : heightSpec;
        super.onMeasure(widthSpec, newHeightSpec);
    }

    /**
     * Requests a new layout so the new limit applies right away; a value of 0 or less removes the
     * limit.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }
}
