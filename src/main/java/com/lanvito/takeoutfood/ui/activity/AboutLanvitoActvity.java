/*
 * Runs the about screen, which shows the version label, opens the legal and terms pages in a web
 * view, opens a password dialog after repeated taps on the root layout, and checks for app
 * updates. An update check goes from requestUpgradeInfo to UpgradeInfoCallback, which is handed
 * this activity. startUpgrade either installs an already downloaded APK whose MD5 matches the
 * server signature, or starts a fresh OkHttp download. downloadApk registers a progress listener
 * under the download URL before the call is made, and onDestroy removes that same listener under
 * the same URL.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.resp.UpgradeInfoResp;
import com.lanvito.takeoutfood.libs.progressmanager.DownloadProgressManager;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.utils.ApkUpdateUtils;
import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.CryptoUtils;
import com.lanvito.takeoutfood.utils.H5UrlUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.ShareHelper;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class AboutLanvitoActvity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.mLanvitoIcon)
    ImageView mLanvitoIcon;
    @BindView(R.id.mRootViewl)
    RelativeLayout mRootViewl;
    @BindView(R.id.mTest)
    TextView mTest;
    @BindView(R.id.mTvVersion)
    TextView mTvVersion;
    @BindView(R.id.mBtnCheckUpdata)
    Button mBtnCheckUpdata;
    @BindView(R.id.mStatement)
    TextView mStatement;
    @BindView(R.id.mDine_in)
    TextView mDine_in;
    @BindView(R.id.mTVConditions)
    TextView mTVConditions;
    /**
     * downloadUrl and downloadListener are kept so that onDestroy can unregister exactly the pair
     * that downloadApk registered.
     */
    private ShareHelper shareUtils;
    private String downloadUrl;
    private DownloadProgressListener downloadListener;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about_lanvito;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        MobclickAgent.onEvent(getApplicationContext(), "AboutSherpa");

        TitleBarUtils.setTitle(this, getString(R.string.about_lanvito));
        TitleBarUtils.bindBackButton(this);
        TitleBarUtils.setFooterVisible(this, true);

        mRootViewl.setOnClickListener(this);
        mBtnCheckUpdata.setOnClickListener(this);
        mTest.setOnClickListener(this);
        mStatement.setOnClickListener(this);
        mDine_in.setOnClickListener(this);
        mTVConditions.setOnClickListener(this);
        shareUtils = new ShareHelper(this);
        mLanvitoIcon.setOnClickListener(this);
        // Builds the label from the version name plus an optional git suffix, then keeps only the
        // text before the first "#". For example, "2.3.1" with suffix "ab12#dev" becomes
        // "2.3.1.ab12"; without a "#" the whole string is kept.
        String versionName = AppUtils.getVersionName();
        String versionGit = AppUtils.getGitVersion();
        if (!TextUtils.isEmpty(versionGit)) {
            versionName = versionName + "." + versionGit;
        }
        String[] ss = versionName.split("#");

        mTvVersion.setText(String.format(getString(R.string.version_name),  ss[0]));

        String channel = AnalyticsConfig.getChannel(this);
        String umengChannel = AppUtils.getUmengChannel(this);
        //区分Google Play版本
        if ("googleplay".equalsIgnoreCase(umengChannel)) {
            mBtnCheckUpdata.setVisibility(View.GONE);
        }
    }

    /**
     * Counts taps on the root layout from 0 up to 8, so the ninth tap opens the dialog. It is
     * never reset, so every later tap opens the dialog again.
     */
    int clickTime;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mRootViewl:
                if (clickTime == 8) {
                    showDevModeDialog();
                }else {
                    clickTime++ ;
                }
                break;
            case R.id.mStatement:
                // The statement URL is the base H5 URL followed by a locale path that ends in
                // zh_CN for Chinese and in en otherwise.
                StringBuilder sb = new StringBuilder();
                String baseH5Url = H5UrlUtils.getBaseH5Url();
                sb.append(baseH5Url);
                if (LocaleUtils.isChineseLanguage()) {
                    sb.append("page/#/index/openRegulation/1/zh_CN");
                } else {
                    sb.append("page/#/index/openRegulation/1/en");
                }
                LanvitoWebViewActivity.startWebViewShareActivity(this, sb.toString());
                break;

            // 检查新版本
            case R.id.mBtnCheckUpdata:
                MobclickAgent.onEvent(getApplicationContext(), "About_btn");
                requestUpgradeInfo();
                break;
            case R.id.mDine_in:
                // Fixed page URL chosen by the current language.
                String sb2 = "" +
                        (LocaleUtils.isChineseLanguage() ? "https://m.foodapp.example/faq/SetMealProtol.html" : "https://m.foodapp.example/faq/SetMealProtol_en.html");
                LanvitoWebViewActivity.startWebViewShareActivity(this, sb2);
                break;
            case R.id.mTVConditions://电子凭证服务条约

                String sb3 = "" +
                        (LocaleUtils.isChineseLanguage() ? "https://m.foodapp.example/faq/ECommerceConditions_ch.html" : "https://m.foodapp.example/faq/ECommerceConditions_en.html");
                LanvitoWebViewActivity.startWebViewShareActivity(this, sb3);
                break;


        }

    }




    /**
     * The dialog ignores both back presses and outside touches, so only tv9 (dismiss) or ivConfirm
     * (password check against the EditText) can close it.
     */
    private void showDevModeDialog(){
        final Dialog sureDialog = new Dialog(this, R.style.AppTheme_InfoLoadingDialog);
        sureDialog.setContentView(R.layout.dialog_input_password);
        sureDialog.setCanceledOnTouchOutside(false);
        sureDialog.setCancelable(false);
        TextView tvConfirm = (TextView) sureDialog.findViewById(R.id.tv_tip_confirm);
        TextView tvTitle = (TextView) sureDialog.findViewById(R.id.tv_title);
        TextView tvCancelLarge = (TextView) sureDialog.findViewById(R.id.tv_tip_cancel_large);
        TextView tvConfirmlarge = (TextView) sureDialog.findViewById(R.id.tv_tip_confirm_large);
        TextView tvContent = (TextView) sureDialog.findViewById(R.id.tv_tip_content);
        EditText password = (EditText) sureDialog.findViewById(R.id.password);

        // The shared dialog layout carries extra buttons and a title that this prompt does not
        // use.
        tvConfirm.setVisibility(View.GONE);
        tvCancelLarge.setVisibility(View.GONE);
        tvConfirmlarge.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);

        tvContent.setText("请输入密码进入开发者菜单");
        TextView tv9 = (TextView) sureDialog.findViewById(R.id.tv9);
        TextView ivConfirm = (TextView) sureDialog.findViewById(R.id.ivConfirm);
        tv9.setOnClickListener(new AboutDialogDismissListener(this,sureDialog));
        ivConfirm.setOnClickListener(new AboutLanvitoDebugClickListener(this, password, sureDialog));
        sureDialog.show();
    }






    /**
     * A new dialog is built on each download; the field is package-private so the callbacks given
     * this activity can reach it.
     */
    ProgressDialog downDialog;

    /**
     * bindUntilDestroy stops results from reaching UpgradeInfoCallback once this activity is
     * destroyed.
     */
    private void requestUpgradeInfo() {
        ApiClient.getInstance()
                .fetchUpgradeInfo()
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new UpgradeInfoCallback(this));
    }

    /**
     * A forced upgrade makes the dialog uncancelable. The listener is keyed by the URL, so it must
     * be registered before the request for that URL is made.
     */
    private void downloadApk(String downloadURL, boolean forceUpgrade) {
        downDialog = new ProgressDialog(this);
        downDialog.setTitle(getString(R.string.text_downloading));
        if (forceUpgrade) {
            downDialog.setCancelable(false);
        } else {
            downDialog.setCancelable(true);
        }
        downDialog.setCanceledOnTouchOutside(false);
        downDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        DownloadProgressManager progressManager = DownloadProgressManager.getInstance();
        downloadUrl = downloadURL;
        downloadListener = new DownloadProgressListener(this);
        progressManager.addResponseListener(downloadURL, downloadListener);
    }

    @Override
    protected void onDestroy() {
        // Skipped when no download was ever started.
        if (downloadListener != null) {
            DownloadProgressManager.getInstance().removeResponseListener(downloadUrl, downloadListener);
        }
        super.onDestroy();
    }

    void startUpgrade(UpgradeInfoResp.Data data, boolean forceUpgrade) {
        // A cached APK is installed only when its MD5 equals data.apkSign. On a mismatch, old APKs
        // are cleared and the download starts again.
        if (ApkUpdateUtils.isApkDownloaded()) {
            String apkFileMD5 = CryptoUtils.md5File(ApkUpdateUtils.getApkFile());
            if (TextUtils.equals(apkFileMD5, data.apkSign)) {
                ApkUpdateUtils.installApk(ApkUpdateUtils.getApkFile());
                return;
            } else {
                ApkUpdateUtils.clearOldApks();
            }
        }

        String downloadURL = data.downloadUrl;
        downloadApk(downloadURL, forceUpgrade);

        //create call
        Request.Builder builder = new Request.Builder();
        builder.url(downloadURL);
        Request request = builder.build();
        DownloadProgressManager progressManager = DownloadProgressManager.getInstance();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        progressManager.with(clientBuilder);
        Call call = clientBuilder.build()
                .newCall(request);

        UpgradeApkDownloadCallback downloadCallback = new UpgradeApkDownloadCallback(this, data);

        // The download runs asynchronously; UpgradeApkDownloadCallback gets this activity and the
        // upgrade data to handle the result.
        call.enqueue(downloadCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
