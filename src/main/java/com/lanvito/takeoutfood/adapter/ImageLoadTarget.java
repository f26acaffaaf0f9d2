package com.lanvito.takeoutfood.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.a.c_2;
import com.bumptech.glide.request.b.g;

/**
 * Shows a loaded bitmap in the image view of the holder given here.
 */
class ImageLoadTarget extends g<Bitmap> {

  final ProductGridAdapter adapter;

  final ProductGridAdapter.ViewHolder holder;

  ImageLoadTarget(ProductGridAdapter adapter, ProductGridAdapter.ViewHolder holder) {
    super();
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onResourceReady(Bitmap resource, c_2<? super Bitmap> transition) {
    // Goes to the holder captured when this target was made.
    holder.image.setImageBitmap(resource);
  }
}
