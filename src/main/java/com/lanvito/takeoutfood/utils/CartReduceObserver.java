/*
 * Applies the server's reply after an item is reduced in the cart. When the reply carries a cart,
 * the shop map is rebuilt the same way as in CartAddObserver. When it carries none, the item is
 * decremented locally in the caller's cartMap and the fee entry is recomputed from the food's
 * packageFeeType. Each outcome makes one AddResult call: success with the new map, failure with
 * the original food, or all nulls on error.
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

class CartReduceObserver extends ResponseObserver<HandleCartResp> {

    final LinkedHashMap cartMap;
    final Food food;
    final String key;
    final CartAddListener callback;

    CartReduceObserver(LinkedHashMap cartMap, Food food, String key, CartAddListener callback) {
        this.cartMap = cartMap;
        this.food = food;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
        // The subscription is stored in the static CartManager.addDisposable so that it can be
        // reached from CartManager.
        CartManager.addDisposable = disposable;
    }

    @Override
    public void onSuccess(HandleCartResp o) {
        LinkedHashMap<String, Food> mMap = new LinkedHashMap<>();
        if (o.data != null && !TextUtils.isEmpty(o.data.promotion_tip)) {
            ToastUtils.show(o.data.promotion_tip);
        }
        // A server cart always wins. Even when it yields an empty map, that map is stored and
        // reported, and the method returns before the local fallback.
        if (o.data != null && !LocaleUtils.isEmptyList(o.data.cart)) {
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
                callback.AddResult(mMap.get(CartManager.getFoodKey(food)), true, mMap, cart);
            }
            return;
        } else if (cartMap != null && cartMap.size() > 0) {
            String foodKey = CartManager.getFoodKey(food);
            if (cartMap.containsKey(foodKey)) {
                Food cacheFood = (Food) cartMap.get(foodKey);
                if (cacheFood != null) {
                    if (cacheFood.count == 0) {
                        cacheFood.count = 0;
                    } else if (cacheFood.count - 1 < food.minQuantity) {
                        cacheFood.count = 0;
                    } else {
                        cacheFood.count = cacheFood.count - 1;
                    }

                    // Entries at zero are dropped unless isUtensil is set, in which case they stay
                    // in the map with count 0.
                    if (cacheFood.count == 0 && !cacheFood.isUtensil) {
                        cartMap.remove(foodKey);
                        if (cartMap != null) cartMap.remove(foodKey);
                    } else {
                        if (cartMap != null) cartMap.put(foodKey, cacheFood);
                        cartMap.put(foodKey, cacheFood);
                    }
                    // The fee depends on the passed food's packageFeeType: 0 means no fee, 1 means
                    // a flat orderPackageFee, and 2 means the sum of boxPrice × count over every
                    // map entry. For example, entries at 0.5 × 2 and 1.0 × 1 give 2.0.
                    float boxFee = 0;
                    int packageType = food.packageFeeType;
                    if (packageType == 0) {
                        boxFee = 0;
                    } else if (packageType == 1) {
                        boxFee += food.orderPackageFee;
                    } else if (packageType == 2) {
                        if (cartMap.values() != null && cartMap.values().size() > 0) {
                            List<Food> foods = new ArrayList<>(cartMap.values());
                            float price = 0;
                            for (Food cartFood : foods) {
                                float bPrice = cartFood.boxPrice * cartFood.count;
                                price += bPrice;
                            }
                            boxFee = price;
                        }
                    }

                    // The fee entry is found by getFoodKey of this fixed-id box. It is replaced
                    // when the fee is positive and removed when it is not.
                    Food box = new Food();
                    box.count = 1;
                    box.itemId = "dabaofei";
                    box.isDaBao = true;
                    if (boxFee > 0.0f) {
                        box.itemPrice = boxFee;
                        cartMap.put(CartManager.getFoodKey(box), box);
                    } else if (cartMap.size() > 0 && cartMap.containsKey(CartManager.getFoodKey(box))) {
                        cartMap.remove(CartManager.getFoodKey(box));
                    }
                    // The caller's map is mutated in place and stored. The Cart argument is null
                    // because no server cart exists on this path.
                    CartManager.putShopFoods(key, cartMap);
                    if (callback != null) {
                        callback.AddResult((Food) cartMap.get(foodKey), true, cartMap, null);
                    }
                    return;
                }
            }
        }
        // Reached when there is no server cart and the item could not be found locally. The
        // listener then gets failure, the requested food and an empty map.
        if (callback != null) {
            callback.AddResult(food, false, mMap, null);
        }
    }

    /**
     * On a request error the listener receives failure with null food, map and cart, so it must
     * handle nulls.
     */
    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
        if (callback != null) {
            callback.AddResult(null, false, null, null);
        }
    }
}
