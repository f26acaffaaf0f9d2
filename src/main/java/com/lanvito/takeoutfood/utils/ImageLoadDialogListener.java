/*
 * Glide request listener tied to a dialog: a failed load dismisses and cancels the dialog, and a
 * successful one leaves it open. Returning false from each callback lets Glide go on with its
 * normal target handling.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Dialog;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageLoadDialogListener implements RequestListener<String, GlideDrawable> {

    final Dialog dialog;

    /** 图片预加载状态监听 **/
    ImageLoadDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        dialog.dismiss();
        dialog.cancel();
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache,
                                   boolean isFirstResource) {
        // On success the dialog is left showing.
        return false;
    }
}
