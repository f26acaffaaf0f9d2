/*
 * The right button of the reorder confirmation dialog retries loadOrderAgain on the order detail
 * activity that is held by the owning ReorderResultCallback.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.widget.PublicDialog;

class ReorderDialogListener extends PublicDialog.OnButtonClickListener {
    final ReorderResultCallback callback;

    ReorderDialogListener(ReorderResultCallback owner) {
        callback = owner;
    }

    @Override
    public void onRightClick() {
        callback.activity.loadOrderAgain();
    }
}
