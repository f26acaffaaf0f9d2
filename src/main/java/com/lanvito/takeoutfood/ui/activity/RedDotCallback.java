/*
 * Updates MainActivity's bottom-tab red dots from a red-dot reply, with the type fixed at
 * construction choosing the tab. Type "2" drives bottomRedDot_Mine and also posts a sticky coupon
 * MessageEvent, while type "1" drives bottomRedDot_Discovery only. A newFlg of "1" shows the badge
 * and "0" hides it.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.resp.RedDotMessageResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import org.greenrobot.eventbus.EventBus;

class RedDotCallback extends ResponseObserver<RedDotMessageResp> {
    final MainActivity activity;
    final String type;

    RedDotCallback(MainActivity mainActivity, String str) {
        this.activity = mainActivity;
        this.type = str;
    }

    @Override
    public void onSuccess(RedDotMessageResp redDotMessageResp) {
        // A null reply or null data returns early, so no badge or event changes.
        if (redDotMessageResp == null || redDotMessageResp.data == null) {
            return;
        }
        // TextUtils.equals treats a null newFlg or type as unequal, so any value other than "1" or
        // "0" falls through every branch and leaves the badges as they were.
        if (TextUtils.equals("2", this.type) && TextUtils.equals("1", redDotMessageResp.data.newFlg)) {
            MainActivity mainActivity = this.activity;
            mainActivity.showBadgeView(mainActivity.bottomRedDot_Mine);
            // The event is posted sticky, so a subscriber that registers later still receives the
            // latest coupon dot state.
            EventBus.getDefault().postSticky(new MessageEvent("show_coupon_red_dot"));
        } else if (TextUtils.equals("1", this.type) && TextUtils.equals("1", redDotMessageResp.data.newFlg)) {
            MainActivity mainActivity2 = this.activity;
            mainActivity2.showBadgeView(mainActivity2.bottomRedDot_Discovery);
        } else if (TextUtils.equals("2", this.type) && TextUtils.equals("0", redDotMessageResp.data.newFlg)) {
            this.activity.hideBadgeView(this.activity.bottomRedDot_Mine);
            EventBus.getDefault().postSticky(new MessageEvent("hidden_coupon_red_dot"));
        } else if (TextUtils.equals("1", this.type) && TextUtils.equals("0", redDotMessageResp.data.newFlg)) {
            this.activity.hideBadgeView(this.activity.bottomRedDot_Discovery);
        }
    }
}
