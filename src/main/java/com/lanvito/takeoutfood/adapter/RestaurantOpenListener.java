/*
 * Final step of the suggestion warning flow. The right button starts RestaurantDetailsActivity for
 * the suggestion's branch with is_add_cart false and a fixed fromType. The left button runs no
 * code.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Intent;

import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.widget.PublicDialog;

class RestaurantOpenListener extends PublicDialog.OnButtonClickListener {
  final RestaurantWarningConfirmListener owner;

  RestaurantOpenListener(RestaurantWarningConfirmListener warningConfirmListener) {
    this.owner = warningConfirmListener;
  }

  @Override public void onLeftClick() {

  }

  @Override public void onRightClick() {
    Intent intent = new Intent(owner.owner.adapter.context,
      RestaurantDetailsActivity.class);
    intent.putExtra("branchId", owner.owner.suggestInfo.branchId);
    intent.putExtra("is_add_cart", false);
    intent.putExtra("fromType", "6");
    owner.owner.adapter.context.startActivity(intent);
  }
}
