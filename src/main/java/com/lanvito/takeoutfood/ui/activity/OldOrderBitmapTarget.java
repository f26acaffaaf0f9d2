package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.a.c_2;
import com.bumptech.glide.request.b.g;
import com.lanvito.takeoutfood.utils.DialogUtils;

class OldOrderBitmapTarget extends g<Bitmap> {
    final OldOrderTreesActivityCallback owner;

    OldOrderBitmapTarget(OldOrderTreesActivityCallback oldOrderTreesActivityCallback) {
        this.owner = oldOrderTreesActivityCallback;
    }

    /**
     * Once the bitmap is loaded, the tree campaign dialog opens with it, the activity's
     * mTreesActivityBean and apply, and the owner's text.
     */
    @Override
    public void onResourceReady(Bitmap bitmap, c_2<? super Bitmap> transition) {
        OldOrderDetailActivity oldOrderDetailActivity = this.owner.activity;
        DialogUtils.showTreeCampaignDialog(oldOrderDetailActivity, oldOrderDetailActivity.mTreesActivityBean, bitmap, this.owner.activity.apply, this.owner.text);
    }
}
