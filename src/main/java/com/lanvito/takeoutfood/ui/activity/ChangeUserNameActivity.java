/*
 * Lets the user edit their full name, following the same flow as the email screen. The "user_info"
 * User extra prefills the field, and save sends the trimmed text as the single "name" entry
 * through ApiClient.fetchBaseObjMap, with ChangeUserNameCallback handling the reply. Before
 * sending, the save branch rejects blank input with a toast. It then logs one of two analytics
 * events, depending on whether the locally stored user already has a full name.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.User;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改用户姓名
 */

public class ChangeUserNameActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ed_user_name)
    EditText edUserName;
    @BindView(R.id.tv_clear)
    ImageView tvClear;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * User from the launching Intent, used only to prefill the field; it may be null.
     */
    private User user;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_user_full_name;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        MobclickAgent.onEvent(getApplicationContext(),"AcocuntName");
        user = (User) getIntent().getSerializableExtra("user_info");
        initView();
    }

    private void updateName() {
        Map<String, Object> map = new HashMap<>();
        // Trimmed to match the isBlank check in onClick, so surrounding spaces are never sent.
        map.put("name", edUserName.getText().toString().trim());

        ApiClient.getInstance().fetchBaseObjMap(map)
                .compose(RxTransformers.bindUntilDestroy(ChangeUserNameActivity.this))
                .subscribe(new ChangeUserNameCallback(ChangeUserNameActivity.this));
    }

    private void initView() {
        TitleBarUtils.setTitle(this, getString(R.string.profile_name));
        if (user != null && !TextUtils.isEmpty(user.fullName)) {
            edUserName.setText(user.fullName);
            // Places the cursor after the last character of the prefilled name.
            edUserName.setSelection(user.fullName.length());
        }
        btnSave.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvClear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_clear:
                edUserName.setText("");
                break;
            case R.id.btn_save:
                // The text is trimmed before isBlank, so input of only spaces is rejected. The
                // toast and return come before any event or request.
                if (TextHelper.isBlank(edUserName.getText().toString().trim())) {
                    toast(R.string.input_profile_name);
                    return;
                }
                // The stored user from UserPrefs, not the Intent extra, chooses the event: an
                // empty fullName logs the "set" event, otherwise the "change" event. updateName
                // runs in both cases.
                if (TextUtils.isEmpty(UserPrefs.loadUser(getApplicationContext()).fullName)){
                    MobclickAgent.onEvent(getApplicationContext(),"MyCount_SetYourName");
                }else {
                    MobclickAgent.onEvent(getApplicationContext(),"MyCount_ChangeYourName");
                }
                updateName();
                break;
        }
    }
}
