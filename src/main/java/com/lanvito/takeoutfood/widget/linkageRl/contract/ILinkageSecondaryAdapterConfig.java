package com.lanvito.takeoutfood.widget.linkageRl.contract;

import android.content.Context;

import com.lanvito.takeoutfood.widget.linkageRl.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.lanvito.takeoutfood.widget.linkageRl.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.lanvito.takeoutfood.widget.linkageRl.adapter.viewholder.LinkageSecondaryViewHolder;
import com.lanvito.takeoutfood.widget.linkageRl.bean.BaseGroupedItem;

/**
 * How the item list (right) of a MyLinkageRecyclerView looks: the item layouts for list and grid
 * mode, the group header and footer layouts, and their binding. A layout id of 0 means none.
 */
public interface ILinkageSecondaryAdapterConfig<T extends BaseGroupedItem.ItemInfo> {

    void setContext(Context context);

    int getGridLayoutId();

    int getLinearLayoutId();

    int getHeaderLayoutId();

    int getFooterLayoutId();

    int getHeaderTextViewId();

    int getSpanCountOfGridMode();

    void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<T> item);

    void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<T> item);

    void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<T> item);
}
