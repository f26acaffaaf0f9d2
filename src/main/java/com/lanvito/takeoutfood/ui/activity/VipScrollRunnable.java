/*
 * When the VIP view is visible and the activity's getvis returns false for it, shows the buy
 * button and makes its click scroll the content to the VIP view's top.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

class VipScrollRunnable implements Runnable {
    final PromoApplyCallback callback;

    VipScrollRunnable(PromoApplyCallback callback) {
        this.callback = callback;
    }

    @Override public void run() {
        if (null != callback.activity.mVipView && callback.activity.mVipView.getVisibility() == View.VISIBLE) {
            callback.activity.scrollViewContent.requestLayout();
            if (callback.activity.mVipView.getVisibility() == View.VISIBLE && !callback.activity.getvis(callback.activity.mVipView)) {
                callback.activity.mBuyView.setVisibility(View.VISIBLE);
                // The scroll target is read from getTop at click time, not when the listener is
                // set.
                callback.activity.mBuyView.setOnClickListener(
                        view -> callback.activity.scrollViewContent.scrollTo(0, callback.activity.mVipView.getTop()));
            }
        }
    }
}
