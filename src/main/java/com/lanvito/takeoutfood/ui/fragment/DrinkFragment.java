/*
 * Shows a restaurant's drink menu as a linked category list and food list, with a horizontal strip
 * of promotions above it, and keeps the cart it shares with the hosting RestaurantDetailsActivity
 * in step. onActivityCreate reads the Restaurant and some one-shot jump extras from the arguments,
 * takes the CartView and cart map from the activity, builds RestDetailsAdapter and GroupAdapter,
 * hands both to LinkageRecyclerView, and then requests promotions. Foods that come back through
 * onActivityResult go through AddFood2Cart into CartManager. FoodNumChange recounts each
 * category's FoodCount from the cart view's map. onDestroyView nulls adapter, so the methods that
 * use it work only while the view exists.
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

public class DrinkFragment extends BaseFragment implements View.OnClickListener, FoodNumChangeListener {
    private GroupAdapter groupAdapter;

    @BindView(R.id.recyclerView)
    LinkageRecyclerView recyclerView;

    @BindView(R.id.rl_activity)
    RecyclerView mRlActivity;

    /**
     * Cart contents keyed by string. Setup takes this from activity.cartFoodMap, and
     * onActivityResult replaces it with cartView.getCartFood(). It stays null until setup
     * succeeds, and while it is null onActivityResult does nothing.
     */
    LinkedHashMap<String, Food> cartFoodMap;
    public ArrayList<String> mShowFoodItems;
    ArrayList<ActiviteResp.Activite> drinkRestActiviteList;
    private int mIndex = 0;
    public int mCurrentPosition;

    @Override
    public void onClick(View v) {
    }

    private boolean move;
    /**
     * restaurant, cartView and activity are set in onActivityCreate. A null Restaurant argument
     * leaves adapter, cartView and groupAdapter unset.
     */
    Restaurant restaurant;
    RestDetailsAdapter adapter;
    CartView cartView;
    RestaurantDetailsActivity activity;



    @Override
    protected int getLayout() {
        return R.layout.fragment_drink;
    }

    /**
     * Does nothing unless the restaurant has a non-empty branchId, and in that case the drink flag
     * is not touched either. The request body is JSON of the form {"restaurant_id": branchId,
     * "promType": [3, 1, 2]}. The response goes to a DrinkActiviteCallback, which is given this
     * fragment as both of its arguments.
     */
    public void getActiviteDetils() {
        if (restaurant != null && !TextUtils.isEmpty(restaurant.branchId)) {
            // activity must already be set by onActivityCreate. setIsDrink(true) is used only when
            // activity.mainRestDetils is null, and any other value sets false.
            if (activity.mainRestDetils==null) {
                cartView.setIsDrink(true);
            } else {
                cartView.setIsDrink(false);
            }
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
                    .subscribe(new DrinkActiviteCallback(this, this));
        }
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // A host that is not a RestaurantDetailsActivity makes this cast throw ClassCastException.
        // A null host passes the cast, skips all setup, and still has its extras removed below.
        activity = (RestaurantDetailsActivity) getAttachActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRlActivity.setLayoutManager(linearLayoutManager);
        Bundle arguments = getArguments();
        recyclerView.setNestedScrollingEnabled(false);
        if (arguments != null) {
            restaurant = (Restaurant) arguments.getSerializable("Restaurant");
            // A missing "is_add_cart" key reads as false, and the missing string keys read as
            // null, which TextUtils.isEmpty treats as empty.
            boolean isAddCart = arguments.getBoolean("is_add_cart");
            String mFoodId = arguments.getString("intent_coupon_foodid_add_cart");
            String foodId = arguments.getString("foodId_add_cart");
            String categoryIndex = arguments.getString("categoryIndex");
            mShowFoodItems = (ArrayList<String>) arguments.getSerializable("mShowFoodItems");
            String promotionFoodId = arguments.getString("promotionFoodId");

            if (restaurant != null && activity != null) {
                // The cart view and map are taken first because the adapter is built with
                // cartView. groupAdapter is built from the adapter's categories, and
                // recyclerView.init links both adapters to the same categories, last foods and
                // item list.
                cartView = activity.getCartView();
                cartFoodMap = activity.cartFoodMap;
                cartView.setCartFood(cartFoodMap);

                // The adapter receives activity.mShowFoodItems, not the list read from the
                // arguments into this fragment's mShowFoodItems field.
                adapter = new RestDetailsAdapter(activity, cartView, recyclerView, true, restaurant, isAddCart, activity.mShowFoodItems, promotionFoodId);
                groupAdapter = new GroupAdapter(activity, adapter.getCategories());
                recyclerView.init(adapter.getCategories(),
                        adapter.getLastFoods(),
                        adapter.getItems2(),
                        groupAdapter,
                        adapter,
                        getActivity());

                // Jumps run only when the adapter has items. promotionFoodId takes precedence over
                // foodId. A non-empty mFoodId then jumps again, and categoryIndex is applied last.
                if (adapter.getItemCount() != 0) {
                    if (!TextUtils.isEmpty(promotionFoodId)) {
                        int targetPosition = adapter.getTargetPosition();
                        recyclerView.go2FoodItem(targetPosition, true,getActivity(),null);
                    } else if (!TextUtils.isEmpty(foodId)) {
                        int focusPositon = adapter.getFocusPosition();
                        // When adding to cart, the focus jump passes false as its scroll flag and
                        // the bottom cart view is refreshed.
                        recyclerView.go2FoodItem(focusPositon, !isAddCart,getActivity(),null);
                        if (isAddCart) cartView.updateBottomView();
                    }

                    if (!TextUtils.isEmpty(mFoodId)) go2FoodItem(mFoodId, true);

                    if (!TextUtils.isEmpty(categoryIndex)) {
                        // A non-numeric categoryIndex throws NumberFormatException here.
                        int pos = Integer.parseInt(categoryIndex);
                        List<Category> categories = groupAdapter.getItems();
                        if (!LocaleUtils.isEmptyList(categories)) {
                            // For example, categoryIndex "2" becomes pos 3 when the first category
                            // has id "zuijingoumai", so categories.get(2) is chosen; otherwise
                            // categories.get(1) is chosen. A value of "0" with no such first
                            // category leaves pos at 0 and does not jump.
                            if (categories.get(0).categoryId.equals("zuijingoumai")) {
                                pos += 1;
                            }
                            if (pos > 0) {
                                recyclerView.go2PositionByCtName(categories.get(pos - 1),getActivity());
                            }
                        }
                    }
                }
                // The listener is registered only after groupAdapter exists, because FoodNumChange
                // reads it.
                cartView.setDinkCountChangeListener(this);
                getActiviteDetils();
            }


        }

        // Removing consumes the one-shot jump and add-cart extras. A later onActivityCreate on
        // this instance still finds the Restaurant and sets up without jumping.
        if (arguments != null) {
            arguments.remove("is_add_cart");
            arguments.remove("intent_coupon_foodid_add_cart");
            arguments.remove("foodId_add_cart");
            arguments.remove("categoryIndex");
            arguments.remove("promotionFoodId");
        }
    }

    /**
     * Needs resp.data and every limits list to be non-null, since nothing here checks them.
     * Shows nothing once the adapter is gone.
     */
    final void showActiviteList(ActiviteResp resp) {
        for (ActiviteResp.Activite activite : resp.data) {
            // assign a display priority to each limit type, then sort by it
            for (ActiviteLimit activiteLimit : activite.limits) {
                // For example, limits of types 5, 4 and 7 get priorities 4, 1 and 6, so after the
                // sort the order is 4, 5, 7. Every type not listed here shares priority 6.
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
            // Priorities stay between 1 and 6, so the subtraction cannot overflow.
            // Collections.sort is stable, so limits with equal priority keep the order they
            // arrived in.
            Collections.sort(activite.limits, (o1, o2) -> o1.priority - o2.priority);
        }
        // The sort above has already changed resp in place by the time this check skips the
        // display.
        if (adapter == null) return;
        // The strip adapter receives the whole menu list from adapter.getItems2() along with the
        // promotions.
        ResActivityAdapter resActivityAdapter = new ResActivityAdapter(getActivity(), resp.data, restaurant);
        resActivityAdapter.setFoods(adapter.getItems2());
        mRlActivity.setAdapter(resActivityAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && cartFoodMap != null) {
            // The map is re-read from the cart view so that the additions below go into the map
            // the cart view currently holds.
            cartFoodMap = cartView.getCartFood();
            Food food = (Food) data.getSerializableExtra("itemDishes");
            String mSoldOutItemId = data.getStringExtra("soldOutItemId");
            ArrayList<Food> list = (ArrayList<Food>) data.getSerializableExtra("itemList");
            // A non-empty "itemList" wins, and "itemDishes" is then ignored. If both are absent,
            // AddFood2Cart gets null and adds nothing.
            if (!LocaleUtils.isEmptyList(list)) {
                for (Food foodDishe : list) {
                    AddFood2Cart(foodDishe, mSoldOutItemId);
                }
            } else {
                AddFood2Cart(food, mSoldOutItemId);
            }

            // The sold-out id becomes the adapter's keyword before the list is redrawn.
            if (!TextUtils.isEmpty(mSoldOutItemId)) adapter.setKeyword(mSoldOutItemId);
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Returns the result of adapter.getItems2(). This holds only while the view exists, because
     * onDestroyView nulls adapter.
     */
    public List<Object> getAllFood() {
        return adapter.getItems2();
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
                            // Foods flagged isDaBao are left out of the sum, and a category with
                            // an empty categoryId sums to 0.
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
     * An empty or null foodId does nothing. Otherwise the id is turned into a list position by
     * adapter.indexOfFood, and isScroll is passed on to the recycler view.
     */
    public void go2FoodItem(String foodId, boolean isScroll) {
        if (!TextUtils.isEmpty(foodId)) {
            int indexOfFood = adapter.indexOfFood(foodId);
            recyclerView.go2FoodItem(indexOfFood, isScroll,getActivity(),null);
        }
    }

    /**
     * Re-reads the activity's cart map so that this fragment and the cart view point at the map
     * the activity now holds, then redraws both the item list and the last-foods part of the
     * adapter.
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
    public void AddFood2Cart(Food food, String soldOutId) {
        if (food != null) {
            // The flag is set on the passed Food object itself before it goes to CartManager.
            food.isFormFood = true;
            // A restaurant branchType of 1 is sent as 2, and every other value is sent as 1.
            int branchType = cartView.restaurant.branchType == 1 ? 2 : 1;
            // The cart branch and shrepas ids come from the cart view, and the location comes from
            // the cached cart address. DrinkCartListener receives the sold-out id so that the
            // result of the add is handled with it.
            CartManager.addFood(cartView.getAddCartBranchId(), cartView.getAddCartShrepasId(), cartFoodMap, food, false,
                    AppCache.getCartAddress().location, branchType, new DrinkCartListener(this, soldOutId));

            if (cartView != null) {
                cartView.setCartFood(cartFoodMap);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // After this, a showActiviteList call that arrives late returns without touching the view.
        adapter = null;
        super.onDestroyView();
    }

}
