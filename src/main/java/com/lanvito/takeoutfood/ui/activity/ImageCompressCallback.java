/*
 * Tracks one compression of the third feedback image. A loading dialog is shown at the start and
 * dismissed on success or on error.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.lanvito.takeoutfood.utils.BitmapUtils;

import java.io.File;

import top.zibin.luban.OnCompressListener;

class ImageCompressCallback implements OnCompressListener {
    final OrderFeedbackActivity owner;
    ImageCompressCallback(OrderFeedbackActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        owner.showLoadingDialog();
    }

    @Override
    public void onSuccess(File file) {
        // The compressed file is decoded once. The same bitmap becomes the Base64 upload string in
        // strImagePath3 and the preview, and then the close icon is shown.
        if (file != null) {
            Bitmap uploadBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            owner.strImagePath3 = BitmapUtils.bitmapToBase64(uploadBitmap);
            owner.DefaultImageView3.setImageBitmap(uploadBitmap);
            owner.CloseImageView3.setVisibility(View.VISIBLE);
        }
        owner.dismissLoading();
    }

    @Override
    public void onError(Throwable thr) {
        owner.dismissLoading();
    }
}
