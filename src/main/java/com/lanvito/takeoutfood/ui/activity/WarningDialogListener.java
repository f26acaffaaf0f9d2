/*
 * Runs when the right button of a warning dialog is clicked. It looks through the response's
 * warnings for one still to show. If it finds one, it opens another dialog for it; otherwise it
 * opens RestaurantDetailsActivity for the restaurant held by SearchWarningCallback.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.widget.PublicDialog;

class WarningDialogListener extends PublicDialog.OnButtonClickListener {
  final SearchWarningCallback owner;
  final WarningResp resp;

  WarningDialogListener(SearchWarningCallback searchWarningCallback, WarningResp resp) {
    this.owner = searchWarningCallback;
    this.resp = resp;
  }

  @Override public void onRightClick() {
    // the first warning that is not skipped is shown
    Warning curWaring = null;
    // A warning is skipped if its text is empty, its code is 1, or its code equals that of the
    // activity's tempWarn. An empty list leaves curWaring null and goes straight to the details
    // screen.
    for (Warning warning : resp.data) {
      if (TextUtils.isEmpty(warning.waringDesc)
          || warning.waringCode == 1
          || owner.activity.tempWarn.waringCode == warning.waringCode) {
        curWaring = null;
        continue;
      }
      curWaring = warning;
      break;
    }
    if (curWaring != null) {
      String rightButton = owner.activity.getString(R.string.close);
      // Code 3 changes the left button label from close to sure.
      if (curWaring.waringCode == 3) {
        rightButton = owner.activity.getString(R.string.sure);
      }

      // The new dialog's clicks go to RestaurantRedirectListener, which receives this listener and
      // so can reach the same response and activity.
      DialogUtils.showPublicDialogWithGravity(owner.activity, curWaring.waringDesc,
          rightButton, owner.activity.getString(R.string.ok),
          new RestaurantRedirectListener(this), Gravity.CENTER);
    } else {
      Intent intent = new Intent(owner.activity, RestaurantDetailsActivity.class);
      intent.putExtra("res_come_form", 2);
      intent.putExtra("branchId", owner.restaurant.branchId);
      intent.putExtra("fromType", "6");
      owner.activity.startActivity(intent);
    }
  }

  @Override public void onLeftClick() {
  }
}
