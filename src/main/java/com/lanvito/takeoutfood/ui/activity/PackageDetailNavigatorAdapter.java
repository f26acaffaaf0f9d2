/*
 * Builds the tab strip for PackageDetailActivity using MagicIndicator's CommonNavigator. Each
 * entry in the activity's titleList becomes one tab, inflated from layout_more_set_title, with a
 * green line indicator under the current tab. Taps go to TabClickListener2 with the tab index, and
 * selection changes go to TabTitleChangeListener with that tab's TextView. titleList is read on
 * every call, so the tab count and labels follow whatever list the activity holds when the
 * navigator asks.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.utils.DensityUtils2;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.List;

class PackageDetailNavigatorAdapter extends CommonNavigatorAdapter {
    final PackageDetailActivity activity;

    PackageDetailNavigatorAdapter(PackageDetailActivity packageDetailActivity) {
        this.activity = packageDetailActivity;
    }

    @Override
    public int getCount() {
        // A null titleList counts as zero tabs, so getTitleView is never asked to read from it.
        List<String> list = this.activity.titleList;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // The width goes through dp2px to become 65dp, but the height value 7.0f is passed
        // unconverted, so only the width scales with screen density.
        linePagerIndicator.setMode(2);
        linePagerIndicator.setLineHeight(7.0f);
        linePagerIndicator.setLineWidth(DensityUtils2.dp2px(65.0f));
        linePagerIndicator.setColors(this.activity.getResources().getColor(R.color.green_eb));
        return linePagerIndicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int i) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // Inflated without a parent and then placed inside the CommonPagerTitleView through
        // setContentView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_more_set_title, null, false);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_title);
        textView.setText(this.activity.titleList.get(i));
        commonPagerTitleView.setContentView(inflate);
        // Each tab gets its own listener holding its index i, so a tap reports which tab was
        // pressed.
        commonPagerTitleView.setOnClickListener(new TabClickListener2(this, i));
        commonPagerTitleView.setOnPagerTitleChangeListener(new TabTitleChangeListener(this, textView));
        return commonPagerTitleView;
    }
}
