/*
 * Confirm handler for the first warning dialog of the card or list flow. On confirm it scans the
 * same reply again, skipping warnings that have no text, have code 1, or have the code already
 * shown. It then either shows one more dialog that ends in CardOrListAddToCartListener, or opens
 * the restaurant detail with the callback's restaurant and position.
 */
package com.lanvito.takeoutfood.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.widget.PublicDialog;

class CardOrListWarningConfirmListener extends PublicDialog.OnButtonClickListener {
  final CardOrListWarningCallback owner;

  final WarningResp warningResp;

  CardOrListWarningConfirmListener(CardOrListWarningCallback callback,
    WarningResp orderWarningResp) {
    this.owner = callback;
    this.warningResp = orderWarningResp;
  }

  /**
   * The left button runs no code here, so it neither opens the restaurant nor shows another
   * dialog.
   */
  @Override public void onLeftClick() {

  }

  @Override public void onRightClick() {
    // the first warning that is not skipped is shown
    Warning resultWarning = null;
    // The data list is non-null here, because the first dialog is shown only when it was non-null.
    for (Warning warning : warningResp.data) {
      if (TextUtils.isEmpty(warning.waringDesc)) {
        resultWarning = null;
        continue;
      }
      if (warning.waringCode == 1) {
        resultWarning = null;
        continue;
      }
      // Drops the code the first dialog showed, read from the adapter at click time. Example:
      // shown code 2, data [2, 4] and [4, 2] give 4.
      if (owner.adapter.warning.waringCode == warning.waringCode) {
        resultWarning = null;
        continue;
      }
      resultWarning = warning;
      break;
    }

    if (resultWarning != null) {
      String leftBtnTip = owner.adapter.context.getString(R.string.cancel);
      // The same left-button rule as the first dialog applies: code 3 replaces the cancel text
      // with the clear-cart text.
      if (resultWarning.waringCode == 3) {
        leftBtnTip = owner.adapter.context.getString(R.string.clear_cart_and_buy);
      }
      DialogUtils.showPublicDialogWithGravity((Activity) owner.adapter.context,
        resultWarning.waringDesc,
        leftBtnTip, owner.adapter.context.getString(R.string.confirm),
        new CardOrListAddToCartListener(this),
        Gravity.CENTER);
    } else {
      // Reached when every remaining warning was skipped. Example: shown code 2 with data [2, 1]
      // opens the restaurant directly.
      owner.adapter.openRestaurantDetail(owner.restaurant, owner.position);
    }
  }
}
