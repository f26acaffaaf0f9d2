/*
 * Handles the response to a promotions request for a FoodDetailActivity. It acts only when the
 * error code is 0, a restaurant is loaded, that restaurant has a non-empty branchId and the cart
 * view exists. When the data list is non-empty, it passes the whole response to the cart view and
 * then redraws the cart's bottom view. The NetErrorListener is handed to ResponseObserver.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import com.lanvito.takeoutfood.bean.resp.ActiviteResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class ActivityDataCallback extends ResponseObserver<ActiviteResp> {
    final FoodDetailActivity activity;

    ActivityDataCallback(FoodDetailActivity activity, NetErrorListener netErrorListener) {
        super(netErrorListener);

        this.activity = activity;
    }

    @Override
    public void onSuccess(ActiviteResp response) {
        // Any non-zero error code falls through silently, with no toast and no update to the cart
        // view.
        if (response.errorCode == 0) {
            if (activity.restaurant == null) {
                return;
            }

            if (!TextUtils.isEmpty(activity.restaurant.branchId)) {
                if (activity.cartView!=null) {
                    if (!LocaleUtils.isEmptyList(response.data)) {
                        activity.cartView.setActivityDate(response);
                    }
                    if (response.data != null && response.data.size() > 0) {
                        activity.cartView.updateBottomView();
                    }
                }
            }
        }
    }
}
