/*
 * Handles the tree share picture response. When errorCode is 0 and data is present, it loads
 * data.campSharePic as a bitmap with Glide into a SaveBitmapTarget2; any other response does
 * nothing here.
 */
package com.lanvito.takeoutfood.utils;

import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.bean.resp.TreePicResp;

class TreePicSuccessCallback extends ResponseObserver<TreePicResp> {
    final CampTreePermissionCallback owner;

    TreePicSuccessCallback(CampTreePermissionCallback campTreePermissionCallback) {
        this.owner = campTreePermissionCallback;
    }

    @Override
    public void onSuccess(TreePicResp resp) {
        if (resp.errorCode == 0 && resp.data != null) {
            Glide.with(owner.context)
                    .load(resp.data.campSharePic)
                    .asBitmap().into(new SaveBitmapTarget2(TreePicSuccessCallback.this));
        }
    }
}
