/*
 * Glide target that, once the bitmap loads, dismisses the dialog and shares the image to WEIXIN
 * through the activity's shareUtils; when loading fails it only dismisses the dialog. It matches
 * ShareCircleTarget except for the share media.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.lanvito.takeoutfood.bean.SHARE_MEDIA;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;

class ShareWeixinTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final Dialog dialog;
    final LanvitoWebViewActivity activity;

    ShareWeixinTarget(Dialog dialog, LanvitoWebViewActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
        // The dialog is closed before sharing starts, so it does not stay over the share screen.
        DialogUtils.dismissSafely(dialog);
        activity.shareUtils.shareImage(bitmap, SHARE_MEDIA.WEIXIN);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
        // A failed load gives no message; closing the dialog is the only visible result.
        DialogUtils.dismissSafely(dialog);
    }
}
