/*
 * Runs after the server accepts a memo change for one cart item. It mirrors that change in the
 * locally cached cart for the activity's branch, then closes the memo screen with result code 101.
 * A non-zero error code shows the server's message and leaves the screen open. The memo text is
 * captured when the callback is built, not read back from the response.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.resp.ModifyCartResp;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;
import java.util.Map;

class AddFoodMemoCallback extends ResponseObserver<ModifyCartResp> {
    final AddDishesMemoActivity activity;
    final String memo;

    AddFoodMemoCallback(AddDishesMemoActivity activity, String memo) {
        this.activity = activity;
        this.memo = memo;
    }

    @Override
    public void onSuccess(ModifyCartResp modifyCartResp) {
        if (modifyCartResp.errorCode == 0) {
            MobclickAgent.onEvent(activity, "PlaceOrderAddFoodMemoSuccess");

            LinkedHashMap<String, Food> shopFoods = CartManager.getShopFoods(activity.branchId);
            for (Map.Entry<String, Food> entry : shopFoods.entrySet()) {
                Food food = entry.getValue();
                // Only the first item whose cartId matches is updated. If no item matches, the map
                // is still written back unchanged.
                if (TextUtils.equals(food.cartId, activity.cartId)) {
                    food.itemMemo = memo;
                    break;
                }
            }
            CartManager.putShopFoods(activity.branchId, shopFoods);

            Intent intent = new Intent();
            // Result 101 with an empty intent is the only signal the caller gets that a memo
            // changed.
            activity.setResult(101, intent);
            activity.finish();
        } else {
            activity.toast(modifyCartResp.message);
        }
    }
}
