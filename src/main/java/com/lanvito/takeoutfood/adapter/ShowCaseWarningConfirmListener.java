/*
 * Confirm handler for the first warning dialog of the showcase promotion flow. It scans the reply
 * again, skipping warnings that have no text, have code 1, or have the code already shown. It then
 * shows one more dialog handled by SaleConfirmDialogListener, or opens the promotion's deal detail
 * directly.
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

class ShowCaseWarningConfirmListener extends PublicDialog.OnButtonClickListener {
  final WarningResp warningResp;

  final PromotionAddCallback owner;

  ShowCaseWarningConfirmListener(PromotionAddCallback promotionAddCallback,
    WarningResp warningResp) {
    this.owner = promotionAddCallback;
    this.warningResp = warningResp;
  }

  /**
   * The left button runs no code here, so the deal does not open from it.
   */
  @Override public void onLeftClick() {
  }

  /**
   * Example: with the shown warning at code 2, data codes [2, 1, 4] and [4, 2] give 4 and a second
   * dialog, while [2, 1] give none and the deal opens.
   */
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
      // The shown code is read from the item's adapter when the button is clicked, so a later
      // check that changes that field also changes what is skipped.
      if (owner.item.adapter.warning.waringCode == warning.waringCode) {
        resultWarning = null;
        continue;
      }
      resultWarning = warning;
      break;
    }

    if (resultWarning != null) {
      String leftBtnTip = owner.item.context.getString(R.string.cancel);
      if (resultWarning.waringCode == 3) {
        leftBtnTip = owner.item.context.getString(R.string.clear_cart_and_buy);
      }
      DialogUtils.showPublicDialogWithGravity((Activity) owner.item.context,
        resultWarning.waringDesc,
        leftBtnTip, owner.item.context.getString(R.string.confirm),
        new SaleConfirmDialogListener(this),
        Gravity.CENTER);
    } else {
      // Reached only when every warning was skipped, and opens the promotion kept by the callback.
      owner.item.adapter.openDealDetail(owner.promotion);
    }
  }
}
