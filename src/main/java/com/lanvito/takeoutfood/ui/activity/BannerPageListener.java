/*
 * Banner page-click listener for OnlineHomeActivity whose onPageClick does nothing, so tapping a
 * banner page has no effect.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.zhpan.bannerview.BannerViewPager;

/**
 * banner点击不做处理
 */
class BannerPageListener implements BannerViewPager.OnPageClickListener {
    final OnlineHomeActivity activity;

    BannerPageListener(OnlineHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageClick(int i) {

    }
}
