/*
 * Shows a form for adding or editing one delivery contact (a name, a required phone and an
 * optional second phone) and sends it to the server. The launching intent sets the mode: a
 * "recipient_detail" extra means edit, and without it the screen adds a contact, with fields
 * prefilled from the stored user where present. On save, validateInput copies the trimmed fields
 * into name, phone and phone2, and only after that does submitRecipient post them to
 * updateRecipient, or through saveAddressForNet to createRecipient with any verification code. The
 * send-code buttons request a code for the typed number, and RecipientHandler updates the button
 * held in currentbtn as accountSeconds counts down.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.AddRecipientResponse;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.Recipient;
import com.lanvito.takeoutfood.bean.User;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.EmojiUtils;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.KeyboardUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.utils.WeakHandler;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A single onClick serves every clickable view on the form and dispatches by view id.
 */
public class RecipientInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_recipient_info_back)
    ImageView ivBack;
    @BindView(R.id.iv_header_search)
    ImageView ivSearch;
    @BindView(R.id.et_recipient)
    EditText edRecipient;
    @BindView(R.id.et_contact_number)
    EditText edContactNumber;
    @BindView(R.id.et_contact_number_2)
    EditText edContactNumber2;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.verification_view1)
    LinearLayout verification_view1;
    @BindView(R.id.verification_view2)
    LinearLayout verification_view2;
    @BindView(R.id.ed_verification_1)
    EditText ed_verification_1;
    @BindView(R.id.ed_verification_2)
    EditText ed_verification_2;
    @BindView(R.id.btn_send_message1)
    Button btn_send_message1;
    @BindView(R.id.btn_send_message2)
    Button btn_send_message2;
    @BindView(R.id.recipient_title)
    TextView mRecientTitle;

    /**
     * Id of the address the contact belongs to, taken from the "current_address_id" extra;
     * saveAddressForNet sends it as addrId (or target=1 when it is empty), and
     * saveRecipientToCache stores it on the cached recipient.
     */
    String addressId;

    /**
     * Only chooses the section heading text in onActivityCreate.
     */
    private boolean isFormPack;
    private String cityId;
    /**
     * Trimmed inputs captured by validateInput; submitRecipient, saveAddressForNet and
     * saveRecipientToCache read them, so they are null or stale unless validateInput ran first.
     */
    private String name;
    private String phone;
    private String phone2;

    /**
     * Filled in submitRecipient from the first visible verification field; if no row is visible it
     * keeps its earlier value, which is null before any save.
     */
    private String captcha; // 验证码

    /**
     * Set from the "show_delete" extra; when true the delete icon is not added, even in edit mode.
     * RecipientListActivity always passes true.
     */
    private boolean isNotShow;

    // Button 当前点击的按钮
    Button currentbtn;

    // 从上一界面传递过来的收货人信息
    Recipient currentRecipient;

    /**
     * The message "what" value that RecipientHandler acts on; it ignores other messages.
     */
    public static final int COUNT_DOWN_VERIFICATION_CODE = 0x41;

    int addtype;
    private int branchType;

    RecipientHandler mHandler;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recipient_info;
    }


    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // The handler gets this activity as its target and drives the resend countdown on
        // currentbtn.
        mHandler = new RecipientHandler(this);
        // The current address must already be cached here; its city id goes into every save
        // request.
        cityId = AppCache.getCurrentAddress().city;
        branchType = getIntent().getIntExtra("branchType", 0);
        isFormPack = getIntent().getBooleanExtra("isFormPack", false);
        if (isFormPack) {
            mRecientTitle.setText(getString(R.string.recipient_info_pack));
            // Branch type 1 in a Chinese locale replaces the resource string with a fixed label,
            // and both branches apply the same override.
            if (branchType==1&& LocaleUtils.isChinese()){
                mRecientTitle.setText("*联系人");
            }
        } else {
            mRecientTitle.setText(getString(R.string.recipient_info_address));
            if (branchType==1&& LocaleUtils.isChinese()){
                mRecientTitle.setText("*联系人");
            }
        }
        // A non-null recipient switches the screen to edit mode: the fields are prefilled from it
        // and save calls updateRecipient.
        currentRecipient =
                (Recipient) getIntent().getSerializableExtra("recipient_detail");
        isNotShow =
                getIntent().getBooleanExtra("show_delete", false);

        addressId = getIntent().getStringExtra("current_address_id");
        addtype = getIntent().getIntExtra("type", 0);
        // initViews reads currentRecipient and isNotShow, so the extras above must be read before
        // it runs.
        initViews();
        setupInputFocus();
    }

    // 新增成功后，把收货人写入缓存的当前地址
    void saveRecipientToCache(AddRecipientResponse response) {
        Recipient recipient = new Recipient();
        recipient.name = name;
        recipient.number1 = phone;
        recipient.number2 = phone2;
        recipient.recipientId = "" + response.data.linkman_id;
        recipient.addrId = addressId;
        Address address = AppCache.getCurrentAddress();
        List<Recipient> list = new ArrayList<>();
        list.add(recipient);
        address.recipients = list;
        AppCache.saveCurrentAddress(address);
    }

    private void initViews() {
        // The name and code fields get click listeners here only so that onClick can log analytics
        // events for them.
        edRecipient.setOnClickListener(this);
        ed_verification_1.setOnClickListener(this);
        ed_verification_2.setOnClickListener(this);
        // 标题栏文字
        if (currentRecipient != null) {
            TitleBarUtils.setTitle(this, getString(R.string.recipient_info_title));
            if (branchType==1&& LocaleUtils.isChinese()){
                TitleBarUtils.setTitle(this, "联系人信息");
            }
            // 设置数据
            edRecipient.setText(currentRecipient.name);
            // Puts the cursor after the prefilled name.
            edRecipient.setSelection(currentRecipient.name.length());
            edContactNumber.setText(currentRecipient.number1);
            if (!TextUtils.isEmpty(currentRecipient.number2)) {
                edContactNumber2.setText(currentRecipient.number2);
            }
        } else {
            // 添加
            MobclickAgent.onEvent(this, "AddRecipientInfo");
            TitleBarUtils.setTitle(this, getString(R.string.recipient_info_title));
            if (branchType==1&& LocaleUtils.isChinese()){
                TitleBarUtils.setTitle(this, "联系人信息");
            }
            // In add mode the form is prefilled from the stored user; a null user or empty profile
            // fields leave the inputs blank.
            User u = UserPrefs.getUser(this);
            if (u != null) {
                if (!TextUtils.isEmpty(u.fullName)) {
                    edRecipient.setText(u.fullName);
                    edRecipient.setSelection(edRecipient.getText().toString().length());
                }
                if (!TextUtils.isEmpty(u.mobile)) {
                    // An empty region code or "+86" shows the bare mobile; any other code has "+"
                    // turned into "00" and goes in front, e.g. "+852" with "12345678" gives
                    // "0085212345678".
                    if (TextUtils.isEmpty(u.regionsCode) || TextUtils.equals(u.regionsCode, "+86")) {
                        edContactNumber.setText(u.mobile);
                    } else {
                        edContactNumber.setText(u.regionsCode.replace("+", "00") + u.mobile);
                    }
                    edContactNumber.setSelection(edContactNumber.getText().toString().length());
                }
            }
        }
        // The delete icon appears only when editing and the caller did not pass show_delete=true.
        if (currentRecipient != null && !isNotShow) {
            TitleBarUtils.setRightIcon(this, R.drawable.menu_delete);
        }
        // 设置点击监听
        btn_send_message1.setOnClickListener(this);
        btn_send_message2.setOnClickListener(this);
        edContactNumber.addTextChangedListener(new ContactNumberWatcher(this));
        edContactNumber2.addTextChangedListener(new ContactNumberFallbackWatcher(this));
        ivSearch.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The header icon asks for delete confirmation in a centred dialog, and
            // RecipientDeleteListener handles the confirm action.
            case R.id.iv_header_search:
                // 弹框确认
                MobclickAgent.onEvent(this, "MyAddressEditReceiverDelete");
                MobclickAgent.onEvent(this, "MyAddressAddRecipientDelete");
                showDeleteConfirm();
                break;
            case R.id.btn_save:
                MobclickAgent.onEvent(this, "MyAddressEditReceiverSave");
                MobclickAgent.onEvent(this, "MyAddressAddRecipientSave");
                // Nothing is sent unless every check passes; validateInput also captures the
                // fields that submitRecipient posts.
                if (validateInput()) {
                    submitRecipient();
                }
                break;
            // Field clicks only log analytics: the edit event fires only when editing, and the add
            // event fires every time.
            case R.id.et_recipient:
                if (currentRecipient != null) {
                    MobclickAgent.onEvent(this, "MyAddressEditReceiverName");
                }
                MobclickAgent.onEvent(this, "MyAddressAddRecipientName");
                break;
            case R.id.et_contact_number:
                if (currentRecipient != null) {
                    MobclickAgent.onEvent(this, "MyAddressEditReceiverPhone", "1");
                }
                MobclickAgent.onEvent(this, "MyAddressAddRecipientPhone", "1");
                break;
            case R.id.et_contact_number_2:
                if (currentRecipient != null) {
                    MobclickAgent.onEvent(this, "MyAddressEditReceiverPhone", "2");
                }
                MobclickAgent.onEvent(this, "MyAddressAddRecipientPhone", "2");
                break;
            case R.id.iv_recipient_info_back:
                finish();
                KeyboardUtils.hideKeyboard(this);
                MobclickAgent.onEvent(this, "MyAddressAddRecipientFail");
                break;
            case R.id.btn_send_message1:
                // The number goes out trimmed but without the format checks that validateInput
                // applies.
                String phone = edContactNumber.getText().toString().trim();
                sendVerificationCode(phone);
                break;
            case R.id.btn_send_message2:
                String phone2 = edContactNumber2.getText().toString().trim();
                sendVerificationCode(phone2);
                break;
            default:
                break;
        }
    }

    private void showDeleteConfirm() {
        DialogUtils.showPublicDialogWithGravity(this, getString(R.string.delete_address_confirm),
                getString(R.string.cancel),
                getString(R.string.delete_address),
                new RecipientDeleteListener(this),
                Gravity.CENTER);
    }

    /**
     * Checks run in order and stop at the first failure with one toast: name required, first phone
     * required, first phone valid, second phone valid only if not empty, and each visible
     * verification row holding a non-empty code.
     */
    private boolean validateInput() {
        name = edRecipient.getText().toString().trim();
        phone = edContactNumber.getText().toString().trim();
        phone2 = edContactNumber2.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {

            if (branchType == 1 && LocaleUtils.isChinese()) {
                toast("请输入联系人");
            }else {
                toast(R.string.recipient_name_required);
            }
            edRecipient.requestFocus();
            edRecipient.setFocusable(true);
            return false;
        }
        if (TextHelper.isEmpty(phone)) {
            if (branchType == 1 && LocaleUtils.isChinese()) {
                toast("请输入联系人电话");
            }else {
                toast(R.string.recipient_contact_number_required);
            }
            edContactNumber.requestFocus();
            edContactNumber.setFocusable(true);
            return false;
        }
        // A number passes if either the +86 check or the international check accepts it; unlike
        // the empty cases, this failure moves no focus.
        if (!TextHelper.isValidPhone(phone, "+86") && !TextHelper.isInternationalPhone(phone)) {
            toast(R.string.msg_phone);
            return false;
        }
        if (!TextHelper.isEmpty(phone2)) {
            if (!TextHelper.isValidPhone(phone2, "+86") && !TextHelper.isInternationalPhone(phone2)) {
                toast(R.string.msg_phone);
                return false;
            }
        }
        // Which verification rows are visible is decided outside this method; a hidden row is
        // never checked.
        if (verification_view1.getVisibility() == View.VISIBLE) {
            {
                if (TextUtils.isEmpty(ed_verification_1.getText().toString().trim())) {
                    toast(R.string.login_verification_input);
                    return false;
                }
            }
        }
        if (verification_view2.getVisibility() == View.VISIBLE) {
            {
                if (TextUtils.isEmpty(ed_verification_2.getText().toString().trim())) {
                    toast(R.string.login_verification_input);
                    return false;
                }
            }
        }
        return true;
    }

    private void submitRecipient() {
        // 拼装提交数据
        if (currentRecipient != null) {
            Map<String, String> params = new HashMap<>();
            // Without an addrId the request carries target=1 in its place.
            if (!TextUtils.isEmpty(currentRecipient.addrId)) {
                params.put("addrId", currentRecipient.addrId);
            } else {
                params.put("target", "1");
            }

            params.put("cityId", cityId);
            params.put("customerId", UserPrefs.getCustomerId());
            params.put("number1", phone);
            params.put("number2", phone2);
            params.put("name", name);
            params.put("recipientId", currentRecipient.recipientId);

            // The map is sent as a JSON body; the call is tied to this activity's lifecycle, shows
            // a loading indicator, and RecipientInfoSaveCallback handles the reply.
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(mediaType, JsonUtils.toJson(params));
            ApiClient.getApi().updateRecipient(body)
                    .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) this))
                    .compose(RxTransformers.withLoading(this))
                    .subscribe(new RecipientInfoSaveCallback(this));
        } else {
            // When both rows are visible, the code from the first row is used.
            if (verification_view1.getVisibility() == View.VISIBLE ||
                    verification_view2.getVisibility() == View.VISIBLE) {
                // 取出验证码
                if (verification_view1.getVisibility() == View.VISIBLE) {
                    captcha = ed_verification_1.getText().toString().trim();
                } else if (verification_view2.getVisibility() == View.VISIBLE) {
                    captcha = ed_verification_2.getText().toString().trim();
                }

            }
            //保存地址
            saveAddressForNet();
        }
    }

    /**
     * Create request: the same fields as an update, but keyed by the addressId extra rather than a
     * recipient, plus captcha, which may be null; RecipientSaveCallback handles the reply.
     */
    public void saveAddressForNet() {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(addressId)) {
            params.put("addrId", addressId);
        } else {
            params.put("target", "1");
        }

        params.put("cityId", cityId);
        params.put("customerId", UserPrefs.getCustomerId());
        params.put("number1", phone);
        params.put("number2", phone2);
        params.put("name", name);
        params.put("captcha", captcha);

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, JsonUtils.toJson(params));
        ApiClient.getApi().createRecipient(body)
                .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) this))
                .compose(RxTransformers.withLoading(this))
                .subscribe(new RecipientSaveCallback(this));
    }

    private void setupInputFocus() {
        // Adds the emoji filter to all five text inputs on the form: the name, both phones and
        // both codes.
        EmojiUtils.addEmojiFilter(ed_verification_1);
        EmojiUtils.addEmojiFilter(ed_verification_2);
        EmojiUtils.addEmojiFilter(edContactNumber);
        EmojiUtils.addEmojiFilter(edContactNumber2);
        EmojiUtils.addEmojiFilter(edRecipient);
    }

    // 验证码倒计时
    static class RecipientHandler extends WeakHandler<RecipientInfoActivity> {
        public RecipientHandler(RecipientInfoActivity target) {
            super(target);
        }

        @Override
        protected void dispatchMessage(RecipientInfoActivity target, Message msg) {
            // Each countdown message first decrements accountSeconds. At 0 it resets currentbtn to
            // colour t10, a blue background and the get-code text, removes pending
            // accountTimeRunnable posts and enables the button; otherwise it shows the resend text
            // with the seconds left and reposts accountTimeRunnable after 1000 ms. Starting from
            // 3, messages show 2s, then 1s, then the reset.
            if (msg.what == COUNT_DOWN_VERIFICATION_CODE) {
                target.accountSeconds--;
                if (target.accountSeconds == 0) {
                    ColorStateList gray = target.getResources().getColorStateList(R.color.t10);
                    if (gray != null)
                        target.currentbtn.setTextColor(gray);
                    target.currentbtn.setBackgroundResource(R.drawable.bg_btn_blue);
                    target.currentbtn.setText(target.getResources().getString(R.string.acquire_verificatin_code));
                    target.currentbtn.setBackgroundResource(R.drawable.bg_btn_blue);
                    target.mHandler.removeCallbacks(target.accountTimeRunnable);
                    target.currentbtn.setEnabled(true);
                } else {
                    ColorStateList gray = target.getResources().getColorStateList(R.color.t20);
                    if (gray != null)
                        target.currentbtn.setTextColor(gray);
                    target.currentbtn.setBackgroundResource(R.drawable.bg_btn_gray);
                    target.currentbtn.setText(target.getResources().getString(R.string.user_account_resend) + "（" + target.accountSeconds + "s）");
                    target.mHandler.postDelayed(target.accountTimeRunnable, 1000);
                }
            }
        }
    }

    /**
     * Reposted into mHandler on each countdown step that has not yet reached zero; accountSeconds
     * holds the seconds left that currentbtn shows.
     */
    Runnable accountTimeRunnable = new RecipientInfoRefresher(this);
    int accountSeconds;

    /**
     * Requests a code for the given number with the fixed argument 6; the call is tied to the
     * activity lifecycle but shows no loading indicator, and ResendCodeCallback handles the reply.
     */
    private void sendVerificationCode(String phone) {
        //请求接口获取验证码
        ApiClient.getApi().fetchBaseStringInt(phone, 6)
                .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) this))
                .subscribe(new ResendCodeCallback(this));
    }

    /**
     * Posts the code to fetchAddressInfo with a loading indicator and passes status unchanged to
     * AddressSelectCallback.
     */
    final void verifyCode(String code, final int status) {
        ApiClient.getApi().fetchAddressInfo(code)
                .compose(RxTransformers.withLoading(this))
                .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) this))
                .subscribe(new AddressSelectCallback(this, status));
    }

}
