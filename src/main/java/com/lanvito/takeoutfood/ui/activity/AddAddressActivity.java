/*
 * Screen where the user completes a delivery address around an Address passed in the launching
 * intent. It shows a fixed map preview centred on the intent coordinates, prefills recipient and
 * phone from the saved user, and collects the detail text, a tag, a second phone and an optional
 * verification code. Save runs validateInput, which copies the form into the shared currentAddress
 * only when every check passes, then beforeAdd starts a POI lookup whose result goes to
 * AddressSearchListener. CountDownHandler and accountTimeRunnable drive a per-second label on
 * currentbtn, and lifecycle callbacks are forwarded to the MapView. Most taps and tag changes also
 * send Umeng analytics events, using MyAddress event names when isFromMyAddress is set.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.Recipient;
import com.lanvito.takeoutfood.bean.User;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.EmojiUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.PoiSearchManager;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.utils.WeakHandler;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AddAddressActivity extends BaseActivity implements View.OnClickListener,
        View.OnFocusChangeListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ed_address_detail)
    EditText edAddressDetail;
    @BindView(R.id.ed_address_recipient)
    EditText edAddressRecipient;
    @BindView(R.id.ed_address_phone_num)
    EditText edAddressPhoneNum;
    @BindView(R.id.ed_address_phone_num_2)
    EditText edAddressPhoneNum2;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.rm_map_view)
    FrameLayout rm_map_view;
    @BindView(R.id.verification_view1)
    LinearLayout verification_view1;
    @BindView(R.id.verification_view2)
    LinearLayout verification_view2;
    @BindView(R.id.ed_verification_1)
    EditText ed_verification_1;
    @BindView(R.id.ed_verification_2)
    EditText ed_verification_2;
    @BindView(R.id.btn_send_message_1)
    Button btn_send_message1;
    @BindView(R.id.btn_send_message_2)
    Button btn_send_message2;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.bottom_view)
    View bottom_view;
    @BindView(R.id.add_address_group)
    RadioGroup mRadioGrop;
    @BindView(R.id.add_address_home)
    RadioButton radioButton_home;
    @BindView(R.id.add_address_conmplete)
    RadioButton radioButton_conplete;
    @BindView(R.id.add_address_other)
    RadioButton radioButton_other;
    @BindView(R.id.add_address_other_input_view)
    LinearLayout mOtherInputView;
    @BindView(R.id.add_address_other_input)
    EditText other_edit;

    /**
     * Label of the selected tag; onCheckedChanged keeps it in step with the radio group, and
     * validateInput uses it as the nickname unless tag is 5002.
     */
    private String tagString;
    /**
     * Set to true whenever a listened field gains focus; this class never resets it.
     */
    boolean init;

    /**
     * Coordinates from the intent extras, 0 when absent; validateInput writes them as
     * "longitude,latitude" and the tv_address tap passes them on to AddressFromMapActivity.
     */
    double current_longitude;
    double current_latitude;

    /**
     * Last view that gained focus through onFocusChange; losing focus does not clear it.
     */
    View edView;

    private LatLng currentLatLng;

    /**
     * Read from the "addressDetail" extra and changed in place by validateInput before it is
     * searched and submitted; it must be present, because initViews reads its apartment field.
     */
    Address currentAddress;
    /**
     * Saved as currentAddress.tagId: 5000 for radioButton_home, 5001 for radioButton_conplete and
     * 5002 for radioButton_other, as set in onCheckedChanged.
     */
    private int tag;

    /**
     * Form values captured by validateInput on each save attempt; they keep the values of the last
     * attempt even when validation fails.
     */
    private String addressDetial;
    private String name;
    private String phone;
    private String phone2;
    private String nickname;

    /**
     * Obtained from mapview in initViews, after mapview.onCreate has run.
     */
    private AMap aMap;



    /**
     * The msg.what value that CountDownHandler.dispatchMessage acts on; messages with any other
     * value are ignored.
     */
    public static final int COUNT_DOWN_VERIFICATION_CODE = 65;


    /**
     * Created in initViews and set to null in onDestroy after its pending callbacks are removed.
     */
    CountDownHandler mHandler;

    @Override
    protected void onDestroy() {
        // Releases the map, then removes any queued accountTimeRunnable so that no countdown tick
        // stays pending once the screen is gone.
        if (mapview != null) {
            mapview.onDestroy();
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(accountTimeRunnable);
            mHandler = null;
        }

        super.onDestroy();
    }

    /**
     * Read from the "is_from_order", "or_is_order_again" and "address" extras, each false when
     * absent; isFromMyAddress switches analytics events to their MyAddress names.
     */
    boolean isFromOrder;
    boolean isOrderAgain;
    boolean isFromMyAddress;


    /**
     * Button whose label and colours CountDownHandler updates on each tick; it must be set before
     * the first COUNT_DOWN_VERIFICATION_CODE message arrives.
     */
    Button currentbtn;
    /**
     * Seconds left in the countdown; each tick subtracts one, and the button resets when the value
     * reaches exactly 0.
     */
    int accountSeconds;

    /**
     * Posted on mHandler one second apart while the countdown runs; it is removed at zero and in
     * onDestroy.
     */
    Runnable accountTimeRunnable = new AddAddressMessageRunnable(this);


    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {


        // The MapView must receive the saved state before initViews calls getMap, and readIntent
        // must run before initViews, which reads currentLatLng and currentAddress.
        mapview.onCreate(savedInstanceState);

        readIntent();

        initViews();

        initInputLimits();


    }

    /**
     * Passes 200 to the byte-limit watcher for the detail field and 100 for the custom tag field,
     * then applies the emoji filter to all seven text inputs, the two verification code fields
     * included.
     */
    private void initInputLimits() {
        EmojiUtils.addByteLimitWatcher(edAddressDetail, 200);
        EmojiUtils.addByteLimitWatcher(other_edit, 100);
        List<EditText> emojiFilterEditList = new ArrayList<>();
        emojiFilterEditList.add(ed_verification_1);
        emojiFilterEditList.add(ed_verification_2);
        emojiFilterEditList.add(edAddressDetail);
        emojiFilterEditList.add(other_edit);
        emojiFilterEditList.add(edAddressPhoneNum2);
        emojiFilterEditList.add(edAddressPhoneNum);
        emojiFilterEditList.add(edAddressRecipient);
        EmojiUtils.addEmojiFilterToAll(emojiFilterEditList);

    }

    private void readIntent() {
        isFromOrder = getIntent().getBooleanExtra("is_from_order", false);
        isOrderAgain = getIntent().getBooleanExtra("or_is_order_again", false);
        isFromMyAddress = getIntent().getBooleanExtra("address", false);
        currentAddress = (Address) getIntent().getSerializableExtra("addressDetail");
        current_latitude = getIntent().getDoubleExtra("current_latitude", 0);
        current_longitude = getIntent().getDoubleExtra("current_longitude", 0);
        // When the coordinate extras are missing this is (0, 0), and initViews still centres the
        // preview there.
        currentLatLng = new LatLng(current_latitude, current_longitude);
    }


    private void initViews() {

        TitleBarUtils.setTitle(this, getString(R.string.add_address_activity_title));

        tagString = radioButton_home.getText().toString().trim();

        // These defaults match the home branch of onCheckedChanged, so saving without touching the
        // radio group uses the home label and id 5000.
        tag = 5000;

        // The handler has to exist before any countdown tick can be posted.
        mHandler = new CountDownHandler(this);

        aMap = mapview.getMap();

        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        if (LocaleUtils.isChineseLanguage()) {
            aMap.setMapLanguage("zh_cn");
        } else {
            aMap.setMapLanguage(AMap.ENGLISH);
        }
        aMap.setMyLocationEnabled(false);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        // Gestures and on-map controls are all off, so the map is a fixed preview; touches reach
        // only the map click listener.
        uiSettings.setAllGesturesEnabled(false);


        if (currentLatLng != null) {
            // Centres the preview on the intent coordinates at zoom 18.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng
                    , 18.0F));
        }


        User user = UserPrefs.loadUser(this);
        if (user != null) {
            if (!TextUtils.isEmpty(user.fullName)) {
                edAddressRecipient.setText(user.fullName);
            }
            if (!TextUtils.isEmpty(user.mobile)) {
                // A non-empty region code other than "+86" is prepended with its "+" turned into
                // "00", so regionsCode "+852" and mobile "91234567" give "0085291234567"; an empty
                // or "+86" code leaves the bare mobile.
                if (!TextUtils.isEmpty(user.regionsCode) && !TextUtils.equals(user.regionsCode, "+86")) {
                    edAddressPhoneNum.setText(user.regionsCode.replace("+", "00")+user.mobile);
                } else {
                    edAddressPhoneNum.setText(user.mobile);
                }
                // Moves the cursor to the end of the prefilled number.
                edAddressPhoneNum.setSelection(edAddressPhoneNum.getText().toString().length());
            }

        }

        // currentAddress is dereferenced here, so the activity needs the "addressDetail" extra to
        // start.
        tvAddress.setText(currentAddress.apartment);

        btnSave.setOnClickListener(this);

        ivBack.setOnClickListener(this);
        btn_send_message1.setOnClickListener(this);
        btn_send_message2.setOnClickListener(this);
        // The main fields get both listeners: focus updates edView, and clicks go to onClick for
        // analytics. other_edit and the verification fields only report focus.
        edAddressDetail.setOnFocusChangeListener(this);
        edAddressDetail.setOnClickListener(this);
        edAddressRecipient.setOnFocusChangeListener(this);
        edAddressRecipient.setOnClickListener(this);
        edAddressPhoneNum.setOnFocusChangeListener(this);
        edAddressPhoneNum.setOnClickListener(this);
        edAddressPhoneNum2.setOnFocusChangeListener(this);
        edAddressPhoneNum2.setOnClickListener(this);

        other_edit.setOnFocusChangeListener(this);
        ed_verification_1.setOnFocusChangeListener(this);
        ed_verification_2.setOnFocusChangeListener(this);


        mRadioGrop.setOnCheckedChangeListener(this);

        mapview.setClickable(true);


        aMap.setOnMapClickListener(new MapClickListener(this));


        tvAddress.setOnClickListener(this);

        edAddressPhoneNum.addTextChangedListener(new PhoneTextWatcher(this));
        edAddressPhoneNum2.addTextChangedListener(new PhoneTextWatcher2(this));


        // KeyboardLayoutListener is given this activity and runs on every global layout of
        // rootLayout.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }

    /**
     * Treats the keyboard as open when the part of rootView below the visible window frame is
     * taller than 128 dp passed through DensityUtils2.dp2px. For example, if that returns 384, a
     * gap of 800 px gives true and a gap of 200 px gives false.
     */
    boolean isKeyboardShown(View rootView) {
        final float softKeyboardHeight = 128.0F;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > DensityUtils2.dp2px(softKeyboardHeight);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus is recorded; edView keeps the last focused field.
        if (hasFocus) {

            init = true;


            edView = v;


        }

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_save:
                // Analytics are sent before validation, so they are logged even when the save
                // fails its checks. beforeAdd runs only after validateInput has filled
                // currentAddress.
                MobclickAgent.onEvent(getApplicationContext(), "HomeAddressNewNext", currentAddress.city);

                MobclickAgent.onEvent(getApplicationContext(), "HomeAddressAddNewSave");


                if (isFromMyAddress)
                    MobclickAgent.onEvent(getApplicationContext(), "MyAddressAddNew_ClickNext");


                if (validateInput()) {
                    beforeAdd();
                }
                break;


            case R.id.iv_back:
                // What happens after the dialog is left to AddAddressDialogListener.
                DialogUtils.showPublicDialog(this, getString(R.string.give_up_msg), getString(R.string.you_sure_give_up)
                        , getString(R.string.stay_on), new AddAddressDialogListener(this));
                break;
            case R.id.tv_address:
                // Only the coordinates and currentAddress go to AddressFromMapActivity; text typed
                // on this screen is not put in the intent, and finish closes this screen.
                Intent intent = new Intent(this, AddressFromMapActivity.class);
                intent.putExtra("current_latitude", current_latitude);
                intent.putExtra("current_longitude", current_longitude);
                intent.putExtra("addressDetail", currentAddress);
                startActivity(intent);
                finish();
                break;

            case R.id.btn_send_message_1:
                // Sends the trimmed text of the matching phone field as it is, without
                // validateInput's format check.
                sendVerificationCode(edAddressPhoneNum.getText().toString().trim());
                break;
            case R.id.btn_send_message_2:
                sendVerificationCode(edAddressPhoneNum2.getText().toString().trim());
                break;
            case R.id.ed_address_detail:
                if (isFromMyAddress) {

                    MobclickAgent.onEvent(getApplicationContext(), "MyAddressEditDetailed", "1");
                    MobclickAgent.onEvent(getApplicationContext(), "MyAddressAddNewDetail");
                } else {

                    MobclickAgent.onEvent(getApplicationContext(), "HomeAddressAddNewDetailed");
                }
                break;

            case R.id.ed_address_recipient:
                MobclickAgent.onEvent(getApplicationContext(), "HomeAddressAddNewRecipientName");
                break;

            case R.id.ed_address_phone_num:
                MobclickAgent.onEvent(getApplicationContext(), "HomeAddressAddNewMobile", "1");
                break;
            case R.id.ed_address_phone_num_2:
                MobclickAgent.onEvent(getApplicationContext(), "HomeAddressAddNewMobile", "2");
                break;
        }
    }

    /**
     * Fetches address info for a phone number behind the default loading dialog and hands the
     * result to AddAddressCallback.
     */
    void checkPhoneRegistered(String phone) {
        ApiClient.getInstance()
                .fetchAddressInfo(phone)
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new AddAddressCallback(this));
    }

    /**
     * Requests a code for the given phone with the argument 6 and hands the response to
     * SendCodeCallback; unlike checkPhoneRegistered, no loading dialog is composed in.
     */
    private void sendVerificationCode(String phone) {
        ApiClient.getInstance()
                .fetchBaseStringInt(phone, 6)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new SendCodeCallback(this));
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == radioButton_other.getId()) {

            mOtherInputView.setVisibility(View.VISIBLE);
            // Taken at the moment the button is checked, often while other_edit is still empty;
            // validateInput reads other_edit again for tag 5002, so text typed later still counts.
            tagString = other_edit.getText().toString().trim();

            tag = 5002;


            if (isFromMyAddress) {

                MobclickAgent.onEvent(getApplicationContext(), "MyAddressEditTag", "3");

            } else {

                MobclickAgent.onEvent(getApplicationContext(), "HomeAddressAddNewTag", "3");
            }


        } else if (i == radioButton_home.getId()) {

            mOtherInputView.setVisibility(View.GONE);
            tagString = radioButton_home.getText().toString();

            tag = 5000;

            if (isFromMyAddress) {

                MobclickAgent.onEvent(getApplicationContext(), "MyAddressEditTag", "1");

            } else {

                MobclickAgent.onEvent(getApplicationContext(), "HomeAddressAddNewTag", "1");
            }

        } else if (i == radioButton_conplete.getId()) {

            mOtherInputView.setVisibility(View.GONE);

            tag = 5001;

            tagString = radioButton_conplete.getText().toString();


            if (isFromMyAddress) {

                MobclickAgent.onEvent(getApplicationContext(), "MyAddressEditTag", "2");

            } else {

                MobclickAgent.onEvent(getApplicationContext(), "HomeAddressAddNewTag", "2");
            }
        }

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_address;
    }

    /**
     * The MapView needs the activity's pause and resume forwarded to it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast: detail, tag
     * name, recipient, primary phone present and valid, optional second phone valid, then a code
     * if a verification row is visible. Except for the code check, each failure also moves focus
     * to the field concerned. currentAddress changes only after every check has passed.
     */
    final boolean validateInput() {
        if (tag == 5002) {
            nickname = other_edit.getText().toString().trim();

            if (isFromMyAddress) {

                MobclickAgent.onEvent(getApplicationContext(), "MyAddressEditTagOther", nickname);
                MobclickAgent.onEvent(getApplicationContext(), "MyAddressAddTagOther", nickname);
            } else {

                MobclickAgent.onEvent(getApplicationContext(), "HomeAddressAddNewTagOther", nickname);
            }

        } else {
            nickname = tagString;
        }
        addressDetial = edAddressDetail.getText().toString().trim();
        name = edAddressRecipient.getText().toString().trim();
        phone = edAddressPhoneNum.getText().toString().trim();
        phone2 = edAddressPhoneNum2.getText().toString().trim();

        if (TextUtils.isEmpty(addressDetial)) {
            toast(R.string.address);
            edAddressDetail.setFocusable(true);
            edAddressDetail.requestFocus();
            return false;
        }

        // Except for tag 5002, nickname comes from a radio label, so an empty value is expected
        // from other_edit, which is where focus is sent.
        if (TextUtils.isEmpty(nickname)) {
            other_edit.setFocusable(true);
            other_edit.requestFocus();
            toast(R.string.add_address_other_tag);
            return false;
        }

        if (TextUtils.isEmpty(name)) {
            toast(R.string.name);
            edAddressRecipient.setFocusable(true);
            edAddressRecipient.requestFocus();
            return false;
        }

        if (TextHelper.isBlank(phone)) {
            edAddressPhoneNum.setFocusable(true);
            edAddressPhoneNum.requestFocus();

            toast(R.string.phone_number);
            return false;
        }

        // TextHelper.isValidAccount is called with the region "+86" for both numbers.
        if (!TextHelper.isValidAccount(phone, "+86")) {
            toast(R.string.os_order_error_phone_format);
            edAddressPhoneNum.setFocusable(true);
            edAddressPhoneNum.requestFocus();
            return false;
        }

        // The second number is optional: it is validated only when non-empty, and otherwise saved
        // as an empty string.
        if (!TextUtils.isEmpty(phone2)) {
            if (!TextHelper.isValidAccount(phone2, "+86")) {
                toast(R.string.os_order_error_phone_format);
                edAddressPhoneNum2.setFocusable(true);
                edAddressPhoneNum2.requestFocus();
                return false;
            }
        }

        ArrayList<Recipient> recipients = new ArrayList<>();
        Recipient recipient = new Recipient();
        // verification_view1 is checked first, so when both rows are visible only
        // ed_verification_1 is read.
        if (verification_view1.getVisibility() == View.VISIBLE || verification_view2.getVisibility() == View.VISIBLE) {
            String captcha = "";

            if (verification_view1.getVisibility() == View.VISIBLE) {
                captcha = ed_verification_1.getText().toString().trim();
            } else if (verification_view2.getVisibility() == View.VISIBLE) {
                captcha = ed_verification_2.getText().toString().trim();
            }

            if (TextUtils.isEmpty(captcha)) {
                toast(R.string.verification_code_empty);
                return false;
            }
            recipient.captcha = captcha;
        }

        // The same tag text goes into both tagString and nickName.
        currentAddress.tagString = nickname;
        currentAddress.nickName = nickname;

        currentAddress.tagId = tag;
        // Joins the coordinates longitude first, so 121.47 and 31.23 give "121.47,31.23";
        // gLocation gets the same string.
        currentAddress.location = current_longitude + "," + current_latitude;
        currentAddress.gLocation =  current_longitude + "," + current_latitude;
        currentAddress.detailAddress = addressDetial;
        currentAddress.customerId = UserPrefs.getCustomerId();

        recipient.number1 = phone;
        recipient.number2 = phone2;
        recipient.name = name;
        // Each successful validation replaces recipients with a fresh one-element list.
        recipients.add(recipient);
        if (currentAddress != null) {
            currentAddress.recipients = recipients;
        }
        return true;
    }

    /**
     * Submits currentAddress as filled by validateInput, with the default loading dialog, and
     * hands the result to AddAddressCallback2.
     */
    public void addAddressForNet() {
        ApiClient.getInstance().submitAddAddress(currentAddress)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .subscribe(new AddAddressCallback2(this));
    }

    /**
     * Sets the service language from LocaleUtils.isChineseLanguage, then looks up the POI by
     * currentAddress.gdId within currentAddress.city; AddressSearchListener receives the result.
     */
    public void beforeAdd() {
		if (LocaleUtils.isChineseLanguage()) {
            LocaleUtils.setServiceLanguage("en");
        } else {
            LocaleUtils.setServiceLanguage("zh-CN");
        }

        PoiSearchManager.getInstance(getApplicationContext())
                .searchPoiById(currentAddress.gdId, currentAddress.city, new AddressSearchListener(this));
    }

    /**
     * Holds the activity through WeakHandler and updates currentbtn on each
     * COUNT_DOWN_VERIFICATION_CODE message.
     */
    static class CountDownHandler extends WeakHandler<AddAddressActivity> {


        public CountDownHandler(AddAddressActivity target) {
            super(target);
        }

        @Override
        protected void dispatchMessage(AddAddressActivity ownter, Message msg) {
            switch (msg.what) {
                case COUNT_DOWN_VERIFICATION_CODE:
                    // Example: starting from accountSeconds 3, three ticks show "(2s)", then
                    // "(1s)", then the resend text with the button enabled again.
                    ownter.accountSeconds -= 1;
                    if (ownter.accountSeconds == 0) {
                        ColorStateList colorStateList = ownter.getResources().getColorStateList(R.color.black);
                        if (colorStateList != null) {
                            ownter.currentbtn.setTextColor(colorStateList);
                        }
                        ownter.currentbtn.setBackgroundResource(R.drawable.order_item_button_blue_bg_radius);
                        ownter.currentbtn.setText(ownter.getResources().getString(R.string.placeorder_resend));

                        ownter.currentbtn.setBackgroundResource(R.drawable.order_item_button_blue_bg_radius);

                        // Removes any pending accountTimeRunnable before enabling the button
                        // again, so no further ticks arrive.
                        ownter.mHandler.removeCallbacks(ownter.accountTimeRunnable);

                        ownter.currentbtn.setEnabled(true);


                    } else {
                        ColorStateList colorStateList = ownter.getResources().getColorStateList(R.color.lime);
                        if (colorStateList != null) {
                            ownter.currentbtn.setTextColor(colorStateList);
                        }
                        ownter.currentbtn.setBackgroundResource(R.drawable.order_place_order_sex_item_selected);
                        ownter.currentbtn.setText(ownter.getResources().getString(R.string.placeorder_resending) + "（" + ownter.accountSeconds + "s）");
                        // Schedules the next tick one second later.
                        ownter.mHandler.postDelayed(ownter.accountTimeRunnable, 1000);
                    }
                    break;
            }
        }
    }

}
