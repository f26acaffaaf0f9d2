/*
 * Screen for choosing whether order notices arrive by SMS, email or both. It reads the user passed
 * in the intent, hides the box for any contact the user lacks, preticks boxes from the stored
 * order-notify value and keeps two flags in step through the checkbox listeners. Save turns those
 * flags into a list and sends it as a JSON settings update, with a loading dialog and a
 * subscription bound to this activity's lifetime.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.User;
import com.lanvito.takeoutfood.bean.request.PreferencesRequest;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NotificationSettingsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.checkBoxSMS)
    CheckBox checkBoxSMS;
    @BindView(R.id.checkBoxEmail)
    CheckBox checkBoxEmail;
    @BindView(R.id.btnSave)
    Button btnSave;

    /**
     * Selection flags shared with NotificationSmsCheckListener and NotificationEmailCheckListener;
     * both start false and are set from user.orderNotify in initViews.
     */
    boolean bSMSSelected=false;
    boolean bEmailSelected=false;

    @Override protected int getContentViewId() {
        return R.layout.activity_order_notification;
    }

    private User user;

    @Override protected void onActivityCreate(Bundle savedInstanceState) {
        MobclickAgent.onEvent(getApplicationContext(), "AcocuntNoticeSetting");
        // Without a user extra initViews never runs, so neither back nor save gets a click
        // listener.
        user = (User) getIntent().getSerializableExtra("user_info");
        if (null != user) {
            initViews();
        }
    }

    private void initViews() {
        TitleBarUtils.setTitle(this, getString(R.string.notificationSetting));
        btnSave.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        // A hidden box can still have its flag set from orderNotify below, and that flag is sent
        // on save.
        if (TextUtils.isEmpty(user.mobile)) {
            checkBoxSMS.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(user.mail)) {
            checkBoxEmail.setVisibility(View.GONE);
        }

        if (user.orderNotify != null) {

            // Matching is a substring test on the toString of orderNotify, so a value whose text
            // contains both SMS and EMAIL ticks both boxes.
            if (user.orderNotify.toString().indexOf("SMS") != -1) {
                checkBoxSMS.setChecked(true);
                bSMSSelected =true;
            } else {
                checkBoxSMS.setChecked(false);
                bSMSSelected = false;
            }

            if (user.orderNotify.toString().indexOf("EMAIL") != -1) {
                checkBoxEmail.setChecked(true);
                bEmailSelected = true;
            } else {
                checkBoxEmail.setChecked(false);
                bEmailSelected = false;
            }
        }

        // Listeners are attached after the initial setChecked calls, so presetting the boxes does
        // not go through them.
        checkBoxSMS.setOnCheckedChangeListener(new NotificationSmsCheckListener(this));
        checkBoxEmail.setOnCheckedChangeListener(new NotificationEmailCheckListener(this));
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btnSave:
                MobclickAgent.onEvent(getApplicationContext(), "MyCount_SetNotification");
                saveNotificationSettings();
                break;
        }
    }

    private void saveNotificationSettings() {
        if (null != user) {
            Map<String, Object> params = new HashMap<>();
            PreferencesRequest preferencesRequest = new PreferencesRequest();
            // The flags, not the checkboxes, decide the list placed under the settings key.
            preferencesRequest.orderNotify = collectSelectedTypes();
            params.put("settings", preferencesRequest);

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson2(params));

            ApiClient.getInstance()
                    .updateSettings(body)
                    .compose(RxTransformers.withLoadingDialogDefault(this))
                    .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                    .subscribe(new NotificationSettingsCallback(this));

        }
    }

    private List<String> collectSelectedTypes() {
        List<String> preferList = new ArrayList<>();
        // Both flags give [SMS, EMAIL], one flag gives just that entry, and none gives an empty
        // list, which is still sent.
        if (bSMSSelected && bEmailSelected){
            preferList.add("SMS");
            preferList.add("EMAIL");
        }else if (bSMSSelected){
            preferList.add("SMS");
        }else if (bEmailSelected){
            preferList.add("EMAIL");
        }
        return preferList;
    }
}
