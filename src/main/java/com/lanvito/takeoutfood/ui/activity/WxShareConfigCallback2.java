/*
 * Applies the share configuration fetched for MakeOrderActivity, with the NetErrorListener handed
 * to the parent ResponseObserver. On success with data it shows the order banner image through
 * Glide or hides the banner when no picture is given, then picks the WeChat app id from the reply
 * by the Retrofit base URL. A non-zero error code or missing data leaves the activity unchanged.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.signature.StringSignature;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.resp.WxShareConfigResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class WxShareConfigCallback2 extends ResponseObserver<WxShareConfigResp> {

    final MakeOrderActivity activity;

    WxShareConfigCallback2(MakeOrderActivity activity, NetErrorListener netErrorListener) {
        super(netErrorListener);
        this.activity = activity;
    }

    @Override public void onSuccess(WxShareConfigResp response) {
        if (response.errorCode == 0) {
            WxShareConfigResp.WxShareConfigInfo data = response.data;
            if (data == null) {
                return;
            }
            if (!TextUtils.isEmpty(data.orderADPic)) {
                activity.ivHeader.setVisibility(View.VISIBLE);
                DrawableRequestBuilder load = Glide.with(activity).load(data.orderADPic);
                // Signing the image with the app version name keeps the cached banner until the
                // version changes, and SOURCE caching stores the original download.
                load.signature(new StringSignature(AppUtils.getVersionName()));
                load.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                load.into(activity.ivHeader);
            } else {
                activity.ivHeader.setVisibility(View.GONE);
            }

            // 设置微信appid
            if (TextUtils.equals(ApiClient.retrofit.baseUrl().toString(), "https://api.shop.example/")) {//线上环境
                // On the live host the release id is used and on the test host the test id; an
                // empty field, or any other host, falls back to the fixed default id.
                if (!TextUtils.isEmpty(response.data.releaseWXAppID)) {
                    activity.wxAppId = response.data.releaseWXAppID;
                } else {
                    activity.wxAppId = "YOUR_WECHAT_APP_ID";
                }

            } else if(TextUtils.equals(ApiClient.retrofit.baseUrl().toString(), "https://test-api.shop.example/")){//测试环境
                if (!TextUtils.isEmpty(response.data.testWXAppID)) {
                    activity.wxAppId = response.data.testWXAppID;
                } else {
                    activity.wxAppId = "YOUR_WECHAT_APP_ID";
                }
            }else {
                activity.wxAppId = "YOUR_WECHAT_APP_ID";
            }
        }
    }
}
