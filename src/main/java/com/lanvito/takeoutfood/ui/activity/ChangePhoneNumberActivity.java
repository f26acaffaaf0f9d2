/*
 * Screen for changing the account phone number. It pre-fills the number and region code from the
 * user in the intent; a region picker can replace the code through onActivityResult. Typing shows
 * the verification row only for a valid number that differs from the saved one. Save either
 * finishes, when the number is unchanged, or submits phone, region and captcha to
 * ChangePhoneNumberCallback. A throttled send button requests a code through SendCodeObserver.
 * CountdownHandler and accountTimeRunnable share accountSeconds to run the resend countdown, and
 * onDestroy stops it.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.User;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.fragment.CityCodePickerDialogFragment;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.WeakHandler;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ChangePhoneNumberActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ed_phoneNum)
    EditText edPhoneNum;
    @BindView(R.id.tv_clear)
    ImageView tvClear;
    @BindView(R.id.ed_verification)
    EditText edVerification;
    @BindView(R.id.btn_sendMessage)
    Button btnSendMessage;
    @BindView(R.id.ll_verification_view)
    LinearLayout llVerificationView;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Created in initUser and set to null in onDestroy, so code that posts to it after destruction
     * has no handler.
     */
    CountdownHandler mHandler;
    private User user;
    /**
     * Region dialing code used both to validate the number and in every request. It stays "+86"
     * only until a user extra or the picker replaces it.
     */
    private String mRegiscode = "+86";

    @BindView(R.id.region_view)
    LinearLayout regionView;
    @BindView(R.id.tv_regiscode)
    TextView mTvRegiscode;

    /**
     * The message code that CountdownHandler treats as one countdown tick. Other codes are
     * ignored.
     */
    public static final int COUNT_DOWN_VERIFICATION_CODE = 65;

    Runnable accountTimeRunnable = new ChangePhoneDelayRunnable(this);
    /**
     * Seconds left in the resend countdown. Each tick decrements it, and the countdown stops when
     * it reaches 0.
     */
    int accountSeconds;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_phone_number;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        MobclickAgent.onEvent(getApplicationContext(), "AccountPhone");
        // initUser must run before initViews, because initViews reads user to pre-fill the phone
        // field.
        initUser(getIntent());
        initViews();
    }

    private void initUser(final Intent intent) {
        mHandler = new CountdownHandler(this);
        user = (User) intent.getSerializableExtra("user_info");
        if (user!=null){
            mRegiscode = user.regionsCode;
            mTvRegiscode.setText(mRegiscode);
        }
    }

    private void submitPhoneChange() {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", edPhoneNum.getText().toString().trim());
        params.put("regionsCode", mRegiscode);
        params.put("captcha", edVerification.getText().toString().trim());

        ApiClient.getInstance().fetchBaseWithParams(params)
                .compose(RxTransformers.bindUntilDestroy((com.trello.rxlifecycle2.components.support.RxAppCompatActivity) this))
                .subscribe(new ChangePhoneNumberCallback(this));
    }

    private void initViews() {
        TitleBarUtils.setTitle(this, getString(R.string.modify_phoneNumber));
        if (user != null && !TextUtils.isEmpty(user.mobile)) {
            edPhoneNum.setText(user.mobile);
            edPhoneNum.setSelection(user.mobile.length());
        }
        btnSave.setOnClickListener(this);
        btnSendMessage.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvClear.setOnClickListener(this);

        regionView.setOnClickListener(this);
        edPhoneNum.addTextChangedListener(this);

        // RxView.clicks installs its own click listener on the send button, so presses reach this
        // subscription rather than onClick, which has no case for that id. throttleFirst passes
        // only the first press in any 4-second window.
        RxView.clicks(btnSendMessage)
                .throttleFirst(4, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).
                subscribe(o -> {
                    // The code is requested only for a non-empty number that is valid for the
                    // current mRegiscode. Anything else shows the invalid-phone toast.
                    if (!TextUtils.isEmpty(edPhoneNum.getText().toString().trim())
                            && TextHelper.isValidPhone(edPhoneNum.getText().toString().trim(),mRegiscode)) {
                        sendVerificationCode();
                    } else toast(R.string.registration_invalid_phone);
                });
    }

    private void sendVerificationCode() {
        ApiClient.getInstance().sendVerificationCode(edPhoneNum.getText().toString().trim(), 4,mRegiscode)
                .compose(RxTransformers.bindUntilDestroy((com.trello.rxlifecycle2.components.support.RxAppCompatActivity) this))
                .subscribe(new SendCodeObserver(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code 300. The picker's "CityCode" extra
        // is applied only when it is non-empty.
        if (resultCode == 301) {
            String regisCode = data.getStringExtra("CityCode");
            if (!TextUtils.isEmpty(regisCode)) {
                mRegiscode = regisCode;
                mTvRegiscode.setText(mRegiscode);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // Checks run in order: phone validity first, then the captcha, but only while the
                // verification row is visible, because an unchanged number hides it.
                if (TextUtils.isEmpty(edPhoneNum.getText().toString().trim())
                        || !TextHelper.isValidPhone(edPhoneNum.getText().toString().trim(),mRegiscode)) {
                    toast(R.string.registration_invalid_phone);
                } else if (llVerificationView.getVisibility() == View.VISIBLE
                        && TextUtils.isEmpty(edVerification.getText().toString().trim())) {
                    toast(R.string.phone_change_input_verification);
                } else {
                    // Needs a non-null user. If the trimmed input equals the saved mobile, the
                    // screen closes without any request; otherwise the change is submitted.
                    if (!TextUtils.isEmpty(user.mobile) && TextUtils.equals(edPhoneNum.getText()
                            .toString().trim(), user.mobile)) {
                        finish();
                    } else {
                        submitPhoneChange();
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_clear:
                edPhoneNum.setText("");
                break;
            case R.id.region_view:
                // Opens the region picker with request code 300. Its answer returns through
                // onActivityResult with result code 301.
                startActivityForResult(new Intent(this, CityCodePickerDialogFragment.class), 300);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removing the pending runnable stops further countdown ticks once the screen is gone.
        if (mHandler != null) {
            mHandler.removeCallbacks(accountTimeRunnable);
            mHandler = null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Re-evaluated on every keystroke. For example, with saved mobile 13800000000, typing it
        // exactly hides the verification row, while any other valid number shows it. Invalid input
        // always hides it.
        String phoneNum = s.toString().trim();
        if (TextHelper.isValidPhone(phoneNum,mRegiscode)) {
            if (phoneNum.equals(user.mobile)) {
                llVerificationView.setVisibility(View.GONE);
            } else
                llVerificationView.setVisibility(View.VISIBLE);
        } else
            llVerificationView.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    // Drives the resend-code countdown shown on the send button, one tick per second.
    static class CountdownHandler extends WeakHandler<ChangePhoneNumberActivity> {
        public CountdownHandler(ChangePhoneNumberActivity host) {
            super(host);
        }

        @Override
        protected void dispatchMessage(ChangePhoneNumberActivity host, Message msg) {

            // Example: with accountSeconds at 3, one tick sets it to 2, shows the label with
            // "（2s）" and reposts the runnable after 1000 ms. The tick that reaches 0 restores the
            // label and background, cancels the runnable and re-enables the button.
            if (msg.what == COUNT_DOWN_VERIFICATION_CODE) {
                host.accountSeconds--;
                if (host.accountSeconds == 0) {
                    host.btnSendMessage.setText(host.getResources().getString(R.string.verification_code));
                    host.btnSendMessage.setBackgroundResource(R.drawable.btn_sendcode_bg);
                    host.mHandler.removeCallbacks(host.accountTimeRunnable);
                    host.btnSendMessage.setEnabled(true);
                } else {
                    host.btnSendMessage.setText(host.getResources().getString(R.string.phone_change_get_verification) + "（" + host.accountSeconds + "s）");
                    host.mHandler.postDelayed(host.accountTimeRunnable, 1000);
                }
            }
        }
    }
}
