package com.lanvito.takeoutfood.widget.stickyheader;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * How one kind of list item shows as the sticky header: the view made once for the header
 * container, and how an item of that kind is bound to it.
 */
public abstract class BaseStickyHeaderModel<T> {

    private T data;

    public abstract void onBindView(View stickyHeaderView, T model);

    public abstract View getStickyView(Context context, RecyclerView recyclerView,
                                       StickyHeaderOnScrollListener stickyHeaderOnScrollListener);

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
