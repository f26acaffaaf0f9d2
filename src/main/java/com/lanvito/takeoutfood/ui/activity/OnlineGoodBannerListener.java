package com.lanvito.takeoutfood.ui.activity;

import com.zhpan.bannerview.BannerViewPager;

/**
 * Banner callback whose a(int) body is empty, so the index it receives is ignored.
 */
class OnlineGoodBannerListener implements BannerViewPager.a_2 {
    final OnlineGoodDetail detail;

    OnlineGoodBannerListener(OnlineGoodDetail detail) {
        this.detail = detail;
    }

    @Override
    public void a(int i) {

    }
}
