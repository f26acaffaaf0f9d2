/*
 * WebView client that handles navigation for the activity. Network images are blocked while a page
 * loads and unblocked when it finishes; back and forward buttons are synced with history. Loads
 * are routed by URL: the app home URL opens MainActivity, four lanvito share URLs use stored
 * invite data, and other lanvito URLs go through SchemeRouter. Load errors still end the loading
 * state, and SSL errors cancel the load.
 */
package com.lanvito.takeoutfood.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.SHARE_MEDIA;
import com.lanvito.takeoutfood.bean.resp.InviteResp;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.SchemeRouter;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class LanvitoWebClient extends WebViewClient {
    final LanvitoWebViewActivity activity;

    LanvitoWebClient(LanvitoWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view,
                                                      String url) {
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view,
                                            WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view,
                                                      WebResourceRequest request) {
        Uri requestUrl = request.getUrl();
        // Remembers the last requested index-page URL on the activity, matching on substring.
        if (requestUrl.toString().contains("sherpa.com.cn/page/#/index")) {
            activity.shareUrl = requestUrl.toString();
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public void onPageFinished(WebView arg0, String arg1) {
        // Paired with the block in onPageStarted so text renders first and images load once the
        // page is done.
        arg0.getSettings().setBlockNetworkImage(false);
        if (!arg0.getSettings().getLoadsImagesAutomatically()) {
            // 如果图片还没加载，让加载出来
            arg0.getSettings().setLoadsImagesAutomatically(true);
        }
        // Back and forward buttons are disabled when the WebView is missing or has no history in
        // that direction.
        if (activity.mWebView != null && activity.mWebView.canGoBack()) {
            activity.mBack.setEnabled(true);
        } else {
            activity.mBack.setEnabled(false);
        }
        if (activity.mWebView != null && activity.mWebView.canGoForward()) {
            activity.mGoForward.setEnabled(true);
        } else {
            activity.mGoForward.setEnabled(false);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        view.getSettings().setBlockNetworkImage(true);
        // A lanvito URL reaching page start is routed natively, and the web activity is then
        // closed.
        if (url.startsWith("lanvito://")) {
            SchemeRouter.openSchemeUrl(activity, url, activity.MFromType);
            SchemeRouter.injectUserInfo(activity, url, activity.mWebView, activity.MFromType);
            activity.finish();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
        // Hit type 0 (unknown) is a navigation not started by a tap on a recognised element;
        // cookies are set before it loads.
        if (webView.getHitTestResult().getType() == 0) {
            activity.setCookies(url);
        }

        // Exact match on the web home page opens the native restaurant tab instead; returning true
        // cancels the web load.
        if (url.equals("https://m.sherpa.com.cn/app/index.html")) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("TabName", "restuarantTab");
            activity.startActivity(intent);
            return true;
        }
        // Cookies are also set for any URL that has none yet.
        if (TextUtils.isEmpty(CookieManager.getInstance().getCookie(url))) {
            activity.setCookies(url);
        }

        if (!TextUtils.isEmpty(url)) {
            if(TextUtils.equals("lanvito://share.weichat",url) || TextUtils.equals("lanvito://share.weichatfriends",url) ||
                    TextUtils.equals("lanvito://share.sms",url) || TextUtils.equals("lanvito://share.copyurl",url)) {
                // Share URLs are handled only when invite_data is stored; otherwise they fall
                // through to the default handling below.
                if(!TextUtils.isEmpty(SpUtils.getStringOrEmpty("invite_data"))) {
                    InviteResp.InviteBean inviteBean = JsonUtils.fromJson3(SpUtils.getStringOrEmpty("invite_data"),InviteResp.InviteBean.class);
                    String shareUrl = inviteBean.url;
                    switch (url) {
                        case "lanvito://share.weichat":
                            activity.shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE, inviteBean.shareTitle, inviteBean.shareDesc, shareUrl, R.mipmap.ic_share_image, inviteBean.sharePic);
                            break;
                        case "lanvito://share.weichatfriends":
                            activity.shareToPlatform(SHARE_MEDIA.WEIXIN, inviteBean.shareTitle, inviteBean.shareDesc, shareUrl, R.mipmap.ic_share_image, inviteBean.sharePic);
                            break;
                        case "lanvito://share.sms":
                            activity.sendSms(inviteBean.shareMsg + shareUrl);
                            break;
                        case "lanvito://share.copyurl":
                            activity.copyUrl(shareUrl);
                            break;
                    }
                    return true;
                }
            } else if (url.startsWith("lanvito://")) {
                SchemeRouter.openSchemeUrl(activity, url, activity.MFromType);
                SchemeRouter.injectUserInfo(activity, url, activity.mWebView, activity.MFromType);
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }


    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Errors also call showSuccess so the loading state ends even when the page fails.
        activity.showSuccess();
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                    WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        activity.showSuccess();
    }

    @Override
    public void onReceivedSslError(WebView wView,
                                   SslErrorHandler handler, SslError error) {
        // never load pages whose certificate failed validation
        handler.cancel();
        super.onReceivedSslError(wView, handler, error);
    }
}
