/*
 * The delete button opens a confirm dialog whose positive choice calls deleteAccount; cancelling
 * sends nothing. deleteAccount sends the current location id behind a loading dialog and passes
 * the reply to DeleteAccountCallback, built with this activity. logout clears the stored customer
 * id, token and user info, stops the heartbeat service, posts four refresh events and returns to
 * MainActivity.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.service.HeartMessageService;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;

import org.greenrobot.eventbus.EventBus;

/**
 * Deletes the signed-in account (from Account security): after a confirmation the server deletes
 * it, DeleteAccountCallback logs out here and the app returns to its main screen.
 */
public class DeleteAccountActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_delete_account;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        TitleBarUtils.setTitle(this, getString(R.string.delete_account_title));
        TitleBarUtils.bindBackButton(this);
        findViewById(R.id.btn_delete_account).setOnClickListener(view ->
                DialogUtils.showConfirmWithTitleDialog(this, getString(R.string.delete_account_title),
                        getString(R.string.delete_account_confirm), getString(R.string.sure), getString(R.string.cancel),
                        new DialogUtils.OnConfirmCancelListener() {
                            @Override
                            public void onPositive() {
                                deleteAccount();
                            }

                            @Override
                            public void onNegative() {
                            }
                        }));
    }

    final void deleteAccount() {
        // The only argument is AppCache's current location id; no customer id is passed here.
        ApiClient.getInstance().fetchDeleteAccount(AppCache.getCurrentLocationId())
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new DeleteAccountCallback(this, this));
    }

    /** Forgets the deleted user the way PersonalActivity's logout does, then shows the main screen. */
    final void logout() {
        SpUtils.putString("customerId", "");
        UserPrefs.setUserToken("");
        stopService(new Intent(this, HeartMessageService.class));
        UserPrefs.clearUserInfo(getApplicationContext());
        // These four events on the default EventBus ask subscribed pages to reload discovery, the
        // login state and the order lists. A page not registered at this moment misses them.
        EventBus.getDefault().post(new MessageEvent("reload_discovery"));
        EventBus.getDefault().post(new MessageEvent("change_login_state"));
        EventBus.getDefault().post(new MessageEvent("refresh_order_list"));
        EventBus.getDefault().post(new MessageEvent("refresh_order_status_main"));
        Intent main = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task: it closes every
        // activity above it and delivers this intent to its onNewIntent instead of creating a new
        // one.
        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(main);
        // Closes this page too, in case no existing MainActivity was there to clear back to.
        finish();
    }
}
