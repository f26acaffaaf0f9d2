/*
 * Defers a call to MakeOrderActivity.navigateAfterPay, keeping the text and goToMore flag given at
 * construction until run is called.
 */
package com.lanvito.takeoutfood.ui.activity;

class NavigateAfterPayRunnable implements Runnable {
    final MakeOrderActivity activity; final String text; final boolean goToMore;
    NavigateAfterPayRunnable(MakeOrderActivity activity, String text, boolean goToMore) {
        this.activity = activity; this.text = text; this.goToMore = goToMore;
    }

    @Override
    public void run() {
        activity.navigateAfterPay(text, goToMore);
    }
}
