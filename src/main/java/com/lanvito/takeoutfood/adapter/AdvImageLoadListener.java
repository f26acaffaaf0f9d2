/*
 * Glide request listener for advertisement image loads. It keeps the advertisement item it was
 * built for and leaves every outcome to Glide.
 */
package com.lanvito.takeoutfood.adapter;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class AdvImageLoadListener implements RequestListener<String, GlideDrawable> {

  final CardOrListRestAdapter.AdvItem item;

  AdvImageLoadListener(CardOrListRestAdapter.AdvItem advItem) {
    super();
    item = advItem;
  }

  /**
   * Returning false leaves a failed load to Glide, so the target's own failure handling still
   * runs.
   */
  @Override public boolean onException(Exception e, String model, Target<GlideDrawable> target,
    boolean isFirstResource) {
    return false;
  }

  /**
   * Returning false lets Glide deliver the drawable to the target as usual.
   */
  @Override public boolean onResourceReady(GlideDrawable resource, String model,
    Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
    return false;
  }
}
