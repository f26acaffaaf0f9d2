package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.a.c_2;
import com.bumptech.glide.request.b.g;
import com.lanvito.takeoutfood.utils.DialogUtils;

/**
 * Shows the tree campaign dialog once the bitmap has loaded, passing the activity's campaign data,
 * apply and orderNo.
 */
class OrderBitmapTarget extends g<Bitmap> {
  final OldOrderDetailActivity activity;

  OrderBitmapTarget(OldOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResourceReady(Bitmap bitmap, c_2<? super Bitmap> transition) {
    DialogUtils.showTreeCampaignDialog(activity,
        activity.mTreesActivityBean, bitmap,
        activity.apply, activity.orderNo);
  }
}
