/*
 * Opens branch detail for a promotion when its card is clicked, passing true to loadBranchDetail.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;

import com.lanvito.takeoutfood.bean.Promotion;

class PromotionClickListener implements View.OnClickListener {
    final Promotion promotion;
    final ShowCaseSaleListAdapter.ContentItem item;
    PromotionClickListener(ShowCaseSaleListAdapter.ContentItem item, Promotion promotion) {
        this.item = item;
        this.promotion = promotion;
    }

    @Override
    public void onClick(View view) {
        // Clicks do nothing when nonSupplyTime is 1; any other value passes the promotion on.
        if (promotion.nonSupplyTime != 1) {
            this.item.loadBranchDetail(promotion, true);
        }
    }
}
