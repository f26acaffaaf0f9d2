/*
 * Handles a QR-code response for OnlineGoodDetail: when data is present it loads the QR image as a
 * bitmap into a ShareViewTarget built from this callback. In every success case it then restores
 * the back button and ends the loading state.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.bean.resp.CreatRcCodeRes;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.TitleBarUtils;

class QrCodeCallback4 extends ResponseObserver<CreatRcCodeRes> {

    final OnlineGoodDetail detail;
    final int index;
    final int count;

    QrCodeCallback4(OnlineGoodDetail onlineGoodDetail, int i, int j) {
        detail = onlineGoodDetail;
        index = i;
        count = j;
    }

    @Override
    public void onSuccess(CreatRcCodeRes bean) {
        CreatRcCodeRes.DataBean data = bean.data;
        if (data != null) {
            String url = data.QRurl;
            Glide.with(detail).load(url).asBitmap()
                    .into(new ShareViewTarget(this));
        }
        // These run whether or not data came back, so the screen leaves loading even without a QR
        // image.
        TitleBarUtils.showBackButton(detail);
        detail.showSuccess();
    }
}
