/*
 * Handles the QR-code response on PackageDetailActivity. When data is present, its URL is loaded
 * as a bitmap by Glide into a ShareCardTarget built from this callback. Every path, including
 * missing data, error and failure, then calls getRestaurantReview. Because Glide loads
 * asynchronously, the review request does not wait for the image.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.bean.resp.CreatRcCodeRes;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class QrCodeCallback3 extends ResponseObserver<CreatRcCodeRes> {
  final PackageDetailActivity activity;
  final int width;
  final int height;

  QrCodeCallback3(PackageDetailActivity activity, int width, int height) {
    this.activity = activity;
    this.width = width;
    this.height = height;
  }

  @Override
  public void onSuccess(CreatRcCodeRes creatRcCodeRes) {
    if (creatRcCodeRes == null || creatRcCodeRes.data == null) {
      activity.getRestaurantReview();
      return;
    }
    String qrCodeUrl = creatRcCodeRes.data.QRurl;
    ShareCardTarget targetHandler = new ShareCardTarget(this);
    Glide.with(activity).load(qrCodeUrl).asBitmap().into(targetHandler);
    activity.getRestaurantReview();
  }


  @Override
  public void onError(Throwable error) {
    super.onError(error);
    activity.getRestaurantReview();
  }

  @Override
  public void onFail(Throwable fail) {
    super.onFail(fail);
    activity.getRestaurantReview();
  }
}
