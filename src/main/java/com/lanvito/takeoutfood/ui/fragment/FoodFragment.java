/*
 * Shows a restaurant's main food menu as a linked category list and food list, with a horizontal
 * promotions strip, and shares its cart with the hosting RestaurantDetailsActivity.
 * onActivityCreate takes the Restaurant, deliveryArea and one-shot jump extras from the arguments,
 * borrows the activity's CartView and cart map, wires RestDetailsAdapter and GroupAdapter into
 * LinkageRecyclerView, performs any requested jump and fetches promotions. Results from other
 * screens are added through addFood2Cart and CartManager, while FoodNumChange keeps GroupAdapter's
 * per-category counts current. Unlike the drink menu, it leaves the cart view's drink flag alone,
 * and on view destruction it may clear a cart map it holds.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.GroupAdapter;
import com.lanvito.takeoutfood.adapter.RestDetailsAdapter;
import com.lanvito.takeoutfood.adapter.ResActivityAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.ActiviteLimit;
import com.lanvito.takeoutfood.bean.Category;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.resp.ActiviteResp;
import com.lanvito.takeoutfood.listener.FoodNumChangeListener;
import com.lanvito.takeoutfood.ui.BaseFragment;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.widget.CartView;
import com.lanvito.takeoutfood.widget.LinkageRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FoodFragment extends BaseFragment implements View.OnClickListener, FoodNumChangeListener {
    private GroupAdapter groupAdapter;

    @BindView(R.id.recyclerView)
    LinkageRecyclerView recyclerView;

    @BindView(R.id.rl_activity)
    RecyclerView mRlActivity;


    /**
     * Public copy of the "deliveryArea" argument. It stays null when there are no arguments.
     */
    public String deliveryArea;
    /**
     * Starts as the activity's own cart map and may be swapped for cartView.getCartFood() in
     * onActivityResult. It stays null until setup succeeds.
     */
    LinkedHashMap<String, Food> cartFoodMap;

    public ArrayList<String> mShowFoodItems;

    ArrayList<ActiviteResp.Activite> mainRestActiviteList;

    private int mIndex = 0;

    @Override
    public void onClick(View v) {
    }

    private boolean move;
    Restaurant restaurant;
    RestDetailsAdapter adapter;
    CartView cartView;
    RestaurantDetailsActivity activity;

    @Override
    protected int getLayout() {
        return R.layout.fragment_food;
    }

    /**
     * Sends nothing when the restaurant or its branchId is missing. The JSON body carries
     * restaurant_id and the promType list [3, 1, 2]. FoodActiviteCallback receives the response
     * with this fragment in both of its arguments.
     */
    public void getActiviteDetils() {
        if (restaurant != null && !TextUtils.isEmpty(restaurant.branchId)) {
            Map map = new HashMap<String, Object>(16);
            map.put("restaurant_id", this.restaurant.branchId);
            List<Integer> promType = new ArrayList<>();
            promType.add(3);
            promType.add(1);
            promType.add(2);
            map.put("promType", promType);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson2(map));
            ApiClient.getInstance().fetchActivite(requestBody)
                    .compose(RxTransformers.bindUntilDestroyFragment(this))
                    .subscribe(new FoodActiviteCallback(this, this));

        }
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // A null host passes the cast but skips all setup below. A host of any other activity type
        // throws ClassCastException.
        activity = (RestaurantDetailsActivity) getAttachActivity();
        Bundle arguments = getArguments();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRlActivity.setLayoutManager(linearLayoutManager);

        recyclerView.setNestedScrollingEnabled(false);
        if (arguments != null) {
            restaurant = (Restaurant) arguments.getSerializable("Restaurant");
            boolean isAddCart = arguments.getBoolean("is_add_cart");
            String foodId = arguments.getString("foodId_add_cart");
            String categoryIndex = arguments.getString("categoryIndex");
            String mFoodId = arguments.getString("intent_coupon_foodid_add_cart");
            mShowFoodItems = (ArrayList<String>) arguments.getSerializable("mShowFoodItems");

            // deliveryArea is read from the arguments, which keep it past the end of
            // onActivityCreate.
            deliveryArea = arguments.getString("deliveryArea");
            String promotionFoodId = arguments.getString("promotionFoodId");

            if (restaurant != null && activity != null) {
                // Cart view and map must be set before the adapter is built, because the adapter
                // is constructed with cartView. The adapter is given false where the drink menu
                // passes true, and it takes activity.mShowFoodItems rather than this fragment's
                // field.
                cartView = activity.getCartView();
                cartFoodMap = activity.cartFoodMap;
                cartView.setCartFood(cartFoodMap);

                adapter = new RestDetailsAdapter(activity, cartView, this.recyclerView, false, restaurant, isAddCart, activity.mShowFoodItems, promotionFoodId);
                groupAdapter = new GroupAdapter(activity, adapter.getCategories());
                if (recyclerView != null)
                    recyclerView.init(adapter.getCategories(),
                            adapter.getLastFoods(),
                            adapter.getItems2(),
                            groupAdapter,
                            adapter,
                            getActivity());

                // Nothing jumps when the menu is empty. promotionFoodId is checked before foodId,
                // and mFoodId and categoryIndex are handled after them in that order.
                if (adapter.getItemCount() != 0) {
                    if (!TextUtils.isEmpty(promotionFoodId)) {
                        int targetPosition = adapter.getTargetPosition();
                        recyclerView.go2FoodItem(targetPosition, true, getActivity(), null);
                    } else if (!TextUtils.isEmpty(foodId)) {
                        int focusPositon = adapter.getFocusPosition();
                        // With is_add_cart set, the jump gets false as its scroll flag and the
                        // bottom cart view is updated.
                        recyclerView.go2FoodItem(focusPositon, !isAddCart, getActivity(), null);
                        if (isAddCart) cartView.updateBottomView();
                    }

                    if (!TextUtils.isEmpty(mFoodId)) go2FoodItem(mFoodId, true);

                    if (!TextUtils.isEmpty(categoryIndex)) {
                        // For example, "3" selects categories.get(3) when the first category's id
                        // is "zuijingoumai", and categories.get(2) otherwise. A non-numeric value
                        // throws NumberFormatException.
                        int pos = Integer.parseInt(categoryIndex);
                        List<Category> categories = groupAdapter.getItems();
                        if (!LocaleUtils.isEmptyList(categories)) {
                            if (categories.get(0).categoryId.equals("zuijingoumai")) {
                                pos += 1;
                            }
                            if (pos > 0) {
                                recyclerView.go2PositionByCtName(categories.get(pos - 1), getActivity());
                            }
                        }
                    }
                }
                // Registered last so that FoodNumChange, which reads groupAdapter, only ever sees
                // a built one.
                cartView.setCountChangeListener(this);
                getActiviteDetils();
            }
        }

        // Removing consumes the one-shot extras. A repeat onActivityCreate on this instance still
        // finds the Restaurant and sets up without jumping.
        if (arguments != null) {
            arguments.remove("is_add_cart");
            arguments.remove("intent_coupon_foodid_add_cart");
            arguments.remove("foodId_add_cart");
            arguments.remove("categoryIndex");
            arguments.remove("promotionFoodId");
        }
    }


    /**
     * Needs non-null resp.data and limits lists. Shows nothing once the adapter is gone.
     */
    final void showActiviteList(ActiviteResp resp) {
        for (ActiviteResp.Activite activite : resp.data) {
            // assign a display priority to each limit type, then sort by it
            for (ActiviteLimit activiteLimit : activite.limits) {
                // Types map to priorities 4→1, 3→2, 10→3, 5→4 and 11→5, and everything else gets
                // 6. Sorting ascending puts a type 4 limit before a type 3 limit.
                switch (activiteLimit.type) {
                    case 3:
                        activiteLimit.priority = 2;
                        break;
                    case 4:
                        activiteLimit.priority = 1;
                        break;
                    case 5:
                        activiteLimit.priority = 4;
                        break;
                    case 10:
                        activiteLimit.priority = 3;
                        break;
                    case 11:
                        activiteLimit.priority = 5;
                        break;
                    default:
                        activiteLimit.priority = 6;
                        break;
                }
            }
            // The values stay small, so the subtraction comparator cannot overflow, and the stable
            // sort keeps the arrival order among equal priorities.
            Collections.sort(activite.limits, (o1, o2) -> o1.priority - o2.priority);
        }
        if (adapter == null) return;
        // The strip gets the promotions together with the full food list, so it can work with the
        // menu's items.
        ResActivityAdapter resActivityAdapter = new ResActivityAdapter(getActivity(), resp.data, restaurant);
        resActivityAdapter.setFoods(adapter.getItems2());
        mRlActivity.setAdapter(resActivityAdapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked: any returned Intent is processed once
        // cartFoodMap is set.
        if (data != null && cartFoodMap != null) {
            cartFoodMap = cartView.getCartFood();
            Food food = (Food) data.getSerializableExtra("itemDishes");
            String mSoldOutItemId = data.getStringExtra("soldOutItemId");
            ArrayList<Food> list = (ArrayList<Food>) data.getSerializableExtra("itemList");
            // When "itemList" has entries, each one is added and "itemDishes" is skipped.
            // Otherwise the single food is added, which does nothing if it is null.
            if (!LocaleUtils.isEmptyList(list)) {
                for (Food foodDishe : list) {
                    addFood2Cart(foodDishe, mSoldOutItemId);
                }
            } else {
                addFood2Cart(food, mSoldOutItemId);
            }

            if (!TextUtils.isEmpty(mSoldOutItemId)) adapter.setKeyword(mSoldOutItemId);
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void FoodNumChange() {

        LinkedHashMap<String, Food> foodLinkedHashMap = cartView.getCartFood();
        List<Category> categories = groupAdapter.getItems();
        if (foodLinkedHashMap != null && foodLinkedHashMap.values() != null && foodLinkedHashMap.values().size() != 0) {
            List<Food> foods = new ArrayList<>(foodLinkedHashMap.values());
            List<String> categoryIdList = new ArrayList();
            for (Food food : foods) {
                categoryIdList.add(food.categoryId);
            }
            for (Category category : categories) {
                if (LocaleUtils.isEmptyList(categoryIdList)) {
                    category.FoodCount = 0;
                } else {
                    if (!categoryIdList.contains(category.categoryId)) {
                        category.FoodCount = 0;
                    } else {
                        int num = 0;
                        for (Food food : foods) {
                            if (!food.isDaBao) {
                                if (!TextUtils.isEmpty(category.categoryId)) {
                                    if (food.categoryId.equals(category.categoryId)) {
                                        num += food.count;
                                    }
                                }
                            }
                        }
                        category.FoodCount = num;
                    }
                }
            }
            groupAdapter.notifyDataSetChanged();
        } else {
            for (Category category : categories) {
                category.FoodCount = 0;
            }
            groupAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Relies on adapter, so calling this after onDestroyView fails.
     */
    public List<Object> getAllFood() {
        return adapter.getItems2();
    }

    /**
     * Resolves the id to a position with adapter.indexOfFood and jumps there. Empty ids are
     * ignored.
     */
    public void go2FoodItem(String foodId, boolean isScroll) {
        if (!TextUtils.isEmpty(foodId)) {
            int indexOfFood = adapter.indexOfFood(foodId);
            recyclerView.go2FoodItem(indexOfFood, isScroll, getActivity(), null);
        }
    }

    /**
     * Points this fragment and the cart view back at the activity's current cart map, then
     * refreshes the item list and its last-foods section.
     */
    public void clearCartFoodOnRefresh() {
        if (activity == null) return;
        this.cartFoodMap = activity.cartFoodMap;
        if (cartView != null)
            cartView.setCartFood(cartFoodMap);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            adapter.notifyLastFoodChanged();
        }
    }

    /**
     * 1、把选取完成后的food加入到购物车
     * 2、将cartFoodMap分别传给View
     */
    public void addFood2Cart(Food food, String mSoldOutItemId) {
        if (food != null) {
            // The passed Food object itself is marked before it is added.
            food.isFormFood = true;
            // branchType 1 is sent as 2, and any other value is sent as 1.
            int branchType = cartView.restaurant.branchType == 1 ? 2 : 1;
            // The result of the add is handed to FoodCartListener together with the sold-out id.
            // The cart view is then given the map again.
            CartManager.addFood(cartView.getAddCartBranchId(), cartView.getAddCartShrepasId(),
                    cartFoodMap, food, false, AppCache.getCartAddress().location, branchType,
                    new FoodCartListener(this, mSoldOutItemId));
            if (cartView != null) {
                cartView.setCartFood(cartFoodMap);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // This map may be the activity's own object, since it is assigned from
        // activity.cartFoodMap, so it is only cleared when it is not the activity's map.
        if (cartFoodMap != null && (activity == null || cartFoodMap != activity.cartFoodMap)) {
            cartFoodMap.clear();
        }
        // Nulling the map makes any later onActivityResult do nothing, and nulling adapter makes
        // showActiviteList skip the display.
        cartFoodMap = null;
        adapter = null;
        super.onDestroyView();
    }

}
