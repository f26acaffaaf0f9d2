/*
 * Binds Category data to the sticky header. It creates a CategoryStickView for the food list, and
 * onBindView casts the header view back to that type, so the view passed there must come from this
 * model.
 */
package com.lanvito.takeoutfood.widget.stickyheader;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.bean.Category;

public class CategoryStickyHeaderModel extends BaseStickyHeaderModel<Category> {

    @Override
    public void onBindView(View stickyHeaderView, Category model) {
        ((CategoryStickView) stickyHeaderView).setData(model);
    }

    @Override
    public View getStickyView(Context context, RecyclerView recyclerView, StickyHeaderOnScrollListener stickyHeaderOnScrollListener) {
        return new CategoryStickView(context, recyclerView, stickyHeaderOnScrollListener);
    }
}
