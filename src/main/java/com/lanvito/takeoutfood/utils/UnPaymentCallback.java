package com.lanvito.takeoutfood.utils;

import com.lanvito.takeoutfood.bean.resp.UnPaymentResp;

/**
 * Keeps the unpaid-bill state for CartController.checkUnpaidBill. A failed reply clears it, so
 * the order screen then opens without the prompt.
 */
class UnPaymentCallback extends ResponseObserver<UnPaymentResp> {
  final CartController presenter;

  UnPaymentCallback(CartController hc) {
    this.presenter = hc;
  }

  @Override public void onSuccess(UnPaymentResp resp) {
    if (resp.errorCode == 0) {
      presenter.unPaidData = resp.data;
    } else {
      presenter.unPaidData = null;
      ToastUtils.show(resp.message);
    }
  }
}
