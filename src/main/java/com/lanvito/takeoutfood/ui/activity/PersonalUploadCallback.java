/*
 * After a successful photo upload, reloads the user's profile through PersonalActivity and shows
 * the server's message as a toast.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.BaseCallback;
import com.lanvito.takeoutfood.utils.LogUtils;

class PersonalUploadCallback extends BaseCallback<BaseResp> {
    final PersonalActivity activity;

    PersonalUploadCallback(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
        // The refresh is requested before the message is logged and shown.
        activity.doGetPersonInfo();
        LogUtils.logDebug("上传照片成功：response = " + baseResp.message);
        activity.toast(baseResp.message);
    }
}
