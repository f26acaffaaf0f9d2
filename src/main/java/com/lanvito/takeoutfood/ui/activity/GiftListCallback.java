/*
 * Builds the gift-choice list for the gift screen from a gift reply. Each strategy is added to one
 * flat list, followed by its gift foods. Each food is stamped with its strategy's id, icon and
 * promo id, and a map from strategy id to strategy is kept for the adapter. After the list is
 * built, the adapter is created, the counter text is taken from the last valid strategy, and the
 * gifts already in the cart are preselected.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanvito.takeoutfood.adapter.ChooseGiftAdapter;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.GiftItemStrategy;
import com.lanvito.takeoutfood.bean.resp.GiftResp;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.StickItemDec;

import java.util.ArrayList;
import java.util.List;

class GiftListCallback extends ResponseObserver<GiftResp> {

    final ChooseGiftsActivity activity;

    GiftListCallback(ChooseGiftsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GiftResp data) {
        if (data.errorCode == 0) {
            // The reply list is stored on the activity first, because the hint and the loops below
            // read it from there.
            activity.giftList = data.data;
            ArrayMap<String, GiftItemStrategy> promoIdMap = new ArrayMap<>();
            activity.tvGiftHint.setVisibility(activity.isEmptyList(activity.giftList) ? View.GONE : View.VISIBLE);
            if (!activity.isEmptyList(activity.giftList)) {
                activity.tvGiftHint.setText(activity.giftList.get(0).descript);
                List<Object> dataList = new ArrayList<>();
                // This ends up as the last strategy whose valid flag is set. If no strategy is
                // valid, the counter and the preselection are skipped.
                GiftItemStrategy validStrategy = null;
                for (GiftItemStrategy strategy : activity.giftList) {
                    dataList.add(strategy);
                    if (strategy.valid) {
                        validStrategy = strategy;
                    }
                    List<Food> giftItems = strategy.giftItems;
                    if (giftItems != null && !giftItems.isEmpty()) {
                        for (Food food : giftItems) {
                            if (!LocaleUtils.isEmptyList(activity.cartGiftList)) {
                                for (Food cartGift : activity.cartGiftList) {
                                    // The empty-strategy check means only the first strategy that
                                    // has a food with the same item id claims a cart gift; later
                                    // matches leave it unchanged.
                                    if (cartGift.itemId == food.itemId && TextUtils.isEmpty(cartGift.strategyId)) {
                                        cartGift.strategyId = strategy.strategyId;
                                    }
                                }
                            }
                            food.giftIconUrl = strategy.strategyImgSrc;
                            food.strategyId = strategy.strategyId;
                            food.giftPromoId = strategy.promoId;
                            // The key is the strategy id just written, so all foods of one
                            // strategy share a single map entry.
                            promoIdMap.put(food.strategyId, strategy);
                        }
                        // Foods follow their strategy header in the flat list. For example,
                        // strategy S1 with foods F1 and F2 gives S1, F1, F2, and then the next
                        // strategy follows.
                        dataList.addAll(giftItems);
                    }
                }
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                activity.recyclerView.setItemAnimator(new DefaultItemAnimator());
                activity.recyclerView.setLayoutManager(layoutManager);
                activity.adapter = new ChooseGiftAdapter(activity, dataList, promoIdMap, activity.tvChooseNum, activity.isMainRest);
                activity.adapter.setHeaderOffset(activity.totalPrice);
                if (validStrategy != null) {
                    if (activity.cartGiftList != null && !activity.cartGiftList.isEmpty()) {
                        // Adds up the counts of all cart gifts. For example, counts 1 and 2 with a
                        // limit of 3 show "3/3".
                        int size = 0;
                        for (Food f : activity.cartGiftList) {
                            size += f.count;
                        }
                        if (size == 0) {
                            activity.tvChooseNum.setText("0/" + validStrategy.giftCountLimit);
                        } else {
                            activity.tvChooseNum.setText(size + "/" + validStrategy.giftCountLimit);
                        }

                    } else {
                        activity.tvChooseNum.setText("0/" + validStrategy.giftCountLimit);
                    }
                    activity.adapter.selectFoods(activity.cartGiftList, activity.mStrategyId);
                }
                activity.recyclerView.setAdapter(activity.adapter);
                activity.recyclerView.addItemDecoration(new StickItemDec(activity.recyclerView));
            }
        }
    }
}
