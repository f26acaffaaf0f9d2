/*
 * A LinearLayout whose height is capped by a limit fixed at construction. The limit is
 * mhv_maxHeight when it is positive, but no more than mhv_maxRatio (default 0.6) of the screen
 * height. With no height given, it is just that fraction of the screen. onMeasure applies the
 * limit to the height spec from the parent.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.lanvito.takeoutfood.R;

public class MaxHeightLinearView extends LinearLayout {

    /**
     * A value of 0 means no fixed height, so init falls back to the ratio of the screen.
     */
    private static final float DEFAULT_MAX_HEIGHT = 0.0F;

    private static final float DEFAULT_MAX_RATIO = 0.6F;

    private float mMaxHeight = DEFAULT_MAX_HEIGHT;

    private float mMaxRatio = DEFAULT_MAX_RATIO;

    public MaxHeightLinearView(Context context) {
        super(context);
        init();
    }

    public MaxHeightLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        init();
    }

    public MaxHeightLinearView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
        init();
    }

    private int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    /**
     * Runs after initAttrs. On a 2000 px screen with ratio 0.6 the limit is 1200, so a 1500 px
     * attribute is cut to 1200 while an 800 px one stays 800.
     */
    private void init() {
        if (mMaxHeight <= 0.0) {
            mMaxHeight = mMaxRatio * getScreenHeight(getContext());
        } else {
            mMaxHeight = Math.min(mMaxHeight, mMaxRatio * getScreenHeight(getContext()));
        }

    }

    /**
     * Visits only the attributes actually set, so any unset one keeps its default.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView);
        int indexCount = typedArray.getIndexCount();

        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            if (index == R.styleable.MaxHeightView_mhv_maxRatio) {
                mMaxRatio = typedArray.getFloat(index, DEFAULT_MAX_RATIO);
            } else if (index == R.styleable.MaxHeightView_mhv_maxHeight) {
                mMaxHeight = typedArray.getDimension(index, DEFAULT_MAX_HEIGHT);
            }
        }
        typedArray.recycle();
    }


    /**
     * Clamps the height size to the cap in every mode and keeps the parent's mode, except that
     * an unspecified height becomes AT_MOST the cap. For example,
     * AT_MOST 1500 with a cap of 1200 becomes AT_MOST 1200.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeY = MeasureSpec.getMode(heightMeasureSpec);
        int sizeY = MeasureSpec.getSize(heightMeasureSpec);
        if (modeY == MeasureSpec.EXACTLY && sizeY > mMaxHeight) {
            // The cast truncates the float limit, so 1199.6 becomes 1199.
            sizeY = (int) mMaxHeight;
        }

        if (modeY == MeasureSpec.UNSPECIFIED) {
            sizeY = (int) mMaxHeight;
            modeY = MeasureSpec.AT_MOST;
        }

        if (modeY == MeasureSpec.AT_MOST && sizeY > mMaxHeight) {
            sizeY = (int) mMaxHeight;
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(sizeY, modeY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
