/*
 * Applies the server's answer to a food deletion on the order screen. A successful reply with a
 * cart replaces the activity's cart and rewrites the cached food list for the current branch, then
 * either leaves the screen or reloads the cart. A successful reply without a cart clears that
 * branch's cache and leaves. An error code only shows the server message.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.resp.DeleteFoodResp;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import io.reactivex.annotations.NonNull;

import java.util.List;

class DeleteFoodCallback extends ResponseObserver<DeleteFoodResp> {

    final MakeOrderActivity activity;

    /**
     * When true, the screen is left after any successful deletion, even if foods remain in the
     * cart.
     */
    final boolean closeWhenEmpty;

    DeleteFoodCallback(MakeOrderActivity activity, boolean openDeliveryEstimate) {
        this.activity = activity;
        this.closeWhenEmpty = openDeliveryEstimate;
    }

    @Override
    public void onSuccess(@NonNull DeleteFoodResp response) {
        if (response.errorCode == 0) {
            Cart cart = response.data;
            if (cart != null) {
                activity.mCart = cart;
                List<Food> foodList = CartManager.toFoodList(activity.mCart);
                CartManager.setShopFoodList(activity.getCacheBranchId(), foodList);
                // Example: deleting one of two foods with the flag false reloads the cart, while
                // deleting the last food leaves the screen.
                if (closeWhenEmpty || foodList.isEmpty()) {
                    activity.onBackPressed();
                } else {
                    activity.reloadCartData(true);
                }
            } else {
                CartManager.removeShopFoods(activity.getCacheBranchId());
                activity.onBackPressed();
            }
        } else {
            activity.toast(response.message);
        }
    }

}
