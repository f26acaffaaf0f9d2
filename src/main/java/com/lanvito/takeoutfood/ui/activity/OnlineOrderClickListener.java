/*
 * Click listener that resumes payment on the online order detail screen by calling its
 * continuePay.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

class OnlineOrderClickListener implements View.OnClickListener {

    final OnlineOrderDetail detail;

    OnlineOrderClickListener(OnlineOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        detail.continuePay();
    }
}
