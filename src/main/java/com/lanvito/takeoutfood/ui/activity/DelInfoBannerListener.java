/*
 * Page-click listener for a BannerViewPager in DelInfoActivity; its handler is empty, so taps on
 * banner pages do nothing.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.zhpan.bannerview.BannerViewPager;

class DelInfoBannerListener implements BannerViewPager.OnPageClickListener {
    final DelInfoActivity activity;

    @Override
    public void onPageClick(int i) {
    }

    DelInfoBannerListener(DelInfoActivity delInfoActivity) {
        this.activity = delInfoActivity;
    }
}
