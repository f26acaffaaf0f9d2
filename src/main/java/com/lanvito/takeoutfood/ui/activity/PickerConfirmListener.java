/*
 * Confirm button of the options picker opened from MakeOrderLayoutListener; it hands the selection
 * back and closes the picker.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

class PickerConfirmListener implements View.OnClickListener {
    final MakeOrderLayoutListener holder;

    PickerConfirmListener(MakeOrderLayoutListener listener) {
        this.holder = listener;
    }
    @Override
    public void onClick(View v) {
        // When no pre-order time is selected, preData is cleared before returnData so an earlier
        // value is not kept.
        if (!this.holder.activity.isPreTimeSelect) {
            this.holder.activity.preData = "";
        }
        holder.activity.pvCustomOptions.returnData();
        this.holder.activity.pvCustomOptions.dismiss();
    }
}
