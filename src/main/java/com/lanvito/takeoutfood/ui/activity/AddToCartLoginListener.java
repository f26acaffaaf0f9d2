/*
 * Finishes an add-to-cart on the food detail screen after login succeeds. It picks a cart type
 * from the page's item type and asks CartManager to add the food. It then refreshes the cart view
 * from the shop's stored foods and sets the quantity controls against the item's per-purchase
 * maximum. A FoodDetailAddCartListener built from this object gets the add result.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.LoginListener;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.CartManager;

import java.util.LinkedHashMap;

class AddToCartLoginListener implements LoginListener {
    final FoodDetailActivity activity;
    final Food food;

    AddToCartLoginListener(FoodDetailActivity activity, Food food) {
        this.activity = activity;
        this.food = food;
    }

    @Override
    public void onLoginSucc() {
        food.isDrink = activity.isDrinkPage;

        int type;

        final int TYPE_GATHERING = 2;
        final int TYPE_CATERING = 3;

        // itemType "1" maps to type 2 and "2" maps to type 3. A null, empty or any other value
        // falls back to type 1.
        if (!TextUtils.isEmpty(activity.foodData.itemType) && activity.foodData.itemType.equals("1")) {
            type = TYPE_GATHERING;
        } else if (!TextUtils.isEmpty(activity.foodData.itemType) && activity.foodData.itemType.equals("2")) {
            type = TYPE_CATERING;
        } else {
            type = 1;
        }

        Food added = CartManager.addFood(activity.cartView.getAddCartBranchId(), activity.cartView.getAddCartShrepasId(),
                activity.cartView.getCartFood(), food, true, AppCache.getCurrentLocationId(),
                type, new FoodDetailAddCartListener(this));
        // A null result means nothing was added, so the screen is left unchanged.
        if (added == null) {
            return;
        }

        LinkedHashMap<String, Food> data = CartManager.getShopFoods(activity.cartView.getAddCartBranchId());
        // A null or empty map is skipped, so the cart view keeps the foods it already has.
        if(data!=null&&data.size()>0)
        {
            activity.cartView.setCartFood(data);
        }

        String itemMax = food.itemMax;
        int itemCount = added.count;
        // For items with options, the count comes from countInCart instead of this entry's own
        // count.
        if (food.optionFlg != 0) {
            itemCount = activity.countInCart(added);
        }

        //配置商品单次最大购买量
        if (!TextUtils.isEmpty(itemMax) && itemMax.matches("\\d+")) {
            // Only digit strings get here, so "" or "-1" mean no limit, and a limit of 0 also
            // means no limit. With a limit of 5, a count of 3 shows 3. A count of 5 shows 5 and
            // hides the add button.
            int onceItemMax = Integer.valueOf(itemMax);
            if (itemCount < onceItemMax || onceItemMax == 0) {
                activity.updateItemCount(itemCount);
            } else {
                activity.mTvItemCount.setText("" + onceItemMax);
                if (food.optionFlg != 0 && onceItemMax > 0) {
                    activity.mBadView.setVisibility(View.VISIBLE);
                    int bad = activity.countInCart(added);
                    activity.mTvBad.setText("" +bad);
                } else {
                    activity.mBadView.setVisibility(View.GONE);
                }
                activity.mIvItemAdd.setVisibility(View.GONE);
            }

        } else {
            activity.updateItemCount(itemCount);
        }
    }

    @Override
    public void onLoginEoor() {}
}
