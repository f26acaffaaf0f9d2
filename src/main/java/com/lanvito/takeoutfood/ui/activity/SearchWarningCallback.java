/*
 * Handles the warning check that runs before a restaurant is opened from search. It dismisses the
 * loading indicator and picks the first warning worth showing. If one is found, it shows it in a
 * centred dialog handled by WarningDialogListener; if none is found, it opens
 * RestaurantDetailsActivity for the restaurant. A non-zero error code only toasts the message.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class SearchWarningCallback extends ResponseObserver<WarningResp> {
    final SearchActivity activity;
    final Restaurant restaurant;

    SearchWarningCallback(SearchActivity owner, Restaurant restaurant) {
        this.activity=owner;
        this.restaurant = restaurant;
    }

    @Override
    public void onSuccess(WarningResp resp) {
        this.activity.dismissLoading();
        if (resp.errorCode == 0) {
            // Cleared before scanning, so a warning left from an earlier search cannot block
            // navigation.
            this.activity.tempWarn = null;
            if (resp.data != null) {
                for (Warning warn : resp.data) {
                    // The first match wins, and a warning needs non-empty text and a code other
                    // than 1; for example, among codes 1 and 3 that both have text, the code-3
                    // warning is picked.
                    if (!TextUtils.isEmpty(warn.waringDesc) && warn.waringCode != 1) {
                        this.activity.tempWarn = warn;
                        break;
                    }
                }
                if (this.activity.tempWarn != null) {
                    String rightText = this.activity.getString(R.string.sure);
                    // Code 3 changes the confirm button to a call-phone label, while other codes
                    // keep the plain confirm text.
                    if (this.activity.tempWarn.waringCode == 3) {
                        rightText = this.activity.getString(R.string.call_phone);
                    }
                    DialogUtils.showPublicDialogWithGravity(this.activity,
                            this.activity.tempWarn.waringDesc, this.activity.getString(R.string.dialog_title_remind), rightText, new WarningDialogListener(this,resp), Gravity.CENTER);
                }
            }
            // Navigation happens only when no warning was picked, which includes null data; when a
            // warning was picked, the screen stays while its dialog shows.
            if (this.activity.tempWarn == null) {
                Intent intent = new Intent(this.activity, RestaurantDetailsActivity.class);
                intent.putExtra("branchId", restaurant.branchId);
                intent.putExtra("fromType", "6");
                intent.putExtra("res_come_form",2);
                this.activity.startActivity(intent);
            }
        } else {
            this.activity.toast(resp.message);
        }
    }

    @Override
    public void onFail(Throwable t) {
        super.onFail(t);
        // Loading is dismissed after the base failure handling, so the indicator does not stay on
        // after a failed request.
        this.activity.dismissLoading();
    }
}
