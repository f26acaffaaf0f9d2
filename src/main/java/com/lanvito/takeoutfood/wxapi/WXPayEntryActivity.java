/*
 * Receives WeChat Pay results. The SDK delivers the launch Intent and any later onNewIntent to
 * onResp. For a pay-type response, onResp forwards the errCode to PayManager's payCallback when
 * one is set, then closes. Other response types and all requests are ignored. The API handle is
 * detached and cleared in onDestroy.
 */
package com.lanvito.takeoutfood.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.config.AppConstants;
import com.lanvito.takeoutfood.utils.PayManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调界面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty);
        wxApi = WXAPIFactory.createWXAPI(this, AppConstants.wxAppId);
        // Exceptions from handleIntent are printed and swallowed, leaving the empty layout on
        // screen.
        try {
            Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if (wxApi != null) {
            wxApi.detach();
            // Nulled after detach so the guard above skips it on any repeat call.
            wxApi = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (PayManager.getInstance().payCallback != null) {
                // The errCode is passed raw, for example 0 for success and -2 for a user cancel,
                // per the SDK constants.
                PayManager.getInstance().payCallback.onPayResult(resp.errCode);
            }
            // Finishes only for pay responses; other types leave the activity open.
            finish();
        }
    }
}
