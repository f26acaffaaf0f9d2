package com.lanvito.takeoutfood.ui.activity;

import java.io.File;

import top.zibin.luban.OnCompressListener;

/**
 * Luban compression callbacks. The loading dialog opened in onStart is closed on success and on
 * error.
 */
class ImageCompressListener implements OnCompressListener {
    final PersonalImageCallback$1 owner;

    ImageCompressListener(PersonalImageCallback$1 owner) {
        this.owner = owner;
    }


    @Override
    public void onSuccess(File file) {
        // A null file skips the handoff, but the dialog is still closed below.
        if (file != null) {
            owner.host.activity.dismissLoading();
            PersonalActivity.access$600(owner.host.activity, file);
        }
        owner.host.activity.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        owner.host.activity.dismissLoading();
    }

    @Override
    public void onStart() {
        owner.host.activity.showLoadingDialog();
    }
}
