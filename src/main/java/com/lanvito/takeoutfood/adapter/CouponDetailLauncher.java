/*
 * When its dialog reports a result, opens RestaurantDetailsActivity for a coupon's promotion. It
 * carries the promotion name and id, the food ids, the first branch id, the coupon converted to an
 * Activite, and the cached location and landmark.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Intent;

import com.lanvito.takeoutfood.bean.CouponModel;
import com.lanvito.takeoutfood.bean.resp.ActiviteResp;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;

import java.util.List;

class CouponDetailLauncher implements DialogUtils.OnResultListener {
  final UsableCouponAdapter adapter;

  final CouponModel couponModel;

  final List branchIds;

  CouponDetailLauncher(UsableCouponAdapter adapter, CouponModel couponModel, List branchIds) {
    this.adapter = adapter;
    this.couponModel = couponModel;
    this.branchIds = branchIds;
  }

  @Override
  public void onResult(String phone) {
    Intent intent = new Intent(adapter.context, RestaurantDetailsActivity.class);
    // The food id list is attached only when it has entries, so the receiving screen gets no such
    // extra for an empty list.
    if (!LocaleUtils.isEmptyList(couponModel.foodIds))
      intent.putStringArrayListExtra("food_items_id", couponModel.foodIds);
    ActiviteResp.Activite activite = JsonUtils.convertValue(couponModel, ActiviteResp.Activite.class);
    intent.putExtra("fromType", "13");
    intent.putExtra("mpromName", couponModel.promoName);
    intent.putExtra("mPoromId", couponModel.promoId);
    // branchIds must hold at least one element and its first must be a String, or the get or the
    // cast throws.
    intent.putExtra("branchId", (String) branchIds.get(0));
    intent.putExtra("res_come_form", 6);
    intent.putExtra("activite", activite);
    intent.putExtra("map_location", AppCache.getCurrentLocationId());
    intent.putExtra("address", AppCache.getCurrentLandmark());
    adapter.context.startActivity(intent);
  }
}
