package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.lanvito.takeoutfood.utils.BitmapUtils;

import java.io.File;

import top.zibin.luban.OnCompressListener;

/**
 * Handles compression of the third feedback image. The loading dialog spans the whole compression.
 */
class ImageCompressCallback implements OnCompressListener {
    final OrderFeedbackActivity$9 owner;
    ImageCompressCallback(OrderFeedbackActivity$9 owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        owner.activity.showLoadingDialog();
    }

    @Override
    public void onSuccess(File file) {
        if (file != null) {
            // The file is decoded once. The same bitmap feeds both the base64 upload string and
            // the preview.
            Bitmap uploadBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            owner.activity.strImagePath3 = BitmapUtils.bitmapToBase64(uploadBitmap);
            owner.activity.DefaultImageView3.setImageBitmap(uploadBitmap);
            owner.activity.CloseImageView3.setVisibility(View.VISIBLE);
        }
        // Loading is dismissed whether a file was returned or not.
        owner.activity.dismissLoading();
    }

    @Override
    public void onError(Throwable thr) {
        // On error the image fields stay unchanged, and only the dialog is closed.
        owner.activity.dismissLoading();
    }
}
