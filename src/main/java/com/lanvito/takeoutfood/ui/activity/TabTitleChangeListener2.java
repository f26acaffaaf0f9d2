/*
 * Recolours one pager tab title in GoodsTitleAdapter as the selection changes: onSelected and
 * onDeselected each set the TextView colour from a color resource.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.widget.TextView;

import com.lanvito.takeoutfood.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

class TabTitleChangeListener2 implements CommonPagerTitleView.OnPagerTitleChangeListener {
    final GoodsTitleAdapter host;
    final TextView view;

    TabTitleChangeListener2(GoodsTitleAdapter host, TextView view) {
        this.host = host;
        this.view = view;
    }

    @Override
    public void onSelected(int i, int i1) {
        view.setTextColor(host.activity.getResources().getColor(R.color.tab_title_unselected));
    }

    @Override
    public void onDeselected(int i, int i1) {
        view.setTextColor(host.activity.getResources().getColor(R.color.tab_title_selected));
    }

    /**
     * Scroll progress between tabs is ignored, so the colour changes only through the select and
     * deselect callbacks.
     */
    @Override
    public void onLeave(int i, int i1, float v, boolean b) {
    }

    @Override
    public void onEnter(int i, int i1, float v, boolean b) {

    }
}
