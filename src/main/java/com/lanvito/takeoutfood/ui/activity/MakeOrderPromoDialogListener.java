/*
 * Handles the two buttons of a promotion dialog on MakeOrderActivity. The left button drops a
 * strategy of type 50 from the selected promotions and refreshes the order; the right button opens
 * gift selection.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import com.lanvito.takeoutfood.bean.PromoBranchApplyBean;
import com.lanvito.takeoutfood.bean.PromoSelectedBean;
import com.lanvito.takeoutfood.bean.PromoSelectedStrategyBean;
import com.lanvito.takeoutfood.widget.PublicDialog;

import java.util.Iterator;

class MakeOrderPromoDialogListener extends PublicDialog.OnButtonClickListener {
    final MakeOrderActivity activity;
    MakeOrderPromoDialogListener(final MakeOrderActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onLeftClick() {
        super.onLeftClick();
        // With a null or empty selection the left button only runs the base handling.
        if (activity.promoSelected == null || activity.promoSelected.isEmpty()) return;
        PromoSelectedBean promoSelecteds = null;
        // With two selections the second entry is edited; with one selection the first entry is
        // edited.
        if (activity.promoSelected.size() == 2) {
            promoSelecteds = activity.promoSelected.get(1);
        } else if (activity.promoSelected.size() == 1) {
            promoSelecteds = activity.promoSelected.get(0);
        }
        // Only the first promo id whose strategyType is 50 is removed. Removal goes through the
        // iterator, so the list can be changed while it is being walked.
        Iterator<PromoSelectedStrategyBean> iterator = promoSelecteds.promoIds.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals(iterator.next().strategyType, "50")) {
                iterator.remove();
                break;
            }
        }
        // Promotions are refreshed before the payment method is chosen again.
        activity.refreshPromo(true);
        activity.choosePaymentMethod();
    }

    @Override
    public void onRightClick() {
        // 选择赠品
        for (PromoBranchApplyBean bean : activity.promoOrderList) {
            // openChooseGifts(false) runs once for each entry with branchType 20, so two such
            // entries trigger it twice.
            if (TextUtils.equals(bean.branchType, "20")) {
                activity.openChooseGifts(false);
            }
        }
    }
}
