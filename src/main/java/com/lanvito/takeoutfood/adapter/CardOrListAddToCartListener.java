/*
 * Last dialog step of the card or list restaurant warning flow. The right button opens the
 * restaurant detail with the restaurant and position stored in the callback two owners up. The
 * left button runs no code.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.widget.PublicDialog;

class CardOrListAddToCartListener extends PublicDialog.OnButtonClickListener {
  final CardOrListWarningConfirmListener owner;

  CardOrListAddToCartListener(CardOrListWarningConfirmListener warningConfirmListener) {
    this.owner = warningConfirmListener;
  }

  @Override public void onLeftClick() {

  }

  @Override public void onRightClick() {
    owner.owner.adapter.openRestaurantDetail(owner.owner.restaurant,
      owner.owner.position);
  }
}
