/*
 * Shows a list of foods in a RecyclerView where every row but the last is a food card and the last
 * row is a "see more" footer. ItemContent fills a card from a Food: supply-time, stock, discount
 * and sold-out or coming-soon markers, the price pair, and the add/reduce or options controls,
 * whose state is read from CartManager and the shared CartView. Taps on add, reduce and options
 * each build a LoginActivity intent and pass it with a listener object to LoginManager.login,
 * which carries the food on to the follow-up step; a tap on the row opens a detail activity for
 * result. Binding requires the adapter's context to be a SeeFoodItemActivity, and SeeMoreItem's
 * button calls that activity's onBackPressed.
 */
package com.lanvito.takeoutfood.adapter;

import android.app.Activity;
import android.content.Context;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.ui.activity.FoodDetailActivity;
import com.lanvito.takeoutfood.ui.activity.LoginActivity;
import com.lanvito.takeoutfood.ui.activity.OnlineGoodDetail;
import com.lanvito.takeoutfood.ui.activity.SeeFoodItemActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.LogUtils;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.widget.CartView;
import com.lanvito.takeoutfood.widget.GlideBitmapTransform.GlideRoundTransform;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class SeeItemFoodAdapter extends LoadingListAdapter<Food> {
    Activity activity;
    /**
     * View type 1 marks the footer row; food rows use type 0.
     */
    private int defaultViewType = 1;
    private RecyclerView recyclerView;
    /**
     * Only stored here and by setCartFoods; binding reads cart state through CartManager and
     * cartView instead.
     */
    LinkedHashMap<String, Food> cartFoods;
    final CartView cartView;
    private final String addCartBranchId;
    /**
     * Value 1 selects the online-shop path (spec-based options, OnlineGoodDetail, no description
     * text); other values use optionFlg and FoodDetailActivity.
     */
    int branchType;
    Restaurant restaurant;

    public SeeItemFoodAdapter(Context context, RecyclerView recyclerView, List<Food> list,
                              LinkedHashMap<String, Food> cartFoods, CartView cartView,
                              String addCartBranchId, int branchType, Restaurant restaurant,
                              Activity activity) {
        super(context, list);
        this.cartFoods = cartFoods;
        this.cartView = cartView;
        this.recyclerView = recyclerView;
        this.addCartBranchId = addCartBranchId;
        this.branchType = branchType;
        this.restaurant = restaurant;
        this.activity = activity;
    }

    /**
     * Only the position equal to size minus one is the footer, so with 5 items position 4 is bound
     * by SeeMoreItem and the Food at that index is not shown as a card; an empty list yields -1,
     * matching no position.
     */
    @Override
    public int getItemViewType(int position) {
        // the last row is the "see more" footer
        if (position == items.size() - 1) {
            return defaultViewType;
        } else {
            return 0;
        }
    }

    @Override
    protected ItemViewBinder<Food> createItemHolder(int viewType) {
        if (viewType == defaultViewType) {
            return new SeeMoreItem();
        } else {
            return new ItemContent();
        }
    }

    /**
     * Scrolls so the row just above the food with the given itemId sits at the top, 700 ms after
     * the call.
     */
    public void scrollToItem(String itemId) {
        if (recyclerView != null) {
            // The lambda runs later on the RecyclerView's message queue, so it reads items as they
            // are at that moment, not at call time.
            recyclerView.postDelayed(() -> {
                int scrollPos = 0;
                // The loop does not stop at a match, so the last matching index wins; with no
                // match scrollPos stays 0 before the decrement.
                for (int i = 0; i < items.size(); i++) {
                    if (TextUtils.equals(items.get(i).itemId, itemId)) {
                        scrollPos = i;
                    }
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Layout managers that are not LinearLayoutManager (or a subclass) are left
                // unscrolled.
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // Match at index 3 scrolls to position 2 with offset 0, placing the previous
                    // row at the top edge.
                    scrollPos--;
                    linearLayoutManager.scrollToPositionWithOffset(scrollPos, 0);
                }
            }, 700);
        }
    }

    /**
     * Holder for one food card; the fields are filled by the generated binding class from the
     * layout returned by getLayoutId.
     */
    class ItemContent extends ItemViewBinder<Food> {
        final SeeItemFoodAdapter adapter = SeeItemFoodAdapter.this;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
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
        @BindView(R.id.sell_out_img)
        ImageView sellOutImg;
        @BindView(R.id.iv_coming_soon)
        ImageView iv_coming_soon;
        @BindView(R.id.iv_show_bg)
        ImageView mIvShowBg;
        @BindView(R.id.iv_show)
        RoundImageView mIvShow;
        @BindView(R.id.btn_view)
        LinearLayout mbtnView;
        @BindView(R.id.rl_item)
        RelativeLayout mRootView;
        @BindView(R.id.tv_badview)
        TextView mBadView;
        @BindView(R.id.food_left)
        ImageView mFoodLeft;
        @BindView(R.id.framelayout)
        FrameLayout mBadViewFrameLayout;
        @BindView(R.id.tv_son_supply)
        TextView mSonSupplyView;
        @BindView(R.id.tv_discount_info)
        TextView mTvDisCountInfo;
        @BindView(R.id.tv_do_food)
        TextView mTvDoFood;
        @BindView(R.id.stock_num)
        TextView mStockNum;
        @BindView(R.id.stock_num_group)
        View mStockNumGroup;

        @Override
        protected int getLayoutId() {
            return R.layout.layout_food_item;
        }

        /**
         * The new-task flag is needed when an intent is started from the application context
         * rather than an Activity; the food and both views travel in the listener.
         */
        private void loginAndAddToCart(Food currentFood, ImageView ivAdd, ImageView imageView) {
            Intent intent = new Intent(LanvitoApplication.getAppContext(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LoginManager.getInstance(context).login(intent, new FoodAnimateLoginListener(this, currentFood, ivAdd, imageView));
        }

        @Override
        public void bindData(Food food, final int position) {
            // A null food returns early, so a recycled row keeps whatever the previous bind
            // showed.
            if (food == null)
                return;
            // A new global-layout listener is registered on the root on each bind.
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ItemLayoutListener(this));
            final Food currentFood = food;
            // Throws ClassCastException if the adapter was built with any other context.
            SeeFoodItemActivity activity = (SeeFoodItemActivity) context;
            // A delivery area of exactly 0 hides the button group; empty or null keeps it visible,
            // and non-numeric text makes parseInt throw.
            if (!TextUtils.isEmpty(activity.deliveryArea) && Integer.parseInt(activity.deliveryArea) == 0) {
                mbtnView.setVisibility(View.GONE);
            } else {
                mbtnView.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(currentFood.fabricationTime)) {
                mTvDoFood.setVisibility(View.VISIBLE);
                mTvDoFood.setText(currentFood.fabricationTime);
            } else {
                mTvDoFood.setVisibility(View.GONE);
            }
            // Mutates the Food itself: for branch type 1 with exactly one spec, specs_id takes
            // that spec's id; two specs, no specs or any other branch type give "".
            if (SeeItemFoodAdapter.this.branchType == 1) {
                if (!LocaleUtils.isEmptyList(currentFood.foodSpecsAll) && currentFood.foodSpecsAll.size() == 1) {
                    currentFood.specs_id = currentFood.foodSpecsAll.get(0).foodSpecsID;
                } else {
                    currentFood.specs_id = "";
                }
            } else {
                currentFood.specs_id = "";
            }
            if (!TextUtils.isEmpty(currentFood.warningMess)) {
                mStockNumGroup.setVisibility(View.VISIBLE);
                mStockNum.setText(currentFood.warningMess);
            } else {
                mStockNumGroup.setVisibility(View.GONE);
            }
            tvName.setText(currentFood.itemName);
            // For branch type 1 the description text is not set here.
            if (SeeItemFoodAdapter.this.branchType != 1) {
                if (!TextUtils.isEmpty(currentFood.desc)) {
                    tvDesc.setText(currentFood.desc);
                } else {
                    tvDesc.setText("");
                }
            }
            tvName.getViewTreeObserver().addOnPreDrawListener(new ItemDescHeightListener(this, currentFood));
            // With discount "10% off" and limit "Max 2" the text is "10% off | Max 2" with the
            // first 7 characters red; with only the limit the text is "Max 2" and the red span has
            // length 0; with only the discount, all of it is red.
            if (TextUtils.isEmpty(currentFood.discount) && TextUtils.isEmpty(currentFood.orderLimit)) {
                mTvDisCountInfo.setVisibility(View.GONE);
            } else {
                String orderLimitString = "";
                if (!TextUtils.isEmpty(currentFood.discount) && !TextUtils.isEmpty(currentFood.orderLimit)) {
                    orderLimitString = " | " + currentFood.orderLimit;
                } else if (TextUtils.isEmpty(currentFood.discount) && !TextUtils.isEmpty(currentFood.orderLimit)) {
                    orderLimitString = currentFood.orderLimit;
                }
                // A null discount becomes "" so the span end is 0 rather than a
                // NullPointerException.
                String discountString = currentFood.discount == null ? "" : currentFood.discount;
                SpannableString spanInfo = new SpannableString(discountString + orderLimitString);
                spanInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), 0, discountString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvDisCountInfo.setText(spanInfo);
                mTvDisCountInfo.setVisibility(View.VISIBLE);
            }
            // Only the first image is used. With no images the icon shows the default logo.
            List<String> temp = currentFood.images;
            if (temp != null && temp.size() > 0) {
                DrawableRequestBuilder request = Glide.with(icon.getContext()).load(temp.get(0));
                request.error(R.drawable.icon_logo_default);
                request.transform(new BitmapTransformation[]{new GlideRoundTransform(icon.getContext())});
                request.into(icon);
            } else {
                icon.setImageResource(R.drawable.icon_logo_default);
            }
            // nonSupplyTime 1 shows the supply time and its background, hides add/reduce and
            // options, and disables the row; every later control block runs only when
            // nonSupplyTime is 0.
            if (currentFood.nonSupplyTime == 1) {
                mSonSupplyView.setText(currentFood.supplyTime);
                mSonSupplyView.setVisibility(View.VISIBLE);
                mIvShowBg.setVisibility(View.VISIBLE);
                mIvShow.setVisibility(View.GONE);
                addOrReduceLayout.setVisibility(View.GONE);
                tvOptions.setVisibility(View.GONE);
                view.setEnabled(false);
            } else {
                // Each hidden view is reset explicitly because holders are reused across foods.
                mSonSupplyView.setVisibility(View.GONE);
                mIvShowBg.setVisibility(View.GONE);
                mIvShow.setVisibility(View.GONE);
                mIvShowBg.setVisibility(View.GONE);
                mIvShow.setVisibility(View.GONE);
                view.setEnabled(true);
            }
            // Promotion price is lowPrice - itemPrice + promotionPrice: lowPrice 30, itemPrice 25,
            // promotionPrice 20 shows a struck ¥30 and a red ¥25.
            if (currentFood.isPromotion == 1) {
                originalPrice.setVisibility(View.VISIBLE);
                // setFlags replaces every paint flag with strikethrough plus anti-aliasing.
                originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                originalPrice.setText("¥" + TextHelper.formatDecimal(currentFood.lowPrice));
                float salePrice = currentFood.lowPrice - currentFood.itemPrice + currentFood.promotionPrice;
                sellPrice.setText("¥" + TextHelper.formatDecimal(salePrice));
                sellPrice.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                sellPrice.setText("¥" + TextHelper.formatDecimal(currentFood.lowPrice));
                originalPrice.setVisibility(View.GONE);
                // Resets the colour to black, since a reused holder may still carry the promotion
                // red.
                sellPrice.setTextColor(context.getResources().getColor(R.color.mColorBlack));
            }
            // One listener serves the three buttons and the row; the default branch is a row tap.
            View.OnClickListener mOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.iv_add:
                            loginAndAddToCart(currentFood, ivAdd, mFoodLeft);
                            break;
                        case R.id.iv_reduce:
                            reduceFromCart(currentFood);
                            break;
                        case R.id.tv_options: {
                            Intent intent = new Intent(LanvitoApplication.getAppContext(), LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            LoginManager.getInstance(context).login(intent, new FoodClickLoginListener(ItemContent.this, currentFood));
                            break;
                        }
                        default:
                            // Row taps are ignored when delivery area is 0 or the food is sold out
                            // (1) or coming soon (2), matching the markers set below.
                            if (!TextUtils.isEmpty(activity.deliveryArea) && Integer.parseInt(activity.deliveryArea) == 0) {
                                return;
                            }
                            if (currentFood.status == 1 || currentFood.status == 2) {
                                return;
                            }
                            Intent intent;
                            // Branch type 1 opens OnlineGoodDetail with string extras; the later
                            // puts under the same itemId and branchId keys replace those values.
                            if (SeeItemFoodAdapter.this.branchType == 1) {
                                intent = new Intent(context, OnlineGoodDetail.class);
                                intent.putExtra("itemId", currentFood.itemId + "");
                                intent.putExtra("branchId", currentFood.branchId + "");
                                intent.putExtra("itemType", 1 + "");
                            } else {
                                intent = new Intent(context, FoodDetailActivity.class);
                            }
                            // The restaurant name extra is chosen by the current locale;
                            // restaurant must be non-null here.
                            if (LocaleUtils.isChineseLanguage()) {
                                intent.putExtra("resName", SeeItemFoodAdapter.this.restaurant.branchCn);
                            } else {
                                intent.putExtra("resName", SeeItemFoodAdapter.this.restaurant.branchEn);
                            }
                            intent.putExtra("resLogo", SeeItemFoodAdapter.this.restaurant.logo);
                            intent.putExtra("branchId", currentFood.branchId);
                            intent.putExtra("mbranchType", branchType);
                            intent.putExtra("addCartBranchId", addCartBranchId);
                            intent.putExtra("itemId", currentFood.itemId);
                            intent.putExtra("isSearch", true);
                            ((Activity) context).startActivityForResult(intent, 100);
                    }
                }
            };
            ivReduce.setOnClickListener(mOnClickListener);
            ivAdd.setOnClickListener(mOnClickListener);
            tvOptions.setOnClickListener(mOnClickListener);
            // Status 1 shows the sold-out image and status 2 the coming-soon image; any other
            // status hides both.
            sellOutImg.setVisibility(currentFood.status == 1 ? View.VISIBLE : View.GONE);
            iv_coming_soon.setVisibility(currentFood.status == 2 ? View.VISIBLE : View.GONE);
            if (currentFood.nonSupplyTime == 0) {
                // Sold-out or coming-soon foods get no controls and no row click, so tapping the
                // row does nothing.
                if (currentFood.status == 1 || currentFood.status == 2) {
                    addOrReduceLayout.setVisibility(View.GONE);
                    ivReduce.setVisibility(View.INVISIBLE);
                    ivAdd.setVisibility(View.INVISIBLE);
                    tvNum.setVisibility(View.INVISIBLE);
                    view.setOnClickListener(null);
                } else {
                    addOrReduceLayout.setVisibility(View.VISIBLE);
                    tvNum.setVisibility(View.VISIBLE);
                    ivAdd.setVisibility(View.VISIBLE);
                    String key = CartManager.getFoodKey(currentFood);
                    // Presence is checked in CartManager's map for the cart's branch, while the
                    // displayed count comes from cartView's map under the same key.
                    if (CartManager.getCartFoods().get(cartView.getAddCartBranchId()) != null && CartManager.getCartFoods().get(cartView.getAddCartBranchId()).containsKey(key)) {
                        ivReduce.setVisibility(View.VISIBLE);
                        Food cartFood = cartView.getCartFood().get(key);
                        tvNum.setText(cartFood.count + "");
                        mFoodLeft.setVisibility(View.VISIBLE);
                    } else {
                        // Not in the cart: the Food's own count is reset to 0 and the count text
                        // and reduce button are cleared.
                        currentFood.count = 0;
                        mFoodLeft.setVisibility(View.GONE);
                        tvNum.setText("");
                        ivReduce.setVisibility(View.GONE);
                    }
                    if (currentFood.nonSupplyTime == 0) {
                        view.setOnClickListener(mOnClickListener);
                    }
                }
            }
            // Foods with choices replace add/reduce with the options button and show a badge with
            // the total across all variants; for example, 2 + 1 in the cart shows "3" and the bag
            // icon.
            if (currentFood.nonSupplyTime == 0) {
                if (branchType == 1) {
                    if (!LocaleUtils.isEmptyList(currentFood.foodSpecsAll) && currentFood.foodSpecsAll.size() > 1) {
                        int infoCount = countInCart(currentFood);
                        if (infoCount > 0) {
                            mBadView.setText(infoCount + "");
                            mBadViewFrameLayout.setVisibility(View.VISIBLE);
                            mFoodLeft.setVisibility(View.VISIBLE);
                        } else {
                            mBadViewFrameLayout.setVisibility(View.GONE);
                            mFoodLeft.setVisibility(View.GONE);
                        }
                        addOrReduceLayout.setVisibility(View.GONE);
                        tvOptions.setVisibility(View.VISIBLE);
                    } else {
                        tvOptions.setVisibility(View.GONE);
                        mBadViewFrameLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (currentFood.optionFlg == 0) {
                        tvOptions.setVisibility(View.GONE);
                        mBadViewFrameLayout.setVisibility(View.GONE);
                    } else {
                        int ret = countInCart(currentFood);
                        if (ret > 0) {
                            mBadView.setText(ret + "");
                            mBadViewFrameLayout.setVisibility(View.VISIBLE);
                            mFoodLeft.setVisibility(View.VISIBLE);
                        } else {
                            mBadViewFrameLayout.setVisibility(View.GONE);
                            mFoodLeft.setVisibility(View.GONE);
                        }
                        addOrReduceLayout.setVisibility(View.GONE);
                        tvOptions.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        /**
         * Sums counts over every cart key whose text ends with food.itemId and whose cart food has
         * the same itemId, so all variants of the item add up. Keys "a42" (2) and "b42" (1) give 3
         * for itemId "42". An empty cart gives 0.
         */
        private int countInCart(Food food) {
            int count = 0;
            LinkedHashMap<String, Food> cartFoods = cartView.getCartFood();
            // Iterates over a copy of the key set; the endsWith test is only a prefilter, and the
            // itemId comparison then rejects key "142" when looking for itemId "42".
            ArrayList<String> listFoodKey = new ArrayList<>(cartFoods.keySet());
            for (String key : listFoodKey) {
                if (key.endsWith(food.itemId)) {
                    Food cartFood = cartFoods.get(key);
                    if (TextUtils.equals(cartFood.itemId, food.itemId)) {
                        count = count + cartFood.count;
                    }
                }
            }
            return count;
        }

        /**
         * Any exception in the body is logged and swallowed, so the views may be left partly
         * updated.
         */
        public void addToCart(Food food, ImageView ivAdd, ImageView iv_show) {
            try {
                // Cart type 2 is sent for a restaurant of branch type 1, type 1 otherwise.
                int type = 1;
                if (cartView.restaurant.branchType == 1)
                    type = 2;

                Food result = CartManager.addFood(cartView.getAddCartBranchId(), cartView.getAddCartShrepasId(), cartView.getCartFood(), food,
                        true, AppCache.getCartAddress().location, type,
                        new CartUpdateResultListener(this));

                // A null result means the add failed, and the row is not updated.
                if (result == null)  //加购物车失败
                    return;

                LinkedHashMap<String, Food> mFoods = CartManager.getShopFoods(cartView.getAddCartBranchId());
                // cartView's map is replaced only when the shop map exists and is non-empty;
                // otherwise it keeps its previous contents.
                if (mFoods != null &&mFoods.size() >0){
                    cartView.setCartFood(mFoods);
                }

                String itemMax = food.itemMax;
                int count = result.count;
                // itemMax "3" with count 3 shows "3" and hides add, without the count update or
                // animation; itemMax "0", empty or non-numeric applies no cap.
                if (!TextUtils.isEmpty(itemMax) && itemMax.matches("\\d+")) {
                    int max = Integer.valueOf(itemMax);
                    if (count >= max && max != 0) {
                        tvNum.setText(max + "");
                        ivAdd.setVisibility(View.GONE);
                    } else {
                        updateCountView(count, iv_show);
                    }
                } else {
                    updateCountView(count, iv_show);
                }
            } catch (Exception e) {
                LogUtils.logError(e, e.getMessage());
            }
        }

        /**
         * Only starts the login flow with a CartAddLoginListener carrying the food; no cart change
         * happens in this method.
         */
        public void reduceFromCart(Food food) {
            Intent intent = new Intent(LanvitoApplication.getAppContext(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LoginManager.getInstance(context).login(intent, new CartAddLoginListener(this, food));
        }

        /**
         * Shows the count and the bag icon when it is above 0; the reduce button becomes INVISIBLE
         * rather than GONE, keeping its space in the layout.
         */
        private void updateCountView(int count, ImageView iv_bag) {
            tvNum.setText(count + "");
            if (count > 0) {
                iv_bag.setVisibility(View.VISIBLE);
            } else {
                iv_bag.setVisibility(View.GONE);
            }
            ivReduce.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
            // Resets the bottom cart icon and plays the add animation from the add button for
            // every count, 0 included; requires an Activity context.
            cartView.getBottomCartIcon().setImageResource(R.drawable.icon_bag_bottom);
            CartManager.playAddAnimation((Activity) context, cartView, ivAdd, cartView.getCartFood());
        }
    }

    /**
     * Footer row; the Food passed to bindData is not used.
     */
    class SeeMoreItem extends ItemViewBinder<Food> {

        @BindView(R.id.go_resdel)
        TextView go_resdel;

        @Override
        public void bindData(Food item, final int position) {
            // A null restaurant or any branch type other than 1 gets the regular end-of-shop text.
            if (restaurant != null && restaurant.branchType == 1) {
                go_resdel.setText(context.getString(R.string.see_onlineend_shop));
            } else {
                go_resdel.setText(context.getString(R.string.see_end_shop));
            }
            go_resdel.setOnClickListener(view -> {
                // The button only goes back when hosted in a SeeFoodItemActivity; in any other
                // context the tap does nothing.
                if (context instanceof SeeFoodItemActivity) {
                    ((SeeFoodItemActivity) context).onBackPressed();
                }
            });
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_see_more_item;
        }
    }

    /**
     * Replaces the stored map without refreshing rows, and binding does not read this field.
     */
    public void setCartFoods(LinkedHashMap<String, Food> cartFoods) {
        this.cartFoods = cartFoods;
    }
}
