/*
 * Handles the buttons of a warning dialog. The left button does nothing. The right button either
 * shows the first qualifying warning from the response or, when none qualifies, opens the
 * restaurant through the holder's adapter.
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

class WarningClickListener extends PublicDialog.OnButtonClickListener{

    final WarningCheckCallback holder;
    final WarningResp warningResp;

    WarningClickListener(WarningCheckCallback warningCheckCallback, WarningResp warningResp) {
        this.holder = warningCheckCallback;
        this.warningResp = warningResp;
    }

    @Override
    public void onLeftClick() {

    }

    @Override
    public void onRightClick() {
        Warning showWaring = null;
        // the first entry that is not skipped is shown
        for (Warning w : warningResp.data) {
            // An entry is skipped if it has no text, has code 1, or repeats the code of the
            // warning the adapter already holds; an empty data list also ends with no warning.
            if (TextUtils.isEmpty(w.waringDesc)
                    || w.waringCode == 1
                    || holder.adapter.warning.waringCode == w.waringCode) {
                showWaring = null;
                continue;
            }
            showWaring = w;
            break;
        }

        if (showWaring != null) {
            String right = holder.adapter.context.getString(R.string.shopping_cart_title);

            // Code 3 labels the right button with the settlement string instead of the
            // shopping-cart title.
            if (showWaring.waringCode == 3) {
                right = holder.adapter.context.getString(R.string.settlement);
            }

            DialogUtils.showPublicDialogWithGravity((Activity) holder.adapter.context,
                    showWaring.waringDesc
                    , holder.adapter.context.getString(R.string.i_know)
                    , right
                    , new DeleteConfirmDialogListener(this), Gravity.CENTER);
            return;
        }

        // Reached only when no entry qualified, including when the response data is empty.
        holder.adapter.openRestaurant(holder.restaurant, holder.position);
    }

}
