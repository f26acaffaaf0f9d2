/*
 * Click handler for the second picture of a two-picture ad row. It passes the bean's pictures
 * entry at index 1 to the adapter's onAdClicked, so the list needs at least two entries.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;

import com.lanvito.takeoutfood.bean.resp.OnlineAdListResp;

class SecondPictureClickListener implements View.OnClickListener {
    final OnlineAdListAdapter.TwoItemView itemView;
    final OnlineAdListResp.DataBean bean;

    SecondPictureClickListener(OnlineAdListAdapter.TwoItemView view, OnlineAdListResp.DataBean bean) {
        itemView = view;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        itemView.adapter.onAdClicked(bean.pictures.get(1));
    }
}
