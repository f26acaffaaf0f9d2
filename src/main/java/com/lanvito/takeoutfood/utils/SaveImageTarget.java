/*
 * Glide target for the image loaded by ImagePermissionCallback: once the bitmap is ready it
 * dismisses the owner's dialog, saves the bitmap to the gallery and shows a success toast.
 */
package com.lanvito.takeoutfood.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.lanvito.takeoutfood.R;

class SaveImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final ImagePermissionCallback owner;

    SaveImageTarget(ImagePermissionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
        DialogUtils.dismissSafely(owner.dialog);
        StorageUtils.saveBitmapToGallery(owner.context, bitmap);
        ToastUtils.show(owner.context.getString(R.string.lanvito_diary_shared_save_success));
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // On failure only the dialog is dismissed; no toast tells the user the image was not
        // saved.
        super.onLoadFailed(e, errorDrawable);
        DialogUtils.dismissSafely(owner.dialog);
    }
}
