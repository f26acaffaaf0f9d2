/*
 * Shows the account security screen, where tapping the row opens the account deletion screen.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.TitleBarUtils;

public class AccountSecurityActivity extends BaseActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_account_security;
    }

    /**
     * Injected through the matching view binding before onActivityCreate uses it.
     */
    @BindView(R.id.userOrderNotifyView)
    RelativeLayout userOrdernotifyView;
    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {

        TitleBarUtils.setTitle(this, getString(R.string.account_security_title));
        TitleBarUtils.bindBackButton(this);
        // Each tap starts a new DeleteAccountActivity.
        userOrdernotifyView.setOnClickListener(view -> {
            Intent intent = new Intent(AccountSecurityActivity.this,DeleteAccountActivity.class);
            startActivity(intent);
        });
    }
}
