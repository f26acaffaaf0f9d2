/*
 * First step of the reorder check on an old order. A good reply that has data continues with
 * checkReorder. Otherwise, it fetches the merchant id for the order's merchant at the current
 * location and passes the result to MerchantIdCallback, which reads this object's activity and
 * data.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.resp.MerchantIdResp;
import com.lanvito.takeoutfood.bean.resp.OrderDetailResp;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class OldOrderMerchantCallback extends ResponseObserver<MerchantIdResp> {

    final OldOrderDetailActivity activity;
    final OrderDetailResp.Data data;

    OldOrderMerchantCallback(OldOrderDetailActivity activity, OrderDetailResp.Data data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onSuccess(MerchantIdResp merchantIdResp) {
        if (merchantIdResp.errorCode == 0 && merchantIdResp.data != null) {
            activity.checkReorder();
        } else {
            ApiClient.getInstance().fetchMerchantId(
                    data.merchant_id, AppCache.getCurrentLocationId())
                    .subscribe(new MerchantIdCallback(this));
        }
    }
}
