/*
 * Runnable that calls the fragment's loadOrderDetail when run, holding a strong reference to the
 * fragment.
 */
package com.lanvito.takeoutfood.ui.fragment;

class RefreshRunnable implements Runnable {

    final OrderDetailFragment fragment;

    RefreshRunnable(OrderDetailFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void run() {

        fragment.loadOrderDetail();
    }
}
