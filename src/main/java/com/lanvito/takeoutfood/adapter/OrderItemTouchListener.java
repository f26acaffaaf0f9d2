/*
 * Hands each touch on a view to the order item's touchTarget and returns its result, so
 * touchTarget decides whether the event counts as consumed.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.MotionEvent;
import android.view.View;

class OrderItemTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return item.touchTarget.onTouchEvent(event);
    }

    OrderItemTouchListener(AllOrderListAdapter.mTaoBaoOrderItem item) {
        this.item = item;
    }

    final AllOrderListAdapter.mTaoBaoOrderItem item;
}
