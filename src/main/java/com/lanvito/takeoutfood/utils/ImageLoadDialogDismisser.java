package com.lanvito.takeoutfood.utils;

import android.app.Dialog;

import com.bumptech.glide.load.c.a.b_2;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Closes the dialog on a failed load, and a successful load leaves it open. Returning false lets
 * Glide continue its own failure handling.
 */
class ImageLoadDialogDismisser implements RequestListener<String, b_2> {

    final Dialog dialog;

    /** 图片预加载状态监听 **/
    ImageLoadDialogDismisser(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onException(Exception e, String model, Target<b_2> target, boolean isFirstResource) {
        // cancel() after dismiss() still notifies any OnCancelListener set on the dialog.
        dialog.dismiss();
        dialog.cancel();
        return false;
    }

    @Override
    public boolean onResourceReady(b_2 resource, String model, Target<b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
        return false;
    }
}
