/*
 * RecyclerView holder for favourite rows that keeps its MyFavouriteAdapter so row handlers can
 * reach it.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class MyFavouriteViewHolder extends RecyclerView.ViewHolder {
    final MyFavouriteAdapter adapter;

    MyFavouriteViewHolder(MyFavouriteAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
