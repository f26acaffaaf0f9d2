/*
 * Binds one Food to a restaurant menu row and sends its taps into the cart or to a food detail
 * screen. bind fills the name, prices, discount text and supply-time label, and picks which
 * controls show from status, nonSupplyTime, branchType, the spec count and optionFlg. It then
 * reads the CartView's cart map to show counts, and removes entries for sold-out, coming-soon or
 * keyword-matched items before saving the cart back through CartManager. createClickListener
 * builds one listener per bind that the row, add, reduce and options views share: add, reduce and
 * options first go through a login step, and a row tap opens a detail activity with request code
 * 100. The host activity must be a RestaurantDetailsActivity, because both bind and the row tap
 * cast it without a check.
 */
package com.lanvito.takeoutfood.adapter.item;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.adapter.RestDetailsAdapter;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.ui.activity.FoodDetailActivity;
import com.lanvito.takeoutfood.ui.activity.LoginActivity;
import com.lanvito.takeoutfood.ui.activity.OnlineGoodDetail;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.PriceFormatUtils;
import com.lanvito.takeoutfood.widget.CartView;
import com.lanvito.takeoutfood.widget.GlideBitmapTransform.GlideRoundTransform;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.raphets.roundimageview.RoundImageView;

// Content row of the restaurant menu list. Renders a single Food item (icon,
// name, description, price, +/- controls) and drives the add-to-cart flow via
// a per-row OnClickListener.
public class RestDetilsContentItem extends ItemViewBinder<Object> {

  /**
   * Supplies extraFoodIds, whose items get a highlighted name, and keyword, whose matching item is
   * shown as sold out; updateCount asks it to redraw every row.
   */
  final RestDetailsAdapter adapter;
  final Activity activity;
  /**
   * Chooses the wine-page analytics event names, gates the promo hint text and is passed on to the
   * detail screen.
   */
  final boolean isDrinkPage;
  /**
   * Holds the cart map keyed by CartManager.getFoodKey; bind reads it and may remove entries from
   * it, and the detail intent takes its add-cart branch id.
   */
  final CartView cartView;
  /**
   * branchType 1 switches the row to online-store rules: the spec count decides between options
   * and +/-, the description is hidden, and a tap opens OnlineGoodDetail.
   */
  final Restaurant restaurant;

  @BindView(R.id.iv_icon) ImageView ivIcon;
  @BindView(R.id.iv_comingsoon) ImageView ivComingSoon;
  @BindView(R.id.tv_name) TextView tvName;
  @BindView(R.id.tv_desc) TextView tvDesc;
  @BindView(R.id.original_price) TextView originalPrice;
  @BindView(R.id.sell_price) TextView sellPrice;
  @BindView(R.id.iv_reduce) ImageView ivReduce;
  @BindView(R.id.tv_num) TextView tvNum;
  @BindView(R.id.iv_add) ImageView ivAdd;
  @BindView(R.id.add_or_reduce_layout) LinearLayout addOrReduceLayout;
  @BindView(R.id.tv_options) TextView tvOptions;
  @BindView(R.id.tv_bwic_hint) TextView tvBwicHint;
  @BindView(R.id.iv_sell_out_img) ImageView sellOutImg;
  @BindView(R.id.iv_show_bg) ImageView mIvShowBg;
  @BindView(R.id.iv_show) RoundImageView mIvShow;
  @BindView(R.id.ll_food_btn) LinearLayout mFoodBtnView;
  @BindView(R.id.rl_rest_menu) RelativeLayout mRootView;
  @BindView(R.id.iv_food_left) ImageView mFoodLeft;
  /**
   * The top and bottom supply-time labels; bind shows at most one of them, chosen by measured
   * width.
   */
  @BindView(R.id.tv_son_supply_top) TextView mSonSupplyViewTop;
  @BindView(R.id.tv_bad) TextView mBadView;
  @BindView(R.id.fl_bad_root) FrameLayout mBadRootView;
  @BindView(R.id.tv_special_sale_discount_info) TextView mTvDisCountInfo;
  @BindView(R.id.tv_son_supply_bottom) TextView mSonSupplyViewbottom;
  @BindView(R.id.tv_item_do_map) TextView mTvDoFood;
  @BindView(R.id.tv_stock_num) TextView mStockNum;
  /**
   * Parent of mStockNum, shown only when warningMess is non-empty.
   */
  @BindView(R.id.stock_num_group) View mStockNumGroup;

  /**
   * activity must be a RestaurantDetailsActivity, since it is cast to that type on every bind and
   * on every row tap.
   */
  public RestDetilsContentItem(RestDetailsAdapter adapter, Activity activity, CartView cartView,
      boolean isDrinkPage, Restaurant restaurant) {
    this.adapter = adapter;
    this.activity = activity;
    this.cartView = cartView;
    this.isDrinkPage = isDrinkPage;
    this.restaurant = restaurant;
  }

  /**
   * Dispatches on the view id: add and reduce log analytics and then go through login, options
   * logs in with FoodLoginListener, and any other id is the row itself, which opens the detail
   * screen.
   */
  @NonNull private View.OnClickListener createClickListener(Food food, String foodKey) {
    return v -> {
      switch (v.getId()) {
        case R.id.iv_add:
          // The wine page attaches the item name to the add event; the regular page logs plain
          // events.
          if (isDrinkPage) {
            MobclickAgent.onEvent(activity, "RestDetailWineClickAdd", food.itemName);
            MobclickAgent.onEvent(activity, "RestDetailWineClickChooseSize");
          } else {
            MobclickAgent.onEvent(activity, "RestDetail_ClickAdd");
            MobclickAgent.onEvent(activity, "RestDetail_ClickChooseSize");
          }
          onAddClick(food);
          break;
        case R.id.iv_reduce:
          if (isDrinkPage) {
            MobclickAgent.onEvent(activity, "RestDetailWineClickReduce", food.itemName);
            MobclickAgent.onEvent(activity, "RestDetailWineClickChooseSize");
          } else {
            MobclickAgent.onEvent(activity, "RestDetail_ClickReduce");
            MobclickAgent.onEvent(activity, "RestDetail_ClickChooseSize");
          }
          loginThenReduce(food, foodKey);
          break;
        case R.id.tv_options:
          // The options tap also passes through login; FoodLoginListener receives this binder and
          // the food.
          Intent loginIntent = new Intent(LanvitoApplication.getAppContext(), LoginActivity.class);
          loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          LoginManager.getInstance(context).login(loginIntent, new FoodLoginListener(this, food));
          break;
        default:
          RestaurantDetailsActivity restDetail = (RestaurantDetailsActivity) activity;
          //判断已选门店。deliveryArea  返回 0；表示非配送范围
          if (!TextUtils.isEmpty(restDetail.deliveryArea) && Integer.parseInt(
              restDetail.deliveryArea) == 0) {
            return;
          }
          // 售罄商品点击没用
          if (food.status == 1 || 2 == food.status) {
            return;
          }
          // Compound means a non-null, non-empty choiceList; it only picks the analytics event and
          // travels as an extra.
          boolean isCompoundDishes = (food.choiceList != null) && (food.choiceList.size() > 0);

          if (isCompoundDishes) {
            MobclickAgent.onEvent(activity, "RestDetail_ClickChooseSpec");
          } else {
            MobclickAgent.onEvent(activity, "RestDetail_ClickFoodToFoodDetail");
          }
          Intent foodDetailIntent;
          // Online stores get string itemId and branchId taken from the food, but the later
          // putExtra calls with the same keys replace them with the restaurant's branchId and the
          // raw itemId.
          if (restaurant.branchType == 1) {
            foodDetailIntent = new Intent(context, OnlineGoodDetail.class);
            foodDetailIntent.putExtra("itemId", food.itemId + "");
            foodDetailIntent.putExtra("branchId", food.branchId + "");
            foodDetailIntent.putExtra("itemType", "1");
          } else {
            foodDetailIntent = new Intent(context, FoodDetailActivity.class);
          }
          foodDetailIntent.putExtra("branchId", restaurant.branchId);

          if (LocaleUtils.isChinese()) {
            foodDetailIntent.putExtra("resName", restaurant.branchCn);
          } else {
            foodDetailIntent.putExtra("resName", restaurant.branchEn);
          }
          foodDetailIntent.putExtra("resLogo", restaurant.logo);
          // Looks up the cart entry under this exact key, so only a matching spec variant supplies
          // food_count; if there is no entry, the extra is left out.
          Food orderFood = cartView.getCartFood().get(foodKey);

          if (orderFood != null) {
            foodDetailIntent.putExtra("food_count", orderFood.count);
          }
          foodDetailIntent.putExtra("branchType", restaurant.branchType);
          foodDetailIntent.putExtra("addCartBranchId",
              cartView.getAddCartBranchId());
          foodDetailIntent.putExtra("itemId", food.itemId);
          foodDetailIntent.putExtra("isDrinkPage", isDrinkPage);
          foodDetailIntent.putExtra("isCompoundDishes", isCompoundDishes);
          // The detail screen's result returns to the host activity under request code 100.
          activity.startActivityForResult(foodDetailIntent, 100);
          break;
      }
    };
  }

  /**
   * Sums the counts of every cart entry whose item id equals this item's id, so spec variants of
   * one item add up. For example, entries with counts 2 and 3 give 5. An empty cart gives 0.
   */
  private int countInCart(Food food) {
    LinkedHashMap<String, Food> cartFood = cartView.getCartFood();
    int cartNum = 0;

    List<String> keyList = new ArrayList<>(cartFood.keySet());
    for (String key : keyList) {
      Food cartItem = cartFood.get(key);
      if (TextUtils.equals(cartItem.itemId, food.itemId)) {
        cartNum = cartNum + cartItem.count;
      }
    }
    return cartNum;
  }

  @Override protected int getLayoutId() {
    return R.layout.list_item_rest_details_content;
  }

  /**
   * Shows the first entry of food.images, or the placeholder when the list is null or empty.
   */
  private void loadImage(Food food) {
    List<String> imgList = food.images;
    if (imgList == null || imgList.size() == 0) {
      ivIcon.setImageResource(R.drawable.bg_loading_default);
      return;
    }
    String imgPath = imgList.get(0);

    // 记录 itemView 绑定的图片地址，避免重复加载（性能优化）
    if (!TextUtils.equals(imgPath, (String) ivIcon.getTag(R.id.glide_loader_uri))) {
      ivIcon.setImageResource(R.drawable.bg_loading_default);
    }

    Glide.with(ivIcon.getContext())
        .load(imgPath)
        .diskCacheStrategy(DiskCacheStrategy.RESULT)
        .centerCrop()
        .error(R.drawable.bg_loading_default)
        .transform(new GlideRoundTransform(ivIcon.getContext(),3))
        .into(ivIcon);
    // The tag is written after the request is issued, so the next bind compares against this URL.
    ivIcon.setTag(R.id.glide_loader_uri, imgPath);
  }

  /**
   * Adding always passes through the login gate in loginThenAddFood.
   */
  private void onAddClick(Food $food) {
    loginThenAddFood($food);
  }

  /**
   * Every view state is set again on each call because row views are reused for other foods; order
   * matters, since later blocks override visibility set by earlier ones, e.g. sold-out hides the
   * options button that the branch block just showed.
   */
  @Override public void bind(Object object, int index) {
    Food food = (Food) object;

    mSonSupplyViewTop.setVisibility(View.GONE);
    mSonSupplyViewbottom.setVisibility(View.GONE);
    // Defaults to the top label and switches to the bottom one when the supply time and both price
    // strings are too wide together.
    TextView measurText = mSonSupplyViewTop;
    if (!TextUtils.isEmpty(food.supplyTime)) { //有配送时间,可以换行
      // Widths come from a fresh Paint at its default size, not the TextView's paint. Example:
      // widths 50+30+40=120 px against dp2px(80), if that gives 120 px, stay on top; in English
      // the limit is dp2px(40), so the same text moves to the bottom.
      Paint paint = new Paint();
      int supplyTimeW = (int) paint.measureText(food.supplyTime);
      int lowPriceW = (int) paint.measureText("¥" + food.lowPrice);
      int originPriceW = (int) paint.measureText("¥" + food.originalPrice);
      int totolW = supplyTimeW + lowPriceW + originPriceW;
      int paddingLeft = LocaleUtils.isChinese() ? DensityUtils2.dp2px(8 * 10) : DensityUtils2.dp2px(8 * 5);
      if (totolW > paddingLeft) {
        measurText = mSonSupplyViewbottom;
      }
    }

    RestaurantDetailsActivity mActivity = (RestaurantDetailsActivity) activity;

    // ShowBgLayoutListener receives this binder and the food and runs once the row has been laid
    // out.
    mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ShowBgLayoutListener(this, food));

    //判断已选门店。deliveryArea  返回 0；表示非配送范围
    if (!TextUtils.isEmpty(mActivity.deliveryArea) && Integer.parseInt(
        mActivity.deliveryArea) == 0) {
      mFoodBtnView.setVisibility(View.GONE);
    } else {
      mFoodBtnView.setVisibility(View.VISIBLE);
    }

    // Set when the item id appears in adapter.extraFoodIds; it colours the name with the primary
    // colour.
    boolean $isHintSucessedItem = false;
    if (adapter.extraFoodIds != null) {
      for (String extraFoodId : adapter.extraFoodIds) {
        if (extraFoodId.equals(food.itemId)) {
          $isHintSucessedItem = true;
        }
      }
    }

    if (!TextUtils.isEmpty(food.fabricationTime)) {//如果存在制作时间，显示制作时间
      mTvDoFood.setVisibility(View.VISIBLE);
      mTvDoFood.setText(food.fabricationTime);
    } else {
      mTvDoFood.setVisibility(View.GONE);
    }

    if (food != null) {
      tvName.setText(food.itemName);
      if (!TextUtils.isEmpty(food.warningMess)) {
        mStockNumGroup.setVisibility(View.VISIBLE);
        mStockNum.setText(food.warningMess);
      } else {
        mStockNumGroup.setVisibility(View.GONE);
      }

      if ($isHintSucessedItem) {
        tvName.setTextColor(context.getResources().getColor(R.color.primary));
      } else {
        tvName.setTextColor(context.getResources().getColor(R.color.text_black));
      }

      // The promotion keeps the gap between lowPrice and itemPrice: with lowPrice 30, itemPrice 25
      // and promotionPrice 20, the row shows 30 struck through and sells at 25.
      if (food.isPromotion == 1) {
        originalPrice.setVisibility(View.VISIBLE);
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        originalPrice.setText(
            "¥" + PriceFormatUtils.formatDecimal(food.lowPrice));
        float price =
            (food.lowPrice - food.itemPrice) + food.promotionPrice;
        sellPrice.setText("¥" + PriceFormatUtils.formatDecimal(price));
        sellPrice.setTextColor(context.getResources().getColor(R.color.sell_price));
      } else {
        sellPrice.setText("¥" + PriceFormatUtils.formatDecimal(food.lowPrice));
        originalPrice.setVisibility(View.GONE);
        sellPrice.setTextColor(context.getResources().getColor(R.color.priceColor));
      }
      // discount 优惠折扣与orderLimit 每单限制两者都不为空，拼接的时候就用竖线 | 分开
      if (!TextUtils.isEmpty(food.discount) || !TextUtils.isEmpty(food.orderLimit)) {
        String symbol = "";
        if (!TextUtils.isEmpty(food.discount) && !TextUtils.isEmpty(food.orderLimit)) {
          symbol = " | ";
          symbol += food.orderLimit;
        } else if (TextUtils.isEmpty(food.discount) && !TextUtils.isEmpty(food.orderLimit)) {
          symbol = food.orderLimit;
        }
        String discount = TextUtils.isEmpty(food.discount) ? "" : food.discount;
        SpannableString span = new SpannableString(discount + symbol);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), 0,
            discount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvDisCountInfo.setText(span);
        mTvDisCountInfo.setVisibility(View.VISIBLE);
      } else {
        mTvDisCountInfo.setVisibility(View.GONE);
      }
      //线上店 多规格
      if (restaurant.branchType == 1 && !LocaleUtils.isEmptyList(food.foodSpecsAll)
          && food.foodSpecsAll.size() == 1) {
        food.specs_id = food.foodSpecsAll.get(0).foodSpecsID;
      } else {
        food.specs_id = "";
      }

      if (restaurant.branchType == 1 || TextUtils.isEmpty(food.desc)) {
        tvDesc.setText("");
      } else {
        tvDesc.setText(food.desc);
      }

      if (isDrinkPage && !TextUtils.isEmpty(food.promoDescriptStr)) {
        tvBwicHint.setVisibility(View.VISIBLE);
        tvBwicHint.setText(food.promoDescriptStr);
      } else {
        tvBwicHint.setVisibility(View.GONE);
      }

      if (food.nonSupplyTime == 1) { //不在配送
        measurText.setText(food.supplyTime);
        mIvShowBg.setVisibility(View.VISIBLE);
        mIvShow.setVisibility(View.GONE);
        addOrReduceLayout.setVisibility(View.GONE);
        tvOptions.setVisibility(View.GONE);
        view.setEnabled(false);
        measurText.setVisibility(View.VISIBLE);
      } else {
        measurText.setVisibility(View.GONE);
        addOrReduceLayout.setVisibility(View.VISIBLE);
        tvOptions.setVisibility(View.VISIBLE);
        mIvShowBg.setVisibility(View.GONE);
        mIvShow.setVisibility(View.GONE);
        view.setEnabled(true);
      }

      //线上门店跟线下门店显示的项是不一样的。
      if (food.nonSupplyTime == 0) {
        if (restaurant.branchType == 1) {
          //走这里的是线上就餐
          if (!LocaleUtils.isEmptyList(food.foodSpecsAll)
              && food.foodSpecsAll.size() > 1) {//如果有多规格，就显示选择按钮
            addOrReduceLayout.setVisibility(View.GONE);
            tvOptions.setVisibility(View.VISIBLE);
          } else {//如果没有，则显示加减号按钮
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

      // The same key is used for the cart lookups below and handed to the listener for reduce and
      // for the detail count.
      final String foodKey = CartManager.getFoodKey(food);
      // 设置点击事件
      View.OnClickListener onClickListener = createClickListener(food, foodKey);

      // An item id equal to adapter.keyword is treated as sold out here and in the checks below.
      sellOutImg.setVisibility(food.status == 1
          || TextUtils.equals(food.itemId, adapter.keyword) ? View.VISIBLE : View.GONE);

      ivComingSoon.setVisibility(food.status == 2 ? View.VISIBLE : View.GONE);

      //售罄时隐藏加减按钮和规格，和购物车中的商品
      if (food.status == 1 || food.status == 2
          || TextUtils.equals(food.itemId, adapter.keyword)) {
        ivReduce.setVisibility(View.GONE);
        ivAdd.setVisibility(View.GONE);
        tvNum.setVisibility(View.GONE);
        tvOptions.setVisibility(View.GONE);
        // 售罄商品
        view.setOnClickListener(null);
      } else {
        ivReduce.setVisibility(View.VISIBLE);
        ivAdd.setVisibility(View.VISIBLE);
        tvNum.setVisibility(View.VISIBLE);
        view.setOnClickListener(onClickListener);
      }

      // isOnlyShow hides the whole button area and skips both the cart sync and the listener
      // wiring for add, reduce and options.
      if (mActivity.isOnlyShow) {
        mFoodBtnView.setVisibility(View.GONE);
      } else {
        mFoodBtnView.setVisibility(View.VISIBLE);
        // A cart entry for an unavailable item is removed, the cart is saved per branch through
        // CartManager and the bottom bar is refreshed, so the cart drops items the menu cannot
        // sell.
        if (cartView.getCartFood().containsKey(foodKey)) {
          if (food.status == 1 || food.status == 2
              || TextUtils.equals(food.itemId, adapter.keyword)) {
            cartView.getCartFood().remove(foodKey);
            CartManager.putShopFoods(cartView.getAddCartBranchId(), cartView.getCartFood());
            cartView.updateBottomView();
          } else {
            Food orderfood = cartView.getCartFood().get(foodKey);
            mFoodLeft.setVisibility(View.VISIBLE);
            tvNum.setText(orderfood.count + "");
            ivReduce.setVisibility(View.VISIBLE);
            String itemMax = food.itemMax;
            // itemMax counts only when it is all digits, and 0 means no limit: with itemMax "3"
            // and a count of 3 the add button hides, while "0" never hides it.
            if (!TextUtils.isEmpty(itemMax) && itemMax.matches("\\d+")) {
              int num = Integer.valueOf(itemMax);
              if (orderfood.count >= num && num != 0) {
                ivAdd.setVisibility(View.GONE);
              }
            }
          }
        } else {
          // Without a cart entry the Food's count is reset to 0 and the counter and reduce button
          // hide.
          food.count = 0;
          mFoodLeft.setVisibility(View.GONE);
          tvNum.setText("");
          ivReduce.setVisibility(View.GONE);
        }

        //有多规格 并且购物车中有菜品 就显示数量。
        if (restaurant.branchType == 1) {
          boolean isHaveOption = false;
          if (food.nonSupplyTime == 0 //在配送时间内。
              && !LocaleUtils.isEmptyList(food.foodSpecsAll) && food.foodSpecsAll.size() > 1 && food.status == 0) {
            isHaveOption = true;
          }

          if (isHaveOption) {
            int countNum = countInCart(food);
            if (countNum > 0) {
              mBadView.setText(countNum + "");
              mBadRootView.setVisibility(View.VISIBLE);
              mFoodLeft.setVisibility(View.VISIBLE);
            } else {
              mBadRootView.setVisibility(View.GONE);
              mFoodLeft.setVisibility(View.GONE);
            }
          } else {
            mBadRootView.setVisibility(View.GONE);
          }
        } else {
          if (food.nonSupplyTime == 0
              && food.optionFlg != 0 && food.status == 0) {
            int countNum = countInCart(food);
            if (countNum > 0) {
              mBadView.setText(countNum + "");
              mBadRootView.setVisibility(View.VISIBLE);
              mFoodLeft.setVisibility(View.VISIBLE);
            } else {
              mBadRootView.setVisibility(View.GONE);
              mFoodLeft.setVisibility(View.GONE);
            }
          } else {
            mBadRootView.setVisibility(View.GONE);
          }
        }
        // These listeners are wired only when the buttons are shown, that is when isOnlyShow is
        // false.
        ivReduce.setOnClickListener(onClickListener);
        ivAdd.setOnClickListener(onClickListener);
        tvOptions.setOnClickListener(onClickListener);
      }
      loadImage(food);
    }
  }

  /**
   * NEW_TASK is set because the intent is built on the application context rather than an
   * activity; AddCartLoginListener receives this binder and the food.
   */
  public void loginThenAddFood(Food food) {
    Intent intent = new Intent(LanvitoApplication.getAppContext(), LoginActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    LoginManager.getInstance(context).login(intent, new AddCartLoginListener(this, food));
  }

  /**
   * Shows the new count, redraws the whole list through the adapter, hides reduce at zero or below
   * (INVISIBLE keeps its space), switches the cart icon to the added state and plays the add
   * animation from the add button.
   */
  void updateCount(int count) {
    tvNum.setText(count + "");
    adapter.notifyDataSetChanged();
    ivReduce.setVisibility(count <= 0 ? View.INVISIBLE : View.VISIBLE);
    cartView.getBottomCartIcon().setImageResource(R.drawable.ic_added_cart);
    CartManager.playAddAnimation(activity, cartView, ivAdd, cartView.getCartFood());
  }

  /**
   * The same login gate as add, except that ReduceCartLoginListener also receives this food's cart
   * key, so it can address the exact spec entry.
   */
  public void loginThenReduce(Food food, String foodKey) {
    Intent intent = new Intent(LanvitoApplication.getAppContext(), LoginActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    LoginManager.getInstance(context).login(intent, new ReduceCartLoginListener(this, food, foodKey));
  }

}
