package com.lanvito.takeoutfood.adapter;

import android.view.MotionEvent;
import android.view.View;

class AllowInterceptListener implements View.OnTouchListener {
  final CardOrListRestAdapter.CardItem item;

  AllowInterceptListener(CardOrListRestAdapter.CardItem cardItem) {
    this.item = cardItem;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // The expanded promo list keeps its own scrolling: the parent may not intercept, and the
    // event goes on to the scroll view.
    v.getParent().requestDisallowInterceptTouchEvent(true);
    return false;
  }
}
