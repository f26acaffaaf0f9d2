/*
 * Glide target that completes a mini-program share once the thumbnail load ends. A loaded bitmap
 * goes to ShareHelper.shareMiniProgram. On failure the share is still sent with a null bitmap, so
 * shareMiniProgram falls back to the content's own thumb or its resource id.
 */
package com.lanvito.takeoutfood.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;

class MiniProgramShareTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final ShareHelper shareHelper;
    final ShareHelper.ShareContent shareInfo;

    MiniProgramShareTarget(ShareHelper shareHelper, ShareHelper.ShareContent shareContent) {
        this.shareHelper = shareHelper;
        this.shareInfo = shareContent;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        shareHelper.shareMiniProgram(shareInfo, resource);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
        shareHelper.shareMiniProgram(shareInfo, null);
    }
}
