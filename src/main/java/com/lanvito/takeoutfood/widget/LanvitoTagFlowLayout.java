package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The app's tag layout: a TagFlowLayout that, with at most one selectable tag, can be told that a
 * tap on the selected tag must not unselect it (setMax1CanCancel(false)).
 */
public class LanvitoTagFlowLayout extends TagFlowLayout {

    private int maxSelectCount = -1;
    private boolean max1CanCancel = true;
    private boolean swallowing;

    public LanvitoTagFlowLayout(Context context) {
        super(context);
    }

    public LanvitoTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LanvitoTagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
        super.setMaxSelectCount(count);
    }

    /** With one selectable tag: true lets a second tap unselect it, false keeps it selected. */
    public void setMax1CanCancel(boolean canCancel) {
        max1CanCancel = canCancel;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View child = childAt((int) ev.getX(), (int) ev.getY());
            swallowing = !max1CanCancel && maxSelectCount == 1 && child != null && child.isSelected();
        }
        return swallowing || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (swallowing) {
            if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                swallowing = false;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private View childAt(int x, int y) {
        Rect rect = new Rect();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            child.getHitRect(rect);
            if (child.getVisibility() == VISIBLE && rect.contains(x, y)) {
                return child;
            }
        }
        return null;
    }
}
