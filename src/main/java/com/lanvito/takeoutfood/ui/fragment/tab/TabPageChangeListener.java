/*
 * Page-change listener that passes each selected page position to the FragmentContainerHelper.
 * This way the tab indicator follows swipes as well as clicks.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;

class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final FragmentContainerHelper helper;
    final OnlineFragment fragment;

    TabPageChangeListener(OnlineFragment fragment, FragmentContainerHelper helper) {
        this.fragment = fragment;
        this.helper = helper;
    }

    public void onPageSelected(int position) {
        helper.handlePageSelected(position);
    }
}
