/*
 * Forwards a click to the owning adapter's actionListener and ignores the click when no listener
 * is set.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;

class AdvMoreClickListener implements View.OnClickListener {
  final CardOrListRestAdapter.AdvItem item;

  AdvMoreClickListener(CardOrListRestAdapter.AdvItem advItem) {
    this.item = advItem;
  }

  @Override
  public void onClick(View view) {
    if (item.adapter.actionListener != null) {
      item.adapter.actionListener.onAction();
    }
  }
}
