/*
 * Right-button handler of a first cart warning dialog: it searches the WarningResp for a further
 * warning, then either shows a second dialog or opens restaurant details at once. The restaurant,
 * the position and the adapter all come from the H5WarningCallback owner, and the adapter's
 * warning is the one already shown.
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

class CartWarningDialogListener extends PublicDialog.OnButtonClickListener {
    @Override
    public void onRightClick() {
        Warning temp = null;
        // the first entry that qualifies is kept
        for (Warning warning : resp.data) {
            // An entry qualifies when it has text, its code is not 1, and its code differs from
            // the adapter's current warning, so the same warning is not shown twice.
            if (!TextUtils.isEmpty(warning.waringDesc) && warning
                    .waringCode != 1 && owner.adapter.warning.waringCode !=
                    warning.waringCode) {
                temp = warning;
                break;
            } else {
                // Example: codes [1, 2] (held warning not 2) skip the 1 here and keep 2.
                temp = null;
            }
        }
        // When no entry qualifies, details open at once and no second dialog appears.
        if (temp != null) {
            String rightLabel = owner.adapter.context
                    .getString(R.string.continue_ordering);
            // Code 3 changes only the confirm label, to choose_store; the action behind it stays
            // the same.
            if (temp.waringCode == 3) {
                rightLabel = owner.adapter.context.getString(R.string
                        .choose_store);
            }
            DialogUtils.showPublicDialogWithGravity((Activity) owner.adapter
                    .context, temp.waringDesc, owner.adapter.context.getString
                    (R.string.cancel), rightLabel, new CartWarningConfirmListener(this),
                    Gravity.CENTER);
        } else {
            owner.adapter.openRestaurantDetails(owner.restaurant, owner.position);
        }
    }

    @Override
    public void onLeftClick() {

    }

    CartWarningDialogListener(H5WarningCallback owner, WarningResp resp) {
        this.owner = owner;
        this.resp = resp;
    }

    final H5WarningCallback owner;
    final WarningResp resp;
}
