/*
 * Supplies the tab strip for OnlineFragment's product categories. It creates one coloured title
 * view per entry in tabs and one line indicator under the selected title. Each title gets a
 * TabClickListener that selects the matching pager page.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.content.Context;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.ProductCateResp;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

class TabTitleAdapter extends CommonNavigatorAdapter {
    final OnlineFragment fragment;
    final List tabs;

    TabTitleAdapter(OnlineFragment fragment, List tabs) {
        this.fragment = fragment;
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        // The tab count is the size of the list given to the constructor. The list is read on each
        // call, not copied.
        return tabs.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(1);
        indicator.setLineHeight(5.0F);
        indicator.setColors(new int[]{fragment.getResources().getColor(R.color.tab_indicator)});
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setNormalColor(fragment.getResources().getColor(R.color.tab_title_normal));
        titleView.setSelectedColor(fragment.getResources().getColor(R.color.tab_indicator));
        // Every element of tabs must be a ProductCateResp.DataBean; any other element type throws
        // ClassCastException here.
        titleView.setText(((ProductCateResp.DataBean) tabs.get(index)).name);
        titleView.setTextSize(16.0F);
        titleView.getPaint().setFakeBoldText(true);
        // The listener stores this index, so a tap at position 2 selects pager page 2.
        titleView.setOnClickListener(new TabClickListener(this, index));
        return titleView;
    }
}
