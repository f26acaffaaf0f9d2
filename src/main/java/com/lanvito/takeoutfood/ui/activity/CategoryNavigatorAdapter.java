/*
 * Supplies a MagicIndicator common navigator with one tab per product category. The tab count
 * comes from the category list, and each title shows a category name whose colour changes between
 * two palette entries as it is selected. A single line indicator underlines the current tab, and
 * clicks are passed to TabClickListener together with the tab's position.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Context;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.ProductCateResp;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

class CategoryNavigatorAdapter extends CommonNavigatorAdapter {
    final OnlineHomeActivity activity;
    /**
     * Holds ProductCateResp.DataBean items and is the caller's list itself, not a copy; getCount
     * and getTitleView read it directly, so it must not be null.
     */
    final List categories;

    CategoryNavigatorAdapter(OnlineHomeActivity owner, List<ProductCateResp.DataBean> datas) {
        super();
        this.activity=owner;
        this.categories = datas;
    }

    @Override
    public int getCount() {
        return this.categories.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(1);
        indicator.setLineHeight(5.0f);
        // The indicator and the selected title both use R.color.color_ff, so the underline matches
        // the active tab's text.
        indicator.setColors(new int[]{activity.getResources().getColor(R.color.color_ff)});
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int i) {
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setNormalColor(activity.getResources().getColor(R.color.color_33));
        colorTransitionPagerTitleView.setSelectedColor(activity.getResources().getColor(R.color.color_ff));
        // The cast relies on the constructor's element type, and i runs from 0 to getCount() - 1.
        colorTransitionPagerTitleView.setText(((ProductCateResp.DataBean) this.categories.get(i)).name);
        colorTransitionPagerTitleView.setTextSize(16.0f);
        colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
        // Each title gets its own listener that carries its position, so a click can select the
        // matching category.
        colorTransitionPagerTitleView.setOnClickListener(new TabClickListener(this,i));
        return colorTransitionPagerTitleView;
    }
}
