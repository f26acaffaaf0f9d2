/*
 * Configures RestaurantFragment's banner pager from the banner response and then binds the banners
 * to it; a non-zero errorCode leaves the banner untouched.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.bean.Banner;
import com.lanvito.takeoutfood.bean.resp.BannerResp;
import com.lanvito.takeoutfood.widget.viewpager.ScaleInTransformer;

import java.util.List;

class BannerDataCallback extends com.lanvito.takeoutfood.utils.ResponseObserver<BannerResp> {
    final com.lanvito.takeoutfood.ui.fragment.tab.RestaurantFragment fragment;

    BannerDataCallback(com.lanvito.takeoutfood.ui.fragment.tab.RestaurantFragment parent) {
        super();
        this.fragment = parent;
    }

    @Override
    public void onSuccess(BannerResp resp) {
        if (resp.errorCode == 0) {
            List<Banner> list = resp.data;
            // Keeps up to three pages on each side alive offscreen, whatever the banner count.
            fragment.bannerView.setOffscreenPageLimit(3);
            int pagerMargin = 0;
            if (!com.lanvito.takeoutfood.utils.LocaleUtils.isEmptyList(list)) {
                // With two or more banners, clipping is switched off on the pager and its
                // container so neighbouring pages show at the edges, pages sit 30 pixels apart and
                // are scaled by ScaleInTransformer; one banner, or none, gets clipping, zero
                // margin and no transformer so a single page fills the view.
                if (list.size() > 1) {
                    fragment.bannerShowCaseLayout.setClipChildren(false);
                    fragment.bannerView.setClipChildren(false);
                    fragment.bannerView.getViewPager().setPageMargin(30);
                    fragment.bannerView.setPageTransformer(false, new ScaleInTransformer());
                } else {
                    fragment.bannerShowCaseLayout.setClipChildren(true);
                    fragment.bannerView.setClipChildren(true);
                    fragment.bannerView.getViewPager().setPageMargin(pagerMargin);
                    fragment.bannerView.setPageTransformer(false, null);
                }
            } else {
                fragment.bannerShowCaseLayout.setClipChildren(true);
                fragment.bannerView.setClipChildren(true);
                fragment.bannerView.getViewPager().setPageMargin(pagerMargin);
                com.lanvito.takeoutfood.widget.viewpager.BannerView viewPager = fragment.bannerView;
                viewPager.setPageTransformer(false, null);
            }
            // Runs for every count, including an empty or null list.
            com.lanvito.takeoutfood.utils.BannerUtils.bindBanners(fragment.bannerView, list, fragment.getContext());
        }
    }
}
