/*
 * Settings screen that sends taps to the language, about, personalised and web document pages,
 * shows the current language name and reports the size of web view cache data. The clear row is
 * enabled only while the measured size is above zero. clearWebViewCache removes cookies, web
 * databases, web storage and the cache folders, then measures again, shows the new size and
 * disables the row. Views are wired in onActivityCreate, and onResume refreshes the language label
 * each time the screen returns.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.H5UrlUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.LogUtils;
import com.lanvito.takeoutfood.utils.StorageUtils;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebStorage;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_selected)
    TextView tvSelected;

    @BindView(R.id.switch_language_view)
    RelativeLayout switchLanguageView;

    @BindView(R.id.about_lanvito_view)
    RelativeLayout aboutLanvitoView;

    @BindView(R.id.sherpa_platform_bulletin)
    RelativeLayout sherpa_platform_bulletin;

    @BindView(R.id.clear_webview)
    RelativeLayout clear_webview;

    @BindView(R.id.tv_size)
    TextView mTvSize;

    @BindView(R.id.jiadx)
    RelativeLayout mJiadx;

    @BindView(R.id.view_privacy)
    View mPrivacy;

    @BindView(R.id.tv_third_sdk)
    View mThirdSdk;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    /**
     * The size shown sums the whole cache directory, which contains webviewCache, and the webcache
     * directory under the files directory.
     */
    private void initViews() {
        ivBack.setOnClickListener(this);
        switchLanguageView.setOnClickListener(this);
        aboutLanvitoView.setOnClickListener(this);
        sherpa_platform_bulletin.setOnClickListener(this);
        clear_webview.setOnClickListener(this);
        mJiadx.setOnClickListener(this);
        mPrivacy.setOnClickListener(this);
        mThirdSdk.setOnClickListener(this);

        //缓存目录
        File webviewCacheTencentDir = new File(this.getCacheDir().getAbsolutePath());
        File TencentDir = new File(this.getFilesDir().getAbsolutePath() + "/webcache");

        long size = StorageUtils.getDirectorySize(webviewCacheTencentDir) + StorageUtils.getDirectorySize(TencentDir);
        // A size of 0 disables the clear row, so it cannot be tapped when there is nothing to
        // clear.
        if (size > 0) {
            clear_webview.setEnabled(true);
        } else {
            clear_webview.setEnabled(false);
        }
        String cacheSize = StorageUtils.formatFileSize(size);
        mTvSize.setText(cacheSize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The cookie and database steps share one try block, so an exception there skips the rest of
     * that block but still lets web storage and folder deletion run. On API 21 and above, session
     * and all cookies are removed and flushed. Below that, the older calls and a CookieSyncManager
     * sync are used.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void clearWebViewCache() {

        try {
            CookieSyncManager.createInstance(getApplicationContext());

            CookieManager cookieManager = CookieManager.getInstance();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.removeSessionCookies(null);
                cookieManager.removeAllCookie();
                cookieManager.flush();
            } else {
                cookieManager.removeSessionCookie();
                cookieManager.removeAllCookie();
                CookieSyncManager.getInstance().sync();
            }

            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

        WebStorage.getInstance().deleteAllData();

        File appCacheDir = new File(this.getFilesDir().getAbsolutePath() + "/webcache");
        LogUtils.logDebug("appCacheDir path=" + appCacheDir.getAbsolutePath());
        File webviewCacheDir = new File(this.getCacheDir().getAbsolutePath() + "/webviewCache");
        LogUtils.logDebug("webviewCacheDir path=" + webviewCacheDir.getAbsolutePath());

        // The whole cache directory goes, but of the files directory only the web views' webcache,
        // so what the app keeps there stays.
        File webviewCacheTencentDir = new File(this.getCacheDir().getAbsolutePath());
        File TencentDir = new File(this.getFilesDir().getAbsolutePath() + "/webcache");
        // Each deletion is guarded by exists, so missing folders are skipped.
        if (webviewCacheTencentDir.exists()) {
            StorageUtils.deleteFileOrDirectory(webviewCacheTencentDir);
        }
        if (TencentDir.exists()) {
            StorageUtils.deleteFileOrDirectory(TencentDir);
        }
        // webviewCacheDir lies inside the cache directory, and appCacheDir has the same path as
        // TencentDir, so after the two deletions above these checks usually find nothing left.
        if (webviewCacheDir.exists()) {
            StorageUtils.deleteFileOrDirectory(webviewCacheDir);
        }

        if (appCacheDir.exists()) {
            StorageUtils.deleteFileOrDirectory(appCacheDir);
        }
        // Measured again after deletion so the label shows what is left; the row is disabled
        // whatever this size turns out to be.
        long size = StorageUtils.getDirectorySize(webviewCacheTencentDir) + StorageUtils.getDirectorySize(TencentDir);
        String cacheSize = StorageUtils.formatFileSize(size);
        mTvSize.setText(cacheSize);
        ToastUtils.show(getString(R.string.clear_success));
        clear_webview.setEnabled(false);
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // The settings analytics event is logged once per creation, before the title bar and views
        // are set up.
        MobclickAgent.onEvent(getApplicationContext(), "SystemSettings");
        TitleBarUtils.adjustTopPadding(this, getString(R.string.settings));
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so returning from the language screen shows the newly chosen
        // name.
        if (LocaleUtils.isChineseLanguage()) {
            tvSelected.setText("简体中文");
        } else {
            tvSelected.setText("English");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.switch_language_view:
                startActivity(new Intent(this, LanguageActvity.class));
                break;
            case R.id.about_lanvito_view:
                MobclickAgent.onEvent(getApplicationContext(), "My_SettingsAbout");
                Intent intent = new Intent(this, AboutLanvitoActvity.class);
                startActivity(intent);
                break;
            case R.id.sherpa_platform_bulletin:
                // The three document pages share one base URL and path. Only the locale segment
                // (zh_CN or en), chosen by the app's current language, and the number after it (1,
                // 3 or 4) differ.
                String host = H5UrlUtils.getBaseH5Url();
                if (LocaleUtils.isChineseLanguage()) {
                    host = host + "page/#/index/regulationDetail/1/zh_CN/1/0";
                } else {
                    host = host + "page/#/index/regulationDetail/1/en/1/0";
                }
                LanvitoWebViewActivity.startWebViewShareActivity(this, host);
                break;
            case R.id.clear_webview:
                // Only a two-option dialog is shown here; WebCacheClearListener decides what each
                // choice does.
                DialogUtils.showTwoOptionDialog(this, new String[]{getString(R.string.gaojianx7),
                        getString(R.string.clearcache)}, new WebCacheClearListener(this));

                break;
            case R.id.jiadx:
                Intent intent1 = new Intent(this, PersonalizedActvity.class);
                startActivity(intent1);
                break;
            case R.id.view_privacy:
                String hosts = H5UrlUtils.getBaseH5Url();
                if (LocaleUtils.isChineseLanguage()) {
                    hosts = hosts + "page/#/index/regulationDetail/1/zh_CN/3/0";
                } else {
                    hosts = hosts + "page/#/index/regulationDetail/1/en/3/0";
                }
                LanvitoWebViewActivity.startWebViewShareActivity(this, hosts);
                break;
            case R.id.tv_third_sdk:
                String hostss = H5UrlUtils.getBaseH5Url();
                if (LocaleUtils.isChineseLanguage()) {
                    hostss = hostss + "page/#/index/regulationDetail/1/zh_CN/4/0";
                } else {
                    hostss = hostss + "page/#/index/regulationDetail/1/en/4/0";
                }
                LanvitoWebViewActivity.startWebViewShareActivity(this, hostss);
                break;
        }
    }
}
