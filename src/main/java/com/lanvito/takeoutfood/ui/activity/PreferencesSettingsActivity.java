/*
 * Edits the food setting, the order setting and the order-notification channels together, and
 * sends them in one request. initNotifyCheckBoxes fills the starting values from the stored user,
 * and then bindListeners attaches the listener classes that are given this activity.
 * collectOrderNotify builds the channel list from the two boolean flags, and savePreferences posts
 * all three values under "settings" with PersonInfoCallback handling the reply. A back press saves
 * only when at least one channel is on.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.User;
import com.lanvito.takeoutfood.bean.request.PreferencesRequest;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * setting activity.
 *
 */
public class PreferencesSettingsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btnOK)
    Button btnOK;
    /**
     * Taken from the stored user's settings when set (else these defaults), and sent as they are
     * unless the user changes a radio group.
     */
    String FoodSelIndex = "0";
    String OrderSelIndex = "1";

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.FoodRadioGroup)
    RadioGroup FoodRadioGroup;

    @BindView(R.id.Foodradio1)
    RadioButton FoodradioButton1;

    @BindView(R.id.Foodradio2)
    RadioButton FoodradioButton2;

    @BindView(R.id.Foodradio3)
    RadioButton FoodradioButton3;

    @BindView(R.id.OrderRadioGroup)
    RadioGroup OrderRadioGroup;

    @BindView(R.id.Orderradio1)
    RadioButton OrderradioButton1;

    @BindView(R.id.Orderradio2)
    RadioButton OrderradioButton2;

    @BindView(R.id.checkBoxEmail)
    CheckBox checkBoxEmail;
    /**
     * Channel flags kept alongside the checkboxes; collectOrderNotify reads these flags, not the
     * checkboxes themselves.
     */
    boolean bEmailSelected;

    @BindView(R.id.checkBoxSms)
    CheckBox checkBoxSms;
    boolean bSMSSelected;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_preferencessettings;
    }

    private List<String> collectOrderNotify() {
        List<String> results = new ArrayList<String>();
        // SMS always comes before EMAIL; with neither flag set, the list is empty.
        if (bSMSSelected && bEmailSelected) {
            results.add("SMS");
            results.add("EMAIL");
        } else if (bSMSSelected) {
            results.add("SMS");
        } else if (bEmailSelected) {
            results.add("EMAIL");
        }
        return results;
    }

    /**
     * Called after initNotifyCheckBoxes, so the setChecked calls made there never reach these
     * listeners.
     */
    private void bindListeners() {
        OrderRadioGroup.setOnCheckedChangeListener(new PreferencesOrderCheckListener(this));

        FoodRadioGroup.setOnCheckedChangeListener(new PreferencesFoodCheckListener(this));

        checkBoxEmail.setOnCheckedChangeListener(new PreferencesCheckListener(this));

        checkBoxSms.setOnCheckedChangeListener(new SmsCheckedChangeListener(this));
    }

    private void initNotifyCheckBoxes() {
        TitleBarUtils.setTitle(PreferencesSettingsActivity.this, getString(R.string.shezhi));

        btnOK.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        String distance = getString(R.string.order_list_distance) + "\n" +
                getString(R.string.order_list_distance_b);
        OrderradioButton1.setText(distance);

        User user = UserPrefs.loadUser(PreferencesSettingsActivity.this);
        // Stored settings replace the defaults only when non-empty, e.g. a foodSet of "2" replaces
        // "0".
        if (!TextUtils.isEmpty(user.foodSet)) {
            FoodSelIndex = user.foodSet;
        }
        if (!TextUtils.isEmpty(user.restSet)) {
            OrderSelIndex = user.restSet;
        }

        // With both a mobile number and a mail address, both channels are on. With only one of
        // them, that channel is on and the other box is unchecked and disabled. With neither,
        // nothing is checked and both flags stay false, so a back press shows the tip instead of
        // saving.
        if (!TextUtils.isEmpty(user.mobile) && !TextUtils.isEmpty(user.mail)) {
            checkBoxSms.setChecked(true);
            bSMSSelected = true;

            checkBoxEmail.setChecked(true);
            bEmailSelected = true;
        } else if (!TextUtils.isEmpty(user.mobile)) {
            checkBoxSms.setChecked(true);
            bSMSSelected = true;
            bEmailSelected = false;

            checkBoxEmail.setEnabled(false);
            checkBoxEmail.setChecked(false);
        } else if (!TextUtils.isEmpty(user.mail)) {
            checkBoxEmail.setChecked(true);
            bEmailSelected = true;
            bSMSSelected = false;

            checkBoxSms.setEnabled(false);
            checkBoxSms.setChecked(false);
        }
    }

    private void savePreferences() {
        PreferencesRequest request = new PreferencesRequest();
        request.foodSet = FoodSelIndex;
        request.restSet = OrderSelIndex;
        // The request always carries the food index, the order index and the channel list
        // together.
        request.orderNotify = collectOrderNotify();

        Map<String, PreferencesRequest> paramMap = new HashMap<String, PreferencesRequest>();
        paramMap.put("settings", request);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson2(paramMap));

        ApiClient.getInstance().updateSettings(body)
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new PersonInfoCallback(this));

    }

    public void doGetPersonInfo() {
        // Without a user token, no request is made.
        if (TextUtils.isEmpty(UserPrefs.getUserToken()))
            return;

        ApiClient.getInstance()
                .fetchPersonInfo()
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new PersonInfoSaveObserver(this));
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        initNotifyCheckBoxes();
        bindListeners();
    }

    @Override
    public void onBackPressed() {
        // With no channel selected, only the tip is shown and this method does not finish the
        // activity.
        if (collectOrderNotify().size() > 0) {
            savePreferences();
        } else {
            toast(R.string.tips_sms_or_email_needed);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //单击是的保存
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both cases send the same save request.
            case R.id.iv_back:
                savePreferences();
                break;
            case R.id.btn_ok_preferences:
                savePreferences();
                break;
            default:
                break;
        }
    }
}
