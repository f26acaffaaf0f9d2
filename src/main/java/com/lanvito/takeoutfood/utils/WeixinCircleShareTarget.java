/*
 * Glide target that, once the bitmap loads, dismisses the current dialog and passes the bitmap to
 * the ShareHelper held by picCallback with SHARE_MEDIA.WEIXIN_CIRCLE. On failure it only dismisses
 * the dialog.
 */
package com.lanvito.takeoutfood.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.lanvito.takeoutfood.bean.SHARE_MEDIA;

class WeixinCircleShareTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final WeixinCircleSharePicCallback picCallback;

    WeixinCircleShareTarget(WeixinCircleSharePicCallback picCallback) {
        this.picCallback = picCallback;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
        DialogUtils.dismissSafely(DialogUtils.currentDialog);
        this.picCallback.callback.shareImage(bitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
        // Dismissing here too keeps the dialog from staying open when no share follows.
        DialogUtils.dismissSafely(DialogUtils.currentDialog);
    }
}
