/*
 * Glide request listener that closes the given dialog when an image load fails and does nothing
 * when it succeeds. Both callbacks return false, so Glide still does its usual handling of the
 * target.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Dialog;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageLoadDialogDismisser implements RequestListener<String, GlideDrawable> {

    final Dialog dialog;

    /** 图片预加载状态监听 **/
    ImageLoadDialogDismisser(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        // Both dismiss and cancel are called, so cancel listeners on the dialog run as well as
        // dismiss listeners.
        dialog.dismiss();
        dialog.cancel();
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        return false;
    }
}
