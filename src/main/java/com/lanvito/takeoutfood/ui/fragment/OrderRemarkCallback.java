/*
 * Takes remark options for OrderDetailFragment and, when errorCode is 0 and data is present, opens
 * a remark dialog on the fragment's activity with a MemoPickListener built from this callback and
 * the response.
 */
package com.lanvito.takeoutfood.ui.fragment;

import com.lanvito.takeoutfood.bean.resp.OrderRemarkResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class OrderRemarkCallback extends ResponseObserver<OrderRemarkResp>{
    final OrderDetailFragment fragment;
    OrderRemarkCallback (OrderDetailFragment fragment){
        this.fragment = fragment;
    }


    @Override
    public void onSuccess(OrderRemarkResp pmOptionalResp) {
        if (pmOptionalResp.errorCode == 0 && pmOptionalResp.data != null) {
            // A successful response with an empty or null remark list shows nothing, not even a
            // toast. Null data with errorCode 0 goes to the toast branch.
            if(!LocaleUtils.isEmptyList(pmOptionalResp.data.remark))
                DialogUtils.showRemarkDialog(fragment.getActivity(), pmOptionalResp.data.remark, new MemoPickListener(this, pmOptionalResp), false);
        } else {
            fragment.toast(pmOptionalResp.message);
        }
    }
}
