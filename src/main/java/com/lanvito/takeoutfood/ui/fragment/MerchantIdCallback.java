/*
 * Second step of the merchant check. When the merchant ID response arrives, it shows the address
 * dialog with the current landmark, the order's address and the returned data. PayDialogListener
 * then handles the user's choice.
 */
package com.lanvito.takeoutfood.ui.fragment;

import com.lanvito.takeoutfood.bean.resp.MerchantIdResp;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class MerchantIdCallback extends ResponseObserver<MerchantIdResp> {
    final MerchantCheckCallback outer;

    MerchantIdCallback(MerchantCheckCallback merchantCheckCallback) {
        this.outer=merchantCheckCallback;
    }

    @Override
    public void onSuccess(MerchantIdResp merchantIdResp) {
        // outer is the enclosing MerchantCheckCallback; its fragment and detailData supply the
        // activity and the order address.
        DialogUtils.showAddressDialog(outer.fragment.getActivity(),
                AppCache.getCurrentLandmark(), outer.detailData.address
                ,merchantIdResp.data, new PayDialogListener(this));
    }

}
