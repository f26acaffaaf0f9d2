/*
 * Opens the restaurant details screen once a branch has been chosen for a coupon that names
 * exactly one restaurant. CouponClickListener creates this callback and passes it to
 * DialogUtils.fetchAndNotify, which later calls onResult with the chosen branch id. The owning
 * listener supplies both the context, through its adapter, and the coupon whose promotion data
 * rides along.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Intent;

import com.lanvito.takeoutfood.bean.resp.ActiviteResp;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;

import java.util.List;

/**
     * 获取结果后 打开餐厅详情
     */
    class BranchSelectCallback implements DialogUtils.OnResultListener {
        /**
         * Gives access to the tapped coupon and, via owner.adapter.context, the context that
         * starts the details screen.
         */
        final CouponClickListener owner;

        final List restIds;

        BranchSelectCallback(CouponClickListener couponClickListener, List restIds) {
            owner=couponClickListener;
            this.restIds=restIds;
        }

        @Override
        public void onResult(String branchId) {
            // Opens details for the selected branchId, carrying the coupon's promo data,
            // fromType "12" and the current location and landmark.
            Intent intent =
                    new Intent(owner.adapter.context, RestaurantDetailsActivity.class);
            // The coupon is converted field by field into an Activite through JsonUtils and passed
            // whole as the "activite" extra, alongside the separate promo name and id extras.
            ActiviteResp.Activite activite =
                    JsonUtils.convertValue(owner.coupon, ActiviteResp.Activite.class);
            // The food id list is attached only when it has entries, so the details screen sees no
            // "food_items_id" extra at all for an empty or missing list.
            if (!LocaleUtils.isEmptyList(owner.coupon.foodIds)) {
                intent.putStringArrayListExtra("food_items_id",
                        owner.coupon.foodIds);
            }
            intent.putExtra("branchId", branchId);
            intent.putExtra("mpromName", owner.coupon.promoName);
            intent.putExtra("mPoromId", owner.coupon.promoId);
            intent.putExtra("activite", activite);
            intent.putExtra("fromType", "12");
            intent.putExtra("map_location", AppCache.getCurrentLocationId());
            intent.putExtra("address", AppCache.getCurrentLandmark());
            owner.adapter.context.startActivity(intent);
        }
    }
