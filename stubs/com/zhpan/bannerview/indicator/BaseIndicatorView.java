/* Replacement for BannerViewPager (com.zhpan.bannerview): only the members this app calls. */
package com.zhpan.bannerview.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A view that keeps the page count and current page. */
public abstract class BaseIndicatorView extends View implements IIndicator {
    protected int pageSize;
    protected int currentPosition;
    protected float slideProgress;
    protected int normalColor = 0xFFD3D3D3;
    protected int checkedColor = 0xFF6C6D72;
    protected int sliderGap;

    public BaseIndicatorView(Context context) {
        super(context);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        slideProgress = 0;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPosition = position;
        slideProgress = positionOffset;
        invalidate();
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    public void setSliderGap(int sliderGap) {
        this.sliderGap = sliderGap;
        requestLayout();
    }
}
