/*
 * Runs the login flow. login() answers an already logged-in user at once; otherwise it throttles
 * the call, stops the heartbeat service, records the callback and home-address flag, and calls
 * startLogin. startLogin opens a login screen when JVerification one-tap login is unavailable, and
 * otherwise starts a pre-login. loginWithCallback shows the one-tap auth page styled by
 * buildUiConfig. The callback is kept in the static loginCallback, which notifyLoginSucc reads.
 * The instance is a process-wide singleton bound to the first context passed in.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.listener.LoginListener;
import com.lanvito.takeoutfood.service.HeartMessageService;
import com.lanvito.takeoutfood.ui.activity.LoginActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class LoginManager {
    public static boolean verifyAllowed;
    public static boolean fastLoginAllowed;
    /**
     * Static so that the static notifyLoginSucc can reach it. Each login past the throttle, and
     * each loginWithCallback, replaces it, even with null.
     */
    static com.lanvito.takeoutfood.listener.LoginListener loginCallback;
    /**
     * volatile so the double-checked lock in getInstance never hands another thread a partly built
     * object.
     */
    private static volatile LoginManager instance;
    IWXAPI wxApi;
    /**
     * Comes from the first getInstance call; contexts passed later are ignored. It is used to stop
     * the heartbeat service, start activities and check one-tap support.
     */
    Context appContext;
    /**
     * requestJVerifyLogin sends no request while this is null or empty.
     */
    String userPhone;
    /**
     * Reset to false by every login past the throttle and by loginWithCallback. login fills it
     * from the is_from_homeaddr extra; it is then saved to ConfigStore and put on the
     * LoginActivity intent.
     */
    boolean isFromHomeAddr;

    private LoginManager(Context context) {
        this.appContext = context;
    }

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both saw null from creating two instances.
     */
    public static LoginManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Builds the auth page style and adds three custom views plus a close icon in the navigation
     * bar. Vertical margins in dp stack them as follows: the other-login text at 358, the
     * fastlogin_verify block at 417 and the WeChat view at 485.
     */
    public JVerifyUIConfig buildUiConfig(Context context) {
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();

        // Added with a null listener below, so it only displays and reacts to no clicks.
        View floatView = LayoutInflater.from(context).inflate(R.layout.fastlogin_verify, null, false);
        RelativeLayout.LayoutParams floatParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                dpToPx(context, 40)
        );
        floatParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        floatParams.setMargins(dpToPx(context, 10), dpToPx(context, 417), 0, dpToPx(context, 10));
        floatView.setLayoutParams(floatParams);

        // Its click goes to LoginOtherNumberClickListener, which receives this manager.
        TextView textView = new TextView(context);
        textView.setText(context.getString(R.string.wx_other_login_type));
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#FE9D4B"));
        RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        textViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        textViewParams.setMargins(0, dpToPx(context, 358), 0, 0);
        textView.setLayoutParams(textViewParams);

        // Clicks go to WeChatLoginClickListener. That listener gets the context passed to this
        // method, not appContext.
        View relativeLayout = LayoutInflater.from(context).inflate(R.layout.wx_floatview, null, false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.setMargins(dpToPx(context, 100), dpToPx(context, 485), 0, 0);
        relativeLayout.setLayoutParams(layoutParams);

        // A 40 dp square, vertically centred close icon. Its click goes to
        // LoginDismissClickListener.
        ImageView img = new ImageView(context);
        img.setImageResource(R.drawable.yidian_close_none);
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(
                DensityUtils2.dp2px(40), DensityUtils2.dp2px(40));
        img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        img.setClickable(true);
        imgParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        img.setLayoutParams(imgParams);

        String userAgreementAdd = "";
        String privacyAdd = "";
        // The user-agreement and privacy page addresses follow the device language: Chinese gets
        // the plain pages, any other language the _en pages.
        if (LocaleUtils.isChineseLanguage()) {
            userAgreementAdd = userAgreementAdd + "https://m.foodhelp.example/faq/UserAgreement.html";
            privacyAdd = privacyAdd + "https://m.foodhelp.example/faq/PrivacyStatement.html";
        } else {
            userAgreementAdd = userAgreementAdd + "https://m.foodhelp.example/faq/UserAgreement_en.html";
            privacyAdd = privacyAdd + "https://m.foodhelp.example/faq/PrivacyStatement_en.html";
        }
        Toast toast = Toast.makeText(context, context.getString(R.string.yj_login_ch), Toast.LENGTH_SHORT);
        // The image settings take drawable resource names rather than ids, so each named drawable
        // must exist in the app.
        builder.setAuthBGImgPath("main_bg")                         //设置授权页背景图
                .setNavColor(Color.parseColor("#FFFFFF"))           //设置导航栏颜色
                .setNavText(context.getString(R.string.to_login))   //导航栏标题文字
                .setNavTextColor(Color.parseColor("#ff000000"))    //导航栏标题文字颜色
                .setNavReturnImgPath("umcsdk_return_bg")             // 导航返回按钮图片
                .setLogoHidden(false)                               // 不隐藏logo
                .setNumberColor(Color.parseColor("#323232"))    // 手机号码字体颜色
                .setNumberSize(20)
                .setLogoWidth(128)                                  //logo尺寸
                .setLogoHeight(98)
                .setLogBtnText(context.getString(R.string.quick_login))  //登录按钮文字
                .setLogBtnTextColor(Color.parseColor("#FFFFFF"))   //登录按钮文字颜色
                .setLogBtnImgPath("yijianlogin")  //登录按钮图片
                .setAppPrivacyColor(Color.parseColor("#666666"), Color.parseColor("#0085D0"))
                .setUncheckedImgPath("umcsdk_uncheck_image")   //CheckBox未选中时的图片
                .setCheckedImgPath("umeng_user_select")  // CheckBox选中时的图片
                .setSloganTextColor(Color.parseColor("#323232"))   //slogan文字颜色
                .setSloganTextSize(12)    //slogan文字大小
                .setPrivacyState(false)//隐私协议条款 CheckBox 默认状态
                .setLogoOffsetY(25)
                .setLogBtnHeight(50)
                .enableHintToast(true, toast)
                .setLogoImgPath("num_login_log")
                .setNumFieldOffsetY(173)//号码栏纵向偏移值
                .setSloganOffsetY(205)
                .setSloganTextSize(13)
                .setLogBtnOffsetY(240)
                .setPrivacyText(context.getString(R.string.login_permission_yij), context.getString(R.string.read_pro_ch))
                .setAppPrivacyOne(context.getString(R.string.user_agreement), userAgreementAdd)
                //设置协议1名称及url
                .setAppPrivacyTwo(context.getString(R.string.privacy_agreement), privacyAdd)
                //设置协议2名称及url
                .setPrivacyWithBookTitleMark(true)
                .setPrivacyTextWidth(260)
                .setPrivacyTextSize(12)
                .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#FE9D4B"))
                .setNavTransparent(false)
                .setPrivacyOffsetY(35)
                .addCustomView(textView, false, new LoginOtherNumberClickListener(this))
                .addCustomView(floatView, false, null)
                .addCustomView(relativeLayout, false, new WeChatLoginClickListener(this, context))
                .addNavControlView(img, new LoginDismissClickListener(this));

        return builder.build();
    }

    /**
     * The entry point for actions that need a login. A logged-in user with a callback is answered
     * through onLoginSucc and nothing else happens.
     */
    public void login(Intent intent, com.lanvito.takeoutfood.listener.LoginListener callback) {

        // With a null callback, a logged-in user is not short-circuited and goes on into the login
        // flow below.
        if (UserPrefs.isLoggedIn() && callback != null) {
            callback.onLoginSucc();
            return;
        }

        // When the gate refuses, the call is dropped entirely: the stored callback is not replaced
        // and this callback is never invoked.
        if (!OncePerSecondGate.tryPass()) {
            return;
        }

        // After the check above, this is skipped only when the user is logged in and callback was
        // null.
        if (!UserPrefs.isLoggedIn()) {
            appContext.stopService(new Intent(appContext, HeartMessageService.class));
        }

        // Reset before reading the extra, so a null intent, or one without the extra, yields false
        // rather than the previous call's value.
        isFromHomeAddr = false;
        loginCallback = callback;
        if (intent != null) {
            isFromHomeAddr = intent.getBooleanExtra("is_from_homeaddr", false);
        }
        // Saved under isFromHomeAddr_refresh, the same key startLogin puts on the LoginActivity
        // intent.
        ConfigStore.putBoolean("isFromHomeAddr_refresh", isFromHomeAddr);


        startLogin(intent);

    }

    /**
     * Called directly, it skips the logged-in check and the throttle and uses whatever
     * isFromHomeAddr the last login left.
     */
    public void startLogin(final Intent intent) {

        // When one-tap login is unavailable, the given intent is launched through
        // DelayedLauncher.startLater, or LoginActivity is opened when the intent is null.
        boolean loginEnable = JVerificationInterface.checkVerifyEnable(appContext);
        if (!loginEnable) {
            if (intent != null) {
                DelayedLauncher.startLater(appContext, intent);
            } else {

                Intent intentFromLogin = new Intent(appContext, com.lanvito.takeoutfood.ui.activity.LoginActivity.class);
                // Needed because appContext is not guaranteed to be an Activity.
                intentFromLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentFromLogin.putExtra("isFromHomeAddr_refresh", isFromHomeAddr);
                appContext.startActivity(intentFromLogin);
            }
            return;
        }

        // The pre-login timeout is 5000 ms; its result goes to PreLoginResultListener, which
        // receives this manager.
        JVerificationInterface.preLogin(appContext, 5000, new PreLoginResultListener(this));
    }

    /**
     * Shows the one-tap auth page. The verify result goes to LoginVerifyListener, holding this
     * manager and the callback, and page events go to AuthPageEventHandler.
     */
    public void loginWithCallback(com.lanvito.takeoutfood.listener.LoginListener callback) {
        loginCallback = callback;
        isFromHomeAddr = false;
        // The config is rebuilt from appContext on every call, so fresh custom views are created
        // each time.
        JVerificationInterface.setCustomUIWithConfig(buildUiConfig(appContext), null);
        JVerificationInterface.loginAuth(appContext, true, new LoginVerifyListener(this, callback), new AuthPageEventHandler(this));
    }

    /**
     * Ignores context and defers to DensityUtils2.dp2px.
     */
    private static int dpToPx(Context context, int dp) {
        return DensityUtils2.dp2px(dp);
    }

    /**
     * Fetches the user's profile; the result goes to LoginSuccessCallback, which receives this
     * manager.
     */
    final void requestPersonInfo() {
        ApiClient.getInstance().fetchPersonInfo().subscribe(new LoginSuccessCallback(this));
    }

    // 用已取得的手机号请求一键登录
    final void requestJVerifyLogin() {
        if (TextUtils.isEmpty(userPhone)) {
            return;
        }
        // The first argument is the literal "1"; the response goes to JVerifyLoginSubscriber.
        ApiClient.getInstance().fetchJVerify("1",
                userPhone).subscribe(new JVerifyLoginSubscriber(this));
    }

    /**
     * Notify the callback
     */
    public static void notifyLoginSucc() {
        // The field is read into a local once, so the null check and the call see the same
        // listener. Nothing happens when no callback is stored.
        com.lanvito.takeoutfood.listener.LoginListener listener = loginCallback;
        if (null != listener) {
            listener.onLoginSucc();
        }
    }

    /** getInstance under the name some callers use. */
    public static LoginManager with(Context context) {
        return getInstance(context);
    }

    /** login under the names some callers use: the intent opens once the user is logged in. */
    public void startAfterLogin(Intent intent, com.lanvito.takeoutfood.listener.LoginListener callback) {
        login(intent, callback);
    }

    /**
     * Same as startAfterLogin. Unlike the one-argument startLogin, it runs the logged-in check and
     * the throttle.
     */
    public void startLogin(Intent intent, com.lanvito.takeoutfood.listener.LoginListener callback) {
        login(intent, callback);
    }

    /** A login listener told success as onSuccessfulLogin and failure as onFailedLogin. */
    public interface LoginListener extends com.lanvito.takeoutfood.listener.LoginListener {
        /**
         * A call that arrives through the default onLoginSucc passes false.
         */
        void onSuccessfulLogin(boolean isFbBind);

        default void onFailedLogin() {
        }

        @Override
        default void onLoginSucc() {
            onSuccessfulLogin(false);
        }

        @Override
        default void onLoginEoor() {
            onFailedLogin();
        }
    }

    /** A login listener told success as onSuccess and failure as onFailure. */
    public interface LoginCallback extends com.lanvito.takeoutfood.listener.LoginListener {
        void onSuccess();

        /**
         * Empty by default, so a failure reported through onLoginEoor is ignored unless this is
         * overridden.
         */
        default void onFailure() {
        }

        @Override
        default void onLoginSucc() {
            onSuccess();
        }

        @Override
        default void onLoginEoor() {
            onFailure();
        }
    }
}
