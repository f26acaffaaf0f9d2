/*
 * Starts Alipay and WeChat payments from an encrypted order string, which
 * CryptoUtils.decryptDesEde turns into the SDK payload. Alipay runs payV2 on a new named thread
 * and reports the status string to the callback on that same thread. WeChat builds a PayReq from
 * the decoded JSON and sends it through the singleton's IWXAPI, storing the callback in the public
 * payCallback field; the method itself reports only local failures. release detaches that IWXAPI.
 * Both isWxAppInstalled and a successful WeChat decode store the app id in AppConstants.wxAppId.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.lanvito.takeoutfood.bean.PayResult;
import com.lanvito.takeoutfood.config.AppConstants;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public class PayManager {
    public static boolean isWxAppInstalled(Context context, String wxAppId) {
        // An empty id returns false without touching AppConstants.wxAppId; any other id is
        // recorded there as a side effect.
        if (TextUtils.isEmpty(wxAppId)) return false;
        AppConstants.wxAppId = wxAppId;
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, wxAppId);
        return wxapi.isWXAppInstalled();
    }

    public void payByAlipay(final Activity activity, final String orderInfo, final AlipayCallback callback) {
        new NamedThreadFactory("alipay").newThread(new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(CryptoUtils.decryptDesEde(orderInfo), true);
                PayResult payResult = new PayResult(result);
                String resultStatus = payResult.getResultStatus();
                payResult.getResult();
                // Runs on the worker thread, so a callback that touches views must switch to the
                // main thread itself.
                callback.onPayResult(resultStatus);
            }
        }).start();
    }

    public void payByWechat(final Activity activity, final String orderInfo, WechatPayCallback callback) {
        // A null activity leaves weakReference null. The later createWXAPI call then throws inside
        // the try, which ends in onPayFailed(-1).
        final WeakReference<Activity> weakReference = activity != null ? new WeakReference<>(activity) : null;
        this.payCallback = callback;
        try {
            PayReq payReq = new PayReq();
            String order = CryptoUtils.decryptDesEde(orderInfo);
            JSONObject json = new JSONObject(order);
            // A payload that contains "retcode" sends nothing, and the callback is never called.
            if (!json.has("retcode")) {
                String appId = json.getString("appid");
                AppConstants.wxAppId = appId;
                payReq.appId = appId;
                payReq.partnerId = json.getString("partnerid");
                payReq.prepayId = json.getString("prepayid");
                payReq.nonceStr = json.getString("noncestr");
                payReq.timeStamp = json.getString("timestamp");
                payReq.packageValue = json.getString("package");
                payReq.sign = json.getString("sign");
                this.wxApi = WXAPIFactory.createWXAPI(weakReference.get(), appId);
                this.wxApi.registerApp(AppConstants.wxAppId);
                this.wxApi.sendReq(payReq);
            }
        } catch (Exception e) {
            // A missing JSON field or a decryption error lands here. The default onPayFailed
            // forwards -1 to onPayResult.
            if (callback != null) {
                callback.onPayFailed(-1);
            }
            LogUtils.logError(e, e.getMessage());
        }
    }

    /**
     * Clearing the field makes the next payByWechat create a fresh IWXAPI.
     */
    public void release() {
        if (wxApi != null) {
            wxApi.detach();
            wxApi = null;
        }
    }

    public interface AlipayCallback {
        void onPayResult(String result);
    }

    /** AlipayCallback under the name some callers use. */
    public interface AlipayListener extends AlipayCallback {
    }

    /** WechatPayCallback under the name some callers use. */
    public interface WeChatPayListener extends WechatPayCallback {
    }

    /** A WechatPayCallback whose answer method is named onResult. */
    public interface WechatCallback extends WechatPayCallback {
        /**
         * Receives the same errCode that onPayResult would get, through the default method below.
         */
        void onResult(int errCode);

        @Override
        default void onPayResult(int errCode) {
            onResult(errCode);
        }
    }

    /** payByWechat under the spelling some callers use. */
    public void payByWeChat(Activity activity, String payInfo, WechatPayCallback callback) {
        payByWechat(activity, payInfo, callback);
    }

    /**
     * Told WeChat's answer to a payment through onPayResult (errCode: 0 paid, -1 failed,
     * -2 cancelled); onPayFailed hands a local failure on to it.
     */
    public interface WechatPayCallback {
        /**
         * 微信支付失败
         *
         * @param error 错误信息
         */
        default void onPayFailed(int error) {
            onPayResult(error);
        }

        void onPayResult(int errCode);
    }

    public IWXAPI wxApi;
    /**
     * Replaced on every payByWechat call, so only the most recent payment's callback is kept.
     */
    public WechatPayCallback payCallback;

    private PayManager() {
    }

    public static PayManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The JVM creates INSTANCE when this holder class is first loaded, which happens on the first
     * getInstance call.
     */
    private static class SingletonHolder {
        private static final PayManager INSTANCE = new PayManager();
    }

    /** isWxAppInstalled under the name some callers use. */
    public static boolean isWeChatInstalled(Context context, String appId) {
        return isWxAppInstalled(context, appId);
    }
}
