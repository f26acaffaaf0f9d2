/*
 * Right button of a warning dialog raised by PackageListAddCallback: it looks in the same response
 * for another warning to show, and opens the restaurant details when there is none. The left
 * button does nothing.
 */
package com.lanvito.takeoutfood.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.widget.PublicDialog;

class WarningNextDialogListener extends PublicDialog.OnButtonClickListener {
    @Override
    public void onRightClick() {
        // The first entry that qualifies is shown as another warning.
        Warning nextWarning = null;
        for (Warning w : resp.data) {
            // An entry qualifies when it has text, its code is not 1, and its code differs from
            // the warning held in adapter.adapter.warning; that warning must be non-null, as must
            // resp.data. Example: with held code 2 and entries 2 "A" and 3 "B", "B" is shown with
            // a continue button.
            if (!TextUtils.isEmpty(w.waringDesc) && w.waringCode != 1 && adapter.adapter.warning.waringCode != w.waringCode) {
                nextWarning = w;
                break;
            } else {
                nextWarning = null;
            }
        }
        if (nextWarning != null) {
            String buttonRightText = adapter.adapter.context.getString(R.string.dialog_ok);
            if (nextWarning.waringCode == 3) {
                buttonRightText = adapter.adapter.context.getString(R.string.warning_dialog_continue);
            }
            // adapter.adapter.warning is not replaced, and NextWarningDialogListener opens the
            // details directly, so this chain shows at most two dialogs.
            DialogUtils.showPublicDialogWithGravity((Activity) adapter.adapter.context, nextWarning.waringDesc, adapter.adapter.context.getString(R.string.warning_dialog_back),
                    buttonRightText, new NextWarningDialogListener(this), 17);
        } else {
            adapter.adapter.openRestaurantDetails(adapter.restaurant, adapter.position);
        }
    }

    @Override
    public void onLeftClick() {

    }

    final WarningResp resp;
    final PackageListAddCallback adapter;

    WarningNextDialogListener(PackageListAddCallback adapter, WarningResp resp) {
        this.adapter = adapter;
        this.resp = resp;
    }

}
