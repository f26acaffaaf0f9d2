/*
 * Handles the reply to CartController.postCartRequest, and every outcome re-enables the
 * controller's totalView. errorCode 0 with data stores and saves the cart, then continues to
 * checkUnpaidBill. Other codes toast the message or, when errorItems are present, show a
 * two-button dialog handled by CartDeleteClickListener.
 */
package com.lanvito.takeoutfood.utils;

import android.text.TextUtils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.ModifyCartResp;
import com.umeng.analytics.MobclickAgent;

class ModifyCartCallback2 extends ResponseObserver<ModifyCartResp> {
  final CartController presenter;

  ModifyCartCallback2(CartController hc) {
    this.presenter = hc;
  }

  @Override public void onFail(Throwable e) {
    super.onFail(e);
    presenter.totalView.setEnabled(true);
    ToastUtils.show(presenter.activity.getResources().getString(R.string.cart_api_error));
  }

  @Override public void onSuccess(ModifyCartResp resp) {
    if (resp.errorCode == 0) {
      presenter.totalView.setEnabled(true);
      if (resp.data == null) {
        ToastUtils.show(presenter.activity.getResources().getString(R.string.cart_api_error));
        return;
      }
      // Saved under the original cart's branch id.
      presenter.cartResult = resp.data;
      CartManager.saveCart(presenter.cart.branchId, presenter.cartResult);
      if (!TextUtils.isEmpty(presenter.cartResult.deliveryTime)){
        // A non-numeric value throws NumberFormatException here. ResponseObserver.onNext catches
        // it and shows a toast, and checkUnpaidBill is then skipped.
        presenter.restaurant.deliveryTime = Integer.parseInt(presenter.cartResult.deliveryTime);
      }

      if (null != presenter.cartResult && presenter.cartResult.utensils != null) {
        MobclickAgent.onEvent(presenter.activity,"Cart_AddUtensils",""+presenter.cartResult.utensils.count);
      }
      presenter.checkUnpaidBill(AppCache.getCurrentLandmark());
    } else {
      presenter.totalView.setEnabled(true);
      if (resp.data == null || LocaleUtils.isEmptyList(resp.data.errorItems)) {
        ToastUtils.show(resp.message);
      } else {
        DialogUtils.showActiveDialog(presenter.activity, resp.message,
            presenter.activity.getString(R.string.cart_delete), presenter.activity.getString(R.string.continue_pay),
            new CartDeleteClickListener(this, resp));
      }
    }
  }
}
