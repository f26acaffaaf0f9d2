/*
 * Reacts to the outcome of a permission request for saving the image at url. If granted, Glide
 * loads url as a bitmap into SaveBitmapTarget; if denied, a toast is shown; if denied for good,
 * the exit dialog is shown. The target and the dialog listener receive this object, so they reach
 * activity, url and dialog through it.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Activity;
import android.app.Dialog;

import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;

class PermissionCallback implements PermissionHelper.PermissionListener {
    final Activity activity;
    final String url;
    final Dialog dialog;

    PermissionCallback(final Activity activity, final String url, final Dialog dialog) {
        this.activity = activity;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void onPermissionFailed() {
        ToastUtils.show(activity.getResources().getString(R.string.save_permission_failed));
    }

    @Override
    public void onPermissionSuccess() {
        Glide.with(activity)
                .load(url)
                .asBitmap()
                .into(new SaveBitmapTarget(PermissionCallback.this));
    }

    @Override
    public void onUserHasAlreadyTurnedDownAndDontAsk() {
        DialogUtils.showExitDialog(activity, new ActionDialogListener(this));
    }
}
