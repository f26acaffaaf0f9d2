/*
 * Shows one restaurant's search results as food rows and lets the user add or remove items from
 * the cart directly in the list. Each SearchFood is converted to a Food in ItemContent.bind, which
 * sets prices, discount, stock warning, availability overlays and the choice between plus/minus
 * buttons and an options button, highlights the keyword, and wires one click listener shared by
 * the row and its buttons. Cart changes go through CartManager, and the resulting shop foods are
 * pushed into the shared CartView. Adding, reducing and the options button each go through
 * LoginManager.login and act only in its onSuccess callback.
 */
package com.lanvito.takeoutfood.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.SearchFood;
import com.lanvito.takeoutfood.ui.activity.FoodDetailActivity;
import com.lanvito.takeoutfood.ui.activity.LoginActivity;
import com.lanvito.takeoutfood.ui.activity.OnlineGoodDetail;
import com.lanvito.takeoutfood.ui.activity.SearchActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.LogUtils;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.widget.CartView;
import com.lanvito.takeoutfood.widget.GlideBitmapTransform.GlideRoundTransform;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.raphets.roundimageview.RoundImageView;

// 搜索商品列表Adapter
public class SearchRestFoodAdapter extends LoadingListAdapter<SearchFood> {
    /**
     * Used only by scrollToFood; when null, scrolling is skipped.
     */
    private RecyclerView recyclerView;
    Restaurant restaurant;
    Activity activity;
    /**
     * Shared cart widget: rows read the current cart branch id, shrepas id and cart map from it
     * and write updated shop foods back into it.
     */
    final CartView cartView;
    LinkedHashMap<String, Food> cartFood;
    private final String cartBranchId;
    /**
     * Search term highlighted in names and descriptions and included in the click analytics event.
     */
    private final String keyword;
    /**
     * 1 marks an online merchant: spec-based choices, the OnlineGoodDetail page, and no
     * description highlighting.
     */
    int branchType;

    public SearchRestFoodAdapter(Context context, RecyclerView recyclerView, Activity activity, List<SearchFood> items,
                                 LinkedHashMap<String, Food> cartFood, CartView cartView, String cartBranchId, String keyword, int branchType, Restaurant restaurant) {
        super(context, items);
        this.cartFood = cartFood;
        this.cartView = cartView;
        this.recyclerView = recyclerView;
        this.keyword = keyword;
        this.cartBranchId = cartBranchId;
        this.branchType = branchType;
        this.restaurant = restaurant;
        this.activity = activity;
    }

    @Override
    protected ItemViewBinder<SearchFood> createItemHolder(int viewType) {
        return new ItemContent();
    }

    /**
     * Waits 700 ms on the RecyclerView so the list can lay out, then finds the last item whose
     * itemId equals foodId (the loop does not stop at the first match) and puts the row before it
     * at the top. Example: a match at index 5 scrolls to position 4 with offset 0; a match at
     * index 0 gives max(-1, 0) = 0. With no match pos stays 0 and the list goes to the top. Only a
     * LinearLayoutManager is scrolled.
     */
    public void scrollToFood(String foodId) {
        if (recyclerView != null) {
            recyclerView.postDelayed(() -> {
                int pos = 0;
                for (int i = 0; i < items.size(); i++) {
                    SearchFood item = items.get(i);
                    if (TextUtils.equals(item.itemId, foodId)) {
                        pos = i;
                    }
                }

                RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
                if (mLayoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) mLayoutManager).scrollToPositionWithOffset(Math.max(pos - 1, 0), 0);
                }

            }, 700);
        }
    }

    /**
     * Only replaces the reference; no row is redrawn here.
     */
    public void setCartFood(LinkedHashMap<String, Food> cartFood) {
        this.cartFood = cartFood;
    }

    /**
     * Binds one menu_item row; its view fields are filled by the binding class, and the only
     * per-row state it keeps itself is mLayoutListener.
     */
    class ItemContent extends ItemViewBinder<SearchFood> {
        final SearchRestFoodAdapter outerAdapter = SearchRestFoodAdapter.this;
        @BindView(R.id.icon)
        ImageView icon;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_do_food)
        TextView mTvDoFood;       //制作时间

        @BindView(R.id.tv_desc)
        TextView tvDesc;

        @BindView(R.id.tv_discount_info)
        TextView mTvDisCountInfo;         //优惠信息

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

        @BindView(R.id.tv_stock_num_content)
        TextView mStockNum;  //告知式文本内容

        @BindView(R.id.layout_stock_warning)
        View mStockNumGroup; //告知式文本父布局

        @BindView(R.id.iv_coming_soon)
        ImageView iv_coming_soon;


        @BindView(R.id.iv_show_bg)
        ImageView mIvShowBg;

        @BindView(R.id.iv_show)
        RoundImageView mIvShow;

        @BindView(R.id.btn_view)
        LinearLayout mbtnView;

        @BindView(R.id.rl_root)
        RelativeLayout mRootView;

        @BindView(R.id.tv_bad_view)
        TextView mBadView;

        @BindView(R.id.tv_left)
        ImageView mFoodLeft;
        @BindView(R.id.fl_bad_view)
        FrameLayout mBadViewFrameLayout;


        @BindView(R.id.tv_son_supply)
        TextView mSonSupplyView;

        /**
         * Kept so the listener added for the previous item can be removed when a recycled row is
         * bound again; otherwise each rebind would stack another listener on the same tree.
         */
        private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;


        @Override
        public void bind(SearchFood item, int position) {

            // If the conversion yields null the method returns at once, so the row keeps whatever
            // it showed for its previous item.
            final Food food = JsonUtils.convertValue(item, Food.class);

            if (food == null) {
                return;
            }


            if (mLayoutListener != null) {
                mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
            }
            // After every layout pass, sets the background image's height to the root view's
            // height. The equality check returns early once they match, so requestLayout does not
            // cause an endless run of layout passes.
            mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewGroup.LayoutParams layoutParams = mIvShowBg.getLayoutParams();

                    layoutParams = (RelativeLayout.LayoutParams) layoutParams;

                    if (layoutParams.height == mRootView.getHeight()) return; // settled: no further layout pass
                    layoutParams.height = mRootView.getHeight();


                    mIvShowBg.requestLayout();
                }
            };
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);

            // Requires the adapter's context to be a SearchActivity, or the cast throws. A
            // deliveryArea that parses to 0 hides the button area here and also blocks the row
            // click below; a non-empty, non-numeric value makes parseInt throw.
            final SearchActivity searchRestFoodActivity = (SearchActivity) context;
            if (!TextUtils.isEmpty(searchRestFoodActivity.deliveryArea) && Integer.parseInt(searchRestFoodActivity.deliveryArea) == 0) {
                mbtnView.setVisibility(View.GONE);
            } else {
                mbtnView.setVisibility(View.VISIBLE);
            }

            // Only an online merchant with exactly one spec gets a preselected specs_id; every
            // other case sets it to "", so no value from the source object carries over.
            if (branchType == 1 && !LocaleUtils.isEmptyList(food.foodSpecsAll) && food.foodSpecsAll.size() == 1) {
                //在线商家这里默认只取第一个规格
                food.specs_id = food.foodSpecsAll.get(0).foodSpecsID;
            } else {
                food.specs_id = "";
            }

            /****************** 菜品制作时间 ***********************/
            if (!TextUtils.isEmpty(food.fabricationTime)) {
                mTvDoFood.setVisibility(View.VISIBLE);
                mTvDoFood.setText(food.fabricationTime);
            } else {
                mTvDoFood.setVisibility(View.GONE);
            }
            /*******************菜品优惠信息************************/
            if (TextUtils.isEmpty(food.discount) && TextUtils.isEmpty(food.orderLimit)) {
                mTvDisCountInfo.setVisibility(View.GONE);//优惠信息和限购信息都为空则此类文本框隐藏
            } else {
                // The text is "discount | orderLimit" when both are set, otherwise whichever one
                // is set.
                String str = "";
                if (!TextUtils.isEmpty(food.discount) && !TextUtils.isEmpty(food.orderLimit)) {
                    str = food.discount + " | " + food.orderLimit;
                } else if (TextUtils.isEmpty(food.discount) && !TextUtils.isEmpty(food.orderLimit)) {
                    str = food.orderLimit;
                } else if (!TextUtils.isEmpty(food.discount) && TextUtils.isEmpty(food.orderLimit)) {
                    str = food.discount;
                }
                SpannableString spannableString = new SpannableString(str);
                // Only the discount prefix is coloured red. Example: a 5-character discount plus
                // an order limit gives "xxxxx | yyy" with the span over 0..5; with no discount the
                // span length is 0 and nothing is coloured.
                int discountLength = TextUtils.isEmpty(food.discount) ? 0 : food.discount.length();
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), 0, discountLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvDisCountInfo.setText(spannableString);
                mTvDisCountInfo.setVisibility(View.VISIBLE);
            }

            /**********************菜品库存文本信息***************************/

            if (!TextUtils.isEmpty(food.warningMess)) {
                mStockNumGroup.setVisibility(View.VISIBLE);
                mStockNum.setText(food.warningMess);
            }else{
                mStockNumGroup.setVisibility(View.GONE);
            }

            TextHelper.highlightMatchColor(tvName, food.itemName, keyword, context.getResources().getColor(R.color.before_then_color));

            // For online merchants tvDesc is not written here and keeps its earlier text.
            if (branchType != 1) {
                if (!TextUtils.isEmpty(food.desc))
                    TextHelper.highlightMatch(tvDesc, food.desc, keyword, "#FF5F14");
                else
                    tvDesc.setText("");
            }

            // Runs once, after tvName is measured but before drawing, and removes itself straight
            // away. A name taller than 21 dp, when the item also has a description, hides the
            // description. Example: at density 3 the threshold is 63 px.
            ViewTreeObserver vto = tvName.getViewTreeObserver();
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    tvName.getViewTreeObserver().removeOnPreDrawListener(this);
                    int tvHeight = tvName.getMeasuredHeight();

                    if (tvHeight > 21 * tvName.getResources().getDisplayMetrics().density && !TextUtils.isEmpty(food.desc)) {
                        tvDesc.setVisibility(View.GONE);
                    } else {
                        tvDesc.setVisibility(View.VISIBLE);
                    }

                    return true;
                }
            });

            // Only the first image is loaded. With no images the icon shows the default picture.
            if (food.images != null && food.images.size() > 0) {
                // Loads the first image with a rounded-corner transform; a failed load falls back
                // to the default product picture.
                DrawableRequestBuilder requestBuilder = Glide.with(icon.getContext())
                        .load(food.images.get(0));


                requestBuilder.error(R.drawable.product_defaut);
                requestBuilder.transform(new BitmapTransformation[]{new GlideRoundTransform(icon.getContext())});
                requestBuilder.into(icon);
            } else {
                icon.setImageResource(R.drawable.product_defaut);
            }

            // nonSupplyTime 1 shows the supply-time text and background overlay, hides every cart
            // control, and disables the row view. The cart-control blocks further down run only
            // when nonSupplyTime is 0, so they cannot show the controls again.
            if (food.nonSupplyTime == 1) {
                mSonSupplyView.setText(food.supplyTime);
                mIvShowBg.setVisibility(View.VISIBLE);
                mIvShow.setVisibility(View.GONE);
                addOrReduceLayout.setVisibility(View.GONE);//加减按钮
                tvOptions.setVisibility(View.GONE);
                mBadViewFrameLayout.setVisibility(View.GONE);
                mFoodLeft.setVisibility(View.GONE);
                view.setEnabled(false);
                mSonSupplyView.setVisibility(View.VISIBLE);
            } else {
                mSonSupplyView.setVisibility(View.GONE);
                mIvShowBg.setVisibility(View.GONE);
                mIvShow.setVisibility(View.GONE);
                mIvShowBg.setVisibility(View.GONE);
                mIvShow.setVisibility(View.GONE);
                view.setEnabled(true);
            }

            // A positive promotionPrice shows the struck-through itemPrice next to the promotion
            // price; otherwise only lowPrice is shown. Example: itemPrice 20 and promotionPrice 15
            // show both amounts, with 20 crossed out.
            if (food.promotionPrice > 0) {
                // setFlags replaces all the paint's flags with these two, so anti-aliasing has to
                // be listed again alongside the strike-through.
                originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                originalPrice.setVisibility(View.VISIBLE);
                originalPrice.setText("\u00A5" + TextHelper.formatDecimal(food.itemPrice));
                sellPrice.setText("\u00A5" + TextHelper.formatDecimal(food.promotionPrice));
            } else {
                originalPrice.setVisibility(View.GONE);
                sellPrice.setText("\u00A5" + TextHelper.formatDecimal(food.lowPrice));
            }


            // One listener for every click, chosen by view id; any id other than reduce, add or
            // options (in practice the row itself) opens the detail page.
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.iv_reduce: {
                        reduceFromCart(food);
                    }
                    break;
                    case R.id.iv_add: {
                        addToCartAfterLogin(food, ivAdd, mFoodLeft);
                    }
                    break;
                    default: {
                        // The analytics event is sent before the checks below, so it is recorded
                        // even when navigation is then blocked.
                        MobclickAgent.onEvent(context, "SearchResult_ClickFood", keyword + "," + food.itemName);
                        if (!TextUtils.isEmpty(searchRestFoodActivity.deliveryArea) && Integer.parseInt(searchRestFoodActivity.deliveryArea) == 0) {
                            return;
                        }
                        // Status 1 (sold-out image) and 2 (coming-soon image) never open the
                        // detail page.
                        int status = food.status;
                        if (status == 1 || status == 2) {
                            return;
                        }

                        Intent intent;
                        // Online merchants open OnlineGoodDetail with string ids and itemType "1";
                        // other merchants open FoodDetailActivity. Both receive the same
                        // restaurant, branch and cart extras below.
                        if (branchType == 1) {//在线商家
                            intent = new Intent(context, OnlineGoodDetail.class);
                            intent.putExtra("itemId", "" + food.itemId);
                            intent.putExtra("branchId", "" + food.branchId);
                            intent.putExtra("itemType", "1");
                        } else
                            intent = new Intent(context, FoodDetailActivity.class);
                        if (LocaleUtils.isChineseLanguage()) {
                            intent.putExtra("resName", restaurant.branchCn);
                        } else {
                            intent.putExtra("resName", restaurant.branchEn);
                        }
                        intent.putExtra("resLogo", restaurant.logo);
                        intent.putExtra("branchId", food.branchId);
                        intent.putExtra("branchType", branchType);
                        intent.putExtra("addCartBranchId", cartBranchId);
                        intent.putExtra("itemId", food.itemId);
                        // The detail page is started for a result with request code 100 on the
                        // hosting activity.
                        intent.putExtra("isSearch", true);
                        ((Activity) context).startActivityForResult(intent, 100);
                    }
                    break;
                    // Unlike a row click, the options button runs no deliveryArea or status check;
                    // after a successful login it opens the same detail page.
                    case R.id.tv_options: {//跳转至登录页面
                        Intent intent = new Intent(LanvitoApplication.getAppContext(), LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        LoginManager.getInstance(context).login(intent, new LoginManager.LoginCallback() {
                            @Override
                            public void onSuccess() {
                                Intent intent;
                                if (branchType == 1) {//在线商家
                                    intent = new Intent(context, OnlineGoodDetail.class);
                                    intent.putExtra("itemId", "" + food.itemId);
                                    intent.putExtra("branchId", "" + food.branchId);
                                    intent.putExtra("itemType", "1");
                                } else
                                    intent = new Intent(context, FoodDetailActivity.class);
                                if (LocaleUtils.isChineseLanguage()) {
                                    intent.putExtra("resName", restaurant.branchCn);
                                } else {
                                    intent.putExtra("resName", restaurant.branchEn);
                                }
                                intent.putExtra("resLogo", restaurant.logo);
                                intent.putExtra("branchId", food.branchId);
                                intent.putExtra("branchType", branchType);
                                intent.putExtra("addCartBranchId", cartBranchId);
                                intent.putExtra("itemId", food.itemId);
                                intent.putExtra("isSearch", true);
                                ((Activity) context).startActivityForResult(intent, 100);
                            }
                            @Override
                            public void onFailure() {
                            }
                        });
                    }
                    break;
                }
            };

            // The row view itself gets the listener further down, and only for items that can be
            // ordered.
            ivReduce.setOnClickListener(listener);
            ivAdd.setOnClickListener(listener);
            tvOptions.setOnClickListener(listener);

            // Overlay images follow status: 1 shows the sold-out image, 2 the coming-soon image,
            // and any other status hides both.
            sellOutImg.setVisibility((food.status == 1) ? View.VISIBLE : View.GONE);
            iv_coming_soon.setVisibility((food.status == 2) ? View.VISIBLE : View.GONE);


            // For items within supply time, status 1 or 2 hides the cart controls and removes the
            // row click. Otherwise add and count are shown, and reduce plus the left indicator
            // appear only if the cart for the current branch already holds this food's key.
            if (food.nonSupplyTime == 0) {
                if (food.status == 1 || food.status == 2) {
                    addOrReduceLayout.setVisibility(View.GONE);//加减按钮
                    ivReduce.setVisibility(View.INVISIBLE);
                    ivAdd.setVisibility(View.INVISIBLE);
                    tvNum.setVisibility(View.INVISIBLE);
                    view.setOnClickListener(null);
                } else {
                    addOrReduceLayout.setVisibility(View.VISIBLE);
                    tvNum.setVisibility(View.VISIBLE);
                    ivAdd.setVisibility(View.VISIBLE);

                    // The cart is looked up by CartManager's food key, not by itemId, so the shown
                    // count belongs to this exact entry.
                    String key = CartManager.getFoodKey(food);
                    if (CartManager.getCartFoods().get(cartView.getAddCartBranchId()) != null && CartManager.getCartFoods().get(cartView.getAddCartBranchId()).containsKey(key)) {
                        ivReduce.setVisibility(View.VISIBLE);
                        Food f = CartManager.getCartFoods().get(cartView.getAddCartBranchId()).get(key);
                        tvNum.setText("" + f.count);
                        mFoodLeft.setVisibility(View.VISIBLE);
                    } else {
                        mFoodLeft.setVisibility(View.GONE);
                        tvNum.setText("");
                        ivReduce.setVisibility(View.GONE);
                    }
                    if (food.nonSupplyTime == 0) {
                        view.setOnClickListener(listener);
                    }
                }
            }

            // Items that need a choice swap the plus/minus buttons for the options button: online
            // merchants with more than one spec, and other merchants with a non-zero optionFlg.
            // The badge then shows the total across all variants of the item.
            if (food.nonSupplyTime == 0) {
                if (branchType == 1) {
                    if (LocaleUtils.isEmptyList(food.foodSpecsAll) || food.foodSpecsAll.size() <= 1) { //只有1个规格 或者没值传的时候，都直接展示加减
                        tvOptions.setVisibility(View.GONE);
                        mBadViewFrameLayout.setVisibility(View.GONE);
                    } else if (food.foodSpecsAll.size() > 1) { //有2个及以上规格
                        int numCount = countInCart(food);

                        if (numCount > 0) {
                            mBadView.setText(String.valueOf(numCount));
                            mBadViewFrameLayout.setVisibility(View.VISIBLE);
                            mFoodLeft.setVisibility(View.VISIBLE);
                        } else {
                            mBadViewFrameLayout.setVisibility(View.GONE);
                            mFoodLeft.setVisibility(View.GONE);
                        }

                        // Overrides the VISIBLE set above, so only the options button remains for
                        // these items.
                        addOrReduceLayout.setVisibility(View.GONE);
                        tvOptions.setVisibility(View.VISIBLE);
                    }

                } else {

                    if (food.optionFlg == 0) {//菜品没有选项 则加减按钮展示 选项隐藏
                        tvOptions.setVisibility(View.GONE);
                        mBadViewFrameLayout.setVisibility(View.GONE);
                    } else { //有选项
                        int numCount = countInCart(food);

                        if (numCount > 0) {
                            mBadView.setText(String.valueOf(numCount));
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
         * Sums the counts of every cart entry with this itemId, so every spec and option variant of
         * one item is included. Example: two such entries with counts 2 and 1 give 3. It iterates
         * over a copy of the key set.
         */
        private int countInCart(Food food) {
            int count = 0;
            // Reads cartView's current map, not the adapter's cartFood field.
            LinkedHashMap<String, Food> carFoods = cartView.getCartFood();
            for (String key : new ArrayList<>(carFoods.keySet())) {
                Food tmpFi = carFoods.get(key);
                if (tmpFi != null && TextUtils.equals(tmpFi.itemId, food.itemId)) { // 累加同一itemId的菜品数量
                    count += tmpFi.count;
                }
            }
            return count;
        }

        /**
         * Adds one unit through CartManager and updates the row. Exceptions are logged and
         * swallowed, which can leave the row partly updated.
         */
        public void addToCart(Food info, ImageView ivAdd, ImageView mFoodLeft) {

            try {
                // Local mapping passed to CartManager: restaurant branchType 1 becomes 2, and
                // anything else becomes 1.
                int branchType = (cartView.restaurant.branchType == 1) ? 2 : 1;

                // The callback redraws the whole list when the cart check succeeds; errors are
                // ignored.
                Food food = CartManager.addFood(cartView.getAddCartBranchId(), cartView.getAddCartShrepasId(), cartView.getCartFood(), info, true, AppCache.getCartAddress().location, branchType, new CartManager.CheckCartCallback() {
                    @Override
                    public void onSuccess(List<Food> errors) {
                        SearchRestFoodAdapter.this.notifyDataSetChanged(); //刷新列表
                    }

                    @Override
                    public void onError(String errMsg) {

                    }
                });

                if (null == food)
                    return;

                // Shop foods are pushed into cartView only when the branch has any.
                LinkedHashMap<String, Food> shopFoods = CartManager.getShopFoods(cartView.getAddCartBranchId());
                if (shopFoods != null && shopFoods.size() > 0) {
                    cartView.setCartFood(shopFoods);
                }

                String maxStr = info.itemMax;
                int count = food.count;
                // A missing or non-numeric itemMax means there is no limit.
                if (TextUtils.isEmpty(maxStr) || !maxStr.matches("\\d+")) {
                    updateCount(count, mFoodLeft);
                    return;
                }
                int max = Integer.valueOf(maxStr);
                // Example: itemMax "3" and a count of 3 shows 3 and hides the add button. A max of
                // 0 means no limit, so updateCount runs as usual.
                if (count >= max && max != 0) {
                    tvNum.setText(max + "");
                    ivAdd.setVisibility(View.GONE);
                } else {
                    updateCount(count, mFoodLeft);
                }

            } catch (Exception e) {
                LogUtils.logError(e, e.getMessage());
            }

        }

        /**
         * Reads the current count from tvNum after login (empty text counts as 0). A count that
         * would go negative does nothing. Example: "2" becomes 1, the cart is reduced, and "1" is
         * shown; reaching 0 makes reduce INVISIBLE but does not hide mFoodLeft.
         */
        public void reduceFromCart(Food info) {

            Intent intent = new Intent(LanvitoApplication.getAppContext(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LoginManager.getInstance(context).login(intent, new LoginManager.LoginCallback() {

                public void onSuccess() {
                    int numCount = tvNum.getText().toString().equals("") ? 0 : Integer.parseInt(tvNum.getText().toString());
                    if (--numCount < 0) {
                        return;
                    }

                    // cartView is refreshed even when reduceFood returns null; the row text is
                    // updated only for a non-null result.
                    Food food = CartManager.reduceFood(cartView.getAddCartBranchId(), cartView.getAddCartShrepasId(), cartView.getCartFood(), info);

                    LinkedHashMap<String, Food> shopFoods = CartManager.getShopFoods(cartView.getAddCartBranchId());
                    if (shopFoods != null && shopFoods.size() > 0) {
                        cartView.setCartFood(shopFoods);
                    }


                    if (food == null) {
                        return;
                    }
                    ivAdd.setVisibility(View.VISIBLE);

                    tvNum.setText("" + numCount);

                    if (numCount > 0) {
                        mFoodLeft.setVisibility(View.VISIBLE);
                    }

                    if (numCount <= 0) {
                        ivReduce.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onFailure() {
                }
            });


        }

        /**
         * Adds to the cart only after LoginManager reports a successful login; a failed login does
         * nothing.
         */
        private void addToCartAfterLogin(Food info, ImageView ivAdd, ImageView mFoodLeft) {
            Intent intent = new Intent(LanvitoApplication.getAppContext(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            LoginManager.getInstance(context).login(intent, new LoginManager.LoginCallback() {
                @Override
                public void onSuccess() {
                    addToCart(info, ivAdd, mFoodLeft);
                }

                @Override
                public void onFailure() {

                }
            });
        }

        /**
         * Shows the new count, sets reduce to VISIBLE or INVISIBLE (keeping its space), switches
         * the bottom cart icon, and plays the add animation from the row's add button into
         * cartView.
         */
        private void updateCount(int count, ImageView mFoodLeft) {
            tvNum.setText(count + "");

            if (count > 0) {
                mFoodLeft.setVisibility(View.VISIBLE);
            }

            ivReduce.setVisibility((count > 0) ? View.VISIBLE : View.INVISIBLE);

            cartView.getBottomCartIcon().setImageResource(R.drawable.search_food_cart);

            CartManager.playAddAnimation((Activity) context, cartView, ivAdd, cartView.getCartFood());
        }

        @Override
        protected int getLayoutId() {
            // Row layout whose views the binding class looks up.
            return R.layout.menu_item;
        }
    }
}
