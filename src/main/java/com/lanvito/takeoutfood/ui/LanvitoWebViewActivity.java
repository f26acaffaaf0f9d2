/*
 * Shows a web page inside this screen's WebView and builds the final page URL from the launching
 * Intent's extras. The static start methods pack the "loadUrl", "web_title", "isCartPay",
 * "share_info" and "is_share" extras. onActivityCreate registers the loading-state layout and then
 * calls loadInitialUrl. That method configures the WebView, writes session cookies, appends
 * language, ticket or signed-order query parameters depending on the URL and the "intent_is_Entry"
 * flag, and loads the page. Image uploads go through PermissionHelper, then
 * createFileChooserIntent, then onActivityResult, which answers the pending upload callback.
 * Sharing to WeChat goes through a popup and ShareHelper, and onDestroy tears the WebView down.
 */
package com.lanvito.takeoutfood.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.kingja.loadsir.core.LoadSir;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.R2;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.bean.SHARE_MEDIA;
import com.lanvito.takeoutfood.bean.ShareInfo;
import com.lanvito.takeoutfood.bean.User;
import com.lanvito.takeoutfood.bean.resp.NewCityResp;
import com.lanvito.takeoutfood.config.AppConstants;
import com.lanvito.takeoutfood.listener.KeyboardHeightHelper;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.BitmapUtils;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.CryptoUtils;
import com.lanvito.takeoutfood.utils.DateHelper;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.LocationHelper;
import com.lanvito.takeoutfood.utils.LogUtils;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.PathUtils;
import com.lanvito.takeoutfood.utils.PermissionHelper;
import com.lanvito.takeoutfood.utils.ScreenUtils;
import com.lanvito.takeoutfood.utils.ShareHelper;
import com.lanvito.takeoutfood.utils.StorageUtils;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoAddressCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.lanvito.takeoutfood.widget.loading.NoRegionsCodeCallback;
import com.lanvito.takeoutfood.widget.loadingdialog.SpotsDialog;
import com.lanvito.takeoutfood.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LanvitoWebViewActivity extends BaseActivity implements PermissionHelper.PermissionListener, View.OnClickListener {

    /**
     * Title from the "web_title" extra. Ticket pages replace it with a default when it is empty,
     * and onDestroy clears it.
     */
    String mTitle;
    /**
     * Starts as the "loadUrl" extra and is rewritten step by step in loadInitialUrl before
     * loading. It is also reused as share content and as the fallback share link.
     */
    private String mLoadUrl;

    @BindView(R2.id.progress_bar)
    ProgressBar mWebViewProgressBar;
    @BindView(R2.id.web_view)
    WebView mWebView;
    @BindView(R2.id.navi_back)
    ImageView MBackView;
    @BindView(R2.id.share)
    ImageView mShareView;
    /**
     * Created at the end of loadInitialUrl and released in onDestroy. shareToPlatform relies on
     * it, so sharing only works after the page has been set up.
     */
    public ShareHelper shareUtils;
    /**
     * Created in loadInitialUrl. onRequestPermissionsResult forwards results to it, and it reports
     * back through the PermissionListener methods of this class.
     */
    public PermissionHelper apply;

    @BindView(R2.id.go_back)
    ImageView mBack;
    @BindView(R2.id.go_forward)
    ImageView mGoForward;
    @BindView(R2.id.refresh)
    ImageView mRefresh;
    @BindView(R2.id.navigate_view)
    View mnavigation_view;
    /**
     * Holds the loading dialog shown after a share entry is tapped; onPause dismisses it if it is
     * still showing.
     */
    private SpotsDialog loadingDialog;
    @BindView(R2.id.ll_webview_parent)
    LinearLayout mLinearWebViewParent;//webview的所在的父布局 这个布局中包含只有webview

    /**
     * Read from the "fromType" extra in onActivityCreate.
     */
    String MFromType; //跳转类型

    @BindView(R2.id.root_view)
    LinearLayout mroot_view;//loadSir
    /**
     * Value of the "intent_is_Entry" extra, default 0. A value of 1 makes the page behave like the
     * ticket partner host: no cookies, a cleared cache and ticket parameters. A value of 2
     * requires login and appends signed order parameters.
     */
    private int isEpiao;

    /**
     * Minimal launch with no "web_title" extra, so mTitle is null and the title bar gets null.
     */
    public static void startWebViewActivity(Context context, String loadUrl) {
        Intent intent = new Intent(context, LanvitoWebViewActivity.class);
        intent.putExtra("loadUrl", loadUrl);
        context.startActivity(intent);

    }

    public static void startWebViewActivity(Context context, String loadUrl, String title) {
        Intent intent = new Intent(context, LanvitoWebViewActivity.class);
        intent.putExtra("loadUrl", loadUrl);
        intent.putExtra("web_title", title);
        context.startActivity(intent);

    }

    /**
     * For-result launch whose title is the submit-order string. With isCartPay true, leaving via
     * back returns result code 10089 to the caller.
     */
    public static void startWebViewActivityForResult(Activity activity, String loadUrl, int requestCode, boolean isCartPay) {
        Intent intent = new Intent(activity, LanvitoWebViewActivity.class);
        intent.putExtra("loadUrl", loadUrl);
        intent.putExtra("isCartPay", isCartPay);
        intent.putExtra("web_title", activity.getResources().getString(R.string.submit_order));
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startWebViewActivityForResult(Activity activity, String loadUrl, int requestCode, boolean isCartPay, String title) {
        Intent intent = new Intent(activity, LanvitoWebViewActivity.class);
        intent.putExtra("loadUrl", loadUrl);
        intent.putExtra("isCartPay", isCartPay);
        intent.putExtra("web_title", title);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Passes a ShareInfo whose titles and content are all blank, so the share handlers fall back
     * to the page title or the default strings. "is_share" = 2 is the value loadInitialUrl checks
     * before it shows the share icon.
     */
    public static void startWebViewShareActivity(Context context, String loadUrl) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.weChatFriendsTitle = "";
        shareInfo.friendsTitle = "";
        shareInfo.weChatFriendsContent = "";
        Intent intent = new Intent(context, LanvitoWebViewActivity.class);
        intent.putExtra("share_info", shareInfo);
        intent.putExtra("is_share", 2);
        intent.putExtra("loadUrl", loadUrl);
        context.startActivity(intent);


    }

    public static void startWebViewShareActivity(Context context, String loadUrl, String title) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.weChatFriendsTitle = "";
        shareInfo.friendsTitle = "";
        shareInfo.weChatFriendsContent = "";
        Intent intent = new Intent(context, LanvitoWebViewActivity.class);
        intent.putExtra("share_info", shareInfo);
        intent.putExtra("is_share", 2);
        intent.putExtra("loadUrl", loadUrl);
        intent.putExtra("web_title", title);
        context.startActivity(intent);


    }

    /**
     * Taken from the "share_info" extra. When it is null, both popup share entries do nothing
     * except close the popup.
     */
    private ShareInfo shareInfo;
    /**
     * When non-empty it is used as the shared link instead of mLoadUrl.
     */
    String shareUrl;

    /**
     * Writes the app's identity cookies for the given URL. Ticket partner pages and isEpiao == 1
     * skip the whole block, so those pages get none of these cookies. It reads mLoadUrl and
     * isEpiao, so loadInitialUrl must set both before calling it.
     */
    final void setCookies(String url) {
        if (mLoadUrl.startsWith("http://tickets.partner.example") || mLoadUrl.startsWith("https://tickets.partner.example") || isEpiao == 1) {

        } else {

            // Below API 21, CookieSyncManager has to exist before CookieManager is used. From API
            // 21, third-party cookies are switched on for this specific WebView.
            if (Build.VERSION.SDK_INT < 21) {
                CookieSyncManager.createInstance(LanvitoWebViewActivity.this);
            }

            CookieManager manager = CookieManager.getInstance();
            if (Build.VERSION.SDK_INT >= 21) {
                manager.setAcceptThirdPartyCookies(mWebView, true);
            }

            if (Build.VERSION.SDK_INT < 21) {
                CookieSyncManager.getInstance().sync();
            } else {
                CookieManager.getInstance().flush();
            }

            manager.setAcceptCookie(true);//设置允许接收cookie
            // Each setCookie call adds one name=value pair for the URL. The values are read from
            // UserPrefs and AppCache at the moment of the call, so they reflect the current login,
            // city and locale.
            manager.setCookie(url, "customerId=" + UserPrefs.getCustomerId());
            manager.setCookie(url, "language=" + (LocaleUtils.isChineseLanguage() ? "zh_CN" : "en"));
            manager.setCookie(url, "gLocation=" + AppCache.getCurrentLocationId());
            // An empty city id still produces a "cityId=" cookie with an empty value, so the
            // cookie is always present.
            manager.setCookie(url, "cityId=" + (TextUtils.isEmpty(AppCache.getCurrentLandmark().cityId) ? "" : AppCache.getCurrentLandmark().cityId));
            manager.setCookie(url, "version=" + AppUtils.getVersionName());
            manager.setCookie(url, "phonetype=2");
            manager.setCookie(url, "AddressGdid=");
            manager.setCookie(url, "appToken=" + UserPrefs.getUserToken());

            // The apartment name is URL-encoded, and "+" (URLEncoder's form for a space) is
            // swapped for "%20". For example, "Block A" becomes "Block%20A". If encoding throws,
            // the raw text is used.
            if (!TextUtils.isEmpty(AppCache.getCurrentLandmark().apartment)) {
                String s = AppCache.getCurrentLandmark().apartment;
                try {
                    s = java.net.URLEncoder.encode(s, "utf-8");
                    s = s.replace("+", "%20");
                } catch (UnsupportedEncodingException e) {
                    LogUtils.logError(e, e.getMessage());
                }
                manager.setCookie(url, "landmark=" + s);
            }
            // The mobile cookie is added only when a stored user exists and has a non-empty mobile
            // number.
            User user = UserPrefs.loadUser(this);
            if (user != null) {
                if (!TextUtils.isEmpty(user.mobile)) {
                    manager.setCookie(url, "mobile=" + user.mobile);
                }
            }
            // The device identifier is sent as its SHA-1 hex digest rather than as the raw value.
            manager.setCookie(url, "DeviceID=" + CryptoUtils.sha1Hex(ScreenUtils.getDeviceIdentifier()));
        }

    }


    /**
     * Removes three named JavaScript interfaces, turns off file-URL cross access, and enables
     * JavaScript, DOM storage, databases, geolocation and app cache. The geolocation database, the
     * databases and the app cache all use files/webcache, the same directory clearWebViewCache
     * deletes. It then installs LanvitoChromeClient and LanvitoWebClient, both bound to this
     * activity.
     */
    private void configureWebView() {
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings settings = mWebView.getSettings();
        //关闭js接口的调用权限
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        // Images load automatically only on API 19 and above; older versions start with automatic
        // loading off.
        if (Build.VERSION.SDK_INT >= 19) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }

        //支持js
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);//设置文件通关
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持缓存
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存模式

        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // 关闭密码保存提醒功能
        settings.setSavePassword(false);
        //关闭webview中缩放按钮
        settings.setDisplayZoomControls(false);
        settings.setBlockNetworkImage(true);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(0);//在5.0上网页https与http的混合模式 始终打开

        }


        // One directory serves the geolocation database, web databases and app cache, which lets
        // clearWebViewCache wipe all three by deleting a single path.
        String appCachePath = getFilesDir().getAbsolutePath() + "/webcache";// 设置缓存专用目录
        settings.setGeolocationDatabasePath(appCachePath);
        settings.setDatabasePath(appCachePath);
        settings.setAppCachePath(appCachePath);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheEnabled(true);


        mWebView.setWebChromeClient(new LanvitoChromeClient(this));
        mWebView.setWebViewClient(new LanvitoWebClient(this));
    }

    /**
     * Pending file-chooser callbacks: a single-URI form and an array form. onActivityResult
     * answers whichever one is non-null and then nulls it, so each pending request receives one
     * value.
     */
    ValueCallback<Uri> mUploadFile;
    ValueCallback<Uri[]> mUploadFiles;

    /**
     * The order of steps matters. Placeholder substitution comes first, then title and flag
     * reading, cache clearing for ticket pages, WebView setup, cookies, extra query parameters,
     * and finally the load. Cookies are set on the URL before parameters are appended. The
     * "loadUrl" extra must be non-null, because contains is called on it first.
     */
    private void loadInitialUrl() {

        mLoadUrl = getIntent().getStringExtra("loadUrl");


        //英中文语言切换定制开发
        if (mLoadUrl.contains("language_holder")) {
            if (LocaleUtils.isChineseLanguage()) {

                mLoadUrl = mLoadUrl.replace("language_holder", "zh_CN");

            } else {

                mLoadUrl = mLoadUrl.replace("language_holder", "en");

            }
        }

        // Only an exact match on the invite page URL gets "&userid=" plus the stored customer id.
        // This needs a stored user.
        if (!TextUtils.isEmpty(mLoadUrl) && TextUtils.equals(mLoadUrl, "https://m.delivery.example/page/invite.html#/index")) {//邀请有礼特殊处理
            if (!mLoadUrl.contains("&userid")) {
                mLoadUrl = mLoadUrl + "&userid=" + UserPrefs.loadUser(this).customerId;
            }
        }

        mTitle = getIntent().getStringExtra("web_title");
        isEpiao = getIntent().getIntExtra("intent_is_Entry", 0);
        // For ticket partner pages, cookies, web storage and the cache directories are wiped
        // before the WebView is configured and loaded.
        if (mLoadUrl.startsWith("http://tickets.partner.example")
                || mLoadUrl.startsWith("https://tickets.partner.example") || isEpiao == 1) {
            //清理webView的缓存
            clearWebViewCache();

        }

        // The back arrow goes through onBackPressed, so the isCartPay result code also applies
        // when the arrow is used.
        MBackView.setOnClickListener(view -> {
            onBackPressed();

        });
        TitleBarUtils.setTitle(this, mTitle);
        apply = new PermissionHelper(this);

        configureWebView();
        // Back and forward start disabled, since the new page has no history yet.
        mGoForward.setEnabled(false);
        mBack.setEnabled(false);

        shareInfo = (ShareInfo) getIntent().getSerializableExtra("share_info");
        // The share icon appears only when a ShareInfo was passed and "is_share" is 2, which are
        // the values the two share start methods set.
        if (shareInfo != null && getIntent().getIntExtra("is_share", 0) == 2) {
            TitleBarUtils.setRightIcon(this, R.drawable.icon_share);

        }

        // Cookies are written for the URL as it is at this point, before any query parameters
        // below are appended.
        setCookies(mLoadUrl);

        // The language parameter is joined with the right separator in three cases. A URL ending
        // in "?" or "&" gets it appended directly, a URL with "?" elsewhere gets "&" first, and a
        // URL with no "?" gets "?" first. For example, "a?x=1" becomes "a?x=1&language=en".
        if (mLoadUrl.contains("pub_platform")) {
            String language_holder = "";
            if (LocaleUtils.isChineseLanguage()) {

                language_holder = "zh_CN";


            } else {

                language_holder = "en";

            }
            if (mLoadUrl.contains("?")) {
                if (mLoadUrl.endsWith("?")) {
                    mLoadUrl = mLoadUrl + "language=" + language_holder;
                } else if (mLoadUrl.endsWith("&")) {
                    mLoadUrl = mLoadUrl + "language=" + language_holder;
                } else {
                    mLoadUrl = mLoadUrl + "&" + "language=" + language_holder;
                }
            } else {
                mLoadUrl = mLoadUrl + "?" + "language=" + language_holder;
            }
        } else if (isEpiao == 1 || mLoadUrl.startsWith("http://tickets.partner.example")
                || mLoadUrl.startsWith("https://tickets.partner.example")) {

            //隐藏更多按钮
            TitleBarUtils.setRightIconVisibility(this, View.INVISIBLE);

            if (TextUtils.isEmpty(mTitle)) {
                mTitle = getString(R.string.title_kk);
            }
            TitleBarUtils.setTitle(this, mTitle);
            //标题栏隐藏返回按钮，添加KK关闭按钮
            try {
                TitleBarUtils.setBackIcon(this, R.drawable.icon_kkclose_trans);
                mnavigation_view.setVisibility(View.VISIBLE);
                //电话号码
                String mobile = Base64.encodeToString(CryptoUtils.aesEncrypt("YOUR_EPIAO_AES_KEY", UserPrefs.loadUser(this).e_mobile).getBytes(), Base64.DEFAULT);
                mobile = mobile.replaceAll("[\\s*\t\n\r]", "");
                //城市编码
                NewCityResp.DataBean.CityListBean cityById;
                // The city is looked up by id when one is stored, otherwise by city code. If the
                // lookup yields nothing, CityManager.getCurrentCity is used.
                if (TextUtils.isEmpty(AppCache.getCurrentLandmark().cityId)) {
                    cityById = CityManager.getCityByCode(AppCache.getCurrentLandmark().cityCod);
                } else {
                    cityById = CityManager.getCityById(AppCache.getCurrentLandmark().cityId);
                }

                //经纬度
                String location = AppCache.getCurrentLandmark().location;
                // Coordinates default to 0,0. When the stored location holds a comma, the two
                // parsed parts are passed in reversed order to LocationHelper.gcj02ToBd09, and its
                // result supplies the longitude and latitude parameters.
                LatLng bd09 = new LatLng(0, 0);
                if (!TextUtils.isEmpty(location)) {
                    if (location.contains(",")) {
                        String[] split = location.split(",");

                        bd09 = LocationHelper.gcj02ToBd09(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
                    }

                }
                //语言类型
                String language = "en";
                if (null == cityById) {
                    cityById = CityManager.getCurrentCity();
                }
                if (LocaleUtils.isChineseLanguage()) {
                    language = "zh-cn";
                }
                // The token is the MD5 of the key, "@@" and DateHelper's date for today, so it
                // changes whenever that date changes.
                String token = CryptoUtils.md5("YOUR_EPIAO_AES_KEY@@" + DateHelper.getTodayDate());
                // Uses the same three-way separator choice as the language branch above.
                if (!mLoadUrl.contains("?")) {
                    mLoadUrl = mLoadUrl + "?" + "tel=" + mobile + "&city=" + cityById.iCityID + "&longitude=" + bd09.longitude + "&latitude=" + bd09.latitude +
                            "&language=" + language + "&token=" + token;
                } else if (mLoadUrl.endsWith("?")) {
                    mLoadUrl = mLoadUrl + "tel=" + mobile + "&city=" + cityById.iCityID + "&longitude=" + bd09.longitude + "&latitude=" + bd09.latitude +
                            "&language=" + language + "&token=" + token;
                } else if (mLoadUrl.endsWith("&")) {

                    mLoadUrl = mLoadUrl + "tel=" + mobile + "&city=" + cityById.iCityID + "&longitude=" + bd09.longitude + "&latitude=" + bd09.latitude +
                            "&language=" + language + "&token=" + token;
                } else {
                    mLoadUrl = mLoadUrl + "&" + "tel=" + mobile + "&city=" + cityById.iCityID + "&longitude=" + bd09.longitude + "&latitude=" + bd09.latitude +
                            "&language=" + language + "&token=" + token;
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Mode 2 needs a logged-in user. Otherwise the activity relaunches itself through
        // LoginManager with the URL built so far and finishes before anything loads. The relaunch
        // Intent carries only "loadUrl", without the "intent_is_Entry" extra.
        if (isEpiao == 2) {
            //隐藏更多按钮
            TitleBarUtils.setRightIconVisibility(this, View.INVISIBLE);
            TitleBarUtils.setTitle(this, "");
            if (!UserPrefs.isLoggedIn()) {
                Intent intent = new Intent(this, LanvitoWebViewActivity.class);
                intent.putExtra("loadUrl", mLoadUrl);
                LoginManager.getInstance(this).login(intent, new LoginCallback(this, intent));
                finish();
                return;
            }
            try {
                User user = UserPrefs.loadUser(this);
                String language = LocaleUtils.isChineseLanguage() ? "cn" : "en";

                // Parameters are joined in a fixed order, each value URL-encoded, with the signing
                // key as a final "key" parameter. Spaces become "%20". The MD5 is taken over the
                // string including the key, then the key pair is removed and "&signMsg=" plus the
                // digest is appended. For example, "...&sherpaCustomerId=u1&key=K" ends as
                // "...&sherpaCustomerId=u1&signMsg=<md5>".
                String sbSignMsg =
                        "callbackUrl=" + URLEncoder.encode("lanvito://createKKOrder?orderId=", "utf-8")
                                + "&city=" + URLEncoder.encode(AppCache.getCurrentLandmark().city, "utf-8")
                                + "&customerName=" + URLEncoder.encode(user.fullName, "utf-8")
                                + "&lang=" + language
                                + "&launchType=APP"
                                + "&sherpaCustomerId=" + URLEncoder.encode(user.user_open_id, "utf-8") + "&key=YOUR_KK_SIGN_KEY";
                //替换特殊字符 空格
                sbSignMsg = sbSignMsg.replaceAll("\\+", "%20");
                String sign_md5 = CryptoUtils.md5(sbSignMsg);
                if (sbSignMsg.contains("&key=YOUR_KK_SIGN_KEY")) {
                    sbSignMsg = sbSignMsg.replaceAll("&key=YOUR_KK_SIGN_KEY", "");
                }
                sbSignMsg = sbSignMsg + "&signMsg=" + sign_md5;
                // Same separator choice again, applied to the whole signed parameter string.
                if (!mLoadUrl.contains("?")) {
                    mLoadUrl = mLoadUrl + "?" + sbSignMsg;
                } else {
                    if (mLoadUrl.endsWith("?")) {
                        mLoadUrl = mLoadUrl + sbSignMsg;
                    } else if (mLoadUrl.endsWith("&")) {
                        mLoadUrl = mLoadUrl + sbSignMsg;
                    } else {

                        mLoadUrl = mLoadUrl + "&" + sbSignMsg;
                    }
                }
            } catch (Exception e) {
                // A failure while building the signature, such as a missing user field, leaves
                // mLoadUrl without the signed parameters; the page still loads.
                LogUtils.logDebug("kk\u51fa\u9519\u7684\u4e86" + e.toString());
                e.printStackTrace();
            }
        }

        // Loads whatever URL the branches above produced.
        mWebView.loadUrl(mLoadUrl);

        mShareView.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mGoForward.setOnClickListener(this);
        mRefresh.setOnClickListener(this);
        // The share helper is created only after the load has been started. The share popup and
        // shareToPlatform depend on it.
        shareUtils = new ShareHelper(this);
    }


    /**
     * Removes session cookies and then all cookies, and flushes or syncs depending on API level.
     * It deletes the two WebView database files and all WebStorage data, then removes the whole
     * cache directory and files/webcache. Deleting getCacheDir also removes webviewCache, and
     * appDirectory and appCacheDir are the same path, so the later exists checks simply skip paths
     * that are already gone.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @SuppressWarnings("deprecation")
    public void clearWebViewCache() {

        //清理Webview缓存数据库

        try {
            CookieSyncManager.createInstance(getApplicationContext());
            CookieManager cookieManager = CookieManager.getInstance();
            if (Build.VERSION.SDK_INT >= 21) {
                cookieManager.removeSessionCookies(null);//移除
                cookieManager.removeAllCookie();
                cookieManager.flush();
            } else {
                cookieManager.removeSessionCookie();//移除
                cookieManager.removeAllCookie();
                CookieSyncManager.getInstance().sync();
            }
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

        WebStorage.getInstance().deleteAllData();
        //WebView 缓存文件
        File appCacheDir = new File(getFilesDir().getAbsolutePath() + "/webcache");
        LogUtils.logDebug("appCacheDir path=" + appCacheDir.getAbsolutePath());
        File webviewCacheDir = new File(getCacheDir().getAbsolutePath() + "/webviewCache");
        LogUtils.logDebug("webviewCacheDir path=" + webviewCacheDir.getAbsolutePath());

        //所有的缓存
        File cacheDirectory = new File(getCacheDir().getAbsolutePath());
        File appDirectory = new File(getFilesDir().getAbsolutePath() + "/webcache");


        if (cacheDirectory.exists()) {
            StorageUtils.deleteFileOrDirectory(cacheDirectory);
        }

        if (appDirectory.exists()) {
            StorageUtils.deleteFileOrDirectory(appDirectory);
        }

        if (webviewCacheDir.exists()) {

            StorageUtils.deleteFileOrDirectory(webviewCacheDir);

        }

        if (appCacheDir.exists()) {

            StorageUtils.deleteFileOrDirectory(appCacheDir);

        }
    }

    /**
     * Registers the LoadSir loading states on mroot_view with LoadingCallback as the initial
     * state, attaches the keyboard-height helper, reads "fromType", and then builds and loads the
     * page.
     */
    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        mBaseLoadService = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new NoNetworkCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoAddressCallback())
                .addCallback(new NoRegionsCodeCallback())
                .setDefaultCallback(LoadingCallback.class)//默认传入的loadsir
                .build().register(mroot_view, this);
        KeyboardHeightHelper.attach(this);

        MFromType = getIntent().getStringExtra("fromType");

        loadInitialUrl();

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_lanvito;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_UPLOAD_FILE_CODE_ACTIVITY) {
            if (resultCode == RESULT_OK) {
                Uri result = null;
                if (null != mUploadFiles) {
                    Uri[] results = null;
                    if (null == intent) {
                        // A camera capture with EXTRA_OUTPUT returns no data Intent, so the photo
                        // is read from mCameraFilePath.
                        File file = new File(mCameraFilePath);
                        if (file.exists()) {
                            results = new Uri[]{Uri.fromFile(file)};
                            Intent localIntent =
                                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                            sendBroadcast(localIntent);
                        }
                    } else {
                        String dataString = intent.getDataString();
                        ClipData clipData = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            clipData = intent.getClipData();
                        }
                        // With multi-select, every ClipData item becomes one URI.
                        if (clipData != null) {
                            results = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                results[i] = item.getUri();
                            }
                        }
                        // A single data string replaces the ClipData result, so the array holds
                        // one URI in that case.
                        if (dataString != null) {

                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                    mUploadFiles.onReceiveValue(results);
                    mUploadFiles = null;
                }
                if (null != mUploadFile) {
                    if (null == intent) {
                        result = null;
                    } else {
                        result = intent.getData();
                    }
                    // Content URIs are turned into a path through PathUtils and then into a file
                    // URI.
                    if (result != null) {
                        result = Uri.fromFile(new File(PathUtils.getPath(this, result)));
                    }
                    if (null == result) {
                        File file = new File(mCameraFilePath);
                        if (file.exists()) {
                            result = Uri.fromFile(file);
                            Intent localIntent =
                                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result);
                            sendBroadcast(localIntent);
                        }
                    }
                    try {
                        if (null != mUploadFile) {
                            mUploadFile.onReceiveValue(result);
                            mUploadFile = null;
                        }
                    } catch (Exception e) {
                        LogUtils.logError(e, e.getMessage());
                    }
                }
            } else {
                if (null != mUploadFiles) {
                    mUploadFiles.onReceiveValue(null);
                    mUploadFiles = null;
                }
                if (null != mUploadFile) {
                    mUploadFile.onReceiveValue(null);
                    mUploadFile = null;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("isCartPay", false)) {
            setResult(10089);
        }
        super.onBackPressed();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                if (null != mWebView && mWebView.canGoBack()) {
                    mWebView.goBack();
                }
                break;
            case R.id.goForward:
                if (null != mWebView && mWebView.canGoForward()) {
                    mWebView.goForward();
                }
                break;
            case R.id.refresh:
                if (null != mWebView) {
                    mWebView.reload();
                }
                break;
            case R.id.iv_right: // 分享

                if (!WXAPIFactory.createWXAPI(this, WXEntryActivity.wxAppId, true).isWXAppInstalled()) { //没安装微信
                    Toast.makeText(this, getString(R.string.hint_no_install_wx), Toast.LENGTH_LONG).show();
                } else {
                    MobclickAgent.onEvent(LanvitoWebViewActivity.this, "ClickShare", TextUtils.isEmpty(TitleBarUtils.getTitle(this)) ? "" : TitleBarUtils.getTitle(this));
                    showSharePopup(mShareView);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {

        mTitle = null;
        mLoadUrl = null;


        //当webview已经从父容器中移除并且失去所有引用时 清理webview
        if (null != mLinearWebViewParent) {
            mLinearWebViewParent.removeAllViews();
        }

        if (null != mWebView) {
            try {
                mWebView.setVisibility(View.GONE);
                mWebView.stopLoading();
                mWebView.removeAllViewsInLayout();
                mWebView.removeAllViews();
                mWebView.clearCache(true);

                mWebView.clearHistory();
                mWebView.destroy();
                mLinearWebViewParent = null;
                mWebView = null;
            } catch (Exception e) {
                LogUtils.logError(e, e.getMessage());
            }

        }

        //清理分享
        if (null != shareUtils) {
            shareUtils.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        new Handler().postDelayed(new HideKeyboardTask(this), 100L);
        super.onResume();
        MobclickAgent.onResume(this);
        mWebView.onResume();
    }


    /**
     * =====================================权限相关===========================================================================
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        apply.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionSuccess() {

        if (createFileChooserIntent() != null) {
            startActivityForResult(createFileChooserIntent(),
                    REQUEST_UPLOAD_FILE_CODE_ACTIVITY);
        }

    }

    @Override
    public void onPermissionFailed() {
        ToastUtils.show(getString(R.string.tip_no_camera_entry));

    }

    @Override
    public void onUserHasAlreadyTurnedDownAndDontAsk() {
        DialogUtils.showExitDialog(this, new ToastButtonListener(this));

    }

    /**
     * Shared by onPermissionSuccess and onActivityResult to recognise the upload result.
     */
    private final int REQUEST_UPLOAD_FILE_CODE_ACTIVITY = 1008;

    /**
     * Opens an SMS app with the body prefilled; "smsto:" carries no recipient.
     */
    final void sendSms(String body) {
        Uri smsUri = Uri.parse("smsto:");
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
        smsIntent.putExtra("sms_body", body);
        startActivity(smsIntent);
    }

    /**
     * Set by buildCameraIntent only when external storage is mounted, and read back in
     * onActivityResult.
     */
    private String mCameraFilePath;

    /**
     * 拍照
     */
    private Intent buildCameraIntent() {
        //拍照

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(AppConstants.externalStorageDir + "/browser-photos");
            if (!dir.exists()) {
                dir.mkdirs();
            }

            mCameraFilePath = dir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
            File file = new File(mCameraFilePath);
            Uri fileUri = Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

        }
        return intent;
    }

    /**
     * Builds a bare chooser with the given intents as extra choices; the caller still has to set
     * EXTRA_INTENT.
     */
    private Intent createChooserIntent(Intent... initialIntents) {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents);
        return chooser;
    }

    /**
     * 系统选项
     */
    final Intent createFileChooserIntent() {
        try {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            final Intent chooser =
                    createChooserIntent(buildCameraIntent());
            chooser.putExtra(Intent.EXTRA_INTENT, i);
            chooser.putExtra(Intent.EXTRA_TITLE, getString(R.string.file_chooser));
            return chooser;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * A new popup is created on each showSharePopup call. The click handlers dismiss whichever one
     * is current.
     */
    private PopupWindow popupWindow;

    /**
     * 分享弹窗
     */
    private void showSharePopup(View anchor) {
        View view = View.inflate(LanvitoApplication.getAppContext(), R.layout.popup_window_content_share, null);
        TextView shareTv = view.findViewById(R.id.tv_share);
        TextView shareTvCircle = view.findViewById(R.id.tv_share_complex);
        shareTv.setText(getString(R.string.wx_friends));
        shareTvCircle.setText(getString(R.string.wx_circle));
        shareTv.setOnClickListener((View view1) -> {

            ShareInfo shareInfo = this.shareInfo;
            if (shareInfo != null) {
                // The title falls back from friendsTitle to the title bar text and then to
                // share_title_default. For example, when both are empty, the default string is
                // used.
                String title = TextUtils.isEmpty(shareInfo.friendsTitle) ? TitleBarUtils.getTitle(this) : shareInfo.friendsTitle;
                title = (TextUtils.isEmpty(shareInfo.friendsTitle) && TextUtils.isEmpty(TitleBarUtils.getTitle(this))) ? getString(R.string.share_title_default) : title;
                if (!TextUtils.isEmpty(shareUrl)) {
                    shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE, title, mLoadUrl, shareUrl, R.mipmap.ic_launcher_lanvito, shareInfo.friendsPicture);
                } else {
                    shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE, title, mLoadUrl, mLoadUrl, R.mipmap.ic_launcher_lanvito, shareInfo.friendsPicture);

                }
                // The loading dialog shown here is dismissed in onPause.
                loadingDialog = DialogUtils.showActivityLoadingDialog(this, "");
            }
            popupWindow.dismiss();
        });
        shareTvCircle.setOnClickListener((View view2) -> {

            ShareInfo shareInfo = this.shareInfo;
            if (shareInfo != null) {
                String title = TextUtils.isEmpty(shareInfo.weChatFriendsTitle) ? TitleBarUtils.getTitle(this) : shareInfo.weChatFriendsTitle;
                title = (TextUtils.isEmpty(shareInfo.weChatFriendsTitle) && TextUtils.isEmpty(TitleBarUtils.getTitle(this))) ? getString(R.string.share_title_default) : title;
                // Empty share content falls back to a fixed text.
                String content = TextUtils.isEmpty(shareInfo.weChatFriendsContent) ? "api.delivery.example" : shareInfo.weChatFriendsContent;

                if (!TextUtils.isEmpty(shareUrl)) {
                    shareToPlatform(SHARE_MEDIA.WEIXIN, title, content, shareUrl, R.mipmap.ic_launcher_lanvito, shareInfo.weChatFriendsPicture);
                } else {
                    shareToPlatform(SHARE_MEDIA.WEIXIN, title, content, mLoadUrl, R.mipmap.ic_launcher_lanvito, shareInfo.weChatFriendsPicture);
                }

                loadingDialog = DialogUtils.showActivityLoadingDialog(this, "");
            }

            popupWindow.dismiss();
        });


        // The popup is 90 dp wide and wraps its height. Touches outside dismiss it, and it is
        // shown 10 dp left of and above the anchor's lower edge.
        popupWindow = new PopupWindow(view, DensityUtils2.dp2px(90.0F),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_popup_bg));
        //点击外部消失
        popupWindow.setOutsideTouchable(true);
        //点击外部不消失，其它控件可获取焦点
        popupWindow.setFocusable(false);


        popupWindow.showAsDropDown(anchor, DensityUtils2.dp2px(-10.0F), DensityUtils2.dp2px(-10.0F));

    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    void copyUrl(String link) {

        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);


        clipboard.setText(link);


        if (clipboard.getText().toString().trim().equals(link)) {
            ToastUtils.show(getString(R.string.tip_copy_clip_success));
        } else {
            ToastUtils.show(getString(R.string.tip_copy_clip_failed));
        }


    }

    /**
     * Checks again that WeChat is installed, because the popup entries call this directly. It
     * builds bitmap share content through shareUtils, replaces the thumbnail with a capture of the
     * current screen, and sends it to the chosen platform. shareUtils must already exist.
     */
    void shareToPlatform(SHARE_MEDIA platform, String title, String content, String targetUrl, int icon, String picUrl) {
        if (!WXAPIFactory.createWXAPI(this, WXEntryActivity.wxAppId, true).isWXAppInstalled()) { //没安装微信
            Toast.makeText(this, getString(R.string.hint_no_install_wx), Toast.LENGTH_LONG).show();
            return;
        }
        //下面是分享新加的bitmap形式给微信好友
        ShareHelper.BitmapShareContent bitmapShareContent = (ShareHelper.BitmapShareContent) shareUtils.createBitmapShareContent(title, content, picUrl, icon, targetUrl);
        bitmapShareContent.setThumb(BitmapUtils.captureScreen(this));

        shareUtils.shareByMedia(bitmapShareContent, platform);
    }

}
