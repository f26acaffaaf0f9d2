/*
 * Item-action listener that strips advertisement entries from the restaurant list. It disables
 * adapter clicks first, then removes each item flagged isAdv from the adapter's list in place. It
 * resets advDatas to an empty list and notifies footerWrapper, which wraps the list, so the change
 * is redrawn.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.adapter.CardOrListRestAdapter;
import com.lanvito.takeoutfood.bean.Restaurant;

import java.util.ArrayList;
import java.util.Iterator;

class ClearAdvListener implements CardOrListRestAdapter.ItemActionListener {
  final RestaurantFragment fragment;

  ClearAdvListener(
      RestaurantFragment owner) {
    this.fragment = owner;
  }

  @Override
  public void onAction() {
    fragment.adapter.setClickable(false);
    Iterator<Restaurant> iterator = fragment.adapter.getItems().iterator();
    while (iterator.hasNext()) {
      if (iterator.next().isAdv) {
        // Removing through the iterator avoids the ConcurrentModificationException that removing
        // from the list during a for-each would raise.
        iterator.remove();
      }
    }
    fragment.advDatas = new ArrayList<Restaurant>();
    fragment.footerWrapper.notifyDataSetChanged();
  }
}
