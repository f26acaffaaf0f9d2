/*
 * Handles the server's warning check before a restaurant in the card or list view is opened. A
 * successful reply is scanned for the first warning that has text and a code other than 1. If such
 * a warning exists, it is stored on the adapter and shown in a dialog handled by
 * CardOrListWarningConfirmListener. Otherwise the restaurant detail opens at once. A non-zero
 * error code shows the server message as a toast.
 */
package com.lanvito.takeoutfood.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class CardOrListWarningCallback extends ResponseObserver<WarningResp> {
  final CardOrListRestAdapter adapter;

  final Restaurant restaurant;

  final int position;

  CardOrListWarningCallback(CardOrListRestAdapter cardOrListRestAdapter, Restaurant restaurant,
    int position) {
    this.adapter = cardOrListRestAdapter;
    this.restaurant = restaurant;
    this.position = position;
  }

  @Override public void onFail(Throwable e) {
    super.onFail(e);
    // The loading indicator is hidden on failure too, not only on success.
    adapter.hideLoading();
  }

  @Override public void onSuccess(WarningResp orderWarningResp) {
    adapter.hideLoading();

    if (orderWarningResp.errorCode == 0) {
      // Cleared first so that a warning left over from an earlier check cannot block navigation or
      // skew the later code comparison.
      adapter.warning = null;
      if (orderWarningResp.data != null) {
        for (Warning warning : orderWarningResp.data) {
          if (TextUtils.isEmpty(warning.waringDesc)) {
            continue;
          }
          if (warning.waringCode == 1) {
            continue;
          }
          adapter.warning = warning;
          break;
        }

        if (adapter.warning != null) {
          String leftBtnTip = adapter.context.getString(R.string.cancel);
          // Code 3 changes only the left button's text; the right button always reads confirm.
          if (adapter.warning.waringCode == 3) {
            leftBtnTip = adapter.context.getString(R.string.clear_cart_and_buy);
          }
          DialogUtils.showPublicDialogWithGravity((Activity) adapter.context,
            adapter.warning.waringDesc,
            leftBtnTip, adapter.context.getString(R.string.confirm),
            new CardOrListWarningConfirmListener(this, orderWarningResp),
            Gravity.CENTER);
        }
      }

      // Null here covers three cases: a null data list, an empty list, and a list where every
      // warning was skipped. When a dialog was shown, navigation waits for its listener.
      if (adapter.warning == null) {
        adapter.openRestaurantDetail(restaurant, position);
      }
    } else {
      adapter.showToast(orderWarningResp.message);
    }
  }
}
