/*
 * Home tab for online shopping. It shows the current city name, a banner carousel, a category
 * grid, an ad list, recommended products and product-category tabs over a ViewPager, along with a
 * dismissible message strip and buttons for language and cart. onActivityCreate registers with
 * EventBus, sets up views and listeners, then calls initData, which shows a loading dialog and
 * checks the city for the current location. Each loader requests data for the current city id and
 * passes the reply to its own callback class. Pull-to-refresh reruns initData, and scrolling the
 * app bar tints the title bar and slides the language button away.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.BannerViewBinder;
import com.lanvito.takeoutfood.adapter.MoreGoodsPagerAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.Banner;
import com.lanvito.takeoutfood.bean.MessageBean;
import com.lanvito.takeoutfood.bean.resp.NewCityResp;
import com.lanvito.takeoutfood.bean.resp.OnlineCategoryResp;
import com.lanvito.takeoutfood.bean.resp.ProductCateResp;
import com.lanvito.takeoutfood.service.HeartMessageService;
import com.lanvito.takeoutfood.ui.BaseFragment;
import com.lanvito.takeoutfood.ui.activity.GoodListActivity;
import com.lanvito.takeoutfood.ui.activity.MyCartActivity;
import com.lanvito.takeoutfood.ui.activity.OnlineAllCateActivity;
import com.lanvito.takeoutfood.ui.activity.SearchHomeActivity;
import com.lanvito.takeoutfood.ui.activity.SelectCityActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.JsonUtils;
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
import com.umeng.analytics.MobclickAgent;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.IIndicator;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class OnlineFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, OnRefreshListener {
    @BindView(R.id.gridView)
    MyGridView mgridview;
    @BindView(R.id.rl_ad_list)
    RecyclerView RlAdList;
    @BindView(R.id.mFrViewPager)
    ViewPager mFrViewPager;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_Search)
    TextView tvSearch;

    @BindView(R.id.ll_message)
    LinearLayout mMeaasgeView;
    @BindView(R.id.message_close)
    ImageView mMessaClose;
    @BindView(R.id.tv_message)
    TextView mMessageContent;

    @BindView(R.id.iv_choose_language)
    ImageView ivChangeLanguage;
    @BindView(R.id.ll_animate_view)
    LinearLayout mAnimateView;
    @BindView(R.id.iv_go_cart)
    ImageView ivGoCart;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_top_view)
    LinearLayout mTopView;
    @BindView(R.id.top_title_view)
    LinearLayout topTitleView;

    @BindView(R.id.rl_online_content)
    RecyclerView canContentView;
    @BindView(R.id.coordLayout)
    CoordinatorLayout coordLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.banerViewPager)
    BannerViewPager mBanerViewPager;
    /**
     * Last absolute app-bar offset seen; the hide animation and the handler message run only when
     * a new offset differs from it.
     */
    private int cache;
    /**
     * Background colour last applied to topTitleView, recomputed from the app-bar offset on every
     * offset callback.
     */
    private int color;

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    Unbinder unbinder;
    /**
     * Created in initView; message 1 is removed and re-sent 400 ms later on each offset change, so
     * it is delivered only 400 ms after the last change.
     */
    private WeakHandler mHandle;
    /**
     * True while the language button is in its shown state; the scroll listener plays the
     * slide-out animation only while this is true, then sets it false.
     */
    boolean isShowLanguage;
    /**
     * Number of finishLoad calls since the last reset; finishLoad compares it with 3.
     */
    int LoadCount;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_search_view)
    LinearLayout mSearchView;
    @BindView(R.id.tv_tips_content)
    TextView mTvTips;

    @BindView(R.id.ll_not_city_view)
    LinearLayout mNotCityView;

    /**
     * Message currently shown in the strip, set by ShowOnlineMeaage and read by the close button
     * and initData.
     */
    MessageBean mSendmessage;
    /**
     * Categories that onItemClick looks up by grid position.
     */
    ArrayList<OnlineCategoryResp.DataBean> cateLists;
    /**
     * ButterKnife binding made in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder1;


    /**
     * Builds one pager page per product category and a tab strip from the same list, so tabs and
     * pages line up by index. It then links the indicator to the pager and adds a page-change
     * listener that holds a FragmentContainerHelper with a 300 ms overshoot animation.
     */
    final void initProductTabs(List<ProductCateResp.DataBean> list) {
        MoreGoodsPagerAdapter pagerAdapter = new MoreGoodsPagerAdapter(this.getChildFragmentManager(), list);
        this.mFrViewPager.setAdapter(pagerAdapter);
        this.mFrViewPager.setCurrentItem(0);
        CommonNavigator navigator = new CommonNavigator(this.getActivity());
        navigator.setAdapter(new TabTitleAdapter(this, list));
        this.magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(this.magicIndicator, this.mFrViewPager);
        FragmentContainerHelper helper = new FragmentContainerHelper(this.magicIndicator);
        helper.setInterpolator(new OvershootInterpolator(2.0F));
        helper.setDuration(300);
        this.mFrViewPager.addOnPageChangeListener(new TabPageChangeListener(this, helper));
    }

    /**
     * Like the four loaders after it, this sends CityManager's current city id as a string and
     * passes the reply to a callback class built with this fragment; the request is composed with
     * the fragment-destroy transformer.
     */
    final void loadBanner() {
        ApiClient.getInstance().fetchBanner2("" + CityManager.getCurrentCity().cityId).compose(RxTransformers.bindUntilDestroyFragment(this)).subscribe(new OnlineBannerCallback(this, this));
    }

    final void loadOnlineCategory() {
        ApiClient.getInstance().fetchOnlineCategory("" + CityManager.getCurrentCity().cityId).compose(RxTransformers.bindUntilDestroyFragment(this)).subscribe(new OnlineCategoryCallback(this, this));
    }

    final void loadOnlineAdList() {
        ApiClient.getInstance().fetchOnlineAdList("" + CityManager.getCurrentCity().cityId).compose(RxTransformers.bindUntilDestroyFragment(this)).subscribe(new OnlineAdCallback(this, this));
    }

    final void loadProductCate() {
        ApiClient.getInstance().fetchProductCate("" + CityManager.getCurrentCity().cityId).compose(RxTransformers.bindUntilDestroyFragment(this)).subscribe(new ProductCateCallback(this, this));
    }

    final void loadProductRecommends() {
        ApiClient.getInstance().fetchProductRecommends("" + CityManager.getCurrentCity().cityId).compose(RxTransformers.bindUntilDestroyFragment(this)).subscribe(new ProductRecommendsCallback(this, this));
    }

    /**
     * Builds the banner's dot indicator from two drawables, sized from the y4, y1 and y3 dimension
     * resources; three of the four size arguments are the same y4 value.
     */
    private IIndicator createIndicator() {
        int indicatorSize = this.getResources().getDimensionPixelOffset(R.dimen.y4);
        return new DrawableIndicator(this.getContext()).setIndicatorGap(this.getResources().getDimensionPixelOffset(R.dimen.y1)).setIndicatorDrawable(R.drawable.class_dots_stroke, R.drawable.class_dots_fill).setIndicatorSize(indicatorSize, indicatorSize, this.getResources().getDimensionPixelOffset(R.dimen.y3), indicatorSize);
    }

    private void initView() {
        ViewGroup.LayoutParams layoutParams = this.mNotCityView.getLayoutParams();
        // Makes the not-in-city view nearly fill the screen: for example, a 1920 px screen with
        // dpToPx(30) = 90 gives a height of 1830 px.
        layoutParams.height = ScreenUtils.getScreenHeight(this.getActivity()) - DensityUtils2.dpToPx(30.0F);
        this.mNotCityView.setLayoutParams(layoutParams);
        // throttleFirst keeps only the first click in each 2-second window, so a double tap calls
        // changeLanguage, and therefore recreates the activity, only once.
        RxView.clicks(this.ivChangeLanguage).throttleFirst(2L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(click -> changeLanguage());
        // Cart clicks are limited to one every 4 seconds; a logged-out user is sent through
        // LoginManager with the cart intent and OnlineLoginListener instead of opening the cart
        // directly.
        RxView.clicks(this.ivGoCart).throttleFirst(4L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(click -> {
            MobclickAgent.onEvent(this.getActivity(), "Click_Cart");
            Intent intent = new Intent(this.getContext(), MyCartActivity.class);
            if (!UserPrefs.isLogin()) {
                LoginManager.with(this.getActivity()).startAfterLogin(intent, new OnlineLoginListener(this));
            } else {
                this.startActivity(intent);
            }
        });
        this.mMessaClose.setOnClickListener(view -> {
            // The close button also records the message as read, with fromClose true.
            this.mMeaasgeView.setVisibility(View.GONE);
            // Reads the title of mSendmessage, which ShowOnlineMeaage assigns when it makes the
            // strip visible.
            MobclickAgent.onEvent(this.getActivity(), "HomeMsgClose", this.mSendmessage.mTitle);
            this.markMessageRead(this.mSendmessage, true);
        });
        // The handler must exist before the offset listener below runs, because that listener
        // removes and posts message 1 on it.
        this.mHandle = new LanguageAnimationHandler2(this, this);
        // The title bar starts as fully transparent white, the same colour the offset listener
        // uses for the unscrolled state.
        this.color = Color.argb(0, 255, 255, 255);
        this.topTitleView.setBackgroundColor(this.color);
        LinearLayoutManager manager = new LinearLayoutManager(this.getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        this.canContentView.setLayoutManager(manager);
        this.canContentView.setHasFixedSize(true);
        // With nested scrolling off, the content list does not take part in nested scrolling with
        // the app bar; the ad list below is set up the same way.
        this.canContentView.setNestedScrollingEnabled(false);
        this.canContentView.addItemDecoration(new SpacesItemDecoration(0, DensityUtils2.dpToPx(10.0F)));
        this.refreshLayout.setOnRefreshListener(this);
        LinearLayoutManager manager1 = new LinearLayoutManager(this.getContext());
        manager1.setOrientation(RecyclerView.VERTICAL);
        manager1.setSmoothScrollbarEnabled(true);
        manager1.setAutoMeasureEnabled(true);
        this.RlAdList.setLayoutManager(manager1);
        this.RlAdList.setHasFixedSize(true);
        this.RlAdList.setNestedScrollingEnabled(false);
        this.RlAdList.addItemDecoration(new SpacesItemDecoration(0, DensityUtils2.dpToPx(10.0F)));
        this.mgridview.setOnItemClickListener(this);
        // Tint the title bar as the app bar collapses and hide the language button while scrolling
        this.appBarLayout.addOnOffsetChangedListener((layout, verticalOffset) -> {
            // verticalOffset is 0 when the app bar is fully expanded and negative as it collapses,
            // so abs is the distance scrolled.
            int abs = Math.abs(verticalOffset);
            if (abs <= 0) {
                this.color = Color.argb(0, 255, 255, 255);
                this.createColorFilter(Color.argb(255, 0, 0, 0));
            } else if (abs > 0 && abs <= DensityUtils2.dpToPx(380.0F)) {
                // Alpha grows linearly over the first 380 dp: with dpToPx(380) = 1140 px, abs =
                // 570 gives (int)(0.5 × 255) = 127, a half-opaque orange.
                int alpha = (int) ((float) abs / DensityUtils2.dpToPx(380.0F) * 255.0F);
                this.color = Color.argb(alpha, 254, 153, 32);
                this.createColorFilter(Color.argb(255, alpha, alpha, alpha));
            } else {
                // Past 380 dp the title bar stays fully opaque orange.
                this.color = Color.argb(255, 254, 153, 32);
                this.createColorFilter(Color.argb(255, 255, 255, 255));
            }
            this.topTitleView.setBackgroundColor(this.color);
            // Only a change in offset restarts the hide step, so repeated callbacks with the same
            // offset do nothing.
            if (this.cache != abs) {
                this.cache = abs;
                Handler mHandle = this.mHandle;
                if (mHandle != null) {
                    mHandle.removeMessages(1);
                }
                // The slide-out runs once per shown state. It moves mAnimateView 40 dp to the
                // right while fading it to half opacity over 300 ms, keeps the end state through
                // setFillAfter, and disables the language button.
                if (this.isShowLanguage) {
                    AnimationSet set = new AnimationSet(true);
                    set.setFillAfter(true);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.5F);
                    alphaAnimation.setDuration(300L);
                    TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, DensityUtils2.dpToPx(40.0F), 0.0F, 0.0F);
                    translateAnimation.setDuration(300L);
                    set.addAnimation(translateAnimation);
                    set.addAnimation(alphaAnimation);
                    LinearLayout mAnimateView = this.mAnimateView;
                    if (mAnimateView != null) {
                        mAnimateView.startAnimation(set);
                        this.ivChangeLanguage.setEnabled(false);
                        this.ivChangeLanguage.setClickable(false);
                    }
                    this.isShowLanguage = false;
                }
                // Because any earlier message 1 was removed above, only the last offset change in
                // a burst leads to a delivery 400 ms later.
                this.mHandle.sendEmptyMessageDelayed(1, 400L);
            }
        });
    }

    private void setClickListeners() {
        this.llAddress.setOnClickListener(this);
        this.mSearchView.setOnClickListener(this);
    }

    /**
     * Requests heart-message data with the user token; any exception thrown while building or
     * subscribing the request is printed and otherwise ignored.
     */
    private void loadUserInfo() {
        try {
            ApiClient.getInstance().fetchHeartMessage(UserPrefs.getUserToken()).subscribe(new HeartMessageCallback3(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static OnlineFragment newInstance() {
        return new OnlineFragment();
    }

    /**
     * Sticky subscription on the main thread, so a MessageBean posted before register is still
     * delivered. The strip is shown only when the message id differs from the stored
     * online_show_message_id and internal_message_type contains "1"; the title is then shown in
     * Chinese or English to match the app language.
     */
    @Subscribe(
        sticky = true,
        threadMode = ThreadMode.MAIN
    )
    public void ShowOnlineMeaage(final MessageBean message) {
        if (message != null && !TextUtils.equals("" + message._id, SpUtils.getString("online_show_message_id")) && !LocaleUtils.isEmptyList(message.internal_message_type) && message.internal_message_type.contains("1")) {
            this.mMeaasgeView.setVisibility(View.VISIBLE);
            this.mSendmessage = message;
            if (LocaleUtils.isChineseLanguage()) {
                this.mMessageContent.setText(message.mTitle);
            } else {
                this.mMessageContent.setText(message.title_en);
            }

            // Tapping the strip stores its id as online_show_message_id so the same message is not
            // shown again, hides the strip, and marks the message read with fromClose false.
            this.mMeaasgeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    SpUtils.putString("online_show_message_id", "" + message._id);
                    OnlineFragment.this.mMeaasgeView.setVisibility(View.GONE);
                    OnlineFragment.this.markMessageRead(message, false);
                    MobclickAgent.onEvent(OnlineFragment.this.getActivity(), "HomeMsgTxt", message.mTitle);
                }
            });
        }

    }

    /**
     * Switches between Chinese and English. It stops HeartMessageService, saves the new locale,
     * empties the cart, updates the service language, and clears both stored message ids so that
     * messages can be shown again. sp_is_change_language is set so that onActivityCreate, after
     * the recreate, loads user info and resets the flag.
     */
    public void changeLanguage() {
        Locale locale;
        if (LocaleUtils.isChineseLanguage()) {
            locale = Locale.ENGLISH;
        } else {
            locale = Locale.CHINESE;
        }

        this.getActivity().stopService(new Intent(this.getActivity(), HeartMessageService.class));
        MobclickAgent.onEvent(this.getApplicationContext(), "HomeSetLanguage", locale.getLanguage());
        LocaleUtils.setAppLocale(this.getActivity(), locale);
        CartManager.clearCartFoods();
        LocaleUtils.applyServiceLanguage();
        SpUtils.put("sp_is_change_language", true);
        SpUtils.putString("online_show_message_id", "");
        SpUtils.putString("close_message_id", "");
        this.getActivity().recreate();
        AppUtils.recreateActivities();
    }

    /**
     * Counts calls: each call made while LoadCount is below 3 increments it, so calls 1 to 3 raise
     * it to 1, 2 and 3. The fourth call ends the refresh animation, resets LoadCount to 0 and
     * dismisses the loading dialog.
     */
    public void finishLoad() {
        if (this.LoadCount >= 3) {
            this.refreshLayout.finishRefresh();
            this.LoadCount = 0;
            this.dismissLoading();
        } else {
            ++this.LoadCount;
        }

    }

    public void initData() {
        // Hides the strip when the shown message's id equals close_message_id, which
        // markMessageRead stores.
        if (this.mSendmessage != null && TextUtils.equals("" + this.mSendmessage._id, SpUtils.getString("close_message_id")) && this.mMeaasgeView.getVisibility() == View.VISIBLE) {
            this.mMeaasgeView.setVisibility(View.GONE);
        }

        this.showLoadingDialog("");
        this.tvAddress.setText(CityManager.getCurrentCity().cityName);
        // The city check uses the current location id, not the saved city, and CheckCityCallback3
        // receives this fragment.
        ApiClient.getInstance().fetchCheckCity(AppCache.getCurrentLocationId()).compose(RxTransformers.bindUntilDestroyFragment(this)).subscribe(new CheckCityCallback3(this, this));
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // The registration is undone in onDestroy; because ShowOnlineMeaage is sticky, a pending
        // message can arrive as soon as this call runs.
        EventBus.getDefault().register(this);
        if (SpUtils.getBoolean("sp_is_change_language")) {
            this.loadUserInfo();
            SpUtils.put("sp_is_change_language", false);
        }

        // The banner height is set to the screen width, which makes the banner square.
        this.mBanerViewPager.getLayoutParams().height = ScreenUtils.getScreenWidth(this.getActivity());
        this.initView();
        this.setClickListeners();
        this.initData();
        // Posted so that the task runs after the app bar has been laid out.
        this.appBarLayout.post(new AppBarDragTask(this));
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        case R.id.llAddress: // the id the binding looks up
            Intent cityIntent = new Intent(this.getActivity(), SelectCityActivity.class);
            String cityKey = "isFormHome";
            boolean fromHome = true;
            cityIntent.putExtra(cityKey, fromHome);
            this.startActivity(cityIntent);
            break;
        case R.id.llSearch_view: // the id the binding looks up
            Intent searchIntent = new Intent(this.getContext(), SearchHomeActivity.class);
            String searchKey = "Formtype";
            int formType = 3;
            searchIntent.putExtra(searchKey, formType);
            this.startActivity(searchIntent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binding is kept so that onDestroyView can release the views.
        this.unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder1.unbind();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks are ignored while cateLists is empty, and position is used directly as the list
        // index.
        if (!LocaleUtils.isEmptyList(this.cateLists)) {
            OnlineCategoryResp.DataBean category = this.cateLists.get(position);
            // A category with both level ids equal to 0 opens the all-categories screen. Otherwise
            // a type-1 ProductCateResp.DataBean carrying the two level ids as strings goes to the
            // goods list. Both intents carry surl as name-dash-position, for example "Fruit-2" at
            // position 2, and fromType "17".
            if (category.categoryLevelOne == 0 && category.categoryLevelTwo == 0) {
                Intent allCateIntent = new Intent(this.getActivity(), OnlineAllCateActivity.class);
                String surlKey = "surl";
                StringBuilder surlBuilder = new StringBuilder();
                allCateIntent.putExtra(surlKey, surlBuilder.append(category.name).append("-").append(position).toString());
                String fromTypeKey = "fromType";
                String fromType = "17";
                allCateIntent.putExtra(fromTypeKey, fromType);
                this.startActivity(allCateIntent);
            } else {
                Intent goodListIntent = new Intent(this.getActivity(), GoodListActivity.class);
                ProductCateResp.DataBean productCate = new ProductCateResp.DataBean();
                productCate.type = 1;
                StringBuilder levelOneBuilder = new StringBuilder();
                productCate.categoryOne = levelOneBuilder.append("").append(category.categoryLevelOne).toString();
                StringBuilder levelTwoBuilder = new StringBuilder();
                productCate.categoryTwo = levelTwoBuilder.append("").append(category.categoryLevelTwo).toString();
                productCate.name = category.name;
                goodListIntent.putExtra("category", productCate);
                String surlKey = "surl";
                StringBuilder surlBuilder = new StringBuilder();
                goodListIntent.putExtra(surlKey, surlBuilder.append(category.name).append("-").append(position).toString());
                String fromTypeKey = "fromType";
                String fromType = "17";
                goodListIntent.putExtra(fromTypeKey, fromType);
                this.startActivity(goodListIntent);
            }
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Pull-to-refresh reloads through the same path as the first load, so finishLoad's counter
        // also governs when the refresh ends.
        this.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public void receiveAddress(final Address address) {
        // The current city is changed only when the address's cityId matches a city known to
        // CityManager; otherwise the event is ignored.
        if (address != null) {
            NewCityResp.DataBean.CityListBean city = CityManager.getCityById(address.cityId);
            if (city != null) {
                CityManager.saveCurrentCity(city);
                this.tvAddress.setText(city.cityName);
            }
        }

    }

    void setupBanner(List<Banner> bannerBeans) {
        List dataList;
        // Show a single placeholder page when there are no banners
        if (LocaleUtils.isEmptyList(bannerBeans)) {
            ArrayList placeholderList = new ArrayList();
            Banner banner = new Banner();
            banner.images = "1111";
            dataList = placeholderList;
            placeholderList.add(banner);
        } else {
            dataList = bannerBeans;
        }

        // Each call configures the pager with an 800 ms scroll, a new indicator placed 20 dp above
        // the bottom, BannerPageListener for clicks and BannerViewBinder holders, and then builds
        // it from dataList.
        this.mBanerViewPager.setScrollDuration(800).setIndicatorView(this.createIndicator()).setPageMargin(0).setIndicatorMargin(0, 0, 0, DensityUtils2.dpToPx(20.0F)).setOnPageClickListener(new BannerPageListener(this)).setHolderCreator(() -> new BannerViewBinder(this.getActivity())).create(dataList);

    }

    private void createColorFilter(int color) {
        new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Does nothing for a null message. Otherwise it stores the id as close_message_id, which
     * initData uses to hide the strip, then posts JSON containing the login token, a one-element
     * message_id list and send_type "2". ReadMessageCallback receives fromClose and the message.
     */
    final void markMessageRead(final MessageBean message, boolean fromClose) {
        if (message != null) {
            SpUtils.putString("close_message_id", "" + message._id);
            Map params = new HashMap(16);
            params.put("login_token", UserPrefs.getUserToken());
            List messageIds = new ArrayList();
            messageIds.add(message.message_id);
            params.put("message_id", messageIds);
            params.put("send_type", "2");
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson2(params));
            ApiClient.getInstance().updateMessageStatus(body).subscribe(new ReadMessageCallback(this, fromClose, message));
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_online;
    }
}
