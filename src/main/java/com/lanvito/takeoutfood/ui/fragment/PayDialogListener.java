/*
 * Receives the address dialog choice at the end of the merchant check chain. Confirm loads branch
 * detail for the current location using the order's branch and cross-river flag. Cancel loads
 * branch info instead.
 */
package com.lanvito.takeoutfood.ui.fragment;

import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.DialogUtils;

class PayDialogListener implements DialogUtils.OnConfirmCancelListener {
    final MerchantIdCallback outer;

    PayDialogListener(MerchantIdCallback merchantIdCallback) {

        this.outer = merchantIdCallback;
    }

    @Override
    public void onPositive() {
        // outer.outer is the MerchantCheckCallback that holds the fragment and the order's
        // detailData. crossRiver comes from the first branchApply entry.
        outer.outer.fragment.loadBranchDetail(AppCache.getCurrentLocationId(), outer.outer.detailData.branchId,outer.outer.detailData.promoOrderApply.branchApply.get(0).crossRiver);
    }

    @Override
    public void onNegative() {
       outer.outer. fragment.loadBranchInfo();
    }


}
