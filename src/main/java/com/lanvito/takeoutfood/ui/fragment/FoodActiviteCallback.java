/*
 * Handles the activity-list response for a FoodFragment. On errorCode 0, and only when the
 * fragment has a restaurant with a branchId and a cart view, it shares a non-empty list with the
 * host activity and the cart view and shows the activity row; an empty list hides the row instead.
 * It then stores the list on both the fragment and the activity, may open a food-preview screen
 * for the pending mShowFoodItems, and refreshes the cart's bottom bar.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.resp.ActiviteResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class FoodActiviteCallback extends ResponseObserver<ActiviteResp> {

    final FoodFragment fragment;

    FoodActiviteCallback(FoodFragment fragment, NetErrorListener listener) {
        super(listener);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ActiviteResp mUseActiviteResp) {
        if (mUseActiviteResp.errorCode == 0) {
            // Without a restaurant branchId or a cart view, the whole response is dropped,
            // including the lists stored below.
            if (fragment.restaurant != null && !TextUtils.isEmpty(fragment.restaurant.branchId) && fragment.cartView != null) {
                if (!LocaleUtils.isEmptyList(mUseActiviteResp.data)) {
                    fragment.activity.mUseActiviteResp = mUseActiviteResp;
                    fragment.cartView.setActivityDate(mUseActiviteResp);
                    fragment.mRlActivity.setVisibility(View.VISIBLE);
                    fragment.showActiviteList(mUseActiviteResp);
                } else {
                    fragment.mRlActivity.setVisibility(View.GONE);
                }

                // The list is stored even when it is empty, so after a passing check both fragment
                // and activity hold the latest list; the casts require an ArrayList.
                fragment.mainRestActiviteList = (ArrayList<ActiviteResp.Activite>) mUseActiviteResp.data;
                fragment.activity.mainRestActiviteList = (ArrayList<ActiviteResp.Activite>) mUseActiviteResp.data;

                if (!LocaleUtils.isEmptyList(fragment.mShowFoodItems) && fragment.mShowFoodItems.size() > 1) {
                    HashMap<String, Food> foodMap = new HashMap<>(16);
                    List<Food> datas = fragment.adapter.collectFoods(fragment.restaurant);
                    // Same id-to-food matching as on the drink page: more than one pending id is
                    // needed, the last match per id is kept, and the preview opens only if
                    // something matched.
                    for (String itemId : fragment.mShowFoodItems) {
                        for (Food food : datas) {
                            if (TextUtils.equals(itemId, food.itemId)) {
                                foodMap.put(itemId, food);
                            }
                        }
                    }
                    if (foodMap.size() > 0) {
                        fragment.activity.startSeeFoodItemActivity("", foodMap, "");
                    }
                }
                List<ActiviteResp.Activite> activiteResp = mUseActiviteResp.data;
                if (activiteResp != null && activiteResp.size() > 0) {
                    // Reached only for a non-empty list, with the cart view already checked for
                    // null above.
                    fragment.cartView.updateBottomView();
                }
            }
        }
    }
}
