/*
 * Screen for completing a delivery address passed in the intent. It shows that address's road,
 * city and apartment, takes a room detail and one of three tag radio buttons, then writes these
 * into the same Address and submits it through ApiClient. Radio changes keep tag and tagString in
 * step, and the other button's name is read from mEdOther only at submit time. A global-layout
 * listener shows bottom_view while the soft keyboard is up, but only after the detail field has
 * gained focus once, because that focus event supplies the view the keyboard check uses.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.EmojiUtils;
import com.lanvito.takeoutfood.utils.KeyboardUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

public class RoomAddressActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener,RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.tv_addr_road)
    TextView tvAddrRoad;

    @BindView(R.id.tv_apartment)
    TextView tvApartment;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.bottom_view)
    View bottom_view;

    /**
     * Set by onFocusChange; the layout listener reads its root view, so it must be set before init
     * turns true.
     */
    private View edView;

    @BindView(R.id.mRadioGrop)
    RadioGroup mRadioGrop;
    @BindView(R.id.radioButton_home)
    RadioButton radioButton_home;
    @BindView(R.id.radioButton_conplete)
    RadioButton radioButton_conplete;
    @BindView(R.id.radioButton_other)
    RadioButton radioButton_other;
    @BindView(R.id.mOtherInputView)
    LinearLayout mOtherInputView;
    @BindView(R.id.mEdOther)
    EditText mEdOther;

    Address address;

    /**
     * Tag id that follows the checked button: 5000 for radioButton_home, 5001 for
     * radioButton_conplete, 5002 for radioButton_other; it starts from the passed address's tagId.
     */
    private int tag;
    private String tagString;
    /**
     * Stays false until the detail field first gains focus, which keeps the layout listener from
     * reading edView while it is still null.
     */
    private boolean init = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_room_address;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        MobclickAgent.onEvent(this,"SubmitOrder_deliveryAddr");
        TitleBarUtils.bindBackButton(this);
        TitleBarUtils.setTitle(this, getString(R.string.room_address));
        tvConfirm.setOnClickListener(this);
        mRadioGrop.setOnCheckedChangeListener(this);
        // The detail text goes through addByteLimitWatcher with a limit of 200 and through an
        // emoji filter.
        EmojiUtils.addByteLimitWatcher(etAddressDetail, 200);
        EmojiUtils.addEmojiFilter(etAddressDetail);
        // Without an "address" extra the fields stay blank and saveAddress sends nothing, since it
        // submits only when address is non-null.
        address = (Address) getIntent().getSerializableExtra("address");
        if (address != null) {
            tvAddrRoad.setText(address.addrRoad);
            tvCity.setText(address.city);
            tvApartment.setText(address.apartment);

            tag = address.tagId;
            tagString = address.tagString;

            if (!TextUtils.isEmpty(address.detailAddress)) {
                etAddressDetail.setText(address.detailAddress);
                etAddressDetail.setSelection(address.detailAddress.length());
            }

            int tagId = address.tagId;
            // The checked-change listener is already registered, so checking home or
            // radioButton_conplete here runs onCheckedChanged and replaces tagString with that
            // button's label; any tagId other than these three leaves no button checked.
            if (tagId == 5000) {
                radioButton_home.setChecked(true);
            } else if (tagId == 5001) {
                radioButton_conplete.setChecked(true);
            } else if (tagId == 5002) {
                radioButton_other.setChecked(true);
                mOtherInputView.setVisibility(View.VISIBLE);
                mEdOther.setText(address.tagString);
                mEdOther.setSelection(address.tagString.length());
            }
        }
        etAddressDetail.setOnFocusChangeListener(this);
        // Before the detail field has had focus, init is false and layout passes are ignored.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {//软键盘弹出监听
            if (init) {
                if (KeyboardUtils.isKeyboardShown(edView.getRootView())) {
                   bottom_view.setVisibility(View.VISIBLE);
                } else {
                    bottom_view.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Choosing other shows the free-text row but keeps the old tagString; saveAddress reads
        // mEdOther into it because tag is 5002.
        if (checkedId == radioButton_other.getId()) {
            mOtherInputView.setVisibility(View.VISIBLE);
            tag = 5002;
        } else if (checkedId == radioButton_home.getId()) {
            mOtherInputView.setVisibility(View.GONE);
            tag = 5000;
            tagString = radioButton_home.getText().toString().trim();
        } else if (checkedId == radioButton_conplete.getId()) {
            mOtherInputView.setVisibility(View.GONE);
            tag = 5001;
            tagString = radioButton_conplete.getText().toString().trim();
        }
    }

    @Override
    public void onClick(View v) {
        // Only tvConfirm is given this listener, so a click always means submit; saveAddress
        // checks the detail again itself.
        String detailStr = etAddressDetail.getText().toString().trim();
        if (TextUtils.isEmpty(detailStr)) {
            toast(R.string.empty_room);
            return;
        }else{
            saveAddress();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            init = true;
            edView = v;
        }
    }

    private void saveAddress() {
        // Example: with other checked and mEdOther blank, tagString becomes empty and saving stops
        // with the enter_name_address toast, even if the passed address had a tag name.
        if (tag == 5002) {
            tagString = mEdOther.getText().toString().trim();
        }
        if (TextUtils.isEmpty(tagString)) {
            toast(R.string.enter_name_address);
            return;
        }

        String detailStr = etAddressDetail.getText().toString().trim();
        if (TextUtils.isEmpty(detailStr)) {
            toast(R.string.empty_room);
            return;
        }
        // The passed Address is changed in place before sending; the reply goes to
        // RoomAddressResponseCallback, and the stream is composed with
        // RxTransformers.bindUntilDestroy for this activity.
        if (null != address) {
            address.detailAddress = detailStr;
            address.tagId = tag;
            address.tagString = tagString;
            ApiClient.getInstance()
                    .submitAddress2(address)
                    .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                    .subscribe(new RoomAddressResponseCallback(this));
        }
    }
}
