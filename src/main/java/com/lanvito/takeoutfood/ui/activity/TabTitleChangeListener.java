package com.lanvito.takeoutfood.ui.activity;

import android.widget.TextView;

import com.lanvito.takeoutfood.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Colors a package-detail tab title when it is selected or deselected. It uses color_333333 for
 * the selected tab and package_common_black for the others. Colors change only on these two
 * events, not during swipe progress, so they switch at once rather than blending.
 */
class TabTitleChangeListener implements CommonPagerTitleView.OnPagerTitleChangeListener {
    final PackageDetailNavigatorAdapter tabOwner;
    final TextView view;

    TabTitleChangeListener(PackageDetailNavigatorAdapter tabOwner, TextView view) {
        this.tabOwner = tabOwner;
        this.view = view;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Colors are read through the adapter's activity resources each time, so the TextView
        // given at construction must belong to this tab.
        view.setTextColor(tabOwner.activity.getResources().getColor(R.color.color_333333));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        view.setTextColor(tabOwner.activity.getResources().getColor(R.color.package_common_black));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
