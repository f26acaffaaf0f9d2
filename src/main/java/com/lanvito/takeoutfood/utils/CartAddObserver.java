/*
 * Applies the server's reply after an item is added to a shop's cart. It shows any promotion tip,
 * rebuilds the shop's local cart map from the first returned Cart, stores that map in CartManager
 * under the shop key, and reports the added item back through CartAddListener. Regular foods and
 * sherpa foods each take their own package-fee type and order fee before they are merged, and gift
 * items (isLargess) are left out of the map.
 */
package com.lanvito.takeoutfood.utils;

import android.text.TextUtils;

import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.resp.HandleCartResp;
import com.lanvito.takeoutfood.listener.CartAddListener;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

class CartAddObserver extends ResponseObserver<HandleCartResp> {

    final String key;
    final CartAddListener callback;
    final Food food;

    CartAddObserver(String key, CartAddListener callback, Food food) {
        this.key = key;
        this.callback = callback;
        this.food = food;
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
        // Parks the subscription in the static CartManager.removeDisposable so that it can be
        // reached from CartManager.
        CartManager.removeDisposable = disposable;
    }

    @Override
    public void onSuccess(HandleCartResp o) {
        if (o.data != null &&
                !TextUtils.isEmpty(o.data.promotion_tip)) {
            ToastUtils.show(o.data.promotion_tip);
        }
        // A missing payload or an empty cart list returns before putShopFoods, so the stored cart
        // is left as it was and the listener is never called.
        if (o.data == null || LocaleUtils.isEmptyList(o.data.cart)) {
            return;
        }
        // Insertion order is kept: foods first, then sherpaFoods, then the fee entry. An item
        // whose getFoodKey matches an earlier one overwrites it.
        LinkedHashMap<String, Food> mMap = new LinkedHashMap<>();
        Cart cart = o.data.cart.get(0);
        if (cart != null) {
            List<Food> foods = new ArrayList<>();
            if (!LocaleUtils.isEmptyList(cart.foods)) {
                for (Food cartFood : cart.foods) {
                    cartFood.packageFeeType = cart.package_fee_type;
                    cartFood.orderPackageFee = cart.order_package_fee;
                    foods.add(cartFood);
                }
            }
            if (!LocaleUtils.isEmptyList(cart.sherpaFoods)) {
                for (Food cartFood : cart.sherpaFoods) {
                    cartFood.packageFeeType = cart.sherpa_package_fee_type;
                    cartFood.orderPackageFee = cart.sherpa_order_package_fee;
                    foods.add(cartFood);
                }
            }
            // Packaging fee is kept in the cart as a synthetic food entry
            if (cart.total_box_price > 0.0f) {
                Food food = new Food();
                food.count = 1;
                food.itemId = "dabaofei";
                food.isDaBao = true;
                food.itemPrice = cart.total_box_price;
                foods.add(food);
            }
            if (foods.size() > 0) {
                // The old shop entries are cleared only when the server sent something. If the
                // list is empty, mMap stays empty and putShopFoods below stores that empty map.
                CartManager.removeShopFoods(key);
                for (Food cartFood : foods) {
                    if (!cartFood.isLargess) {
                        mMap.put(CartManager.getFoodKey(cartFood), cartFood);
                    }
                }
            }
        }
        CartManager.putShopFoods(key, mMap);
        if (callback != null) {
            // The first argument is looked up by the key of the food that was added, so it is null
            // when the reply no longer lists that item or lists it only as a gift.
            callback.AddResult(mMap.get(CartManager.getFoodKey(food)), true, mMap, cart);
        }
    }
}
