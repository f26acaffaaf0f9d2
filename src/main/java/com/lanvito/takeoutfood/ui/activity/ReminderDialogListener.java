/*
 * Button handler for the notification reminder dialog: both buttons write today's date under
 * "noty_data", and the right button also opens the system notification settings.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.DateHelper;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.widget.PublicDialog;

class ReminderDialogListener extends PublicDialog.OnButtonClickListener {
    final OldOrderDetailActivity activity;

     ReminderDialogListener(final OldOrderDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        super.onLeftClick();
        SpUtils.putString("noty_data", DateHelper.getTodayDate());
    }

    @Override
    public void onRightClick() {
        // Unlike onLeftClick, this does not call the superclass handler.
        SpUtils.putString("noty_data", DateHelper.getTodayDate());
        AppUtils.openNotificationSettings(this.activity);
    }
}
