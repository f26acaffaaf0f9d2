/*
 * OkHttp callback for an APK download started from the about screen. A failure shows a
 * download-error toast on the UI thread. A response is saved to the APK file; if that file exists,
 * its MD5 is compared with data.apkSign. On a match the APK is installed; otherwise old APKs are
 * deleted and a signature-error toast is shown.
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

class UpgradeApkDownloadCallback implements Callback {
    final UpgradeInfoResp.Data data;
    final AboutLanvitoActvity actvity;
    UpgradeApkDownloadCallback(final  AboutLanvitoActvity actvity, final UpgradeInfoResp.Data data) {
        this.actvity = actvity;
        this.data = data;
    }
    @Override
    public void onFailure(Call call, IOException e) {
        // OkHttp calls back off the main thread, so both toasts are posted through runOnUiThread.
        actvity.runOnUiThread(() -> actvity.toast(R.string.error_download_apk));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ApkUpdateUtils.saveApk(response.body().byteStream());
        // If saving leaves no APK file, the method returns without any message.
        if (!ApkUpdateUtils.isApkDownloaded()) return;
        String apkFileMd5 = CryptoUtils.md5File(ApkUpdateUtils.getApkFile());
        // TextUtils.equals treats two nulls as equal and a null compared with a value as unequal.
        if (TextUtils.equals(apkFileMd5, data.apkSign)) {
            ApkUpdateUtils.installApk(ApkUpdateUtils.getApkFile());
        } else {
            // 如果apk有损坏或者篡改，删除该apk
            ApkUpdateUtils.clearOldApks();
            actvity.runOnUiThread(() -> ToastUtils.show(R.string.error_apk_signature));
        }
    }

}
