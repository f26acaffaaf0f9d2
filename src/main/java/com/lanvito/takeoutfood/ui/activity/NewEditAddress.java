/*
 * Edits an Address passed in as the "addressDetail" intent extra and submits it again. It shows
 * the address on a map with gestures off, pre-fills the detail text and one of three radio-button
 * labels, and lists the address's recipients. The label is kept in tag (5000, 5001 or 5002) and
 * tagString: onCheckedChanged updates them, validateInput reads them, and saveAddress writes them
 * back into the same Address object before sending it. Recipients are fetched again on every
 * resume. A bottom spacer view shows while the soft keyboard is up, once an edit field has gained
 * focus.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.adapter.RecipientListAdapter;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.Recipient;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.KeyboardUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class NewEditAddress extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, View.OnFocusChangeListener {

    @BindView(R.id.mRadioGrop)
    RadioGroup mRadioGrop;
    @BindView(R.id.mAddressDeatilEdit)
    EditText mAddressDeatilEdit;
    @BindView(R.id.mApartment)
    TextView mApartment;
    @BindView(R.id.radioButton_home)
    RadioButton radioButton_home;
    @BindView(R.id.radioButton_conplete)
    RadioButton radioButton_conplete;
    @BindView(R.id.radioButton_other)
    RadioButton radioButton_other;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.mSaveBtn)
    Button mSaveBtn;
    @BindView(R.id.mapview)
    TextureMapView mapview;
    @BindView(R.id.other_edit)
    EditText other_edit;
    @BindView(R.id.ivdelete)
    ImageView ivdelete;
    @BindView(R.id.tv_AddRecipeint)
    TextView tv_AddRecipeint;
    @BindView(R.id.mOtherInputView)
    LinearLayout mOtherInputView;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.mAddRecipientView)
    LinearLayout mAddRecipientView;
    @BindView(R.id.rootLayout)
    RelativeLayout rootLayout;
    @BindView(R.id.bottom_view)
    View bottom_view;
    /**
     * Resolved from the address's city name in initMap; null when no address was passed.
     */
    String cityId;
    /**
     * The Address being edited; if the extra is missing it stays null, and the field setup,
     * listeners and keyboard watcher in initMap are skipped.
     */
    Address cuettentAddress;
    List<Recipient> mRecipients;
    private RecipientListAdapter adpter;
    private AMap aMap;

    /**
     * Label code: 5000 for radioButton_home, 5001 for radioButton_conplete, 5002 for the free-text
     * label; 0 until a button is checked.
     */
    private int tag;
    /**
     * Label text; for 5000 and 5001 it is the radio button's own text, for 5002 it is read from
     * other_edit during validation.
     */
    private String tagString;
    private String addressDetail;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_new_eit_address;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // The map view must get onCreate with the saved state before getMap is used; onResume,
        // onPause and onDestroy forward the rest of the lifecycle.
        mapview.onCreate(savedInstanceState);
        TitleBarUtils.setTitle(this, getString(R.string.title_takeout_address));
        TitleBarUtils.bindBackButton(this);
        TitleBarUtils.setRightIcon(this, R.mipmap.img_location);
        aMap = mapview.getMap();
        // Listeners are bound before initMap, so checking a radio button while pre-filling also
        // runs onCheckedChanged.
        bindListeners();
        initMap();
    }

    private void openRecipientList() {
        Intent intent = new Intent(this, RecipientInfoActivity.class);
        intent.putExtra("current_city", cityId);
        intent.putExtra("current_address_id", cuettentAddress.addrId);
        intent.putExtra("show_delete", true);
        // Request code 100; the recipient screen gets the city id, the address id and a flag to
        // show delete.
        startActivityForResult(intent, 100);
    }

    private boolean validateInput() {

        addressDetail = mAddressDeatilEdit.getText().toString().trim();

        // The free-text label is read at save time, so edits made after choosing the button are
        // included; the other labels keep the text set when they were checked.
        if (tag == 5002) {
            tagString = other_edit.getText().toString().trim();
        }

        // The label is checked before the detail text, so only the first missing field is reported
        // and focused; having no radio button checked also counts as an empty label.
        if (TextUtils.isEmpty(tagString)) {
            toast(R.string.input_address_name_tips);
            other_edit.requestFocus();
            other_edit.setFocusable(true);
            return false;
        } else if (TextUtils.isEmpty(addressDetail)) {
            toast(R.string.input_address_tips);
            mAddressDeatilEdit.requestFocus();
            mAddressDeatilEdit.setFocusable(true);
            return false;
        }
        return true;
    }

    private void showDeleteConfirm() {
        DialogUtils.showPublicDialogWithGravity(
                this, this.getString(R.string.delete_address),
                this.getString(R.string.cancel),
                this.getString(R.string.confirm),
                new AddressSaveClickListener(this), Gravity.CENTER);
    }

    private void loadRecipients() {
        // Without an address there is nothing to fetch; RecipientCallback receives the list for
        // the address id.
        if (cuettentAddress != null) {
            ApiClient.getInstance().fetchRecipient(cuettentAddress.addrId)
                    .compose(RxTransformers.bindUntilDestroy(this))
                    .subscribe(new RecipientCallback(this));
        }
    }

    private void bindListeners() {
        ivdelete.setOnClickListener(this);
        mSaveBtn.setOnClickListener(this);
        mRadioGrop.setOnCheckedChangeListener(this);
        tv_AddRecipeint.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mSaveBtn:
                MobclickAgent.onEvent(this, "MyAddressEditSave");
                MobclickAgent.onEvent(this, "MyAddressListSave");
                if (validateInput()) {
                    saveAddress();
                } else {
                    mScrollView.scrollTo(0, 0);
                }
                break;

            case R.id.ivdelete:
                showDeleteConfirm();
                break;
            // This case runs only because initMap also registers this listener on the detail
            // field; it records analytics and nothing else.
            case R.id.mAddressDeatilEdit:
                MobclickAgent.onEvent(getApplicationContext(), "MyAddressEditDetailed", "2");
                break;
            case R.id.tv_AddRecipeint:
                MobclickAgent.onEvent(getApplicationContext(), "MyAddressAddRecipient");
                openRecipientList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Choosing other shows the free-text row but leaves tagString unchanged until
        // validateInput reads other_edit.
        if (checkedId == radioButton_other.getId()) {
            mOtherInputView.setVisibility(View.VISIBLE);
            tag = 5002;
        } else if (checkedId == radioButton_home.getId()) {
            mOtherInputView.setVisibility(View.GONE);
            tagString = radioButton_home.getText().toString();
            tag = 5000;
        } else if (checkedId == radioButton_conplete.getId()) {
            mOtherInputView.setVisibility(View.GONE);
            tag = 5001;
            tagString = radioButton_conplete.getText().toString();
        }
    }

    final void refreshRecipientList() {
        // A null or empty list changes nothing, so the adapter keeps its previous rows.
        if (mRecipients != null && mRecipients.size() > 0) {
            if (adpter == null) {
                adpter = new RecipientListAdapter(this, mRecipients, cuettentAddress.addrId, cityId);
                mRecycleView.setAdapter(adpter);
            } else {
                adpter.replaceItems(mRecipients);
            }
            // The add row is hidden at ten or more recipients: with 10 it hides, with 9 it stays
            // visible.
            if (mRecipients.size() >= 10) {
                mAddRecipientView.setVisibility(View.GONE);
            } else {
                mAddRecipientView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initMap() {
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        if (LocaleUtils.isChineseLanguage()) {
            aMap.setMapLanguage("zh_cn");
        } else {
            aMap.setMapLanguage("en");
        }
        //不显示定位小蓝点
        aMap.setMyLocationEnabled(false);
        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setScaleControlsEnabled(false);//比例尺
        mUiSettings.setCompassEnabled(false);//指北针
        mUiSettings.setZoomControlsEnabled(false); //+、-
        // With gestures off the map only displays the address location.
        mUiSettings.setAllGesturesEnabled(false);

        cuettentAddress = (Address) getIntent().getSerializableExtra("addressDetail");
        cityId = cuettentAddress != null ? CityManager.getCityIdByName(cuettentAddress.city) : null;
        if (cuettentAddress != null) {
            mRecipients = cuettentAddress.recipients;
            mApartment.setText(cuettentAddress.apartment);
            mAddressDeatilEdit.setText(cuettentAddress.detailAddress);
            if (!TextUtils.isEmpty(cuettentAddress.detailAddress)) {
                mAddressDeatilEdit.setSelection(cuettentAddress.detailAddress.length());
            }
            // Only 5000, 5001 and 5002 pre-select a label. For 5002 the saved text is restored
            // only when it is non-empty, though checking the button still shows the input row and
            // sets tag through onCheckedChanged.
            if (cuettentAddress.tagId == 5000) {
                radioButton_home.setChecked(true);
                tagString = radioButton_home.getText().toString();
                tag = 5000;
                mOtherInputView.setVisibility(View.GONE);
            } else if (cuettentAddress.tagId == 5001) {
                radioButton_conplete.setChecked(true);
                tag = 5001;
                tagString = radioButton_conplete.getText().toString();
                mOtherInputView.setVisibility(View.GONE);
            } else if (cuettentAddress.tagId == 5002) {
                radioButton_other.setChecked(true);
                if (!TextUtils.isEmpty(cuettentAddress.tagString)) {
                    mOtherInputView.setVisibility(View.VISIBLE);
                    tagString = cuettentAddress.tagString;
                    other_edit.setText(tagString);
                    tag = 5002;
                }
            }

            if (!TextUtils.isEmpty(cuettentAddress.location)) {
                // location is stored as "longitude,latitude"
                String[] latLng = cuettentAddress.location.split(",");
                // Example: "116.4,39.9" gives latitude 39.9 and longitude 116.4, and the camera
                // moves there at zoom 18; a value without a comma or with non-numeric parts
                // throws.
                LatLng latLngPoint = new LatLng(Double.parseDouble(latLng[1]), Double.parseDouble(latLng[0]));
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngPoint, 18));
            }
            LinearLayoutManager manager = new LinearLayoutManager(this);
            mRecycleView.setLayoutManager(manager);
            // Nested scrolling is off so the recipient list scrolls with the outer
            // NestedScrollView.
            mRecycleView.setNestedScrollingEnabled(false);
            mAddressDeatilEdit.setOnFocusChangeListener(this);
            mAddressDeatilEdit.setOnClickListener(this);

            other_edit.setOnFocusChangeListener(this);

            // Runs on every layout pass. Once a watched edit field has gained focus, it tests the
            // root of the last focused field and shows bottom_view while the keyboard is visible,
            // hiding it otherwise.
            rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                if (init) {
                    if (KeyboardUtils.isKeyboardShown(edView.getRootView())) {
                        bottom_view.setVisibility(View.VISIBLE);
                    } else {
                        bottom_view.setVisibility(View.GONE);
                    }
                }

            });

        }
    }

    /**
     * Last edit field that gained focus; init turns true on the first gain and is never reset.
     */
    private View edView;
    private boolean init;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus is ignored, so edView keeps the last focused field.
        if (hasFocus) {
            init = true;
            edView = v;
        }
    }

    private void saveAddress() {
        // Writes into the passed-in Address directly; recipients are replaced only when the
        // current list is non-empty, so an empty list keeps whatever the address already had.
        cuettentAddress.detailAddress = addressDetail;
        cuettentAddress.tagString = tagString;
        cuettentAddress.tagId = tag;
        if (mRecipients != null && mRecipients.size() > 0) {
            cuettentAddress.recipients = mRecipients;
        }
        //保存地址
        ApiClient.getInstance().submitAddress2(cuettentAddress)
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new AddressDeleteCallback(this));

    }

    @Override
    protected void onDestroy() {
        // The map is released before the base class finishes destruction.
        if (mapview != null) {
            mapview.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
        // Recipients reload on every resume, including after returning from the recipient screen,
        // and the keyboard is hidden.
        loadRecipients();
        KeyboardUtils.hideKeyboardFromActivity(this);
    }
}
