package com.lanvito.takeoutfood.cart;


import android.content.Intent;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.ui.activity.FoodDetailActivity;
import com.lanvito.takeoutfood.ui.activity.ServiceBaseModel;
import com.lanvito.takeoutfood.utils.OrderContext;

import java.util.HashMap;
import java.util.Map;

/** Opens the dish screens as the restaurant menu does, on the stand-in's first restaurant. */
abstract class DishTestBase extends AppTestBase {
    static final String BRANCH = "10011";

    /** Each test is a new process: no LoginManager yet (it keeps the application it was first given). */
    @org.junit.Before
    public void freshLoginManager() throws Exception {
        clearStatics(com.lanvito.takeoutfood.utils.LoginManager.class);
    }

    /** The restaurant as the menu screen keeps it in OrderContext before it opens a dish. */
    Restaurant openRestaurant() throws Exception {
        Map<String, String> p = new HashMap<>();
        p.put("branchId", BRANCH);
        ServiceBaseModel<Restaurant> r = await(ApiClient.getInstance().getBranchDetail(p));
        OrderContext.setBranch(r.getData());
        OrderContext.setRestaurant(r.getData());
        return r.getData();
    }

    /** The extras RestDetilsContentItem puts when a dish of the menu is tapped. */
    FoodDetailActivity openDish(Restaurant rest, String itemId) throws Exception {
        Intent i = new Intent(app, FoodDetailActivity.class);
        i.putExtra("branchId", rest.branchId);
        i.putExtra("resName", rest.branchEn);
        i.putExtra("resLogo", rest.logo);
        i.putExtra("branchType", rest.branchType);
        i.putExtra("addCartBranchId", rest.branchId);
        i.putExtra("itemId", itemId);
        i.putExtra("isDrinkPage", false);
        i.putExtra("isCompoundDishes", false);
        return launch(i);
    }

    /** The signed-in user's cart lines at the stand-in for the branch, as the cart list screen reads them. */
    static java.util.List<com.lanvito.takeoutfood.bean.Food> serverCart(String branchId) throws Exception {
        Map<String, String> p = new HashMap<>();
        p.put("customerId", com.lanvito.takeoutfood.utils.UserPrefs.getCustomerId());
        com.lanvito.takeoutfood.bean.resp.CartListResp r = await(ApiClient.getInstance().getCartList(p));
        for (com.lanvito.takeoutfood.bean.Cart c : r.data) {
            if (branchId.equals(c.branchId)) return c.foods;
        }
        return new java.util.ArrayList<>();
    }

    /** Empties the signed-in user's cart of the branch at the stand-in (the stand-in lives on across tests). */
    static void emptyCart(String branchId) throws Exception {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        m.put("customerId", com.lanvito.takeoutfood.utils.UserPrefs.getCustomerId());
        m.put("branchId", branchId);
        m.put("type", "2");
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                new com.google.gson.Gson().toJson(m));
        await(ApiClient.getInstance().fetchModifyCart(body));
    }

    /** Puts count of a dish in the signed-in user's cart at the stand-in, as CartView resends a cart (type 0). */
    static void putInCart(String branchId, String itemId, int count) throws Exception {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        m.put("customerId", com.lanvito.takeoutfood.utils.UserPrefs.getCustomerId());
        m.put("branchId", branchId);
        m.put("type", "0");
        Map<String, Object> food = new java.util.LinkedHashMap<>();
        food.put("itemId", itemId);
        food.put("count", count);
        m.put("food", java.util.Collections.singletonList(food));
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                new com.google.gson.Gson().toJson(m));
        com.lanvito.takeoutfood.bean.resp.ModifyCartResp r = await(ApiClient.getInstance().fetchModifyCart(body));
        if (r.errorCode != 0) throw new AssertionError(r.message);
    }

    static int countOf(java.util.List<com.lanvito.takeoutfood.bean.Food> lines, String itemId) {
        int n = 0;
        for (com.lanvito.takeoutfood.bean.Food f : lines) {
            if (itemId.equals(f.itemId)) n += f.count;
        }
        return n;
    }
}
