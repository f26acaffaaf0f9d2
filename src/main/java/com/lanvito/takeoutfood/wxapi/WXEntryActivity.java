/*
 * Receives callbacks from the WeChat SDK for login, shared-message taps and mini-program launches.
 * The SDK hands each incoming Intent, whether the first one or a later onNewIntent delivery, to
 * onReq or onResp. Message extras and mini-program extMsg are routed through SchemeRouter. A
 * successful auth with the expected state starts a two-step chain: loginWithCode hands the code to
 * LoginResultCallback, which calls loadUserInfo, and its UserInfoCallback finishes the activity.
 * Every other response outcome finishes straight away.
 */
package com.lanvito.takeoutfood.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.SchemeRouter;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Locale;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static String wxAppId = "YOUR_WX_APP_ID";
    public static String appSecret = "YOUR_WX_APP_SECRET";

    private IWXAPI wxApi;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in the saved locale before the activity attaches it, so getString
        // calls such as the login toast use the chosen language.
        Locale locale = LocaleUtils.getSavedLocale(newBase);
        Context wrappedContext = LanvitoApplication.wrapContextWithLocale(newBase, locale);
        LocaleUtils.setAppLocale(wrappedContext, locale);
        super.attachBaseContext(wrappedContext);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument is the SDK's signature-check flag, turned off here.
        wxApi = WXAPIFactory.createWXAPI(this, wxAppId, false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery when the activity is reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Stays empty for GETMESSAGE requests, so only a ShowMessage request with a non-empty
        // messageExt opens a route and closes the screen; in every other case the activity stays
        // open.
        String result = "";

        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                GetMessageFromWX.Req message = (GetMessageFromWX.Req) req;
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) req;
                WXMediaMessage wxMsg = showReq.message;
                result = wxMsg.messageExt;
                break;
        }

        if (!TextUtils.isEmpty(result)) {
            // The "8" argument is passed through to SchemeRouter unchanged, as in onResp.
            SchemeRouter.openSchemeUrl(this, result, "8");
            finish();
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // Mini-program returns are routed by extMsg and finished first, and they still fall into
        // the errCode switch below.
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            String extMsg = ((WXLaunchMiniProgram.Resp) resp).extMsg;
            SchemeRouter.openSchemeUrl(this, extMsg, "8");
            finish();
        }

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    SendAuth.Resp authResp = (SendAuth.Resp) resp;

                    // Only an auth response whose state is wx_lanvito logs in; any other state
                    // just closes.
                    if (authResp.state.equals("wx_lanvito")) {
                        ToastUtils.show(getString(R.string.login_vai_wx));
                        // The activity stays open while the network chain runs, and the callbacks
                        // finish it.
                        loginWithCode(authResp.code);
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            // Covers every errCode not listed, including failures, and simply closes.
            default:
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // A cancelled request closes the activity whatever its type.
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    finish();
                } else {
                    finish();
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                break;
        }
    }

    private void loginWithCode(String code) {
        // First step of login: exchanges the WeChat auth code through fetchLogin2, and
        // LoginResultCallback continues the chain.
        ApiClient.getInstance().fetchLogin2(code).subscribe(new LoginResultCallback(this));
    }

    /**
     * Package-private so the callbacks in this package can start the profile request;
     * UserInfoCallback ends the chain.
     */
    final void loadUserInfo() {
        ApiClient.getInstance().fetchPersonInfo().subscribe(new UserInfoCallback(this));
    }
}
