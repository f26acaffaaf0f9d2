/*
 * Glide target used by OldOrderTreesActivityCallback. Once the bitmap has loaded, it shows the
 * tree campaign dialog on OldOrderDetailActivity with the activity's trees bean, the bitmap, the
 * activity's apply value and the owner's text.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.utils.DialogUtils;

class OldOrderBitmapTarget extends SimpleTarget<Bitmap> {
    final OldOrderTreesActivityCallback owner;

    OldOrderBitmapTarget(OldOrderTreesActivityCallback oldOrderTreesActivityCallback) {
        this.owner = oldOrderTreesActivityCallback;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
        OldOrderDetailActivity oldOrderDetailActivity = this.owner.activity;
        DialogUtils.showTreeCampaignDialog(oldOrderDetailActivity, oldOrderDetailActivity.mTreesActivityBean, bitmap, this.owner.activity.apply, this.owner.text);
    }
}
