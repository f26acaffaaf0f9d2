/*
 * Banner page-click listener for OnlineFragment whose onPageClick does nothing, so clicks on a
 * banner page have no effect.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.zhpan.bannerview.BannerViewPager;

class BannerPageListener implements BannerViewPager.OnPageClickListener {
    final OnlineFragment fragment;

    BannerPageListener(OnlineFragment onlineFragment) {
        this.fragment = onlineFragment;
    }

    @Override
    public void onPageClick(int position) {
    }
}
