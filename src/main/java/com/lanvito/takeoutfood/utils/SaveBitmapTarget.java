/*
 * Glide target used while saving an image. On success it dismisses the owner's dialog, writes the
 * bitmap to the gallery and shows a saved toast; on failure it only dismisses the dialog, so no
 * message is shown.
 */
package com.lanvito.takeoutfood.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.lanvito.takeoutfood.R;

class SaveBitmapTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final PermissionCallback owner;

    SaveBitmapTarget(PermissionCallback owner) {
        this.owner = owner;

    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        DialogUtils.dismissSafely(owner.dialog);
        StorageUtils.saveBitmapToGallery(owner.activity, resource);
        ToastUtils.show(owner.activity.getString(R.string.picture_has_been_saved));
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
        DialogUtils.dismissSafely(owner.dialog);
    }
}
