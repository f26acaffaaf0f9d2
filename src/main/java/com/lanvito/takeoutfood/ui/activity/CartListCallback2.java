/*
 * Rebuilds the restaurant page's local cart from the server's cart list, using only the first cart
 * in the reply. On success it gathers ordinary foods, sometimes sherpa foods, a packing-fee line
 * and a utensil line into one list. That list then replaces both cartFoodMap and the CartManager
 * store for the branch. Tabs are refreshed, the map is checked against the main and drink
 * restaurant details, and the cart view is redrawn. An error code or an empty reply clears the
 * branch's cart instead.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.Utensil;
import com.lanvito.takeoutfood.bean.resp.CartListResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import java.util.ArrayList;
import java.util.List;

class CartListCallback2 extends ResponseObserver<CartListResp> {
    final RestaurantDetailsActivity activity;

    CartListCallback2(RestaurantDetailsActivity restaurantDetailsActivity, NetErrorListener netErrorListener) {
        super(netErrorListener);

        activity = restaurantDetailsActivity;
    }

    @Override
    public void onSuccess(CartListResp cartListResp) {

        // Only errorCode 0 with at least one cart counts as success; anything else goes to the
        // final else, which empties the branch's cart.
        if (cartListResp.errorCode == 0 && !LocaleUtils.isEmptyList(cartListResp.data)) {
            Cart cart = cartListResp.data.get(0);
            if (cart != null) {
                // In reorder mode the cart is emptied even if the reply holds no items; otherwise
                // it is only replaced further down, when the list is non-empty.
                if (activity.isOrderAgain) {
                    activity.cartFoodMap.clear();
                    CartManager.removeShopFoods(activity.cartView.getAddCartBranchId());
                }
                List<Food> listFood = new ArrayList<>();
                if (!LocaleUtils.isEmptyList(cart.foods)) {
                    for (Food food : cart.foods) {
                        // Raises each count to the item's minimum; e.g. count 1 with minQuantity 2
                        // becomes 2.
                        if (food.count < food.minQuantity)
                            food.count = food.minQuantity;

                        // 以接口数据为准，
                        food.packageFeeType = cart.package_fee_type;
                        food.orderPackageFee = cart.order_package_fee;

                        listFood.add(food);
                    }
                }
                if (!LocaleUtils.isEmptyList(cart.sherpaFoods)) {
                    // Sherpa foods are added when mainRestDetils is null, or when its autoDistr is
                    // non-empty and neither "1" nor "3". They take the sherpa package-fee fields
                    // instead of the ordinary ones.
                    if (activity.mainRestDetils != null
                            && !TextUtils.isEmpty(activity.mainRestDetils.autoDistr)
                            && !activity.mainRestDetils.autoDistr.equals("1")
                            && !activity.mainRestDetils.autoDistr.equals("3")
                            || activity.mainRestDetils == null) {
                        for (Food food : cart.sherpaFoods) {
                            food.packageFeeType = cart.sherpa_package_fee_type;
                            food.orderPackageFee = cart.sherpa_order_package_fee;

                            listFood.add(food);
                        }
                    }
                }
                // A positive total_box_price becomes a pseudo food with count 1, id "dabaofei" and
                // isDaBao set, so the packing fee appears as a cart line.
                if (cart.total_box_price > 0) {
                    Food boxPrice = new Food();//打包费商品
                    boxPrice.count = 1;
                    boxPrice.itemId = "dabaofei";
                    boxPrice.isDaBao = true;
                    boxPrice.itemPrice = cart.total_box_price;
                    listFood.add(boxPrice);
                }

                if (!LocaleUtils.isEmptyList(listFood)) {
                    activity.showLoadingDialog();
                }

                Utensil temp = null;
                // The utensil line is added only when other items exist. Name, id, branch, status
                // and price already held by the cart view overwrite the server values before
                // JsonUtils.convertValue copies it into a Food marked isUtensil.
                if (listFood.size() > 0 && cart.utensils != null) {
                    Utensil utensil1 = cart.utensils;
                    if (activity.cartView.utensil != null) {
                        utensil1.itemName = activity.cartView.utensil.itemName;
                        utensil1.itemId = activity.cartView.utensil.itemId;
                        utensil1.branchId = activity.cartView.utensil.branchId;
                        utensil1.status = activity.cartView.utensil.status;
                        utensil1.itemPrice = activity.cartView.utensil.itemPrice;
                    }

                    Food dyFood = JsonUtils.convertValue(cart.utensils, Food.class);
                    dyFood.isUtensil = true;
                    listFood.add(dyFood);
                    temp = utensil1;

                }
                String branchID = activity.getAddCartBranchId();
                if (listFood.size() > 0) { // 用接口返回的商品替换本地购物车
                    activity.cartFoodMap.clear();
                    CartManager.removeShopFoods(activity.getAddCartBranchId());
                    for (Food f : listFood) {
                        // Items flagged isLargess are not stored in the cart.
                        if (!f.isLargess) {
                            CartManager.putFood(branchID, activity.cartFoodMap, f);
                        }
                    }
                }

                // temp is set only in the utensil branch above, so the activity's utensil changes
                // only when a utensil line was built.
                if (cart.utensils != null && temp != null) {
                    activity.utensil = temp;
                    activity.cartView.setUtensil(activity.utensil, branchID);
                }

                activity.refreshCartFoodByTab();
                activity.removeUnavailableCartFoods(activity.mainRestDetils);
                activity.removeUnavailableCartFoods(activity.drinkRestDetils);
                activity.cartView.setCartFood(activity.cartFoodMap);

                // The cart panel opens by itself only for a reorder that produced items.
                if (activity.isOrderAgain && listFood.size() > 0) {
                    activity.cartView.show();
                }

            } else if (activity.isOrderAgain) {
                activity.cartFoodMap.clear();
                CartManager.removeShopFoods(activity.getAddCartBranchId());

            }
        } else {
            activity.cartFoodMap.clear();
            CartManager.removeShopFoods(activity.getAddCartBranchId());
        }

        activity.dismissLoading();
    }

    @Override
    public void onFail(Throwable throwable) {
        super.onFail(throwable);
        // On failure the cart view is redrawn from what cartFoodMap already holds, leaving the
        // local cart as it was.
        activity.cartView.setCartFood(activity.cartFoodMap);

    }

}
