/*
 * Shows the detail page of one online goods item. It fetches the item by branch id, item id and
 * item type, then fills the banner, name and tag chips, the price block, the spec selector, the
 * send and receive cities, the note and an HTML description. Two shared objects carry the state:
 * currentGoods holds the loaded item and its chosen spec and count, and request is the single
 * delivery-fee entry. showGoodDetail, spec selection, setDefaultPrice and the count buttons each
 * rewrite request and then call getDelFee to re-quote the fee. Cart, buy and add actions first
 * send a signed-out user through login.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.kingja.loadsir.core.LoadSir;
import com.nex3z.flowlayout.FlowLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.adapter.GoodDetailSpecAdapter;
import com.lanvito.takeoutfood.adapter.ImageBannerViewBinder;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.DelFeeRequest;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.FoodSpecsAllBean;
import com.lanvito.takeoutfood.bean.LabelBean;
import com.lanvito.takeoutfood.listener.SelectionChangeListener;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.BitmapUtils;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.BadgeView;
import com.lanvito.takeoutfood.widget.BizierEvaluator;
import com.lanvito.takeoutfood.widget.DrawableIndicator;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoAddressCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OnlineGoodDetail extends BaseActivity implements SelectionChangeListener, View.OnClickListener {
    @BindView(R.id.mBanerViewPager)
    BannerViewPager mBanerViewPager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.flowLayoutView)
    FlowLayout flowLayoutView;
    @BindView(R.id.nestScroview)
    NestedScrollView nestScroview;
    @BindView(R.id.originalPrice)
    TextView originalPrice;
    @BindView(R.id.tv_discout)
    TextView tvDiscout;
    @BindView(R.id.tv_item_dishe_price)
    TextView tvItemDishesPrice;
    @BindView(R.id.prom_view)
    LinearLayout prom_view;
    @BindView(R.id.specView)
    LinearLayout specView;
    @BindView(R.id.rl_specs)
    RecyclerView rlSpecs;
    @BindView(R.id.mSendCity)
    TextView mSendCity;
    @BindView(R.id.delfeeView)
    LinearLayout delfeeView;
    @BindView(R.id.tv_del_fee)
    TextView tvDelFee;
    @BindView(R.id.tv_del_fee_desc)
    TextView tvDelFeeDesc;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.iv_item_count_minus)
    ImageView ivItemCountMinus;
    @BindView(R.id.tv_item_count)
    TextView tvItemCount;
    @BindView(R.id.iv_item_count_add)
    ImageView ivItemCountAdd;
    @BindView(R.id.addView)
    LinearLayout addView;
    @BindView(R.id.goOrder)
    TextView goOrder;
    @BindView(R.id.payView)
    RelativeLayout payView;
    @BindView(R.id.mLoadingView)
    RelativeLayout mLoadingView;
    @BindView(R.id.mWebView)
    WebView mWebView;
    /**
     * The loaded item; every display and order method dereferences it, so they may only run after
     * it is assigned. Its specs_id and count fields also carry the user's current spec choice and
     * quantity.
     */
    Food currentGoods;
    @BindView(R.id.ll_mShopMemo)
    LinearLayout ll_mShopMemo;
    @BindView(R.id.mShopMemo)
    TextView mShopMemo;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.mGetCity)
    TextView mGetCity;
    /**
     * fromType and surl come from the launching intent and are only passed on unchanged to the
     * cart screen.
     */
    private String fromType;
    private String surl;
    /**
     * The one goods entry sent in every delivery-fee request; its price, promotion flag, item id
     * and quantity are overwritten in place as the selection changes.
     */
    private DelFeeRequest request = new DelFeeRequest();

    @BindView(R.id.shopDesView)
    LinearLayout shopDesView;

    /**
     * Badge drawn on the cart icon, created lazily once by initBadge.
     */
    BadgeView redDotCoupon;
    /**
     * itemId, mBranchId and itemType identify the item for the detail fetch and are joined into
     * the share and QR code scene string.
     */
    private String itemId;
    private String mBranchId;
    private String itemType;
    /**
     * Passed as-is to the share dialog together with the captured page bitmap.
     */
    View mShareResView;
    /**
     * When true, leaving the screen sets a result code so the caller can react.
     */
    boolean isChange;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_onlinegood_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void onActivityCreate(Bundle bundle) {
        LoadSir loadSir = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new NoNetworkCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoAddressCallback())
                .setDefaultCallback(LoadingCallback.class)//设置默认状态页
                .build();

        // ivBack routes through onBackPressed so the result-code logic below runs for the
        // on-screen back button too.
        ivBack.setOnClickListener(v -> onBackPressed());

        fromType = getIntent().getStringExtra("fromType");
        surl = getIntent().getStringExtra("surl");
        // Share does nothing until the item has loaded. It captures the scroll content as a bitmap
        // and URL-encodes the scene "itemId&branchId&itemType", for example "12&5&1" becomes
        // "12%265%261". If encoding fails, the raw scene is used.
        ivShare.setOnClickListener(v -> {
            if (currentGoods != null) {
                Bitmap shareBitmap = BitmapUtils.captureView(nestScroview);

                String scene = itemId + "&" + mBranchId + "&" + itemType;
                try {
                    scene = URLEncoder.encode(scene, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The share image is the first entry of currentGoods.images, or empty when there is none.
                DialogUtils.showShareDialog(this, "packageUnusual/pages/goodDetail/goodDetail?scene=" + scene, currentGoods.itemName, LocaleUtils.isEmpty(currentGoods.images) ? "" : "" + currentGoods.images.get(0), mShareResView, shareBitmap);
            }
        });

        // Cart clicks are throttled to the first one per 4 seconds, so repeated taps open one
        // screen. A signed-out user is sent to login with the cart intent, and the login listener
        // decides what happens next.
        RxView.clicks(ivCart).throttleFirst(4, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).
                subscribe(view -> {
                    Intent mtCartIntent = new Intent(this, MyCartActivity.class);
                    mtCartIntent.putExtra("fromType", fromType);
                    mtCartIntent.putExtra("surl", surl);
                    if (!UserPrefs.isLogin()) {
                        LoginManager.with(this).login(mtCartIntent, new GoodDetailLoginListener(this));
                        return;
                    }
                    startActivity(mtCartIntent);
                });

        // The minus, add and go-order buttons share this activity's onClick, which switches on the
        // view id.
        ivItemCountMinus.setOnClickListener(this);

        ivItemCountAdd.setOnClickListener(this);

        goOrder.setOnClickListener(this);

        rlSpecs.setLayoutManager(new LinearLayoutManager(this));

        // The loading service must be registered on mLoadingView before loadGoodDetail runs, so
        // the load callbacks have a state page to switch.
        mBaseLoadService = loadSir.register(mLoadingView, this);
        // These extras are read before loadGoodDetail below, which passes them straight to the
        // API. The share handler above reads them only at click time, so the later read is enough
        // for it.
        itemId = getIntent().getStringExtra("itemId");
        mBranchId = getIntent().getStringExtra("branchId");
        itemType = getIntent().getStringExtra("itemType");
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);


        if (Build.VERSION.SDK_INT > 21) {
            // Always allow mixed content
            webSettings.setMixedContentMode(0);
        }

        // Kept unfocusable so the description web view does not take focus inside the scroll view.
        mWebView.setFocusable(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDisplayZoomControls(false);

        // The badge is set up before any cart data arrives, and the cart list is fetched only for
        // a signed-in user because the request needs a customer id.
        initBadge();
        loadGoodDetail();
        if (UserPrefs.isLogin()) {
            loadCartList();
        }
    }

    /**
     * Requests the first page of the cart (offset 0, refresh flag 1) for the current location and
     * customer. The result goes to CartListCallback, bound to the activity lifecycle so it is
     * dropped once the activity ends.
     */
    final void loadCartList() {
        Map<String, String> mReqCartParams = new HashMap<>();
        mReqCartParams.put("gLocation", AppCache.getLocation());
        mReqCartParams.put("customerId", UserPrefs.getCustomerId());
        mReqCartParams.put("isRefresh", "1");
        mReqCartParams.put("offset", "0");
        ApiClient.getApi().getCartList(mReqCartParams).
                compose(RxTransformers.bindLifecycle((RxAppCompatActivity) this)).
                subscribe(new CartListCallback(this, this));

    }

    /**
     * Fetches the item by branch, item id and item type. OnlineGoodCallback receives the result,
     * and onReload calls this again to retry.
     */
    private void loadGoodDetail() {
        ApiClient.getApi().fetchDishesTriple(mBranchId, itemId, itemType).
                compose(RxTransformers.bindLifecycle((RxAppCompatActivity) this)).
                subscribe(new OnlineGoodCallback(this, this));
    }

    /**
     * Requests a QR code for the same goods-detail page path and scene string used by share,
     * passing the screen size to the callback. Any exception while building the request switches
     * the page to the success state instead of leaving it loading.
     */
    final void loadQrCode() {
        try {

            DisplayMetrics metric = new DisplayMetrics();
            OnlineGoodDetail.this.getWindowManager().getDefaultDisplay().getMetrics(metric);
            int width = metric.widthPixels;     // 屏幕宽度（像素）
            int height = metric.heightPixels;   // 屏幕高度（像素）

            String scene = itemId + "&" + mBranchId + "&" + itemType;
            try {
                scene = URLEncoder.encode(scene, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            ApiClient.getApi().fetchCreatRcCode("packageUnusual/pages/goodDetail/goodDetail", "120", "1", scene).
                    compose(RxTransformers.bindLifecycle((RxAppCompatActivity) this)).
                    subscribe(new QrCodeCallback4(this, width, height));
        } catch (Exception e) {
            showSuccess();
        }
    }

    /**
     * Builds the banner's page indicator from dimension resources: square dots of
     * page_indicator_size, with page_indicator_longer as the width of the checked dot.
     */
    private com.zhpan.bannerview.indicator.BaseIndicatorView createIndicator() {
        int size = getResources().getDimensionPixelOffset(R.dimen.page_indicator_size);
        com.zhpan.bannerview.indicator.BaseIndicatorView drawableIndicator = new DrawableIndicator(this)
                .setIndicatorGap(getResources().getDimensionPixelOffset(R.dimen.page_indicator_margin))
                .setIndicatorDrawable(R.drawable.page_indicator_banner_normal, R.drawable.page_indicator_banner_checked)
                .setIndicatorSize(size, size, getResources().getDimensionPixelOffset(R.dimen.page_indicator_longer), size);

        return drawableIndicator;
    }

    // Flies a dot along a Bezier curve from the start view to the cart icon
    public static void startAddAnimation(Activity activity, ImageView cartView, TextView startView) {
        // The dot is added to the window's decor view so it can fly over every layout in the
        // window. CartAnimatorListener receives the dot and the cart view when the animation ends.
        ImageView animView = new ImageView(activity);
        animView.setImageResource(R.drawable.add_cart_dot);
        animView.setScaleType(ImageView.ScaleType.MATRIX);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(animView);
        int[] startLocation = new int[2];
        int[] endLocation = new int[2];
        startView.getLocationInWindow(startLocation);
        cartView.getLocationInWindow(endLocation);
        Point startPoint = new Point(startLocation[0], startLocation[1]);
        // The end point sits 20 px right of and below the cart icon's corner. The control point
        // sits 600 px left of the midpoint and 200 px above the start, which bends the path up and
        // to the left. Example: start (100, 900) and cart at (300, 1500) give end (320, 1520) and
        // control ((100+320)/2-600, 700) = (-390, 700).
        Point endPoint = new Point(endLocation[0] + 20, endLocation[1] + 20);
        int controlX = (startPoint.x + endPoint.x) / 2 - 600;
        int controlY = startPoint.y - 200;
        Point controlPoint = new Point(controlX, controlY);
        ValueAnimator animator = ValueAnimator.ofObject(new BizierEvaluator(controlPoint), startPoint, endPoint);
        animator.start();
        animator.addUpdateListener(animation -> {
            Point point = (Point) animation.getAnimatedValue();
            animView.setX(point.x);
            animView.setY(point.y);
        });
        animator.addListener(new CartAnimatorListener(activity, animView, cartView));
    }


    /**
     * Posts JSON of the form {"goods":[request], "branchId":...} so the server can quote delivery
     * for the current price, promotion flag and quantity. It needs currentGoods loaded, because it
     * reads branchId from it.
     */
    public void getDelFee() {

        Map<String, Object> params = new HashMap<>();
        List<DelFeeRequest> delFeeRequests = new ArrayList<>();
        delFeeRequests.add(request);
        params.put("goods", delFeeRequests);
        params.put("branchId", currentGoods.branchId);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), JsonUtils.toJson(params));
        ApiClient.getApi().getDeliveryFee(body)
                .compose(RxTransformers.bindLifecycle(OnlineGoodDetail.this))
                .subscribe(new DeliveryFeeCallback(this, this));

    }

    /**
     * The null check makes repeat calls no-ops, so only one badge is ever attached to the cart
     * icon.
     */
    private void initBadge() {
        if (redDotCoupon == null) {
            redDotCoupon = new BadgeView(this);
            redDotCoupon.setBadgeViewLayoutParams(10, 10, 5);
            redDotCoupon.setBadgeMargin(20, 0, 0, 20);
            redDotCoupon.setTargetView(ivCart);
        }
    }

    /**
     * Makes one tag chip with the tag's text color and rounded background color. Both color
     * strings go through Color.parseColor, which throws on a malformed value.
     */
    public TextView getDrableForCode(LabelBean bean) {
        TextView textView = new TextView(this);
        textView.setText(bean.tagName);
        textView.setTextColor(Color.parseColor(bean.fontColor));
        textView.setTextSize(12);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setSingleLine(true);
        textView.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(2), DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(2));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtils2.dpToPx(5));
        gradientDrawable.setColor(Color.parseColor(bean.bgColor));
        textView.setBackgroundDrawable(gradientDrawable);

        return textView;
    }


    final void showGoodDetail() {
        // Strikes through the original price so it reads as the price before discount.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Clears the old chips first, so calling this again for a reload does not duplicate the
        // shop name and tags.
        flowLayoutView.removeAllViews();
        initBanner(currentGoods.images);
        tvGoodName.setText(currentGoods.itemName);
        // The tappable shop-name chip is added only when the item type is "1" and a branch name
        // exists. Tapping it fetches that branch's base data behind a loading dialog.
        if (!TextUtils.isEmpty(currentGoods.branchName) && TextUtils.equals(itemType, "1")) {
            //商家名字
            TextView textView = new TextView(this);
            textView.setText(currentGoods.branchName);
            textView.setTextColor(Color.parseColor("#0F96DB"));
            textView.setTextSize(12);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setSingleLine(true);
            textView.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(2), DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(2));
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shop_ok_ic2x, 0, 0, 0);
            textView.setCompoundDrawablePadding(5);
            flowLayoutView.addView(textView);

            textView.setOnClickListener(v -> {
                ApiClient.getApi().fetchBase(currentGoods.branchId + "").
                        compose(RxTransformers.bindLifecycle((RxAppCompatActivity) this)).
                        compose(RxTransformers.showLoading(this, "")).
                        subscribe(
                                new ReOrderResponseCallback(this)
                        );

            });

        }
        if (!LocaleUtils.isEmpty(currentGoods.tags)) {
            for (LabelBean tag : currentGoods.tags) {
                TextView textView = getDrableForCode(tag);
                flowLayoutView.addView(textView);
            }
        }
        // With exactly one spec, that spec's prices are shown directly, and the promo row appears
        // only when price differs from originalPrice. With no specs or several, setDefaultPrice
        // shows a single price or a min-max range instead.
        if (!LocaleUtils.isEmpty(currentGoods.foodSpecsAll) && currentGoods.foodSpecsAll.size() == 1) {
            FoodSpecsAllBean foodSpecsAllBean = currentGoods.foodSpecsAll.get(0);
            request.is_promotion = foodSpecsAllBean.price != foodSpecsAllBean.originalPrice ? 1 : 0;
            request.price = foodSpecsAllBean.price;

            if (foodSpecsAllBean.price == foodSpecsAllBean.originalPrice) {
                prom_view.setVisibility(View.GONE);
            } else {
                prom_view.setVisibility(View.VISIBLE);
            }

            originalPrice.setText("¥" + TextHelper.formatPrice(foodSpecsAllBean.originalPrice));
            tvItemDishesPrice.setText("¥" + TextHelper.formatPrice(foodSpecsAllBean.price));
            if (!TextUtils.isEmpty(foodSpecsAllBean.discount)) {
                tvDiscout.setText(foodSpecsAllBean.discount);
                tvDiscout.setVisibility(View.VISIBLE);
                originalPrice.setVisibility(View.VISIBLE);
            } else {
                tvDiscout.setVisibility(View.GONE);
                originalPrice.setVisibility(View.GONE);
            }
        } else {
            setDefaultPrice();
        }
        // A single spec is auto-selected, so go-order does not ask the user to pick a spec.
        if (!LocaleUtils.isEmpty(currentGoods.foodSpecsAll) && currentGoods.foodSpecsAll.size() == 1) {
            currentGoods.specs_id = currentGoods.foodSpecsAll.get(0).foodSpecsID;
        }

        // The chip row is hidden when neither the shop chip nor any tag was added.
        if (flowLayoutView.getChildCount() > 0) {
            flowLayoutView.setVisibility(View.VISIBLE);
        } else {
            flowLayoutView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(currentGoods.sendCityName)) {
            mSendCity.setVisibility(View.VISIBLE);
            mSendCity.setText(getString(R.string.sendAddress) + " " + currentGoods.sendCityName);
        } else {
            mSendCity.setVisibility(View.GONE);
        }

        mGetCity.setText(getString(R.string.receiver_address) + " " + CityManager.getCurrentCity().cityName);

        if (LocaleUtils.isEmpty(currentGoods.foodSpecsAll)) {
            specView.setVisibility(View.GONE);
        } else {
            specView.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(currentGoods.note)) {
            tvNote.setText(currentGoods.note);
            ll_mShopMemo.setVisibility(View.VISIBLE);
        } else {
            ll_mShopMemo.setVisibility(View.GONE);
        }

        // The description is converted to HTML and loaded with no base URL, so only absolute links
        // and image sources inside it can resolve.
        if (!TextUtils.isEmpty(currentGoods.description)) {
            String data = TextHelper.toHtml(currentGoods.description);
            mWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
            shopDesView.setVisibility(View.VISIBLE);
        } else {
            shopDesView.setVisibility(View.GONE);
        }

        // request must hold the item id and the starting quantity (the item's minQuantity) before
        // the first fee quote at the end of this method.
        request.itemId = currentGoods.itemId;
        request.quantity = currentGoods.minQuantity;
        // The spec adapter gets this activity as its SelectionChangeListener, so every pick calls
        // back into onChangeSelc.
        if (!LocaleUtils.isEmpty(currentGoods.foodSpecsAttr)) {
            GoodDetailSpecAdapter goodDetailSpecAdapter = new GoodDetailSpecAdapter(this, currentGoods.foodSpecsAttr, currentGoods.foodSpecsAll, this);
            rlSpecs.setAdapter(goodDetailSpecAdapter);
        }
        getDelFee();

    }

    @Override
    public void onBackPressed() {
        if (isChange) {
            setResult(1988);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Order checks run in turn: login first, then spec selection. When the item has specs
            // but none is chosen, the page scrolls to about 140 dp below the spec list's top and
            // shows a prompt instead of buying.
            case R.id.go_order:
                if (!UserPrefs.isLogin()) {
                    Intent pintent = new Intent(LanvitoApplication.getAppContext(), LoginActivity.class);
                    pintent.putExtra("is_from_homeaddr", true);
                    pintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    LoginManager.with(this).login(pintent, new OnlineGoodDetailLoginListener2(this));
                    return;
                }
                if (TextUtils.isEmpty(currentGoods.specs_id) && !LocaleUtils.isEmpty(currentGoods.foodSpecsAll)) {
                    nestScroview.scrollTo(0, rlSpecs.getTop() + DensityUtils2.dpToPx(140));
                    ToastUtils.show(getString(R.string.please_select_specs));
                    return;
                }
                buyNow();
                break;
            case R.id.iv_item_count_add:

                // Only the add button needs a signed-in user; minus just lowers the local count.
                if (!UserPrefs.isLogin()) {
                    Intent intent = new Intent(LanvitoApplication.getAppContext(), LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    LoginManager.with(this).login(intent, new OnlineGoodDetailLoginListener(this));
                    return;
                }
                addCount();
                break;
            case R.id.iv_item_count_minus:
                // Lowers the count and hides the minus button once it reaches 1, for example 2 →
                // 1. This keeps the count from going below 1 by tapping, and the fee is re-quoted
                // with the new quantity.
                int minusCount = currentGoods.count - 1;
                if (minusCount == 1) {
                    ivItemCountMinus.setVisibility(View.GONE);
                }
                currentGoods.count = minusCount;
                tvItemCount.setText(String.valueOf(currentGoods.count));
                request.quantity = currentGoods.count;
                getDelFee();
                break;
        }
    }

    /**
     * Maps the item type to a cart mode: "1" gives 2, "2" gives 3, and anything else gives 1. It
     * shows a loading dialog and flags the goods as coming from this page before adding it to the
     * cart. OnlineGoodCartListener handles the outcome.
     */
    private void buyNow() {
        int mMode = 1;
        if (currentGoods.itemType.equals("1")) {
            mMode = 2;
        } else if (currentGoods.itemType.equals("2")) {
            mMode = 3;
        }
        showLoadingDialog();
        currentGoods.isFormFood = true;
        CartManager.addToCart(currentGoods.branchId, "", null, currentGoods, false, null, mMode, new OnlineGoodCartListener(this));
    }


    /**
     * Raises the count and re-shows the minus button once the count passes 1, for example 1 → 2.
     * The new quantity then goes into request and the fee is re-quoted.
     */
    private void addCount() {
        int plusCount = currentGoods.count + 1;
        if (plusCount > 1) {
            ivItemCountMinus.setVisibility(View.VISIBLE);
        }
        currentGoods.count = plusCount;
        tvItemCount.setText(String.valueOf(currentGoods.count));
        request.quantity = currentGoods.count;
        getDelFee();
    }

    @Override
    public void onChangeSelc(List<String> maps, List<Integer> selePotion2) {
        this.selePotion = selePotion2;

        if (LocaleUtils.isEmpty(maps)) {
            setDefaultPrice();
            currentGoods.specs_id = "";

            if (!LocaleUtils.isEmpty(currentGoods.foodSpecsAll) && currentGoods.foodSpecsAll.size() > 1) {
                prom_view.setVisibility(View.GONE);
            }
        } else {
            FoodSpecsAllBean foodSpecsAllBean = null;
            if (!LocaleUtils.isEmpty(currentGoods.foodSpecsAll)) {

                for (FoodSpecsAllBean item : currentGoods.foodSpecsAll) {

                    if (LocaleUtils.isSameList(maps, Arrays.asList(item.specsKey.split("_")))) {
                        foodSpecsAllBean = item;
                        break;
                    }
                }

                if (foodSpecsAllBean != null) {
                    // For a discounted spec the fee request uses the sale price with the promotion
                    // flag. Otherwise it uses originalPrice with the flag cleared.
                    if (foodSpecsAllBean.price != foodSpecsAllBean.originalPrice) {
                        prom_view.setVisibility(View.VISIBLE);


                        request.is_promotion = 1;
                        request.price = foodSpecsAllBean.price;
                    } else {
                        request.is_promotion = 0;
                        request.price = foodSpecsAllBean.originalPrice;
                        prom_view.setVisibility(View.GONE);
                    }

                    currentGoods.specs_id = foodSpecsAllBean.foodSpecsID;
                    originalPrice.setText("¥" + TextHelper.formatPrice(foodSpecsAllBean.originalPrice));
                    // The discount label and struck-through original price appear only when a
                    // discount text exists and the price actually differs.
                    if (!TextUtils.isEmpty(foodSpecsAllBean.discount) && foodSpecsAllBean.price != foodSpecsAllBean.originalPrice) {
                        tvDiscout.setText(foodSpecsAllBean.discount);
                        tvDiscout.setVisibility(View.VISIBLE);
                        originalPrice.setVisibility(View.VISIBLE);

                    } else {
                        tvDiscout.setVisibility(View.GONE);
                        originalPrice.setVisibility(View.GONE);

                    }
                    tvItemDishesPrice.setText("¥" + TextHelper.formatPrice(foodSpecsAllBean.price));
                } else {
                    currentGoods.specs_id = "";
                    setDefaultPrice();
                    if (!LocaleUtils.isEmpty(currentGoods.foodSpecsAll) && currentGoods.foodSpecsAll.size() > 1) {
                        prom_view.setVisibility(View.GONE);
                    }
                }
            }
        }
        getDelFee();
    }

    /**
     * With specs, shows the single price when all spec prices are equal, else the min-max range,
     * for example prices 12 and 15 give "¥12-¥15". In the range case request.price is set to 0
     * because no spec is fixed yet. Without specs, the item-level discount decides between
     * promotionPrice and itemPrice.
     */
    public void setDefaultPrice() {
        Float min = 0F, max = 0F;
        request.is_promotion = 0;
        if (!LocaleUtils.isEmpty(currentGoods.foodSpecsAll)) {
            List<Float> priceLists = new ArrayList<>();
            for (FoodSpecsAllBean bean : currentGoods.foodSpecsAll) {
                priceLists.add(bean.price);
            }
            // Collections.max and Collections.min are safe here because the list has one price per
            // spec and the spec list was checked non-empty.
            max = Collections.max(priceLists);
            min = Collections.min(priceLists);
            if (Math.abs(max - min) == 0) {
                request.price = min;
                tvItemDishesPrice.setText("¥" + TextHelper.formatPrice(min));
            } else {
                request.price = 0F;
                tvItemDishesPrice.setText("¥" + TextHelper.formatPrice(min) + "-" + "¥" + TextHelper.formatPrice(max));
            }

        } else {
            originalPrice.setText("¥" + TextHelper.formatPrice(currentGoods.itemPrice));
            if (!TextUtils.isEmpty(currentGoods.discount)) {
                request.is_promotion = 1;
                tvDiscout.setText(currentGoods.discount);
                tvDiscout.setVisibility(View.VISIBLE);
                originalPrice.setVisibility(View.VISIBLE);
                prom_view.setVisibility(View.VISIBLE);
                tvItemDishesPrice.setText("¥" + TextHelper.formatPrice(currentGoods.promotionPrice));
                request.price = currentGoods.promotionPrice;
            } else {
                request.is_promotion = 0;
                tvDiscout.setVisibility(View.GONE);
                originalPrice.setVisibility(View.GONE);
                prom_view.setVisibility(View.GONE);
                tvItemDishesPrice.setText("¥" + TextHelper.formatPrice(currentGoods.itemPrice));
                request.price = currentGoods.itemPrice;
            }
        }
    }

    /**
     * An empty or missing image list is replaced by a single fallback entry, so the banner always
     * has at least one page. Page clicks go to OnlineGoodBannerListener, and each page is bound by
     * ImageBannerViewBinder.
     */
    private void initBanner(List<String> bannerList) {
        if (LocaleUtils.isEmpty(bannerList)) {
            bannerList = new ArrayList<>();
            bannerList.add("http://www.1212.com/123.jpg");
        }
        mBanerViewPager.setScrollDuration(800).setIndicatorView(createIndicator()).setPageMargin(0).setIndicatorMargin(0, 0, 0, DensityUtils2.dpToPx(10)).setOnPageClickListener(new OnlineGoodBannerListener(this)).setHolderCreator(() -> new ImageBannerViewBinder(this)).create(bannerList);

    }

    /**
     * The retry action from the error or no-network page runs the item fetch again.
     */
    @Override
    public void onReload(View v) {
        super.onReload(v);
        loadGoodDetail();
    }


    /**
     * Positions last reported by the spec list through onChangeSelc.
     */
    private List<Integer> selePotion = new ArrayList<>();
}
