/*
 * Hands a successful order-promotion response to ChoosePromoActivity, which redraws its views from
 * it. Network errors go to the NetErrorListener that is passed to the base callback.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.OrderPromoResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.BaseCallback;

class ChoosePromoCallback extends BaseCallback<OrderPromoResp> {
    final ChoosePromoActivity activity;

    ChoosePromoCallback(ChoosePromoActivity activity, NetErrorListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(OrderPromoResp resp) {
        activity.changeViewFormData(resp);
    }
}
