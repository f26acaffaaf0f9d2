/*
 * Glide target that places a loaded bitmap into the image view of the ProductGridAdapter row
 * holder it was created with; onResourceReady touches only the holder.
 */
package com.lanvito.takeoutfood.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class ImageLoadTarget extends SimpleTarget<Bitmap> {

  final ProductGridAdapter adapter;

  final ProductGridAdapter.ViewHolder holder;

  ImageLoadTarget(ProductGridAdapter adapter, ProductGridAdapter.ViewHolder holder) {
    super();
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
    holder.image.setImageBitmap(resource);
  }
}
