/*
 * Opens the banner's url through SchemeRouter once login succeeds. It uses the owning
 * BannerViewBinder's context and passes the fixed "16" argument and banner.isShare unchanged. A
 * login failure does nothing.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.bean.Banner;
import com.lanvito.takeoutfood.listener.LoginListener;
import com.lanvito.takeoutfood.utils.SchemeRouter;

class BannerClickLoginListener implements LoginListener {
    final BannerViewBinder owner;
    final Banner banner;

    BannerClickLoginListener(BannerViewBinder owner, Banner banner) {
        this.owner = owner;
        this.banner = banner;
    }

    @Override
    public void onLoginSucc() {
        SchemeRouter.openSchemeUrlFromContext(owner.context, banner.url, "16", banner.isShare);
    }

    @Override
    public void onLoginEoor() {

    }
}
