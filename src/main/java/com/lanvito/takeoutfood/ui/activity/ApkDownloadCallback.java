/*
 * Downloads an app update package over OkHttp and installs it only if its MD5 matches the expected
 * signature. The response body is streamed to disk first, and then the saved file is hashed. On a
 * mismatch, the saved packages are deleted and a failure toast is shown. OkHttp runs these
 * callbacks off the main thread, so every toast is posted to the UI thread.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.UpgradeInfoResp;
import com.lanvito.takeoutfood.utils.ApkUpdateUtils;
import com.lanvito.takeoutfood.utils.CryptoUtils;
import com.lanvito.takeoutfood.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ApkDownloadCallback implements Callback {
    final MainActivity activity;
    final UpgradeInfoResp.Data data;

    ApkDownloadCallback(MainActivity activity, UpgradeInfoResp.Data data) {
        this.activity = activity;
        this.data = data;
    }

    @Override public void onFailure(Call call, IOException e) {
        // The toast must run through runOnUiThread, because OkHttp delivers failures on a
        // background thread.
        activity.runOnUiThread(() -> activity.toast(R.string.connection_failed));
    }

    @Override public void onResponse(Call call, Response response) throws IOException {
        ApkUpdateUtils.saveApk(response.body().byteStream());
        // If saveApk did not produce a complete file, nothing further happens here: no install and
        // no toast.
        if(ApkUpdateUtils.isApkDownloaded()){
            String md5FromApk = CryptoUtils.md5File(ApkUpdateUtils.getApkFile());
            // TextUtils.equals is null-safe, so a null hash and a null apkSign count as equal and
            // lead to an install.
            if(TextUtils.equals(md5FromApk, data.apkSign)){
                ApkUpdateUtils.installApk(ApkUpdateUtils.getApkFile());
            }else{
                // The mismatched file is removed before the toast, so a bad download is not left
                // for a later install attempt.
                ApkUpdateUtils.clearOldApks();
                activity.runOnUiThread(() -> {
                    ToastUtils.show(R.string.download_fail_tip);
                });
            }
        }
    }
}
