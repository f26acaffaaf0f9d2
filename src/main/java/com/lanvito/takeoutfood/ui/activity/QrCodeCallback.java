/*
 * Handles the QR-code response on ShopDetailActivity by loading the returned QR image as a bitmap
 * into a ShareImageTarget, which builds the share view. The width and height are kept for that
 * target to lay the view out.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.bean.resp.CreatRcCodeRes;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.TitleBarUtils;

class QrCodeCallback extends ResponseObserver<CreatRcCodeRes> {
    final int width;
    final int height;
    final ShopDetailActivity activity;

    QrCodeCallback(ShopDetailActivity activity, int width, int height) {
        this.activity = activity;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onSuccess(CreatRcCodeRes creatRcCodeRes) {
        // Without data no QR image is loaded, but the back button and success state below are
        // still shown.
        if (creatRcCodeRes.data != null) {
            Glide.with(this.activity).load(creatRcCodeRes.data.QRurl).asBitmap().into(new ShareImageTarget(this));
        }
        TitleBarUtils.showBackButton(this.activity);
        this.activity.showSuccess();
    }
}
