/*
 * Checks a merchant id response for the order detail screen: a zero error code with data lets the
 * fragment load branch info, otherwise the merchant id is fetched again for the order's merchant
 * and the current location.
 */
package com.lanvito.takeoutfood.ui.fragment;

import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.resp.MerchantIdResp;
import com.lanvito.takeoutfood.bean.resp.OrderDetailResp;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class MerchantCheckCallback extends ResponseObserver<MerchantIdResp> {

    final OrderDetailFragment fragment;
    final OrderDetailResp.Data detailData;

    MerchantCheckCallback(OrderDetailFragment fragment, OrderDetailResp.Data detailData) {
        this.fragment = fragment;
        this.detailData = detailData;
    }

    @Override
    public void onSuccess(MerchantIdResp merchantIdResp) {
        if (merchantIdResp.errorCode == 0 && merchantIdResp.data != null) {
            fragment.loadBranchInfo();
        } else {
            // The retry's result goes to MerchantIdCallback, which is given this callback.
            ApiClient.getInstance().fetchMerchantId(this.detailData.merchant_id, AppCache.getCurrentLocationId())
                    .subscribe(new MerchantIdCallback(this));
        }
    }
}
