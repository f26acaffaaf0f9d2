/*
 * Left dialog button does nothing; the right one starts RestaurantDetailsActivity from the owner
 * row's context with the restaurant's branchId, is_add_cart false, fromType "6" and the owner's
 * isPack flag.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.content.Intent;

import com.lanvito.takeoutfood.bean.SearchFood;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.widget.PublicDialog;

class ToRestaurantDetailsListener extends PublicDialog.OnButtonClickListener {
   final RestaurantWarningListener holder;

   ToRestaurantDetailsListener(RestaurantWarningListener holder) {
      this.holder = holder;
   }

   @Override
   public void onLeftClick() {
   }

   @Override
   public void onRightClick() {
      Intent intent = new Intent(this.holder.owner.itemContent.context, RestaurantDetailsActivity.class);
      intent.putExtra("branchId", this.holder.owner.restaurant.branchId);
      intent.putExtra("is_add_cart", false);
      intent.putExtra("fromType", "6");
      intent.putExtra("isPack", this.holder.owner.isPack);
      SearchFood searchFood = this.holder.owner.searchFood;
      // The food id extra is sent only when the owner holds a search food.
      if (null != searchFood) {
         intent.putExtra("foodId_add_cart", searchFood.itemId);
      }

      // The activity is started from the holder's item context, the same one the intent was built
      // with.
      SearchAdapter.ItemContent viewHolder = this.holder.owner.itemContent;
      Context context = viewHolder.context;
      context.startActivity(intent);
   }
}
