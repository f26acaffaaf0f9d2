/*
 * Runnable that defers MakeOrderActivity.loadVipCouponInfo, passing the string and flag captured
 * at construction.
 */
package com.lanvito.takeoutfood.ui.activity;

/***
 * 加载会员优惠券信息。
 */
class MakeOrderRunnable implements Runnable {
    final MakeOrderActivity activity;
    final String text;
    final boolean flag;

    /**
     * languageId is kept as text and isThreeHalf as flag, and run forwards both unchanged.
     */
    MakeOrderRunnable(MakeOrderActivity activity, String languageId, boolean isThreeHalf) {
        this.activity = activity;
        this.text = languageId;
        flag = isThreeHalf;
    }

    @Override
    public void run() {
        activity.loadVipCouponInfo(text, flag);
    }
}
