/*
 * Right-button handler for a warning dialog raised by WarningCheckCallback3. It scans the
 * response's warnings for the next one to show. If one is found, a centered dialog shows its
 * description, and that dialog's right button opens the restaurant details through
 * WarningRightClickListener. If none is found, the details open straight away. The left button
 * does nothing.
 */
package com.lanvito.takeoutfood.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.widget.PublicDialog;

import java.util.Iterator;

class WarningDialogClickListener extends PublicDialog.OnButtonClickListener {
    final WarningCheckCallback3 owner;
    final WarningResp resp;

    WarningDialogClickListener(WarningCheckCallback3 owner, WarningResp resp) {
        this.owner = owner;
        this.resp = resp;
    }

    @Override
    public void onRightClick() {
        Warning displayWarning = null;
        // displayWarning stays null when every entry is skipped or data is empty, and that sends
        // control to openRestaurantDetails below.
        Iterator<Warning> iterator = resp.data.iterator();
        // 第一条需要提示的警告才弹窗
        while (iterator.hasNext()) {
            displayWarning = iterator.next();
            // An entry is dropped when its description is empty, its code is 1, or its code
            // equals currentWarning's; the first one kept is shown. For example, codes [2, 3] with
            // current code 3 show 2.
            if (TextUtils.isEmpty(displayWarning.waringDesc) || displayWarning.waringCode == 1
                    || owner.adapter.warning.waringCode == displayWarning.waringCode) {
                displayWarning = null;
            } else {
                break;
            }
        }
        if (displayWarning != null) {
            String rightText = owner.adapter.context.getString(R.string.dialog_ok);
            // Warning code 3 labels the right button warning_dialog_continue instead of dialog_ok;
            // the left button is always warning_dialog_back.
            if (displayWarning.waringCode == 3) {
                rightText = owner.adapter.context.getString(R.string.warning_dialog_continue);
            }
            // The adapter's context is cast to Activity, so the adapter must have been built with
            // an Activity context.
            DialogUtils.showPublicDialogWithGravity((Activity) owner.adapter.context, displayWarning.waringDesc, owner.adapter.context.getString(R.string.warning_dialog_back)
                    , rightText, new WarningRightClickListener(this), Gravity.CENTER);

        } else {
            owner.adapter.openRestaurantDetails(owner.food, owner.position);
        }
    }

    @Override
    public void onLeftClick() {

    }
}
