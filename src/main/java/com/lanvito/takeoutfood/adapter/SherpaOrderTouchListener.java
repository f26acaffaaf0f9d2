/*
 * Forwards every touch on a sherpa order row to the holder's gestureDetector and returns its
 * result. The touch counts as consumed only when the detector handles it.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.MotionEvent;
import android.view.View;

class SherpaOrderTouchListener implements View.OnTouchListener {
    final AllOrderListAdapter.SherpaOrderItem holder;

    SherpaOrderTouchListener(AllOrderListAdapter.SherpaOrderItem holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        return holder.gestureDetector.onTouchEvent(motionEvent);
    }
}
