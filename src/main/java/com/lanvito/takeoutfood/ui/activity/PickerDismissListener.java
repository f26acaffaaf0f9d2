/*
 * Cancel button of the same picker: it only closes pvCustomOptions, without calling returnData or
 * touching preData.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

class PickerDismissListener implements View.OnClickListener {
    final MakeOrderLayoutListener holder;

    PickerDismissListener(MakeOrderLayoutListener listener) {
        this.holder = listener;
    }

    @Override
    public void onClick(View v) {
        this.holder.activity.pvCustomOptions.dismiss();
    }
}
