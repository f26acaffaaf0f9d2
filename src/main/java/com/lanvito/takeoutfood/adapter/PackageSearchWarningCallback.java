/*
 * Handles the warning check before a restaurant found by package search is opened. With error code
 * 0 the first warning that has text and a code other than 1 is stored on the adapter and shown in
 * a dialog handled by PackageSearchWarningConfirmListener. If no warning qualifies, the restaurant
 * detail opens at once. A non-zero error code only shows the server message as a toast.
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

class PackageSearchWarningCallback extends ResponseObserver<WarningResp> {
  final PackageSearchListAdapter adapter;

  final Restaurant restaurant;

  final int position;

  PackageSearchWarningCallback(PackageSearchListAdapter adapter, Restaurant restaurant,
    int position) {
    this.adapter = adapter;
    this.restaurant = restaurant;
    this.position = position;
  }

  @Override public void onFail(Throwable e) {
    super.onFail(e);
    // The loading indicator is hidden even when the request fails, after the base class has
    // handled the error.
    adapter.hideLoading();
  }

  @Override public void onSuccess(WarningResp orderWarningResp) {
    adapter.hideLoading();
    if (orderWarningResp.errorCode == 0) {
      // Cleared before scanning so that the confirm listener later compares against the warning
      // chosen from this reply, not an older one.
      adapter.warning = null;
      if (orderWarningResp.data != null) {
        for (Warning warning : orderWarningResp.data) {
          if (TextUtils.isEmpty(warning.waringDesc)) {
            continue;
          }
          if (warning.waringCode == 1) {
            continue;
          }
          // Code 3 is kept like any other code that is not 1. Example: codes [1, 3, 5] pick 3.
          adapter.warning = warning;
          break;
        }
        if (adapter.warning != null) {
          String leftBtnTip = adapter.context.getString(R.string.cancel);
          // Only the left button's text depends on the code; the confirm button is fixed.
          if (adapter.warning.waringCode == 3) {
            leftBtnTip = adapter.context.getString(R.string.clear_cart_and_buy);
          }
          DialogUtils.showPublicDialogWithGravity((Activity) adapter.context,
            adapter.warning.waringDesc,
            leftBtnTip, adapter.context.getString(R.string.confirm),
            new PackageSearchWarningConfirmListener(this, orderWarningResp),
            Gravity.CENTER);
        }
      }

      // True for a null data list, an empty list, or a list where every warning was skipped.
      // Example: codes [1] or texts that are all empty open the detail directly.
      if (adapter.warning == null) {
        adapter.openRestaurantDetail(restaurant, position);
      }
    } else {
      adapter.showToast(orderWarningResp.message);
    }
  }
}
