/*
 * Runs after a login prompt raised from an ad picture. On success it opens the picture's URL
 * through SchemeRouter, using the adapter's context, the fixed argument "18" and the picture's
 * share flag.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;

import com.lanvito.takeoutfood.bean.resp.OnlineAdListResp;
import com.lanvito.takeoutfood.listener.LoginListener;
import com.lanvito.takeoutfood.utils.SchemeRouter;

class AdShareLoginCallback implements LoginListener {
    final OnlineAdListAdapter adapter;
    final OnlineAdListResp.DataBean.PicturesBean pictureBean;

    AdShareLoginCallback(OnlineAdListAdapter adapter, OnlineAdListResp.DataBean.PicturesBean pictureBean) {
        this.adapter = adapter;
        this.pictureBean = pictureBean;
    }

    @Override
    public void onLoginSucc() {
        Context context = adapter.context;
        SchemeRouter.openSchemeUrlFromContext(context, pictureBean.pictureUrl,
                "18", pictureBean.isShare);
    }

    /**
     * A failed login triggers nothing here.
     */
    @Override
    public void onLoginEoor() {
    }
}
