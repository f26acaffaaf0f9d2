/*
 * Confirm handler for the first warning dialog of the suggestion flow. It scans the reply again
 * for a warning that has text, a code other than 1, and a code different from the warning passed
 * in at construction. A match is shown in a second dialog ending in RestaurantOpenListener. With
 * no match it starts RestaurantDetailsActivity directly with the same extras that listener uses.
 */
package com.lanvito.takeoutfood.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.widget.PublicDialog;

class RestaurantWarningConfirmListener extends PublicDialog.OnButtonClickListener {
  final SuggestCallback owner;

  final WarningResp warningResp;

  /**
   * The warning shown in the first dialog; its code is the one skipped on the rescan. Unlike the
   * other confirm listeners, which read the shown warning from the adapter, this one keeps it as a
   * field.
   */
  final Warning warning;

  RestaurantWarningConfirmListener(SuggestCallback suggestCallback, WarningResp orderWarningResp,
    Warning orderWarning) {
    this.owner = suggestCallback;
    this.warningResp = orderWarningResp;
    this.warning = orderWarning;
  }

  /**
   * The left button runs no code, so the restaurant opens only through the confirm path.
   */
  @Override public void onLeftClick() {

  }

  @Override public void onRightClick() {
    // the first warning that is not skipped is shown
    Warning resultWarning = null;
    // Example: with the shown warning at code 2, data codes [2, 5] and [5, 2] give 5 and a second
    // dialog, while [2, 1] end null and open the restaurant.
    for (Warning warning : warningResp.data) {
      if (TextUtils.isEmpty(warning.waringDesc)) {
        resultWarning = null;
        continue;
      }
      if (warning.waringCode == 1) {
        resultWarning = null;
        continue;
      }
      // Compares against the stored field, not the loop variable of the same name.
      if (this.warning.waringCode == warning.waringCode) {
        resultWarning = null;
        continue;
      }
      resultWarning = warning;
      break;
    }

    if (resultWarning != null) {
      String leftBtnTip = owner.adapter.context.getString(R.string.cancel);
      // Code 3 replaces the cancel text with the clear-cart-and-buy text on the second dialog as
      // well.
      if (resultWarning.waringCode == 3) {
        leftBtnTip = owner.adapter.context.getString(R.string.clear_cart_and_buy);
      }
      DialogUtils.showPublicDialogWithGravity((Activity) owner.adapter.context,
        resultWarning.waringDesc,
        leftBtnTip, owner.adapter.context.getString(R.string.confirm),
        new RestaurantOpenListener(this),
        Gravity.CENTER);
    } else {
      // The intent matches the one RestaurantOpenListener builds: branchId from the suggestion,
      // is_add_cart false, and the same fromType.
      Intent intent = new Intent(owner.adapter.context,
        RestaurantDetailsActivity.class);
      intent.putExtra("branchId", owner.suggestInfo.branchId);
      intent.putExtra("is_add_cart", false);
      intent.putExtra("fromType", "6");
      owner.adapter.context.startActivity(intent);
    }
  }
}
