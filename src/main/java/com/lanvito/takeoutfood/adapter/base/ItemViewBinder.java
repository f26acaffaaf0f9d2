package com.lanvito.takeoutfood.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lanvito.takeoutfood.utils.ToastUtils;

/**
 * Builds and fills one row view. context and view stay null until inflate runs.
 */
public abstract class ItemViewBinder<T> {
    public Context context;
    public View view;
    public View itemView;

    protected abstract int getLayoutId();

    /**
     * Fills the row with item t at position i. The rows override it, or one of the names below
     * that some rows use for it (bindData, bindView, bindItem); each hands on to the next.
     */
    public void bind(T t, int i) {
        bindData(t, i);
    }

    public void bindData(T t, int i) {
        bindView(t, i);
    }

    public void bindView(T t, int i) {
        bindItem(t, i);
    }

    public void bindItem(T t, int i) {
    }

    protected View inflate(ViewGroup parent) {
        // attachToRoot is false so RecyclerView can add the view itself.
        this.view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        this.itemView = this.view;
        // Binding runs after inflation so the annotated fields point into this view.
        ButterKnife.bind(this, this.view);
        this.context = parent.getContext();
        return this.view;
    }

    protected void showToast(String text) {
        ToastUtils.show(text);
    }
}
