/*
 * Drives the checkout flow for one branch's cart shown in MyCartActivity. refreshCart starts a
 * cart check and an unpaid-bill fetch. postCartRequest submits a cart, and its reply in
 * ModifyCartCallback2 stores cartResult and calls checkUnpaidBill. checkUnpaidBill either warns
 * about an unpaid bill or calls openMakeOrder, which hands cartResult and the constructor-built
 * restaurant to MakeOrderActivity. handleModifyCart serves the two buttons of the error-items
 * dialog.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.resp.ModifyCartResp;
import com.lanvito.takeoutfood.bean.resp.UnPaymentResp;
import com.lanvito.takeoutfood.ui.activity.MakeOrderActivity;
import com.lanvito.takeoutfood.ui.activity.MyCartActivity;
import com.lanvito.takeoutfood.widget.BuilderDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CartController {
  /**
   * Sent as gLocation only when it is non-empty.
   */
  public String location;

  Cart cart;

  MyCartActivity activity;

  TextView totalView;

  /**
   * Read by checkUnpaidBill; when it is null, checkout goes ahead with no unpaid-bill prompt.
   */
  UnPaymentResp.Data unPaidData;

  /**
   * Built once from cart fields. deliveryTime is filled from each successful reply and crossRiver
   * just before checkout, and the object is then published through OrderContext.
   */
  Restaurant restaurant;

  /**
   * This default is always replaced by the constructor's argument, even a null one.
   */
  private String fromType = "14";
  private String surl;

  /**
   * The last cart accepted by the server, set by ModifyCartCallback2; openMakeOrder does nothing
   * while it is null.
   */
  Cart cartResult;

  public CartController(String location, Cart cart, MyCartActivity activity, TextView totalView,String fromType,String surl) {
    this.location = location;
    this.cart = cart;
    this.activity = activity;
    this.totalView = totalView;
    restaurant = new Restaurant();
    restaurant.showFlag = cart.showFlag;
    restaurant.autoDistr = cart.autoDistr + "";
    restaurant.status = cart.branchStatus;
    restaurant.noFapiao = cart.noFapiao;
    restaurant.branchId = this.cart.branchId;
    restaurant.branchType = cart.branchType;
    this.fromType = fromType;
    this.surl = surl;
  }

  private void requestCartDetails() {
    ApiClient.getInstance()
        .fetchUnPayment(UserPrefs.getCustomerId(), AppCache.getCurrentLocationId())
        .subscribe(new UnPaymentCallback(this));
  }

  private void requestCartCheck() {
    try {
      Map<String, Object> requestMap = new LinkedHashMap<>();
      requestMap.put("customerId", UserPrefs.getCustomerId());
      requestMap.put("branchId", cart.branchId);
      requestMap.put("seller_type", cart.cartType);
      if (!TextUtils.isEmpty(location)) requestMap.put("gLocation", location);
      // The check sends type "2" with no food list, while the resubmit in handleModifyCart sends
      // type "0" with a food list.
      requestMap.put("type", "2");
      final RequestBody body =
          RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
              JsonUtils.toJson2(requestMap));
      ApiClient.getInstance()
          .fetchModifyCart(body)
          .compose(RxTransformers.withLoadingDialogDefault(activity))
          .compose(RxTransformers.<ModifyCartResp>bindUntilDestroy(activity))
          .subscribe(new ModifyCartCallback(this, requestMap));
    } catch (Exception e) {
      LogUtils.logTaggedDebug("dddd",e.getMessage());
    }
  }

  public void refreshCart() {
    requestCartCheck();
    requestCartDetails();
  }

  void postCartRequest(RequestBody body) {
    ApiClient.getInstance()
        .fetchModifyCart(body)
        .compose(RxTransformers.<ModifyCartResp>bindUntilDestroy(activity))
        .compose(RxTransformers.withLoadingDialogDefault(activity))
        .subscribe(new ModifyCartCallback2(this));
  }

  /**
   * Outcomes: null data or an empty msg opens the order screen. Code 1 shows an OK-only dialog and
   * stops. Code 2 shows a two-button dialog whose confirm button opens the order screen. Any other
   * code with a message does nothing.
   */
  void checkUnpaidBill(Address address) {
    if (unPaidData == null) {
      openMakeOrder(address);
    } else if (!TextUtils.isEmpty(unPaidData.msg)) {
      Spanned spanned;
      // FROM_HTML_MODE_LEGACY needs API 24; older devices use the one-argument form.
      if (Build.VERSION.SDK_INT >= 24) {
        spanned = Html.fromHtml(unPaidData.msg, Html.FROM_HTML_MODE_LEGACY);
      } else {
        spanned = Html.fromHtml(unPaidData.msg);
      }
      if (unPaidData.code == 1) {
        new BuilderDialog.Builder(activity).setMessage(spanned)
            .setItemBtnText(activity.getString(R.string.ok))
            .build()
            .showDialog();
      } else if (unPaidData.code == 2) {
        MobclickAgent.onEvent(activity,"UnpaidBillAlert",spanned.toString());
        DialogUtils.showRichTextDialog(activity, spanned, new UnpaidBillClickListener(this, address));
      }
    } else {
      openMakeOrder(address);
    }
  }

  final void openMakeOrder(Address address) {
    Intent intent = new Intent(activity, MakeOrderActivity.class);
    // Needs an earlier successful cart reply; otherwise the intent built above is simply
    // discarded.
    if (cartResult == null) return;
    intent.putExtra("fromType", fromType);
    intent.putExtra("surl",surl);
    intent.putExtra("External", "0");
    intent.putExtra("cart", cartResult);
    restaurant.crossRiver = cart.crossRiver;
    OrderContext.setRestaurant(restaurant);
    intent.putExtra("address", address);
    // Request code 100 identifies this screen's result in MyCartActivity's onActivityResult.
    activity.startActivityForResult(intent, 100);
  }

  /**
   * yes is true for CartDeleteClickListener's left button: the activity reloads its foods and
   * nothing is resubmitted. Otherwise the cart is rebuilt without the rejected items and posted
   * again.
   */
  final void handleModifyCart(ModifyCartResp resp, boolean yes) {
    if (null == resp) {
      return;
    }
    // With no errorItems there is nothing to remove, and checkUnpaidBill is not reached either.
    if (LocaleUtils.isEmptyList(resp.data.errorItems)) {
      return;
    } else {
      List<String> errorItems = resp.data.errorItems;
      if (yes) {
        this.activity.RefreshFood();
        return;
      }
      List<Food> foodList = CartManager.toFoodList(this.cart);
      // An empty cart only shows the server message.
      if (LocaleUtils.isEmptyList(foodList)) {
        ToastUtils.show(resp.message);
        return;
      }
      Map<String, Object> requestMap;
      try {
        requestMap = new LinkedHashMap<>();
        requestMap.put("customerId", UserPrefs.getCustomerId());
        requestMap.put("branchId", this.cart.branchId);
        if (!TextUtils.isEmpty(location)) requestMap.put("gLocation", location);
        requestMap.put("type", "0");

        // The n-- re-checks an index after a removal. Foods [A, B, A] with error item A: index 0
        // is removed, B is tested next, then the second A is removed.
        for (int m = 0; m < errorItems.size(); m++) {
          String errItemId = errorItems.get(m);
          for (int n = 0; n < foodList.size(); n++) {
            if (errItemId.equals(foodList.get(n).itemId)) {
              foodList.remove(n);
              n--;
            }
          }
        }

        // Utensil and largess entries are all taken out. The last utensil seen is put back at the
        // end only if its count is above 0, so [X, U(2), G] becomes [X, U].
        Food wj = null;
        for (int m = 0; m < foodList.size(); m++) {
          Food f = foodList.get(m);
          if (f.isUtensil) {
            wj = f;
          }
          if (f.isUtensil || f.isLargess) {
            foodList.remove(f);
            m--;
          }
        }
        if (wj != null && wj.count > 0) {
          foodList.add(wj);
        }
        requestMap.put("food", foodList);

        // Putting the same key again keeps its first position in the LinkedHashMap and only
        // replaces the value.
        if (!TextUtils.isEmpty(location)) requestMap.put("gLocation", location);
        final RequestBody body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(requestMap));
        postCartRequest(body);
      } catch (Exception e) {
        // ignore
      }
    }
    // Reached after the resubmit is posted, and also after an exception while building it.
    checkUnpaidBill(AppCache.getCurrentLandmark());
  }
}
