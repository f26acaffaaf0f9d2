/*
 * Sends empty message code 65 to the address activity's mHandler when run, so that code is handled
 * by the handler.
 */
package com.lanvito.takeoutfood.ui.activity;

class AddAddressMessageRunnable implements Runnable {
    final AddAddressActivity activity;

    AddAddressMessageRunnable(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mHandler.sendEmptyMessage(65);
    }
}
