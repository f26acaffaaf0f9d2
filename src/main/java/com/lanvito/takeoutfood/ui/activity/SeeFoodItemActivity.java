/*
 * Shows one promotion's foods for a single restaurant in a list, with a cart bar at the bottom,
 * and keeps that cart in step with the shared cart store. onActivityCreate runs initIntentData,
 * which reads the intent extras, sets up the list and configures the CartView. It then runs
 * refreshPromoView, which reads those fields to show the promotion text and build the adapter, so
 * the order of the two calls matters. Food picked here, or returned by a child screen, reaches the
 * cart through AddFood2Cart, which calls CartManager and then refreshes the bar and the list.
 * onBackPressed writes the bar's cart back to CartManager and always returns result 300 to the
 * caller.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.SeeItemFoodAdapter;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.Utensil;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.ActiviteResp;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.OrderContext;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.CartView;
import com.lanvito.takeoutfood.widget.RecycleViewDivider;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SeeFoodItemActivity extends BaseActivity implements LoadingListAdapter.OnItemClickListener {


    @BindView(R.id.cart_view)
    CartView cartView;
    @BindView(R.id.rest_recyclerview)
    RecyclerView restRecyclerview;
    @BindView(R.id.mProName)
    TextView mProName;
    @BindView(R.id.mContent_view)
    LinearLayout mContentViewl;
    @BindView(R.id.ShowMore)
    ImageView ShowMore;
    @BindView(R.id.mTvAcDes)
    TextView mTvAcDes;
    @BindView(R.id.mDescView)
    LinearLayout mDescView;


    /**
     * Cart entries of the current branch, taken from CartManager by addCartBranchId or created
     * empty; the same map is handed to the CartView and to the adapter.
     */
    private LinkedHashMap<String, Food> cartFood;
    private String mPromoName;
    private String mPromoId;
    private List<Food> foods;
    /**
     * Parsed as an integer wherever it is checked, and 0 hides the cart bar; initIntentData
     * overwrites it from the "deliveryArea" extra.
     */
    public String deliveryArea = "999";
    public String fromType = "6";
    /**
     * Activity handed to the cart bar: first the "activite" extra, then replaced by any entry of
     * mUseActiviteResp whose promoId equals mPromoId.
     */
    private ActiviteResp.Activite Couponactivite;
    private ActiviteResp mUseActiviteResp;
    private Restaurant restaurant;
    private String addCartBranchId;
    private Utensil utensil;
    private Warning tempWarn;
    /**
     * True while the description is expanded to 12 lines, false while it is collapsed to 2;
     * flipped by the ShowMore click handler.
     */
    private boolean isMore;

    /**
     * Minimum charge from the "lowCharge" extra or from a result with code 300; only a positive
     * value is pushed to the cart bar and returned in onBackPressed.
     */
    private float cacheLowCharge;
    private boolean isPackage;
    private String addCartLanvitoId;
    private String happyHourPrice;
    private String happyHourMessage;
    private String happySalePrice;
    private String happyTitle;
    SeeItemFoodAdapter searchRestFoodAdapter;


    /**
     * Does nothing; this activity is passed as the listener to SeeItemFoodAdapter but reacts to no
     * item click itself.
     */
    @Override
    public void onItemClickListener(Object obj, int position) {

    }


    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        TitleBarUtils.bindBackButton(this);
        initIntentData();
        refreshPromoView();
    }

    /**
     * Shows the cart bar unless deliveryArea parses to 0: "0" hides it and "999" shows it. For
     * each activity whose promoId matches mPromoId, the description row is shown with its text, or
     * hidden when the text is empty. Ends by calling setmargin on the bar, whether or not the
     * adapter was built.
     */
    private void refreshPromoView() {
        if (!TextUtils.isEmpty(deliveryArea) && Integer.parseInt(deliveryArea) == 0) {
            cartView.setVisibility(View.GONE);
        } else {
            cartView.setVisibility(View.VISIBLE);
        }
        if (mUseActiviteResp != null && mUseActiviteResp.data.size() > 0) {
            for (ActiviteResp.Activite activite : mUseActiviteResp.data) {
                if (activite.promoId.equals(mPromoId)) {
                    if (!TextUtils.isEmpty(activite.descript)) {
                        mDescView.setVisibility(View.VISIBLE);
                        mTvAcDes.setText(activite.descript);
                        // Posted rather than run at once, so the check runs after the text view
                        // has taken the new text.
                        mTvAcDes.post(new ShowMoreLineCheck(this));
                    } else {
                        mDescView.setVisibility(View.GONE);
                    }
                }
            }
        }
        // The adapter is built only once. A null or empty food list leaves the recycler without
        // one. A null restaurant also leaves it without one.
        if (searchRestFoodAdapter == null && restaurant != null && !LocaleUtils.isEmptyList(foods)) {
            // The extra entry goes into the list read from the intent, so the adapter gets one
            // more element than was passed in: 3 foods become 4 entries.
            Food food = new Food();
            //添加 假item
            foods.add(food);
            mProName.setText(restaurant.rest + mPromoName);
            cartView.setCartFood(cartFood);
            cartView.setRestaurant(restaurant);
            // The adapter shares foods, cartFood and cartView with this activity, and the next
            // lines give the bar a reference back to the adapter.
            searchRestFoodAdapter = new SeeItemFoodAdapter(this, restRecyclerview, foods, cartFood, cartView, addCartBranchId, restaurant.branchType, restaurant, this);
            restRecyclerview.setAdapter(searchRestFoodAdapter);
            cartView.setSeeItemFoodAdapter(searchRestFoodAdapter);
        }
        cartView.setmargin();
    }

    /**
     * Reads all extras by key, so each key must match the sender's spelling exactly, as with
     * "utenils". Also sets up the recycler and pushes the promotion and happy-hour values into the
     * cart bar.
     */
    private void initIntentData() {
        deliveryArea = getIntent().getStringExtra("deliveryArea");


        //添加item的分割线
        RecycleViewDivider decoration = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2,
                getResources().getColor(R.color.lightgrey));
        RecycleViewDivider dividerItemDecoration = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2,
                getResources().getColor(R.color.lightgrey));
        // Tells RecyclerView that adapter changes never alter its own size, so it can skip
        // re-measuring itself on updates.
        restRecyclerview.setHasFixedSize(true);
        //没“end of list"的分割线
        dividerItemDecoration.isDrawFooterLine(false);
        restRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        restRecyclerview.addItemDecoration(dividerItemDecoration);
        restRecyclerview.setItemAnimator(new DefaultItemAnimator());
        Couponactivite = (ActiviteResp.Activite) getIntent().getSerializableExtra("activite");
        foods = (List<Food>) getIntent().getSerializableExtra("foods");
        mUseActiviteResp = (ActiviteResp) getIntent().getSerializableExtra("ActiviteResp");
        // The restaurant comes from OrderContext, not the intent. A null here hides the cart bar,
        // skips all cart setup and logs "SearchRestaurant" instead of "SearchFood".
        restaurant = OrderContext.getRestaurant();

        utensil = (Utensil) getIntent().getSerializableExtra("utenils");
        addCartBranchId = getIntent().getStringExtra("addCartBranchId");
        mPromoName = getIntent().getStringExtra("promName");
        mPromoId = getIntent().getStringExtra("promId");
        addCartLanvitoId = getIntent().getStringExtra("addCartLanvitoId");
        happyHourPrice = getIntent().getStringExtra("happyHourPrice");
        happyHourMessage = getIntent().getStringExtra("happyHourMessage");
        happySalePrice = getIntent().getStringExtra("happySalePrice");
        happyTitle = getIntent().getStringExtra("happyTitle");
        cartView.setVisibility((restaurant == null ? View.GONE : View.VISIBLE));
        cartView.setActivityDate(mUseActiviteResp);
        cartView.SetSeeItemProm(mPromoId);
        cartView.setHappyTimePrice(happyHourPrice);
        cartView.setHappyTimeTips(happyHourMessage);
        cartView.setHappySalePrice(happySalePrice);
        cartView.setHappyTitle(happyTitle);
        // If several activities share the promoId, the last one wins; if none match, the
        // "activite" extra is kept.
        if (!TextUtils.isEmpty(mPromoId) && !LocaleUtils.isEmptyList(mUseActiviteResp.data)) {
            for (ActiviteResp.Activite activite : mUseActiviteResp.data) {
                if (activite.promoId.equals(mPromoId)) {
                    Couponactivite = activite;
                }
            }
        }
        cartView.SetSeeItemActive(Couponactivite);
        // Runs after visibility was set from restaurant, so a deliveryArea of 0 hides the bar even
        // when a restaurant exists.
        if (!TextUtils.isEmpty(deliveryArea) && Integer.parseInt(deliveryArea) == 0) {
            cartView.setVisibility(View.GONE);
        }
        // branchType 1 gives the shop title; any other value, or a null restaurant, gives the
        // restaurant title. The same value 1 selects fromType 2 in AddFood2Cart.
        if (restaurant != null && restaurant.branchType == 1) {
            TitleBarUtils.setTitle(SeeFoodItemActivity.this, getString(R.string.lanvito_shop));
        } else {
            TitleBarUtils.setTitle(SeeFoodItemActivity.this, getString(R.string.restaurant));
        }
        if (utensil != null) {
            cartView.setUtensil(utensil, addCartBranchId);
        }
        if (restaurant != null) {
            cartView.setDeliveryPrice(String.valueOf(restaurant.deliveryFee));
            MobclickAgent.onEvent(SeeFoodItemActivity.this, "SearchFood");
            // A missing branch entry gives a new empty map that is not stored in CartManager here;
            // onBackPressed stores it later, and only if it has entries.
            cartFood = CartManager.getCartFoods().get(addCartBranchId);
            if (cartFood == null) {
                cartFood = new LinkedHashMap<>();
            }
            cartView.setCartFood(cartFood);
            cartView.setRestaurant(restaurant);
            cartView.setAddCartBranchId(addCartBranchId);
            cartView.setAddCartLanvitoId(addCartLanvitoId);

        } else {
            MobclickAgent.onEvent(SeeFoodItemActivity.this, "SearchRestaurant");
        }

        // Defaults to 0, meaning no minimum; only a positive value reaches the cart bar and
        // refreshes its bottom view.
        cacheLowCharge = getIntent().getFloatExtra("lowCharge", 0.00f);
        if (cacheLowCharge > 0) {
            cartView.setMainkMinCharge(cacheLowCharge);
            cartView.updateBottomView();
        }
        isPackage = getIntent().getBooleanExtra("isPackage", false);
        // Toggles the description between 2 and 12 lines and swaps the arrow icon to match.
        ShowMore.setOnClickListener(v -> {
            if (isMore) {
                mTvAcDes.setMaxLines(2);
                ShowMore.setImageResource(R.drawable.lower);
                isMore = false;
            } else {
                ShowMore.setImageResource(R.drawable.up);
                mTvAcDes.setMaxLines(12);
                isMore = true;
            }
        });
    }


    /**
     * Does nothing for a null food. Otherwise marks the food, picks fromType 2 for branchType 1
     * and 1 for any other, and passes cartFood, the bar's two ids and the cart address location to
     * CartManager.addFood, with a SeeFoodItemCartListener on this activity as the callback. The
     * adapter refresh runs even when cartView is null.
     */
    public void AddFood2Cart(Food food) {
        if (food != null) {
            if (cartView != null) {
                food.isFormFood = true;
                int fromType = 1;
                if (cartView.restaurant.branchType == 1) {
                    fromType = 2;
                }
                CartManager.addFood(cartView.getAddCartBranchId(),
                        cartView.getAddCartShrepasId(), cartFood, food, false,
                        AppCache.getCartAddress().location, fromType, new SeeFoodItemCartListener(this));

                // The branch's map is read back from CartManager and given to the bar only when it
                // has entries, so an empty result leaves the bar's current map in place.
                LinkedHashMap<String, Food> map = CartManager.getShopFoods(cartView.getAddCartBranchId());
                if (map != null && map.size() > 0) {
                    cartView.setCartFood(map);
                }
                cartView.updateBottomView();
            }
            if (searchRestFoodAdapter != null) {
                searchRestFoodAdapter.notifyDataSetChanged();
            }
        }
    }

    public CartView getCartView() {
        return cartView;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_see_food_item;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the result code alone; the request code is read only in the default
        // branch.
        switch (resultCode) {
            case 200:
            case 100:
                // Skipped when cartFood is null, which happens when no restaurant was present at
                // start. A non-empty "itemList" is added entry by entry and "itemDishes" is
                // ignored; otherwise the single "itemDishes" food is added.
                if (data != null && cartFood != null) {
                    Food food = (Food) data.getSerializableExtra("itemDishes");
                    ArrayList<Food> itemFoods = ((ArrayList<Food>) data.getSerializableExtra("itemList"));
                    if (!LocaleUtils.isEmptyList(itemFoods)) {
                        for (Food childFood:itemFoods
                             ) {
                            AddFood2Cart(childFood);
                        }
                    } else  {
                        AddFood2Cart(food);
                    }
                }
                break;
            // Reloads the branch's cart from CartManager into both the bar and the adapter, so
            // changes made on the other screen show here.
            case 300:
                cartView.setCartFood(CartManager.getShopFoods(cartView.getAddCartBranchId()));
                if (searchRestFoodAdapter != null) {
                    searchRestFoodAdapter.setCartFoods(CartManager.getShopFoods(cartView.getAddCartBranchId()));
                    searchRestFoodAdapter.notifyDataSetChanged();
                }
                if (data != null) {
                    // Overwritten even with 0, so a result without "lowCharge" resets the cached
                    // minimum and onBackPressed then returns no extra.
                    cacheLowCharge = data.getFloatExtra("lowCharge", 0.00f);
                    if (cacheLowCharge > 0) {
                        cartView.setMainkMinCharge(cacheLowCharge);
                        cartView.updateBottomView();
                    }
                }

                break;
            case 20002: {
                cartView.preferenceSettingResult();
            }
            break;
            default:
                // Clears the cart and loads unpaid data only for request code 11111 while the user
                // is logged in; other codes do nothing.
                if (requestCode == 11111 && cartView != null && UserPrefs.isLoggedIn()) {
                    cartView.clearCartAndGetUnPaymentData();
                }
                break;
        }
    }

    /**
     * Saves the bar's cart under its branch id only when it has entries, so an emptied cart is not
     * written back. The result code is 300 in both branches, and the "lowCharge" extra is added
     * only for a positive cached value.
     */
    @Override
    public void onBackPressed() {
        LinkedHashMap<String , Food> foodMap = cartView.getCartFood();
        if (cartView != null &&  foodMap != null) {
            if (foodMap.values() != null && foodMap.values().size() > 0) {
                CartManager.putShopFoods(cartView.getAddCartBranchId(), foodMap);
            }
        }
        if (cacheLowCharge > 0) {
            Intent intent = new Intent();
            setResult(300, intent);
            intent.putExtra("lowCharge", cacheLowCharge);
        } else {
            setResult(300);
        }
        super.onBackPressed();
    }

    /**
     * 设置内容布局的底部 margin
     *
     * @param margin 底边
     */
    public void setCotentMargin(int margin) {
        // Sets the bottom margin to the given value and zeroes the other three; the cast requires
        // the content view's parent to give RelativeLayout parameters.
        RelativeLayout.LayoutParams vl = (RelativeLayout.LayoutParams) mContentViewl.getLayoutParams();
        vl.setMargins(0, 0, 0, margin);
        mContentViewl.setLayoutParams(vl);
    }
}
