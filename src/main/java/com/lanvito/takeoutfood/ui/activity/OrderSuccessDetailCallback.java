/*
 * Order detail callback for the success screen: when data is present, it records sourceType on the
 * activity and passes it to LaunchDetailLoader.load along with 1.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.OrderDetailResp;
import com.lanvito.takeoutfood.utils.LaunchDetailLoader;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class OrderSuccessDetailCallback extends ResponseObserver<OrderDetailResp> {
    final OrderSuccessActivity activity;

     OrderSuccessDetailCallback(final OrderSuccessActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(final OrderDetailResp orderDetailResp) {
        if (orderDetailResp != null && orderDetailResp.data != null) {
            // Stored so OrderSuccessOrdersClickListener can put it in the posted event; until this
            // reply arrives, the activity's own value is used.
            this.activity.sourceType = orderDetailResp.data.sourceType;
            LaunchDetailLoader.load(this.activity, 1, orderDetailResp.data.sourceType);
        }
    }
}
