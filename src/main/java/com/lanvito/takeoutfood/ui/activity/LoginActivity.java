/*
 * Drives the sign-in screen, which switches one layout among four modes held in DOLOGINMODE:
 * password login (1), sign-up (2), verification-code login (3) and password reset (4). Each mode
 * works on either a phone number with a region code or an email address, as chosen by
 * IsPhoneLogin. Clicks call a show…Mode method that clears the fields and toggles views, and one
 * shared text watcher re-enables the submit and send-code buttons as input changes. onClick
 * validates input, builds a parameter map and calls the matching ApiClient request. WeChat,
 * Facebook, Google and a number-login button run beside this, with Google and Facebook results
 * ending in parnershipInfo. EventBus is registered in onActivityCreate and unregistered in
 * onDestroy.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.Profile;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.CloseLoginEvent;
import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.listener.LoginListener;
import com.lanvito.takeoutfood.service.HeartMessageService;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.fragment.CityCodePickerDialogFragment;
import com.lanvito.takeoutfood.utils.AppStateUtils;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.KeyboardUtils;
import com.lanvito.takeoutfood.utils.LogUtils;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.utils.WeakHandler;
import com.lanvito.takeoutfood.widget.LoginItemView;
import com.lanvito.takeoutfood.widget.MyLoginPrivacyTextView;
import com.lanvito.takeoutfood.widget.MyLoginUsreAgrementTextView;
import com.lanvito.takeoutfood.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.reactivestreams.Subscription;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements its own click, text-watch and focus listeners, so one onClick, one onTextChanged and
 * one onFocusChange serve several fields; which branch runs depends on the view id and on
 * DOLOGINMODE.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener,TextWatcher,View.OnFocusChangeListener,LoginListener {

    /**
     * Created lazily by startFacebookLogin and fed every activity result in onActivityResult;
     * while it is null, results are not passed to the Facebook SDK.
     */
    private CallbackManager callbackManager;
    /**
     * Created and registered in onActivityCreate, then detached and nulled in onDestroy; the
     * show…Mode methods call isWXAppInstalled on it, so they must not run after destroy.
     */
    private IWXAPI mWxApi;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.bt_facebook_login)
    LoginItemView bt_facebook_login;
    @BindView(R.id.btn_google_login)
    LoginItemView btnGoogleLogin;
    @BindView(R.id.tv_region)
    LinearLayout regionView;
    @BindView(R.id.tv_regiscode)
    TextView mTvRegiscode;
    @BindView(R.id.ed_mobile)
    EditText editMobile;
    @BindView(R.id.et_password)
    EditText editPassword;
    @BindView(R.id.et_confirm)
    EditText mEdConfirm;
    @BindView(R.id.tv_forgot)
    TextView tvForgot;
    @BindView(R.id.send_message_view)
    RelativeLayout mSendMessageView;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;
    @BindView(R.id.btn_sendVerification)
    Button mBtnSendVerification;
    @BindView(R.id.verification_edit)
    EditText mVerificationEdit;
    @BindView(R.id.use_code_login)
    TextView mUseCodeLogin;
    @BindView(R.id.iv_bg)
    ImageView mBgIcon;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.wchat_view)
    LoginItemView mWchat_view;
    @BindView(R.id.cutLine)
    LinearLayout mCutLine;
    @BindView(R.id.content_view)
    LinearLayout mContentView;
    @BindView(R.id.line_view)
    RelativeLayout mLintView;
    @BindView(R.id.tv_use)
    TextView mTvChcek;
    @BindView(R.id.change_for_email)
    TextView mChangeForEmail;
    @BindView(R.id.check_view)
    LinearLayout check_view;
    @BindView(R.id.email_check)
    CheckBox mEmailCheck;
    @BindView(R.id.jpush_num_login)
    LoginItemView JpushNumLogin;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Built on the first Google tap with the email scope, then reused for later taps.
     */
    private GoogleSignInClient mGoogleApiClient;
    /**
     * Dial region code sent as regionsCode; it starts at +86 and is replaced by the saved code at
     * start-up or by the picker result.
     */
    private String mRegiscode = "+86";
    /**
     * Message what value that CountdownHandler reacts to; messages with any other value are
     * ignored.
     */
    public static final int COUNT_DOWN_VERIFICATION_CODE = 65;
     /**
      * Screen mode: 1 password login, 2 sign-up, 3 code login, 4 password reset. Only the click
      * handlers change it, and each change is followed by the matching show…Mode call so the
      * visible fields agree with the mode.
      */
     public int DOLOGINMODE = 1;
    protected Subscription subscribe;
    private AccessTokenTracker accessTokenTracker;
    /**
     * Request code for the Google sign-in intent, matched in onActivityResult.
     */
    public static final int REQ_ONE_TAP = 5001;
    /**
     * Seconds left before a code can be resent. Zero means no countdown is running, and
     * onTextChanged checks for zero before it touches the send button.
     */
    int accountSeconds;
    int scrollToPosition = 0;
    String customerId;
    /**
     * Read from the is_from_homeaddr extra; finish() uses it to choose between broadcasting a
     * login-state change and starting the heart service.
     */
    private boolean isFromHomeAddr;
    /**
     * When true, the sign-up screen is the WeChat binding variant: submit calls bindWeChatAccount
     * and the WeChat entry is hidden. showPasswordLoginMode clears it.
     */
    private boolean isWxChatLogin;
    /**
     * Set on a WeChat tap and cleared in every onResume.
     */
    boolean isWxChatLoginNew;

    /**
     * Global layout listener on mContentView; attached at creation and on focus in modes 2 and 4,
     * and detached when reset mode is entered.
     */
    ViewTreeObserver.OnGlobalLayoutListener mlistener;
    private GoogleSignInClient oneTapClient;
    /**
     * True while a show…Mode method is rewriting the fields; onFocusChange checks it so that focus
     * moves caused by the reset do not raise password-format toasts.
     */
    boolean isStartChange = false;
    int touch_flag = 0;
    /**
     * Bundle keys read by restoreLoginState.
     */
    private final String LOGIN_CODE = "login_code";
    private final String LOGIN_CONTENT = "login_content";
    private final String LOGIN_OPERATOR = "login_operator";
    /**
     * Login content kept from the last bundle whose LOGIN_CODE was set.
     */
    private String JToken;
    /**
     * Sentinel default for LOGIN_CODE, meaning the bundle holds no result.
     */
    private final int LOGIN_CODE_UNSET = -1562;


    /**
     * Runs the resend countdown one second per step, receiving the activity as well as the
     * message. Each COUNT_DOWN_VERIFICATION_CODE message decrements accountSeconds. It then either
     * reposts accountTimeRunnable one second later or, at zero, restores the send button. Example
     * with accountSeconds at 2: the first message shows the resend text with 1s and reposts; the
     * second reaches 0, cancels the runnable and re-enables the button.
     */
    static class CountdownHandler extends WeakHandler<LoginActivity> {



        public CountdownHandler(LoginActivity activity) {
            super(activity);
        }



        @Override
        protected void dispatchMessage(LoginActivity activity, Message msg) {
            // Only the countdown message is handled; nothing else changes accountSeconds here.
            if (msg.what == COUNT_DOWN_VERIFICATION_CODE) {
                activity.accountSeconds--;
                if (activity.accountSeconds == 0) {
                    // Cancels any pending step so the countdown stops at zero instead of going
                    // negative.
                    activity.mHandler.removeCallbacks(activity.accountTimeRunnable);
                    // The view may already be unbound, so each view access is null-checked.
                    if(activity.mBtnSendVerification!=null){
                        activity.mBtnSendVerification.setBackgroundResource(R.drawable.shape_bg_register_verification);
                        activity.mBtnSendVerification.setEnabled(true);
                        activity.mBtnSendVerification.setText(activity.getResources().getString(R.string.text_resend_code));
                    }

                } else {
                    // The label shows the resend text followed by the remaining seconds in
                    // full-width parentheses.
                    if(activity.mBtnSendVerification!=null)
                    activity.mBtnSendVerification.setText(activity.getResources().getString(R.string.text_resend_code) + "（" + activity.accountSeconds + "s）");

                    // mHandler is nulled in onDestroy, which ends the chain of reposts once the
                    // screen is gone.
                    if (activity!=null&&activity.mHandler != null) {
                        activity.mHandler.postDelayed(activity.accountTimeRunnable, 1000);
                    }
                }
            }
        }
    }
    /**
     * Created in bindListeners, so it is null before that call and again after onDestroy.
     */
    CountdownHandler mHandler;
    /**
     * Reposted one second apart by CountdownHandler while accountSeconds stays above zero.
     */
    Runnable accountTimeRunnable = new LoginHandlerRunnable(this);
    /**
     * Bundle read by restoreLoginState on each onResume.
     */
    private Bundle savedLoginState = new Bundle();
    /**
     * True for phone-number accounts and false for email. It drives the hints, the region picker's
     * visibility, which validator is used and whether a region code is sent.
     */
    boolean IsPhoneLogin = true;
    /**
     * Last typed phone and last typed email are kept apart, so switching the account type brings
     * back what was typed for that type.
     */
    private String cachePhone = "";
    private String cacheEmail = "";




    @Override
    protected int getContentViewId() {
        return R.layout.activity_wxchat_signup;

    }


    /**
     * Fetches the user profile behind a loading dialog. The request is disposed when the activity
     * is destroyed, and the result goes to LoginPersonInfoCallback.
     */
    final void doGetPersonInfo() {
        ApiClient.getInstance().fetchPersonInfo().compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity)this))
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .subscribe(new LoginPersonInfoCallback(this));
    }



    /**
     * Switches to sign-up (mode 2): clears every field, shows only the password field, and titles
     * the button for WeChat binding or plain sign-up according to isWxChatLogin. The code row
     * stays hidden here; onTextChanged slides it in once a valid phone number is typed.
     */
    final void showSignUpMode() {
        // Runs first because it sets the hint and toggle label for the new mode; the fields are
        // cleared afterward.
        changeEmailText();
        mUseCodeLogin.setVisibility(View.GONE);
        isStartChange = true;
        editMobile.requestFocus();
        editMobile.setFocusable(true);
        editMobile.setText("");
        editPassword.setText("");
        mEdConfirm.setText("");
        mVerificationEdit.setText("");
        if (isWxChatLogin) {
            mTitle.setText(getString(R.string.wchat_signup));
            btnLogin.setText(getString(R.string.wchat_btn_signup));
            // The login link is hidden in the WeChat binding variant, so that flow cannot switch
            // back to password login from here.
            tvSignIn.setVisibility(View.GONE );
        } else {
            tvSignIn.setVisibility(View.VISIBLE );
            mTitle.setText(getString(R.string.sign_up_title));
            btnLogin.setText(getString(R.string.sign_up));
        }
        mBgIcon.setVisibility(View.VISIBLE);
        tvSignIn.setText(getString(R.string.login_in));
        editPassword.setVisibility(View.VISIBLE);
        editPassword.setHint(getString(R.string.text_password));
        mSendMessageView.setVisibility(View.GONE);
        mEdConfirm.setVisibility(View.GONE);
        tvForgot.setVisibility(View.GONE);
        mUseCodeLogin.setVisibility(View.GONE);
        if (isWxChatLogin) {
            mCutLine.setVisibility(View.GONE);
            mWchat_view.setVisibility(View.GONE);
        }else {
            // The WeChat entry is only ever made visible here; onActivityCreate is where it gets
            // hidden when the app is missing.
            if (mWxApi.isWXAppInstalled()) {
                mWchat_view.setVisibility(View.VISIBLE);
                mWchat_view.setVisibility(View.VISIBLE);
            }
        }
        // The hint line that appears while a password field has focus is hidden on a mode change.
        if (mLintView.getVisibility() == View.VISIBLE) {
            mLintView.setVisibility(View.GONE);
        }
        // Cleared once the field resets are done, so later focus changes by the user are validated
        // again.
        isStartChange = false;
    }

    /**
     * Builds the consent text with two clickable spans. The email variant is chosen by comparing
     * the mobile field's hint with the email hint, so the hint must be set before this runs;
     * changeEmailText and updateAccountMode both call it last. Both link phrases must occur in the
     * chosen text, because indexOf returns -1 otherwise and setSpan rejects a negative start.
     */
    private void setAgreementText(){
        String text ;
        if(editMobile.getHint().toString().equals(getString(R.string.text_email))) {
            text = getString(R.string.email_agreement_text);
        }else {
            text = getString(R.string.user_agreement_text);
        }
        int start_use = text.indexOf(getString(R.string.user_agreement));
        int len_use = getString(R.string.user_agreement).length();
        int start_pri = text.indexOf(getString(R.string.privacy_policy));
        int len_pri = getString(R.string.privacy_policy).length();

        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new MyLoginUsreAgrementTextView(this), start_use, start_use + len_use, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new MyLoginPrivacyTextView(this), start_pri, start_pri + len_pri, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvChcek.setText(spannableString);
        // Without LinkMovementMethod the spans would be drawn but would not respond to taps.
        mTvChcek.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Starts Facebook login asking only for public_profile. The result comes through
     * onActivityResult, which forwards it to callbackManager, and is then handed to
     * FacebookLoginCallback.
     */
    private void startFacebookLogin() {

        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        bt_facebook_login.starLoading();
        // The callback is registered right after the launch call, which is fine because the result
        // only arrives later through onActivityResult.
        com.facebook.login.LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
        com.facebook.login.LoginManager.getInstance().registerCallback(callbackManager,new FacebookLoginCallback(this));
    }

    /**
     * Starts Google sign-in with the email scope; the account comes back in onActivityResult under
     * REQ_ONE_TAP.
     */
    private void startGoogleLogin() {
        if (mGoogleApiClient == null) {
            GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
            builder.requestEmail();
            mGoogleApiClient = GoogleSignIn.getClient(this, builder.build());
        }

        if(mGoogleApiClient!=null){
            btnGoogleLogin.starLoading();
            Intent signInIntent =mGoogleApiClient.getSignInIntent();
            startActivityForResult(signInIntent, REQ_ONE_TAP);
        }

    }

    /**
     * Wires every listener. It is called once from onActivityCreate after the saved account text
     * has been filled in, so that restoring the text does not fire onTextChanged. It also creates
     * mHandler, so no countdown can start before it runs.
     */
    private void bindListeners() {
        // Keeps the default typeface while the characters are masked.
        editPassword.setTypeface(Typeface.DEFAULT);
        editPassword.setTransformationMethod(new PasswordTransformationMethod());
        mEdConfirm.setTypeface(Typeface.DEFAULT);
        mEdConfirm.setTransformationMethod(new PasswordTransformationMethod());
        mHandler = new CountdownHandler(this);
        btnLogin.setOnClickListener(this);
        tvSignIn.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        regionView.setOnClickListener(this);
        mChangeForEmail.setOnClickListener(this);
        mUseCodeLogin.setOnClickListener(this);
        tvForgot.setOnClickListener(this);
        mWchat_view.setOnClickListener(this);
        // The four third-party buttons use RxView clicks with throttleFirst, so taps within four
        // seconds of an accepted tap are dropped and a second sign-in is not launched while the
        // first is still starting.
        RxView.clicks(mWchat_view)
                .throttleFirst(4, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                        // The analytics event name depends on the current mode.
                        if (DOLOGINMODE == 1) {
                            MobclickAgent.onEvent(LoginActivity.this, "Login_WeChatLogin_P");
                        } else if (DOLOGINMODE == 3) {
                            MobclickAgent.onEvent(LoginActivity.this, "Login_WeChatLogin_V");

                        } else if (DOLOGINMODE == 4) {
                            MobclickAgent.onEvent(LoginActivity.this, "PSWWeChatLogin");
                        }else
                        if (DOLOGINMODE == 2) {
                            MobclickAgent.onEvent(LoginActivity.this, "SignUp_WeChatLogin");
                        }
                        isWxChatLoginNew = true;
                        // While the consent row is visible and unchecked, this sign-in stops with
                        // a toast; the same check guards Google, Facebook and the submit branches
                        // of modes 1 to 3.
                        if(check_view.getVisibility()==View.VISIBLE&&!mEmailCheck.isChecked()){
                            toast(R.string.email_check_login);
                            return;
                        }else
                        if (mWxApi.isWXAppInstalled()) {
                           showLoadingDialog( R.string.progress_for_initialization);
                            MobclickAgent.onEvent(getApplicationContext(), "Login_ClickWeChat");
                            // Asks WeChat for user-info authorisation. The loading dialog shown
                            // above stays up until dismissed, at the latest in onPause or onStop
                            // when WeChat comes to the front.
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = "wx_lanvito";
                            mWxApi.sendReq(req);
                        } else {
                            ToastUtils.show(R.string.wechat_no_install);
                        }
                });
        RxView.clicks(JpushNumLogin)
                .throttleFirst(4, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o ->{
                    MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "Login_LoginWithCurrentNumber");
                    // Hands off to LoginManager with this activity as listener, then finishes at
                    // once through the overridden finish(), which posts the refresh events.
                    LoginManager.getInstance(LoginActivity.this).loginWithCallback(LoginActivity.this);
                    LoginActivity.this.finish();
                });

        RxView.clicks(btnGoogleLogin)
                .throttleFirst(4, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o ->{
                    if(check_view.getVisibility()==View.VISIBLE&&!mEmailCheck.isChecked()){
                        toast(R.string.email_check_login);
                        return;
                    }else
                    startGoogleLogin();
                });
        RxView.clicks(bt_facebook_login)
                .throttleFirst(4, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o ->{
                    if(check_view.getVisibility()==View.VISIBLE&&!mEmailCheck.isChecked()){
                        toast(R.string.email_check_login);
                        return;
                    }else
                    startFacebookLogin();

                });
        editPassword.setOnClickListener(this);
        editMobile.setOnClickListener(this);
        mVerificationEdit.setOnClickListener(this);
        mBtnSendVerification.setOnClickListener(this);
        editMobile.addTextChangedListener(this);
        editPassword.addTextChangedListener(this);
        mEdConfirm.addTextChangedListener(this);
        mEdConfirm.setOnClickListener(this);
        mVerificationEdit.addTextChangedListener(this);

        // Created here and attached in onActivityCreate right after this method returns.
        mlistener = new LoginLayoutListener(this);

        // The password and confirm fields use this activity's onFocusChange, which validates in
        // modes 2 and 4; the code and mobile fields get their own listeners.
        editPassword.setOnFocusChangeListener(this);
        mVerificationEdit.setOnFocusChangeListener(new LoginFocusListener(this));
        mEdConfirm.setOnFocusChangeListener(this);
        editMobile.setOnFocusChangeListener(new LoginFocusChangeListener(this));
        editMobile.setOnTouchListener(new LoginTouchListener(this));
    }



    /**
     * Hides the number-login button where JVerification reports that it is unsupported; otherwise
     * pre-fetches with a 5000 ms timeout and reports to JVerifyResultListener.
     */
    final void initJVerification(){
        if(!JVerificationInterface.checkVerifyEnable(this)){
            //当前环境不支持号码认证
            JpushNumLogin.setVisibility(View.GONE);

        }else{
            JVerificationInterface.preLogin(this,5000, new JVerifyResultListener(this));
        }
    }





    /**
     * 打开 Intent 中 className 指定的页面
     */
    final void openRequestedActivity() {
        // The extra is removed before starting, so a later call does not open the page again, and
        // a request naming this class is ignored. The current intent is reused with only its
        // component changed, so its other extras travel along; an unknown class name is logged and
        // nothing starts.
        if (getIntent().getExtras() != null &&
                getIntent().getExtras().getString("className") != null) {
            String className = getIntent().getExtras()
                    .getString("className");
            getIntent().removeExtra("className");
            if (className != null && !className.equals(LoginActivity.class.getName())) {
                try {
                    ComponentName cn = new ComponentName(this, Class.forName(className));
                    startActivity(getIntent().setComponent(cn));
                } catch (ClassNotFoundException e) {
                    LogUtils.logError(e, e.getMessage());
                }
            }
        }
    }

    /**
     * Slides views up into place from one own height below over 500 ms. One Animation instance is
     * shared by the code row, the mobile field and the password field, so they move together.
     */
    private void playSlideInAnimation() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(500);
        animation.setFillEnabled(true);
        mSendMessageView.startAnimation(animation);
        editMobile.startAnimation(animation);
        editPassword.startAnimation(animation);
    }

    /**
     * Logs in through the backend as partner type 5 when the Facebook SDK already holds both an
     * access token and a profile; otherwise it does nothing.
     */
    final void loginWithFacebookSession(){
        boolean isLogin = AccessToken.getCurrentAccessToken() != null;
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        Profile mProfile = Profile.getCurrentProfile();
        if (isLogin && mProfile!=null) {
            parnershipInfo("5", AccessToken.getCurrentAccessToken().getToken(), "");
        }
    }
    /**
     * Sets the mobile hint and the phone/email toggle's label for the current mode. Code login
     * (mode 3) accepts only phones, so it forces IsPhoneLogin true and hides the toggle. Example:
     * mode 2 with an email account gives the email hint and the change_for_phone_end1 label.
     */
    public void changeEmailText(){
        if(DOLOGINMODE==3){
            mChangeForEmail.setVisibility(View.GONE);
            regionView.setVisibility(View.VISIBLE);
            editMobile.setHint(getString(R.string.ed_mobile));
            IsPhoneLogin = true;
        }else {
            mChangeForEmail.setVisibility(View.VISIBLE);
        }
        if(IsPhoneLogin){
            editMobile.setHint(getString(R.string.ed_mobile));
            if(DOLOGINMODE==1||DOLOGINMODE==3)  mChangeForEmail.setText(getString(R.string.change_for_end));
            if(DOLOGINMODE==2)  mChangeForEmail.setText(getString(R.string.change_for_end1));
            if(DOLOGINMODE==4)  mChangeForEmail.setText(getString(R.string.change_for_end2));
        }else {
            editMobile.setHint(getString(R.string.text_email));
            if(DOLOGINMODE==1) mChangeForEmail.setText(getString(R.string.change_for_phone_end));
            if(DOLOGINMODE==2) mChangeForEmail.setText(getString(R.string.change_for_phone_end1));
            if(DOLOGINMODE==4) mChangeForEmail.setText(getString(R.string.change_for_phone_end2));
        }
        // Runs after the hint is final, because setAgreementText picks its text from the hint.
        setAgreementText();
    }

    /**
     * Closes the screen when a CloseLoginEvent carrying closeLogin is posted, on the main thread.
     * It goes through onBackPressed, which skips the broadcasts in finish().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeLogin(CloseLoginEvent event) {
        if (event == null) return;
        if (TextUtils.equals(event.strMessage, "closeLogin"))
            LoginActivity.this.onBackPressed();
    }


    /**
     * Used for exits after sign-in: posts the refresh events, notifies LoginManager and then
     * closes. Back and the back arrow call super.finish() directly, so none of this happens when
     * the user simply leaves.
     */
    @Override
    public void finish() {
        EventBus.getDefault().post(new MessageEvent(12783628));
        // From the home-address flow the change_login_state event is not posted; instead the heart
        // service is started when a user is logged in.
        if (!isFromHomeAddr)
            EventBus.getDefault().post(new MessageEvent("change_login_state"));
        else if (UserPrefs.isLoggedIn())
            startService(new Intent(this, HeartMessageService.class));

        EventBus.getDefault().post(new MessageEvent("reload_discovery"));
        EventBus.getDefault().post(new MessageEvent("refresh_order_list"));
        EventBus.getDefault().post(new MessageEvent("refresh_order_status_main"));

        LoginManager.notifyLoginSucc();
        super.finish();
    }

    /**
     * Region code sent with requests: mRegiscode for phone accounts and an empty string for email
     * accounts.
     */
    public String getmRegiscode() {
        if(IsPhoneLogin){
            return TextUtils.isEmpty(mRegiscode)?this.mRegiscode:mRegiscode;
        }else
            return "";
    }

    /**
     * Sets up the screen: WeChat API, token tracker, consent text, background init thread,
     * EventBus, restored account and region, listeners, and the first-use privacy dialog. Order
     * matters here: the account text is restored before bindListeners adds the text watcher, and
     * the layout listener is attached only after bindListeners creates it.
     */
    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {

        isFromHomeAddr = getIntent().getBooleanExtra("is_from_homeaddr", false);
        SpUtils.putBoolean("isFromHomeAddr_refresh",isFromHomeAddr);
        mWxApi = WXAPIFactory.createWXAPI(LanvitoApplication.getAppContext(), WXEntryActivity.wxAppId, true);
        mWxApi.registerApp(WXEntryActivity.wxAppId);
        // The WeChat entry and its divider stay hidden when the app is missing.
        if (! mWxApi.isWXAppInstalled()){
            mWchat_view.setVisibility(View.GONE);
            mCutLine.setVisibility(View.GONE);
        }
        accessTokenTracker = new LoginActivityTokenTracker(this);
        setAgreementText();
        // With no logged-in user the heart service is stopped; finish() may start it again after a
        // login from the home-address flow.
        if (!UserPrefs.isLoggedIn()){
            stopService(new Intent(this, HeartMessageService.class));
        }
        Thread thread = new Thread(new LoginInitRunnable(this));
        thread.start();
        EventBus.getDefault().register(this);
        // Prefills the last account and reads whether it was a phone or an email. It files the
        // account in the matching cache so that updateAccountMode shows it and sets the hints to
        // match.
        if (!TextUtils.isEmpty(UserPrefs.getLoginAccount())) {
            editMobile.setText(UserPrefs.getLoginAccount());
            editMobile.setSelection(UserPrefs.getLoginAccount().length());
            IsPhoneLogin = SpUtils.getBoolean("isphonelogin");
            if(IsPhoneLogin){
                cachePhone = UserPrefs.getLoginAccount();
            }else {
                cacheEmail = UserPrefs.getLoginAccount();
            }
            updateAccountMode(IsPhoneLogin);
        }
        // A saved region code replaces the +86 default and is shown in the region view.
        if (!TextUtils.isEmpty(UserPrefs.getLoginRegisterCode())) {
            mRegiscode = UserPrefs.getLoginRegisterCode();
            mTvRegiscode.setText(mRegiscode);
        }

        bindListeners();
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(mlistener);

        // is_first_use defaults to true, so the privacy dialog shows whenever that flag is unset
        // or true.
        if (SpUtils.getBooleanOr("is_first_use", true)) {
            DialogUtils.showPrivacyDialog(this, new LoginBackCallback(this));
        }
    }







    /**
     * Every result goes to the Facebook callback manager first, if it exists. A Google result
     * under REQ_ONE_TAP becomes a type 6 partner login with the account id and email; a failed
     * result only stops the button's loading state. Any exception while reading the result is
     * caught and ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != callbackManager) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == REQ_ONE_TAP) {
            try {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                if (result.isSuccess()) {
                    GoogleSignInAccount account = result.getSignInAccount();
                    account.getDisplayName();
                    account.getGivenName();
                    account.getFamilyName();
                    String googleEmail = account.getEmail();
                    String googleId = account.getId();
                    account.getPhotoUrl();
                    account.getIdToken();
                    parnershipInfo("6",googleId,googleEmail);

                } else {
                    btnGoogleLogin.stopLoading();
                }

            } catch (Exception ignored) {

            }
        }else if(resultCode==301){
            // Result code 301 carries the picked region code in CityCode, and the request code is
            // not checked. A different code clears the mobile field, since the number was typed
            // for the old region; any code other than +86 logs an analytics event.
            String code = data.getStringExtra("CityCode");
            if(!TextUtils.isEmpty(code)){
                if(!TextUtils.equals(mRegiscode,code))editMobile.setText("");
                mRegiscode = code;
                if(!"+86".equals(mRegiscode))  MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "SwitchCountryNumber", mRegiscode);
                mTvRegiscode.setText(mRegiscode);
            }
        }
    }

    /**
     * Closes without the login broadcasts in finish().
     */
    @Override
    public void onBackPressed() {
        super.finish();
    }

    /**
     * One handler for all plain clicks. The send-code and submit cases validate input for the
     * current mode before calling the API. The other cases switch modes, open the region picker,
     * go back, or only log analytics for field taps.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sendVerification:

                // Reset (mode 4) accepts a phone or an email; every other mode sends codes to
                // valid phones only.
                if(DOLOGINMODE==4){
                    if(!TextHelper.isValidPhone(editMobile.getText().toString().trim(),getmRegiscode())&&!TextHelper.isEmail(editMobile.getText().toString().trim())){
                        toast(R.string.email_fomat_text);
                    }else
                        sendVerificationCode(editMobile.getText().toString().trim());
                }else {
                    if(TextHelper.isValidPhone(editMobile.getText().toString().trim(),getmRegiscode())){
                        sendVerificationCode(editMobile.getText().toString().trim());
                    }else {
                        toast(R.string.wrong_phone);
                    }

                }

                // Analytics only, and logged even when the validation above failed.
                if(!isWxChatLogin){
                    if(DOLOGINMODE==3){
                        MobclickAgent.onEvent(this, "Login_Send_V");

                    }else if(DOLOGINMODE==2){
                        MobclickAgent.onEvent(this, "SignUp_Send");

                    }else if(DOLOGINMODE==4){
                        MobclickAgent.onEvent(this, "PSW_Send");
                    }

                }else {
                    MobclickAgent.onEvent(this, "WeChat_Send");
                }
                break;
            case R.id.btn_login:
                String loginName = editMobile.getText().toString().trim();
                String password = editPassword != null ? editPassword.getText().toString().trim() : "";
                String conCodePassword = mVerificationEdit != null ? mVerificationEdit.getText().toString().trim() : "";
                // First gate for every mode: the name must be non-empty and either a valid email
                // or a phone valid for getmRegiscode(); otherwise the submit stops with a
                // mode-appropriate toast.
                if (TextUtils.isEmpty(loginName)||(!TextHelper.isEmail(loginName)&&!TextHelper.isValidPhone(loginName,getmRegiscode()))) {
                    if(DOLOGINMODE==3){
                        toast(R.string.wrong_phone);
                    }else {
                        toast(R.string.wrong_phone_or_email);
                    }

                    break;
                }
                // The keyboard is hidden even when a later check rejects the input.
                KeyboardUtils.hideKeyboardFromActivity(this);
                switch (DOLOGINMODE) {
                    case 1:
                        MobclickAgent.onEvent(this, "Login_Login_P");
                        // Password login does nothing when the password is empty; onTextChanged
                        // already keeps the button disabled in that state.
                        if (!TextUtils.isEmpty(password)) {
                            // The name must match the selected account type: a phone when
                            // IsPhoneLogin is set, otherwise an email.
                            if ((IsPhoneLogin && !TextHelper.isValidPhone(loginName,getmRegiscode()))||TextUtils.isEmpty(loginName)) {
                                toast(R.string.input_correct_phone_number);
                                break;
                            }else
                            if ((!IsPhoneLogin && !TextHelper.isEmail(loginName.trim())) || TextUtils.isEmpty(loginName)) {
                                toast(R.string.input_correct_phone_or_email);
                                break;
                            }
                            if(!IsPhoneLogin)MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "EmailPSWLogin");
                            if(check_view.getVisibility()==View.VISIBLE&&!mEmailCheck.isChecked()){
                                toast(R.string.email_check_login);
                                break;
                            }
                            loginWithCredentials(loginName, password);
                        }
                        break;
                    // Sign-up needs a password (silently ignored if empty). Phone accounts also
                    // need the SMS code, while email accounts need only a valid address.
                    case 2:
                        if (TextUtils.isEmpty(password)) {
                            break;
                        }

                        if (IsPhoneLogin) {
                            if (!TextHelper.isValidPhone(loginName,getmRegiscode())||TextUtils.isEmpty(loginName)) {
                                toast(R.string.input_correct_phone_number);
                                break;
                            }
                            if (TextUtils.isEmpty(conCodePassword)) {
                                toast(R.string.input_verification_msg);
                                break;
                            }
                        }else
                        if (!TextHelper.isEmail(loginName.trim())||TextUtils.isEmpty(loginName)) {
                            toast(R.string.input_correct_phone_or_email);
                            break;
                        }
                        if(check_view.getVisibility()==View.VISIBLE&&!mEmailCheck.isChecked()){
                            toast(R.string.email_check_login);
                            break;
                        }
                        // WeChat binding sends the values as entered. Plain sign-up first requires
                        // a 6–30 character password that passes TextHelper.isAlphanumeric, so
                        // abc12 (5 characters) is rejected with a toast.
                        if (isWxChatLogin) {
                            MobclickAgent.onEvent(this, "WeChat_Login");
                            bindWeChatAccount(loginName, password, conCodePassword);
                        } else {
                            MobclickAgent.onEvent(this, "SignUp_SignUp");
                            if(password.length() >= 6 && password.length() <= 30&&TextHelper.isAlphanumeric(password))
                                signUpWithAccount(loginName, password, conCodePassword);
                            else
                                toast(getString(R.string.login_pasword_fomat_text));
                        }
                        break;
                    // Code login passes the SMS code in the password slot, and buildLoginParams
                    // sends it as captcha in mode 3. An empty code makes the tap a no-op.
                    case 3:
                        MobclickAgent.onEvent(this, "Login_Login_V");
                        if ((IsPhoneLogin&&!TextHelper.isValidPhone(loginName,getmRegiscode()))||TextUtils.isEmpty(loginName)) {
                            toast(R.string.input_correct_phone_number);
                            break;
                        }else
                        if ((!IsPhoneLogin&&!TextHelper.isEmail(loginName.trim()))||TextUtils.isEmpty(loginName)) {
                            toast(R.string.input_correct_phone_or_email);
                            break;
                        }
                        if(check_view.getVisibility()==View.VISIBLE&&!mEmailCheck.isChecked()){
                            toast(R.string.email_check_login);
                            break;
                        }
                        if (!TextUtils.isEmpty(conCodePassword)) {
                            loginWithCredentials(loginName, conCodePassword);
                        }
                        break;
                    // Reset needs the password, confirmation and code all filled, otherwise
                    // nothing happens. The password must then pass the 6–30 alphanumeric rule and
                    // match the confirmation before resetPassword is called.
                    case 4:
                        MobclickAgent.onEvent(this, "PSWLogin");
                        if(TextUtils.isEmpty(password)||TextUtils.isEmpty(mEdConfirm.getText().toString().trim())||TextUtils.isEmpty(conCodePassword)){
                            break;
                        }
                        if(password.length() >= 6 && password.length() <= 30&&TextHelper.isAlphanumeric(password)){
                            if(!password.equals(mEdConfirm.getText().toString().trim())) {
                                toast(R.string.new_psw_agin_check);
                                break;
                            }
                            registerAccount(loginName,conCodePassword,password);
                        }else
                            toast(getString(R.string.login_pasword_fomat_text));

                        break;
                }

                break;
            // Saves the field into the cache for the current type, flips the type, and lets
            // updateAccountMode fill the field from the other type's cache.
            case R.id.change_for_email:
                if(IsPhoneLogin){
                    cachePhone = editMobile.getText().toString().trim();
                }else {
                    cacheEmail = editMobile.getText().toString().trim();
                }
                IsPhoneLogin= !IsPhoneLogin;
                updateAccountMode(IsPhoneLogin);
                break;
            // Toggles between password login (1) and code login (3), keeping the typed phone in
            // cachePhone so the new mode can refill it; the account type is phone afterward.
            case R.id.use_code_login:
                if(IsPhoneLogin){
                    cachePhone = editMobile.getText().toString().trim();
                }
                if(DOLOGINMODE==1){
                    MobclickAgent.onEvent(this, "Login_VCL_P");
                    DOLOGINMODE = 3;
                    showCodeLoginMode();
                }else
                if(DOLOGINMODE==3){
                    MobclickAgent.onEvent(this, "Login_PSWL_P");
                    DOLOGINMODE = 1;
                    showPasswordLoginMode();
                }
                IsPhoneLogin = true;

                break;
            // From sign-up this returns to password login; from any other mode it opens sign-up.
            case R.id.tv_sign_in:
                if(DOLOGINMODE==3){
                    MobclickAgent.onEvent(this, "Login_SignUp_V");
                }else
                if(DOLOGINMODE==4){
                    MobclickAgent.onEvent(this, "PSW_SignUp");
                }
                if(DOLOGINMODE==2){
                    MobclickAgent.onEvent(this, "SignUp_Login");
                    DOLOGINMODE = 1;
                    showPasswordLoginMode();
                }else {
                    MobclickAgent.onEvent(this, "Login_SignUp_P");
                    DOLOGINMODE = 2;
                    showSignUpMode();
                }
                break;
            case R.id.tv_forgot:
                if(DOLOGINMODE==3){
                    MobclickAgent.onEvent(this, "Login_ForgetPSW_V");
                }
                if(DOLOGINMODE==1){
                    MobclickAgent.onEvent(this, "Login_ForgetPSW_P");
                }

                // Reset (mode 4) can be entered from any mode.
                DOLOGINMODE = 4;
                showForgotPasswordMode();
                break;
            case R.id.tv_region:
                // The region picker is opened as an activity; its answer is read in
                // onActivityResult by result code 301.
                Intent intent = new Intent(this, CityCodePickerDialogFragment.class);
                startActivityForResult(intent, 0x12c);
                break;

            // Taps on input fields only record analytics for the current mode.
            case R.id.et_password:
                if(isWxChatLogin){
                    MobclickAgent.onEvent(this, "WeChat_PSW");
                    break;
                }
                if(DOLOGINMODE==1){
                    MobclickAgent.onEvent(this, "Login_PSW_P");

                }
                if(DOLOGINMODE==4){
                    MobclickAgent.onEvent(this, "PSW_NewPSW");
                }
                if(DOLOGINMODE==2){
                    MobclickAgent.onEvent(this, "SignUp_PSW");
                }
                break;
            case R.id.ed_mobile:
                if(isWxChatLogin){
                    MobclickAgent.onEvent(this, "WeChat_Account");
                }else
                if(DOLOGINMODE==1){
                    MobclickAgent.onEvent(this, "Login_Account_P");
                }else if(DOLOGINMODE==3){
                    MobclickAgent.onEvent(this, "Login_Account_V");
                }else if(DOLOGINMODE==2){
                    MobclickAgent.onEvent(this, "SignUp_Account");
                }else
                if(DOLOGINMODE==4){
                    MobclickAgent.onEvent(this, "PSW_Account");
                }
                break;
            case R.id.et_confirm:
                if(isWxChatLogin){
                    MobclickAgent.onEvent(this, "WeChat_VC");
                }else if(DOLOGINMODE==4){
                    MobclickAgent.onEvent(this, "PSW_ConfirmPSW");
                }
                break;
            case R.id.verification_edit:
                // PSW_VC is logged on every tap of the code field, on top of the mode-specific
                // event.
                MobclickAgent.onEvent(this, "PSW_VC");
                if(DOLOGINMODE==3){
                    MobclickAgent.onEvent(this, "Login_VC_V");
                }else if(DOLOGINMODE==2){
                    MobclickAgent.onEvent(this, "SignUp_VC");
                }
                break;
            case R.id.iv_back:
                // The back arrow leaves without the login broadcasts of finish().
                LoginActivity.super.finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    /**
     * Cancels pending countdown steps and drops mHandler so CountdownHandler stops reposting. It
     * also releases the WeChat API, stops Facebook token tracking and unregisters from EventBus,
     * matching the registration in onActivityCreate.
     */
    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacks(accountTimeRunnable);
            mHandler = null;
        }
        if (mWxApi != null) {
            mWxApi.detach();
            mWxApi = null;
        }
        if (accessTokenTracker != null){
            accessTokenTracker.stopTracking();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Acts only in sign-up and reset modes, for the password and confirm fields that use this
     * listener. Gaining focus re-adds the layout listener and shows the hint line. Losing focus,
     * unless a mode switch is in progress, gives a toast when the password breaks the 6–30
     * alphanumeric rule or, for confirm, when both fields are filled and differ. Example: leaving
     * confirm with abc123 and abc124 shows the mismatch toast. Exceptions are swallowed.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        try {
            if(DOLOGINMODE==4||DOLOGINMODE==2){
                if(hasFocus){
                    // Re-added here because entering reset mode detaches it.
                    mContentView.getViewTreeObserver().addOnGlobalLayoutListener(mlistener);
                    if(v.getId()==R.id.et_confirm||v.getId()==R.id.et_password) {
                        mLintView.setVisibility(View.VISIBLE);
                    }

                }else {
                    if(!isStartChange){
                        if(v.getId()==R.id.et_confirm&&!TextUtils.isEmpty(editPassword.getText().toString().trim())){
                            if(editPassword.getText().toString().trim().length() >= 6 && editPassword.getText().toString().trim().length() <= 30&&TextHelper.isAlphanumeric(editPassword.getText().toString().trim())){
                                if(!TextUtils.isEmpty(editPassword.getText().toString().trim())&&!TextUtils.isEmpty(mEdConfirm.getText().toString().trim())&&!editPassword.getText().toString().trim().equals(mEdConfirm.getText().toString().trim())) {
                                    toast(R.string.new_psw_agin_check);
                                }
                            }else
                                toast(getString(R.string.login_pasword_fomat_text));

                        }
                        if(v.getId()==R.id.et_password&&!TextUtils.isEmpty(editPassword.getText().toString().trim())){
                            if(editPassword.getText().toString().trim().length() < 6 || editPassword.getText().toString().trim().length() > 30||!TextHelper.isAlphanumeric(editPassword.getText().toString().trim())) {
                                toast(getString(R.string.login_pasword_fomat_text));
                            }
                        }
                    }

                    // The hint line is hidden on any focus loss in these modes.
                    mLintView.setVisibility(View.GONE);
                }

            }
        }catch (Exception e){

        }

    }

    /**
     * Recreates the activity when the intent asks for it, then reads any login result from the
     * extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            if (intent.getBooleanExtra("recreate", false)) recreate();
        }
        if (intent.getExtras() != null) {
            restoreLoginState(intent.getExtras());
        }
    }

    /**
     * Stores the login content in JToken only when LOGIN_CODE holds a real value; the operator
     * string is read and discarded.
     */
    private void restoreLoginState(Bundle outState) {
        int code = outState.getInt(LOGIN_CODE, LOGIN_CODE_UNSET);
        if (code != LOGIN_CODE_UNSET) {
            JToken = outState.getString(LOGIN_CONTENT);
            outState.getString(LOGIN_OPERATOR);
        }
    }


    /**
     * Loading dialogs are dismissed whenever the screen is left, including when WeChat or Google
     * comes to the front.
     */
    @Override
    protected void onPause() {
        dismissLoading();
        super.onPause();
    }

    /**
     * Reads savedLoginState, then clears the WeChat-tap flag on each return to the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (savedLoginState != null){
            restoreLoginState(savedLoginState);
        }
        isWxChatLoginNew = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        dismissLoading();
        // When the whole app has gone to the background, the toast_text message is shown.
        if(AppStateUtils.isAppInBackground(this) && !AppStateUtils.isAppForeground(getApplicationContext()))
            Toast.makeText(this, this.getResources().getString(R.string.toast_text), Toast.LENGTH_SHORT).show();
    }



    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * Shared by the mobile, password, confirm and code fields, so any edit recomputes the state
     * from all four. It sets the submit button's enabled state and background for the mode. It
     * enables the send-code button only when no countdown runs and the name is a valid phone or
     * email. In phone sign-up it shows or hides the code row as the number becomes valid or
     * invalid.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String loginName = editMobile.getText().toString().trim();
        String password = editPassword != null ? editPassword.getText().toString().trim() : "";
        String conCodePassword = mVerificationEdit != null ? mVerificationEdit.getText().toString().trim() : "";
        String conFirmCodePassword = mEdConfirm != null ? mEdConfirm.getText().toString().trim() : "";
        // Starts from the disabled background; each mode case overwrites it.
        int login_btn_bg_id = R.drawable.bg_login;
        switch (DOLOGINMODE) {
            case 1:
                if (TextUtils.isEmpty(loginName) || TextUtils.isEmpty(password)) {
                    btnLogin.setEnabled(false);
                    login_btn_bg_id = R.drawable.bg_login;
                } else {
                    btnLogin.setEnabled(true);
                    login_btn_bg_id = R.drawable.shape_bg_register_blue_click;
                }
                break;
            case 2:

                // Sign-up rules: a valid phone needs name, password and code; a name that is
                // neither phone nor email disables the button; an email needs only the password.
                // Example: a valid phone with the password filled and the code empty stays
                // disabled.
                if(TextHelper.isValidPhone(loginName,getmRegiscode())){
                    if (TextUtils.isEmpty(loginName) || TextUtils.isEmpty(password) || TextUtils.isEmpty(conCodePassword)) {
                        btnLogin.setEnabled(false);
                        login_btn_bg_id = R.drawable.bg_login;
                    } else {
                        btnLogin.setEnabled(true);
                        login_btn_bg_id = R.drawable.shape_bg_register_blue_click;
                    }
                } else
                if(!TextHelper.isEmail(loginName)){
                    btnLogin.setEnabled(false);
                    login_btn_bg_id = R.drawable.bg_login;
                }else {
                    if (TextUtils.isEmpty(loginName)||TextUtils.isEmpty(password)) {
                        btnLogin.setEnabled(false);
                        login_btn_bg_id = R.drawable.bg_login;
                    } else {
                        btnLogin.setEnabled(true);
                        login_btn_bg_id = R.drawable.shape_bg_register_blue_click;
                    }
                }

                break;
            case 3:
                if (TextUtils.isEmpty(loginName) || TextUtils.isEmpty(conCodePassword)) {
                    btnLogin.setEnabled(false);
                    login_btn_bg_id = R.drawable.bg_login;
                } else {
                    btnLogin.setEnabled(true);
                    login_btn_bg_id = R.drawable.shape_bg_register_blue_click;
                }
                break;
            case 4:
                if (TextUtils.isEmpty(loginName) || TextUtils.isEmpty(password) || TextUtils.isEmpty(conCodePassword)|| TextUtils.isEmpty(conFirmCodePassword)) {
                    btnLogin.setEnabled(false);
                    login_btn_bg_id = R.drawable.bg_login;
                } else {
                    btnLogin.setEnabled(true);
                    login_btn_bg_id = R.drawable.shape_bg_register_blue_click;
                }
                break;
        }
        // Applied once after the switch, so every mode path ends with a matching background.
        btnLogin.setBackgroundResource(login_btn_bg_id);

        // While accountSeconds is above zero the countdown owns this button, so edits leave it
        // alone.
        if (mBtnSendVerification != null&&accountSeconds==0) {
            if ((!TextUtils.isEmpty(loginName))&&(TextHelper.isValidPhone(loginName,getmRegiscode())||TextHelper.isEmail(loginName))) {
                mBtnSendVerification.setBackgroundResource(R.drawable.shape_bg_register_verification);
                mBtnSendVerification.setEnabled(true);
            } else {
                mBtnSendVerification.setBackgroundResource(R.drawable.shape_bg_code);
                mBtnSendVerification.setEnabled(false);
            }
        }
        // In phone sign-up the code row slides in when the number becomes valid. It disappears,
        // clearing the code, when the number stops being valid.
        if(DOLOGINMODE==2&&IsPhoneLogin){
            if(TextHelper.isValidPhone(loginName,getmRegiscode())){
                if(mSendMessageView.getVisibility()==View.GONE){
                    mSendMessageView.setVisibility(View.VISIBLE);
                    playSlideInAnimation();
                }
            }else {
                if(mSendMessageView.getVisibility()==View.VISIBLE){
                    mSendMessageView.setVisibility(View.GONE);
                    mVerificationEdit.setText("");
                    // The label goes back to get_validation_code only when no countdown is
                    // running, so a running countdown keeps showing its seconds.
                    if(accountSeconds==0){
                        mBtnSendVerification.setText(getString(R.string.get_validation_code));
                    }
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }



    /**
     * Sends a partner login; the response goes to WechatLoginCallback with the type and id. The
     * shown callers pass 5 for Facebook and 6 for Google. An email, when given, is sent with
     * platform 4, otherwise platform 3. Example: Google with an address gives type 6 and platform
     * 4, while Facebook passes an empty email and gets platform 3.
     */
    public void parnershipInfo(String type,String parnershipId,String email) {
        HashMap<String, Object> body = new HashMap<>();
        // Integer.parseInt throws NumberFormatException when type is not numeric.
        body.put("type", Integer.parseInt(type));
        body.put("parnershipId", parnershipId);

        if(!TextUtils.isEmpty(email)) {
            body.put("email", email);
            body.put("platform", 4);
        }else {
            body.put("platform", 3);
        }
        ApiClient.getInstance().partnerLogin(body).compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity)this))
                .compose(RxTransformers.withLoadingDialog(this, ""))

                .subscribe(new WechatLoginCallback(this,type,parnershipId));

    }
    /**
     * Switches to code login (mode 3). changeEmailText forces a phone account, the password field
     * hides and the code row shows.
     */
    private void showCodeLoginMode() {
        changeEmailText();
        isStartChange = true;
        editMobile.requestFocus();
        editMobile.setFocusable(true);
        // Text that is not a valid phone is cleared, then cachePhone, when set, refills the field
        // even over a valid number.
        if(!TextHelper.isValidPhone(editMobile.getText().toString().trim(),getmRegiscode())){
            editMobile.setText("");
        }
        if(!TextUtils.isEmpty(cachePhone)){
            editMobile.setText(cachePhone);
        }
        editPassword.setText("");
        mEdConfirm.setText("");
        mVerificationEdit.setText("");
        btnLogin.setText(getString(R.string.login_in));
        mTitle.setText(getString( R.string.clogin_sign_in));
        mUseCodeLogin.setText(getString(R.string.use_code_login));
        mBgIcon.setVisibility(View.VISIBLE);
        tvSignIn.setText(getString(R.string.sign_up));
        editPassword.setVisibility(View.GONE);
        editPassword.setHint(getString(R.string.text_password));
        mSendMessageView.setVisibility(View.VISIBLE);
        mEdConfirm.setVisibility(View.GONE);
        tvForgot.setVisibility(View.VISIBLE);
        mUseCodeLogin.setVisibility(View.VISIBLE);
        if (isWxChatLogin) {
            mCutLine.setVisibility(View.GONE);
            mWchat_view.setVisibility(View.GONE);
        }else {
            if (mWxApi.isWXAppInstalled()) {
                mWchat_view.setVisibility(View.VISIBLE);
                mWchat_view.setVisibility(View.VISIBLE);
            }
        }
        isStartChange = false;
    }

    /**
     * Binds an account to WeChat with type 1, sending the captcha only for phone accounts. The
     * LinkedHashMap keeps insertion order, and the reply goes to LoginCallback.
     */
    private void bindWeChatAccount(String loginName, String password, String captcha) {
        Map<String, String> requestParams = new LinkedHashMap<>();
        requestParams.put("username", loginName);
        if (IsPhoneLogin) {
            requestParams.put("captcha", captcha);
        }
        requestParams.put("password", password);
        requestParams.put("regionsCode", getmRegiscode());
        requestParams.put("type", "1");
        ApiClient.getInstance().bindWeChat(requestParams).
                compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .subscribe(new LoginCallback(this));
    }
    /**
     * Switches to password login (mode 1) and clears isWxChatLogin. Because of that, the WeChat
     * branch below always takes the else path and shows the entry when WeChat is installed.
     */
    private void showPasswordLoginMode() {

        changeEmailText();
        mUseCodeLogin.setVisibility(View.VISIBLE);
        isStartChange = true;
        isWxChatLogin = false;
        editMobile.requestFocus();
        editMobile.setFocusable(true);
        if(!TextHelper.isValidPhone(editMobile.getText().toString().trim(),getmRegiscode())){
            editMobile.setText("");
        }
        if(!TextUtils.isEmpty(cachePhone)){
            editMobile.setText(cachePhone);
        }
        editPassword.setText("");
        mEdConfirm.setText("");
        mVerificationEdit.setText("");
        mTitle.setText(getString( R.string.clogin_sign_in));
        mUseCodeLogin.setText(getString(R.string.phone_psw_login));
        mBgIcon.setVisibility(View.VISIBLE);
        tvSignIn.setText(getString(R.string.sign_up));
        editPassword.setHint(getString(R.string.text_password));
        btnLogin.setText(getString(R.string.login_in));
        editPassword.setVisibility(View.VISIBLE);
        mSendMessageView.setVisibility(View.GONE);
        mEdConfirm.setVisibility(View.GONE);
        mUseCodeLogin.setVisibility(View.VISIBLE);
        tvForgot.setVisibility(View.VISIBLE);
        if (isWxChatLogin) {
            mCutLine.setVisibility(View.GONE);
            mWchat_view.setVisibility(View.GONE);
        }else {
            if (mWxApi.isWXAppInstalled()) {
                mWchat_view.setVisibility(View.VISIBLE);
                mWchat_view.setVisibility(View.VISIBLE);
            }
        }

        if (mLintView.getVisibility() == View.VISIBLE) {
            mLintView.setVisibility(View.GONE);
        }
        isStartChange = false;
    }
    /**
     * Switches to reset (mode 4). It hides the keyboard, scrolls the content to the top and
     * detaches the layout listener, which onFocusChange re-adds. It shows the new-password,
     * confirm and code rows and hides the header image.
     */
    private void showForgotPasswordMode() {
        changeEmailText();
        KeyboardUtils.hideKeyboardFromActivity(this);
        mContentView.scrollTo(0,0);
        mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(mlistener);
        isStartChange = true;
        editMobile.requestFocus();
        editMobile.setFocusable(true);
        editMobile.setText("");
        editPassword.setText("");
        mEdConfirm.setText("");
        mVerificationEdit.setText("");
        mTitle.setText(getString(R.string.retrieve_psw));
        mBgIcon.setVisibility(View.GONE);
        tvSignIn.setText(getString(R.string.sign_up));
        editPassword.setVisibility(View.VISIBLE);
        editPassword.setHint(getString(R.string.new_password));
        btnLogin.setText(getString(R.string.login_in));
        mEdConfirm.setVisibility(View.VISIBLE);
        mSendMessageView.setVisibility(View.VISIBLE);
        mUseCodeLogin.setVisibility(View.GONE);
        tvForgot.setVisibility(View.GONE);
        if (isWxChatLogin) {
            mCutLine.setVisibility(View.GONE);
            mWchat_view.setVisibility(View.GONE);
        }else {
            if (mWxApi.isWXAppInstalled()) {
                mWchat_view.setVisibility(View.VISIBLE);
                mWchat_view.setVisibility(View.VISIBLE);
            }
        }
        isStartChange = false;
    }
    /**
     * Applies a phone/email switch. It clears the password and code, fills the field from the
     * matching cache, and sets the hint, region picker and toggle label for the mode. Email
     * accounts hide the code row and code-login link, except in reset mode.
     */
    private void updateAccountMode(boolean isPhone) {
        editPassword.setText("");
        mVerificationEdit.setText("");
        if (isPhone) {
            editMobile.setText(cachePhone);
            editMobile.setHint(getString(R.string.ed_mobile));
            regionView.setVisibility(View.VISIBLE);
            if(DOLOGINMODE==1)  mChangeForEmail.setText(getString(R.string.change_for_end));
            if(DOLOGINMODE==2)  mChangeForEmail.setText(getString(R.string.change_for_end1));
            if(DOLOGINMODE==4)  mChangeForEmail.setText(getString(R.string.change_for_end2));
            if (DOLOGINMODE == 1) mUseCodeLogin.setVisibility(View.VISIBLE);
            if (DOLOGINMODE == 3 || DOLOGINMODE == 2)
                mSendMessageView.setVisibility(View.VISIBLE);
        } else {
            mSendMessageView.setVisibility(View.GONE);
            mUseCodeLogin.setVisibility(View.GONE);
            editMobile.setText(cacheEmail);
            editMobile.setHint(getString(R.string.text_email));
            regionView.setVisibility(View.GONE);
            if(DOLOGINMODE==1) mChangeForEmail.setText(getString(R.string.change_for_phone_end));
            if(DOLOGINMODE==2) mChangeForEmail.setText(getString(R.string.change_for_phone_end1));
            if(DOLOGINMODE==4) mChangeForEmail.setText(getString(R.string.change_for_phone_end2));
        }
        setAgreementText();
        // Runs after the email branch, so reset keeps its code row: reset codes may go to an email
        // address too.
        if(DOLOGINMODE==4){
            mSendMessageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the login or sign-up request in insertion order. The password goes in for modes 1 and
     * 2 and the captcha for phone sign-up; in mode 3 the password argument is the SMS code and is
     * sent as captcha. Example: mode 3 with name n and code 1234 on a phone account gives username
     * n, captcha 1234, regionsCode +86.
     */
    private Map<String, String> buildLoginParams(String loginName, String password, String captcha) {
        Map<String, String> requestParams = new LinkedHashMap<>();
        requestParams.put("username", loginName);
        if (DOLOGINMODE == 1 || DOLOGINMODE == 2)
            requestParams.put("password", password);
        if(DOLOGINMODE==2&&IsPhoneLogin){
            requestParams.put("captcha", captcha);
        }
        if(DOLOGINMODE==3)requestParams.put("captcha", password);
        requestParams.put("regionsCode", getmRegiscode());
        return requestParams;
    }

    /**
     * Sign-up request built from the same map as login, so mode 2 adds the password and, for
     * phones, the captcha; the reply goes to LoginRegisterCallback.
     */
    private void signUpWithAccount(String loginName, String password, String captcha) {
        Map<String, String> requestParams = buildLoginParams(loginName, password, captcha);
        ApiClient.getInstance().register(requestParams)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .subscribe(new LoginRegisterCallback(this));
    }


    /**
     * Maps the mode to the server's code type: sign-up 2, code login 1, reset 3, and any other
     * mode sends 0. The reply goes to LoginCodeCallback.
     */
    private void sendVerificationCode(String loginName) {
        int loginType = 0;
        switch (DOLOGINMODE) {
            case 2:
                loginType = 2;
                break;
            case 3:
                loginType = 1;
                break;
            case 4:
                loginType = 3;
                break;
        }

        ApiClient.getInstance().sendVerificationCode(loginName, loginType, getmRegiscode())
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .subscribe(new LoginCodeCallback(this));
    }

    /**
     * Resets the password using the code, and LoginCallback2 receives the name and new password.
     * username is added only when the name is a valid phone or email, which the submit handler's
     * first gate already checks.
     */
    private void registerAccount(String loginName, String code, String password) {
        Map<String, String> params = new LinkedHashMap<>();
        if(TextHelper.isValidPhone(loginName,getmRegiscode())){
            params.put("username", loginName);
        }else if(TextHelper.isEmail(loginName)){
            params.put("username", loginName);
        }
        params.put("password", password);
        params.put("regionsCode", getmRegiscode());
        params.put("captcha", code);
        ApiClient.getInstance().resetPassword(params).
                compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .subscribe(new LoginCallback2(this,loginName,password));
    }


    /**
     * Logs in with the map from buildLoginParams. The empty captcha argument is read only in phone
     * sign-up, so modes 1 and 3 are unaffected. The reply goes to LoginSuccessCallback with the
     * username.
     */
    final void loginWithCredentials(String username, String password) {
        ApiClient.getInstance().login(buildLoginParams(username, password, ""))
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .subscribe(new LoginSuccessCallback(this,username));

    }

    /**
     * Both LoginListener callbacks are empty here; the number-login click finishes this screen
     * right after handing off to LoginManager.
     */
    @Override
    public void onLoginSucc() {

    }

    @Override
    public void onLoginEoor() {

    }
}
