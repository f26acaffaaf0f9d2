package com.lanvito.takeoutfood.widget.linkageRl.adapter.viewholder;

import android.view.View;

/**
 * A group header row of the item list (right) of a MyLinkageRecyclerView.
 */
public class LinkageSecondaryHeaderViewHolder extends BaseLinkageViewHolder {

    public LinkageSecondaryHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
