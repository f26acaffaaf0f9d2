/*
 * Shows a titled settings screen with a single switch. The switch's starting state is read from
 * SpUtils key "jiadx", which defaults to true when the key is unset, and changes go to
 * CheckChangeListener.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.umeng.analytics.MobclickAgent;

public class PersonalizedActvity extends BaseActivity {


    @BindView(R.id.switchbutton)
    SwitchButton mSwitchbutton;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_personalized;
    }


    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Records an analytics event each time the screen is created.
        MobclickAgent.onEvent(getApplicationContext(), "AboutSherpa");
        TitleBarUtils.setTitle(this, getString(R.string.Sys_msg));
        TitleBarUtils.setupTitleBar(this);
        TitleBarUtils.setTitleBarStyle(this, true);
        // The stored value is set before the listener is attached, so restoring it does not
        // trigger CheckChangeListener.
        mSwitchbutton.setChecked(SpUtils.getBooleanOr("jiadx", true));
        mSwitchbutton.setOnCheckedChangeListener(new CheckChangeListener(this));

    }
}
