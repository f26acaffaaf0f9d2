/*
 * Glide target that finishes an image share from the web view activity. Once the bitmap loads, it
 * closes the waiting dialog and passes the bitmap to the activity's shareUtils for WEIXIN; a
 * failed load only closes the dialog.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.lanvito.takeoutfood.bean.SHARE_MEDIA;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;

class WeixinShareTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final Dialog dialog;
    final LanvitoWebViewActivity activity;

    WeixinShareTarget(Dialog dialog, LanvitoWebViewActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        DialogUtils.dismissSafely(dialog);
        activity.shareUtils.shareImage(resource, SHARE_MEDIA.WEIXIN);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // The base target's failure handling runs first, and then the waiting dialog is closed.
        super.onLoadFailed(e, errorDrawable);
        DialogUtils.dismissSafely(dialog);
    }
}
