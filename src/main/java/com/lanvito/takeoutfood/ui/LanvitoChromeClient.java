/*
 * Chrome client for the activity's X5 WebView. Geolocation is granted automatically. Non-empty JS
 * alerts are shown as toasts. Load progress drives the activity's progress bar and its success
 * state. A page title is copied to the title bar only when the activity has no fixed title and the
 * text is not a URL. File chooser requests store the WebView callback on the activity, which must
 * later deliver the chosen file through it.
 */
package com.lanvito.takeoutfood.ui;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class LanvitoChromeClient extends WebChromeClient {
    final LanvitoWebViewActivity activity;

    LanvitoChromeClient(LanvitoWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
                                                   GeolocationPermissionsCallback callback) {
        // Grants location to every origin without asking; retain=false means the grant is not
        // remembered.
        callback.invoke(origin, true, false);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public boolean onJsAlert(WebView arg0, String arg1, String message,
                             JsResult arg3) {
        // Non-empty alert text becomes a toast, and cancel() releases the page's blocked alert
        // call; empty messages fall back to the default handling.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(message);
            arg3.cancel();
            return true;
        } else {
            return super.onJsAlert(arg0, arg1, message, arg3);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Runs on every update at or above 60, so showSuccess may be called several times for one
        // load.
        if (newProgress >= 60) {
            activity.showSuccess();
        }

        if (activity.mWebViewProgressBar == null) {
            return;
        }

        // At 100 the bar is set full and then hidden; any lower value makes it visible again.
        if (newProgress == 100) {
            activity.mWebViewProgressBar.setProgress(newProgress);
            activity.mWebViewProgressBar.setVisibility(View.GONE);
        } else {
            activity.mWebViewProgressBar.setVisibility(View.VISIBLE);
            activity.mWebViewProgressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        // Page titles apply only when the activity has no title of its own.
        if (TextUtils.isEmpty(activity.mTitle)) {
            // los titulos de html pueden ser la misma url, esto indica que no
            // hay titulo
            boolean isTitle = false;
            if (!webView.getUrl().equals(title) && !title.startsWith("http://")
                    && !title.startsWith("https://") && !title.contains("://")) {
                isTitle = true;
            }
            if (isTitle) {
                TitleBarUtils.setTitle(activity, title);
            }
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                String acceptType, String capture) {
        launchFileChooser(uploadMsg, acceptType);
    }

    public void launchFileChooser(ValueCallback<Uri> uploadMsg,
                                  String acceptType) {
        // The callback is stored before launching so the activity can answer it when the result
        // returns under request code 1008; no chooser is started if the activity returns no
        // intent.
        activity.mUploadFile = uploadMsg;
        if (activity.createFileChooserIntent() != null) {
            activity.startActivityForResult(activity.createFileChooserIntent(),
                    1008);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView arg0,
                                     ValueCallback<Uri[]> uploadfiles, FileChooserParams arg2) {
        // Returning true tells the WebView the app owns uploadfiles and will answer it later; the
        // callback is saved only after the permission request is issued.
        activity.apply.request(activity);
        activity.mUploadFiles = uploadfiles;
        return true;
    }
}
