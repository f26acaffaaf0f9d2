/*
 * Touch listener that lets the touched view's parent resume intercepting touches, while returning
 * true to mark every event as consumed by this listener.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.MotionEvent;
import android.view.View;

class DisallowInterceptListener implements View.OnTouchListener {
  final CardOrListRestAdapter.CardItem item;

  DisallowInterceptListener(CardOrListRestAdapter.CardItem cardItem) {
    this.item = cardItem;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    v.getParent().requestDisallowInterceptTouchEvent(false);
    return true;
  }
}
