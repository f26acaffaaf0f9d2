/*
 * Screen for changing the account password. On creation it logs an analytics event, reads the user
 * from the intent and wires the back, save and two clear buttons to one click handler. Save checks
 * that the old and the new password are both non-blank, then posts them through ApiClient. The
 * request is composed with the activity's lifecycle transformer, and ChangePasswordCallback
 * handles the result.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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

import java.util.LinkedHashMap;
import java.util.Map;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.ed_old_pwd)
    EditText edOldPwd;
    @BindView(R.id.ed_password)
    EditText edPassword;

    @BindView(R.id.tv_clearoldpwd)
    ImageView tvClearoldpwd;
    @BindView(R.id.tv_clearpassword)
    ImageView tvClearpassword;

    @BindView(R.id.btn_save)
    Button btnSave;

    private User user;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        MobclickAgent.onEvent(getApplicationContext(), "AcocuntPassWord");
        Intent intent = getIntent();
        // Null if the starting intent carried no "user_info" extra.
        user = (User) intent.getSerializableExtra("user_info");
        initViews();
    }

    private void initViews() {

        TitleBarUtils.setTitle(this, getString(R.string.modify_password));

        btnSave.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvClearoldpwd.setOnClickListener(this);
        tvClearpassword.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_save:
                // Both fields are trimmed before the blank check, so input made only of spaces
                // counts as empty. Either empty field gives the same toast, but only an empty new
                // password is also logged as an analytics event.
                if (TextHelper.isBlank(edOldPwd.getText().toString().trim()))
                    toast(R.string.change_password_enter_empty);
                else if (TextHelper.isBlank(edPassword.getText().toString().trim())) {
                    toast(R.string.change_password_enter_empty);
                    MobclickAgent.onEvent(getApplicationContext(), "MyCount_WrongPasswordFormat");
                } else {
                    MobclickAgent.onEvent(getApplicationContext(), "MyCount_ChangePassword");
                    changePassword();
                }
                break;
            case R.id.iv_back:
                this.finish();
                break;

            case R.id.tv_clearoldpwd:
                // The two clear buttons each empty one field and do not touch the other.
                edOldPwd.setText("");
                break;

            case R.id.tv_clearpassword:
                edPassword.setText("");
                break;
            default:
                break;
        }
    }

    private void changePassword() {
        // Values are trimmed the same way as in the validation. For example, " abc " is sent as
        // "abc" under the key "password", and the old one under "old_password".
        Map<String, String> params = new LinkedHashMap<>();
        params.put("password", edPassword.getText().toString().trim());
        params.put("old_password", edOldPwd.getText().toString().trim());

        ApiClient.getInstance().fetchBaseFormMap3(params)
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new ChangePasswordCallback(this));
    }
}
