/*
 * Second step of the merchant check for re-ordering. It shows an address dialog with the current
 * landmark, the order's address and the returned merchant data. OrderPayCallback, reaching the
 * order through this object's parent, handles the user's choice.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.bean.resp.MerchantIdResp;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class MerchantIdCallback extends ResponseObserver<MerchantIdResp> {
  final OrderMerchantCallback parent;

  MerchantIdCallback(OrderMerchantCallback owner) {
    this.parent = owner;
  }

  @Override
  public void onSuccess(final MerchantIdResp value) {
    DialogUtils.showAddressDialog(parent.fragment.getActivity(),
        AppCache.getCurrentLandmark(), parent.data.address, value.data, new OrderPayCallback(this));
  }
}
