/*
 * On a QR-code response, loads the image at data.QRurl as a bitmap with Glide into a
 * ShareBitmapTarget, which receives this callback itself; the width and height passed in are
 * stored here. The back button and success state are shown whether or not data was present.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.bean.resp.CreatRcCodeRes;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.TitleBarUtils;

class QrCodeCallback2 extends ResponseObserver<CreatRcCodeRes> {
    final FoodDetailActivity activity;
    final int width ;
    final int height ;

    QrCodeCallback2(FoodDetailActivity activity, int width, int height) {
        super();
        this.activity = activity;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onSuccess(CreatRcCodeRes resp) {
        CreatRcCodeRes.DataBean data = resp.data;

        if(data != null){
            String url = data.QRurl;

            //加载图片
            Glide.with(activity)
                    .load(url)
                    .asBitmap()
                    .into(new ShareBitmapTarget(this));

        }
        // Runs right after the image load starts, so the page shows as loaded before the bitmap
        // arrives.
        TitleBarUtils.showBackButton(activity);
        activity.showSuccess();
    }
}
