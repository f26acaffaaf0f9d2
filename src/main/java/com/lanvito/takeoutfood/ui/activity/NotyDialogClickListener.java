/*
 * Button handler for the notification prompt in OrderDetailActivity. Both buttons store today's
 * date under noty_data, and the right button also calls AppUtils.openNotificationSettings.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.DateHelper;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.widget.PublicDialog;

class NotyDialogClickListener extends PublicDialog.OnButtonClickListener {
    final OrderDetailActivity activity;

    NotyDialogClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        // Only the left button calls the base handler; the right button's override replaces it.
        super.onLeftClick();
        SpUtils.putString("noty_data", DateHelper.getTodayDate());
    }

    @Override
    public void onRightClick() {
        SpUtils.putString("noty_data", DateHelper.getTodayDate());
        AppUtils.openNotificationSettings(this.activity);
    }
}
