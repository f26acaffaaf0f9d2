/*
 * Click handler for the first picture of a two-picture ad row. It passes the bean's pictures entry
 * at index 0 to the adapter's onAdClicked, so pictures must not be empty.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;

import com.lanvito.takeoutfood.bean.resp.OnlineAdListResp;

class FirstPictureClickListener implements View.OnClickListener {
    final OnlineAdListAdapter.TwoItemView itemView;
    final OnlineAdListResp.DataBean bean;

    FirstPictureClickListener(OnlineAdListAdapter.TwoItemView view, OnlineAdListResp.DataBean bean) {
        itemView = view;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        itemView.adapter.onAdClicked(bean.pictures.get(0));
    }
}
