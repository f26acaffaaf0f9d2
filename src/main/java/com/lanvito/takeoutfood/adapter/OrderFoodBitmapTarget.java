package com.lanvito.takeoutfood.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Glide target that shows the placeholder in rolView of the given OrderFoodItem while loading, so a
 * recycled row drops the previous food's picture, then puts the loaded bitmap in. A failure keeps
 * the placeholder.
 */
class OrderFoodBitmapTarget extends SimpleTarget<Bitmap> {
   final DelFoodItemAdapter.OrderFoodItem item;

   OrderFoodBitmapTarget(DelFoodItemAdapter.OrderFoodItem item) {
      this.item = item;
   }

   @Override
   public void onLoadStarted(Drawable placeholder) {
      this.item.rolView.setImageDrawable(placeholder);
   }

   @Override
   public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
      this.item.rolView.setImageBitmap(bitmap);
   }
}
