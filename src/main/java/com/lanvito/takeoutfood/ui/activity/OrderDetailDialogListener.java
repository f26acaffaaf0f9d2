/*
 * Handles the two buttons of a confirm dialog created from MerchantIdCallback. Negative runs
 * checkReorder. Positive queries the address using the current location, the order's branch and
 * the crossRiver flag of the first branch apply entry, which therefore must exist.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.DialogUtils;

class OrderDetailDialogListener implements DialogUtils.OnConfirmCancelListener {

    final MerchantIdCallback parent;

    OrderDetailDialogListener(final MerchantIdCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onNegative() {
        parent.parent.activity.checkReorder();
    }

    @Override
    public void onPositive() {
        parent.parent.activity.queryAddress(
                AppCache.getCurrentLocationId(),
                parent.parent.data.branchId,
                parent.parent.data.promoOrderApply.branchApply.get(0).crossRiver);
    }
}
