/*
 * Glide target for the webpage share path. A loaded thumbnail bitmap goes to
 * ShareHelper.shareWebpage, which scales and compresses it. On a failed load the share is still
 * sent with a null bitmap, so shareWebpage uses the content's thumbnail resource id.
 */
package com.lanvito.takeoutfood.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;

class WebpageShareTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final ShareHelper shareHelper;
    final ShareHelper.ShareContent shareInfo;

    WebpageShareTarget(ShareHelper shareHelper, ShareHelper.ShareContent shareContent) {
        this.shareHelper = shareHelper;
        this.shareInfo = shareContent;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        shareHelper.shareWebpage(shareInfo, resource);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
        shareHelper.shareWebpage(shareInfo, null);
    }
}
