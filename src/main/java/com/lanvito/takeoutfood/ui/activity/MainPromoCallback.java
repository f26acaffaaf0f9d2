/*
 * Reacts to the promotion list fetched on the main screen. If coupons came back, it shows a coupon
 * dialog. Otherwise, it starts HeartMessageService when a user is logged in.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.PromoListResp;
import com.lanvito.takeoutfood.service.HeartMessageService;
import com.lanvito.takeoutfood.utils.BaseCallback;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;

class MainPromoCallback extends BaseCallback<PromoListResp> {
    final MainActivity activity;

    MainPromoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PromoListResp promoListResp) {
        // The response must be non-null and hold at least one coupon for the dialog path to be
        // taken.
        if(promoListResp != null){
            if(promoListResp.data != null && promoListResp.data.size() > 0){
                DialogUtils.showCouponDialog(activity, promoListResp.data,
                        activity.getResources().getString(R.string.coupon_obtained))
                        .setOnDismissListener(new MainPromoDismissListener(this));
                // Returning early skips the service start below on the coupon path.
                return;
            }
        }
        if(UserPrefs.isLoggedIn()){
            Intent intent = new Intent(activity, HeartMessageService.class);
            activity.startService(intent);
        }
    }
}
