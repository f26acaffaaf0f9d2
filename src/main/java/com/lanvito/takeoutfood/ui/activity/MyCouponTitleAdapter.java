/*
 * Builds the tab titles and the line indicator for the coupon screen's navigator from
 * MyCouponActivity.mDataList. Each title fades between the two resource colours as it becomes
 * selected. A click on a title passes its index to ViewPagerTabClickListener.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Context;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.utils.LocaleUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

class MyCouponTitleAdapter extends CommonNavigatorAdapter {
    final MyCouponActivity activity;

    MyCouponTitleAdapter(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero tabs, so no titles are requested.
        return activity.mDataList == null ? 0 : activity.mDataList.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Edge-matching line with height 4 and a 25dp X offset, converted to pixels for the
        // current screen.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
        indicator.setLineHeight(4.0F);
        indicator.setXOffset(UIUtil.dip2px(context, 25));
        indicator.setColors(activity.getResources().getColor(R.color.cl_E90044));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        // The index comes from the navigator and stays within 0 to getCount minus 1.
        titleView.setText(activity.mDataList.get(index));
        // Chinese titles stay on one line at size 16; other languages use size 12 and may wrap,
        // which leaves room for longer translated titles.
        if (LocaleUtils.isChineseLanguage()) {
            titleView.setSingleLine(true);
            titleView.setTextSize(16);
        } else {
            titleView.setSingleLine(false);
            titleView.setTextSize(12);
        }
        titleView.setNormalColor(activity.getResources().getColor(R.color.cl_50B0AA));
        titleView.setSelectedColor(activity.getResources().getColor(R.color.cl_E90044));
        // Each title gets its own listener holding its position, so a tap selects that page.
        titleView.setOnClickListener(new ViewPagerTabClickListener(this,index));
        return titleView;
    }
}
