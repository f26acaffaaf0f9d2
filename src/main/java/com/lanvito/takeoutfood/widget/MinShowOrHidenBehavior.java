/*
 * Limits how far an AppBarLayout can scroll up inside a CoordinatorLayout. Each layout pass
 * recomputes maxScrollH from the bar's total scroll range and the parent's height. Every offset
 * passed to setTopAndBottomOffset is then clamped against that limit. The other overrides pass
 * straight through to AppBarLayout.Behavior.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.utils.DensityUtils2;

public class MinShowOrHidenBehavior extends AppBarLayout.Behavior {
    /**
     * Largest upward scroll in pixels; it stays 0 until the first layout pass runs
     * calculateMaxScrollH.
     */
    private int maxScrollH=0;
    private LinearLayout viewPager;
    public MinShowOrHidenBehavior() {
    }

    public MinShowOrHidenBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 计算AppBarLayout可滑动的范围
     */
    private void calculateMaxScrollH(CoordinatorLayout parent, AppBarLayout abl) {
        viewPager = (LinearLayout) abl.findViewById(R.id.lay_home_type);
        //CoordinatorLayout父布局高度
        int parentHeight = parent.getMeasuredHeight();
        //最大可滑动距离 = AppBarLayout总滑动范围 - (父布局高度 - 170dp)，最小为0
        maxScrollH = abl.getTotalScrollRange() - (parentHeight - DensityUtils2.dp2px( 170));
        if (maxScrollH < 0) {
            maxScrollH = 0;
        }
    }

    @Override
    public boolean setTopAndBottomOffset(int offset) {
        // Any offset whose magnitude reaches maxScrollH becomes -maxScrollH, so the bar moves up
        // by at most that much. When maxScrollH is 0, every offset becomes 0 and the bar stays
        // put.
        if (this.maxScrollH <= Math.abs(offset) ) {
            offset = -this.maxScrollH;
        }
        return super.setTopAndBottomOffset(offset);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        //在布局子View时预先计算可滑动的范围
        calculateMaxScrollH(parent, abl);
        // The limit is recomputed on every layout, so later offsets are clamped using the current
        // parent height.
        return super.onLayoutChild(parent, abl, layoutDirection);
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, AppBarLayout child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {

        return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {

        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);

    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {

        return super.onTouchEvent(parent, child, ev);
    }
}
