/*
 * Glide target for a tree picture: on load it dismisses the current dialog, saves the bitmap to
 * the gallery with the context reached through the callback's owner, and shows the saved toast. On
 * failure it only dismisses the dialog.
 */
package com.lanvito.takeoutfood.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.lanvito.takeoutfood.R;

class SaveBitmapTarget2 extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final TreePicSuccessCallback treePicCallback;

    SaveBitmapTarget2(TreePicSuccessCallback treePicCallback) {
        this.treePicCallback = treePicCallback;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
        DialogUtils.dismissSafely(DialogUtils.currentDialog);
        StorageUtils.saveBitmapToGallery(this.treePicCallback.owner.context, bitmap);
        ToastUtils.show(this.treePicCallback.owner.context.getString(R.string.tree_save_to_album));
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
        // The dialog is dismissed on failure too, so it does not stay open when nothing is saved.
        DialogUtils.dismissSafely(DialogUtils.currentDialog);
    }
}
