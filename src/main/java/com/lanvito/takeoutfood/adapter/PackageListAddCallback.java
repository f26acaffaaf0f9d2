/*
 * Handles the warning check before a restaurant in the package list opens. With error code 0 it
 * picks the first warning that has text and a code other than 1, stores it on the adapter, and
 * shows it in a dialog handled by WarningNextDialogListener. With no such warning it calls
 * openRestaurantDetails directly. Any other error code only shows the server message as a toast.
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

class PackageListAddCallback extends ResponseObserver<WarningResp> {
  final PackageListAdapter adapter;
  final Restaurant restaurant;

  final int position;

  PackageListAddCallback(PackageListAdapter packageListAdapter, Restaurant restaurant, int position) {
    this.adapter = packageListAdapter;
    this.restaurant = restaurant;
    this.position = position;
  }

  @Override public void onFail(Throwable e) {
    // On failure the base class handles the error first, and then the loading indicator is hidden.
    super.onFail(e);
    adapter.hideLoading();
  }

  @Override public void onSuccess(WarningResp warningResp) {
    adapter.hideLoading();
    if (warningResp.errorCode == 0) {
      // Reset before the scan so that the outcome depends only on this reply.
      adapter.warning = null;
      if (warningResp.data != null) {
        for (Warning warning : warningResp.data) {
          if (TextUtils.isEmpty(warning.waringDesc)) {
            continue;
          }
          if (warning.waringCode == 1) {
            continue;
          }
          // Code 3 is kept like any other code that is not 1. A warning with text and a code other
          // than 1 reaches the dialog.
          adapter.warning = warning;
          break;
        }
        if (adapter.warning != null) {
          String leftBtnTip = adapter.context.getString(R.string.cancel);
          // Code 3 changes the left button to the clear-cart-and-buy text; every other code keeps
          // cancel.
          if (adapter.warning.waringCode == 3) {
            leftBtnTip = adapter.context.getString(R.string.clear_cart_and_buy);
          }
          DialogUtils.showPublicDialogWithGravity((Activity) adapter.context,
            adapter.warning.waringDesc,
            leftBtnTip, adapter.context.getString(R.string.confirm),
            new WarningNextDialogListener(this, warningResp),
            Gravity.CENTER);
        }
      }

      // This check fails when a dialog was shown, so navigation waits for the dialog's listener.
      if (adapter.warning == null) {
        adapter.openRestaurantDetails(restaurant, position);
      }
    } else {
      adapter.showToast(warningResp.message);
    }
  }
}
