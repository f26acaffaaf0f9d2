/*
 * Lets the user edit their email address. onActivityCreate logs an analytics event, reads the User
 * passed under "user_info" and calls initView to prefill the field and attach the click listener.
 * Save checks the trimmed text with TextHelper.isEmail and only then sends it as the single
 * "email" entry through ApiClient.postBaseObjMap, with ChangeEmailCallback handling the reply.
 * Back finishes without sending, and the clear icon empties the field.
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
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改用户邮箱
 *
 */

public class ChangeUserEmailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ed_email)
    EditText edEmail;
    @BindView(R.id.tv_clear)
    ImageView tvClear;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * User from the launching Intent; it is null when the extra is absent, and then the field
     * starts empty.
     */
    private User user;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_user_email;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        MobclickAgent.onEvent(getApplicationContext(),"AccountEmail");
        user = (User) getIntent().getSerializableExtra("user_info");
        initView();
    }

    private void updateEmail() {
        Map<String, Object> map = new HashMap<>();
        // Trimmed the same way as in the isEmail check in onClick, so the value sent is the one
        // that passed validation.
        map.put("email", edEmail.getText().toString().trim());

        // The request goes through RxTransformers.bindUntilDestroy with this activity before
        // ChangeEmailCallback subscribes, so the reply is handled by that callback.
        ApiClient.getInstance().postBaseObjMap(map)
                .compose(RxTransformers.bindUntilDestroy(ChangeUserEmailActivity.this))
                .subscribe(new ChangeEmailCallback(ChangeUserEmailActivity.this));
    }

    private void initView() {
        TitleBarUtils.setTitle(this, getString(R.string.profile_email));
        if (user != null && !TextUtils.isEmpty(user.mail)) {
            edEmail.setText(user.mail);
            // Puts the cursor after the last character of the prefilled address.
            edEmail.setSelection(user.mail.length());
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
                edEmail.setText("");
                break;
            case R.id.btn_save:
                // An invalid address shows a toast and returns before the analytics event and
                // updateEmail, so no request is sent.
                if (!TextHelper.isEmail(edEmail.getText().toString().trim())) {
                    toast(R.string.error_msg_email_format);
                    return;
                }
                MobclickAgent.onEvent(getApplicationContext(),"MyCount_SetEmail");
                updateEmail();
                break;
        }
    }
}
