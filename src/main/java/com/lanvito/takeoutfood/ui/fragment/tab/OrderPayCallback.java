/*
 * Answers the address dialog of MerchantIdCallback. Confirm calls NewOrderFragment.orderInfo for
 * the current location and the order's branch. Cancel continues with loadOrderAddress as the check
 * would on success.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.bean.resp.OrderDetailResp;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.DialogUtils;

class OrderPayCallback implements DialogUtils.OnConfirmCancelListener {
  final MerchantIdCallback parent;

  OrderPayCallback(MerchantIdCallback owner) {
    this.parent = owner;
  }

  @Override
  public void onPositive() {
    // Requires promoOrderApply to be non-null and branchApply to have at least one entry, or this
    // throws. Only the first entry's crossRiver is used.
    NewOrderFragment.orderInfo(parent.parent.fragment,
        AppCache.getCurrentLocationId(), parent.parent.data.branchId, parent.parent.data.promoOrderApply.branchApply.get(0).crossRiver);
  }

  @Override
  public void onNegative() {
    parent.parent.fragment.loadOrderAddress(parent.parent.data.branchId,
        parent.parent.data.address, parent.parent.data.orderNo, false);
  }
}
