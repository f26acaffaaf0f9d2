/*
 * Second step of the reorder check: when the merchant lookup returns, it shows the address dialog.
 * The dialog gets the current landmark, the old order's address and the returned data, plus a
 * listener built from this callback.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.MerchantIdResp;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class MerchantIdCallback extends ResponseObserver<MerchantIdResp> {

    final OldOrderMerchantCallback parent;

    MerchantIdCallback(OldOrderMerchantCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(MerchantIdResp data) {
        DialogUtils.showAddressDialog(parent.activity, AppCache.getCurrentLandmark(),
                parent.data.address, data.data, new OrderDetailDialogListener(this));
    }
}
