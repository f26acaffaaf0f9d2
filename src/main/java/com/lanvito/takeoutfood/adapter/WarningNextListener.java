/*
 * Dialog button handler for a chain of warnings. On confirm, it looks for the next warning in the
 * same response that is applicable and whose code differs from the adapter's current warning. It
 * shows that warning in a new dialog or, if none remains, opens the restaurant detail for the held
 * row at its position. Cancel does nothing.
 */
package com.lanvito.takeoutfood.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.widget.PublicDialog;

class WarningNextListener extends PublicDialog.OnButtonClickListener  {
    final WarningCallback holder;
    final WarningResp resp;

    WarningNextListener(WarningCallback holder, WarningResp resp) {
        this.holder = holder;
        this.resp = resp;
    }

    @Override
    public void onLeftClick() {
    }

    @Override
    public void onRightClick() {
        Warning currentWarning = null;
        for (Warning warning : resp.data) {
            if (!TextUtils.isEmpty(warning.waringDesc) && warning.waringCode != 1) {
                // Matching is by code rather than by object, so every other warning that shares
                // the current warning's code is passed over as well.
                if (holder.adapter.warning.waringCode == warning.waringCode) continue;
                currentWarning = warning;
                break;
            }
        }
        if (currentWarning != null) {
            String string = holder.adapter.context.getString(R.string.OK);
            if (currentWarning.waringCode == 3) {
                string = holder.adapter.context.getString(R.string.not_prompt);
            }
            DialogUtils.showPublicDialogWithGravity((Activity) holder.adapter.context, currentWarning.waringDesc,
                    holder.adapter.context.getString(R.string.cancel), string, new ConfirmClickListener(this), 17);
        } else {
            holder.adapter.openRestaurantDetail(holder.bean, holder.position);
        }
    }
}
