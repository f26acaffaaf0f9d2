/*
 * Glide target for a marquee image view. When a bitmap is delivered it is set on the view, and a
 * null result falls back to the bundled default image.
 */
package com.lanvito.takeoutfood.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.R;

class BitmapImageTarget extends SimpleTarget<Bitmap> {
  /**
   * Receives the bitmap. It is held from construction until Glide calls back.
   */
  final ImageView view;

  final ActivitePromoAdapter owner;

  BitmapImageTarget(ActivitePromoAdapter activitePromoAdapter, ImageView imageView) {
    super();
    this.owner = activitePromoAdapter;
    this.view = imageView;
  }

  @Override public void onResourceReady(Bitmap resource,
    GlideAnimation<? super Bitmap> glideAnimation) {
    // A null bitmap does not leave the view blank; the defaultimage drawable is shown instead.
    if (resource != null) {
      view.setImageBitmap(resource);
    } else {
      view.setImageResource(R.drawable.defaultimage);
    }
  }
}
