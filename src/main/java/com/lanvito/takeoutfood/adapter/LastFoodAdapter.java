/*
 * Lists a restaurant's dishes and lets the user change each dish's cart quantity from its row.
 * Each row holder prices the dish and chooses between plus/minus buttons and an options button,
 * based on branch type, spec count and option flag. It reads the current count from CartManager
 * for the branch the CartView targets. Plus and minus send analytics events, check login, call
 * CartManager.addFood or reduceFood, then refresh the row, the CartView's cart map and bottom bar,
 * and the RestDetailsAdapter passed in. The options button either opens a goods detail screen for
 * a result or fetches dish details.
 */
package com.lanvito.takeoutfood.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.ui.activity.LoginActivity;
import com.lanvito.takeoutfood.ui.activity.OnlineGoodDetail;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.CartView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class LastFoodAdapter extends LoadingListAdapter<Food> {

    /**
     * branchType 1 switches pricing of specs, the options rule and what the options button opens.
     */
    Restaurant restaurant;
    /**
     * Must be a RestaurantDetailsActivity, because bindView casts it; it also starts the detail
     * screen for result and receives analytics events.
     */
    Activity activity;
    /**
     * Supplies the branch and shop ids, the in-memory cart map and the bottom cart bar that every
     * cart change updates.
     */
    CartView cartView;
    /**
     * Selects the wine analytics event names and is copied onto each dish before it is added to
     * the cart.
     */
    boolean isDrink;
    /**
     * Its keyword marks one dish whose controls are hidden, and it is refreshed after each cart
     * change.
     */
    RestDetailsAdapter listAdapter;

    public LastFoodAdapter(Context context, List<Food> list, RestDetailsAdapter listAdapter, Activity actvity, CartView cartView, boolean isDrink, Restaurant restaurant) {
        super(context, list);
        this.listAdapter = listAdapter;
        this.activity = actvity;
        this.cartView = cartView;
        this.isDrink = isDrink;
        this.restaurant = restaurant;
    }

    @Override
    protected ItemViewBinder<Food> createItemHolder(int viewType) {
        return new RestDetilsLastItem();
    }

    /**
     * Sums the counts of every cart entry whose item has the item's itemId, so entries kept
     * under different keys for the same item add up: counts 2 and 1 give 3, and an empty cart
     * gives 0. It loops over a copy of the key set.
     */
    private int countInCart(Food item) {
        LinkedHashMap<String, Food> cartFoods = cartView.getCartFood();
        int count = 0;
        for (String key : new ArrayList<>(cartFoods.keySet())) {
            Food f = cartFoods.get(key);
            if (TextUtils.equals(f.itemId, item.itemId)) {
                count += f.count;
            }
        }
        return count;
    }

    /**
     * Row holder for one dish; it reads the outer adapter's restaurant, cartView and listAdapter
     * on every bind and click.
     */
    public class RestDetilsLastItem extends ItemViewBinder<Food> {
        final LastFoodAdapter adapter = LastFoodAdapter.this;
        final LastFoodAdapter outer = LastFoodAdapter.this;

        @BindView(R.id.food_bad)
        TextView mBadView;//角标
        @BindView(R.id.btn_food)
        LinearLayout foodBtnView;//加入购物车和加减按钮的布局
        @BindView(R.id.tv_product_name)
        TextView mFoodName;//商品名称
        @BindView(R.id.originalPrice)
        TextView originalPrice;
        @BindView(R.id.sellPrice)
        TextView sellPrice;
        @BindView(R.id.iv_reduce)
        ImageView ivReduce;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.adjustQuantity_layout)
        LinearLayout addOrReduceLayout;
        @BindView(R.id.options)
        TextView tvOptions;

        @Override
        protected int getLayoutId() {
            return R.layout.layout_restdetails_item_food;
        }

        @NonNull
        private View.OnClickListener createClickListener(Food item, String key) {
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.iv_reduce:
                        if (isDrink) {
                            MobclickAgent.onEvent(activity, "RestDetailWineClickReduce", item.itemName);
                            MobclickAgent.onEvent(activity, "RestDetailWineClickChooseSize");
                        } else {
                            MobclickAgent.onEvent(activity, "RestDetail_ClickReduce");
                            MobclickAgent.onEvent(activity, "RestDetail_ClickChooseSize");
                        }
                        reduceFromCart(item, key);
                        break;
                    case R.id.iv_add:
                        if (isDrink) {
                            MobclickAgent.onEvent(activity, "RestDetailWineClickAdd", item.itemName);
                            MobclickAgent.onEvent(activity, "RestDetailWineClickChooseSize");
                        } else {
                            MobclickAgent.onEvent(activity, "RestDetail_ClickAdd");
                            MobclickAgent.onEvent(activity, "RestDetail_ClickChooseSize");
                        }
                        addToCart(item);
                        break;
                    case R.id.options:
                        // Branch type 1 opens OnlineGoodDetail with request code 207, so the
                        // activity's result handler sees the outcome; other branches fetch the
                        // dish's details and hand them to DishDetailCallback3.
                        if (restaurant.branchType == 1) {
                            Intent intent = new Intent(context, OnlineGoodDetail.class);
                            // Concatenating with "" passes the ids as strings.
                            intent.putExtra("itemId", item.itemId + "");
                            intent.putExtra("branchId", item.branchId + "");
                            intent.putExtra("itemType", "1");
                            activity.startActivityForResult(intent, 207);
                        } else {
                            ApiClient.getInstance().fetchDishes(restaurant.branchId, item.itemId)
                                    .subscribe(new DishDetailCallback3(this, item));
                        }
                        break;
                }
            };
            return listener;
        }

        @Override
        public void bindView(Food item, int position) {
            // The cast is needed for isOnlyShow and throws if the activity is another type.
            RestaurantDetailsActivity restaurantDetailsActivity = (RestaurantDetailsActivity) activity;
            if (item != null) {
                mFoodName.setText(item.itemName);
                float sellPriceFloat;
                if (item.isPromotion == 1) {//是否有优惠
                    originalPrice.setVisibility(View.VISIBLE);
                    originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    // 原单价
                    originalPrice.setText("¥" + TextHelper.formatDecimal(item.lowPrice));
                    // Promoted price is lowPrice minus itemPrice plus promotionPrice, while
                    // lowPrice is shown struck through: lowPrice 20, itemPrice 18, promotionPrice
                    // 12 shows ¥20 struck and ¥14 in red.
                    sellPriceFloat = item.lowPrice - item.itemPrice + item.promotionPrice;
                    sellPrice.setText("¥" + TextHelper.formatDecimal(sellPriceFloat));
                    sellPrice.setTextColor(context.getResources().getColor(R.color.color_price_red));
                } else {
                    // 单价
                    sellPrice.setText("¥" + TextHelper.formatDecimal(item.lowPrice));
                    originalPrice.setVisibility(View.GONE);
                    sellPrice.setTextColor(context.getResources().getColor(R.color.color_price));
                }
                // Only a type-1 branch dish with exactly one spec gets that spec's id preset;
                // every other dish has specs_id cleared, so CartManager.getFoodKey below sees the
                // current value.
                if (restaurant.branchType == 1 && !LocaleUtils.isEmptyList(item.foodSpecsAll) && item.foodSpecsAll.size() == 1) {
                    item.specs_id = item.foodSpecsAll.get(0).foodSpecsID;
                } else {
                    item.specs_id = "";
                }
                // Button layout is chosen only for dishes in supply time; otherwise the holder
                // keeps whatever visibility it last had.
                if (item.nonSupplyTime == 0) {
                    if (restaurant.branchType == 1) {
                        // A type-1 branch dish with two or more specs needs a choice, so it gets
                        // the options button instead of plus/minus.
                        if (!LocaleUtils.isEmptyList(item.foodSpecsAll) && item.foodSpecsAll.size() > 1) {
                            addOrReduceLayout.setVisibility(View.GONE);
                            tvOptions.setVisibility(View.VISIBLE);
                        } else {
                            tvOptions.setVisibility(View.GONE);
                            addOrReduceLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Other branches use optionFlg: 0 means plus/minus, any other value means
                        // options.
                        if (item.optionFlg == 0) {
                            tvOptions.setVisibility(View.GONE);
                            addOrReduceLayout.setVisibility(View.VISIBLE);
                        } else {
                            addOrReduceLayout.setVisibility(View.GONE);
                            tvOptions.setVisibility(View.VISIBLE);
                        }
                    }
                }
                String key = CartManager.getFoodKey(item);
                View.OnClickListener listener = createClickListener(item, key);
                // Status 1 or 2, or a dish matching the list adapter's keyword, hides all quantity
                // controls and removes the row's click listener.
                if (item.status == 1 || item.status == 2 || TextUtils.equals(item.itemId, listAdapter.keyword)) {
                    ivReduce.setVisibility(View.GONE);
                    ivAdd.setVisibility(View.GONE);
                    tvNum.setVisibility(View.GONE);
                    tvOptions.setVisibility(View.GONE);
                    itemView.setOnClickListener(null);
                } else {
                    ivReduce.setVisibility(View.VISIBLE);
                    ivAdd.setVisibility(View.VISIBLE);
                    tvNum.setVisibility(View.VISIBLE);
                    itemView.setOnClickListener(listener);
                }

                // View-only mode wins over everything above: no controls and no listeners are
                // attached.
                if (restaurantDetailsActivity.isOnlyShow) {//仅支持菜品查看，购物车不显示
                    ivReduce.setVisibility(View.GONE);
                    ivAdd.setVisibility(View.GONE);
                    tvNum.setVisibility(View.GONE);
                    tvOptions.setVisibility(View.GONE);
                    itemView.setOnClickListener(null);
                } else {
                    // The count comes from CartManager's map for the CartView's branch, looked up
                    // by this dish's key; a missing branch map or key clears the count and hides
                    // minus.
                    if ((CartManager.getCartFoods().get(cartView.getAddCartBranchId()) != null)
                            && (CartManager.getCartFoods().get(cartView.getAddCartBranchId())).containsKey(key)) {
                        // A dish that is in the cart but now unavailable is removed from the
                        // CartView's map, the map is saved back to CartManager and the bottom bar
                        // is refreshed.
                        if (item.status != 1 && item.status != 2 && !TextUtils.equals(item.itemId, listAdapter.keyword)) {
                            Food foodResp = (CartManager.getCartFoods().get(cartView.getAddCartBranchId())).get(key);
                            tvNum.setText(foodResp.count + "");
                            ivReduce.setVisibility(View.VISIBLE);
                            // itemMax is used only when it is all digits, and 0 means no cap:
                            // itemMax "3" with a count of 3 hides plus.
                            if (!TextUtils.isEmpty(item.itemMax) && item.itemMax.matches("\\d+")) {
                                int max = Integer.valueOf(item.itemMax);
                                if (foodResp.count >= max && max != 0) {
                                    ivAdd.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            cartView.getCartFood().remove(key);
                            CartManager.putShopFoods(cartView.getAddCartBranchId(), cartView.getCartFood());
                            cartView.updateBottomView();
                        }
                    } else {
                        tvNum.setText("");
                        ivReduce.setVisibility(View.GONE);
                    }
                    // The badge applies only to in-supply dishes with options and status 0;
                    // countInCart sums every cart entry with the same itemId, so two specs with
                    // counts 2 and 1 show 3.
                    if (item.nonSupplyTime == 0 && item.optionFlg != 0 && item.status == 0) {
                        int badCount = countInCart(item);
                        if (badCount > 0) {
                            mBadView.setText(badCount + "");
                            mBadView.setVisibility(View.VISIBLE);
                        } else {
                            mBadView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        mBadView.setVisibility(View.INVISIBLE);
                    }
                    // Listeners are attached only outside view-only mode, so those rows stay
                    // inert.
                    ivReduce.setOnClickListener(listener);
                    ivAdd.setOnClickListener(listener);
                    tvOptions.setOnClickListener(listener);
                }
            }
        }

        /**
         * Adds one unit of the dish through CartManager and updates this row, the cart bar and the
         * list.
         */
        public void addToCart(Food item) {
            if (!UserPrefs.isLoggedIn()) {//用户是否登录
                // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from the
                // application context, not an activity; LastItemLoginCallback takes over after
                // login.
                Intent intent = new Intent(LanvitoApplication.getAppContext(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                LoginManager.getInstance(context).login(intent, new LastItemLoginCallback(this));
                return;
            }
            item.isDrink = isDrink;
            // Cart type is 2 for branch type 1 and 1 otherwise; the same mapping is used when
            // reducing.
            int type = cartView.restaurant.branchType == 1 ? 2 : 1;
            Food foodResp = CartManager.addFood(cartView.getAddCartBranchId(), cartView.getAddCartShrepasId(), cartView.getCartFood(),
                    item, true, AppCache.getCartAddress().location, type, new LastItemCartChangeListener(this));
            // A null result means nothing was added, so the row and bar are left as they were.
            if (foodResp == null) return;
            LinkedHashMap<String, Food> foodMap = CartManager.getShopFoods(cartView.getAddCartBranchId());
            // The CartView's map is replaced only by a non-empty stored map.
            if (foodMap != null && foodMap.size() > 0) {
                cartView.setCartFood(foodMap);
            }
            String itemMaxStr = item.itemMax;

            tvNum.setText(foodResp.count + "");
            // When the new count reaches a numeric, non-zero itemMax, the row shows the cap and
            // hides plus without the add animation: max 5 and count 5 show "5". Below the cap,
            // updateCountView shows the count and animates.
            if (!TextUtils.isEmpty(itemMaxStr) && itemMaxStr.matches("\\d+")) {
                int max = Integer.valueOf(itemMaxStr);
                if (foodResp.count >= max && max != 0) {
                    tvNum.setText(max + "");
                    ivAdd.setVisibility(View.GONE);
                } else {
                    updateCountView(foodResp.count);
                }
            } else {
                updateCountView(foodResp.count);
            }
            cartView.updateBottomView();
            listAdapter.notifyDataSetChanged();
        }

        /**
         * Removes one unit of the dish through CartManager and updates this row, the cart bar and
         * the list.
         */
        public void reduceFromCart(Food item, String key) {
            if (!UserPrefs.isLoggedIn()) {
                Intent intent = new Intent(LanvitoApplication.getAppContext(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Same login gate as addToCart, with LastItemLoginListener handling the result.
                LoginManager.getInstance(context).login(intent, new LastItemLoginListener(this));
                return;
            }

            int type = cartView.restaurant.branchType == 1 ? 2 : 1;
            Food foodResp = CartManager.reduceFood(cartView.getAddCartBranchId(), cartView.getAddCartShrepasId(), cartView.getCartFood(),
                    item, AppCache.getCartAddress().location, type, new LastItemCartResultListener(this));
            // The CartView's map is resynced from CartManager even when the reduce returned null.
            LinkedHashMap<String, Food> map = CartManager.getShopFoods(cartView.getAddCartBranchId());
            if (map != null) {
                cartView.setCartFood(map);
            }
            // No result or a count of zero or below both clear the count and hide minus; the zero
            // case also drops the key from the CartView's map.
            if (foodResp == null) {
                tvNum.setText("");
                ivReduce.setVisibility(View.GONE);
            } else if (foodResp.count <= 0) {
                cartView.getCartFood().remove(key);
                tvNum.setText("");
                ivReduce.setVisibility(View.GONE);
            } else {
                tvNum.setText(foodResp.count + "");
            }

            String itemMaxStr = item.itemMax;
            if (!TextUtils.isEmpty(itemMaxStr) && itemMaxStr.matches("\\d+")) {
                int max = Integer.valueOf(itemMaxStr);
                // Plus is shown again when under the cap, when the cap is 0 or when nothing is
                // left: max 3 with the count going from 3 to 2 makes plus visible.
                if (foodResp == null || (foodResp != null && foodResp.count < max) || max == 0) {
                    ivAdd.setVisibility(View.VISIBLE);
                }
            }
            listAdapter.notifyDataSetChanged();
            cartView.updateBottomView();
        }

        /**
         * Called by addToCart when the cap is not hit. Minus becomes INVISIBLE rather than GONE at
         * zero, so it keeps its space. The cart icon switches to its counted image and the add
         * animation starts from the plus button.
         */
        private void updateCountView(int count) {
            tvNum.setText(count + "");
            listAdapter.notifyDataSetChanged();
            if (count <= 0) {
                ivReduce.setVisibility(View.INVISIBLE);
            } else {
                ivReduce.setVisibility(View.VISIBLE);
            }
            cartView.getBottomCartIcon().setImageResource(R.drawable.shopping_cart_num);
            CartManager.playAddAnimation(activity, cartView, ivAdd, cartView.getCartFood());
        }
    }
}
