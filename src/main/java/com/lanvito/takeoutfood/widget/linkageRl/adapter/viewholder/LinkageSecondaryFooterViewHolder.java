package com.lanvito.takeoutfood.widget.linkageRl.adapter.viewholder;

import android.view.View;

/**
 * A group footer row of the item list (right) of a MyLinkageRecyclerView.
 */
public class LinkageSecondaryFooterViewHolder extends BaseLinkageViewHolder {

    public LinkageSecondaryFooterViewHolder(View itemView) {
        super(itemView);
    }
}
