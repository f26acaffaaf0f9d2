/*
 * Receives compression callbacks for the second feedback image. A loading dialog opens on start.
 * On success the compressed file is decoded, stored as Base64 in strImagePath2 and shown in the
 * second image slot, and its close button is made visible; both success and error close the
 * dialog.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.lanvito.takeoutfood.utils.BitmapUtils;

import java.io.File;

import top.zibin.luban.OnCompressListener;

class CompressCallback implements OnCompressListener {
    final OrderFeedbackActivity outer;

    CompressCallback(OrderFeedbackActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onStart() {
        outer.showLoadingDialog();
    }

    @Override
    public void onSuccess(File file) {
        if (file != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            outer.strImagePath2 = BitmapUtils.bitmapToBase64(bitmap);
            outer.DefaultImageView2.setImageBitmap(bitmap);
            outer.CloseImageView2.setVisibility(View.VISIBLE);
        }
        // Runs even when file is null, so the dialog closes after every success callback.
        outer.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        outer.dismissLoading();
    }
}
