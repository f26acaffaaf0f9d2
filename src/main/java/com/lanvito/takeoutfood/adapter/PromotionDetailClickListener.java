/*
 * Passes a clicked promotion to loadBranchDetail with false, and, unlike PromotionClickListener,
 * does so without any nonSupplyTime check.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;

import com.lanvito.takeoutfood.bean.Promotion;

class PromotionDetailClickListener implements View.OnClickListener {
  final Promotion promotion;
  final ShowCaseSaleListAdapter.ContentItem item;
  PromotionDetailClickListener(ShowCaseSaleListAdapter.ContentItem item, Promotion promotion) {
        this.item = item;
        this.promotion = promotion;
    }

    @Override
    public void onClick(View view) {
        this.item.loadBranchDetail(promotion, false);
    }
}
