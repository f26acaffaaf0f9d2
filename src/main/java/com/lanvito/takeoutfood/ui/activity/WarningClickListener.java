/*
 * Handles the right button of the dialog shown by SearchFavoriteWarningCallback. It looks for the
 * first warning that has a description, a code other than 1, and a code different from the
 * activity's tempWarn. If one is found, a second dialog shows it, and that dialog's right button
 * opens the restaurant through OrderAgainClickListener. Otherwise it goes straight to
 * RestaurantDetailsActivity in order-again mode, with an Address rebuilt from the category's
 * addrId, addrRoad and addrName.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.widget.PublicDialog;

class WarningClickListener extends PublicDialog.OnButtonClickListener {
  final SearchFavoriteWarningCallback owner;
  final WarningResp resp;

  WarningClickListener(SearchFavoriteWarningCallback searchFavoriteWarningCallback, WarningResp warningResp) {
    this.owner = searchFavoriteWarningCallback;
    this.resp = warningResp;
  }

  @Override
  public void onLeftClick() {
  }

  @Override
  public void onRightClick() {
    // This is reset to null on each pass and set only just before the break, so it ends non-null
    // only when a warning qualifies. For example, codes [1, 2] with tempWarn code 2 leave it null,
    // while [1, 3] pick the code 3 entry if that entry has a description.
    Warning waring = null;
    // the first entry that qualifies counts
    for (final Warning warning1 : resp.data) {
      waring = null;
      if (!TextUtils.isEmpty(warning1.waringDesc) && warning1.waringCode != 1) {
        if (owner.searchActivity.tempWarn.waringCode != warning1.waringCode) {
          waring = warning1;
          break;
        }
      }
    }
    if (waring != null) {
      String rightBtn = owner.searchActivity.getString(R.string.okay);
      // Code 3 only relabels the right button to the choose-set-meal text; the button's action
      // stays the same.
      if (waring.waringCode == 3){
        rightBtn = owner.searchActivity.getString(R.string.choose_set_meal);
      }
      DialogUtils.showPublicDialogWithGravity(owner.searchActivity,waring.waringDesc, owner.searchActivity.getString(R.string.cancel), rightBtn, new OrderAgainClickListener(this), Gravity.CENTER);
    } else {
      final Intent intent = new Intent(owner.searchActivity, RestaurantDetailsActivity.class);
      intent.putExtra("branchId", owner.restaurant.branchId);
      intent.putExtra("map_location", owner.category.location);
      intent.putExtra("res_come_form", 3);
      intent.putExtra("ORDER_AGAIN", true);
      final Address address = new Address();
      intent.putExtra("fromType", "6");
      address.addrId = owner.category.addrId;
      address.apartment = owner.category.addrRoad;
      address.nickName = owner.category.addrName;
      intent.putExtra("address", address);
      owner.searchActivity.startActivity(intent);
    }
  }
}
