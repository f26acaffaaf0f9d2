/*
 * Shows one set-meal package and lets the user add it to the cart. onActivityCreate reads the
 * intent extras and takes one of two paths. If the caller passed a PackageDetail or flagged an
 * order, it binds that object at once and hides the pay bar. Otherwise it fetches the package
 * through ApiClient, and PackageDetailCallback receives the result. bindPackageDetail fills the
 * prices, discount, refund rows and buy notes, starts the countdown and requests the share poster;
 * it also queues the detail page in fragmentList/titleList, and setupTabs later builds the pager
 * from those lists. When the countdown expires, onFinish fetches again, and the cart button posts
 * a JSON order request once the user is logged in.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kingja.loadsir.core.LoadSir;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.adapter.TabFragmentPagerAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.PackageBuyNotes;
import com.lanvito.takeoutfood.bean.PackageDetail;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.getScoreResp;
import com.lanvito.takeoutfood.listener.FinishListener;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.ui.fragment.PackageDetailFragment;
import com.lanvito.takeoutfood.ui.fragment.ResReviewFragment;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.CountDownTextTimer2;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.MapNavUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.LanvitoMagicIndicator;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoAddressCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.lanvito.takeoutfood.widget.viewer.ImageViewer;
import com.umeng.analytics.MobclickAgent;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 套餐详情页
 */
public class PackageDetailActivity extends BaseActivity implements FinishListener {

    @BindView(R.id.package_pic)
    ImageView packagePic;//套餐图片
    @BindView(R.id.package_name)
    TextView packageName;//套餐名称
    @BindView(R.id.sell_price)
    TextView sellPrice;//售价
    @BindView(R.id.original_price)
    TextView originalPrice;//原价
    /**
     * This is a second price pair; bindPackageDetail gives it the same text, strike-through and
     * visibility as sellPrice/originalPrice.
     */
    @BindView(R.id.order_sell_price)
    TextView orderSellPrice;//售价
    @BindView(R.id.order_original_price)
    TextView orderOriginalPrice;//原价
    @BindView(R.id.go_order)
    TextView goOrder;//加入购物车
    @BindView(R.id.buy_notes_ll)
    LinearLayout mBuyNotes;



    @BindView(R.id.root_view)
    RelativeLayout mRootview;

    @BindView(R.id.pay_view)
    RelativeLayout mPayView;
    /**
     * Holds at most one running countdown; startCountDown and onDestroy cancel it and null it
     * before replacing it or leaving.
     */
    private CountDownTextTimer2 countDownTimerUtil;

    Restaurant restaurant;
    /**
     * Set from orderdata when the caller supplies one; setupTabs passes it to the review fragment
     * as its "packagedetail" argument.
     */
    PackageDetail data;
    /**
     * Selects "2" instead of "1" as the type argument in both the detail request and the cart
     * request, and stops setupTabs from adding the review tab.
     */
    boolean isXiangKu;
    private boolean isOrder;
    String setMealId;
    private String foodMenuId;

    private PackageDetailFragment packFragment;
    @BindView(R.id.tv_discout)
    TextView mTvDiscout;
    @BindView(R.id.cart_item_discout)
    TextView mCartDiscout;
    @BindView(R.id.shuoming_root)
    LinearLayout mShuoMingRoot;
    @BindView(R.id.shuoming_info_ll)
    LinearLayout mShuoMingContent;
    @BindView(R.id.iv_buy_info)
    ImageView iv_buy_info;
    /**
     * PackageDetail passed in the intent as "setMealbean". When present, no detail request is
     * made, and onResume/onPause report the "SetDetail" page name.
     */
    private PackageDetail orderdata;

    View mShareResView;

    @BindView(R.id.tv_timer)
    TextView mTvTimer;

    /**
     * Called through setDownTimerListener when the countdown reaches zero; it refetches the
     * package so the screen reflects the server's state after expiry.
     */
    @Override
    public void onFinish() {
        //获取数据重新初始化数据
        loadPackageDetail();
    }

    /**
     * 购买须知
     */
    public void AddNoteToView(PackageBuyNotes notes) {
        // A note with empty info adds nothing at all, not even its tips title.
        if (TextUtils.isEmpty(notes.info)) return;
        // Each note becomes two TextViews appended to mBuyNotes: a 14sp title 20dp below the
        // previous view, then a 12sp body 13dp below the title.
        TextView textview = new TextView(this);
        textview.setText(notes.tips);
        textview.setTextSize(14);
        textview.setTextColor(getResources().getColor(R.color.text_aaa));
        //设置宽高
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置边距
        layoutParams.setMargins(0, DensityUtils2.dip2px(20f), 0, 0);
        textview.setLayoutParams(layoutParams);
        mBuyNotes.addView(textview);

        TextView textview1 = new TextView(this);
        textview1.setText(notes.info);
        textview1.setTextSize(12);
        textview1.setTextColor(getResources().getColor(R.color.text_ddd));
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置边距
        layoutParams1.setMargins(0, DensityUtils2.dip2px(13f), 0, 0);
        textview1.setLayoutParams(layoutParams1);
        mBuyNotes.addView(textview1);

    }




    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy so it cannot tick into dead views or call
        // onFinish and start a new request.
        if (countDownTimerUtil != null) {
            countDownTimerUtil.cancel();
            countDownTimerUtil = null;
        }
        super.onDestroy();
        // Releases RichText resources registered against this activity.
        RichText.clear(this);

    }

    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.collView)
    CollapsingToolbarLayout collView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.shadowView)
    ImageView shadowView;
    @BindView(R.id.title_view)
    RelativeLayout mTitleView;
    @BindView(R.id.image_viewer)
    ImageViewer imageViewer;
    /**
     * titleList and fragmentList are parallel: titleList[i] labels fragmentList[i].
     * bindPackageDetail adds the detail page first, and setupTabs may add the review page after
     * it.
     */
    List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    private TabFragmentPagerAdapter tabAdapter;
    private Warning tempWarn;
    private ResReviewFragment mReviewFragment;

    @BindView(R.id.tablayou)
    LanvitoMagicIndicator tablayou;
    /**
     * Labels of the navigation apps found installed, filled in onActivityCreate; it stays empty
     * when none of the checked apps is installed.
     */
    public List<String> maplist = new ArrayList<>();
    private String resId;
    public String lCityId;
    public String surl;
    public String fromType;
    public String External;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Wraps mRootview in loading states, starting at LoadingCallback; retrying from these
        // state pages reaches onReload, which refetches the detail.
        LoadSir loadsir = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new NoNetworkCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoAddressCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build();
        lCityId = getIntent().getStringExtra("lCityId");
        mBaseLoadService = loadsir.register(mRootview, this);
        TitleBarUtils.setTitle(this, getString(R.string.package_detail));
        TitleBarUtils.bindBackButton(this);

        // Three map app package names are checked, and each one found adds its label, in this
        // fixed order.
        if (MapNavUtils.isAppInstalled(this, "com.autonavi.minimap")) {
            maplist.add(getString(R.string.gaode));
        }
        if (MapNavUtils.isAppInstalled(this, "com.baidu.BaiduMap")) {
            maplist.add(getString(R.string.baidu));
        }
        if (MapNavUtils.isAppInstalled(this, "com.google.android.apps.maps")) {
            maplist.add(getString(R.string.google));
        }

        iv_buy_info.setOnClickListener(v ->
                LanvitoWebViewActivity.startWebViewActivity(PackageDetailActivity.this,
                        LocaleUtils.isChineseLanguage() ? "http://m.company.example/faq/RefundInstructions.html" :
                                "http://m.company.example/faq/RefundInstructions_en.html"));
        // All launch parameters come from intent extras; a missing string extra leaves its field
        // null, and missing booleans default to false.
        restaurant = (Restaurant) getIntent().getSerializableExtra("mainrestaurant");
        isXiangKu = getIntent().getBooleanExtra("isXiangKu", false);
        orderdata = (PackageDetail) getIntent().getSerializableExtra("setMealbean");
        isOrder = getIntent().getBooleanExtra("isFromOrder", false);
        setMealId = getIntent().getStringExtra("setMealId");
        foodMenuId = getIntent().getStringExtra("foodMenuId");
        branchId = getIntent().getStringExtra("branchId");
        resId = getIntent().getStringExtra("resId");
        surl = getIntent().getStringExtra("surl");
        fromType = getIntent().getStringExtra("fromType");
        External = getIntent().getStringExtra("External");
        // Snapshot path, taken when either condition holds: no request is made, the coordinator's
        // margins are zeroed and the pay bar is hidden. If isOrder is true but no bean was passed,
        // bindPackageDetail receives null and returns without binding.
        if (orderdata != null || isOrder) {
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) coordinatorLayout.getLayoutParams();
            layoutParams1.setMargins(0, 0, 0, 0);
            coordinatorLayout.setLayoutParams(layoutParams1);
            data = orderdata;
            mPayView.setVisibility(View.GONE);
            bindPackageDetail(orderdata);
        } else {
            // Fetch path: the result comes back through PackageDetailCallback, and the page-view
            // event is counted only here.
            loadPackageDetail();
            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "OrderSnapshot");
        }
        goOrder.setOnClickListener(v -> {
            placeOrder();
        });
    }

    /**
     * 点击加入购物车
     */
    final void placeOrder() {
        // Builds a JSON body of branchId, setMealId, item_type ("2" when isXiangKu, else "1") and
        // couponApplyStatus "2".
        if (UserPrefs.isLoggedIn()) {
            Map<String, String> paramMap = new HashMap<>(16);
            paramMap.put("branchId", branchId);
            paramMap.put("setMealId", setMealId);
            if (isXiangKu) {
                paramMap.put("item_type", "2");
            } else {
                paramMap.put("item_type", "1");
            }
            paramMap.put("couponApplyStatus", "2");
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    JsonUtils.toJson(paramMap));
            // The request is tied to this activity's lifetime and shows the default loading dialog
            // while it runs; PackageViewOrderCallback handles the response.
            ApiClient.getInstance().fetchPackageViewOrder(requestBody)
                    .compose(RxTransformers.bindUntilDestroy(this))
                    .compose(RxTransformers.withLoadingDialogDefault(this))
                    .subscribe(new PackageViewOrderCallback(this));
        } else {
            // When no user is logged in, LoginActivity is started through LoginManager, and
            // PackageLoginListener receives the login result; no order request is sent on this
            // path.
            LoginManager.getInstance(this).startLogin(new Intent(this, LoginActivity.class), new PackageLoginListener(this));
        }
    }

    /**
     * Fetches the package by setMealId, foodMenuId, the current location id and the "2"/"1" type
     * flag; onActivityCreate, onFinish and onReload all use this same request.
     */
    private void loadPackageDetail() {
        String i;
        if (isXiangKu) {
            i = "2";
        } else {
            i = "1";
        }
        ApiClient.getInstance().fetchPackageDetail(setMealId, foodMenuId, AppCache.getCurrentLocationId(), i)
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new PackageDetailCallback(this, this));

    }

    /**
     * Comes from the intent and feeds the cart body, the score request, the share-poster parameter
     * and the review fragment's arguments.
     */
    String branchId;

    /**
     * Requests scores for branchId with two "0" arguments; PackageDetailCallback2 handles the
     * result.
     */
    public void getRestaurantReview() {
        ApiClient.getInstance().fetchScore(branchId, "0", "0")
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new PackageDetailCallback2(this, this));
    }


    /**
     * Opens the full-screen viewer at clickViewPosition over imageDataArray, with enter/exit
     * animations tied to the views of imageGridView and an index display.
     */
    public void onImageItemClick(int clickViewPosition, ArrayList<String> imageDataArray, AbsListView imageGridView) {

        imageViewer
                .overlayStatusBar(false)
                .imageData(imageDataArray)
                .bindViewGroup(imageGridView)
                .imageLoader(new PackageImageLoader(this))
                .playEnterAnim(true)
                .playExitAnim(true)
                .showIndex(true)
                .watch(clickViewPosition);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The viewer sees each key first, so Back closes an open viewer instead of leaving the
        // activity.
        boolean handled = imageViewer.onKeyDown(keyCode, event);
        if (handled) {
            return handled;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same condition as onResume, so each page start has a matching end under the
        // same name.
        if ( orderdata != null || isOrder) {
            MobclickAgent.onPageEnd("SetDetail");
        } else {
            MobclickAgent.onPageEnd("OrderSnapshot");
        }
    }

    @Override
    public void onReload(View view) {
        super.onReload(view);
        loadPackageDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (orderdata != null || isOrder) {
            MobclickAgent.onPageStart("SetDetail");
        } else {
            MobclickAgent.onPageStart("OrderSnapshot");
        }


    }

    /**
     * 获取分享的码和背景
     */
    private void loadSharePoster() {
        // Any exception thrown while building or sending this request ends the attempt silently.
        try {

            //获取设备的分辨率
            DisplayMetrics dm = new DisplayMetrics();
            // The screen size in pixels is handed to QrCodeCallback3 along with the response.
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            //请求接口获取二维码
            String param = branchId + '&' + AppCache.getCurrentLocationId() + '&' + setMealId +'&'+AppCache.getCurrentLandmark().cityId;
            // The QR parameter joins four values with '&'; for example, branch 12, location 3, set
            // meal 45 and city 7 give "12&3&45&7".
            ApiClient.getInstance().fetchCreatRcCode("pages/eatin/eatInPackageDetail", "120", "1", param)
                    .compose(RxTransformers.bindUntilDestroy(this))
                    .subscribe(new QrCodeCallback3(this, screenWidth, screenHeight));
        } catch (Exception e) {

        }
    }

    /**
     * Null input returns before any view or list is touched.
     */
    void bindPackageDetail(PackageDetail data) {
        if (data == null) {
            return;
        }
        // Each call appends another detail fragment and title; the pager only shows them once
        // setupTabs builds the adapter.
        packFragment = new PackageDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("packagedetail", data);
        packFragment.setArguments(bundle);
        fragmentList.add(packFragment);
        titleList.add(getString(R.string.restaurant_data));

        // countDownTime is a string of seconds; when it is empty, the timer view is hidden and no
        // timer starts.
        if (!TextUtils.isEmpty(data.countDownTime)) {
            startCountDown(Long.parseLong(data.countDownTime));
        } else {
            mTvTimer.setVisibility(View.GONE);
        }
        // Inflates one row per refundStatus entry, with a Glide icon (default_head_icon on error)
        // and a title. Only the last row hides its divider; with 3 entries, rows 0 and 1 keep
        // v_item_line.
        if (!LocaleUtils.isEmptyList(data.refundStatus)) {
            mShuoMingRoot.setVisibility(View.VISIBLE);
            for (int k = 0; k < data.refundStatus.size(); k++) {
                View view = LayoutInflater.from(this).inflate(R.layout.shuoming_content_item_layout, null, false);
                ImageView iv_img = (ImageView) view.findViewById(R.id.iv_head);
                TextView tv_info = (TextView) view.findViewById(R.id.tv_shuoming_title);
                View vv_line = view.findViewById(R.id.v_item_line);
                if (k == data.refundStatus.size() - 1) {
                    vv_line.setVisibility(View.GONE);
                }

                DrawableRequestBuilder drawableRequestBuilder = Glide.with(PackageDetailActivity.this).load(data.refundStatus.get(k).icon);
                drawableRequestBuilder.error(R.drawable.default_head_icon);
                drawableRequestBuilder
                        .into(iv_img);
                tv_info.setText(data.refundStatus.get(k).title);
                mShuoMingContent.addView(view);
            }
        } else {
            mShuoMingRoot.setVisibility(View.GONE);
        }
        // The discount shows in both places or is hidden in both.
        if (!TextUtils.isEmpty(data.discount)) {
            mTvDiscout.setText(data.discount);
            mCartDiscout.setText(data.discount);
            mTvDiscout.setVisibility(View.VISIBLE);
            mCartDiscout.setVisibility(View.VISIBLE);
        } else {
            mTvDiscout.setVisibility(View.GONE);
            mCartDiscout.setVisibility(View.GONE);
        }
        // The picture is decoded as a bitmap and delivered to PackageBackgroundTarget, which
        // applies it.
        Glide.with(PackageDetailActivity.this)
                .load(data.picture)
                .asBitmap()
                .into(new PackageBackgroundTarget(this));
        // The share icon and its click handler are installed only when share is non-empty and
        // parses to 1.
        if (!TextUtils.isEmpty(data.share) && Integer.parseInt(data.share) == 1) {
            TitleBarUtils.setRightIcon(PackageDetailActivity.this, R.drawable.ic_share_gray);
            TitleBarUtils.setRightClickListener(PackageDetailActivity.this, new PackageShareClickListener(this, data));
        }
        // The currency sign at index 0 keeps normal size, and the span scales index 1 to the end
        // by 1.4; for a formatted price of 12.5, only "12.5" in "¥12.5" is enlarged.
        SpannableString spStr = new SpannableString("¥" + TextHelper.formatDecimal(data.price));
        //将字符的字号进行调整
        spStr.setSpan(new RelativeSizeSpan(1.4f), 1, spStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sellPrice.setText(spStr);
        packageName.setText(data.name);
        orderSellPrice.setText(spStr);
        originalPrice.setText("¥" + TextHelper.formatDecimal(data.originalPrice));
        orderOriginalPrice.setText("¥" + TextHelper.formatDecimal(data.originalPrice));
        // The struck-through original price is shown only when it differs from the selling price.
        if (data.originalPrice == data.price) {
            originalPrice.setVisibility(View.GONE);
            orderOriginalPrice.setVisibility(View.GONE);
        } else {
            originalPrice.setVisibility(View.VISIBLE);
            orderOriginalPrice.setVisibility(View.VISIBLE);
        }
        // setFlags replaces all existing paint flags with exactly strike-through plus
        // anti-aliasing.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        orderOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        List<PackageBuyNotes> mList = data.buyNotes;
        if (mList != null && mList.size() > 0) {
            for (PackageBuyNotes next : data.buyNotes) {
                AddNoteToView(next);
            }
        }
        // The share poster is requested last, after all views are filled.
        loadSharePoster();
    }



    /**
     * 初始化tab
     */
    void setupTabs(ArrayList<getScoreResp.DataBean.ListBean> reviewList) {

        // The review tab is added only when there are reviews and the item is not isXiangKu;
        // otherwise the pager holds just the fragments that bindPackageDetail queued.
        if (!LocaleUtils.isEmptyList(reviewList) && !isXiangKu) {
            mReviewFragment = new ResReviewFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("packagedetail", data);
            bundle1.putSerializable("reviewList", reviewList);
            bundle1.putString("branchId", branchId);
            mReviewFragment.setArguments(bundle1);
            fragmentList.add(mReviewFragment);
            titleList.add(getString(R.string.food_review));
        }
        // The tab indicator shows only with two or more pages; a single page shows with no tab
        // strip.
        if (titleList.size() > 1) {
            tablayou.setVisibility(View.VISIBLE);
        } else {
            tablayou.setVisibility(View.GONE);
        }
        tabAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        mViewPager.setAdapter(tabAdapter);
        // With limit 2, neighbouring pages are kept alive when not visible, so switching tabs does
        // not recreate them.
        mViewPager.setOffscreenPageLimit(2);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the tabs share the indicator width equally.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new PackageDetailNavigatorAdapter(this));
        tablayou.setNavigator(commonNavigator);
        // Links the indicator and the pager so that swiping and tab clicks keep each other in
        // step.
        ViewPagerHelper.bind(tablayou, mViewPager);
        FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper(tablayou);
        mFragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        mFragmentContainerHelper.setDuration(300);


    }


    /**
     * 开始倒计时
     *
     * @param second 后台返回需要倒计时的秒数
     */
    private void startCountDown(long second) {
        // Seconds become milliseconds with a 1-second tick, e.g. 90 gives 90000 ms. Zero or a
        // negative value hides the timer and stops any existing one instead.
        if (second > 0) {
            mTvTimer.setVisibility(View.VISIBLE);
            if (countDownTimerUtil != null) {
                countDownTimerUtil.cancel();
                countDownTimerUtil = null;
            }
            countDownTimerUtil = new CountDownTextTimer2(second * 1000, 1000, mTvTimer);
            countDownTimerUtil.start();
            // The listener is attached after start, and it leads to onFinish when the count runs
            // out.
            countDownTimerUtil.setDownTimerListener(this);
        } else {
            mTvTimer.setVisibility(View.GONE);
            if (countDownTimerUtil != null) {
                countDownTimerUtil.cancel();
                countDownTimerUtil = null;
            }
        }
    }

    /**
     * Layout that BaseActivity inflates as the content view.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_setmeal_detail;
    }


}
