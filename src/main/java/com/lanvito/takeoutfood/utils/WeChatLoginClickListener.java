/*
 * Starts WeChat login from the one-tap login screen. It logs a click event and stops with a hint
 * when LoginManager.fastLoginAllowed is false. Otherwise it creates the WeChat API, registers it
 * and stores it in host.wxApi. When OncePerSecondGate.tryPass allows, it sends a SendAuth request
 * and closes the one-tap screen, or shows a hint when WeChat is not installed.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Context;
import android.view.View;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

class WeChatLoginClickListener implements JVerifyUIClickCallback {
    final Context context;
    final LoginManager host;

    WeChatLoginClickListener(final LoginManager host, final Context context) {
        this.host = host;
        this.context = context;
    }

    @Override
    public void onClicked(final Context context, final View view) {
        MobclickAgent.onEvent(LanvitoApplication.getAppContext(),
                "Lwcn_LoginWithWeChat"
        );
        if (!LoginManager.fastLoginAllowed) {
            // The hint uses the context given at construction, not the one passed to the click.
            ToastUtils.show(this.context.getString(R.string.fast_login_failed_hint));
            return;
        }
        host.wxApi = WXAPIFactory.createWXAPI(LanvitoApplication.getAppContext(),
                WXEntryActivity.wxAppId, true
        );
        host.wxApi.registerApp(WXEntryActivity.wxAppId);

        // The API is created and registered on every allowed click; only sending the request goes
        // through OncePerSecondGate.tryPass.
        if (OncePerSecondGate.tryPass()) {
            MobclickAgent.onEvent(LanvitoApplication.getAppContext(),
                    "Login_ClickWeChat"
            );
            if (host.wxApi.isWXAppInstalled()) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wx_lanvito";
                host.wxApi.sendReq(req);
                JVerificationInterface.dismissLoginAuthActivity();
            } else {
                ToastUtils.show(R.string.wx_hint);
            }
        }
    }
}
