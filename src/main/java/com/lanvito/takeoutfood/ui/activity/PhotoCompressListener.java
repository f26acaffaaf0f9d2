/*
 * Luban compression callbacks for PersonalActivity: a loading dialog shows when compression starts
 * and is dismissed on success or error, and only a successful result's file is uploaded as the
 * avatar.
 */
package com.lanvito.takeoutfood.ui.activity;

import java.io.File;

import top.zibin.luban.OnCompressListener;

class PhotoCompressListener implements OnCompressListener {
    final PersonalActivity activity;

    PhotoCompressListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.showLoadingDialog();
    }

    @Override
    public void onSuccess(File file) {
        this.activity.dismissLoading();
        this.activity.uploadAvatar(file);
    }

    @Override
    public void onError(Throwable e) {
        // After an error the loading dialog is dismissed and no upload happens.
        this.activity.dismissLoading();
    }
}
