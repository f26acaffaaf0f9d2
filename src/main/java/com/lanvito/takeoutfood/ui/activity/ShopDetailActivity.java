/*
 * Shows one dish of a branch and lets the user pick a quantity for the cart. The branch and item
 * ids come from the launching intent and drive loadItemDetail. bindFoodData then fills the banner,
 * name, prices, note and HTML description, rebuilds itemModel and wires the quantity stepper,
 * which keeps the count in itemModel and redraws the total as unit price times count. The cart
 * button either starts a login flow or returns foodData with that count to the caller and
 * finishes. The share button does nothing until itemModel exists; after that it captures the
 * scroll view and opens a share dialog for a page path whose URL-encoded scene names the branch
 * and item.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.kingja.loadsir.core.LoadSir;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.DishesInfo;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.BitmapUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.AppConfigStore;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.MyScaleNestScroview;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoAddressCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ShopDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.loading_view)
    LinearLayout mLoadingView;
    @BindView(R.id.nestScroview)
    MyScaleNestScroview nestScroview;
    @BindView(R.id.tv_item_dishes_name)
    TextView mTvItemDishesName;
    @BindView(R.id.tv_item_dishes_price)
    TextView mTvItemDishesPrice;
    @BindView(R.id.tv_item_count)
    TextView mTvItemCount;
    @BindView(R.id.tv_item_original_price)
    TextView mTvOriginalPrice;
    @BindView(R.id.iv_item_minus)
    ImageView mIvItemMinus;
    @BindView(R.id.iv_item_add)
    ImageView mIvItemAdd;
    @BindView(R.id.bannerView)
    Banner bannerView;

    @BindView(R.id.tv_note)
    TextView mTvNote;

    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_add_cart)
    TextView mTvAddCart;
    @BindView(R.id.main_title)
    RelativeLayout mMainTitle;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.imgBack_right)
    ImageView rightView;
    @BindView(R.id.shopMemo)
    LinearLayout mShopMemo;
    @BindView(R.id.shopDescView)
    LinearLayout mShopDescView;
    @BindView(R.id.tv_discout)
    TextView mTvDiscout;
    /**
     * Filled by readIntentExtras; branchId and itemId select the dish to fetch, and branchId also
     * starts every share scene.
     */
    String resName;
    String resLogo;
    private String branchId;
    /**
     * Sent back by submitToCart with its count overwritten, and its itemId goes into each share
     * scene.
     */
    Food foodData;

    /**
     * Null until bindFoodData builds it from the fetched food, which is why the share click
     * returns early; it also holds the stepper count.
     */
    private DishesInfo itemModel;


    private String addCartBranchId;
    private String itemId;
    /**
     * Either flag makes submitToCart return result code 200 instead of 100.
     */
    private boolean isDrinkPage;
    private boolean isSearch;
    /**
     * SRC_ATOP keeps the icon's own alpha and paints the given colour only over its visible
     * pixels.
     */
    void tintRightView(int color) {
        PorterDuffColorFilter porterDuffColorFilter =
                new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        rightView.setColorFilter(porterDuffColorFilter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop_detail;
    }

    int titleHeight;
    View mShareResView;

    /**
     * Requests a QR code for the branch page with this dish's scene and hands the screen size to
     * QrCodeCallback; any exception in here, including one from a null foodData, is swallowed so
     * binding the dish carries on without a code.
     */
    private void generateShareCode() {
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ShopDetailActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenW = displayMetrics.widthPixels;
            int screenH = displayMetrics.heightPixels;

            // Example: branchId "b1" and itemId 7 give "b1&1024&o&7"; after the UTF-8 URL encoding
            // below each "&" becomes "%26", giving "b1%261024%26o%267", so the scene travels as
            // one query value.
            String scene = branchId + "&1024&o&" + String.valueOf(foodData.itemId);

            try {
                scene = URLEncoder.encode(scene, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            ApiClient.getInstance().fetchCreatRcCode("pages/branch/branch", "120", "1", scene)
                    .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                    .subscribe(new QrCodeCallback(this, screenW, screenH));
        } catch (Exception e) {

        }
    }

    /**
     * Missing string extras come back as null and missing booleans as false; this must run before
     * loadItemDetail reads branchId and itemId.
     */
    private void readIntentExtras() {
        branchId = getIntent().getStringExtra("branchId");
        resName = getIntent().getStringExtra("resName");
        resLogo = getIntent().getStringExtra("resLogo");
        addCartBranchId = getIntent().getStringExtra("addCartBranchId");
        itemId = getIntent().getStringExtra("itemId");
        isDrinkPage = getIntent().getBooleanExtra("isDrinkPage", false);
        isSearch = getIntent().getBooleanExtra("isSearch",false);
    }

    private void bindListeners() {
        mTvAddCart.setOnClickListener(this);
        rightView.setOnClickListener(this);
        nestScroview.setOnScrollChangeListener(new ShopScrollListener(ShopDetailActivity.this));
    }

    /**
     * Starts the header transparent over the banner: white-tinted share icon, background and title
     * text at alpha 0, white back icon, and the back button hidden.
     */
    private void initTitleBar() {
        TitleBarUtils.bindBackButton(this);
        rightView.setImageResource(R.drawable.icon_share_task);
        rightView.setVisibility(View.VISIBLE);
        tintRightView(Color.parseColor("#ffffff"));


        mMainTitle.getBackground().setAlpha(0);

        mTvTitle.setAlpha(0);

        TitleBarUtils.setBackIcon(this, R.drawable.circle_arrow_white_back);
        TitleBarUtils.hideBackButton(this);

        // UNSPECIFIED specs let the title bar measure itself at its preferred size before layout;
        // the measured size is not read in this method.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        mMainTitle.measure(w, h);

        // 80dp converted to pixels and kept on the field.
        titleHeight = DensityUtils2.dp2px(80.0F);
        nestScroview.setZoomView(bannerView);
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Loading, no-network, error and no-address states are laid over mLoadingView with loading
        // as the default, so the page opens in the loading state; passing this makes onReload the
        // retry handler.
        mBaseLoadService = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new NoNetworkCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoAddressCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(mLoadingView, this);


        // JavaScript is on for the HTML description, zoom and its controls are off, network images
        // are allowed, and the WebView does not take focus.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // The check is strictly greater than 21, so API 21 itself keeps the default mixed content
        // mode.
        if (Build.VERSION.SDK_INT > 21) {
            webSettings.setMixedContentMode(0);
        }
        mWebView.setFocusable(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDisplayZoomControls(false);

        // Order matters: the extras must be read before loadItemDetail uses branchId and itemId.
        readIntentExtras();
        initTitleBar();
        loadItemDetail(branchId, itemId);
        bindListeners();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_cart:
                if (!UserPrefs.isLoggedIn()) {
                    Intent loginIntent = new Intent(LanvitoApplication.getAppContext(), LoginActivity.class);
                    // The intent is built on the application context rather than this activity, so
                    // NEW_TASK is added for starting it from a non-activity context.
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            LoginManager.getInstance(ShopDetailActivity.this).login(loginIntent, new ShopDetailLoginListener(this));

                } else {
                    submitToCart();
                }
                break;
            case R.id.imgBack_right:
                // itemModel is only set by bindFoodData, so a share tap before the dish loads is
                // ignored.
                if (itemModel == null) {
                    return;
                }

                // Snapshot of the scroll view's drawing cache, passed to the share dialog as its
                // image.
                Bitmap bitmap_share = BitmapUtils.captureViewCache(nestScroview);

                // Same scene layout as in generateShareCode, except the second field is the
                // current location id rather than a fixed value.
                String scene = branchId + "&" + AppConfigStore.getCurrentLocationId() + "&o&" + String.valueOf(foodData.itemId);

                try {
                    scene = URLEncoder.encode(scene, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // The price string comes from concatenating unitPrice with "", so 12.5f becomes
                // "12.5".
                DialogUtils.showShareDialogWithHide(ShopDetailActivity.this, "pages/branch/branch?scene=" + scene, itemModel.name, itemModel.unitPrice + "", mShareResView, bitmap_share);

                break;
        }
    }

    @Override
    public void onReload(View v) {
        super.onReload(v);

        loadItemDetail(branchId, itemId);
    }

    /**
     * The third argument is always "1"; bindUntilDestroy disposes the request when the activity is
     * destroyed, and the callback receives this activity twice.
     */
    private void loadItemDetail(String branodId, String itemId) {
        ApiClient.getInstance().fetchDishesTriple(branodId, itemId, "1")
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new ShopDishesCallback(this, this));
    }

    /**
     * Each call requests a fresh QR code, rebuilds itemModel with the count reset to 1, sets the
     * stepper listeners again and scrolls back to the top.
     */
    void bindFoodData(Food food) {
        generateShareCode();

        TitleBarUtils.setTitle(this, getString(R.string.title_dishes_info));

        // The discount badge and the note section show only for non-empty text and are hidden
        // otherwise.
        if (!TextUtils.isEmpty(food.discount)) {
            mTvDiscout.setText(food.discount);
            mTvDiscout.setVisibility(View.VISIBLE);
        } else {
            mTvDiscout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(food.note)) {
            mTvNote.setText(food.note);
            mShopMemo.setVisibility(View.VISIBLE);
        } else {
            mShopMemo.setVisibility(View.GONE);
        }

        // There is no else branch, so with an empty description mShopDescView keeps whatever
        // visibility it already had.
        if (!TextUtils.isEmpty(food.description)) {
            mWebView.loadDataWithBaseURL(null, TextHelper.wrapHtml(food.description), "text/html", "utf-8", null);
            mShopDescView.setVisibility(View.VISIBLE);
        }


        // A promotionPrice of 0 means the unit price and starting total are itemPrice and the
        // fifth argument is 1; otherwise both use promotionPrice with 0, e.g. itemPrice 20 and
        // promotionPrice 15 show a total of ¥15.
        if (food.promotionPrice == 0) {
            updateTotalPrice(food.itemPrice);
            itemModel = new DishesInfo(food.itemName, food.itemPrice, food.desc, 1,
                    1, food.itemPrice, food.images, food.selectedGarnishs,
                    food.lowPrice, food.itemPrice, food.promotionPrice,
                    food.minQuantity, food.maxQuantity);
        } else {
            updateTotalPrice(food.promotionPrice);
            itemModel = new DishesInfo(food.itemName, food.promotionPrice, food.desc, 1,
                    0, food.itemPrice, food.images, food.selectedGarnishs,
                    food.lowPrice, food.itemPrice, food.promotionPrice,
                    food.minQuantity, food.maxQuantity);
        }

        List<String> list = new ArrayList<>();
        // The banner needs at least one entry, so a missing or empty image list becomes one blank
        // path whose load fails and shows the ic_err_food image.
        if (itemModel.imageUrls == null || LocaleUtils.isEmptyList(itemModel.imageUrls)) {
            list.add(" ");
        } else {
            list = itemModel.imageUrls;
        }
        bannerView.setImages(list).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The same drawable serves as placeholder while loading and as the error image.
                DrawableRequestBuilder builder =
                        Glide.with(context).load((String) path);
                builder.error(R.drawable.ic_err_food);
                builder.placeholder(R.drawable.ic_err_food);
                builder.into(imageView);
            }
        }).start();


        mTvItemDishesName.setText(itemModel.name);

        // When isPromotion is 0, lowPrice is struck through as the old price and the shown price
        // is lowPrice − neworiginalPrice + promotionPrice; e.g. 30 − 25 + 20 = 25.
        if (itemModel.isPromotion == 0) {
            mTvOriginalPrice.setVisibility(View.VISIBLE);
            // setFlags replaces all the paint's existing flags with strike-through plus
            // anti-aliasing.
            mTvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mTvOriginalPrice.setText("¥" + TextHelper.formatDecimal(itemModel.lowPrice));

            mTvItemDishesPrice.setTextColor(getResources().getColor(R.color.colorAccent));

            float price = itemModel.lowPrice - itemModel.neworiginalPrice + itemModel.promotionPrice;
            mTvItemDishesPrice.setText("¥\t" + TextHelper.formatDecimal(price));
        } else {
            // Otherwise the struck-through price is hidden and lowPrice is shown as it is.
            mTvOriginalPrice.setVisibility(View.GONE);
            mTvItemDishesPrice.setText("¥\t" + TextHelper.formatDecimal(itemModel.lowPrice));
        }

        mTvItemCount.setText(String.valueOf(itemModel.count));
        // Add raises the count, shows the minus button and sets the total to unitPrice × count,
        // e.g. 12.5 at count 3 gives 37.5; the last assignment writes back the value already
        // stored.
        mIvItemAdd.setOnClickListener(v -> {
            MobclickAgent.onEvent(this, "RestDetailSubchoiceAddNum", itemModel.name);
            int count = ++itemModel.count;
            mIvItemMinus.setVisibility(View.VISIBLE);
            mTvItemCount.setText(String.valueOf(itemModel.count));
            updateTotalPrice(itemModel.unitPrice * itemModel.count);
            itemModel.count = count;
        });
        // Minus lowers the count and hides itself once the count reaches 1, so only the add button
        // can show it again.
        mIvItemMinus.setOnClickListener(v -> {
            int count = itemModel.count;
            if (--count == 1) {
                mIvItemMinus.setVisibility(View.GONE);
            }
            itemModel.count = count;
            mTvItemCount.setText(String.valueOf(itemModel.count));
            updateTotalPrice(itemModel.unitPrice * itemModel.count);
            itemModel.count = count;
        });

        // Returns the view to the top after each bind.
        nestScroview.scrollTo(0, 0);
    }

    /**
     * Copies the stepper count into foodData and clears its garnishes before returning it as
     * "itemDishes"; the caller gets code 200 from a drink page or search and 100 otherwise, then
     * this activity finishes.
     */
    private void submitToCart() {
        Intent backData = new Intent();
        foodData.count = itemModel.count;
        foodData.selectedGarnishs = null;
        backData.putExtra("itemDishes", foodData);
        if (isDrinkPage || isSearch) {
            setResult(200, backData);
        } else {
            setResult(100, backData);
        }
        finish();
    }

    /**
     * The null check covers calls after unbind has cleared mTvTotalPrice.
     */
    private void updateTotalPrice(float totalPrice) {
        if (mTvTotalPrice != null) {
            mTvTotalPrice.setText("¥" + TextHelper.formatDecimal(totalPrice));
        }
    }
}
