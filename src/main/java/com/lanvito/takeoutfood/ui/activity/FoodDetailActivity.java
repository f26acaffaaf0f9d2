/*
 * Shows one menu item and lets the user change how many of it are in the cart. Creation reads the
 * intent extras and the cart state, sets up the title bar and web view, then fetches the item
 * detail; bindFood fills the counters, prices, images and HTML details from that response.
 * Separate requests feed the bottom cart bar (branch data and promotion details) and build a share
 * image from a mini-program code bitmap. readIntentExtras must run before loadItemDetail because
 * it sets branchId and itemId. foodData and itemModel stay null until bindFood has run, and the
 * cart map held by cartView is written to CartManager when the user presses back.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.kingja.loadsir.core.LoadSir;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.DishesInfo;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.Garnish;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.resp.RestaurantDetailsResp;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.BitmapUtils;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.OrderContext;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.CartView;
import com.lanvito.takeoutfood.widget.MyScaleNestScroview;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoAddressCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Handles the share, options and settlement clicks through one onClick switch on the view id. It
 * also receives clear and delete events from the bottom cart bar so it can recount this item.
 */
public class FoodDetailActivity extends BaseActivity implements View.OnClickListener, CartView.CartClearListener {
    @BindView(R.id.tv_discout)
    TextView mTvDiscout;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.talegroup)
    LinearLayout mShopMemo;
    @BindView(R.id.tv_do_food)
    TextView mTvDoFood;
    @BindView(R.id.stock_num_group)
    View mStockNumGroup;
    @BindView(R.id.tv_stock_num)
    TextView mStockNum;
    @BindView(R.id.cart_view)
    CartView cartView;
    @BindView(R.id.webview)
    WebView mWebView;
    /**
     * Count of this item passed in as the "food_count" extra. bindFood copies it into foodData and
     * itemModel, and it is reset to 0 when the cart is emptied.
     */
    private int foodCount;
    @BindView(R.id.main_title)
    RelativeLayout mMainTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.right_view)
    ImageView rightView;
    /**
     * Item returned by getItemDetail, which stays null until that response arrives.
     * openSpecDialog, loadMiniProgramCode and the share click all read its itemId.
     */
    Food foodData;
    @BindView(R.id.tv_original_price)
    TextView mTvOriginalPrice;
    @BindView(R.id.tv_item_dishes_price)
    TextView mTvItemDishesPrice;
    @BindView(R.id.tv_item_count)
    TextView mTvItemCount;
    @BindView(R.id.tv_item_dishes_name)
    TextView mTvItemDishesName;
    @BindView(R.id.iv_item_minus)
    ImageView mIvItemMinus;
    @BindView(R.id.iv_item_add)
    ImageView mIvItemAdd;
    @BindView(R.id.tv_options)
    TextView mOptionsView;
    @BindView(R.id.add_bt_view)
    LinearLayout mAddView;
    @BindView(R.id.tv_bad)
    TextView mTvBad;
    @BindView(R.id.bad_view)
    FrameLayout mBadView;
    @BindView(R.id.desc_talegroup)
    LinearLayout mShopDescView;
    /**
     * Display and count model built in bindFood. The share click returns early while it is null.
     */
    DishesInfo itemModel;
    /**
     * Scroll distance in pixels (80dp converted) over which the title bar fades from transparent
     * to opaque.
     */
    int titleHeight;
    @BindView(R.id.scollview)
    MyScaleNestScroview nestScroview;
    @BindView(R.id.banner)
    Banner bannerView;
    @BindView(R.id.loading_view)
    LinearLayout mLoadingView;
    String resLogo;
    String resName;
    /**
     * Starts as the branch from OrderContext and is replaced by the loadBranchDetails response
     * when one arrives.
     */
    Restaurant restaurant;
    private String branchType;
    private String branchId;
    /**
     * Key under which this branch's cart foods are stored in CartManager and given to the cart
     * bar, kept apart from branchId, which the detail requests use.
     */
    private String addCartBranchId;
    /**
     * Composite share image built from the mini-program code bitmap. It stays null until that
     * request returns a bitmap.
     */
    View mShareResView;
    private String itemId;
    /**
     * Location id from the intent. getLocation falls back to the app-wide current location when
     * this is empty.
     */
    private String mLocation;
    boolean isDrinkPage;
    private boolean isSearch;
    private LinkedHashMap<String, Food> cartFood;
    /**
     * Value read from OrderContext.getDistance(). When it is positive it is set as the cart bar's
     * minimum charge and returned to the caller as "lowCharge" on back.
     */
    private float cacheLowCharge;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_food_detail;
    }

    /**
     * SRC_ATOP keeps the icon's alpha shape and replaces its colour, so the same share drawable
     * can be shown in white or black.
     */
    private void tintRightView(int color) {
        PorterDuffColorFilter porterDuffColorFilter
                = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        rightView.setColorFilter(porterDuffColorFilter);
    }

    /**
     * Fetches the branch for branchId and the resolved location. An empty branchId skips the
     * request.
     */
    private void loadBranchDetails() {
        if (TextUtils.isEmpty(branchId)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("branchId", branchId);
        params.put("gLocation", getLocation());

        ApiClient.getApi().getBranchDetail(params)
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new UiObserver<ServiceBaseModel<Restaurant>>(this) {
                    @Override
                    public void _onNext(ServiceBaseModel<Restaurant> value) {
                        // A null response or null data keeps the restaurant set from OrderContext.
                        if (value == null) {
                            return;
                        }
                        Restaurant restaurant = value.getData();
                        if (restaurant == null) {
                            return;
                        }

                        // Only the field is replaced; the cart bar keeps the restaurant object
                        // given to it in readIntentExtras.
                        FoodDetailActivity.this.restaurant = restaurant;
                    }
                });
    }

    private String getLocation() {
        if (!TextUtils.isEmpty(mLocation)) {
            return mLocation;
        } else {
            return AppCache.getCurrentLocationId();
        }
    }

    /**
     * Builds the scene string "branchId&1024&o&itemId", URL-encodes it, requests a code image for
     * the branch page, and composites it at the screen's pixel size into mShareResView. For
     * example, branchId "12" and itemId "34" give "12&1024&o&34", which is sent as
     * "12%261024%26o%2634". Any exception is swallowed, so sharing then goes ahead without the
     * composite view.
     */
    private void loadMiniProgramCode() {
        try {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            final int widthPixels = dm.widthPixels;
            final int height = dm.heightPixels;

            String sceneBean = branchId + "&1024&o&" + foodData.itemId;
            try {
                // UTF-8 is a charset every Java platform must support, so the catch below does not
                // run for this name.
                sceneBean = URLEncoder.encode(sceneBean, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            ApiClient.getApi().getMiniProgramCode("pages/branch/branch", "120", "1", sceneBean)
                    .compose(RxTransformers.<Bitmap>bindUntilDestroy(this))
                    .subscribe(new UiObserver<Bitmap>(this) {
                        @Override
                        public void _onNext(Bitmap value) {
                            if (value != null) {
                                mShareResView = BitmapUtils.compositePic(FoodDetailActivity.this, value, widthPixels, height);
                            }
                        }
                    });
        } catch (Exception e) {
            // ignore
        }

    }

    /**
     * Reads every launch extra into fields and sets up the cart bar from CartManager. It then
     * starts the promotion and branch requests. The cart bar is configured only when OrderContext
     * supplies a branch.
     */
    private void readIntentExtras() {
        restaurant = OrderContext.getBranch();
        Intent intent1 = getIntent();
        resName = intent1.getStringExtra("resName");
        foodCount = intent1.getIntExtra("food_count", 0);
        FoodDetailActivity.this.resLogo = intent1.getStringExtra("resLogo");
        FoodDetailActivity.this.branchType = intent1.getStringExtra("branchType");
        FoodDetailActivity.this.branchId = intent1.getStringExtra("branchId");
        FoodDetailActivity.this.addCartBranchId = intent1.getStringExtra("addCartBranchId");
        FoodDetailActivity.this.itemId = intent1.getStringExtra("itemId");
        mLocation = getIntent().getStringExtra("location");
        isDrinkPage = intent1.getBooleanExtra("isDrinkPage", false);
        isSearch = intent1.getBooleanExtra("isSearch", false);

        cacheLowCharge = OrderContext.getDistance();

        if (restaurant != null) {
            // Looks up the stored cart for addCartBranchId. An empty map is used when none exists,
            // so the cart bar never receives null here.
            cartFood = CartManager.getCartFoods().get(addCartBranchId);
            if (cartFood == null) {
                cartFood = new LinkedHashMap<>();
            }
            cartView.setCartFood(cartFood);
            cartView.setRestaurant(restaurant);
            cartView.setAddCartBranchId(addCartBranchId);
            cartView.setDeliveryPrice(String.valueOf(restaurant.deliveryFee));
            cartView.setAddCartLanvitoId(OrderContext.getAddress());
        }

        // A zero or negative value leaves the cart bar's minimum charge as it was.
        if (cacheLowCharge > 0) {
            cartView.setMainkMinCharge(cacheLowCharge);
            cartView.updateBottomView();
        }

        // Runs after restaurant is set above, because it returns early when restaurant or its
        // branchId is missing.
        getActiviteDetils();
        loadBranchDetails();
    }

    private void bindListeners() {
        rightView.setOnClickListener(this);
        mOptionsView.setOnClickListener(FoodDetailActivity.this);
        // Alpha rises linearly with scrollY up to titleHeight. For example, with titleHeight
        // 240px, scrollY 120 gives 255 * 0.5 = 127. The icon turns black only from scrollY 189,
        // where (int)(255 * 189 / 240) = 200.
        nestScroview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int alpha = 0;
                if (scrollY <= 0) {
                    alpha = 0;

                } else if (scrollY > 0 && scrollY < titleHeight) {
                    float scale = (float) scrollY / titleHeight;
                    alpha = (int) (255 * scale);

                } else {
                    alpha = 255;
                }
                // Background and title text fade together; the text alpha is the same value scaled
                // to 0..1.
                mMainTitle.getBackground().setAlpha(alpha);
                mTvTitle.setAlpha(alpha / 255.0f);

                // Keeps a white icon while the bar is mostly transparent over the banner, and
                // switches it to black once the bar is nearly opaque.
                if (alpha < 200) {
                    tintRightView(Color.parseColor("#ffffff"));
                } else {
                    tintRightView(Color.parseColor("#000000"));
                }
            }
        });
    }

    /**
     * Starts the title bar fully transparent with a white share icon, which matches the scroll
     * listener's state at scrollY 0.
     */
    private void setupTitleBar() {
        TitleBarUtils.bindBackButton(this);

        rightView.setImageResource(R.drawable.share_icon);
        rightView.setVisibility(View.VISIBLE);
        tintRightView(Color.parseColor("#ffffff"));
        mMainTitle.getBackground().setAlpha(0);
        mTvTitle.setAlpha(0);
        TitleBarUtils.setBackIcon(FoodDetailActivity.this, R.drawable.back_icon);
        TitleBarUtils.hideBackButton(FoodDetailActivity.this);
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        FoodDetailActivity.this.mMainTitle.measure(w, h);
        // The fade distance is a fixed 80dp converted to pixels, not the measured title height.
        titleHeight = DensityUtils2.dp2px(80);

        // Registers the banner as the view that the custom scroll view scales.
        nestScroview.setZoomView(bannerView);
    }

    /**
     * Opens the spec chooser with the branch keys and the full item. Its result arrives in
     * onActivityResult, which does not check the request code 100 used here.
     */
    private void openSpecDialog() {
        MobclickAgent.onEvent(LanvitoApplication.getAppContext(),
                "FoodDetail_ClickChooseSpec");

        Intent intent = new Intent(FoodDetailActivity.this,
                FoodDetailDialogActivity.class);
        intent.putExtra("branchId", FoodDetailActivity.this.branchId);
        intent.putExtra("branchType", FoodDetailActivity.this.branchType);
        intent.putExtra("addCartBranchId", FoodDetailActivity.this.addCartBranchId);
        intent.putExtra("itemId", FoodDetailActivity.this.foodData.itemId);
        intent.putExtra("isDrinkPage", isDrinkPage);
        intent.putExtra("foodDetail", FoodDetailActivity.this.foodData);
        intent.putExtra("isFoodDetail", true);

        startActivityForResult(intent, 100);
    }

    /**
     * Recounts this item after the cart bar clears or removes entries. Cart entries with this
     * itemId are summed, so all spec variants of the item add up. An empty or null cart resets every
     * count to zero.
     */
    @Override
    public void ClearOrDel(LinkedHashMap<String, Food> cartFood) {
        if (cartFood != null && cartFood.size() > 0) {
            int selectedCount = 0;
            // Copies the keys first so the loop reads a fixed snapshot of the map.
            List<String> foodKeyList = new ArrayList<>(cartFood.keySet());

            for (String cartKey : foodKeyList) {
                Food food = cartFood.get(cartKey);
                // For example, cart entries for itemId "7" with counts 2 and 1 give selectedCount
                // 3.
                if (TextUtils.equals(food.itemId, foodData.itemId)) {
                    selectedCount = selectedCount + food.count;
                }
            }

            itemModel.count = selectedCount;
            foodData.count = selectedCount;
            mIvItemMinus.setVisibility(View.VISIBLE);

            // Items with specs show the total on the badge; plain items show it in the counter
            // between minus and add.
            if (foodData.optionFlg != 0 && itemModel.count > 0) {
                mBadView.setVisibility(View.VISIBLE);
                mTvBad.setText(selectedCount + "");
            } else {
                mBadView.setVisibility(View.GONE);
                if (selectedCount <= 0) {
                    mTvItemCount.setText("");
                    mIvItemMinus.setVisibility(View.GONE);
                } else {
                    mTvItemCount.setText(String.valueOf(itemModel.count));
                }
            }

        } else {
            // foodCount is cleared too, so a later bindFood does not restore the old count.
            foodCount = 0;
            foodData.count = 0;
            itemModel.count = 0;
            // optionFlg 0 marks a plain item with a counter; any other value means the item has
            // specs and uses the badge.
            if (foodData.optionFlg == 0) {
                mTvItemCount.setVisibility(View.INVISIBLE);
                mIvItemMinus.setVisibility(View.GONE);
                mIvItemAdd.setVisibility(View.VISIBLE);
            } else {
                mBadView.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Routes the add through LoginManager.login, passing a LoginActivity intent and an
     * AddToCartLoginListener that holds this activity and the food.
     */
    public void addFood(Food foodData) {
        Intent intent = new Intent(LanvitoApplication.getAppContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LoginManager.getInstance(this).login(intent, new AddToCartLoginListener(this, foodData));
    }

    /**
     * Requests promotion details for the current branch as a JSON body with restaurant_id and the
     * promType list. Only a response with non-null data reaches initResData. The request is
     * skipped without a restaurant or branchId.
     */
    public void getActiviteDetils() {
        if (restaurant == null) {
            return;
        }
        if (TextUtils.isEmpty(restaurant.branchId)) {
            return;
        }

        // Passes 16 as the map's initial capacity.
        Map<String, Object> lparams = new HashMap<String, Object>(16);
        lparams.put("restaurant_id", restaurant.branchId);
        List<Integer> promTypes = new ArrayList<Integer>();
        promTypes.add(3);
        promTypes.add(1);
        promTypes.add(2);
        lparams.put("promType", promTypes);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.toJson2(lparams));

        ApiClient.getApi().getActivityDetails(requestBody)
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new UiObserver<RestaurantDetailsResp>(this) {
                    @Override
                    public void _onNext(RestaurantDetailsResp value) {
                        if (value != null && value.data != null) {
                            initResData(value);
                        }
                    }
                });
    }


    /**
     * Sums the garnish prices and then scales by the dish count. In require, only groups flagged
     * isFather count: a single-select child adds its price when selected, and other children add
     * count times price. In selectedGarnish, each child adds count times price. For example, with
     * a selected child at 2, a second child with count 2 at 1.5, one selected garnish at 1,
     * unitPrice 10 and count 2, the result is (2 + 3 + 1 + 10) * 2 = 32.
     */
    public float getTotalPrice(List<Garnish> require, List<Garnish> selectedGarnish, DishesInfo dish, boolean isPromotion) {
        float price = 0;
        if (require != null && !require.isEmpty()) {
            for (Garnish g : require) {
                if (g.isFather) {
                    if (LocaleUtils.isEmptyList(g.garnish)) {
                        continue;
                    }
                    for (Garnish garnish : g.garnish) {
                        if (garnish.subisSingeselect == 0) {
                            if (garnish.isSelect) {
                                price = price + garnish.garnishPrice;
                            }
                        } else {
                            if (garnish.garnishCount > 0) {
                                price = price + garnish.garnishCount * garnish.garnishPrice;
                            }
                        }
                    }
                }
            }
        }
        if (selectedGarnish != null && !selectedGarnish.isEmpty()) {
            for (Garnish g : selectedGarnish) {
                for (Garnish garnish : g.garnish) {
                    if (garnish.garnishCount > 0) {
                        price = price + garnish.garnishCount * garnish.garnishPrice;
                    }
                }
            }
        }
        // Without promotion the base is unitPrice; with promotion it is originalPrice.
        if (!isPromotion) {
            price = price + dish.unitPrice;
            price = price * dish.count;
        } else {
            price = price + dish.originalPrice;
            price = price * dish.count;
        }
        return price;
    }


    /**
     * Copies the happy-hour price, message, sale price and title into the cart bar, then redraws
     * its bottom view. It expects detailsResp.data to be non-null.
     */
    public void initResData(RestaurantDetailsResp detailsResp) {
        cartView.setHappyTimePrice(detailsResp.data.happyHourPrice);
        cartView.setHappyTimeTips(detailsResp.data.happyHourMessage);
        cartView.setHappySalePrice(detailsResp.data.happySalePrice);
        cartView.setHappyTitle(detailsResp.data.happyTitle);
        cartView.updateBottomView();
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Registers the loading view with LoadSir and shows the loading state first. onReload runs
        // the detail request again.
        mBaseLoadService = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new NoNetworkCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoAddressCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(mLoadingView, this);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        //allow mixed http/https content
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(0);
        }
        mWebView.setFocusable(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDisplayZoomControls(false);

        // Must run before loadItemDetail, which uses the branchId and itemId read here.
        readIntentExtras();
        setupTitleBar();
        // Registers this activity so cart clears and deletes come back to ClearOrDel.
        cartView.setCartClearListener(this);
        loadItemDetail(branchId, itemId);


        bindListeners();
    }

    /**
     * Handles the spec chooser's result. A returned "itemDishes" is marked isFormFood and added
     * through addFood. A sold-out item id is passed back to the caller with result code 200 for
     * drink or search pages and 100 otherwise.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        Food itemDishes = (Food) data.getSerializableExtra("itemDishes");
        String soldOutItemId = data.getStringExtra("soldOutItemId");
        //add to cart
        if (itemDishes != null) {
            itemDishes.isFormFood = true;
            addFood(itemDishes);
        }

        if (!TextUtils.isEmpty(soldOutItemId)) {
            setResult((isDrinkPage || isSearch) ? 200 : 100, new Intent().putExtra("soldOutItemId", soldOutItemId));
        }
    }

    /**
     * Saves a non-empty cart under the cart bar's branch key; an empty cart writes nothing, so
     * CartManager keeps whatever it already held. The result code is always 300, with "lowCharge"
     * added when the cached value is positive.
     */
    @Override
    public void onBackPressed() {
        LinkedHashMap<String, Food> cartFood = cartView.getCartFood();
        if (cartView != null && cartFood != null && cartFood.values() != null && cartFood.values().size() > 0) {
            CartManager.putShopFoods(cartView.getAddCartBranchId(), cartFood);
        }
        //return low charge
        if (cacheLowCharge > 0) {
            Intent intent = new Intent();
            setResult(300, intent);
            intent.putExtra("lowCharge", cacheLowCharge);
        } else {
            setResult(300);
        }

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.options_view:
                openSpecDialog();
                break;
            //bottom cart
            case R.id.tv_settlement:
                if (!UserPrefs.isLoggedIn()) {
                    Intent intent1 = new Intent(LanvitoApplication.getAppContext(), LoginActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    LoginManager.getInstance(this).login(intent1, new FoodDetailLoginListener(this));
                    return;
                }
                doNothing();
                break;
            case R.id.right_view:
                if (itemModel == null) {
                    return;
                }
                // Captures the scroll view's content as the preview bitmap. The scene string here
                // uses the current location id in its second part, where loadMiniProgramCode uses
                // 1024.
                Bitmap bitmap = BitmapUtils.captureViewCache(nestScroview);
                String sceneBean = branchId + "&" + AppCache.getCurrentLocationId() + "&o&" + foodData.itemId;
                try {
                    sceneBean = URLEncoder.encode(sceneBean, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Shares the branch page path with the encoded scene as its query, along with the
                // item name, the unit price, the composite code view (which may be null) and the
                // captured bitmap.
                DialogUtils.showShareDialogWithHide(FoodDetailActivity.this, "pages/branch/branch?scene=" + sceneBean, itemModel.name, "" + itemModel.unitPrice, mShareResView, bitmap);
                break;
        }

    }

    @Override
    public void onReload(View view) {
        // Retries the item request after the error or no-network view is tapped.
        super.onReload(view);

        loadItemDetail(branchId, itemId);
    }

    /**
     * Same login-gated pattern as addFood, but with CartLoginListener and the cart key of the
     * entry to reduce.
     */
    public void ruduceFood(Food foodData, String key) {
        Intent intent1 = new Intent(LanvitoApplication.getAppContext(),
                LoginActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LoginManager.getInstance(this).login(intent1, new CartLoginListener(this, foodData, key));
    }

    /**
     * Only a successful response with data switches the load service to the content and calls
     * bindFood. This method does nothing else for other responses.
     */
    private void loadItemDetail(String branchId, String dishesId) {
        ApiClient.getApi().getItemDetail(branchId, dishesId)
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new UiObserver<ServiceBaseModel<Food>>(this) {
                    @Override
                    public void _onNext(ServiceBaseModel<Food> serviceBaseModel) {
                        if (serviceBaseModel != null && serviceBaseModel.isSuccess() && serviceBaseModel.getData() != null) {
                            mBaseLoadService.showSuccess();
                            foodData = serviceBaseModel.getData();
                            bindFood(foodData);
                        }
                    }
                });
    }

    void bindFood(Food foodDetail) {
        // The response can arrive after the activity has started closing, so no views are touched
        // then.
        if (isDestroyed() || isFinishing()) {
            return;
        }

        if (!TextUtils.isEmpty(foodDetail.fabricationTime)) {
            mTvDoFood.setVisibility(View.VISIBLE);

            mTvDoFood.setText(foodDetail.fabricationTime);
        } else {
            mTvDoFood.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(foodDetail.warningMess)) {
            mStockNumGroup.setVisibility(View.VISIBLE);
            mStockNum.setText(foodDetail.warningMess);
        } else {
            mStockNumGroup.setVisibility(View.GONE);
        }

        // When called from loadItemDetail, foodDetail and foodData are the same object, and both
        // take the count passed in at launch.
        foodDetail.count = foodData.count = foodCount;

        // Runs here because the scene string needs foodData.itemId, which is set only once the
        // detail has loaded.
        loadMiniProgramCode();

        TitleBarUtils.setTitle(FoodDetailActivity.this, foodDetail.itemName);

        // Plain items get the minus and add counter; items with specs get the options button
        // instead.
        if (foodDetail.optionFlg == 0) {
            mOptionsView.setVisibility(View.GONE);
            mAddView.setVisibility(View.VISIBLE);
        } else {
            mAddView.setVisibility(View.GONE);
            mOptionsView.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(foodDetail.discount)) {
            mTvDiscout.setText(foodDetail.discount);
            mTvDiscout.setVisibility(View.VISIBLE);
        } else {
            mTvDiscout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(foodDetail.desc)) {
            mTvNote.setText(foodDetail.desc);
            mShopMemo.setVisibility(View.VISIBLE);
        } else {
            mShopMemo.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(foodDetail.details)) {
            mWebView.loadDataWithBaseURL(null, TextHelper.wrapHtml(foodDetail.details),
                    "text/html", "utf-8", null);
            mShopDescView.setVisibility(View.VISIBLE);
        } else {
            mShopDescView.setVisibility(View.GONE);
        }

        //promotion
        if (foodDetail.promotionPrice == 0) {
            itemModel = new DishesInfo(foodDetail.itemName,
                    foodDetail.itemPrice, foodDetail.desc, 0, 1, foodDetail.itemPrice, foodDetail.images, foodDetail.selectedGarnishs, foodDetail.lowPrice, foodDetail.itemPrice, foodDetail.promotionPrice, foodDetail.minQuantity, foodDetail.maxQuantity);
        } else {
            itemModel = new DishesInfo(foodDetail.itemName,
                    foodDetail.promotionPrice, foodDetail.desc, 0, 0, foodDetail.itemPrice, foodDetail.images, foodDetail.selectedGarnishs, foodDetail.lowPrice, foodDetail.itemPrice, foodDetail.promotionPrice, foodDetail.minQuantity, foodDetail.maxQuantity);
        }

        mTvItemCount.setVisibility(View.INVISIBLE);
        // For example, foodCount 3 with minQuantity 2 shows 3 with the minus button. foodCount 2
        // with minQuantity 2 hides minus, so the count cannot drop below the minimum.
        if (foodCount > 0) {
            mTvItemCount.setVisibility(View.VISIBLE);
            itemModel.count = foodCount;

            if (foodDetail.optionFlg == 0) {
                mTvItemCount.setText("" + itemModel.count);
                mIvItemMinus.setVisibility(View.VISIBLE);

                if (itemModel.minQuantity >= 0) {
                    if (foodCount <= itemModel.minQuantity) {
                        mIvItemMinus.setVisibility(View.GONE);
                    }
                }
            } else { //has spec
                mBadView.setVisibility(View.VISIBLE);
                mTvBad.setText("" + foodCount);
            }

        } else {
            mTvItemCount.setVisibility(View.INVISIBLE);
            // With nothing in the cart and minQuantity 3, the counter is preset to 3.
            if (itemModel.minQuantity > 1) {
                mTvItemCount.setVisibility(View.VISIBLE);
                itemModel.count = itemModel.minQuantity;
                mTvItemCount.setText("" + itemModel.count);
            }
        }


        List<Garnish> optional = foodDetail.optional;
        markSoldOutGarnish(foodDetail.require);
        markSoldOutGarnish(optional);

        // Shows lowPrice struck through and lowPrice - neworiginalPrice + promotionPrice as the
        // price. For example, 30 - 25 + 20 = 25.
        if (itemModel.isPromotion == 0) {
            mTvOriginalPrice.setVisibility(View.VISIBLE);
            mTvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mTvOriginalPrice.setText("¥" + TextHelper.formatDecimal(itemModel.lowPrice));

            mTvItemDishesPrice.setTextColor(getResources().getColor(R.color.lanvito_color));

            float price = itemModel.lowPrice - itemModel.neworiginalPrice + itemModel.promotionPrice;
            mTvItemDishesPrice.setText("¥\t" + TextHelper.formatDecimal(price));

        } else {
            mTvOriginalPrice.setVisibility(View.GONE);
            mTvItemDishesPrice.setText("¥\t" + TextHelper.formatDecimal(itemModel.lowPrice));
        }

        // Builds a deep copy whose required choices are pre-selected from selectedGarnishs and
        // trimmed to chosen ones. Its selection list is cleared and its count is set to
        // minQuantity, or to 0 when that is not positive. Exceptions, including non-numeric choice
        // ids, are printed and ignored.
        if (foodDetail.optionFlg != 0) {//spec
            try {
                Food foodCopy = (Food) foodDetail.deepCopy();
                applySelectedGarnish(foodCopy.require, foodCopy.selectedGarnishs);
                filterSelectedGarnish(foodCopy);
                foodCopy.selectedGarnishs = null;
                if (foodCopy.minQuantity > 0) {
                    foodCopy.count = foodCopy.minQuantity;
                } else {
                    foodCopy.count = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // With no image URLs, the banner gets one blank path, so it still shows a page that Glide
        // fills with the default background.
        List<String> mImgList = new ArrayList<>();
        if (itemModel.imageUrls != null && !LocaleUtils.isEmptyList(itemModel.imageUrls)) {
            mImgList = itemModel.imageUrls;
        } else {
            mImgList.add(" ");
        }

        bannerView.setImages(mImgList)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        Glide.with(context)
                                .load((String) path)
                                .placeholder(R.drawable.icon_default_bg)
                                .error(R.drawable.icon_default_bg)
                                .into(imageView);
                    }
                })
                .start();
        //cart
        mTvItemDishesName.setText(itemModel.name);
        if (itemModel.count > 0) {
            mTvItemCount.setText("" + itemModel.count);
        }

        // The badge shows the sum across every cart entry with this itemId.
        int countNum = FoodDetailActivity.this.countInCart(foodDetail);
        mTvBad.setText(String.valueOf(countNum));

        //add
        mIvItemAdd.setOnClickListener(view -> {
            MobclickAgent.onEvent(FoodDetailActivity.this, "RestDetailSubchoiceAddNum", FoodDetailActivity.this.itemModel.name);

            mTvItemCount.setVisibility(View.VISIBLE);
            addFood(foodData);
        });
        //reduce
        mIvItemMinus.setOnClickListener(view -> {
            itemModel.count--;
            mTvItemCount.setText(String.valueOf(itemModel.count));

            float price = itemModel.unitPrice;
            int count = itemModel.count;

            float oprice = itemModel.originalPrice;

            itemModel.count = count;

            String key = CartManager.getFoodKey(foodData);
            ruduceFood(foodData, key);
        });
        // Resets the scroll so the title bar starts transparent for the new item.
        nestScroview.scrollTo(0, 0);
    }

    /**
     * Replaces each required and optional group's child list with a new list of only the children
     * whose garnishCount is positive. Groups with no children get an empty list, and the groups
     * themselves are kept.
     */
    private void filterSelectedGarnish(Food foodCopy) {
        if (!LocaleUtils.isEmptyList(foodCopy.require)) {
            for (Garnish garnish : foodCopy.require) {
                List<Garnish> garnishList = new ArrayList<>();
                if (!LocaleUtils.isEmptyList(garnish.garnish)) {
                    for (Garnish g : garnish.garnish) {
                        if (g.garnishCount > 0) {
                            garnishList.add(g);
                        }
                    }
                }
                garnish.garnish = garnishList;
            }
        }
        if (!LocaleUtils.isEmptyList(foodCopy.optional)) {
            for (Garnish garnish : foodCopy.optional) {
                List<Garnish> garnishList = new ArrayList<>();
                if (!LocaleUtils.isEmptyList(garnish.garnish)) {
                    for (Garnish g : garnish.garnish) {
                        if (g.garnishCount > 0) {
                            garnishList.add(g);
                        }
                    }
                }
                garnish.garnish = garnishList;
            }
        }
    }

    /**
     * count of this food in the cart
     */
    final int countInCart(Food food) {
        LinkedHashMap<String, Food> cartFood = cartView.getCartFood();
        int num = 0;
        // Iterates a key snapshot and adds counts across spec variants that share the itemId.
        List<String> keys = new ArrayList<>(cartFood.keySet());
        Food f = null;
        for (String key : keys) {
            f = cartFood.get(key);
            if (TextUtils.equals(f.itemId, food.itemId)) {
                num += f.count;
            }
        }
        return num;
    }


    /**
     * Shows count in both the counter and the badge. The badge is visible only for spec items with
     * a positive count, and minus is hidden at zero or below. It then sets the cart icon and plays
     * the add animation from the add button toward the cart bar.
     */
    void updateItemCount(int count) {
        mTvItemCount.setText(count + "");
        if (foodData.optionFlg != 0 && count > 0) {
            mBadView.setVisibility(View.VISIBLE);
        } else {
            mBadView.setVisibility(View.GONE);
        }

        mTvBad.setText(String.valueOf(count));
        if (count <= 0) {
            mIvItemMinus.setVisibility(View.INVISIBLE);
        } else {
            mIvItemMinus.setVisibility(View.VISIBLE);
        }

        //animation
        cartView.getBottomCartIcon().setImageResource(R.drawable.img_cartbg);
        CartManager.playAddAnimation(this, cartView, mIvItemAdd, cartView.getCartFood());
    }

    /**
     * Flags every required group as isFather so getTotalPrice includes it. A child whose choiceId
     * equals a selected one numerically, so "07" matches "7", is selected with that count unless
     * its soldout is 1. Nothing changes when either list is empty or null.
     */
    private void applySelectedGarnish(List<Garnish> require, List<Garnish> selectedGarnish) {
        if (LocaleUtils.isEmptyList(selectedGarnish) || LocaleUtils.isEmptyList(require)) {
            return;
        }
        for (Garnish garnish : require) {
            garnish.isFather = true;
            if (LocaleUtils.isEmptyList(garnish.garnish)) {
                continue;
            }
            for (Garnish g : garnish.garnish) {
                for (Garnish sg : selectedGarnish) {
                    if (Integer.parseInt(g.choiceId) == Integer.parseInt(sg.choiceId)) {
                        if (g.soldout != 1) {
                            g.isSelect = true;
                            g.garnishCount = sg.garnishCount;
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies a sold-out group's state to each of its children, along with the group's chooseMax
     * and chooseMin as their sub limits. A null or empty list is skipped.
     */
    private void markSoldOutGarnish(List<Garnish> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (Garnish garnish : list) {
            if (garnish.soldout == 1) {
                for (Garnish g : garnish.garnish) {
                    g.soldout = 1;
                    g.subchooseMax = garnish.chooseMax;
                    g.subchooseMin = garnish.chooseMin;
                }
            }
        }
    }


    private void doNothing() {
    }


}
