/*
 * Click handler for a single-ad row. A tap hands the first picture of the ad's data to the
 * adapter's ad-click handling, so the ad needs at least one picture.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;

import com.lanvito.takeoutfood.bean.resp.OnlineAdListResp;

class OneItemClickListener implements View.OnClickListener {
    final OnlineAdListAdapter.OneItemView view;
    final OnlineAdListResp.DataBean bean;

    OneItemClickListener(OnlineAdListAdapter.OneItemView view, OnlineAdListResp.DataBean bean) {
        this.view = view;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        view.outerAdapter.onAdClicked(bean.pictures.get(0));
    }
}
