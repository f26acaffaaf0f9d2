/*
 * Styles a sort tab title as the indicator selection changes. The selected title turns bold and a
 * deselected one plain, with font_color8 in both cases. When the price tab loses selection, its
 * arrow goes back to pic_arrow and isDown is cleared, so SortTabClickListener starts again from
 * sort 2 on the next price click.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

class SortTitleChangeListener implements CommonPagerTitleView.OnPagerTitleChangeListener {

    final SortTabAdapter controller;
    final TextView titleView;
    final ImageView arrowView;

    SortTitleChangeListener(SortTabAdapter sortTabAdapter, TextView textView, ImageView imageView) {
        this.controller = sortTabAdapter;
        this.titleView = textView;
        this.arrowView = imageView;
    }

    @Override
    public void onDeselected(int index, int total) {
        this.titleView.setTypeface(Typeface.DEFAULT);
        this.titleView.setTextColor(this.controller.fragment.getResources().getColor(R.color.font_color8));
        // index is looked up in the fragment's sortTab titles, so it has to be within that list's
        // range.
        if (this.controller.fragment.sortTab.get(index).equals(this.controller.fragment.getString(R.string.price))) {
            this.arrowView.setImageResource(R.drawable.pic_arrow);
            this.controller.fragment.isDown = false;
        }
    }

    @Override
    public void onEnter(int index, int total, float enterPercent, boolean leftToRight) {
    }

    @Override
    public void onLeave(int index, int total, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onSelected(int index, int total) {
        this.titleView.setTypeface(Typeface.DEFAULT_BOLD);
        this.titleView.setTextColor(this.controller.fragment.getResources().getColor(R.color.font_color8));
    }
}
