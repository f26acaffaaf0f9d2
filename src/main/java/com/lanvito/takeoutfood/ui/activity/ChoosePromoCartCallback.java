/*
 * Handles the reply to the cart update sent when promotions are chosen. On errorCode 0 it saves
 * the returned cart under the activity's cacheBranchId and hands the chosen promos back. Any other
 * code shows the server message in a cancelable one-button dialog. A failed request toasts a fixed
 * string and closes the loading indicator.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.ModifyCartResp;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class ChoosePromoCartCallback extends ResponseObserver<ModifyCartResp> {
    final ChoosePromoActivity activity;

    ChoosePromoCartCallback(ChoosePromoActivity choosePromoActivity) {
        this.activity = choosePromoActivity;
    }

    @Override
    public void onFail(Throwable th) {
        super.onFail(th);
        this.activity.toast(R.string.toast_extra_fees);
        this.activity.dismissLoading();
    }

    @Override
    public void onSuccess(ModifyCartResp modifyCartResp) {
        // Loading is dismissed before the branch, so it closes on both the success path and the
        // error-dialog path.
        this.activity.dismissLoading();
        if (modifyCartResp.errorCode == 0) {
            // The cart is saved before returnSelectedPromos runs, so the stored cart already holds
            // the server's version when the selection is handed back.
            CartManager.saveCart(activity.cacheBranchId,modifyCartResp.data);
            this.activity.returnSelectedPromos();
            return;
        }
        DialogUtils.showSingleButtonDialogCancelable(this.activity, modifyCartResp.message, this.activity.getString(R.string.btn_ok), () -> {}, true);
    }
}
