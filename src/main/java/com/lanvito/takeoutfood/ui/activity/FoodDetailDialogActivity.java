/*
 * Shows a full-screen activity for one food item, where the user picks required and optional
 * garnishes and a quantity, then returns the configured food to the caller. On creation it reads
 * the launch extras, binds the food to the views and builds a GarnishFoodAdapter that keeps the
 * selection and the count. The price text is refreshed through the TotalPriceListener callback,
 * and again when a garnish choice returns from ChoiceGarnishActivity under request code 100.
 * Adding to the cart needs a logged-in user. Results are delivered with code 200 for drink or
 * search callers and 100 otherwise, and the screen then finishes.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.GarnishFoodAdapter;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.DishesInfo;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.Garnish;
import com.lanvito.takeoutfood.listener.TotalPriceListener;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.MaxHeightRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class FoodDetailDialogActivity extends BaseActivity implements View.OnClickListener, LoadingListAdapter.OnItemClickListener<Garnish>, TotalPriceListener {

    @BindView(R.id.iv_close)
    ImageView mCloseView;

    @BindView(R.id.tv_food_name)
    TextView mFoodName;

    @BindView(R.id.garnish_list)
    MaxHeightRecyclerView mRecyclerGarnishes;

    @BindView(R.id.iv_item_add)
    ImageView mIvItemAdd;

    @BindView(R.id.iv_item_minus)
    ImageView mIvItemMinus;

    @BindView(R.id.tv_item_count)
    TextView mTvItemCount;

    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;

    @BindView(R.id.tv_add_cart)
    TextView mTvAddCart;

    @BindView(R.id.tv_do_food)
    TextView mTvDoFood;

    @BindView(R.id.original_price)
    TextView originalPrice;

    @BindView(R.id.close_view_root)
    LinearLayout mCloseViewRoot;

    /**
     * Both lists are the food's own require and optional lists, so setting an entry here also
     * changes foodData.
     */
    private List<Garnish> requireList;
    private List<Garnish> optionalList;

    /**
     * Null until bindFood runs with the recycler view present; confirmAddToCart and the add-cart
     * analytics call use it without a null check.
     */
    private GarnishFoodAdapter stickyHeaderAdapter;

    private Food foodData;
    /**
     * Index in optionalList of the garnish whose chooser was opened last. onActivityResult
     * replaces the entry at this index.
     */
    private int clickPosition;
    private Garnish resultGarnish;
    private String branchId;
    private String addCartBranchId;
    private String itemId;
    private boolean isFoodDetail;
    /**
     * Either of these two flags switches every setResult call in this class from code 100 to code
     * 200.
     */
    private boolean isDrinkPage;
    private boolean isSearch;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_food_detail_dialog;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Makes the window fill the full width and height with no decor padding, so the screen
        // covers the whole display.
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }

        // Reading the extras also binds the food and creates the adapter, so this runs before the
        // click listeners are attached.
        readIntentExtras();

        MobclickAgent.onEvent(this.getApplicationContext(), "FoodDetail");

        bindListeners();
    }

    private void readIntentExtras() {
        branchId = getIntent().getStringExtra("branchId");
        isFoodDetail = getIntent().getBooleanExtra("isFoodDetail", false);
        addCartBranchId = getIntent().getStringExtra("addCartBranchId");
        itemId = getIntent().getStringExtra("itemId");

        isDrinkPage = getIntent().getBooleanExtra("isDrinkPage", false);
        isSearch = getIntent().getBooleanExtra("isSearch", false);

        // Without a foodDetail extra nothing is bound: the garnish lists stay null and no adapter
        // is created.
        foodData = (Food) getIntent().getSerializableExtra("foodDetail");
        if (foodData != null) {
            bindFood(foodData);
        }
    }

    private void bindListeners() {
        mTvAddCart.setOnClickListener(this);
        mCloseViewRoot.setOnClickListener(this);
        mIvItemMinus.setOnClickListener(this);
        mIvItemAdd.setOnClickListener(this);
    }

    /**
     * Replaces the optional garnish at index and recomputes the price from the adapter; a null
     * garnish is ignored. index must lie inside optionalList, and bindFood must already have run.
     */
    public void ChangeOptionGarnish(Garnish garnish, int index) {
        if (garnish != null) {
            optionalList.set(index, garnish);
            stickyHeaderAdapter.replaceOptionalGarnishes(optionalList);
            setTotalPriceText(stickyHeaderAdapter.getTotalPrice());
        }
    }

    private void bindFood(Food food) {
        // A promoted item shows the regular item price struck through, alongside the lower total.
        if (food.isPromotion == 1) {
            originalPrice.setVisibility(View.VISIBLE);
            originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            originalPrice.setText("\u00a5" + TextHelper.formatDecimal(food.itemPrice));
        } else {
            originalPrice.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(food.fabricationTime)) {
            mTvDoFood.setVisibility(View.VISIBLE);
            mTvDoFood.setText(food.fabricationTime);
        } else {
            mTvDoFood.setVisibility(View.GONE);
        }

        mFoodName.setText(food.itemName);

        if (food.isPromotion == 1) {
            // Appends the rendered promotion label from getTag() after the name, sized 30 by 15
            // dp.
            TextHelper.appendDrawable(mFoodName, getTag(), 2, DensityUtils2.dp2px(30), DensityUtils2.dp2px(15));
        }

        requireList = food.require;
        optionalList = food.optional;
        // Sold-out groups first pass their sold-out state and choose limits down to each
        // sub-garnish, and then the sold-out check runs.
        setGarnishDefaults(requireList);
        setGarnishDefaults(optionalList);
        // Only required groups are checked; an unavailable one closes the screen.
        markSoldOutGarnish(requireList);
        DishesInfo dishesInfo;
        // A promotion price of 0 means no promotion. DishesInfo then gets the item price as its
        // unit price and 1 as its fifth argument; otherwise it gets the promotion price and 0.
        if (food.promotionPrice == 0) {
            setTotalPriceText(food.itemPrice);
            dishesInfo = new DishesInfo(food.itemName, food.itemPrice, food.desc, 1, 1, food.itemPrice, food.images,
                    food.selectedGarnishs, food.lowPrice, food.itemPrice, food.promotionPrice, food.minQuantity, food.maxQuantity);
        } else {
            setTotalPriceText(food.promotionPrice);
            dishesInfo = new DishesInfo(food.itemName, food.promotionPrice, food.desc, 1, 0, food.itemPrice, food.images,
                    food.selectedGarnishs, food.lowPrice, food.itemPrice, food.promotionPrice, food.minQuantity, food.maxQuantity);
        }
        // The price text is set several times in this method, and the last call that runs decides
        // what is shown. Example for this branch: lowPrice 12, neworiginalPrice 15 and
        // promotionPrice 10 show 12 - 15 + 10 = 7.
        if (dishesInfo.isPromotion == 0) {
            setTotalPriceText(dishesInfo.lowPrice - dishesInfo.neworiginalPrice + dishesInfo.promotionPrice);
        } else {
            setTotalPriceText(dishesInfo.lowPrice);
        }
        // Any minimum of 0 or more replaces the count, and the total is then recomputed. A minimum
        // of 0 shows a total of 0, because getTotalPrice multiplies by the count.
        if (dishesInfo.minQuantity >= 0) {
            dishesInfo.count = dishesInfo.minQuantity;
            mTvItemCount.setText(String.valueOf(dishesInfo.count));
            setTotalPriceText(getTotalPrice(requireList, optionalList, dishesInfo));
        }
        if (mRecyclerGarnishes != null) {
            mRecyclerGarnishes.setLayoutManager(new LinearLayoutManager(this));
            stickyHeaderAdapter = new GarnishFoodAdapter(this, requireList, optionalList, dishesInfo);
            stickyHeaderAdapter.attachToRecyclerView(mRecyclerGarnishes);
            mRecyclerGarnishes.setAdapter(stickyHeaderAdapter);
            stickyHeaderAdapter.setTotalPriceListener(this);
            // The adapter's optional-garnish clicks open the chooser in the same way as
            // onItemClickListener, and they remember the position for the result.
            stickyHeaderAdapter.setOptionalGarnishListener((garnish, position) -> {
                clickPosition = position;
                Intent intent = new Intent(this, ChoiceGarnishActivity.class);
                intent.putExtra("garnish", garnish);
                startActivityForResult(intent, 100);
            });
        }
    }

    private void setGarnishDefaults(List<Garnish> garnishes) {
        if (garnishes == null || garnishes.isEmpty()) {
            return;
        }
        for (Garnish garnish : garnishes) {
            if (garnish.soldout == 1) {
                // A sold-out group must have a non-null garnish list, or this loop throws.
                for (Garnish sub : garnish.garnish) {
                    sub.soldout = 1;
                    sub.subchooseMax = garnish.chooseMax;
                    sub.subchooseMin = garnish.chooseMin;
                }
            }
        }
    }

    /**
     * Renders a promotion label off-screen into a bitmap. The TextView is measured with
     * unspecified specs so the text sets its own size, then laid out at that size. Its drawing
     * cache is copied, and the cache is freed before the copy is returned as a drawable.
     */
    public Drawable getTag() {
        TextView tv = new TextView(this);
        tv.setText(getString(R.string.promotion));
        tv.setTextColor(getResources().getColor(R.color.white));
        tv.setTextSize(9);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setSingleLine(true);

        tv.setPadding(DensityUtils2.dp2px(6), DensityUtils2.dp2px(1), DensityUtils2.dp2px(6), DensityUtils2.dp2px(1));
        tv.setBackgroundResource(R.drawable.deal_res_tag_shap);
        tv.setId(R.id.btn_preference);
        tv.setDrawingCacheEnabled(true);
        tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
        tv.buildDrawingCache();
        // The cache bitmap is copied because destroyDrawingCache on the next line releases the
        // original.
        Bitmap bitmap = Bitmap.createBitmap(tv.getDrawingCache());
        tv.destroyDrawingCache();
        return new BitmapDrawable(bitmap);
    }

    /**
     * Adds up the chosen garnish prices, adds the unit price and multiplies by the count. In
     * requireList only non-parent entries count: those with subisSingeselect 0 add their price
     * once when isSelect is set, and the others add garnishCount times their price. In
     * optionalList every child adds garnishCount times its price. Example: a selected required
     * garnish at 2, an optional child with count 2 at 1.5, unitPrice 10 and count 3 give (2 + 3 +
     * 10) * 3 = 45.
     */
    public float getTotalPrice(List<Garnish> requireList, List<Garnish> optionalList, DishesInfo dishesInfo) {
        float totalPrice = 0;
        if (requireList != null && !requireList.isEmpty()) {
            for (Garnish garnish : requireList) {
                if (!garnish.isFather) {
                    if (garnish.subisSingeselect == 0) {
                        if (garnish.isSelect) {
                            totalPrice += garnish.garnishPrice;
                        }
                    } else {
                        if (garnish.garnishCount > 0) {
                            totalPrice += garnish.garnishCount * garnish.garnishPrice;
                        }
                    }
                }
            }
        }
        if (optionalList != null && !optionalList.isEmpty()) {
            for (Garnish garnish : optionalList) {
                // Every optional group must carry a non-null garnish list here.
                for (Garnish child : garnish.garnish) {
                    if (child.garnishCount > 0) {
                        totalPrice += child.garnishCount * child.garnishPrice;
                    }
                }
            }
        }
        return (totalPrice + dishesInfo.unitPrice) * dishesInfo.count;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 100 && data != null) {
            return;
        }
        // Result code 100 carries the chosen garnish. It replaces the optional entry at
        // clickPosition, and then the adapter and the price are refreshed.
        if (resultCode == 100) {
            this.resultGarnish = (Garnish) data.getSerializableExtra("garnish");
            optionalList.set(clickPosition, resultGarnish);
            stickyHeaderAdapter.replaceOptionalGarnishes(optionalList);
            setTotalPriceText(stickyHeaderAdapter.getTotalPrice());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_view:
                finish();
                break;
            case R.id.iv_item_count_add:
                // Count changes go through the adapter, which updates the count text and the plus
                // and minus views.
                if (stickyHeaderAdapter != null) {
                    stickyHeaderAdapter.increaseCount(mIvItemAdd, mIvItemMinus, mTvItemCount);
                }
                break;
            case R.id.iv_item_count_minus:
                if (stickyHeaderAdapter != null) {
                    stickyHeaderAdapter.decreaseCount(mIvItemAdd, mIvItemMinus, mTvItemCount);
                }
                break;
            case R.id.tv_add_cart:
                // The analytics event records the current count. A guest is sent to login with
                // FoodDetailLoginListener2, while a logged-in user adds to the cart at once.
                MobclickAgent.onEvent(this, "RestDetailSubchoiceAddtoCart", "" + stickyHeaderAdapter.getCount());
                if (!UserPrefs.isLoggedIn()) {
                    Intent intent = new Intent(LanvitoApplication.getAppContext(), LoginActivity.class);
                    // The intent is built on the application context, and NEW_TASK lets it start
                    // from a context that is not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    LoginManager.getInstance(this).login(intent, new FoodDetailLoginListener2(this));
                } else {
                    confirmAddToCart();
                }
                break;
        }
    }

    @Override
    public void onTotalPriceResultListener(float price, float originalPriceValue) {
        setTotalPriceText(price);
        if (originalPriceValue > 0) {
            originalPrice.setText("\u00a5" + TextHelper.formatDecimal(originalPriceValue));
        }
    }

    @Override
    public void onItemClickListener(Garnish data, int position) {
        clickPosition = position;
        Intent intent = new Intent(this, ChoiceGarnishActivity.class);
        intent.putExtra("garnish", data);
        startActivityForResult(intent, 100);
    }

    /**
     * Does nothing unless the adapter reports a valid selection. Otherwise the adapter's collected
     * lists replace the food's lists (index 0 required, index 1 optional) and the count comes from
     * the adapter. selectedGarnishs is cleared, and the food goes back as itemDishes.
     */
    private void confirmAddToCart() {
        MobclickAgent.onEvent(this, "ClearCartAlertConfirm");
        if (stickyHeaderAdapter.isValidSelection()) {
            Intent resultData = new Intent();
            List<List<Garnish>> garnishes = stickyHeaderAdapter.collectGarnishes(true);
            foodData.require = garnishes.get(0);
            foodData.optional = garnishes.get(1);
            foodData.count = stickyHeaderAdapter.getCount();
            foodData.selectedGarnishs = null;
            resultData.putExtra("itemDishes", foodData);
            setResult((isDrinkPage || isSearch) ? 200 : 100, resultData);
            finish();
        }
    }

    /**
     * Closes the screen when a required group is sold out, or when every one of its sub-garnishes
     * is sold out. It shows a toast with the group name and returns soldOutItemId to the caller.
     * Example: 3 of 3 subs sold out closes the screen, while 2 of 3 does not. A null or empty
     * sub-list never counts as sold out.
     */
    private void markSoldOutGarnish(List<Garnish> list) {
        if (list != null && !list.isEmpty()) {
            for (Garnish garnish : list) {
                if (garnish.soldout == 1) {
                    toast(garnish.name + getString(R.string.single_sold_out));
                    setResult((isDrinkPage || isSearch) ? 200 : 100, new Intent().putExtra("soldOutItemId", itemId));
                    finish();
                } else {
                    List<Garnish> subs = garnish.garnish;
                    if (subs != null && !subs.isEmpty()) {
                        int soldOutCount = 0;
                        for (Garnish sub : subs) {
                            if (sub.soldout == 1) {
                                soldOutCount++;
                            }
                        }
                        if (subs.size() == soldOutCount) {
                            toast(garnish.name + getString(R.string.single_sold_out));
                            setResult((isDrinkPage || isSearch) ? 200 : 100, new Intent().putExtra("soldOutItemId", itemId));
                            finish();
                        }
                    }
                }
            }
        }
    }

    private void setTotalPriceText(float price) {
        // Skipped when the total price view is absent; otherwise the price is shown after a yen
        // sign, formatted by TextHelper.formatDecimal.
        if (mTvTotalPrice != null) {
            mTvTotalPrice.setText("\u00a5" + TextHelper.formatDecimal(price));
        }
    }
}
