/*
 * Response observer that, for a reply with errorCode 0 and data, loads data.campSharePic as a
 * bitmap with Glide into a WeixinCircleShareTarget for sharing.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.bean.resp.TreePicResp;

class WeixinCircleSharePicCallback extends ResponseObserver<TreePicResp> {
    final Context context;
    final ShareHelper callback;

    WeixinCircleSharePicCallback(Context context, ShareHelper callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(TreePicResp treePicResp) {
        // Replies with another error code or no data do nothing here.
        if (treePicResp.errorCode == 0 && treePicResp.data != null) {
            Glide.with(this.context).load(treePicResp.data.campSharePic).asBitmap().into(new WeixinCircleShareTarget(this));
        }

    }
}
