/*
 * Turns one page of the cart list reply into a cached food map for each restaurant and into the
 * cart list on screen. For each cart it builds an ordered list of its foods, sherpa foods and a
 * packing-fee entry, and stores it through CartManager under the branch id, or the sherpa id when
 * there is none. It then builds a new adapter on page 0, or appends to the existing adapter on
 * later pages. currentPage and adapter are fields shared with MyCartActivity. A failure shows the
 * error layout.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.lanvito.takeoutfood.adapter.MyResCartAdapter;
import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.resp.CartListResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.NoCartCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

class MyCartCallback extends ResponseObserver<CartListResp> {
    final MyCartActivity activity;

    MyCartCallback(MyCartActivity activity, NetErrorListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(CartListResp cartListResp) {
        // These run before the errorCode check, so the refresh and load-more indicators stop even
        // on a server error.
        activity.showSuccess();
        activity.dismissLoading();
        activity.smartRefreshLayout.finishRefresh();
        activity.smartRefreshLayout.finishLoadMore();

        // A non-zero errorCode leaves the cache and the list untouched and shows no message.
        if (cartListResp.errorCode == 0) {
            if (!LocaleUtils.isEmptyList(cartListResp.data)) {
                for (Cart info : cartListResp.data) {
                    if (info != null) {
                        LinkedHashMap<String, Food> linkedHashMap = new LinkedHashMap<>();
                        List<Food> foods = new ArrayList<>();
                        if (!LocaleUtils.isEmptyList(info.foods)) {
                            for (Food food : info.foods) {
                                // Raises a count that is below the minimum, e.g. count 1 with
                                // minQuantity 2 becomes 2; this changes the Food object inside the
                                // reply itself.
                                if (food.count < food.minQuantity) {
                                    food.count = food.minQuantity;
                                }
                                foods.add(food);
                            }
                        }
                        // sherpaFoods are added as they are, without the minimum-quantity check.
                        if (!LocaleUtils.isEmptyList(info.sherpaFoods)) {
                            foods.addAll(info.sherpaFoods);
                        }

                        // A positive total_box_price adds an entry with itemId dabaofei, count 1
                        // and isDaBao set, priced at the whole box total.
                        if (info.total_box_price > 0) {
                            Food boxFood = new Food();
                            boxFood.count = 1;
                            boxFood.itemId = "dabaofei";
                            boxFood.isDaBao = true;
                            boxFood.itemPrice = info.total_box_price;
                            foods.add(boxFood);
                        }
                        String branchId;
                        // A cart with an empty branchId is keyed by sherpaId instead.
                        if (TextUtils.isEmpty(info.branchId)) {
                            branchId = info.sherpaId;
                        } else {
                            branchId = info.branchId;
                        }
                        if (foods.size() > 0) {
                            //缓存该餐厅的商品列表数据
                            for (Food item : foods) {
                                // Each entry is stored as the object returned by
                                // JsonUtils.convertValue, under CartManager's key. An item with
                                // isLargess set gets price 0 in the stored object. A repeated key
                                // replaces the earlier value but keeps its first position in the
                                // map.
                                String goodsId = CartManager.getFoodKey(item);
                                Food food = JsonUtils.convertValue(item, Food.class);
                                if (food.isLargess) {
                                    food.itemPrice = 0f;
                                }
                                linkedHashMap.put(goodsId, food);
                            }
                        }
                        // This is called even when foods is empty, and then an empty map is stored
                        // for that id.
                        CartManager.saveResShopFoods(branchId, linkedHashMap);
                    }
                }
                // Page 0 shows a new list; a later page adds its restaurants below those shown.
                if (activity.currentPage == 0 || activity.adapter == null) {
                    // A null adapter also forces a new adapter, whatever the page number.
                    activity.adapter = new MyResCartAdapter(activity, cartListResp.data, activity.mFromType, activity.surl);
                    activity.mCartList.setAdapter(activity.adapter);
                } else {
                    activity.adapter.addData(cartListResp.data);
                }

                activity.ivSearch.setVisibility(View.VISIBLE);
            } else {
                // An empty page 0 means the cart is empty: it clears the whole cached cart, shows
                // the empty state and hides ivSearch. A later page only ends the list.
                if (activity.currentPage == 0) {
                    CartManager.clearResCartFoods();
                    ((BaseActivity) activity).mBaseLoadService.showCallback(NoCartCallback.class);
                    //清空购物车时，右上角删除控件不显示
                    activity.ivSearch.setVisibility(View.GONE);

                } else {
                    activity.smartRefreshLayout.setNoMoreData(true);
                }
            }
        }
    }

    @Override
    public void onFail(Throwable e) {
        // On failure the error layout replaces the list, and the base class's onFail runs last.
        activity.dismissLoading();
        ((BaseActivity) activity).mBaseLoadService.showCallback(ErrorCallback.class);
        super.onFail(e);
    }
}
