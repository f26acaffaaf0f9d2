/*
 * Luban compression callbacks for OrderFeedbackActivity. onStart shows a loading dialog. onSuccess
 * decodes the compressed file, stores it as Base64 in strImagePath1, shows it in the first image
 * slot and makes that slot's close button visible. onError only dismisses the dialog.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.lanvito.takeoutfood.utils.BitmapUtils;

import java.io.File;

import top.zibin.luban.OnCompressListener;

/**
 * 反馈图片的压缩回调
 */
class FeedbackImageCompressListener implements OnCompressListener {
    final OrderFeedbackActivity orderFeedbackActivity;

    FeedbackImageCompressListener(OrderFeedbackActivity orderFeedbackActivity) {
        this.orderFeedbackActivity = orderFeedbackActivity;
    }

    @Override
    public void onSuccess(File file) {

        // A null file skips the preview, but the dialog is still dismissed below, so every outcome
        // ends the loading state.
        if (file != null) {
            Bitmap bm1 = BitmapFactory.decodeFile(file.getAbsolutePath());
            // The same decoded bitmap feeds both the Base64 upload string and the on-screen
            // preview.
            orderFeedbackActivity.strImagePath1 = BitmapUtils.bitmapToBase64(bm1);
            orderFeedbackActivity.DefaultImageView1.setImageBitmap(bm1);
            orderFeedbackActivity.CloseImageView1.setVisibility(View.VISIBLE);


        }
        orderFeedbackActivity.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {

        orderFeedbackActivity.dismissLoading();
    }

    @Override
    public void onStart() {
        orderFeedbackActivity.showLoadingDialog();
    }
}
