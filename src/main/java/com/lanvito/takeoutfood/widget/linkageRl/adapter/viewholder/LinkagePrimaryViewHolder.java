package com.lanvito.takeoutfood.widget.linkageRl.adapter.viewholder;

import android.view.View;

/**
 * A row of the group list (left): mGroupTitle shows the group's title, mLayout is the row's
 * clickable root.
 */
public class LinkagePrimaryViewHolder extends BaseLinkageViewHolder {

    public View mGroupTitle;
    public View mLayout;

    public LinkagePrimaryViewHolder(View itemView, int groupTitleViewId, int rootViewId) {
        super(itemView);
        mGroupTitle = itemView.findViewById(groupTitleViewId);
        View root = itemView.findViewById(rootViewId);
        mLayout = root != null ? root : itemView;
    }
}
