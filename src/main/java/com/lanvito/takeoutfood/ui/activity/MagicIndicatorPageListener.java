/*
 * Forwards each ViewPager page selection to the FragmentContainerHelper, so the indicator attached
 * to that helper moves to the selected page.
 */
package com.lanvito.takeoutfood.ui.activity;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;

class MagicIndicatorPageListener extends ViewPager.SimpleOnPageChangeListener {
    final OnlineHomeActivity activity;
    final FragmentContainerHelper helper;

    MagicIndicatorPageListener(OnlineHomeActivity activity, FragmentContainerHelper helper) {
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public void onPageSelected(int position) {
        this.helper.handlePageSelected(position);
    }
}
