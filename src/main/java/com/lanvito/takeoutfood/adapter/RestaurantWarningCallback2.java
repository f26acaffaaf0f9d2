/*
 * Checks warnings before a showcase restaurant opens. Every reply hides loading first. On success,
 * adapter.warning is cleared and then set to the first entry with text whose code is not 1; that
 * entry is shown in a dialog handled by ReorderWarningDialogListener, which also gets the full
 * response. With no such entry the restaurant detail opens right away. A non-zero errorCode shows
 * a toast, and a failure hides loading after the base handling.
 */
package com.lanvito.takeoutfood.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import java.util.Iterator;

class RestaurantWarningCallback2 extends ResponseObserver<WarningResp> {
    final Restaurant restaurant;
    final int position;
    RestaurantWarningCallback2(ShowCaseRestaurantAdapter adapter, Restaurant restaurant, int position) {
        this.adapter = adapter;
        this.restaurant = restaurant;
        this.position = position;
    }

    @Override
    public void onSuccess(WarningResp warningResp) {
        adapter.dismissLoading();
        if (warningResp.errorCode == 0) {
            WarningResp resp = warningResp;
            // Reset so an older warning cannot block this open.
            adapter.warning = null;
            if (resp.data != null) {
                Iterator<Warning> iterator = resp.data.iterator();
                while (iterator.hasNext()) {
                    Warning warning = iterator.next();
                    // Code 3 is allowed here and gets a continue button. Example: code 1 "A"
                    // followed by code 3 "B" picks "B".
                    if (!TextUtils.isEmpty(warning.waringDesc) && warning.waringCode != 1) {
                        adapter.warning = warning;
                        break;
                    }
                }

                if (adapter.warning != null) {
                    String buttonRightText = adapter.context.getString(R.string.dialog_ok);
                    if (adapter.warning.waringCode == 3) {
                        buttonRightText = adapter.context.getString(R.string.warning_dialog_continue);
                    }
                    DialogUtils.showPublicDialogWithGravity((Activity) adapter.context, adapter.warning.waringDesc, adapter.context.getString(R.string.warning_dialog_back), buttonRightText, new ReorderWarningDialogListener(this, resp), 17);
                }
            }

            // Null data and a list where no entry passes both open the detail directly.
            if (adapter.warning == null) {
                adapter.openRestaurantDetail(restaurant, position);
            }
        } else {
            adapter.showToast(warningResp.message);
        }
    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
        adapter.dismissLoading();
    }

  final ShowCaseRestaurantAdapter adapter;
}
