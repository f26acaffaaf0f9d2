/*
 * Confirm handler for the first warning dialog in the package search flow. It scans the same reply
 * again for a warning that has text, a code other than 1, and a code different from the one
 * already shown. If one is found it is shown in a second dialog ending in
 * PackageSearchAddToCartListener. Otherwise the restaurant detail opens with the callback's
 * restaurant and position.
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

class PackageSearchWarningConfirmListener extends PublicDialog.OnButtonClickListener {
  final PackageSearchWarningCallback owner;

  final WarningResp warningResp;

  PackageSearchWarningConfirmListener(
    PackageSearchWarningCallback PackageSearchWarningCallback, WarningResp orderWarningResp) {
    this.owner = PackageSearchWarningCallback;
    this.warningResp = orderWarningResp;
  }

  /**
   * No code runs for the left button, so neither navigation nor a further dialog follows it.
   */
  @Override public void onLeftClick() {

  }

  @Override public void onRightClick() {
    // the first warning that is not skipped is shown
    Warning resultWarning = null;
    // The data list is non-null whenever this listener exists, because the first dialog is shown
    // only for non-null data.
    for (Warning warning : warningResp.data) {

      if (TextUtils.isEmpty(warning.waringDesc)) {
        resultWarning = null;
        continue;
      }
      if (warning.waringCode == 1) {
        resultWarning = null;
        continue;
      }
      // Skips the code the first dialog showed, read from the adapter at click time. Example:
      // shown code 2, data [1, 4, 2] gives 4.
      if (owner.adapter.warning.waringCode == warning.waringCode) {
        resultWarning = null;
        continue;
      }
      resultWarning = warning;
      break;
    }

    if (resultWarning != null) {
      String leftBtnTip = owner.adapter.context.getString(R.string.cancel);
      // As in the first dialog, code 3 swaps the cancel text for the clear-cart-and-buy text.
      if (resultWarning.waringCode == 3) {
        leftBtnTip = owner.adapter.context.getString(R.string.clear_cart_and_buy);
      }
      DialogUtils.showPublicDialogWithGravity((Activity) owner.adapter.context,
        resultWarning.waringDesc,
        leftBtnTip, owner.adapter.context.getString(R.string.confirm),
        new PackageSearchAddToCartListener(this),
        Gravity.CENTER);
    } else {
      owner.adapter.openRestaurantDetail(owner.restaurant,
        owner.position);
    }
  }
}
