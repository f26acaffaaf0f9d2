/*
 * On a right click, looks through the reply's warnings for the first one that has text and whose
 * code is neither 1 nor the code of the warning just shown. A match becomes a second centred
 * dialog whose right button opens the restaurant page; with no match the page opens at once. The
 * context and branch id are both read through the owning callback.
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

/**
 * Right button of a suggestion's warning dialog: shows the next warning of another code, or opens
 * the restaurant page.
 */
class WarningDialogListener extends PublicDialog.OnButtonClickListener {
  final SuggestCallback owner;
  final WarningResp resp;
  final Warning warning;

  WarningDialogListener(SuggestCallback owner, WarningResp resp, Warning warning) {
    this.owner = owner;
    this.resp = resp;
    this.warning = warning;
  }

  @Override
  public void onRightClick() {
    Warning next = null;
    for (Warning item : resp.data) {
      // Only the first match counts; e.g. codes [1, 2, 3] after warning 2 pick code 3, if its text
      // is not empty.
      if (!TextUtils.isEmpty(item.waringDesc) && item.waringCode != 1 && item.waringCode != warning.waringCode) {
        next = item;
        break;
      }
    }
    if (next != null) {
      // Code 3 labels the confirm button with the reset string, and any other code with ok.
      String content = owner.adapter.context.getString(next.waringCode == 3 ? R.string.reset : R.string.ok);
      // The cast requires the adapter's context to be an Activity; any other context throws
      // ClassCastException here.
      DialogUtils.showPublicDialogWithGravity((Activity) owner.adapter.context, next.waringDesc,
          owner.adapter.context.getString(R.string.cancel), content, new PublicDialog.OnButtonClickListener() {
            @Override
            public void onRightClick() {
              openDetails();
            }
          }, Gravity.CENTER);
    } else {
      openDetails();
    }
  }

  void openDetails() {
    Intent intent = new Intent(owner.adapter.context, RestaurantDetailsActivity.class);
    intent.putExtra("branchId", owner.suggestInfo.branchId);
    intent.putExtra("fromType", "6");
    intent.putExtra("is_add_cart", false);
    owner.adapter.context.startActivity(intent);
  }
}
