package com.lanvito.takeoutfood.widget.linkageRl.contract;

import android.content.Context;
import android.view.View;

import com.lanvito.takeoutfood.widget.linkageRl.adapter.viewholder.LinkagePrimaryViewHolder;

/**
 * How the group list (left) of a MyLinkageRecyclerView looks: its row layout and binding.
 */
public interface ILinkagePrimaryAdapterConfig {

    void setContext(Context context);

    int getLayoutId();

    int getGroupTitleViewId();

    int getRootViewId();

    void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean selected, String title, int position);

    void onItemClick(LinkagePrimaryViewHolder holder, View view, String title);
}
