/*
 * Lists a restaurant's promotions and splits them into two row types by whether each promotion's
 * food id list is empty. When a food row binds, it matches the promotion's food ids against the
 * list given to setFoods and stores the matches on the promotion. Its button then hands those
 * matches to the restaurant details screen. Matching happens at bind time, so foods must be set
 * before rows bind for the button to work.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.resp.ActiviteResp;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.LocaleUtils;

import java.util.HashMap;
import java.util.List;

public class ResActivityAdapter extends LoadingListAdapter<ActiviteResp.Activite> {
    /**
     * getItemViewType returns these values. createItemHolder maps 1 to the food row and every
     * other value to the no-food row.
     */
    public final int haveFoodType = 1;
    public final int noFoodType = 2;
    public int haveFoodLayoutId = R.layout.adapter_activity_layout;
    public int noFoodLayoutId = R.layout.adapter_nofood_activity_layout;
    private Restaurant restaurant;
    public List<Object> foods = null;

    public ResActivityAdapter(Context context, List<ActiviteResp.Activite> items, Restaurant restaurant) {
        super(context, items);
        this.restaurant = restaurant;
        // With exactly one promotion, only the layout of that promotion's row type is swapped. For
        // example, one promotion with two food ids switches the food-row layout and leaves the
        // no-food layout at its default.
        if (items.size() == 1) {
            // a single activity uses the standalone layouts
            if (!LocaleUtils.isEmptyList(items.get(0).foodIds)) {
                haveFoodLayoutId = R.layout.adapter_foodactivity_layout;
            }else {
                noFoodLayoutId = R.layout.adapter_nofoodactivity_layout;
            }
        }
    }

    @Override
    protected ItemViewBinder<ActiviteResp.Activite> createItemHolder(int viewType) {
        if (viewType == 1) {
            return new HaveFoodItem();
        } else {
            return new NoFoodItem();
        }
    }

    public void setFoods(List<Object> foods) {
        this.foods = foods;
    }

    @Override
    public int getItemViewType(int position) {
        ActiviteResp.Activite activite = items.get(position);
        if (!LocaleUtils.isEmptyList(activite.foodIds)) {
            return haveFoodType;
        } else {
            return noFoodType;
        }
    }

    public class HaveFoodItem extends ItemViewBinder<ActiviteResp.Activite> {

        @BindView(R.id.pro_name)
        TextView proName;
        @BindView(R.id.see_item_btn)
        TextView mSeeItemBtn;

        @Override
        protected int getLayoutId() {
            return haveFoodLayoutId;
        }

        @Override
        public void bind(ActiviteResp.Activite item, int pos) {
            if (!LocaleUtils.isEmptyList(foods) && !LocaleUtils.isEmptyList(item.foodIds)) {
                // This is a nested scan. For each promotion food id, every Food with an equal
                // itemId is stored under that id, so a later duplicate replaces an earlier one.
                // Non-Food entries in the list are skipped.
                HashMap<String, Food> AllFoods = new HashMap<>(16);
                for (String foodId : item.foodIds) {
                    for (Object obj : foods) {
                        if (obj instanceof Food) {
                            Food food = (Food) obj;
                            if (TextUtils.equals(foodId, food.itemId)) {
                                AllFoods.put("" + foodId, food);
                            }
                        }
                    }
                }
                // When either list is empty, this assignment is skipped and the promotion keeps
                // whatever AllFoods it held before.
                item.AllFoods = AllFoods;
            }
            proName.setText(item.promoName);
            // Branch type 1 labels the button with the food-items text; every other branch type
            // uses the generic items text.
            if (restaurant.branchType == 1) {
                mSeeItemBtn.setText(context.getString(R.string.see_food_items));
            } else {
                mSeeItemBtn.setText(context.getString(R.string.see_items));
            }
            mSeeItemBtn.setOnClickListener(v -> {
                // The details screen opens only from a RestaurantDetailsActivity context and only
                // when at least one food matched.
                if (context instanceof RestaurantDetailsActivity && item.AllFoods.size() > 0) {
                    ((RestaurantDetailsActivity) context).startSeeFoodItemActivity(item.promoName, item.AllFoods, item.promoId);
                }
            });
        }
    }

    public class NoFoodItem extends ItemViewBinder<ActiviteResp.Activite> {

        @BindView(R.id.pro_name)
        TextView proName;

        @Override
        protected int getLayoutId() {
            return noFoodLayoutId;
        }

        @Override
        public void bind(ActiviteResp.Activite item, int pos) {
            proName.setText(item.promoName);
        }
    }
}
