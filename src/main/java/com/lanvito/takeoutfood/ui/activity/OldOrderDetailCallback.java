/*
 * Only onSuccess is overridden and it ignores the response, so all other outcomes are left to
 * ResponseObserver's own handling.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class OldOrderDetailCallback extends ResponseObserver<BaseResp> {

    final OldOrderDetailActivity activity;

    OldOrderDetailCallback(final OldOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final BaseResp resp) {
        //成功时无需处理
    }
}
