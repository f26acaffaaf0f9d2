/*
 * Handles the right button of the warning dialog raised by WarningClickListener. It opens
 * RestaurantDetailsActivity in order-again mode with the same extras WarningClickListener sends
 * when no warning applies, reached through owner.owner. The left button adds no action of its own.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.widget.PublicDialog;

class OrderAgainClickListener extends PublicDialog.OnButtonClickListener {
  final WarningClickListener owner;

  OrderAgainClickListener(WarningClickListener warningClickListener) {
    this.owner = warningClickListener;
  }

  @Override
  public void onLeftClick() {
  }

  @Override
  public void onRightClick() {
    final Intent intent = new Intent(owner.owner.searchActivity, RestaurantDetailsActivity.class);
    intent.putExtra("branchId", owner.owner.restaurant.branchId);
    intent.putExtra("map_location", owner.owner.category.location);
    intent.putExtra("res_come_form", 3);
    intent.putExtra("ORDER_AGAIN", true);
    intent.putExtra("fromType", "6");
    final Address address = new Address();
    address.addrId = owner.owner.category.addrId;
    address.apartment = owner.owner.category.addrRoad;
    address.nickName = owner.owner.category.addrName;
    intent.putExtra("address", address);
    owner.owner.searchActivity.startActivity(intent);
  }
}
