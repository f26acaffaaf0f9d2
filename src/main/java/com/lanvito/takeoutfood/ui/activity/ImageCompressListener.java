/*
 * Luban compression callbacks for the activity of AvatarChooserListener. A loading dialog is shown
 * at start and dismissed on success or error, and a non-null compressed file is passed to
 * uploadAvatar.
 */
package com.lanvito.takeoutfood.ui.activity;

import java.io.File;

import top.zibin.luban.OnCompressListener;

class ImageCompressListener implements OnCompressListener {
    final AvatarChooserListener owner;

    ImageCompressListener(AvatarChooserListener owner) {
        this.owner = owner;
    }


    @Override
    public void onSuccess(File file) {
        if (file != null) {
            owner.activity.dismissLoading();
            owner.activity.uploadAvatar(file);
        }
        owner.activity.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        owner.activity.dismissLoading();
    }

    @Override
    public void onStart() {
        owner.activity.showLoadingDialog();
    }
}
