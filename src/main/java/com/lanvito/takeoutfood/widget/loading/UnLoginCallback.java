/*
 * Logged-out view for LoadSir built from layout_un_login. Tapping tx_login records an analytics
 * event and passes an Intent for LoginActivity to the LoginManager singleton. The listener's
 * success and error methods are empty, so this view reacts to neither outcome.
 */
package com.lanvito.takeoutfood.widget.loading;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.kingja.loadsir.callback.Callback;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.listener.LoginListener;
import com.lanvito.takeoutfood.ui.activity.LoginActivity;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.umeng.analytics.MobclickAgent;

public class UnLoginCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_un_login;
    }

    /**
     * Returning true keeps taps on this view from reaching the LoadSir reload listener.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }

    @Override
    protected void onViewCreate(final Context context, View view) {
        super.onViewCreate(context, view);
        TextView txLogin = (TextView)view.findViewById(R.id.tx_login);
        txLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /*友盟埋点事件*/
                MobclickAgent.onEvent(LanvitoApplication.getAppContext(),"Login_Entry", "5");

                LoginManager.getInstance(context).login(new Intent(context, LoginActivity.class), new LoginListener() {
                    @Override
                    public void onLoginSucc() {
                    }

                    @Override
                    public void onLoginEoor() {}
                });
            }
        });
    }
}
