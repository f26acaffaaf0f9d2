/*
 * Shows one previously bought dish in a restaurant's menu, with its name, its price, a plus and
 * minus stepper, an options button and a badge with the count already in the cart. The
 * constructors only store the context; init must be called next, because it sets the food,
 * adapter, host activity, cart view and restaurant that initView then reads. The cart view's food
 * map, keyed by CartManager.getFoodKey, is shared state: initView reads it, and the add and reduce
 * paths change it through CartManager after LoginManager reports a successful login. The options
 * button instead opens a product page or a dish-detail screen.
 */
package com.lanvito.takeoutfood.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.adapter.RestDetailsAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.DishesResp;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.listener.CartAddListener;
import com.lanvito.takeoutfood.listener.LoginListener;
import com.lanvito.takeoutfood.ui.activity.FoodDetailDialogActivity;
import com.lanvito.takeoutfood.ui.activity.LoginActivity;
import com.lanvito.takeoutfood.ui.activity.OnlineGoodDetail;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LastBuyView extends RelativeLayout {

  @BindView(R.id.original_price)
  TextView originalPrice;
  @BindView(R.id.sell_price)
  TextView sellPrice;
  @BindView(R.id.iv_reduce)
  ImageView ivReduce;
  @BindView(R.id.tv_num)
  TextView tvNum;
  @BindView(R.id.iv_add)
  ImageView ivAdd;
  @BindView(R.id.add_or_reduce_layout)
  LinearLayout addOrReduceLayout;
  @BindView(R.id.tv_options)
  TextView tvOptions;
  @BindView(R.id.bad_view)
  TextView mBadView;
  @BindView(R.id.food_btn_view)
  LinearLayout foodBtnView;
  @BindView(R.id.foodName)
  TextView mFoodName;

  final Context mContext;
  boolean isDrinkPage;
  Activity activity;
  CartView cartView;
  Restaurant restaurnt;
  private Food food;
  private RestDetailsAdapter adapter;

  public LastBuyView(Context context) {
    this(context, null);
  }

  public LastBuyView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LastBuyView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.mContext = context;
  }

  /**
   * A single listener serves the minus, plus and options views and picks its action by the clicked
   * view's id.
   */
  @NonNull
  private View.OnClickListener getOnClickListener(final Food food, final String foodKey) {
    return v -> {
      switch (v.getId()) {
        case R.id.iv_reduce:
          ruduceFood(food, foodKey);
          break;
        case R.id.iv_add:
          MobclickAgent.onEvent(activity, "RestDetail_PreviouslyPurchased", food.itemName);
          addFood(food);
          break;
        case R.id.tv_options:
          // The LoginActivity intent goes to LoginManager along with the callback; the options
          // work runs only inside onLoginSucc, and a failed login does nothing.
          Intent intent = new Intent(LanvitoApplication.getAppContext(), LoginActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          LoginManager.getInstance(mContext).login(intent, new LoginListener() {
            @Override
            public void onLoginSucc() {
              // For branchType 1 the ids are sent as strings to OnlineGoodDetail; for any other
              // type the dish details are fetched first and FoodDetailDialogActivity opens with
              // request code 100, which the host activity has to handle.
              if (restaurnt.branchType == 1) {
                Intent intent = new Intent(mContext, OnlineGoodDetail.class);
                intent.putExtra("itemId", food.itemId + "");
                intent.putExtra("branchId", food.branchId + "");
                intent.putExtra("itemType", food.itemType + "");
                mContext.startActivity(intent);
              } else {
                ApiClient.getInstance().fetchDishes(restaurnt.branchId, food.itemId)
                  .subscribe(new ResponseObserver<DishesResp>() {
                    @Override
                    public void onSuccess(DishesResp dishesResp) {
                      // A zero error code with null data opens nothing; a nonzero code shows the
                      // server message as a toast.
                      if (dishesResp.errorCode == 0) {
                        if (dishesResp.data != null) {
                          // A dish counts as compound when its choiceList has at least one entry.
                          boolean isCompoundDishes = food.choiceList != null && food.choiceList.size() > 0;
                          Intent intent = new Intent(mContext, FoodDetailDialogActivity.class);
                          intent.putExtra("branchId", restaurnt.branchId);
                          intent.putExtra("branchType", restaurnt.branchType);
                          intent.putExtra("addCartBranchId", cartView.getAddCartBranchId());
                          intent.putExtra("itemId", food.itemId);
                          intent.putExtra("isDrinkPage", isDrinkPage);
                          intent.putExtra("foodDetail", dishesResp.data);
                          intent.putExtra("isCompoundDishes", isCompoundDishes);
                          activity.startActivityForResult(intent, 100);
                        }
                      } else {
                        ToastUtils.show(dishesResp.message);
                      }
                    }
                  });
              }
            }

            @Override
            public void onLoginEoor() {

            }
          });
          break;
      }
    };
  }

  /**
   * Adds up the counts of every cart entry whose item id equals this item id, so entries of one
   * dish with different options are combined. For example, entries with counts 2 and 1 give 3.
   */
  private int getOptionFoodCount(Food food) {
    LinkedHashMap<String, Food> cartFoods = cartView.getCartFood();
    int count = 0;
    ArrayList<String> list = new ArrayList<>(cartFoods.keySet());
    for (String foodid : list) {
      Food cartFood = cartFoods.get(foodid);
      if (TextUtils.equals(cartFood.itemId, food.itemId)) {
        count = count + cartFood.count;
      }
    }
    return count;
  }

  private void initView() {
    View view = LayoutInflater.from(mContext).inflate(R.layout.layout_last_buy, this);
    ButterKnife.bind(this, view);
    // This cast requires the activity given to init to be a RestaurantDetailsActivity, or null;
    // any other activity type throws ClassCastException.
    RestaurantDetailsActivity activity1 = (RestaurantDetailsActivity) activity;

    if (this.food != null) {

      mFoodName.setText(food.itemName);
      // Promotion pricing: the struck-through price is lowPrice cut to an int, and the sell price
      // is lowPrice minus itemPrice plus promotionPrice, also cut. For example, 30, 25 and 20 show
      // ¥30 struck through and ¥25.
      if (this.food.isPromotion == 1) {
        originalPrice.setVisibility(View.VISIBLE);
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        originalPrice.setText("¥" + (int) food.lowPrice);
        int price = (int) (food.lowPrice - food.itemPrice + food.promotionPrice);
        sellPrice.setText("¥" + price);
        sellPrice.setTextColor(mContext.getResources().getColor(R.color.red_promotion));

      } else {
        sellPrice.setText("¥" + food.lowPrice);
        originalPrice.setVisibility(View.GONE);
        sellPrice.setTextColor(mContext.getResources().getColor(R.color.gray_159));
      }
      // The choice between the stepper and the options button is made only when nonSupplyTime is
      // 0; otherwise both keep the visibility set in the layout.
      if (food.nonSupplyTime == 0) {
        if (restaurnt.branchType == 1) {
          // Online branches show the options button only when there is more than one spec; other
          // branches show it whenever optionFlg is nonzero.
          if (!LocaleUtils.isEmptyList(food.foodSpecsAll) && food.foodSpecsAll.size() > 1) {
            addOrReduceLayout.setVisibility(View.GONE);
            tvOptions.setVisibility(View.VISIBLE);
          } else {
            tvOptions.setVisibility(View.GONE);
            addOrReduceLayout.setVisibility(View.VISIBLE);
          }
        } else {
          if (food.optionFlg == 0) {
            tvOptions.setVisibility(View.GONE);
            addOrReduceLayout.setVisibility(View.VISIBLE);
          } else {
            addOrReduceLayout.setVisibility(View.GONE);
            tvOptions.setVisibility(View.VISIBLE);
          }
        }
      }

      String foodKey = CartManager.getFoodKey(food);
      View.OnClickListener listener = getOnClickListener(food, foodKey);
      // Status 1 or 2, or an item id equal to the adapter's keyword, hides every control, the
      // options button included.
      if (food.status == 1 || food.status == 2 || TextUtils.equals(food.itemId, adapter.keyword)) {

        ivReduce.setVisibility(GONE);
        ivAdd.setVisibility(GONE);
        tvNum.setVisibility(GONE);
        tvOptions.setVisibility(GONE);
      } else {
        ivReduce.setVisibility(View.VISIBLE);
        ivAdd.setVisibility(View.VISIBLE);
        tvNum.setVisibility(View.VISIBLE);
      }
      LinkedHashMap<String, Food> cartFoods = cartView.getCartFood();
      // A status-1 item that is still in the cart is removed from the map, the map is saved for
      // the branch, and the bottom bar is refreshed.
      if (cartFoods.containsKey(foodKey)) {
        if (food.status == 1) {
          cartView.getCartFood().remove(foodKey);
          LinkedHashMap<String, Food> localFoods = cartView.getCartFood();
          // 先同步购物车
          CartManager.putShopFoods(cartView.getAddCartBranchId(), localFoods);
          cartView.updateBottomView();
        } else {
          Food cartFood = cartFoods.get(foodKey);
          int count = cartFood.count;
          tvNum.setText(count + "");
          if (food.status != 2 && !TextUtils.equals(food.itemId, adapter.keyword)) {
            ivReduce.setVisibility(View.VISIBLE);
          }
          // itemMax is used only when it is all digits; anything else leaves max at 0, which means
          // no limit. With "3" and a cart count of 3, the plus button is hidden. A digit string
          // beyond int range makes Integer.valueOf throw NumberFormatException.
          String maxString = food.itemMax;
          int max = 0;
          if (!TextUtils.isEmpty(maxString) && maxString.matches("\\d+")) {
            max = Integer.valueOf(maxString);
          }
          if (cartFood.count >= max && max != 0) {
            ivAdd.setVisibility(View.GONE);
          }
        }
      } else {
        // An item not in the cart shows a blank count and no minus button.
        tvNum.setText("");
        ivReduce.setVisibility(GONE);
      }
      // The badge appears only for option dishes in supply time, and it shows the total across
      // every option variant from getOptionFoodCount; INVISIBLE keeps its space in the layout.
      if (food.nonSupplyTime == 0) {
        if (food.optionFlg != 0) {
          int count = getOptionFoodCount(food);
          if (count > 0) {
            mBadView.setText(count + "");
            mBadView.setVisibility(VISIBLE);
          } else {
            mBadView.setVisibility(INVISIBLE);
          }
        } else {
          mBadView.setVisibility(INVISIBLE);
        }
      } else {
        mBadView.setVisibility(INVISIBLE);
      }

      // Each call to initView builds a new listener, which replaces the previous one on all three
      // views.
      ivReduce.setOnClickListener(listener);
      ivAdd.setOnClickListener(listener);
      tvOptions.setOnClickListener(listener);

    }

  }

  /**
   * Refreshes the count and the adapter, then plays the add animation from the plus button toward
   * the cart view. A count of 0 makes the minus button INVISIBLE rather than GONE.
   */
  private void startAmimation(int count) {
    tvNum.setText("" + count);
    adapter.notifyDataSetChanged();
    ivReduce.setVisibility(count > 0 ? VISIBLE : INVISIBLE);
    cartView.getBottomCartIcon().setImageResource(R.drawable.home_cart_check);
    CartManager.playAddAnimation(activity, cartView, ivAdd, cartView.getCartFood());
  }

  /**
   * Changes the caller's Food object: specs_id becomes the single spec's id only for an online
   * branch with exactly one spec, and is emptied in every other case. This happens before initView
   * computes the cart key from this food.
   */
  public void init(Context context, Food food, RestDetailsAdapter adapter, Activity activity, CartView cartView, boolean isDrinkPage, Restaurant rest) {
    this.food = food;
    if (rest.branchType == 1 && !LocaleUtils.isEmptyList(this.food.foodSpecsAll) && this.food.foodSpecsAll.size() == 1) {
      this.food.specs_id = this.food.foodSpecsAll.get(0).foodSpecsID;
    } else {
      this.food.specs_id = "";
    }
    this.adapter = adapter;
    this.activity = activity;
    this.cartView = cartView;
    this.isDrinkPage = isDrinkPage;
    this.restaurnt = rest;

    initView();
  }

  public void addFood(final Food food) {
    Intent intent = new Intent(LanvitoApplication.getAppContext(), LoginActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    LoginManager.getInstance(mContext).login(intent, new LoginListener() {

      @Override
      public void onLoginSucc() {
        food.isDrink = isDrinkPage;
        // CartManager gets a different type code than the restaurant holds: branchType 1 is passed
        // as 2, and any other value as 1.
        int branchType = cartView.restaurant.branchType == 1 ? 2 : 1;
        Food food1 = CartManager.addFood(cartView.getAddCartBranchId(), cartView.getAddCartShrepasId(), cartView.getCartFood(),
          food, true, AppCache.getCartAddress().location, branchType,
          new CartAddListener() {
            @Override
            public void AddResult(Food fd, boolean isShowToast, LinkedHashMap<String, Food> foods, Cart cart) {
              cartView.setCartFood(foods);
            }
          });

        // A null result from CartManager means nothing was added, so the view is left unchanged.
        if (food1 == null) {
          return;
        }

        // The stored map for the branch replaces the cart view's map only when it is non-empty;
        // otherwise the map set by the listener stays.
        LinkedHashMap<String, Food> foodLinkedHashMap = CartManager.getShopFoods(cartView.getAddCartBranchId());
        if (foodLinkedHashMap != null && foodLinkedHashMap.size() > 0) {
          cartView.setCartFood(foodLinkedHashMap);
        }
        String maxString = food.itemMax;
        int count = food1.count;
        int max = 0;

        if (!TextUtils.isEmpty(maxString) && maxString.matches("\\d+")) {
          max = Integer.valueOf(maxString);
        }

        // At or above the limit the label shows max itself instead of the count, the plus button
        // is hidden, and no animation plays. For example, max 2 and count 2 show "2" with no plus
        // button.
        if (count >= max && max != 0) {
          tvNum.setText("" + max);
          ivAdd.setVisibility(View.GONE);
          ivReduce.setVisibility(View.VISIBLE);
          adapter.notifyDataSetChanged();
          cartView.getBottomCartIcon().setImageResource(R.drawable.home_cart_check);
        } else {
          startAmimation(count);
        }

      }

      @Override
      public void onLoginEoor() {

      }
    });


  }

  public void ruduceFood(final Food food, final String foodKey) {
    Intent intent = new Intent(LanvitoApplication.getAppContext(), LoginActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    LoginManager.getInstance(mContext).login(intent, new LoginListener() {

      @Override
      public void onLoginSucc() {
        int branchType = cartView.restaurant.branchType == 1 ? 2 : 1;
        Food food1 = CartManager.reduceFood(cartView.getAddCartBranchId(), cartView.getAddCartShrepasId(), cartView.getCartFood(),
          food, AppCache.getCartAddress().location, branchType,
          new CartAddListener() {
            @Override
            public void AddResult(Food fd, boolean isShowToast, LinkedHashMap<String, Food> foods, Cart cart) {
              cartView.setCartFood(foods);

            }
          });
        // Unlike addFood, an empty stored map still replaces the cart view's map; only null is
        // skipped.
        LinkedHashMap<String, Food> localFoods = CartManager.getShopFoods(cartView.getAddCartBranchId());
        if (localFoods != null) {
          cartView.setCartFood(localFoods);
        }
        // A null result or a count of 0 or less clears the label and hides the minus button; the
        // second case also drops the key from the cart map.
        if (food1 == null) {
          tvNum.setText("");
          ivReduce.setVisibility(View.GONE);
        } else if (food1.count <= 0) {
          cartView.getCartFood().remove(foodKey);
          tvNum.setText("");
          ivReduce.setVisibility(View.GONE);
        } else {
          tvNum.setText("" + food1.count);
        }
        // The plus button is shown again only when itemMax is numeric and the item is gone, its
        // count is under max, or max is 0; a non-numeric itemMax leaves the plus button as it is.
        String maxString = food.itemMax;
        if (!TextUtils.isEmpty(maxString) && maxString.matches("\\d+")) {
          int max = Integer.valueOf(maxString);
          if (food1 == null || (food1 != null && food1.count < max) || max == 0) {
            ivAdd.setVisibility(View.VISIBLE);
          }
        }
        // The adapter and the bottom bar are refreshed after every successful reduce, whatever the
        // resulting count.
        adapter.notifyDataSetChanged();
        cartView.updateBottomView();
      }

      @Override
      public void onLoginEoor() {

      }
    });


  }
}
