/*
 * Handles the cart-update reply for MakeOrderActivity. On errorCode 0 the local cart for the
 * restaurant's branch is cleared. The activity then either goes back, or posts a refresh event and
 * opens MainActivity on the restaurant tab. Any other code toasts the server message.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.resp.ModifyCartResp;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import org.greenrobot.eventbus.EventBus;

class ModifyCartCallback extends ResponseObserver<ModifyCartResp> {
    final MakeOrderActivity activity;
    final boolean finishAfterSave;

    ModifyCartCallback(MakeOrderActivity makeOrderActivity, boolean flag) {
        super();
        activity = makeOrderActivity;
        finishAfterSave = flag;
    }

    @Override
    public void onSuccess(ModifyCartResp modifycartresp) {
        if (modifycartresp.errorCode == 0) {
            // The cart is cleared first, so this happens on both navigation paths.
            CartManager.removeShopFoods(activity.restaurant.branchId);
            if (finishAfterSave) {
                activity.onBackPressed();
                return;
            }
            Intent intent = new Intent(activity, com.lanvito.takeoutfood.ui.activity.MainActivity.class);
            intent.putExtra("TabName", "restuarantTab");
            // The refresh_main_data event goes to EventBus subscribers, and the TabName extra
            // selects the tab MainActivity opens on.
            EventBus.getDefault().post(new MessageEvent("refresh_main_data"));
            activity.startActivity(intent);
            return;
        }
        activity.toast(modifycartresp.message);
    }
}
