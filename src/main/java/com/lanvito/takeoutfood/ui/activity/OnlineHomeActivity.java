/*
 * Builds an online shopping home screen. It loads city, category, ad, recommendation and banner
 * data, and fades a title bar in as the app bar collapses. `onActivityCreate` registers the
 * LoadSir load service, fetches the city list, sets up views and listeners, then checks the city
 * for the cached location. `onResume` and pull-to-refresh run that check again. Each network call
 * goes through `ApiClient`, is tied to activity destruction by `RxTransformers.bindUntilDestroy`,
 * and hands its result to a callback object built with this activity. The `cache`, `color` and
 * `isShowLanguage` fields and `mHandle` carry state between scroll callbacks. The language toggle
 * switches between English and Chinese, clears the cart and recreates activities.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.adapter.BannerViewBinder;
import com.lanvito.takeoutfood.adapter.MoreGoodsPagerAdapter;
import com.lanvito.takeoutfood.bean.Banner;
import com.lanvito.takeoutfood.bean.resp.OnlineCategoryResp;
import com.lanvito.takeoutfood.bean.resp.ProductCateResp;
import com.lanvito.takeoutfood.service.HeartMessageService;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.AccountUtils;
import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.ScreenUtils;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.utils.WeakHandler;
import com.lanvito.takeoutfood.widget.DrawableIndicator;
import com.lanvito.takeoutfood.widget.MyGridView;
import com.lanvito.takeoutfood.widget.SpacesItemDecoration;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 类似外卖首页
 */

public class OnlineHomeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnRefreshListener {
    @BindView(R.id.banerViewPager)
    BannerViewPager mBanerViewPager;
    @BindView(R.id.recyContentView)
    RecyclerView canContentView;
    @BindView(R.id.RlAdList)
    RecyclerView RlAdList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivGoCart)
    ImageView ivGoCart;
    @BindView(R.id.ivChangeLanguage)
    ImageView ivChangeLanguage;
    @BindView(R.id.animateView)
    LinearLayout mAnimateView;
    @BindView(R.id.mgridview)
    MyGridView mgridview;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.mViewPager)
    ViewPager mFrViewPager;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.topTitleView)
    LinearLayout topTitleView;
    /**
     * Current background color of the top title bar, recomputed on every app bar offset change.
     */
    private int color;
    /**
     * Last absolute app bar offset seen; the listener runs its language-button logic only when the
     * offset differs from this value.
     */
    private int cache;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.not_city_view)
    LinearLayout mNotCityView;
    @BindView(R.id.tv_not_city_tips)
    TextView mTvTips;
    @BindView(R.id.topLayout)
    LinearLayout mTopView;
    @BindView(R.id.search_group)
    View search_group;

    /**
     * Handler whose message 1 turns the language button back on.
     */
    private WeakHandler mHandle;
    /**
     * When true, the next scroll change slides the language view away and resets this to false.
     */
    boolean isShowLanguage;
    /**
     * Counts `finishLoad` calls between completed refreshes.
     */
    int LoadCount;
    Unbinder unbinder;
    /**
     * Read by `onItemClick`, which indexes it by grid position, so its order must match the grid's
     * items.
     */
    ArrayList<OnlineCategoryResp.DataBean> cateLists;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_top_overflow;
    }

    /**
     * Builds a fragment pager and a tab navigator over the same `cateList`, so tab and page
     * indices line up. `ViewPagerHelper` moves the tabs when the pager scrolls. The
     * `FragmentContainerHelper` animates tab switches over 300 ms with an overshoot tension of
     * 2.0, driven by the page listener added to the pager.
     */
    final  void setupCategoryTabs(List<ProductCateResp.DataBean> cateList){
        MoreGoodsPagerAdapter adapter = new MoreGoodsPagerAdapter(getSupportFragmentManager(), cateList);
        mFrViewPager.setAdapter(adapter);
        mFrViewPager.setCurrentItem(0);

        CommonNavigator tabNavigator = new CommonNavigator(this);
        tabNavigator.setAdapter(new CategoryNavigatorAdapter(this,cateList));
        magicIndicator.setNavigator(tabNavigator);
        ViewPagerHelper.bind(magicIndicator, mFrViewPager);
        FragmentContainerHelper helper = new FragmentContainerHelper(magicIndicator);
        helper.setInterpolator(new OvershootInterpolator(2.0f));
        helper.setDuration(300);
        mFrViewPager.addOnPageChangeListener(new MagicIndicatorPageListener(this,helper));
    }

    final  void loadCategoryData(){
        // The city id becomes a String through concatenation with an empty string; a city id of 12
        // sends "12".
        ApiClient.getInstance().fetchOnlineCategory(""+ CityManager.getCurrentCity().cityId)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) OnlineHomeActivity.this))
                .subscribe(new OnlineCategoryCallback(OnlineHomeActivity.this,this));
    }

   final  void loadAdData(){
        // Ad list request for the current city; `OnlineAdObserver` receives the result along with
        // this activity.
        ApiClient.getInstance().fetchOnlineAdList(""+ CityManager.getCurrentCity().cityId)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new OnlineAdObserver(this,this));
    }

   final  void loadRecommendData(){
        // Product category request for the current city, handled by `OnlineHomeCategoryCallback`.
        ApiClient.getInstance().fetchProductCate(""+ CityManager.getCurrentCity().cityId)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new OnlineHomeCategoryCallback(this,this));
    }

    final void loadHotData(){
        // Product recommendation request for the current city, handled by
        // `ProductRecommendsCallback`.
        ApiClient.getInstance().fetchProductRecommends(""+ CityManager.getCurrentCity().cityId)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new ProductRecommendsCallback(OnlineHomeActivity.this,this));
    }


    /**
     * Builds the banner's dot indicator from two drawables, one for the selected page and one for
     * the rest. The gap and sizes come from dimension resources, and the third size argument uses
     * the larger "big" dimension.
     */
    private com.zhpan.bannerview.indicator.BaseIndicatorView createBannerIndicator() {
        int radius = getResources().getDimensionPixelOffset(R.dimen.dimen_indecator_height);
        return new DrawableIndicator(this).
                setIndicatorGap(getResources().getDimensionPixelOffset(R.dimen.dimen_indecator_gap))
                .setIndicatorDrawable(R.drawable.indecator_circle_check, R.drawable.indecator_circle_null)
                .setIndicatorSize(radius, radius, getResources().getDimensionPixelOffset(R.dimen.dimen_indecator_big), radius);
    }

   private void getCityList(){
        ApiClient.getInstance().fetchNewCity()
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new CityCallback(this));
    }

    /**
     * Both the address row and the search group go to `onClick`, which tells them apart by view
     * id.
     */
    private void bindClickListeners() {
        llAddress.setOnClickListener(this);
        search_group.setOnClickListener(this);
    }

    /**
     * Checks the city for the cached location id rather than the current city's id.
     */
    private void refreshHomeData() {
        ApiClient.getInstance().fetchCheckCity(com.lanvito.takeoutfood.utils.AppCache.getCurrentLocationId())
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new CheckCityCallback(this, this));
    }

    private  void initViews(){
        ivBack.setOnClickListener(v -> finish());
        //banner
        mBanerViewPager.getLayoutParams().height = ScreenUtils.getScreenHeight(this);

        refreshLayout.setOnRefreshListener(this);

        // `throttleFirst` passes the first click in each 2-second window and drops the rest, so
        // repeated taps cannot toggle the language twice in a row.
        RxView.clicks(ivChangeLanguage).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> changeLanguage());

        // Cart clicks are throttled to one per 4 seconds. A logged-out user goes to login with the
        // cart intent; a logged-in user opens the cart directly.
        RxView.clicks(ivGoCart).throttleFirst(4, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            MobclickAgent.onEvent(OnlineHomeActivity.this,"Click_Cart");
            Intent intent = new Intent(OnlineHomeActivity.this, MyCartActivity.class);
            if (!UserPrefs.isLoggedIn()) {
                LoginManager.getInstance(OnlineHomeActivity.this).login(intent, new OnlineHomeLoginListener(OnlineHomeActivity.this));
            }else{
                startActivity(intent);
            }
        });


        // Message 1 re-enables the language button that the scroll listener disabled.
        mHandle = new WeakHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        ivChangeLanguage.setEnabled(true);
                        ivChangeLanguage.setClickable(true);
                        break;
                }
            }
        };

        // Alpha 0 makes the title bar start fully transparent.
        color = Color.argb(0, 255, 255, 255);
        topTitleView.setBackgroundColor(color);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        canContentView.setLayoutManager(layoutManager);
        canContentView.setHasFixedSize(true);
        // Nested scrolling is turned off so this list moves with the outer scrolling layout
        // instead of scrolling on its own.
        canContentView.setNestedScrollingEnabled(false);
        canContentView.addItemDecoration(new SpacesItemDecoration(0, DensityUtils2.dp(10)));

        // RlAdList
        LinearLayoutManager ad_layoutManager = new LinearLayoutManager(this);
        ad_layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ad_layoutManager.setSmoothScrollbarEnabled(true);
        ad_layoutManager.setAutoMeasureEnabled(true);
        RlAdList.setLayoutManager(ad_layoutManager);
        RlAdList.setHasFixedSize(true);
        RlAdList.setNestedScrollingEnabled(false);
        RlAdList.addItemDecoration(new SpacesItemDecoration(0, DensityUtils2.dp(10)));
        mgridview.setOnItemClickListener(this);


        // AppBarLayout reports offsets of 0 or below as it collapses, so the value is made
        // positive first.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, i) -> {
                i = Math.abs(i);
                if (i <= 0) {
                    color = Color.argb(0, 255, 255, 255);
                    setTitleTint(Color.argb(255, 0, 0, 0));
                } else if (i > 0 && i <= DensityUtils2.dp(380)) {
                    // The float cast prevents integer division, which would make every offset
                    // below the limit give 0. With the limit in pixels as L, an offset of L/2
                    // gives tmp 127, so the bar becomes half-opaque orange and the tint grey
                    // (127,127,127).
                    int tmp = (int) ((float) i / DensityUtils2.dp(380.0f) * 255);
                    color = Color.argb(tmp, 254, 153, 32);
                    setTitleTint(Color.argb(255, tmp, tmp, tmp));
                } else {
                    color = Color.argb(255, 254, 153, 32);
                    setTitleTint(Color.argb(255, 255, 255, 255));

                }
                topTitleView.setBackgroundColor(color);
                // The button and animation logic runs only when the offset actually changed.
                if (cache != i) {
                    cache = i;
                    if (mHandle != null) {
                        // Drops any pending re-enable so the delayed message below restarts on
                        // each change. The button therefore comes back 400 ms after the last
                        // offset change, not the first.
                        mHandle.removeMessages(1);
                    }
                    if (isShowLanguage) {

                        AnimationSet animationSet = new AnimationSet(true);
                        // `setFillAfter` keeps the view at its moved, 50% faded position after the
                        // 300 ms slide of 40 dp to the right.
                        animationSet.setFillAfter(true);
                        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
                        alphaAnimation.setDuration(300);
                        TranslateAnimation translateAnimation = new TranslateAnimation(0, DensityUtils2.dp(40), 0, 0);
                        translateAnimation.setDuration(300);
                        animationSet.addAnimation(translateAnimation);
                        animationSet.addAnimation(alphaAnimation);
                        if (mAnimateView != null) {
                            mAnimateView.startAnimation(animationSet);
                            ivChangeLanguage.setEnabled(false);
                            ivChangeLanguage.setClickable(false);
                        }
                        isShowLanguage = false;

                    }
                    // Re-enables the language button 400 ms after this offset change unless
                    // another change cancels it first.
                    mHandle.sendEmptyMessageDelayed(1, 400);
                }
        });
    }

    /**
     * 切换语言
     */
    public void changeLanguage() {
        // Any current language that is not Chinese switches to Chinese; only Chinese switches to
        // English.
        Locale locale;
        if (LocaleUtils.isChineseLanguage()) {
            locale = Locale.ENGLISH;
        } else {
            locale = Locale.CHINESE;
        }
        // The heartbeat message service is stopped before the locale changes.
        stopService(new Intent(this, HeartMessageService.class));
        // The event value is the language code, "en" or "zh".
        MobclickAgent.onEvent(getApplicationContext(), "HomeSetLanguage", locale.getLanguage());
        // The locale is set before `recreate` so the new instance inflates its text in the new
        // language.
        LocaleUtils.setAppLocale(this, locale);
        // 清理购物车
        CartManager.clearCartFoods();
        LocaleUtils.applyServiceLanguage();
        // Stores a flag saying the language changed and blanks the stored message id.
        SpUtils.putBoolean("sp_is_change_language", true);
        SpUtils.putString("show_message_id", "");
        recreate();
        // Other open activities are rebuilt as well, so they also show the new language.
        AppUtils.recreateActivities();
    }



    /**
     * Finishes the refresh only on the fifth call. Calls one to four raise `LoadCount` from 0 to
     * 4, the fifth sees 4, then stops the refresh animation, resets the count to 0 and shows the
     * success state.
     */
    public void finishLoad() {
        if (LoadCount >= 4) {
            refreshLayout.finishRefresh();
            LoadCount = 0;
            showSuccess();
        } else {
            LoadCount++;

        }
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Registers this activity with LoadSir both as the target and as the listener for its load
        // states.
        mBaseLoadService = LoadSir.getDefault().register(this, this);
        // `initViews` must run before `refreshHomeData`, so the refresh layout and listeners exist
        // when results arrive.
        getCityList();
        initViews();
        bindClickListeners();
        refreshHomeData();
    }



    /**
     * The address row click is accepted but does nothing; the search group opens search with
     * `Formtype` 3.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_address:
                break;
            case R.id.search_group:
                Intent intent = new Intent(OnlineHomeActivity.this, SearchHomeActivity.class);
                intent.putExtra("Formtype", 3);
                startActivity(intent);
                break;
        }
    }

    /**
     * Does nothing when `cateLists` is empty. An entry with both category levels at 0 opens the
     * all-categories screen. Any other entry opens the goods list with a type 1 category whose ids
     * are strings: levels 5 and 0 become "5" and "0". `surl` joins the name and position, for
     * example "Fruit-2".
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!LocaleUtils.isEmptyList(cateLists)) {
            OnlineCategoryResp.DataBean dataBean = cateLists.get(position);
            if(dataBean.categoryLevelOne == 0 && dataBean.categoryLevelTwo == 0){
                Intent intent = new Intent(OnlineHomeActivity.this, OnlineAllCateActivity.class);
                intent.putExtra("surl", dataBean.name + "-" + position);
                intent.putExtra("fromType", "17");
                startActivity(intent);
            }else{
                Intent intent = new Intent(OnlineHomeActivity.this, GoodListActivity.class);
                ProductCateResp.DataBean  categoryData = new ProductCateResp.DataBean();
                categoryData.type = 1;
                categoryData.categoryOne = ""+dataBean.categoryLevelOne;
                categoryData.categoryTwo = ""+dataBean.categoryLevelTwo;
                intent.putExtra("category",categoryData);
                intent.putExtra("surl", dataBean.name + "-" + position);
                intent.putExtra("fromType", "17");
                startActivity(intent);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshSource) {
        refreshHomeData();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Updates the address text and rechecks the city each time the screen comes back into
        // view, including right after creation.
        tvAddress.setText(CityManager.getCurrentCity().cityName);
        refreshHomeData();
    }

   final void loadShopInfo(){
        // Requests the second banner list for the current city; `BannerCallback` receives the
        // result with this activity.
        ApiClient.getInstance().fetchBanner2("" + CityManager.getCurrentCity().cityId)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new BannerCallback(this,this));
    }

    /**
     * A null or empty list is replaced by one placeholder banner, so the pager always has at least
     * one page. The pager is then configured: 800 ms scrolls, indicator 20 dp from the bottom,
     * `BannerViewBinder` holders, and clicks going to `BannerPageListener`.
     */
    void setupBanner(List<Banner> banners){
        if (LocaleUtils.isEmptyList(banners)) {
            banners = new ArrayList<>();
            Banner banner = new Banner();
            banner.images = "1111";
            banners.add(banner);
        }
        //banner
        mBanerViewPager
                .setScrollDuration(800)
                .setIndicatorView(createBannerIndicator())
                .setPageMargin(0)
                .setIndicatorMargin(0, 0, 0, DensityUtils2.dp(20))
                .setOnPageClickListener(new BannerPageListener(this))
                .setHolderCreator(() -> new BannerViewBinder(this))
                .create(banners);
    }

    private void setTitleTint(int color) {
        new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }


}
