/*
 * Final step of the package search warning flow. The right button opens the restaurant detail with
 * the restaurant and position held by the PackageSearchWarningCallback reached through
 * owner.owner. The left button runs no code.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.widget.PublicDialog;

class PackageSearchAddToCartListener extends PublicDialog.OnButtonClickListener {
  final PackageSearchWarningConfirmListener owner;

  PackageSearchAddToCartListener(
    PackageSearchWarningConfirmListener orderWarningConfirmListener) {
    this.owner = orderWarningConfirmListener;
  }

  @Override public void onLeftClick() {

  }

  @Override public void onRightClick() {
    owner.owner.adapter.openRestaurantDetail(owner.owner.restaurant,
      owner.owner.position);
  }
}
