package com.lanvito.takeoutfood.ui.activity;

import com.zhpan.bannerview.BannerViewPager;

/**
 * Banner callback whose onPageClick body is empty, so the index it receives is ignored.
 */
class OnlineGoodBannerListener implements BannerViewPager.OnPageClickListener {
    final OnlineGoodDetail detail;

    OnlineGoodBannerListener(OnlineGoodDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onPageClick(int i) {

    }
}
