/*
 * Handles the confirm button of a warning dialog shown before a restaurant opens. It looks through
 * the warning response for another warning to show and, if one is found, chains a further dialog.
 * When none is left, it opens the restaurant details through the owning callback's adapter. The
 * cancel button does nothing here.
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

class ConfirmWarningListener extends PublicDialog.OnButtonClickListener {
    final WarningCheckCallback2 owner;
    final WarningResp warningResp;

    ConfirmWarningListener(WarningCheckCallback2 owner, WarningResp warningResp) {
        this.owner = owner;
        this.warningResp = warningResp;
    }

    @Override
    public void onRightClick() {
        // Stays null when every entry is skipped, including when the list is empty, and that leads
        // straight to the details screen.
        Warning warning2 = null;
        // The first entry that is not skipped is shown. For example, with code 2 shown, [2, 4, 1]
        // shows 4.
        for (Warning warning : warningResp.data) {
            if (TextUtils.isEmpty(warning.waringDesc) || warning.waringCode == 1
                    || owner.adapter.warning.waringCode == warning.waringCode) {
                warning2 = null;
                continue;
            }
            warning2 = warning;
            break;
        }
        if (warning2 != null) {
            // The right button reads OK, except for code 3, where it uses the reset string.
            String content = owner.adapter.context.getString(R.string.ok);
            if (warning2.waringCode == 3) {
                content = owner.adapter.context.getString(R.string.reset);
            }
            // The next confirm goes to DialogRightClickListener, which is built with this listener
            // so it can reach the same owner and response.
            DialogUtils.showPublicDialogWithGravity((Activity) owner.adapter.context, warning2.waringDesc, owner.adapter.context.getString(R.string.cancel),
                    content, new DialogRightClickListener(this), Gravity.CENTER);
        } else {
            // No warning is left to show, so the restaurant opens with the cart key, isFirst flag
            // and tag that the owner stored.
            owner.adapter.openRestaurantDetails(owner.cartKey, owner.isFirst, owner.tag);
        }
    }

    @Override
    public void onLeftClick() {

    }
}
