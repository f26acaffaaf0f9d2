/*
 * Handles the server reply to an email change on ChangeUserEmailActivity. The server message is
 * always toasted. On errorCode 0 a one-button prompt is shown, using the cached share config's
 * invoiceSendPrompt when it is non-empty and a string resource otherwise. Pressing the button
 * finishes the activity through FinishActivityListener.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.bean.resp.WxShareConfigResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.SpUtils;

class ChangeEmailCallback extends ResponseObserver<BaseResp> {
    /**
     * Kept so the dialog listener created below can reach the activity through this callback.
     */
    final ChangeUserEmailActivity activity;

    ChangeEmailCallback(ChangeUserEmailActivity changeuseremailactivity) {
        super();
        activity = changeuseremailactivity;
    }

    @Override
    public void onSuccess(BaseResp baseresp) {
        activity.toast(baseresp.message);
        if (baseresp.errorCode == 0) {
            // The config is parsed from the JSON stored under the WxShareConfigBean preference
            // key; the null check below covers a config that could not be read.
            WxShareConfigResp.WxShareConfigInfo wxShareConfigInfo = JsonUtils.fromJson3(SpUtils.getStringOrEmpty("WxShareConfigBean"), WxShareConfigResp.WxShareConfigInfo.class);
            String s = activity.getString(R.string.save_invoice_info);
            if (wxShareConfigInfo != null && !TextUtils.isEmpty(wxShareConfigInfo.invoiceSendPrompt))
                s = wxShareConfigInfo.invoiceSendPrompt;
            DialogUtils.showSingleButtonDialog(activity, activity.getString(R.string.prompt_str), s, activity.getString(R.string.ensure), new FinishActivityListener(this));
        }
    }
}
