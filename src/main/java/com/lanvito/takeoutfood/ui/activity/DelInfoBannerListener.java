package com.lanvito.takeoutfood.ui.activity;

import com.zhpan.bannerview.BannerViewPager;

/**
 * Banner callback with an empty body; it only holds a DelInfoActivity reference.
 */
class DelInfoBannerListener implements BannerViewPager.a_2 {
    final DelInfoActivity activity;

    @Override // com.zhpan.bannerview.BannerViewPager.a_2
    public void a(int i) {
    }

    DelInfoBannerListener(DelInfoActivity delInfoActivity) {
        this.activity = delInfoActivity;
    }
}
