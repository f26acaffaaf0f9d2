package com.lanvito.takeoutfood.ui.activity;

import com.zhpan.bannerview.BannerViewPager;

/**
 * banner点击不做处理
 */
class BannerPageListener implements BannerViewPager.a_2 {
    final OnlineHomeActivity activity;

    BannerPageListener(OnlineHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty body; does nothing for any index.
     */
    @Override
    public void a(int i) {

    }
}
