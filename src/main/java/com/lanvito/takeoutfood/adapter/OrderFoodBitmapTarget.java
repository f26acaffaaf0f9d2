package com.lanvito.takeoutfood.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Glide target that puts the loaded bitmap into rolView of the given OrderFoodItem. Only success
 * is handled.
 */
class OrderFoodBitmapTarget extends SimpleTarget<Bitmap> {
   final DelFoodItemAdapter.OrderFoodItem item;

   OrderFoodBitmapTarget(DelFoodItemAdapter.OrderFoodItem item) {
      this.item = item;
   }

   @Override
   public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
      this.item.rolView.setImageBitmap(bitmap);
   }
}
