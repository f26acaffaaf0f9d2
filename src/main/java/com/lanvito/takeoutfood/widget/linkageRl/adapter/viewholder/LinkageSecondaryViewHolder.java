package com.lanvito.takeoutfood.widget.linkageRl.adapter.viewholder;

import android.view.View;

/**
 * An item row of the item list (right) of a MyLinkageRecyclerView.
 */
public class LinkageSecondaryViewHolder extends BaseLinkageViewHolder {

    public LinkageSecondaryViewHolder(View itemView) {
        super(itemView);
    }
}
