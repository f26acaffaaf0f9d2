/*
 * Handles the outcome of the permission request for saving an image: on grant Glide loads imageUrl
 * as a bitmap into SaveImageTarget, on refusal a hint toast is shown, and on a permanent refusal
 * an exit dialog is shown whose left button repeats that hint.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Dialog;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;

class ImagePermissionCallback implements PermissionHelper.PermissionListener {
    final Context context;
    final String imageUrl;
    /**
     * SaveImageTarget dismisses this dialog whether the load succeeds or fails.
     */
    final Dialog dialog;

    ImagePermissionCallback(Context context, String imageUrl, Dialog dialog) {
        this.context = context;
        this.imageUrl = imageUrl;
        this.dialog = dialog;
    }

    @Override
    public void onPermissionFailed() {
        ToastUtils.show(context.getResources().getString(R.string.lanvito_takeout_permission_hint));
    }

    @Override
    public void onPermissionSuccess() {
        Glide.with(context)
                .load(imageUrl)
                .asBitmap()
                .into(new SaveImageTarget(this));
    }

    @Override
    public void onUserHasAlreadyTurnedDownAndDontAsk() {
        DialogUtils.showExitDialog(context, new PermissionDenyDialogListener(this));
    }
}
