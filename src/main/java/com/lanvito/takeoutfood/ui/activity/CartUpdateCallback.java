/*
 * Applies a cart add result to the item screen reached through holder. The returned count is
 * copied to the holder's food and to the activity's item model. A count of zero or less removes
 * holder.cartKey from the cart map, clears the count text and hides the minus button.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.CartAddListener;

import java.util.LinkedHashMap;

class CartUpdateCallback implements CartAddListener {
	final CartLoginListener holder;

	CartUpdateCallback(final CartLoginListener  h) {holder = h;}

	@Override public void AddResult(Food food, boolean addSuc,
									LinkedHashMap<String, Food> cartFood,
									Cart cart) {
		// Results that arrive with no cart view or no food are ignored.
		if (null != holder.activity.cartView && null != food) {
			holder.activity.cartView.setCartFood(cartFood);
			int currentCounts = food.count;
			holder.food.count = currentCounts;
			holder.activity.itemModel.count = currentCounts;
			if (food.count <= 0) {
				holder.activity.cartView.getCartFood().remove(holder.cartKey);
				holder.activity.mTvItemCount.setText("");
				holder.activity.mIvItemMinus.setVisibility(View.GONE);
			} else {
				holder.activity.mTvItemCount.setText(String.valueOf(holder.activity.itemModel.count));
			}
		}
	}
}
