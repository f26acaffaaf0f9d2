/*
 * Styles one sort tab title as the indicator selects and deselects it. A selected title turns bold
 * and a deselected one goes back to the normal face, both in the same color. Deselecting the price
 * tab also resets its icon and clears the activity's isDown flag, so the next click on that tab
 * starts again at sort code 2.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

class SortTitleChangeListener implements CommonPagerTitleView.OnPagerTitleChangeListener {

    final GoodSortNavigatorAdapter owner;
    final TextView title;
    final ImageView icon;

    SortTitleChangeListener(GoodSortNavigatorAdapter owner, TextView title, ImageView icon) {
        this.owner = owner;
        this.title = title;
        this.icon = icon;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(owner.activity.getResources().getColor(R.color.font_color_444444));

    }

    @Override
    public void onDeselected(int index, int totalCount) {
        title.setTypeface(Typeface.DEFAULT);
        title.setTextColor(owner.activity.getResources().getColor(R.color.font_color_444444));
        if (owner.activity.sortTab.get(index).equals(owner.activity.getString(R.string.main_sort_price_sort))) {
            icon.setImageResource(R.drawable.ic_rank_by_price_orange);
            owner.activity.isDown = false;
        }
    }

    /**
     * Scroll progress is ignored; only selection changes restyle the title.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean
            leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
