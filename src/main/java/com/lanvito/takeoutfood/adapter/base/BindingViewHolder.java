/*
 * Holder whose row view comes from an ItemViewBinder and which forwards each bind to that binder.
 */
package com.lanvito.takeoutfood.adapter.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder<T> extends RecyclerView.ViewHolder {
    private ItemViewBinder<T> binder;

    public BindingViewHolder(ViewGroup parent, ItemViewBinder<T> binder2) {
        // Inflating first fills the binder's view and context before any bind.
        super(binder2.inflate(parent));
        this.binder = binder2;
    }

    public void bind(T t, int pos) {
        this.binder.bind(t, pos);
    }
}
