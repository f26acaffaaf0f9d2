/*
 * Splash screen that gates app start-up. A deep-link URI is saved and the heartbeat service
 * stopped. On first use the privacy dialog is shown. Otherwise privacy is accepted, initApp starts
 * the SDKs and the start-up requests, and location permission is asked for at most once every 24
 * hours before moving on. Every route forward goes through goToMainDelayed: it posts message 100
 * to the base class's mHandler after 2500 ms, and handleMessage then opens MainActivity and closes
 * this screen.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

import com.amap.api.maps.MapsInitializer;
import com.facebook.FacebookSdk;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.service.HeartMessageService;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.fragment.tab.WxShareConfigCallback;
import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.PermissionHelper;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.tencent.smtt.sdk.QbSdk;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

import java.util.HashMap;

public class SplashActivity extends BaseActivity implements PermissionHelper.PermissionListener {
    private Handler handler;
    private PermissionHelper apply;

    public SplashActivity() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Posts to mHandler, not the handler field, so the delayed switch to MainActivity is delivered
     * through handleMessage.
     */
    final void goToMainDelayed() {
        mHandler.sendEmptyMessageDelayed(100, 2500);
    }

    private void loadAppConfig() {
        ApiClient.getInstance().fetchPoiParam().compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new PoiParamCallback(this));
    }

    /**
     * Applies the service language first, then initialises the SDKs and pre-login, then starts the
     * city list, share config and POI parameter requests, each bound to this activity's lifetime.
     */
    final void initApp() {
        LocaleUtils.applyServiceLanguage();
        initSdks();
        initJVerification();
        getCityList();
        loadConfig();
        loadAppConfig();
    }

    private void loadConfig() {
        ApiClient.getInstance().fetchWxShareConfig().compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this)).subscribe(new WxShareConfigCallback(this));
    }

    private void initSdks() {
        String RegistrationID = JPushInterface.getRegistrationID(this);
        // The push registration id is stored under "push_code" only when JPush already has one.
        if (!TextUtils.isEmpty(RegistrationID)) {
            SpUtils.putString("push_code", RegistrationID);
        }
        UMConfigure.init(this, null, null, UMConfigure.DEVICE_TYPE_PHONE, "");
        // 通过代码注册你的AppId
        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
        // facebook
        FacebookSdk.sdkInitialize(getApplicationContext());
        UMUtils.setChannel(this, AnalyticsConfig.getChannel(this));
        UMConfigure.setLogEnabled(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.setCatchUncaughtExceptions(true);
        // Settings map passed to the X5 web SDK before its environment is initialised.
        HashMap map = new HashMap();
        map.put("use_speedy_classloader", Boolean.valueOf(true));
        map.put("use_dexloader_service", Boolean.valueOf(true));
        QbSdk.initTbsSettings(map);
        SplashInitCallback initCallback = new SplashInitCallback(this);
        QbSdk.initX5Environment(getApplicationContext(), initCallback);
        JPushInterface.setDebugMode(false);//正式版的时候设置false，关闭调试
        JPushInterface.init(getBaseContext());
        JVerificationInterface.init(getBaseContext());
        int org = 1122;
        // The alias is the signed-in user's customer id, as the login screens set it.
        if (!TextUtils.isEmpty(UserPrefs.getCustomerId())) {
            JPushInterface.setAlias(LanvitoApplication.getAppContext(), org, UserPrefs.getCustomerId());
        }
    }

    private void getCityList() {
        ApiClient.getInstance().fetchNewCity().compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new NewCitySplashCallback(this));
    }

    @Override
    protected void handleMessage(BaseActivity baseActivity, Message message) {
        // Any message reaching this handler opens MainActivity and closes the splash.
        super.handleMessage(baseActivity, message);
        startActivity(new Intent(baseActivity, MainActivity.class));
        finish();
    }

    public void initJVerification() {
        // Pre-login runs only when the device supports one-tap verification; its result goes to
        // PreLoginCallback, and 2000 ms is passed as the timeout.
        if (JVerificationInterface.checkVerifyEnable(this)) {
            JVerificationInterface.preLogin(this, 2000, new PreLoginCallback(this));
        }
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Uri data = intent.getData();
        if (data != null) {
            // The deep-link URI is kept under "scheme_url" as a string for later handling.
            SpUtils.putString("scheme_url", data.toString());
        }
        stopService(new Intent(this, HeartMessageService.class));
        apply = new PermissionHelper(this);
        MapsInitializer.updatePrivacyShow(this, true, true);
        // "is_first_use" defaults to true, so a fresh install shows the privacy dialog and
        // initialisation waits on PrivacyAgreeCallback.
        if (SpUtils.getBoolean("is_first_use", true)) {
            //展示隐私访问政策
            DialogUtils.showPrivacyDialog(this, new PrivacyAgreeCallback(this));
        } else {
            MapsInitializer.updatePrivacyAgree(this, true);
            //初始化各种参数配置
            initApp();
            // 86400000 ms is 24 hours, so location permission is asked for at most once a day;
            // otherwise the splash moves on after the delay.
            if (System.currentTimeMillis() - SpUtils.getLong("request_permission_time") > 86400000) {
                apply.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, this);
            } else {
                goToMainDelayed();
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window background is set before super.onCreate so it is in place when the content
        // view is attached.
        getWindow().setBackgroundDrawableResource(R.drawable.ic_empty);
        super.onCreate(savedInstanceState);
        AppUtils.applyFullscreen(this);
    }

    @Override
    protected void onDestroy() {
        if (this.apply != null) {
            this.apply = null;
        }
        if (this.handler != null) {
            this.handler.removeCallbacks(null);
            this.handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPermissionFailed() {
        // Recording the refusal time makes the next launch within 24 hours skip the permission
        // prompt.
        SpUtils.putLong("request_permission_time", System.currentTimeMillis());
        SpUtils.putString("launchAdvertiseUrls", "");
        goToMainDelayed();
    }

    @Override
    public void onPermissionSuccess() {
        goToMainDelayed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results to PermissionHelper, which reports through the listener
        // methods of this class.
        this.apply.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onUserHasAlreadyTurnedDownAndDontAsk() {
        // Unlike onPermissionFailed, this path records no request time, so the next launch asks
        // for permission again.
        SpUtils.putString("launchAdvertiseUrls", "");
        goToMainDelayed();
    }
}
