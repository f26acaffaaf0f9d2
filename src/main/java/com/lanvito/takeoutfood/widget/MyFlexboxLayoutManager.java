/*
 * A FlexboxLayoutManager subclass whose constructors pass straight through; its only change is how
 * it converts layout params that come from elsewhere.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * 重写 generateLayoutParams，把传入的 LayoutParams 转换为 FlexboxLayoutManager.LayoutParams
 */

public class MyFlexboxLayoutManager extends FlexboxLayoutManager {
    public MyFlexboxLayoutManager(Context context) {
        super(context);
    }

    public MyFlexboxLayoutManager(Context context, int flexDirection) {
        super(context, flexDirection);
    }

    public MyFlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
        super(context, flexDirection, flexWrap);
    }

    /**
     * The RecyclerView check must come first, because RecyclerView.LayoutParams is itself a
     * MarginLayoutParams. Each branch uses the most specific copy constructor, so margins are kept
     * where present; plain ViewGroup params carry only width and height.
     */
    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof RecyclerView.LayoutParams) {
            return new LayoutParams((RecyclerView.LayoutParams) lp);
        } else if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        } else {
            return new LayoutParams(lp);
        }
    }

}
