/*
 * Handles the reply to a cart change made in MyCartActivity. On errorCode 0 it resets currentPage
 * to 0 and reloads the cart from the first page; otherwise it shows the server message. Failures
 * go straight to the base class.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.ModifyCartResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.ToastUtils;

class ModifyCartCallback4 extends ResponseObserver<ModifyCartResp> {
    final MyCartActivity activity;

    ModifyCartCallback4(MyCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
    }

    @Override
    public void onSuccess(ModifyCartResp resp) {
        if (resp.errorCode == 0) {
            activity.currentPage = 0;
            activity.loadCartPage();

        } else {
            ToastUtils.show(resp.message);
        }
    }
}
