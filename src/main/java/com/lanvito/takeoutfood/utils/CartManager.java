/*
 * Keeps per-shop shopping carts as JSON in local preferences and mirrors add and reduce actions to
 * the server. There are two separate stores, "cartFood" and "res_cartFood". Each maps a branch id
 * to an insertion-ordered map of foods keyed by getFoodKey. Every write reads the whole store,
 * changes one shop and writes the store back. Saves and clears of the main store stamp
 * "sp_catr_cache_time", which init uses to drop a cart older than a day. addFood and reduceFood
 * post the change through ApiClient, then update the stored cart, the caller's map and a synthetic
 * packaging-fee entry; the price helpers and the fly-to-cart animation support the cart screen.
 */
package com.lanvito.takeoutfood.utils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.Garnish;
import com.lanvito.takeoutfood.bean.OnLineSubSel;
import com.lanvito.takeoutfood.bean.Utensil;
import com.lanvito.takeoutfood.listener.CartAddListener;
import com.lanvito.takeoutfood.widget.BizierEvaluator;
import com.lanvito.takeoutfood.widget.CartView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.RequestBody;

/**
 * Every member is static, so all callers share one stored cart and the two pending-request fields
 * near the end of the class.
 */
public class CartManager {
    /**
     * Parses the whole main store on each call. An empty stored string or a null parse result
     * yields a new empty map, so callers can put into the result without a null check. Changes to
     * the result reach storage only through saveCartFoods.
     */
    public static ArrayMap<String, LinkedHashMap<String, Food>> getCartFoods() {

        // 读取数据
        String cacheShopFoodsStr = SpUtils.getStringOrEmpty("cartFood");
        if (TextUtils.isEmpty(cacheShopFoodsStr)) {
            return new ArrayMap<>();
        }

        // The type token hands the parser the full nested generic type, so the inner values come
        // back as LinkedHashMap of Food rather than as untyped maps.
        ArrayMap<String, LinkedHashMap<String, Food>> foodCountListMap =
                JsonUtils.fromJson2(cacheShopFoodsStr, new FoodMapTypeToken().getType());

        if (foodCountListMap == null) {
            foodCountListMap = new ArrayMap<>();
        }

        return foodCountListMap;
    }

    /**
     * 获取餐厅的缓存购物车 List 商品
     */
    public static ArrayMap<String, LinkedHashMap<String, Food>> getResCartFoods() {

        // 读取餐厅的缓存购物车商品
        String cacheResFoodsStr = SpUtils.getStringOrEmpty("res_cartFood");
        // This store is read and written apart from "cartFood", so nothing here changes the main
        // cart.
        if (TextUtils.isEmpty(cacheResFoodsStr)) {
            return new ArrayMap<>();
        }

        ArrayMap<String, LinkedHashMap<String, Food>> resFoodCountListMap =
                JsonUtils.fromJson2(cacheResFoodsStr, new FoodMapTypeTokenCopy().getType());
        if (resFoodCountListMap == null) {
            resFoodCountListMap = new ArrayMap<>();
        }
        return resFoodCountListMap;
    }

    /**
     * 获取某商店的所有商品
     */
    public static LinkedHashMap<String, Food> getShopFoods(String branchId) {
        // The map returned belongs to a freshly parsed copy of the store, so edits to it stay
        // unsaved until they are passed to putShopFoods. An empty branch id or an unknown shop
        // gives a new empty map.
        if (TextUtils.isEmpty(branchId)) {
            return new LinkedHashMap<>();
        }
        ArrayMap<String, LinkedHashMap<String, Food>> cacheShopFoods = getCartFoods();
        LinkedHashMap<String, Food> shopFoods = null;
        if (cacheShopFoods.containsKey(branchId)) {
            shopFoods = cacheShopFoods.get(branchId);
        }

        if (shopFoods == null) {
            return new LinkedHashMap<>();
        }

        return shopFoods;
    }

    /**
     * Cart -> List<Food>
     */
    public static List<Food> toFoodList(Cart cart) {
        // The list always starts as a new ArrayList, and a null cart returns it empty. Foods come
        // first, then drinks, then at most one utensil entry.
        List<Food> newFoods = new ArrayList<>();
        if (cart == null) {
            return newFoods;
        }

        List<Food> orgFoods = cart.foods;
        if (orgFoods != null && !orgFoods.isEmpty()) {
            for (Food food : orgFoods) {
                // The flag is written on the cart's own Food objects, so the caller's Cart is
                // changed as well as the returned list.
                food.isDrink = false;
                newFoods.add(food);
            }
        }

        // 饮品
        List<Food> bevFoods = cart.sherpaFoods;
        if (bevFoods != null && !bevFoods.isEmpty()) {
            for (Food food : bevFoods) {
                food.isDrink = true;
                newFoods.add(food);
            }
        }

        // Utensils are appended only when at least one food or drink is present, so a cart holding
        // only utensils converts to an empty list; saveCart then removes the shop.
        Utensil utensils = cart.utensils;
        if (newFoods.size() > 0 && utensils != null) {
            Food utensilFood = JsonUtils.convertValue(utensils, Food.class);
            utensilFood.isUtensil = true;
            newFoods.add(utensilFood);
        }

        return newFoods;
    }

    /**
     * 清理餐厅的缓存购物车商品
     */
    public static void clearResCartFoods() {
        // Unlike the main-store writers, this clears without touching "sp_catr_cache_time".
        SpUtils.putString("res_cartFood", "");
    }

    /**
     * 获取餐厅的缓存购物车商品
     */
    public static LinkedHashMap<String, Food> getResShopFoods(String branchId) {
        // Mirrors getShopFoods, but reads the "res_cartFood" store.
        if (TextUtils.isEmpty(branchId)) {
            return new LinkedHashMap<>();
        }
        ArrayMap<String, LinkedHashMap<String, Food>> cacheResFoods = getResCartFoods();
        LinkedHashMap<String, Food> resFoods = null;
        if (cacheResFoods.containsKey(branchId)) {
            resFoods = cacheResFoods.get(branchId);
        }

        if (resFoods == null) {
            return new LinkedHashMap<>();
        }

        return resFoods;
    }

    /**
     * A null map is ignored rather than written. Each save also refreshes the timestamp that init
     * compares against the one-day limit.
     */
    public static void saveCartFoods(ArrayMap<String, LinkedHashMap<String, Food>> foodCountListMap) {
        if (foodCountListMap == null) {
            return;
        }
        SpUtils.putString("cartFood", JsonUtils.toJson2(foodCountListMap));
        SpUtils.putLong("sp_catr_cache_time", System.currentTimeMillis());
    }

    public static void saveResCartFoods(ArrayMap<String, LinkedHashMap<String, Food>> resFoodCountListMap) {
        if (resFoodCountListMap == null) {
            return;
        }
        SpUtils.putString("res_cartFood", JsonUtils.toJson2(resFoodCountListMap));
        SpUtils.putLong("sp_catr_cache_time", System.currentTimeMillis());
    }

    /**
     * 覆盖购物车里面某一个商店的购物车
     */
    public static void putShopFoods(String branchId, LinkedHashMap<String, Food> shopFoods) {
        // Overwrites only the given shop's entry. A null map is ignored, so it cannot be used to
        // delete a shop; use removeShopFoods for that.
        if (shopFoods == null) {
            return;
        }

        ArrayMap<String, LinkedHashMap<String, Food>> laseCartFoods = getCartFoods();
        laseCartFoods.put(branchId, shopFoods);
        saveCartFoods(laseCartFoods);
    }

    /**
     * 用商品列表覆盖本地某商店的购物车
     */
    public static void setShopFoodList(String branchId, List<Food> resFoodList) {
        // Replaces the shop's whole cart. A null or empty list stores an empty map for the shop
        // instead of removing it.
        ArrayMap<String, LinkedHashMap<String, Food>> allShopCarts = getCartFoods();
        LinkedHashMap<String, Food> shopFoodsMap = new LinkedHashMap<>();
        if (resFoodList != null && !resFoodList.isEmpty()) {
            for (Food food : resFoodList) {
                // If two foods produce the same key, the later one replaces the earlier value but
                // keeps the earlier position in the LinkedHashMap. getFoodKey may also rewrite the
                // food's garnish fields.
                shopFoodsMap.put(getFoodKey(food), food);
            }
        }

        allShopCarts.put(branchId, shopFoodsMap);
        saveCartFoods(allShopCarts);
    }

    /**
     * Example: itemPrice 10 with cartOrgItemPrice 0, one garnish of count 2 at 1.5 (3), count 5,
     * promotion 6 for 3 items. Promoted part is 3 × (6 + 3) = 27, the remaining 2 × (10 + 3) = 26,
     * total 53. With count 2 the total is 2 × 9 = 18. A largess food or a count of 0 returns 0.
     */
    public static float getFoodTotalPrice(Food food) {

        float garnishesPrice = 0;

        List<Garnish> garnishList = food.selectedGarnishs;
        // Largess foods skip garnish pricing entirely; the quantity check further down then keeps
        // their total at 0.
        if (garnishList != null && garnishList.size() > 0 && !food.isLargess) {
            for (Garnish garnish : garnishList) {
                if (garnish != null) {
                    if (garnish.garnishCount > 0) {
                        // garnishPrice 加钱的配料 如果free 是 0
                        garnishesPrice = garnishesPrice + garnish.garnishCount * garnish.garnishPrice;
                    }
                }
            }
        }

        float foodPrice = food.cartOrgItemPrice;
        // 防止cartOrgItemPrice 没赋值
        foodPrice = foodPrice == 0 ? food.itemPrice : foodPrice;
        food.cartOrgItemPrice = foodPrice;
        // 当前单价
        float price = foodPrice + garnishesPrice;

        // 总价格
        float totalPrice = 0;
        // 菜品的有效总数量
        int itemCount = food.count;
        if (itemCount > 0 && !food.isLargess) {
            // itemCount >0 就加上原价，
            float totalOriginPrice = 0;

            // 当前价格满足  菜品的数量 然后菜品是打折的
            if (food.isPromotion == 1 && food.promotionPrice > 0 && food.promotion_quantity > 0) {
                price = garnishesPrice + food.promotionPrice;

                // 销量优惠内购买的菜品数量
                int salesCount = itemCount;
                // 超过 销量优惠的菜品数量 以后多余的菜品数量 使用原价
                int salesNormalCount = 0;
                // Units up to promotion_quantity use the promotion price; only the excess is left
                // in itemCount for the base-price line below.
                if (itemCount >= food.promotion_quantity) {
                    // 当前购买的总数量 比较大 结果和 优惠数量二选一
                    salesCount = food.promotion_quantity;

                    int reduceAfterPromotion = itemCount - food.promotion_quantity;

                    if (reduceAfterPromotion > 0) {
                        salesNormalCount = itemCount - food.promotion_quantity;
                    }
                }

                totalPrice = salesCount * price;
                itemCount = salesNormalCount;
            }

            // 原价部分（含配料）
            totalOriginPrice = itemCount * (foodPrice + garnishesPrice);

            // 算出商品的总金额
            totalPrice = totalPrice + totalOriginPrice;
        }

        return totalPrice;
    }

    /**
     * 单个商品的基本金额（原价加配料乘以数量），不包括打折
     */
    public static float getFoodBasePrice(Food food) {

        // Example: cartOrgItemPrice 10, garnishes adding 3, count 5 gives 65. Promotions are
        // ignored, and largess foods or a zero count give 0.
        float garnishesPrice = 0;

        List<Garnish> garnishList = food.selectedGarnishs;
        if (garnishList != null && garnishList.size() > 0 && !food.isLargess) {
            for (Garnish garnish : garnishList) {
                if (garnish != null) {
                    if (garnish.garnishCount > 0) {
                        // garnishPrice 加钱的配料 如果free 是 0
                        garnishesPrice = garnishesPrice + garnish.garnishCount * garnish.garnishPrice;
                    }
                }
            }
        }

        float foodPrice = food.cartOrgItemPrice;
        float price = foodPrice + garnishesPrice;

        // 总价格
        float totalPrice = 0;
        // 菜品的有效总数量
        int itemCount = food.count;
        if (itemCount > 0 && !food.isLargess) {
            totalPrice = totalPrice + price * itemCount;
        }

        return totalPrice;
    }

    /**
     * 删除 某餐厅 购物车 中 key 以指定后缀结尾的商品
     */
    public static LinkedHashMap<String, Food> removeFoodsBySuffix(String branchId, List<String> suffixes) {

        // Keys are gathered first and removed afterwards, so the entry set is not changed while it
        // is being walked. A key that matches several suffixes is listed more than once; its later
        // removals do nothing. The updated shop map is saved and also returned.
        LinkedHashMap<String, Food> shopFoodsMap = getShopFoods(branchId);

        List<String> mapKeyList = new ArrayList<>();
        for (String suffix : suffixes) {

            for (Map.Entry<String, Food> entry : shopFoodsMap.entrySet()) {
                String key = entry.getKey();
                if (key.endsWith(suffix)) {
                    mapKeyList.add(entry.getKey());
                }
            }
        }

        for (String mapKey : mapKeyList) {
            shopFoodsMap.remove(mapKey);
        }

        putShopFoods(branchId, shopFoodsMap);
        return shopFoodsMap;
    }

    /**
     * 添加商品到购物车，同时请求后台
     */
    public static Food addFood(String shopId, String promoteSeller, LinkedHashMap<String, Food> activityFoodsMap, Food activityFood,
                               boolean isActivity, String currentLocation,
                               int currentSellerType, CartAddListener cartAddListener) {
        // The cart key is computed from the caller's food before anything else; getFoodKey may
        // move the food's required and optional garnishes into selectedGarnishs.
        String key = getFoodKey(activityFood);

        if (activityFood != null) {
            // 非活动商品 取消之前的请求
            if (!activityFood.isFormFood) {
                // For non-form foods, any pending add or remove request held in the shared fields
                // is disposed before the new request is built. Form foods leave pending requests
                // alone.
                if (addDisposable != null && !addDisposable.isDisposed()) {
                    addDisposable.dispose();
                    addDisposable = null;
                }

                if (removeDisposable != null && !removeDisposable.isDisposed()) {
                    removeDisposable.dispose();
                    removeDisposable = null;
                }
            }

            // The caller's map decides whether the item already exists for the server payload. The
            // stored cart is consulted separately below, so the two can disagree.
            Food addedFood = activityFoodsMap != null && activityFoodsMap.size() > 0 ? activityFoodsMap.get(key) : null;
            int addCount;

            Map<String, Object> data = new HashMap<>(16);
            List<Food> foodList = new ArrayList<>();
            foodList.add(activityFood);
            data.put("branchId", shopId);
            data.put("food", foodList);
            data.put("seller_type", currentSellerType);
            data.put("isCheckMin", 1);
            // addCount rules: an existing non-form food sends minQuantity when one more unit would
            // not pass it, else 0. An existing form food sends minQuantity when the combined count
            // stays within it, else its own count. A new food sends minQuantity, or for form foods
            // the larger of its count and minQuantity. Example: minQuantity 3, existing count 1
            // gives 3; existing count 3 gives 0.
            if (addedFood != null) {
                // 非活动商品
                if (!activityFood.isFormFood) {
                    if (addedFood.count + 1 <= activityFood.minQuantity) {
                        addCount = activityFood.minQuantity;
                    } else {
                        addCount = 0;
                    }
                    data.put("addCount", addCount);
                }
                // 活动入口商品
                else {
                    if (addedFood.count + activityFood.count <= activityFood.minQuantity) {
                        addCount = activityFood.minQuantity;
                    } else {
                        addCount = activityFood.count;
                    }
                    data.put("addCount", addCount);
                }
            } else {
                if (!activityFood.isFormFood) {
                    addCount = activityFood.minQuantity;
                    data.put("addCount", addCount);
                } else {
                    if (activityFood.count <= activityFood.minQuantity) {
                        addCount = activityFood.minQuantity;
                    } else {
                        addCount = activityFood.count;
                    }
                    data.put("addCount", addCount);
                }
            }
            data.put("drinkSellerId", promoteSeller);
            data.put("gLocation", currentLocation);

            RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson2(data));
            // The request runs on the io scheduler and its result is delivered on the main thread
            // to the observer. The local cart below is updated at once, without waiting for the
            // answer.
            ApiClient.getInstance().fetchHandleCart2(requestBody).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CartReduceObserver(activityFoodsMap, activityFood, shopId, cartAddListener));
        }
        LinkedHashMap<String, Food> newFoodsMap = new LinkedHashMap<>();
        // Reads and parses the store twice. The map taken is that shop's live entry in the second
        // parse, which is written back at the end through putShopFoods.
        if (getCartFoods().get(shopId) != null) {
            newFoodsMap = getCartFoods().get(shopId);
        }
        if (newFoodsMap != null) {
            Food newFood = newFoodsMap.get(key);

            if (newFood != null) {
                // Activity adds go up by one; other adds go up by the passed food's count. Either
                // way a result at or under minQuantity becomes minQuantity. Example: minQuantity
                // 3, count 1 plus one unit gives 3, while count 3 plus one gives 4.
                if (isActivity) {
                    if (newFood.count + 1 <= activityFood.minQuantity) {
                        newFood.count = activityFood.minQuantity;
                    } else {
                        newFood.count += 1;
                    }
                } else {
                    if (newFood.count + activityFood.count <= activityFood.minQuantity) {
                        newFood.count = activityFood.minQuantity;
                    } else {
                        newFood.count += activityFood.count;
                    }
                }
                String maxCountStr = activityFood.itemMax;
                // itemMax caps the count only when it is all digits and not zero. Example: itemMax
                // "5" and a new count of 7 gives 5, while "0" sets no cap.
                if (!TextUtils.isEmpty(maxCountStr) && maxCountStr.matches("\\d+")) {
                    int maxCount = Integer.valueOf(maxCountStr);
                    if (newFood.count > maxCount && maxCount != 0) {
                        newFood.count = maxCount;
                    }
                }
                List<Garnish> orgGarnish = newFood.selectedGarnishs;
                // Garnishes are merged only when the stored food's own recomputed key differs from
                // the lookup key.
                if (orgGarnish != null && !TextUtils.equals(key, getFoodKey(newFood))) {
                    List<Garnish> newGarnish = activityFood.selectedGarnishs;
                    if (newGarnish != null) {
                        orgGarnish.addAll(newGarnish);
                    }
                }
            } else {
                if (isActivity) {
                    // Activity adds bump the caller's food itself before it is copied, so the
                    // caller sees the new count too.
                    activityFood.count += 1;
                }
                newFood = JsonUtils.convertValue(activityFood, Food.class);
                if (newFood.count <= activityFood.minQuantity) {
                    newFood.count = activityFood.minQuantity;
                }
            }
            // Largess items are stored at price 0, whatever their item price was.
            if (newFood.isLargess) {
                newFood.itemPrice = 0;
            }
            newFoodsMap.put(key, newFood);
            if (activityFoodsMap != null) {
                activityFoodsMap.put(key, newFood);
            }
            float packageFee = 0;
            // Fee type 0 means no fee, 1 a flat orderPackageFee, and 2 the sum of boxPrice × count
            // over every entry in the shop map, including the food just stored. Any other type
            // leaves the fee at 0.
            switch (activityFood.packageFeeType) {
                case 0:
                    packageFee = 0;
                    break;
                case 1:
                    packageFee = packageFee + activityFood.orderPackageFee;
                    break;
                case 2:
                    if (newFoodsMap.values() != null && newFoodsMap.values().size() > 0) {
                        List<Food> newFoodList = new ArrayList<>(newFoodsMap.values());
                        for (Food food : newFoodList) {
                            packageFee = packageFee + food.boxPrice * food.count;
                        }
                    }
                    break;
            }
            // The fee travels as a one-unit pseudo-food with itemId "dabaofei". It is added or
            // replaced when the fee is positive and removed when it is 0, so each shop map holds
            // at most one fee entry.
            Food orderPackageFeeFood = new Food();
            orderPackageFeeFood.count = 1;
            orderPackageFeeFood.itemId = "dabaofei";
            orderPackageFeeFood.isDaBao = true;
            if (packageFee > 0) {
                orderPackageFeeFood.itemPrice = packageFee;
                newFoodsMap.put(getFoodKey(orderPackageFeeFood), orderPackageFeeFood);
            } else {
                // 初始没有打包费用 就会删除
                if (newFoodsMap.size() > 0 && newFoodsMap.containsKey(getFoodKey(orderPackageFeeFood))) {
                    newFoodsMap.remove(getFoodKey(orderPackageFeeFood));
                }
            }

            putShopFoods(shopId, newFoodsMap);
            return newFood;
        }
        return null;
    }

    /**
     * Stores a copy of the food, with largess price zeroed, into the caller's map, then saves that
     * whole map as the shop's cart. No server call is made, and the stored entries are replaced by
     * the caller's map.
     */
    public static void putFood(String shopId, LinkedHashMap<String, Food> activityFoodsMap, Food activityFood) {
        String key = getFoodKey(activityFood);
        Food newFood = JsonUtils.convertValue(activityFood, Food.class);
        if (newFood.isLargess) {
            newFood.itemPrice = 0;
        }
        activityFoodsMap.put(key, newFood);
        putShopFoods(shopId, activityFoodsMap);
    }

    /**
     * 减少购物车商品数量，数量为 0 时移除该商品，只剩打包费时清空购物车
     */
    public static Food reduceFood(String shopId, String drinkSellerId, LinkedHashMap<String, Food> activityFoodsMap, Food activityFood,
                                  String currentLocation, int currentSellerType, CartAddListener cartAddListener) {
        // The same payload shape as addFood but without addCount. Both pending requests are always
        // disposed first, whatever kind of food is reduced.
        Map<String, Object> data = new HashMap<>(16);
        List<Food> foodList = new ArrayList<>();
        foodList.add(activityFood);
        data.put("branchId", shopId);
        data.put("food", foodList);
        data.put("seller_type", currentSellerType);
        data.put("isCheckMin", 1);
        data.put("drinkSellerId", drinkSellerId);
        data.put("gLocation", currentLocation);

        if (removeDisposable != null && !removeDisposable.isDisposed()) {
            removeDisposable.dispose();
            removeDisposable = null;
        }

        if (addDisposable != null && !addDisposable.isDisposed()) {
            addDisposable.dispose();
            addDisposable = null;
        }

        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson2(data));
        // The request is subscribed with no explicit schedulers, so it runs wherever ApiClient's
        // observable defaults to. The local cart is changed right after, without waiting for the
        // answer.
        ApiClient.getInstance().fetchHandleCart(requestBody)
                .subscribe(new CartAddObserver(shopId, cartAddListener, activityFood));
        LinkedHashMap<String, Food> newFoodsMap = new LinkedHashMap<>();
        if (getCartFoods().get(shopId) != null) {
            newFoodsMap = getCartFoods().get(shopId);
        }

        if (newFoodsMap != null) {
            String key = getFoodKey(activityFood);
            Food newFood = newFoodsMap.get(key);
            if (newFood != null) {
                // A count of 0 stays 0, and dropping below minQuantity goes straight to 0.
                // Example: minQuantity 3 and count 3 gives 0, while count 5 gives 4.
                if (newFood.count == 0) {
                    newFood.count = 0;
                } else if (newFood.count - 1 < activityFood.minQuantity) {
                    newFood.count = 0;
                } else {
                    newFood.count -= 1;
                }
                // Utensil entries stay in both maps even at count 0. Other foods at 0 are removed
                // from both.
                if (newFood.count == 0 && !newFood.isUtensil) {
                    newFoodsMap.remove(key);
                    if (activityFoodsMap != null) {
                        activityFoodsMap.remove(key);
                    }
                } else {
                    if (activityFoodsMap != null) {
                        activityFoodsMap.put(key, newFood);
                    }
                    newFoodsMap.put(key, newFood);
                }

                float packageFee = 0;
                switch (activityFood.packageFeeType) {
                    case 0:
                        packageFee = 0;
                        break;
                    case 1:
                        packageFee = packageFee + activityFood.orderPackageFee;
                        break;
                    case 2:
                        if (newFoodsMap.values() != null && newFoodsMap.values().size() > 0) {
                            List<Food> newFoodList = new ArrayList<>(newFoodsMap.values());
                            for (Food food : newFoodList) {
                                packageFee = packageFee + food.boxPrice * food.count;
                            }
                        }
                        break;
                }
                Food orderPackageFeeFood = new Food();
                orderPackageFeeFood.count = 1;
                orderPackageFeeFood.itemId = "dabaofei";
                orderPackageFeeFood.isDaBao = true;
                if (packageFee > 0) {
                    orderPackageFeeFood.itemPrice = packageFee;
                    newFoodsMap.put(getFoodKey(orderPackageFeeFood), orderPackageFeeFood);
                } else {
                    // 初始没有打包费用 就会删除
                    if (newFoodsMap.size() > 0 && newFoodsMap.containsKey(getFoodKey(orderPackageFeeFood))) {
                        newFoodsMap.remove(getFoodKey(orderPackageFeeFood));
                    }
                }
                // When the caller's map holds nothing but the fee entry, both maps are emptied so
                // a cart with only a packaging fee is not kept.
                if (activityFoodsMap != null && activityFoodsMap.size() == 1
                        && activityFoodsMap.containsKey(getFoodKey(orderPackageFeeFood))) {
                    newFoodsMap.clear();
                    activityFoodsMap.clear();
                }
                putShopFoods(shopId, newFoodsMap);
            }
            // Returns the updated stored food, or null when the key was not in the shop's stored
            // cart; in that case nothing is saved.
            return newFood;
        }
        return null;
    }

    /**
     * 生成商品在购物车中的唯一 key（规格 id 或配料 id 拼接 itemId）
     */
    public static String getFoodKey(Food food) {
        // Example with specs: choice ids "a", "b", "a" and itemId "42" give "ab42". Without specs,
        // required and optional garnishes are first moved into selectedGarnishs. require and
        // optional are then set to null, so a second call does not add them again. The key comes
        // from buildGarnishKey.
        String key;
        // 如果规格不为空，去规格对应的id拼接
        if (!LocaleUtils.isEmptyList(food.specs_detail)) {
            StringBuilder subSelIds = new StringBuilder();
            Set<String> appendedSubSelIds = new HashSet<>();
            for (OnLineSubSel onLineSubSel : food.specs_detail) {
                if (!TextUtils.isEmpty(onLineSubSel.sub_item_choice_id)) {
                    // A choice id that was already appended is skipped, so
                    // each id is appended once in list order. The itemId goes last.
                    if (appendedSubSelIds.add(onLineSubSel.sub_item_choice_id)) {
                        subSelIds.append(onLineSubSel.sub_item_choice_id);
                    }
                }
            }
            subSelIds.append(food.itemId);
            key = subSelIds.toString();
        }
        // 否则拼接配料
        else {
            String itemId = food.itemId;
            if (food.selectedGarnishs == null) {
                // selectedGarnishs is created when null, so after this call it is never null for
                // foods without specs.
                food.selectedGarnishs = new ArrayList<>();
            }
            if (food.require != null) {
                for (Garnish selectedGarnish : food.require) {
                    if (selectedGarnish.garnish != null) {
                        food.selectedGarnishs.addAll(selectedGarnish.garnish);
                    }
                }
            }

            if (food.optional != null) {
                for (Garnish selectedGarnish : food.optional) {
                    if (selectedGarnish.garnish != null) {
                        food.selectedGarnishs.addAll(selectedGarnish.garnish);
                    }
                }
            }

            food.require = null;
            food.optional = null;
            key = buildGarnishKey(food.selectedGarnishs, itemId);
        }
        return key;
    }

    /**
     * Each distinct choiceId is appended once, followed by its garnishCount, and the itemId goes
     * last. Example: "c1" count 2, "c2" count 1, itemId "42" gives "c12c2142". A repeated choiceId
     * keeps only its first count, and a null list gives just the itemId.
     */
    private static String buildGarnishKey(List<Garnish> garnishList, String itemId) {
        StringBuilder garnishId = new StringBuilder();
        Set<String> appendedChoiceIds = new HashSet<>();
        // 是否有配料选
        if (garnishList != null) {
            for (Garnish garnishClass : garnishList) {
                // 配料可能不只一个 garnishClass
                if (!TextUtils.isEmpty(garnishClass.choiceId)) {
                    // 后拼接数量
                    if (appendedChoiceIds.add(garnishClass.choiceId)) {
                        garnishId.append(garnishClass.choiceId);
                        garnishId.append(garnishClass.garnishCount);
                    }
                }
            }
        }
        // 拼接itemId
        garnishId.append(itemId);
        return garnishId.toString();
    }

    /**
     * 清理购物车
     */
    public static void clearCartFoods() {
        // Empties every shop in the main store and stamps the time, so init will not clear again
        // until another day has passed.
        SpUtils.putString("cartFood", "");
        SpUtils.putLong("sp_catr_cache_time", System.currentTimeMillis());
    }

    /**
     * 删除某商店的购物车
     */
    public static void removeShopFoods(String branchId) {
        // Only an existing shop is removed and saved; an unknown branch id leaves the store and
        // its timestamp untouched.
        ArrayMap<String, LinkedHashMap<String, Food>> lastCartFoods = getCartFoods();

        if (lastCartFoods.size() > 0 && lastCartFoods.containsKey(branchId)) {
            lastCartFoods.remove(branchId);

            saveCartFoods(lastCartFoods);

            SpUtils.putLong("sp_catr_cache_time", System.currentTimeMillis());
        }
    }

    /**
     * 用 Cart 覆盖本地某商店的购物车，为空则删除
     */
    public static void saveCart(String branchId, Cart cart) {
        // Converts first, so the isDrink and isUtensil flags set by toFoodList are stored with the
        // foods.
        List<Food> foodList = toFoodList(cart);
        if (foodList.size() > 0) {
            setShopFoodList(branchId, foodList);
        } else {
            removeShopFoods(branchId);
        }
    }

    /**
     * 保存某餐厅的缓存购物车商品
     */
    public static void saveResShopFoods(String branchId, LinkedHashMap<String, Food> stringFoodLinkedHashMap) {
        // Writes into the "res_cartFood" store, keeping other branches' entries there intact.
        ArrayMap<String, LinkedHashMap<String, Food>> resCartFoods = getResCartFoods();
        resCartFoods.put(branchId, stringFoodLinkedHashMap);
        saveResCartFoods(resCartFoods);
    }

    /**
     * 添加动画 图片
     */
    public static void playAddAnimation(Activity activity, CartView cartView, ImageView iv
            , LinkedHashMap<String, Food> activityFoodsMap) {
        //创建一个ImageVIew
        final ImageView goods = new ImageView(activity);
        // The flying icon is a new view added to the window's decor view, so it can move over the
        // whole screen.
        goods.setImageResource(R.drawable.ic_shopping_cart_normal);
        goods.setScaleType(ImageView.ScaleType.MATRIX);

        //将ImageView添加到activity中的DecorView中
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.addView(goods);

        //获取按钮+位置
        int[] loc1 = new int[2];
        int[] loc2 = new int[2];
        iv.getLocationInWindow(loc1);
        cartView.findViewById(R.id.fl_shopping_animation).getLocationInWindow(loc2);
        final android.graphics.Point startP = new android.graphics.Point(loc1[0], loc1[1]);
        // The end point is the cart target's window position offset by 60 and 20 pixels.
        final android.graphics.Point endP = new android.graphics.Point(loc2[0] + 60, loc2[1] + 20);

        //使用属性动画来实现
        int pointX = (startP.x + endP.x) / 2 - 100;
        int pointY = startP.y - 200;
        final android.graphics.Point tempTop = new android.graphics.Point(pointX, pointY);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BizierEvaluator(tempTop), startP, endP);
        valueAnimator.start();

        //给属性动画添加更新监听
        valueAnimator.addUpdateListener(animation -> {
            android.graphics.Point curPoint = (android.graphics.Point) animation.getAnimatedValue();
            goods.setX(curPoint.x);
            goods.setY(curPoint.y);
        });
        //动画结束后的处理
        valueAnimator.addListener(new CartFlyAnimatorListener(activity, goods, cartView));

    }

    /**
     * Shared handles for pending cart requests; addFood and reduceFood dispose them before sending
     * a new request.
     */
    static Disposable addDisposable;
    static Disposable removeDisposable;

    /**
     * One day in milliseconds, 86,400,000.
     */
    private static final long CART_CACHE_MS = 24L * 60 * 60 * 1000;

    /** Drops a stored cart that was last written more than a day ago. */
    public static void init() {
        // A stored time of 0 or less clears nothing, so a cart without a saved timestamp is kept.
        long savedAt = SpUtils.getLong("sp_catr_cache_time");
        if (savedAt > 0 && System.currentTimeMillis() - savedAt > CART_CACHE_MS) {
            clearCartFoods();
        }
    }

    /** getShopFoods under the name some callers use: the stored cart of one shop. */
    public static LinkedHashMap<String, Food> getCartFood(String branchId) {
        return getShopFoods(branchId);
    }

    /** addFood under the name some callers use. */
    public static Food addToCart(String shopId, String promoteSeller, LinkedHashMap<String, Food> activityFoodsMap,
                                 Food activityFood, boolean isActivity, String currentLocation,
                                 int currentSellerType, CartAddListener cartAddListener) {
        return addFood(shopId, promoteSeller, activityFoodsMap, activityFood, isActivity, currentLocation,
                currentSellerType, cartAddListener);
    }

    /**
     * A cart listener told the server's answer as onSuccess (with the foods it could not take) or
     * onError (with its message).
     */
    public interface CheckCartCallback extends CartAddListener {
        /**
         * Called with the foods the server could not take.
         */
        void onSuccess(List<Food> errors);

        void onError(String errMsg);

        @Override
        default void AddResult(Food currentfood, boolean add, LinkedHashMap<String, Food> foodListHashMap, Cart cart) {
            // The default ignores all of its arguments and reports success with an empty list; it
            // never calls onError.
            onSuccess(new ArrayList<Food>());
        }
    }

    /** reduceFood for the cart address's location and a normal seller, with no listener for the answer. */
    public static Food reduceFood(String shopId, String drinkSellerId, LinkedHashMap<String, Food> activityFoodsMap, Food activityFood) {
        // Uses the cart address's location, seller type 1 and a listener that does nothing.
        return reduceFood(shopId, drinkSellerId, activityFoodsMap, activityFood, AppCache.getCartAddress().location, 1,
                (currentfood, add, foodListHashMap, cart) -> {
                });
    }
}
