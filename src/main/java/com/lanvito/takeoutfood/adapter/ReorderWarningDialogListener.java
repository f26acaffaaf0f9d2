package com.lanvito.takeoutfood.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.widget.PublicDialog;

/**
 * Second-stage check after the first warning dialog's right button. resp.data is iterated without
 * a null check.
 */
class ReorderWarningDialogListener extends PublicDialog.OnButtonClickListener {
    @Override
    public void onRightClick() {
        Warning temp = null;
        // the first entry that qualifies is kept
        for (Warning warning : resp.data) {
            // An entry qualifies when it has text, its code is not 1, and its code differs from
            // owner.adapter.warning.waringCode.
            if (!TextUtils.isEmpty(warning.waringDesc) && warning
                    .waringCode != 1 && owner.adapter.warning.waringCode !=
                    warning.waringCode) {
                temp = warning;
                break;
            } else {
                // Example: codes [1, 2] (the shown warning not 2) skip the 1 here and keep 2.
                temp = null;
            }
        }
        // When no entry qualifies, details open directly with no second dialog.
        if (temp != null) {
            String rightLabel = owner.adapter.context
                    .getString(R.string.continue_ordering);
            if (temp.waringCode == 3) {
                rightLabel = owner.adapter.context.getString(R.string
                        .choose_store);
            }
            DialogUtils.showPublicDialogWithGravity((Activity) owner.adapter
                    .context, temp.waringDesc, owner.adapter.context.getString
                    (R.string.cancel), rightLabel, new ReorderWarningConfirmListener(this),
                    Gravity.CENTER);
        } else {
            owner.adapter.openRestaurantDetail(owner.restaurant, owner.position);
        }
    }

    @Override
    public void onLeftClick() {

    }

    ReorderWarningDialogListener(RestaurantWarningCallback2 owner, WarningResp resp) {
        this.owner = owner;
        this.resp = resp;
    }

    final RestaurantWarningCallback2 owner;
    final WarningResp resp;
}
