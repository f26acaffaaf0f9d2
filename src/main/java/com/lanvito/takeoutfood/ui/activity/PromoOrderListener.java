/*
 * Handles a promotion dialog in MakeOrderActivity. The left button removes strategy type "50" from
 * the first selected promo group, then refreshes promotions and the payment-method choice. The
 * right button opens gift choosing for each promo branch of type "10".
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import com.lanvito.takeoutfood.bean.PromoBranchApplyBean;
import com.lanvito.takeoutfood.bean.PromoSelectedStrategyBean;
import com.lanvito.takeoutfood.widget.PublicDialog;

import java.util.Iterator;

class PromoOrderListener extends PublicDialog.OnButtonClickListener {
    final MakeOrderActivity activity;

     PromoOrderListener(MakeOrderActivity makeOrderActivity) {
        this.activity = makeOrderActivity;
    }

    @Override // com.lanvito.takeoutfood.widget.PublicDialog.OnButtonClickListener
    public void onLeftClick() {
        super.onLeftClick();
        // With no selected promo groups there is nothing to remove, and promotions are not
        // refreshed either.
        if (this.activity.promoSelected == null || this.activity.promoSelected.isEmpty()) {
            return;
        }
        // Only the first group is searched, and only its first matching entry is removed. The
        // removal goes through the iterator to avoid a ConcurrentModificationException.
        Iterator it = this.activity.promoSelected.get(0).promoIds.iterator();
        while (true) {
            if (it.hasNext()) {
                if (TextUtils.equals(((PromoSelectedStrategyBean) it.next()).strategyType, "50")) {
                    it.remove();
                    break;
                }
            } else {
                break;
            }
        }
        this.activity.refreshPromo(true);
        this.activity.choosePaymentMethod();
    }

    @Override // com.lanvito.takeoutfood.widget.PublicDialog.OnButtonClickListener
    public void onRightClick() {
        // openChooseGifts runs once for every matching branch, so two type "10" branches call it
        // twice.
        Iterator it = this.activity.promoOrderList.iterator();
        while (it.hasNext()) {
            if (TextUtils.equals(((PromoBranchApplyBean) it.next()).branchType, "10")) {
                this.activity.openChooseGifts(true);
            }
        }
    }
}
