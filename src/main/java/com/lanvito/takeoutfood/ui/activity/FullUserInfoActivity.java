/*
 * Completes a user's account after a partial or third-party login, taking a phone number with
 * region code and SMS code, or an email, plus a password, and submitting them. One shared
 * TextWatcher recomputes the submit and send-code buttons on every edit. CountdownHandler drives
 * the resend countdown through accountSeconds and accountTimeRunnable. Intent extras read at
 * creation choose the endpoint: WeChat binding, partner binding or plain registration.
 * IsPhoneLogin, flipped by the email/phone switch, decides which views show, whether a captcha is
 * sent and, through getmRegiscode, whether a region code is sent.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.CloseLoginEvent;
import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.fragment.CityCodePickerDialogFragment;
import com.lanvito.takeoutfood.utils.AppStateUtils;
import com.lanvito.takeoutfood.utils.KeyboardUtils;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.utils.WeakHandler;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscription;

/**
 * 用户信息补全页面
 */
public class FullUserInfoActivity extends BaseActivity implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener {
    @BindView(R.id.rootLayout)
    NestedScrollView rootLayout;
    @BindView(R.id.editMobile)
    EditText editMobile;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.editPassword)
    EditText editPassword;
    @BindView(R.id.btnLogin)
    TextView btnLogin;
    @BindView(R.id.send_verification)
    Button mBtnSendVerification;
    @BindView(R.id.editRegistVerification)
    EditText mVerificationEdit;
    @BindView(R.id.content_view)
    LinearLayout mContentView;
    @BindView(R.id.listView)
    RelativeLayout mLintView;
    @BindView(R.id.send_view)
    RelativeLayout mSendMessageView;
    @BindView(R.id.ll_regions_view)
    LinearLayout regionView;
    @BindView(R.id.tv_regiscode)
    TextView mTvRegiscode;
    @BindView(R.id.change_for_e)
    TextView mChangeForEmail;
    protected Subscription subscribe;
    /**
     * This is the region code for phone requests, +86 by default. onActivityResult replaces it
     * with the picker's choice, and getmRegiscode hides it in email mode.
     */
    private String mRegiscode = "+86";

    /**
     * When true, finish skips posting the change_login_state event.
     */
    private boolean isFromHomeAddr; //是否是外卖首页选择地址界面跳转过来,true是,false否

    /**
     * The mode picks the verification type in sendVerificationCode, whether buildFullInfoParams
     * sends a password, and which focus handling and analytics events apply. It starts at 2.
     */
    public int DOLOGINMODE = 2;

    private boolean isWxFull;//是否时微信全信息登录

    int scrollToPosition = 0;
    String customerId;

    /**
     * This is the message what that CountdownHandler treats as one countdown tick.
     */
    public static final int COUNT_DOWN_VERIFICATION_CODE = 0x41;

    /**
     * The handler is created in setupListeners and dropped in onDestroy after its pending ticks
     * are removed.
     */
    CountdownHandler mHandler;
    /**
     * While true, the password warning toast that onFocusChange shows on focus loss is suppressed.
     */
    boolean isStartChange = false;
    int touch_flag = 0;

    // 令牌
    private String JToken;
    // 合作伙伴id
    private String parnershipId;
    //合作伙伴类型
    private String fulltype;

    private boolean isGoogleOrFacebook;
    private boolean init;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_reg_login;
    }

    ViewTreeObserver.OnGlobalLayoutListener mlistener;

    /**
     * Each mode restores the text cached for it, so switching back and forth keeps what was typed
     * in each mode. Phone mode shows the send-code button and the region picker; email mode hides
     * both.
     */
    private void switchLoginMode(boolean isPhoneMode) {
            if (isPhoneMode) {
                editMobile.setText(cachePhone);
                mSendMessageView.setVisibility(View.VISIBLE);
                editMobile.setHint(getString(R.string.action_mobile_hint));
                regionView.setVisibility(View.VISIBLE);
                mChangeForEmail.setText(getString(R.string.title_change_for_email));
            } else {
                mSendMessageView.setVisibility(View.GONE);
                editMobile.setText(cacheEmail);
                editMobile.setHint(getString(R.string.action_email_hint));
                regionView.setVisibility(View.GONE);
                mChangeForEmail.setText(getString(R.string.title_change_for_phone));
            }
    }

    /**
     * True means phone mode: a captcha is required and sent, and the selected region code is used.
     * False means email mode.
     */
    private boolean IsPhoneLogin = true;

    // 验证码倒计时
    static class CountdownHandler extends WeakHandler<FullUserInfoActivity> {
        public CountdownHandler(FullUserInfoActivity context) {
            super(context);
        }

        @Override
        protected void dispatchMessage(FullUserInfoActivity context, Message msg) {
            // Each tick decrements accountSeconds first. At zero it restores the normal
            // background, enables the button and shows the resend text without reposting.
            // Otherwise it shows the remaining seconds and reposts accountTimeRunnable one second
            // later. Example: at 60 the tick leaves 59 and the label becomes the resend text plus
            // (59s).
            switch (msg.what) {
                case COUNT_DOWN_VERIFICATION_CODE:
                    context.accountSeconds--;
                    if (context.accountSeconds == 0) {
                        context.mBtnSendVerification.setBackgroundResource(R.drawable.account_button_bknormal);
                        context.mHandler.removeCallbacks(context.accountTimeRunnable);
                        context.mBtnSendVerification.setEnabled(true);
                        context.mBtnSendVerification.setText(context.getResources().getString(R.string.str_resend_verification_code));
                    } else {
                        context.mBtnSendVerification.setBackgroundResource(R.drawable.account_ctrl_btnnomal_jianbian);
                        String accountCodetext = context.getResources().getString(R.string.str_resend_verification_code);
                        context.mBtnSendVerification.setText(accountCodetext + "（" + context.accountSeconds + "s）");
                        context.mHandler.postDelayed(context.accountTimeRunnable, 1000);
                    }
                    break;
            }
        }
    }

    /**
     * These are the seconds left in the resend countdown. 0 means no countdown is running, and
     * onTextChanged checks that before touching the send-code button.
     */
    int accountSeconds;
    Runnable accountTimeRunnable = new SendEmptyMessageRunnable(this);

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // All launch options are read before the listeners are wired. The type extra is later
        // parsed as an int by submitGoogleOrFacebookInfo, so a missing or non-numeric value fails
        // there with NumberFormatException.
        isFromHomeAddr = getIntent().getBooleanExtra("is_from_homeaddr", false);
        isWxFull = getIntent().getBooleanExtra("is_wx_login_full", false);
        parnershipId = getIntent().getStringExtra("parnershipId");
        fulltype = getIntent().getStringExtra("type");
        isGoogleOrFacebook = getIntent().getBooleanExtra("isGoogle",false);
        setupListeners();
    }

    /**
     * Only editPassword uses this activity as its focus listener; the mobile and verification
     * fields get their own listeners, so onFocusChange here sees only the password field. The
     * handler must exist before any countdown tick is posted, which is why it is created here.
     */
    private void setupListeners() {
        editPassword.setTypeface(Typeface.DEFAULT);
        editPassword.setTransformationMethod(new PasswordTransformationMethod());//隐藏密码
        mHandler = new CountdownHandler(this);
        btnLogin.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        editPassword.setOnClickListener(this);
        regionView.setOnClickListener(this);
        editMobile.setOnClickListener(this);
        mChangeForEmail.setOnClickListener(this);
        mVerificationEdit.setOnClickListener(this);

        mBtnSendVerification.setOnClickListener(this);

        editMobile.addTextChangedListener(this);
        editPassword.addTextChangedListener(this);
        mVerificationEdit.addTextChangedListener(this);
        // The listener is only attached to the content view's tree observer when a field gains
        // focus in onFocusChange.
        mlistener = new SoftKeyboardScrollListener(this);
        editPassword.setOnFocusChangeListener(this);
        mVerificationEdit.setOnFocusChangeListener(new FullUserInfoFocusListener(this));
        editMobile.setOnFocusChangeListener(new MobileFocusListener(this));
        editMobile.setOnTouchListener(new FullUserInfoTouchListener(this));
    }

    @Override
    public void onBackPressed() {
        // This calls super.finish directly, so leaving by back skips the login-success events
        // posted by the overridden finish.
        super.finish();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // All three fields share this watcher, so any edit recomputes both buttons from the full
        // current text rather than from the changed characters.
        final String mobile = editMobile.getText().toString().trim();
        final String accountPswd = editPassword != null ? editPassword.getText().toString().trim() : "";
        final String auth = mVerificationEdit != null ? mVerificationEdit.getText().toString().trim() : "";
        int buttonResId;
            // A valid phone needs both the password and the SMS code, a valid email needs only the
            // password, and anything else keeps submit disabled.
            if(TextHelper.isValidPhone(mobile,getmRegiscode())) {
                if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(accountPswd) || TextUtils.isEmpty(auth)) {
                    btnLogin.setEnabled(false);
                    buttonResId = R.drawable.account_button_graylogin;
                } else {
                    btnLogin.setEnabled(true);
                    buttonResId = R.drawable.account_button_bklogin;
                }
            }else if(TextHelper.isEmail(mobile)) {
                if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(accountPswd)) {
                    btnLogin.setEnabled(false);
                    buttonResId = R.drawable.account_button_graylogin;
                } else {
                    btnLogin.setEnabled(true);
                    buttonResId = R.drawable.account_button_bklogin;
                }
            }else{
                btnLogin.setEnabled(false);
                buttonResId = R.drawable.account_button_graylogin;
            }

        // When the password is non-empty, this rule alone sets the final state and replaces the
        // result above: 6 to 30 alphanumeric characters enable submit. Example: a valid email with
        // password abc ends disabled, and with abc123 it ends enabled.
        if (!TextUtils.isEmpty(editPassword.getText().toString().trim())) {

            if (editPassword.getText().toString().trim().length() < 6 || editPassword.getText().toString().trim().length() > 30 || !TextHelper.isAlphanumeric(editPassword.getText().toString().trim())) {
                btnLogin.setEnabled(false);
                buttonResId = R.drawable.account_button_graylogin;
            } else {
                btnLogin.setEnabled(true);
                buttonResId = R.drawable.account_button_bklogin;
            }
        }
        btnLogin.setBackgroundResource(buttonResId);
        if (mBtnSendVerification != null) {
            // This is skipped while a countdown runs, so the ticking label and disabled state set
            // by CountdownHandler are not overwritten.
            if (accountSeconds == 0) {
                if (!TextUtils.isEmpty(mobile) && (TextHelper.isValidPhone(mobile,getmRegiscode()) || TextHelper.isEmail(mobile))) {
                    mBtnSendVerification.setBackgroundResource(R.drawable.account_button_bknormal);
                    mBtnSendVerification.setEnabled(true);
                } else {
                    mBtnSendVerification.setBackgroundResource(R.drawable.account_ctrl_btnnomal_jianbian);
                    mBtnSendVerification.setEnabled(false);
                }
            }
        }
        if (accountSeconds == 0) {
            mBtnSendVerification.setText(getString(R.string.send_auth));
        }
    }

    private void sendVerificationCode(String mobile) {
        int type;
        // The mode maps to the server's verification type: 3 to 1, 2 to 2, 4 to 3, and anything
        // else to 0. With the initial mode of 2, the request carries type 2.
        switch (DOLOGINMODE) {
            case 3: {
                type = 1;
            }
            break;
            case 2: {
                type = 2;
            }
            break;
            case 4: {
                type = 3;
            }
            break;
            default:
                type = 0;
        }
        // The request is bound to this activity's lifecycle and shows the default loading dialog
        // while it runs; SendVerificationCallback receives the reply.
        ApiClient.getService().sendVerificationCode(mobile, type,getmRegiscode())
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .subscribe(new SendVerificationCallback(this));
    }

    /**
     * This is the plain registration path: it sends the map from buildFullInfoParams and gives
     * RegisterCallback the mobile value as well.
     */
    private void submitFullInfo(String mobile, String accountPswd, String auth) {
        Map<String, String> requestBody = buildFullInfoParams(mobile, accountPswd, auth);
        ApiClient.getService().register(requestBody)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .subscribe(new RegisterCallback(this, mobile));
    }

    /**
     * This is the WeChat binding path: it sends type 1 and adds a captcha only in phone mode. In
     * email mode regionsCode is empty because getmRegiscode returns an empty string.
     */
    private void submitWxFullInfo(String mobile, String accountPswd, String auth) {
        Map<String, String> requestBody = new LinkedHashMap<>();
        requestBody.put("username", mobile);
        requestBody.put("regionsCode", getmRegiscode());

        if (IsPhoneLogin) {
            requestBody.put("captcha", auth);
        }
        requestBody.put("password", accountPswd);
        requestBody.put("type", "1");
        ApiClient.getService().bindWeChat(requestBody)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .subscribe(new PhoneBindObserver(this));
    }

    /**
     * This is the partner binding path. The map holds Objects, so platform and type go out as
     * integers, and fulltype from the type extra must parse as an int.
     */
    private void submitGoogleOrFacebookInfo(String mobile, String accountPswd, String auth) {
        Map<String, Object> requestBody = new LinkedHashMap<>();
        requestBody.put("username", mobile);
        requestBody.put("regionsCode", getmRegiscode());

        if (IsPhoneLogin) {
            requestBody.put("captcha", auth);
        }
        requestBody.put("password", accountPswd);
        requestBody.put("platform", 4);
        requestBody.put("parnershipId", parnershipId);
        requestBody.put("type", Integer.parseInt(fulltype));
        ApiClient.getService().bindPartnerAccount(requestBody)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .subscribe(new WechatBindCallback(this));
    }

    /**
     * The profile request uses the same lifecycle binding and loading dialog, and
     * FullUserInfoCallback handles the result.
     */
    final void doGetPersonInfo() {
        ApiClient.getService().fetchPersonInfo()
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .subscribe(new FullUserInfoCallback(this));
    }

    @Override
    public void finish() {
        // Before closing, this broadcasts the refresh events and notifies LoginManager, so any
        // call to this finish, unlike back, counts as a completed login. change_login_state is
        // left out when isFromHomeAddr is true.
        UserPrefs.isLoggedIn();
        EventBus.getDefault().post(new MessageEvent(12783628));
        if (!isFromHomeAddr) {
            EventBus.getDefault().post(new MessageEvent("change_login_state"));
        }
        EventBus.getDefault().post(new CloseLoginEvent("closeLogin"));
        EventBus.getDefault().post(new MessageEvent("reload_discovery"));
        EventBus.getDefault().post(new MessageEvent("refresh_order_list"));
        EventBus.getDefault().post(new MessageEvent("refresh_order_status_main"));
        LoginManager.notifyLoginSucc();
        super.finish();
    }

    @Override
    public void onClick(View v) {
        // The ids compared here are those bound in FullUserInfoActivity_ViewBinding, such as
        // btn_login for btnLogin and btn_send_message for mBtnSendVerification.
        switch (v.getId()) {
            case R.id.iv_back: {
                super.finish();
            }
            break;
            case R.id.left_view: {
                // The picker's reply arrives in onActivityResult as result code 301 with a
                // CityCode extra.
                Intent intent = new Intent(this, CityCodePickerDialogFragment.class);
                startActivityForResult(intent, 300);
            }
            break;
            case R.id.btn_login: { //完善用户信息
                final String mobile = editMobile.getText().toString().trim();
                final String accountPswd = editPassword != null ? editPassword.getText().toString().trim() : "";
                String auth = mVerificationEdit != null ? mVerificationEdit.getText().toString().trim() : "";
                // Checks run in order and stop at the first failure with a toast: account format;
                // empty password, which stops quietly after hiding the keyboard; the phone or
                // email check for the current mode; then an SMS code for a valid phone.
                if (TextUtils.isEmpty(mobile) || (!TextHelper.isValidPhone(mobile,getmRegiscode()) && !TextHelper.isEmail(mobile))) {
                    toast(R.string.tips_input_valid_account);
                    return;
                }
                KeyboardUtils.hideKeyboardFromActivity(this);
                if (TextUtils.isEmpty(accountPswd)) {
                    break;
                }
                if ((IsPhoneLogin && !TextHelper.isValidPhone(mobile,getmRegiscode())) || TextUtils.isEmpty(mobile)) {
                    toast(R.string.tips_input_valid_phone2);
                    return;
                }
                if ((!IsPhoneLogin && !TextHelper.isEmail(mobile.trim())) || TextUtils.isEmpty(mobile)) {
                    toast(R.string.tips_input_valid_mail);
                    return;
                }
                if (TextHelper.isValidPhone(mobile,getmRegiscode()) && TextUtils.isEmpty(auth)) {
                    toast(R.string.smsverificationisrequired);
                    return;
                }

                if (accountPswd.length() < 6 || accountPswd.length() > 30 || !TextHelper.isAlphanumeric(accountPswd)) {
                    toast(getString(R.string.errmsg_set_account_password));
                }
                MobclickAgent.onEvent(this, "WeChat_Login");
                // The launch extras choose the destination: WeChat binding comes before partner
                // binding, and partner binding comes before plain registration.
                if (isWxFull) {
                    submitWxFullInfo(mobile, accountPswd, auth);
                } else {
                    if (isGoogleOrFacebook){
                        submitGoogleOrFacebookInfo(mobile, accountPswd, auth);
                    }else {
                        submitFullInfo(mobile, accountPswd, auth);
                    }

                }
            }
            break;
            case R.id.btn_send_message:
                // Only a phone valid for the current region code sends a request, but the
                // analytics event is logged either way.
                if (TextHelper.isValidPhone(editMobile.getText().toString().trim(),getmRegiscode())) {
                    sendVerificationCode(editMobile.getText().toString().trim());
                } else {
                    toast(R.string.tips_verification_phone);
                }
                MobclickAgent.onEvent(this, "WeChat_Send");
                break;
            case R.id.tv_email_login: {
                // The text of the mode being left is cached before the flip, so switchLoginMode
                // can show the other mode's saved text. Example: a typed phone number moves into
                // cachePhone, and the field then shows cacheEmail.
                if (IsPhoneLogin) {
                    cachePhone = editMobile.getText().toString().trim();
                } else {
                    cacheEmail = editMobile.getText().toString().trim();
                }
                IsPhoneLogin = !IsPhoneLogin;
                switchLoginMode(IsPhoneLogin);
                break;
            }
            case R.id.Verification_code:
                MobclickAgent.onEvent(this, "PSW_VC");
                // This case only logs analytics; the field's content is handled by the text
                // watcher.
                if (DOLOGINMODE == 3) {
                    MobclickAgent.onEvent(this, "Login_VC_V");
                } else if (DOLOGINMODE == 2) {
                    MobclickAgent.onEvent(this, "SignUp_VC");
                }
                break;
        }
    }

    private String cachePhone = "";
    private String cacheEmail = "";

    /**
     * LinkedHashMap keeps the insertion order. The password is added only in modes 1 and 2, the
     * captcha only in phone mode, and regionsCode every time. Example: email mode with mode 2
     * gives username, password and an empty regionsCode.
     */
    private Map<String, String> buildFullInfoParams(String username, String accountPswd, String auth) {
        Map<String, String> requestBody = new LinkedHashMap<>();
        requestBody.put("username", username);
        if (DOLOGINMODE == 1 || DOLOGINMODE == 2) {
            requestBody.put("password", accountPswd);
        }
        if (IsPhoneLogin) {
            requestBody.put("captcha", auth);
        }
        requestBody.put("regionsCode", getmRegiscode());
        return requestBody;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch looks at resultCode, not requestCode. A 301 result is expected to carry an
        // Intent with a CityCode extra, and an empty code keeps the current one.
        switch (resultCode) {
            case 301:
                String mRegis = data.getStringExtra("CityCode");
                if (!TextUtils.isEmpty(mRegis)) {
                    mRegiscode = mRegis;
                    mTvRegiscode.setText(mRegiscode);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Email mode returns an empty string, so validation and request bodies carry no region.
     * Otherwise the selected code is returned, +86 by default.
     */
    public String getmRegiscode() {
        if (!IsPhoneLogin) {
            return "";
        }
        return mRegiscode;
    }

    @Override
    protected void onDestroy() {
        // Removing pending ticks before dropping the handler stops the countdown from touching
        // views after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacks(accountTimeRunnable);
            mHandler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Keyboard handling applies only in modes 4 and 2. Gaining focus attaches the scroll
        // listener and shows the password limit hint. Losing focus warns about an invalid
        // non-empty password unless isStartChange is set, then hides the hint.
        if (DOLOGINMODE == 4 || DOLOGINMODE == 2) {
            if (hasFocus) {
                mContentView.getViewTreeObserver().addOnGlobalLayoutListener(mlistener);
                if (view.getId() == R.id.ed_password) {
                    mLintView.setVisibility(View.VISIBLE);
                }
            } else {
                if (!isStartChange) {
                    if (view.getId() == R.id.ed_password) {
                        if (!TextUtils.isEmpty(editPassword.getText().toString().trim())) {
                            if (editPassword.getText().toString().trim().length() < 6 || editPassword.getText().toString().trim().length() > 30 || !TextHelper.isAlphanumeric(editPassword.getText().toString().trim())) {
                                toast(getString(R.string.errmsg_set_account_password));
                            }
                        }
                    }
                }
                mLintView.setVisibility(View.GONE);
            }
        }
        // init records whether the last focus change was a gain.
        if (hasFocus) {
            init = true;
        } else {
            init = false;
        }
    }

    @Override
    protected void onPause() {
        // The loading dialog is dismissed so it is not left showing while the activity is out of
        // the foreground.
        dismissLoading();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        dismissLoading();
        // The left-app notice appears only when both AppStateUtils checks report that the app is
        // not in front.
        if (AppStateUtils.isAppInBackground(this)) {
            if (!AppStateUtils.isAppForeground(getApplicationContext())) {
                Toast.makeText(this, getResources().getString(R.string.full_user_info_left_app), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
