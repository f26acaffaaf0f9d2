package com.lanvito.takeoutfood.utils;

import com.google.gson.Gson;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.resp.ModifyCartResp;
import java.util.List;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Reply to CartController's clear request (type "2"). Once the server cart is cleared, the cart's
 * items are sent again with the same map as type "0" (allDelFood 1), utensils last and gifts and
 * the packing-fee row left out; ModifyCartCallback2 takes that reply.
 */
class ModifyCartCallback extends ResponseObserver<ModifyCartResp> {
  final CartController presenter;
  final Map<String, Object> requestMap;

  ModifyCartCallback(CartController hc, Map<String, Object> requestMap) {
    this.presenter = hc;
    this.requestMap = requestMap;
  }

  @Override public void onFail(Throwable e) {
    super.onFail(e);
    presenter.totalView.setEnabled(true);
    ToastUtils.show(presenter.activity.getResources().getString(R.string.cart_api_error));
  }

  @Override public void onSuccess(ModifyCartResp resp) {
    if (resp.errorCode != 0) {
      presenter.totalView.setEnabled(true);
      ToastUtils.show(resp.message);
      return;
    }
    requestMap.put("type", "0");
    requestMap.put("allDelFood", 1);
    List<Food> foodList = CartManager.toFoodList(presenter.cart);
    Food utensil = null;
    for (int i = 0; i < foodList.size(); i++) {
      Food food = foodList.get(i);
      if (food.isUtensil) {
        utensil = food;
      }
      if (food.isUtensil || food.isLargess || "dabaofei".equals(food.itemId)) {
        foodList.remove(i);
        i--;
      }
    }
    if (utensil != null && utensil.count > 0) {
      foodList.add(utensil);
    }
    requestMap.put("food", foodList);
    presenter.postCartRequest(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
        new Gson().toJson(requestMap)));
  }
}
