/*
 * First step of building a restaurant share image: on a QR-code response it loads the QR URL as a
 * bitmap with Glide. The bitmap goes to a ShareImageTarget2, which reads the image view,
 * restaurant and offsets held here.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.resp.CreatRcCodeRes;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class ShareQrCodeCallback extends ResponseObserver<CreatRcCodeRes> {

    final RestaurantDetailsActivity activity;
    final ImageView imageView;
    final Restaurant restaurant;
    /**
     * offsetX and offsetY reach BitmapUtils.measureAndLayout only after the bitmap arrives in
     * ShareImageTarget2.
     */
    final int offsetX;
    final int offsetY;

    ShareQrCodeCallback(
            RestaurantDetailsActivity restaurantDetailsActivity,
            ImageView imageView,
            Restaurant r,
            int offsetX,
            int offsetY) {
        activity = restaurantDetailsActivity;
        this.imageView = imageView;
        restaurant = r;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public void onSuccess(CreatRcCodeRes bean) {
        String url = bean.data.QRurl;
        // The Glide load is tied to the activity, so it follows that activity's lifecycle.
        Glide.with(activity).load(url).asBitmap().into(new ShareImageTarget2(this));
    }
}
