/*
 * First merchant check when re-ordering. Code 0 with data continues to loadOrderAddress with the
 * order's branch, address and number, and autoConfirm false. Otherwise it requests merchant
 * details for the order's merchant_id and the current location. MerchantIdCallback then asks the
 * user through an address dialog.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.resp.MerchantIdResp;
import com.lanvito.takeoutfood.bean.resp.OrderDetailResp;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class OrderMerchantCallback extends ResponseObserver<MerchantIdResp> {
  final NewOrderFragment fragment;
  final OrderDetailResp.Data data;

  OrderMerchantCallback(
      NewOrderFragment owner,
      OrderDetailResp.Data data) {
    this.fragment = owner;
    this.data = data;
  }

  @Override
  public void onSuccess(MerchantIdResp value) {
    if (value.errorCode == 0 && value.data != null) {
      // Passing false for autoConfirm matches the dialog's cancel path in OrderPayCallback, so
      // both ways in reach loadOrderAddress alike.
      fragment.loadOrderAddress(data.branchId, data.address, data.orderNo, false);
    } else {
      ApiClient.getInstance().fetchMerchantId(data.merchant_id,
          AppCache.getCurrentLocationId()).subscribe(new MerchantIdCallback(this));
    }
  }
}
