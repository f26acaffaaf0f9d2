/*
 * Passes an order promotion response straight to the promo screen so it can redraw its views. The
 * error listener given to the constructor is handed to the base observer.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.OrderPromoResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class ChoosePromoOrderCallback extends ResponseObserver<OrderPromoResp> {
    final ChoosePromoActivity promoActivity;

    ChoosePromoOrderCallback(ChoosePromoActivity choosePromoActivity, NetErrorListener loadingService) {
        super(loadingService);
        this.promoActivity = choosePromoActivity;
    }

    @Override
    public void onSuccess(OrderPromoResp response) {
        this.promoActivity.changeViewFormData(response);
    }
}
