package com.lanvito.takeoutfood.adapter.expandRecyclerviewadapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter that supplies the header views drawn by {@link ExpandItemDecoration}.
 */
public interface ExpandableAdapter<VH extends RecyclerView.ViewHolder> {
    /**
     * ExpandItemDecoration.onDrawOver draws nothing when this returns zero or less.
     */
    int getItemCount();

    long getItemId2(int position);

    VH createViewHolder(ViewGroup parent);

    void bindHeaderViewHolder(VH holder, int position);
}
