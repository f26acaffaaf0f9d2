/*
 * Puts header views before the wrapped adapter's items, shifting every inner position by the
 * header count: adapter position p is inner position p minus headers.size(). Header i has view
 * type TYPE_HEADER + i, which onCreateViewHolder turns back into the index.
 */
package com.lanvito.takeoutfood.adapter.wrapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows header views above a list adapter's items (the counterpart of FooterWrapperAdapter).
 */
public class HeaderWrapper<T> extends ExtraViewsAdapter {

    private static final int TYPE_HEADER = 200000;

    private final List<View> headers = new ArrayList<>();

    public HeaderWrapper(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        super(adapter);
    }

    @Override
    int itemsStart() {
        // Inner item changes are reported this many positions further down.
        return headers.size();
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public int getHeadersCount() {
        return headers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            // E.g. with 2 headers, positions 0 and 1 are types 200000 and 200001, and position 2
            // is inner item 0.
            return TYPE_HEADER + position;
        }
        return inner.getItemViewType(position - headers.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int index = viewType - TYPE_HEADER;
        if (index >= 0 && index < headers.size()) {
            return holderOf(headers.get(index));
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header holders are not bound.
        if (position >= headers.size()) {
            inner.onBindViewHolder(holder, position - headers.size());
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + inner.getItemCount();
    }
}
