/*
 * Receives a bitmap loaded by Glide. When the image arrives, it closes the waiting dialog and
 * hands the image to the activity's shareUtils for sharing to WEIXIN_CIRCLE. If loading fails, it
 * only closes the dialog.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.bean.SHARE_MEDIA;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;

class ShareBitmapTarget extends SimpleTarget<Bitmap> {

    final Dialog dialog;
    final LanvitoWebViewActivity activity;

    ShareBitmapTarget(Dialog dialog, LanvitoWebViewActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }


    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        // The dialog is dismissed before sharing starts, so it is gone on both the success and
        // failure paths.
        DialogUtils.dismissSafely(dialog);
        activity.shareUtils.shareImage(resource, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
        DialogUtils.dismissSafely(dialog);
    }
}
