/*
 * Handles the activity-list response for a DrinkFragment. On errorCode 0 it stores the list on the
 * fragment, and hands it to the cart view and host activity only when the host has no
 * mainRestDetils. It then shows or hides the activity row, may open a food-preview screen for the
 * fragment's pending mShowFoodItems, and refreshes the cart's bottom bar. All the state it reads
 * and writes lives on the fragment and its activity, so the fragment's views, adapter and
 * restaurant must be set before the response arrives.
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

class DrinkActiviteCallback extends ResponseObserver<ActiviteResp> {

    final DrinkFragment fragment;

    DrinkActiviteCallback(DrinkFragment fragment, NetErrorListener listener) {
        super(listener);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ActiviteResp mUseActiviteResp) {
        if (mUseActiviteResp.errorCode == 0) {
            // The cast requires the response list to be an ArrayList at runtime.
            fragment.drinkRestActiviteList = (ArrayList<ActiviteResp.Activite>) mUseActiviteResp.data;
            // This response becomes the cart's activity data only when the host activity has no
            // mainRestDetils; otherwise whatever the activity already holds is left as it is.
            if (fragment.activity.mainRestDetils == null && mUseActiviteResp != null && mUseActiviteResp.data.size() > 0) {
                fragment.cartView.setActivityDate(mUseActiviteResp);
                fragment.activity.mUseActiviteResp = mUseActiviteResp;
            }
            if (mUseActiviteResp != null && mUseActiviteResp.data.size() > 0) {
                fragment.mRlActivity.setVisibility(View.VISIBLE);
                fragment.showActiviteList(mUseActiviteResp);
            } else {
                fragment.mRlActivity.setVisibility(View.GONE);
            }
            // A preview is opened only when more than one item id is pending; with one id or none,
            // nothing is opened.
            if (!LocaleUtils.isEmptyList(fragment.mShowFoodItems) && fragment.mShowFoodItems.size() > 1) {
                HashMap<String, Food> foodMap = new HashMap<>(16);
                List<Food> datas = fragment.adapter.collectFoods(fragment.restaurant);
                // Each pending id is checked against every collected food, and for duplicate
                // itemIds the last matching food wins in the map. Example: ids [a, b] and foods
                // [a, c] give a map holding only a, which still opens the preview.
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
            List<ActiviteResp.Activite> mainActiviteResp = mUseActiviteResp.data;
            if (mainActiviteResp != null && mainActiviteResp.size() > 0) {
                // The bottom bar is refreshed only for a non-empty list.
                fragment.cartView.updateBottomView();
            }
        }

    }

}
