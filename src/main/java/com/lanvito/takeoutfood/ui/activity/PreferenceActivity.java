/*
 * Edits one user preference, either the food setting or the restaurant-order setting, chosen by
 * the "preference_type" extra (1001 or 2002). initViews sets the texts for that type, restores the
 * stored choice from the saved user, and only then listens for radio changes. onCheckedChanged
 * keeps selectIndex in step with the checked button, and Save sends that index to the server under
 * a "settings" key, while FinishOnSuccessCallback2 handles the reply.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;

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
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Preference edit activity.
 */
public class PreferenceActivity extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {
    private User user;
    /**
     * 1001 selects the food setting and 2002 the order setting; a missing extra gives -1, and then
     * no texts are set and Save sends a request with neither field set.
     */
    private int preferenceType;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.RadioButton01)
    RadioButton RadioButton1;
    @BindView(R.id.RadioButton02)
    RadioButton RadioButton2;
    @BindView(R.id.RadioButton03)
    RadioButton RadioButton3;
    @BindView(R.id.RadioGroup01)
    RadioGroup RadioGroup01;
    @BindView(R.id.mBtnSave)
    Button mBtnSave;
    /**
     * "0", "1" or "2" for the first, second or third button; it stays null until restored or
     * picked, and Save refuses to send while it is null.
     */
    private String selectIndex = null;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_preference;
    }

    private void initFromIntent(Intent intent) {
        preferenceType = intent.getIntExtra("preference_type", -1);
        user = UserPrefs.loadUser(getApplicationContext());
    }

    private void restoreSelection() {
        if (user == null)
            return;

        // Example: type 1001 with a stored foodSet of "2" checks RadioButton3. A stored value
        // outside "0" to "2" checks no button but stays in selectIndex, so Save sends it back
        // unchanged.
        if (preferenceType == 1001 && !TextUtils.isEmpty(user.foodSet)) {
            selectIndex = user.foodSet;
        } else if (preferenceType == 2002 && !TextUtils.isEmpty(user.restSet)) {
            selectIndex = user.restSet;
        }

        if (!TextUtils.isEmpty(selectIndex)) {
            if ("0".equals(selectIndex)) {
                RadioButton1.setChecked(true);
            } else if ("1".equals(selectIndex)) {
                RadioButton2.setChecked(true);
            } else if ("2".equals(selectIndex)) {
                RadioButton3.setChecked(true);
            }
        }
    }

    private void initViews() {
        TitleBarUtils.setTitle(PreferenceActivity.this, getString(R.string.shezhi));
        ivBack.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);

        if (preferenceType == 1001) {
            MobclickAgent.onEvent(getApplicationContext(), "AcocuntAboutFood");
            tvTopTitle.setText(getString(R.string.user_health));
            tvDescription.setText(getString(R.string.user_health_choose_type));
            RadioButton3.setVisibility(View.VISIBLE);
            RadioButton1.setText(getString(R.string.user_health_avoid_coriander));
            RadioButton2.setText(getString(R.string.user_health_all));
            RadioButton3.setText(getString(R.string.user_health_avoid_fish_iced));
        } else if (preferenceType == 2002) {
            MobclickAgent.onEvent(getApplicationContext(), "ACOCUNTABOUTORDER");
            tvTopTitle.setText(getString(R.string.order_list));
            tvDescription.setText(getString(R.string.order_list_choose_type));
            // The third button is hidden for the order setting, so only "0" or "1" can be picked
            // there.
            RadioButton3.setVisibility(View.GONE);
            String distance = getString(R.string.order_list_distance) + "\n" +
                    getString(R.string.order_list_distance_b);
            RadioButton1.setText(distance);
            RadioButton2.setText(getString(R.string.order_list_new));
        }
        // Runs before the listener is attached, so these setChecked calls never reach
        // onCheckedChanged; selectIndex was already set directly from the stored user.
        restoreSelection();

        RadioGroup01.setOnCheckedChangeListener(this);
    }

    private void savePreference() {
        PreferencesRequest request = new PreferencesRequest();

        // Only the field for the current type is filled, and the other one is left unset in the
        // request.
        if (preferenceType == 1001) {
            request.foodSet = selectIndex;
        } else if (preferenceType == 2002) {
            request.restSet = selectIndex;
        }
        Map<String, PreferencesRequest> paramMap = new HashMap<String, PreferencesRequest>();
        paramMap.put("settings", request);

        // send preference request to server.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson2(paramMap));

        // A loading dialog is shown for the duration of the call, and the result goes to
        // FinishOnSuccessCallback2.
        ApiClient.getInstance().updateSettings(body)
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new FinishOnSuccessCallback2(this));
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        initFromIntent(getIntent());
        initViews();
    }

    /**
     * 单选按钮，点击多个只保存最后一个
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // The checked id is matched against the bound buttons; any other id leaves selectIndex as
        // it was.
        if (checkedId == RadioButton1.getId()) {
            selectIndex = "0";
        } else if (checkedId == RadioButton2.getId()) {
            selectIndex = "1";
        } else if (checkedId == RadioButton3.getId()) {
            selectIndex = "2";
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.mBtnSave:
                if (selectIndex != null) {
                    savePreference();
                } else {
                    toast(getString(R.string.user_health_please_select));
                }
                break;
            default:
                break;
        }
    }
}
