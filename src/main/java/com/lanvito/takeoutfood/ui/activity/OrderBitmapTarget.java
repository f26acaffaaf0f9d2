/*
 * Glide target that waits for a bitmap to load and then shows the tree campaign dialog on
 * OldOrderDetailActivity. It passes the image with the campaign bean, apply value and order number
 * as they are when loading finishes.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.utils.DialogUtils;

class OrderBitmapTarget extends SimpleTarget<Bitmap> {
  final OldOrderDetailActivity activity;

  OrderBitmapTarget(OldOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
    DialogUtils.showTreeCampaignDialog(activity,
        activity.mTreesActivityBean, bitmap,
        activity.apply, activity.orderNo);
  }
}
