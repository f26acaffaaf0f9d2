/*
 * Click handler for one sort tab on the goods list. It sets the activity's sort code from the tab:
 * the price tab switches between codes 2 and 3 with a matching arrow icon, the special tab uses 4,
 * and any other tab uses its index plus one. It then goes back to page 0, reloads the goods and
 * moves the indicator.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.ImageView;

import com.lanvito.takeoutfood.R;

class SortTabClickListener implements View.OnClickListener {

    final GoodSortNavigatorAdapter owner;
    final int index;
    final ImageView icon;

     SortTabClickListener(GoodSortNavigatorAdapter owner, int index, ImageView icon) {
        this.owner = owner;
        this.index = index;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        // Tabs are matched by their title text against string resources, so the titles in sortTab
        // must be equal to those strings.
        if (owner.activity.sortTab.get(index).equals(owner.activity.getString(R.string.main_sort_price_sort))) {
            // The first click after the tab was deselected (isDown false) gives sort 2 and the up
            // icon; the next click gives 3 and the down icon.
            if (owner.activity.isDown) {
                owner.activity.isDown = false;
                owner.activity.sort = 3;
                icon.setImageResource(R.drawable.ic_rank_by_price_down);
            } else {
                owner.activity.sort = 2;
                owner.activity.isDown = true;
                icon.setImageResource(R.drawable.ic_rank_by_price_up);
            }
        } else if (owner.activity.sortTab.get(index).equals(owner.activity.getString(R.string.to_website_special))) {
            owner.activity.sort = 4;
        } else {
            owner.activity.sort = index + 1;
        }
        owner.activity.currentPage = 0;
        owner.activity.loadGoods(false);
        owner.activity.fragmentContainerHelper.handlePageSelected(index);
    }
}
