/*
 * Handles the buttons of the first warning dialog from WarningCallback. The left button does
 * nothing in this override. The right button looks for a further warning in the same response and
 * either shows a second dialog, handled by DeleteConfirmDialogListener, or opens the restaurant
 * detail.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.widget.PublicDialog;

class WarningDialogListener3 extends PublicDialog.OnButtonClickListener {
    final WarningCallback parent;

    /**
     * The response that produced the first dialog; its data list is non-null because
     * WarningCallback creates this listener only when data is present.
     */
    final WarningResp resp;

    WarningDialogListener3(WarningCallback callback, WarningResp resp) {
        this.parent = callback;
        this.resp = resp;
    }

    @Override
    public void onLeftClick() {
    }

    @Override
    public void onRightClick() {
        Warning tempWarn = null;
        // the first entry that qualifies is shown
        for (Warning warning : this.resp.data) {
            // On top of the first dialog's rules, a warning is skipped when its code equals that
            // of the warning already shown in activity.tempWarn. For example, with codes 2, 2, 3
            // the second dialog shows the code 3 entry.
            if (!TextUtils.isEmpty(warning.waringDesc) && warning.waringCode != 1 && this.parent.activity.tempWarn.waringCode != warning.waringCode) {
                tempWarn = warning;
                break;
            } else {
                tempWarn = null;
            }
        }
        // The local tempWarn does not replace activity.tempWarn, which still holds the first
        // warning.
        if (tempWarn != null) {
            String message = this.parent.activity.getString(R.string.cancel_order);
            if (tempWarn.waringCode == 3) {
                message = this.parent.activity.getString(R.string.cancel_order_setting);
            }
            PublicDialog.OnButtonClickListener leftClickListener = new DeleteConfirmDialogListener(this);
            DialogUtils.showPublicDialogWithGravity(this.parent.activity, tempWarn.waringDesc, this.parent.activity.getString(R.string.crop_confirm), message, leftClickListener, 17);
        } else {
            this.parent.activity.openRestaurantDetail(this.parent.restaurant, this.parent.position);
        }
    }
}
