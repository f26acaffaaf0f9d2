/*
 * Lists gift foods mixed with strategy header rows for choosing gifts. Items that are
 * GiftItemStrategy objects render through GiftStrategyItem as view type 1 and act as sticky
 * headers. Every other item renders through ChooseGiftItem, which receives this adapter and the
 * strategy map. selectFoods marks list foods as chosen by copying counts from a caller's list into
 * selectedFoods and giftCounts, which callers then read through the public fields or the getters.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.widget.TextView;

import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.adapter.item.ChooseGiftItem;
import com.lanvito.takeoutfood.adapter.item.GiftStrategyItem;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.GiftItemStrategy;
import com.lanvito.takeoutfood.widget.StickItemDec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseGiftAdapter extends LoadingListAdapter<Object> implements StickItemDec.StickHeaderInterface {
    public List<Food> selectedFoods = new ArrayList<>();
    /**
     * Total chosen count per giftPromoId, summed across all selected foods that share that id.
     */
    public Map<String, Integer> giftCounts = new HashMap<>();
    private final ArrayMap<String, GiftItemStrategy> strategies;
    public final TextView tipView;
    public String strategyId;
    public boolean stickyEnabled;
    public float headerOffset;

    public ChooseGiftAdapter(
            Context context,
            List<Object> foods,
            ArrayMap<String, GiftItemStrategy> pStrategies,
            TextView textView,
            boolean displayStrategy) {
        super(context, foods);
        this.strategies = pStrategies;
        this.tipView = textView;
        this.stickyEnabled = displayStrategy;
    }

    public void setHeaderOffset(float headerOffset) {
        this.headerOffset = headerOffset;
    }

    @Override
    protected ItemViewBinder<Object> createItemHolder(int viewType) {
        // Type 1 must match what getItemViewType returns for strategy rows; any other type builds
        // a food row.
        return viewType == 1
                ? new GiftStrategyItem()
                : new ChooseGiftItem(this, strategies);
    }

    public String getStrategyId() {
        return strategyId;
    }

    public List<Food> getSelectedFoods() {
        return selectedFoods;
    }

    @Override
    public int getItemViewType(final int position) {
        return getItem(position) instanceof GiftItemStrategy ? 1 : 2;
    }

    @Override
    public boolean isStickHeader(final int position) {
        return getItem(position) instanceof GiftItemStrategy;
    }

    @Override
    public void clickStickHeaderView(final int position) {
    }

    /**
     * Neither selectedFoods nor giftCounts is cleared here, so repeated calls add to earlier
     * selections; a null or empty input returns without changing anything.
     */
    public void selectFoods(List<Food> toBeSelectedFoods, String strategyId) {
        if (toBeSelectedFoods == null || toBeSelectedFoods.isEmpty()) {
            return;
        }

        for (Food toBeSelectedFood : toBeSelectedFoods) {
            for (int k = 0, l = items.size(); k < l; k++) {
                if (!(items.get(k) instanceof Food)) {
                    continue;
                }
                Food food = (Food) items.get(k);
                // A food matches on itemId, and also on strategyId unless the given strategyId is
                // null or empty, in which case items of any strategy match; one incoming food can
                // therefore select several list items.
                if (TextUtils.equals(toBeSelectedFood.itemId, food.itemId) &&
                        (
                                TextUtils.equals(strategyId, food.strategyId)
                                        || TextUtils.isEmpty(strategyId)
                        )
                        ) {
                    food.count = toBeSelectedFood.count;
                    selectedFoods.add(food);
                    String promoId = food.giftPromoId;
                    // Counts add up per promo id: two matches under promo p with counts 2 and 3
                    // leave giftCounts at 5 for p.
                    if (giftCounts.containsKey(promoId)) {
                        int giftCount = giftCounts.get(promoId);
                        giftCounts.put(promoId, giftCount + toBeSelectedFood.count);
                    } else {
                        giftCounts.put(food.giftPromoId, toBeSelectedFood.count);
                    }
                }
            }
        }
    }
}
