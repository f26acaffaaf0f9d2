/*
 * Draws one drawable per banner page in a row: the current page gets the checked drawable and
 * size, every other page the normal ones, each vertically centred. pageSize and currentPosition
 * come from the BaseIndicatorView base class. Each setter stores its values and requests a new
 * layout, so the measured width follows the latest drawables, sizes and gap.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.zhpan.bannerview.indicator.BaseIndicatorView;

/**
 * Banner page indicator drawn with two drawables: the checked one at the current page, the
 * normal one at every other page, side by side with a gap between them.
 */
public class DrawableIndicator extends BaseIndicatorView {
    private Drawable normalDrawable;
    private Drawable checkedDrawable;
    private int indicatorGap;
    private int normalWidth;
    private int normalHeight;
    private int checkedWidth;
    private int checkedHeight;

    public DrawableIndicator(Context context) {
        super(context);
    }

    public DrawableIndicator setIndicatorGap(int gap) {
        this.indicatorGap = gap;
        requestLayout();
        return this;
    }

    public DrawableIndicator setIndicatorDrawable(int normalRes, int checkedRes) {
        this.normalDrawable = ContextCompat.getDrawable(getContext(), normalRes);
        this.checkedDrawable = ContextCompat.getDrawable(getContext(), checkedRes);
        requestLayout();
        return this;
    }

    public DrawableIndicator setIndicatorSize(int normalWidth, int normalHeight, int checkedWidth, int checkedHeight) {
        this.normalWidth = normalWidth;
        this.normalHeight = normalHeight;
        this.checkedWidth = checkedWidth;
        this.checkedHeight = checkedHeight;
        requestLayout();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (pageSize <= 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        // One checked slot plus pageSize - 1 normal slots, with a gap between neighbouring slots:
        // 4 pages, normal width 8, gap 6 and checked width 20 give 3 * 14 + 20 = 62 px, and no gap
        // is counted after the last slot.
        int width = (pageSize - 1) * (normalWidth + indicatorGap) + checkedWidth;
        // The height fits the taller of the two drawable kinds.
        setMeasuredDimension(width, Math.max(normalHeight, checkedHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = 0;
        int height = getMeasuredHeight();
        for (int i = 0; i < pageSize; i++) {
            boolean checked = i == currentPosition;
            Drawable drawable = checked ? checkedDrawable : normalDrawable;
            int w = checked ? checkedWidth : normalWidth;
            int h = checked ? checkedHeight : normalHeight;
            if (drawable != null) {
                // Centres each drawable vertically: a normal drawable 6 px high in a 12 px row
                // gets top 3.
                int top = (height - h) / 2;
                drawable.setBounds(left, top, left + w, top + h);
                drawable.draw(canvas);
            }
            // The position advances even when the drawable is missing, so an unset drawable leaves
            // an empty slot instead of shifting the others.
            left += w + indicatorGap;
        }
    }
}
