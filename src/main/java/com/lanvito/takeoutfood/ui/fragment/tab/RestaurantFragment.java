/*
 * Runs the home restaurant tab: it works out where the user is, then loads the banner, the
 * showcase and a paged restaurant list for that place. It also lets the user filter, sort, switch
 * between card and list layouts, change language and open the cart. onActivityCreate is the entry
 * point: it either loads straight from the cached location id or starts location first. Location
 * results, EventBus events and retries all lead into the same steps, which reset currentPage,
 * onlineDatas, cacheDefaulRes and advDatas together and then request again. Network replies go to
 * callback objects constructed with this fragment, and EventBus is registered in onActivityCreate
 * and unregistered in onDestroy.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.jakewharton.rxbinding2.view.RxView;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.adapter.CardOrListRestAdapter;
import com.lanvito.takeoutfood.adapter.wrapper.FooterWrapperAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.ChangeTabEvent;
import com.lanvito.takeoutfood.bean.DisMessageEvent;
import com.lanvito.takeoutfood.bean.Image;
import com.lanvito.takeoutfood.bean.MessageBean;
import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.resp.HeartMessageResp;
import com.lanvito.takeoutfood.bean.resp.LaunchAdListResp;
import com.lanvito.takeoutfood.bean.resp.LaunchDetailItem;
import com.lanvito.takeoutfood.bean.resp.NewCityResp;
import com.lanvito.takeoutfood.listener.GidSearchListener;
import com.lanvito.takeoutfood.listener.LocationCallback;
import com.lanvito.takeoutfood.service.HeartMessageService;
import com.lanvito.takeoutfood.ui.BaseFragment;
import com.lanvito.takeoutfood.ui.activity.HomeAddressActivity;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.MyCartActivity;
import com.lanvito.takeoutfood.ui.activity.SearchHomeActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.BannerUtils;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.DateHelper;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.LocationHelper;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.NetworkUtils;
import com.lanvito.takeoutfood.utils.RateLimiter;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.ScreenUtils;
import com.lanvito.takeoutfood.utils.ScreenUtils2;
import com.lanvito.takeoutfood.utils.SchemeRouter;
import com.lanvito.takeoutfood.utils.SharedState;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.utils.WeakHandler;
import com.lanvito.takeoutfood.widget.ShowcaseLayout;
import com.lanvito.takeoutfood.widget.SpaceItemDecoration;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoCityCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.lanvito.takeoutfood.widget.loading.NoRestaurantCallback;
import com.lanvito.takeoutfood.widget.viewpager.BannerView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives location results (LocationCallback), pull-to-refresh and load-more (OnRefreshListener,
 * OnLoadMoreListener), reverse-geocode results (GidSearchListener) and clicks on its views and
 * popups (View.OnClickListener).
 */
public class RestaurantFragment extends BaseFragment implements View.OnClickListener, LocationCallback, OnLoadMoreListener, OnRefreshListener, GidSearchListener {


    @BindView(R.id.mSearch)
    TextView search;
    @BindView(R.id.titleBar)
    LinearLayout titleBar;
    @BindView(R.id.sort)
    LinearLayout sort;
    @BindView(R.id.filter)
    LinearLayout filter;
    /**
     * Spacer whose height onActivityCreate sets to the status bar height, so the content starts
     * below the bar.
     */
    @BindView(R.id.top_status)
    View topStatus;
    @BindView(R.id.mTopContent)
    RelativeLayout mTopContent;
    @BindView(R.id.mTopSearch)
    LinearLayout mTopSearch;
    @BindView(R.id.ll_change_language)
    ImageView ivChangeLanguage;
    @BindView(R.id.ll_go_cart)
    ImageView ivGoToCart;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Copy of the sort and filter bar that the scroll listener shows once the page has scrolled
     * past the banner block and title.
     */
    @BindView(R.id.ll_stick_header)
    LinearLayout stickHeaderView;
    @BindView(R.id.sticky_filter)
    LinearLayout stickyFilter;
    @BindView(R.id.sticky_sort)
    LinearLayout stickySort;
    @BindView(R.id.sticky_imageview_2_card_list)
    ImageView stickySwitch2CardList;
    @BindView(R.id.switch2cardlist)
    ImageView switchCard2List;
    @BindView(R.id.mainView)
    LinearLayout mllMainView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView restRecyclerview;

    /**
     * Holds the language and cart buttons; the scroll listener slides it 40dp sideways and
     * half-fades it when scrolling starts.
     */
    @BindView(R.id.mAnimateView)
    LinearLayout mAnimateView;

    @BindView(R.id.banner_view)
    public BannerView bannerView;
    @BindView(R.id.mTitle)
    TextView tvTitle;
    @BindView(R.id.banner_show_case_view)
    LinearLayout bannerShowCaseLayout;
    @BindView(R.id.showcase_layout)
    ShowcaseLayout showCaseLayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.mMessgaeLayout)
    LinearLayout mMeaasgeView;
    @BindView(R.id.mMessaClose)
    ImageView mMessaClose;
    @BindView(R.id.mMessageContent)
    TextView mMessageContent;

    /**
     * Restaurant list adapter; it is never set on the RecyclerView directly, only through
     * footerWrapper below.
     */
    CardOrListRestAdapter adapter;
    FooterWrapperAdapter footerWrapper;
    /**
     * LoadSir service wrapped around the restaurant RecyclerView, registered with no reload
     * listener; mBaseLoadService wraps the top content instead.
     */
    public LoadService mRestBaseLoadService;

    private LocationHelper mapUtils;

    private LoadSir loadSir;

    /**
     * Title alpha from the latest scroll event: 1 at the top, falling to 0 once the scroll reaches
     * 32dp.
     */
    private float alpha;
    /**
     * Set to null when the login state changes.
     */
    List<Address> mAddressList = new ArrayList<>();
    /**
     * The four lists and currentPage are reset as a group on refresh, reload, address change and
     * login change, so a new first page never mixes with old data.
     */
    public List<Restaurant> onlineDatas = new ArrayList<>();
    public List<Restaurant> cacheDefaulRes = new ArrayList<>();
    /**
     * Ads waiting to be placed into the list; mixInsertAdData removes each ad as it places it and
     * sets the field to null once all are placed.
     */
    public List<Restaurant> advDatas = new ArrayList<>();
    /**
     * 当前页数
     */
    int currentPage;
    //是否刷新选址数据
    private boolean isTenMinusRefresh;
    /**
     * Filter popup (popupWindow1) and sort popup (popupWindow2), each created on first use in
     * showFilterOrSortPop and reused afterwards.
     */
    private PopupWindow popupWindow1;
    private PopupWindow popupWindow2;
    /**
     * Filter checkboxes in the fixed order near, delivery-free, discount; restoreFilterChecks
     * depends on indexes 0, 1 and 2 following this order.
     */
    private List<CheckBox> checkBoxes;
    /**
     * Receives message 1, sent 400 ms after each scroll event; every new scroll event first
     * removes the pending one, so only the last one in a burst arrives.
     */
    private WeakHandler mHandle;
    /**
     * Replaced by a new decoration each time the list switches to card mode, and removed when it
     * switches back to list mode.
     */
    private SpaceItemDecoration spaceItemDecoration;
    private LinearLayoutManager layoutManager;

    /**
     * Last address applied through ResDataByAddress; cleared on login or logout.
     */
    Address HistoryAddress;
    PopupWindow addresChangepopup;

    public int CacheY;

    public int chacheX;
    /**
     * 默认显示语言切换按钮
     **/
    boolean isShowLanguage = true;

    public static RestaurantFragment newInstance() {
        return new RestaurantFragment();
    }

    /**
     * Shows a popup under its anchor; on API 24 and above it first limits the popup height to the
     * space from the anchor's bottom to the screen bottom.
     */
    public static void adapterApiV24ForShowAsDropDown(PopupWindow popupWindow, View parent, int offsetY) {
        // Returns without showing anything when the popup or the anchor is missing.
        if (popupWindow == null) {
            return;
        }
        if (parent == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 24) {
            //popupWindow高度设为锚点下方到屏幕底部的距离
            Rect visibleFrame = new Rect();
            // Gets the anchor's on-screen bounds; only their bottom edge is used.
            parent.getGlobalVisibleRect(visibleFrame);
            int heightMax;
            if (ScreenUtils2.hasNavigationBar(popupWindow.getContentView().getContext())) {
                // Example: heightPixels 2000, anchor bottom at 600 and offsetY 0 give a height of
                // 1400. With a navigation bar the display metrics height is used; without one,
                // ScreenUtils2.getScreenHeight is used.
                heightMax = parent.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom + Math.abs(offsetY);
            } else {
                heightMax = ScreenUtils2.getScreenHeight() - visibleFrame.bottom + Math.abs(offsetY);
            }
            popupWindow.setHeight(heightMax);
        }
        // The popup sits directly below the anchor, with no horizontal shift.
        popupWindow.showAsDropDown(parent, 0, offsetY);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_restaurant;
    }

    /**
     * Sets up views, loading states and listeners, then decides between loading at once from the
     * cached location and starting location first.
     */
    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        //延长topStatus高度
        int height = ScreenUtils2.getStatusBarHeight(getActivity());//获取状态栏高度
        // Grows the spacer to the status bar height measured just above.
        ViewGroup.LayoutParams lp = topStatus.getLayoutParams();
        lp.height = height;
        topStatus.setLayoutParams(lp);

        // Registered before any request starts, so no event posted in reply is missed; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);//EventBus注册
        // LoadingCallback is the default, so both areas registered below start in the loading
        // state until a result arrives.
        loadSir = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoNetworkCallback())
                .addCallback(new NoCityCallback())
                .addCallback(new NoRestaurantCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build();
        // Retries on the top content area go to this fragment's onReload; the restaurant list area
        // gets no reload listener.
        mBaseLoadService = loadSir.register(mTopContent, this);
        mRestBaseLoadService = loadSir.register(restRecyclerview, null);
        mHandle = new LanguageAnimationHandler(this, this);
        // Closing the message banner hides it and marks the message read with reading set to true;
        // markMessageRead returns at once when the message is null.
        mMessaClose.setOnClickListener(v -> {
            mMeaasgeView.setVisibility(View.GONE);
            MobclickAgent.onEvent(getActivity(), "HomeMsgClose", mSendmessage.mTitle);
            markMessageRead(mSendmessage, true);
        });
        getHomeAdImagesConfig();
        MobclickAgent.onEvent(getApplicationContext(), "HomePage");
        mapUtils = new LocationHelper(getApplicationContext());
        initRecycleView();
        // The heart message is fetched only when the "sp_is_change_language" flag is set.
        if (SpUtils.getBoolean("sp_is_change_language")) {
            getHeartMessage();
        }
        // With the flag set and a cached location id, data loads at once; otherwise
        // getGpsPermission starts location and loading waits for onLocationSucc or
        // onLocationError.
        if (SpUtils.getBoolean("sp_is_change_language") && !TextUtils.isEmpty(AppCache.getCurrentLocationId())) {
            loadData();
            getLaunchAdList();
            if (SharedState.selectedIndex == 0) {
                // With no address id but a known city name, the cached coordinates are resolved
                // within that city code and the result comes back through onAddressByGidSearchEnd;
                // otherwise the landmark's address id, possibly empty, is looked up.
                if (TextUtils.isEmpty(AppCache.getCurrentLandmark().addrId) && !TextUtils.isEmpty(AppCache.getCurrentCity().cityName)) {
                    mapUtils.queryCity(AppCache.getCurrentCity().cityCode, AppCache.getLatLng(), this);
                } else {
                    getAddressInfoByAddId(AppCache.getCurrentLandmark().addrId);
                }
            }
        } else {
            getGpsPermission();
        }
    }

    /**
     * Starts a location request with this fragment as the callback, so the result arrives in
     * onLocationSucc or onLocationError.
     */
    public void getGpsPermission() {
        mapUtils.startLocation(this);
    }

    /**
     * The reply goes to AddressInfoCallback, and the subscription is bound to this fragment's
     * lifecycle.
     */
    public void getAddressInfoByAddId(String addressId) {
        ApiClient.getInstance().fetchAddressInfo(addressId)
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new AddressInfoCallback(this));
    }

    /**
     * Starts three independent requests: the first page of the list built from the current paging,
     * filter and sort state, then the banner and the showcase.
     */
    public void loadData() {
        requestRestaurants(buildRestaurantParams());
        getBanner();
        getShowCaseList();
    }


    /**
     * config中的数据
     */
    private void getHomeAdImagesConfig() {
        ApiClient.getInstance().fetchWxShareConfig()
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new HomeConfigCallback(this));
    }

    /**
     * 下载图片
     */
    final void downloadLaunchImages() throws Exception {
        if (LocaleUtils.isEmptyList(launchAdDatas)) {
            return;
        }

        String url = "";
        for (LaunchAdListResp.Data dataBean : launchAdDatas) {
            // Each ad is marked with whether Wi-Fi was connected when this pass ran.
            if (NetworkUtils.isWifiConnected(getActivity())) {
                dataBean.isWifi = true;
            }

            if (dataBean.images == null || dataBean.images.isEmpty()) {
                continue;
            }

            for (Image image : dataBean.images) {
                url = image.picture;
                // Without read-storage permission, each image asks for it with request code 7 and
                // is skipped; onRequestPermissionsResult reruns this whole method when the
                // permission is granted.
                if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 7);
                    continue;
                }

                try {
                    // The download runs on the io scheduler; trampoline runs CacheFileConsumer on
                    // that same thread, not on the main thread.
                    Observable.create(new ImageDownloadSubscriber(this, url))
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.trampoline())
                            .subscribe(new CacheFileConsumer(this, url));
                } catch (Exception e) {

                }
            }
        }

        // 保存图片数据
        SpUtils.putString("launchAdvertiseUrls", JsonUtils.toJson2(launchAdDatas));
    }

    /**
     * Ad list read by downloadLaunchImages, which returns at once when LocaleUtils.isEmptyList
     * reports it empty.
     */
    List<LaunchAdListResp.Data> launchAdDatas;

    private void getLaunchAdList() {
        // The screen size is sent as width, "X", height; a 1080 by 2340 screen gives "1080X2340".
        int height = ScreenUtils.getScreenHeight(getActivity());
        int width = ScreenUtils.getScreenWidth(getActivity());
        String screenSize = width + "X" + height;
        ApiClient.getInstance().fetchLaunchAdList(screenSize)
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new LaunchAdCallback(this));
    }

    /**
     * Ignores a null address. While a periodic refresh is active and the restaurant tab is
     * current, the result is checked against the saved city and distance; otherwise it is applied
     * and data loads.
     */
    @Override
    public void onLocationSucc(AMapLocation amapLocation, Address address) {

        if (address == null) {
            return;
        }

        if (isTenMinusRefresh && TextUtils.equals("restuarantTab", SpUtils.getStringOrEmpty("currentTab"))) {
            checkCityChange(address, amapLocation);
        } else {
            handleAddressLocation(address, amapLocation, true);
        }
    }

    @Override
    public void onLocationError(AMapLocation aMapLocation) {
        // Casts the host to MainActivity, so the fragment must live in that activity; the main
        // dialog opens only when no ad is showing.
        if (!((MainActivity) getActivity()).isHaveAd) {
            ((MainActivity) getActivity()).showMainDialog();
        }
        // With a cached location id and an error code other than 12, loading goes on with the
        // saved landmark; otherwise the address picker opens with back navigation turned off.
        if (!TextUtils.isEmpty(AppCache.getCurrentLocationId()) && aMapLocation.getErrorCode() != 12) {
            tvTitle.setText(AppCache.getCurrentLandmark().apartment);
            if (UserPrefs.isLoggedIn()) {
                EventBus.getDefault().post(new MessageEvent("refresh_mine_red"));
            }
            EventBus.getDefault().post(new MessageEvent("refresh_discovery_red"));
            loadData();
            getLaunchAdList();
        } else {
            Intent intent = new Intent(getActivity(), HomeAddressActivity.class);
            intent.putExtra("can_back", false);
            startActivity(intent);
        }
    }

    /**
     * Compares a fresh GPS address with the saved landmark. A different city id opens a
     * city-change dialog. In the same city, a move of more than 3 km starts a city check on the
     * server, limited by the time of the last check for that landmark.
     */
    private void checkCityChange(Address address, AMapLocation amapLocation) {
        NewCityResp.DataBean.CityListBean gpsCity = CityManager.getCityById(address.cityId);
        NewCityResp.DataBean.CityListBean currentCity = CityManager.getCityById(AppCache.getCurrentLandmark().cityId);
        String currentCityName = "";
        if (currentCity != null && !TextUtils.isEmpty(currentCity.cityName)) {
            currentCityName = currentCity.cityName;
        }
        if (!TextUtils.equals(address.cityId, AppCache.getCurrentLandmark().cityId)) {
            // Returns while an earlier city-change dialog is still showing, so dialogs do not
            // stack.
            if (showCityChangeDialog != null && showCityChangeDialog.isShowing()) {
                return;
            }
            showCityChangeDialog = DialogUtils.showPublicDialogNoTitle(getActivity(), currentCityName, gpsCity.cityName, new CityChangeDialogCallback(this, address, amapLocation));
            return;
        }
        // The distance check is skipped when the saved landmark has no location string.
        if (!TextUtils.isEmpty(AppCache.getCurrentLandmark().location)) {
            String latlng = address.location;
            // Locations are stored as "longitude,latitude", so index 1 is the latitude;
            // "121.47,31.23" becomes LatLng(31.23, 121.47).
            String[] l = latlng.split(",");
            LatLng from = new LatLng(Double.parseDouble(l[1]), Double.parseDouble(l[0]));
            l = AppCache.getCurrentLandmark().location.split(",");
            LatLng to = new LatLng(Double.parseDouble(l[1]), Double.parseDouble(l[0]));
            // calculateLineDistance gives metres, so dividing by 1000 gives kilometres; 4500 m
            // becomes 4.5, which passes the check below.
            float distance = AMapUtils.calculateLineDistance(from, to) / 1000;
            if (distance > 3) {
                // LanvitoApplication.timestamps keys the last check time by the landmark's
                // location string.
                if (LanvitoApplication.timestamps.containsKey(AppCache.getCurrentLandmark().location)) {//上次弹窗时间
                    long beforeStamp = LanvitoApplication.timestamps.get(AppCache.getCurrentLandmark().location);
                    Date before = DateHelper.parseDateTime(DateHelper.formatTimestamp(System.currentTimeMillis()));
                    Date now = DateHelper.parseDateTime(DateHelper.formatTimestamp(beforeStamp));
                    long beforeDate = (before.getTime() - now.getTime()) / (1000 * 60 * 60 * 24);
                    // hour is the whole gap in hours. A 26-hour gap gives hour 26, and the check
                    // goes ahead. A 1-hour gap gives hour 1 and returns.
                    Long hour = (before.getTime() - now.getTime()) / (1000 * 60 * 60);
                    if (hour <= 1) {//超过一小时再次弹窗

                        return;
                    }
                    // The new time is recorded before the request, so a failed request still
                    // counts as a check.
                    LanvitoApplication.timestamps.put(AppCache.getCurrentLandmark().location, System.currentTimeMillis());
                } else {
                    LanvitoApplication.timestamps.put(AppCache.getCurrentLandmark().location, System.currentTimeMillis());
                }
                // The reply, together with the GPS address and location, goes to
                // CheckCityCallback.
                ApiClient.getInstance().fetchCheckCity(address.location)
                        .compose(RxTransformers.bindLifecycle(this))
                        .subscribe(new CheckCityCallback(this, this, address, amapLocation));
            }
        }
    }

    /**
     * Wires every click listener, the throttled button streams, the restaurant list and the
     * scroll-driven header behaviour; onActivityCreate calls it once.
     */
    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAttachActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        sort.setOnClickListener(this);
        filter.setOnClickListener(this);
        switchCard2List.setOnClickListener(this);
        stickySwitch2CardList.setOnClickListener(this);
        mTopSearch.setOnClickListener(this);
        TitleBarUtils.adjustTopPadding(getActivity());
        // Load-more is off at first; showLoading, showError and showNoNet also turn it off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        search.setOnClickListener(this);
        tvTitle.setOnClickListener(this);

        // throttleFirst drops further taps within 2 seconds of the first, so changeLanguage, which
        // recreates activities, cannot run twice in quick succession.
        RxView.clicks(ivChangeLanguage)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())// 指定 subscribe() 发生在 UI 线程
                .subscribe(o -> changeLanguage());

        // Cart taps are throttled to one every 4 seconds. A logged-out user goes through
        // LoginManager with the cart intent and CartLoginListener instead of opening the cart
        // directly.
        RxView.clicks(ivGoToCart)
                .throttleFirst(4, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())// 指定 subscribe() 发生在 UI 线程
                .subscribe(o -> {
                    MobclickAgent.onEvent(getActivity(), "Click_Cart");
                    Intent intent = new Intent(getContext(), MyCartActivity.class);
                    if (!UserPrefs.isLoggedIn()) {
                        LoginManager.getInstance(getActivity()).login(intent, new CartLoginListener(this));
                    } else {
                        startActivity(intent);
                    }
                });

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        restRecyclerview.setLayoutManager(layoutManager);
        // Nested scrolling is off so the surrounding NestedScrollView does all the scrolling for
        // the list.
        restRecyclerview.setHasFixedSize(true);
        restRecyclerview.setNestedScrollingEnabled(false);
        restRecyclerview.setItemAnimator(new DefaultItemAnimator());
        spaceItemDecoration = new SpaceItemDecoration(0);
        restRecyclerview.addItemDecoration(spaceItemDecoration);
        // The saved "sp_is_cart_adapter" flag picks the starting mode and the icon on both switch
        // buttons.
        boolean isCart = SpUtils.getBoolean("sp_is_cart_adapter");
        if (isCart) {
            switchCard2List.setImageResource(R.mipmap.ic_switch2cardlist);
            stickySwitch2CardList.setImageResource(R.mipmap.ic_switch2cardlist);
        } else {
            stickySwitch2CardList.setImageResource(R.mipmap.ic_switch2list);
            switchCard2List.setImageResource(R.mipmap.ic_switch2list);
        }
        // Starts with no data; replies fill it later.
        adapter = new CardOrListRestAdapter(getActivity(), null, isCart);
        adapter.setActionListener(new ClearAdvListener(this));
        footerWrapper = new FooterWrapperAdapter(adapter);
        restRecyclerview.setAdapter(footerWrapper);
        // Runs on every scroll: toggles the sticky header and the top search bar, fades the title,
        // and animates the language and cart buttons away.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //GroupView滑动位置
            if (stickHeaderView != null) {
                // The sticky header appears once scrollY passes the banner block height plus the
                // title height; with 600 and 80 that is after 680 px.
                stickHeaderView.setVisibility(nestedScrollView.getScrollY() > bannerShowCaseLayout.getHeight() + tvTitle.getHeight() ? View.VISIBLE : View.GONE);
            }
            int bannerViewHeight = bannerShowCaseLayout.getHeight();
            int titleHeight = titleBar.getHeight();
            int filterHeight = stickyFilter.getHeight();
            int distance = DensityUtils2.dp2px(32);//在32dp时：首页顶部文字消失，搜索框出现
            // With 32dp equal to 96 px at density 3, a scrollY of 48 gives 0.5 and a title alpha
            // of 0.5; from 96 px up the alpha is 0 and the top search bar becomes clickable.
            float scrollyPercent = (float) scrollY / distance;
            if (scrollY < distance) {
                tvTitle.setAlpha(1 - scrollyPercent);
                alpha = 1 - scrollyPercent;
                mTopSearch.setClickable(false);
            } else {
                alpha = 0;
                mTopSearch.setClickable(true);
            }
            //搜索框显示
            if (mTopSearch != null) {
                // The top search bar shows once the scroll passes the title height plus 28 px.
                if (nestedScrollView.getScrollY() > tvTitle.getHeight() + 28) {
                    mTopSearch.setVisibility(View.VISIBLE);
                } else {
                    mTopSearch.setVisibility(View.GONE);
                }
            }

            tvTitle.setAlpha(alpha);
            if (mHandle != null) {
                mHandle.removeMessages(1);
            }
            // On the first scroll event of a burst, the button group slides 40dp right and fades
            // to 0.5 over 300 ms, and both buttons stop taking taps; isShowLanguage set to false
            // keeps this from restarting.
            if (isShowLanguage) {
                AnimationSet translateAnimation = new AnimationSet(true);
                translateAnimation.setFillAfter(true);//这里必须设置成true，表示从一个状态到另一个状态之间是连续的变化的。
                AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.5F);
                alphaAnimation.setDuration(300);
                TranslateAnimation translateAnimation1 = new TranslateAnimation(0, DensityUtils2.dp2px(40), 0, 0);
                translateAnimation1.setDuration(300);
                translateAnimation.addAnimation(translateAnimation1);
                translateAnimation.addAnimation(alphaAnimation);
                if (mAnimateView != null) {
                    mAnimateView.startAnimation(translateAnimation);
                    ivChangeLanguage.setEnabled(false);
                    ivChangeLanguage.setClickable(false);
                    ivGoToCart.setEnabled(false);
                    ivGoToCart.setClickable(false);
                }
                isShowLanguage = false;
            }
            mHandle.sendEmptyMessageDelayed(1, 400);
        });

        // Consumes every touch event and acts only on finger-up, so the sticky sort and filter
        // views open their popups without using click handling.
        View.OnTouchListener onTouchListener = (v, event) -> {
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return true;
            }
            switch (v.getId()) {
                case R.id.sticky_filter:
                    MobclickAgent.onEvent(getContext(), "HomeRestListScreen");
                    showFilterOrSortPop(true);
                    break;
                case R.id.sticky_sort:
                    MobclickAgent.onEvent(getContext(), "HomeRestListSort");
                    showFilterOrSortPop(false);
                    break;
            }
            return true;
        };

        stickyFilter.setOnTouchListener(onTouchListener);
        stickySort.setOnTouchListener(onTouchListener);
    }

    /**
     * Switches between Chinese and English, stops HeartMessageService, empties the cart, clears
     * the stored message ids and the title, then recreates the host and the other activities under
     * the new locale.
     */
    public void changeLanguage() {
        Locale locale;
        if (LocaleUtils.isChineseLanguage()
        ) {
            locale = Locale.ENGLISH;
        } else {
            locale = Locale.CHINESE;
        }
        getActivity().stopService(new Intent(getActivity(), HeartMessageService.class));
        MobclickAgent.onEvent(getApplicationContext(), "HomeSetLanguage", locale.getLanguage());
        LocaleUtils.setAppLocale(getActivity(), locale);
        CartManager.clearCartFoods();
        LocaleUtils.applyServiceLanguage();
        // Setting this flag lets onActivityCreate, after the recreate, load from the cached
        // location instead of starting location again.
        SpUtils.putBoolean("sp_is_change_language", true);
        // Only card mode is written here; in list mode the stored "sp_is_cart_adapter" value is
        // left unchanged.
        if (adapter.isCardMode()) {
            SpUtils.putBoolean("sp_is_cart_adapter", true);
        }
        SpUtils.putString("show_message_id", "");
        SpUtils.putString("close_message_id", "");
        tvTitle.setText("");
        getActivity().recreate();
        AppUtils.recreateActivities();
    }


    /**
     * Hides the sticky header, scrolls to the top and starts the refresh animation after 1000 ms,
     * which then calls onRefresh.
     */
    public void autoRefresh() {
        if (stickHeaderView != null) {
            stickHeaderView.setVisibility(View.GONE);
        }
        nestedScrollView.smoothScrollTo(0, 0);
        if (refreshLayout != null) {
            refreshLayout.autoRefresh(1000);
        }
    }

    /**
     * Turns the checked boxes into filter codes in checkBoxes order: near is "0", delivery-free is
     * "1", discount is "2". Checking near and discount gives ["0", "2"].
     */
    private List<String> getCheckedScreens() {
        List<String> screens = new ArrayList<>();
        for (CheckBox cb : checkBoxes) {
            if (cb.isChecked()) {
                switch (cb.getId()) {
                    case R.id.cb_discount:
                        screens.add("2");
                        break;
                    case R.id.cb_near:
                        screens.add("0");
                        break;
                    case R.id.cb_delivery_free:
                        screens.add("1");
                        break;
                }
            }
        }
        return screens;
    }

    /**
     * 按保存的筛选条件恢复勾选状态
     */
    final void restoreFilterChecks() {
        for (CheckBox cb : checkBoxes) {
            cb.setChecked(false);
        }
        String screen = SpUtils.getStringOrEmpty("restaurantFilter");
        if (!TextUtils.isEmpty(screen)) {
            for (String type : screen.split(",")) {
                switch (type) {
                    case "0":
                        checkBoxes.get(0).setChecked(true);
                        break;
                    case "1":
                        checkBoxes.get(1).setChecked(true);
                        break;
                    case "2":
                        checkBoxes.get(2).setChecked(true);
                        break;
                }
            }
        }
    }

    /**
     * 控制弹框
     *
     * @param isFiltler true为筛选，false为排序
     */
    public void showFilterOrSortPop(final boolean isFiltler) {
        // The scroll target is the measured banner block height plus the title height, the same
        // point where the sticky header appears.
        nestedScrollView.smoothScrollTo(0, BannerUtils.measureHeight(bannerShowCaseLayout) + tvTitle.getHeight());
        ViewGroup view = null;
        if (isFiltler) {
            view = (ViewGroup) View.inflate(getActivity(), R.layout.pop_filter, null);
            if (popupWindow1 == null) {
                popupWindow1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, true);
                // 设置popupWindow外部可点击
                popupWindow1.setOutsideTouchable(true);
                // A background drawable is set so touches outside the popup dismiss it.
                popupWindow1.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#11000000")));
                popupWindow1.setOnDismissListener(new RestaurantDismissListener(this));
                // Built only when popupWindow1 is first created, so getCheckedScreens and
                // restoreFilterChecks need the filter popup to have been opened once.
                checkBoxes = new ArrayList<>();

                checkBoxes.add((CheckBox) view.findViewById(R.id.cb_near));
                checkBoxes.add((CheckBox) view.findViewById(R.id.cb_delivery_free));
                checkBoxes.add((CheckBox) view.findViewById(R.id.cb_discount));

                view.findViewById(R.id.clear).setOnClickListener(this);
                view.findViewById(R.id.sure).setOnClickListener(this);
            }
        }
        else { // 排序
            view = (ViewGroup) View.inflate(getActivity(), R.layout.pop_sort, null);
            if (popupWindow2 == null) {
                popupWindow2 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, true);
                // 设置popupWindow外部可点击
                popupWindow2.setOutsideTouchable(true);
                popupWindow2.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#11000000")));
                RadioGroup rg = view.findViewById(R.id.rg);
                RadioButton dxq = popupWindow2.getContentView().findViewById(R.id.dxq);
                View dxqView = popupWindow2.getContentView().findViewById(R.id.dxq_view);

                // The "jiadx" preference, true by default, controls whether the first sort option
                // and its divider show.
                if (SpUtils.getBooleanOr("jiadx", true)) {
                    dxq.setVisibility(View.VISIBLE);
                    dxqView.setVisibility(View.VISIBLE);
                } else {
                    dxq.setVisibility(View.GONE);
                    dxqView.setVisibility(View.GONE);
                }
                // Sort codes are dxq "0", fr "1", haoping "2", jiage_upper "4" and jiage_lower
                // "5"; picking ascending price saves "4". The refresh started here rebuilds the
                // request from the saved "restaurantSort".
                rg.setOnCheckedChangeListener((group, checkedId) -> {
                    String text = "";
                    String sort = "";
                    switch (checkedId) {
                        case R.id.dxq:
                            sort = "0";
                            text = getString(R.string.today_discount);
                            break;
                        case R.id.fr:
                            sort = "1";
                            text = getString(R.string.most_recent);
                            break;
                        case R.id.haoping:
                            sort = "2";
                            text = getString(R.string.most_popular);
                            break;
                        case R.id.jiage_upper:
                            sort = "4";
                            text = getString(R.string.price_sort_ascending);
                            break;
                        case R.id.jiage_lower:
                            sort = "5";
                            text = getString(R.string.price_sort_descending);
                            break;
                    }
                    MobclickAgent.onEvent(getContext(), "HomeRestListSortClickOne", text);
                    SpUtils.putString("restaurantSort", sort);
                    autoRefresh();   //刷新列表
                    popupWindow2.dismiss();
                });
            } else {
                // On later openings the popup already exists, so only the first option's
                // visibility is reapplied from "jiadx".
                RadioButton dxq1 = popupWindow2.getContentView().findViewById(R.id.dxq);
                View dxqView1 = popupWindow2.getContentView().findViewById(R.id.dxq_view);
                if (SpUtils.getBooleanOr("jiadx", true)) {
                    dxq1.setVisibility(View.VISIBLE);
                    dxqView1.setVisibility(View.VISIBLE);
                } else {
                    dxq1.setVisibility(View.GONE);
                    dxqView1.setVisibility(View.GONE);
                }
            }
        }

        ViewGroup finalView = view;
        view.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // A finger lifted below the first child's bottom edge closes the popup, which
                    // covers the whole screen.
                    if (event.getY() > finalView.getChildAt(0).getHeight()) {
                        dismissPopupWindows();
                    }
                    break;
            }
            return true;
        });

        // Both popups anchor to the filter view, shown after the smooth scroll started above has
        // had 200 ms to move.
        restRecyclerview.postDelayed(() -> {
            if (isFiltler) {
                adapterApiV24ForShowAsDropDown(popupWindow1, filter, 0);
            } else {
                adapterApiV24ForShowAsDropDown(popupWindow2, filter, 0);
            }
        }, 200);


    }

    /**
     * Closes at most one popup, checking the filter popup before the sort popup.
     */
    private void dismissPopupWindows() {
        if (popupWindow1 != null && popupWindow1.isShowing()) {
            popupWindow1.dismiss();
        } else if (popupWindow2 != null && popupWindow2.isShowing()) {
            popupWindow2.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // RateLimiter drops repeated clicks on the same view id.
        if (RateLimiter.isThrottled(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_title:
                MobclickAgent.onEvent(getApplicationContext(), "HomeClickAddress");
                startActivity(new Intent(getActivity(), HomeAddressActivity.class));
                // After the address picker opens, the title width is set to wrap its text.
                ViewGroup.LayoutParams layoutParams = tvTitle.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                tvTitle.setLayoutParams(layoutParams);
                break;
            case R.id.sort:
            case R.id.sticky_sort:
                MobclickAgent.onEvent(getContext(), "HomeRestListSort");
                showFilterOrSortPop(false);
                break;
            case R.id.filter:
            case R.id.sticky_filter:
                MobclickAgent.onEvent(getContext(), "HomeRestListScreen");
                showFilterOrSortPop(true);
                break;
            case R.id.switch_card_2_list:
            case R.id.sticky_switch2card_list:
                // Card mode switches to list mode by removing the spacing decoration and saving
                // false; list mode switches to card mode by adding a new SpaceItemDecoration(0, 2)
                // and saving true.
                boolean isCard = adapter.isCardMode();
                if (isCard) {
                    restRecyclerview.removeItemDecoration(spaceItemDecoration);
                    MobclickAgent.onEvent(getApplicationContext(), "HomeListType", "1");
                    SpUtils.putBoolean("sp_is_cart_adapter", false);
                } else {
                    MobclickAgent.onEvent(getApplicationContext(), "HomeListType", "2");
                    spaceItemDecoration = new SpaceItemDecoration(0, 2);
                    restRecyclerview.addItemDecoration(spaceItemDecoration);
                    SpUtils.putBoolean("sp_is_cart_adapter", true);
                }
                adapter.setCardMode(!isCard);

                // After the switch, list mode shows ic_switch2list and card mode shows
                // ic_switch2cardlist, matching initRecycleView.
                int resId = isCard ? R.mipmap.ic_switch2list : R.mipmap.ic_switch2cardlist;
                switchCard2List.setImageResource(resId);
                stickySwitch2CardList.setImageResource(resId);

                break;
            case R.id.top_search:
            case R.id.search:
                MobclickAgent.onEvent(getApplicationContext(), "HomeClickSearch");
                Intent intent = new Intent(getContext(), SearchHomeActivity.class);
                intent.putExtra("Formtype", 1);
                startActivity(intent);
                break;
            case R.id.clear:
                // Resets paging and data, clears the saved filter and refreshes the list.
                currentPage = 0;
                onlineDatas = new ArrayList<>();
                advDatas = new ArrayList<>();
                cacheDefaulRes = new ArrayList<>();
                if (footerWrapper != null) {
                    footerWrapper.clear();
                }
                MobclickAgent.onEvent(getApplicationContext(), "HomeRestListScreenClear");
                SpUtils.putString("restaurantFilter", "");
                dismissPopupWindows();
                autoRefresh();
                break;
            case R.id.sure:
                // Saves the checked codes under "restaurantFilter", then refreshes. The refresh
                // rebuilds its request and reads the filter back from that saved value.
                currentPage = 0;
                onlineDatas = new ArrayList<>();
                advDatas = new ArrayList<>();
                cacheDefaulRes = new ArrayList<>();
                if (footerWrapper != null) {
                    footerWrapper.clear();
                }
                Map<String, String> params = buildRestaurantParams();
                List<String> l = getCheckedScreens();
                String text = "";
                if (l.size() > 0) {
                    // List.toString gives "[0, 2]"; removing the brackets and spaces leaves "0,2".
                    params.put("screen", l.toString().replace("[", "").replace("]", "").replaceAll(" ", ""));
                    for (CheckBox cb : checkBoxes) {
                        text += cb.getText().toString() + ",";
                    }
                    MobclickAgent.onEvent(getContext(), "HomeRestListScreenConfirm", text);
                    SpUtils.putString("restaurantFilter", params.get("screen"));
                } else {
                    // With nothing checked the saved filter is cleared, so the refresh sends no
                    // screen parameter.
                    params.put("screen", "0");
                    SpUtils.putString("restaurantFilter", "");
                }
                dismissPopupWindows();
                autoRefresh();
                break;
        }
    }

    /**
     * Sends a ready-made request body; RestaurantListCallback receives the reply together with the
     * launch detail items given here.
     */
    public void getHomeData(RequestBody requestBody, List<LaunchDetailItem> launchDetailItems) {
        ApiClient.getInstance().fetchRestaurantAlt(requestBody)
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new RestaurantListCallback(this, this, launchDetailItems));
    }

    /**
     * 按广告配置的位置把广告插入列表
     */
    void mixInsertAdData(List<Restaurant> childDatas) {
        // Nothing is inserted while the adapter is not clickable; onRefresh sets it clickable
        // again.
        if (LocaleUtils.isEmptyList(advDatas) || !adapter.isClickable()) {
            return;
        }

        int idx = -1;
        // The loop bound is read again on each pass, so inserted ads are visited too; they are
        // marked isAdv, so idx does not count them.
        for (int i = 0; i < childDatas.size(); i++) {
            if (!childDatas.get(i).isAdv) {
                idx++;
            }
            Iterator<Restaurant> iterator = advDatas.iterator();
            int j = 0;
            while (iterator.hasNext()) {
                Restaurant adv = iterator.next();
                // idx is the zero-based count of restaurants seen so far, so position 2 matches
                // when idx is 1.
                if (idx == adv.launchDetailItem.position - 1) {
                    adv.isAdv = true;
                    childDatas.add(i + 1 + j, adv);
                    iterator.remove();
                    j++;
                }
            }
        }

        if (LocaleUtils.isEmptyList(advDatas)) {
            advDatas = null;
        }
    }

    /**
     * Banner and showcase both load for the current location id, each with its reply bound to the
     * fragment's lifecycle.
     */
    public void getBanner() {
        ApiClient.getInstance().fetchBanner(AppCache.getCurrentLocationId())
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new BannerDataCallback(this));
    }

    public void getShowCaseList() {
        ApiClient.getInstance().fetchShowCase(AppCache.getCurrentLocationId())
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new ShowCaseCallback(this));
    }

    /**
     * Turns the parameters into a JSON body, then checks the current location id with the server;
     * CheckCityCallback2 receives the body together with the check result.
     */
    private void requestRestaurants(Map<String, String> params) {
        String s = JsonUtils.toJson2(params);
        RequestBody rb = RequestBody.create(MediaType.parse("application/json"), s);
        ApiClient.getInstance().fetchCheckCity(AppCache.getCurrentLocationId())
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new CheckCityCallback2(this, this, rb));
    }

    /**
     * Applies a newly chosen address: saves its city, signals other tabs, updates the title,
     * clears all list state and loads everything again for the new place. A null address does
     * nothing.
     */
    public void ResDataByAddress(Address adress) {
        if (adress != null) {
            NewCityResp.DataBean.CityListBean currentCity = CityManager.getCityById(adress.cityId);
            if (currentCity != null) {
                CityManager.saveCurrentCity(currentCity);
            }
            // With no earlier landmark location, a logged-in user gets a "refresh_mine_red" event.
            if (TextUtils.isEmpty(AppCache.getCurrentLandmark().location) && UserPrefs.isLoggedIn()) {
                EventBus.getDefault().post(new MessageEvent("refresh_mine_red"));
            }
            // These checks compare against the old landmark, so they must run before
            // setCurrentLandmark replaces it. A first location or a changed city code or id sends
            // "refresh_discovery_red".
            if (TextUtils.isEmpty(AppCache.getCurrentLandmark().location)
                    || (!TextUtils.isEmpty(adress.cityCod) && !adress.cityCod.equals(AppCache.getCurrentLandmark().cityCod))
                    || (!TextUtils.isEmpty(adress.cityId) && !adress.cityId.equals(AppCache.getCurrentLandmark().cityId))) {
                EventBus.getDefault().post(new MessageEvent("refresh_discovery_red"));
            }
            AppCache.setCurrentLandmark(adress);
            EventBus.getDefault().post(new MessageEvent("reload_discovery"));
            // Unless the address came from a package, a ChangeTabEvent switches the bottom bar to
            // the restaurant tab.
            if (!adress.isFromPackage) {
                ChangeTabEvent changeTabEvent = new ChangeTabEvent();
                //发出切换底部菜单栏事件
                changeTabEvent.strMessage = "restuarantTab";
                EventBus.getDefault().post(changeTabEvent);
            }
            HistoryAddress = adress;
            SpUtils.putString("restaurantFilter", "");
            // The title is the tag, else the nickname, followed by a full-width colon and the
            // apartment; tag "Home" and apartment "Bldg 5" give "Home：Bldg 5". With neither, only
            // the apartment shows.
            if (!TextUtils.isEmpty(adress.tagString)) {
                tvTitle.setText(adress.tagString + "：" + adress.apartment);
            } else if (!TextUtils.isEmpty(adress.nickName)) {
                tvTitle.setText(adress.nickName + "：" + adress.apartment);
            } else {
                tvTitle.setText(adress.apartment);
            }

            currentPage = 0;
            onlineDatas = new ArrayList<>();
            cacheDefaulRes = new ArrayList<>();
            advDatas = new ArrayList<>();
            if (footerWrapper != null) {
                footerWrapper.clear();
            }
            bannerView.stopAutoPlay();
            showLoading();
            getBanner();
            getLaunchAdList();
            getShowCaseList();
            if (adapter != null) {
                adapter.clear();
            }
            // Parameters are built after the reset, so this request starts again from offset 0.
            requestRestaurants(buildRestaurantParams());
        }
    }

    /**
     * Requests the next page; currentPage already points past the last offset sent.
     */
    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        requestRestaurants(buildRestaurantParams());
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        // Resets paging and data, makes the adapter clickable again so ads can be inserted, then
        // reloads the showcase, banner and first page.
        currentPage = 0;
        onlineDatas = new ArrayList<>();
        cacheDefaulRes = new ArrayList<>();
        advDatas = new ArrayList<>();
        if (footerWrapper != null) {
            footerWrapper.clear();
        }
        bannerView.stopAutoPlay();
        adapter.setClickable(true);
        getShowCaseList();
        getBanner();
        requestRestaurants(buildRestaurantParams());
    }

    /**
     * 注意null和""的使用
     */
    private Map<String, String> buildRestaurantParams() {
        // On the first page the loaded list is cleared, so the first page's results do not follow
        // older data.
        if (currentPage == 0) {
            onlineDatas = new ArrayList<>();
        }
        Map<String, String> params = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(UserPrefs.getCustomerId())) {
            params.put("customerId", UserPrefs.getCustomerId());
        }
        // Without a location id the address picker opens with back turned off, but the parameters
        // are still built and returned.
        if (TextUtils.isEmpty(AppCache.getCurrentLocationId())) {
            Intent intent = new Intent(getActivity(), HomeAddressActivity.class);
            intent.putExtra("can_back", false);
            startActivity(intent);
        }
        params.put("gLocation", AppCache.getCurrentLocationId());
        // Post-increment: the current page goes into the request and the field moves on by one.
        params.put("offset", currentPage++ + "");
        String screen = SpUtils.getStringOrEmpty("restaurantFilter");
        if (!TextUtils.isEmpty(screen)) {
            params.put("screen", screen);
        }
        String sort = SpUtils.getStringOrEmpty("restaurantSort");
        if (!TextUtils.isEmpty(sort)) {
            params.put("sort", sort);
        }
        return params;
    }

    /**
     * The banner auto-plays only while this tab is visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            bannerView.stopAutoPlay();
        } else {
            bannerView.startAutoPlay();
        }
    }

    /**
     * Receives an Address posted on EventBus. A message banner the user already closed is hidden
     * before the address is applied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveAddress(Address address) {
        if (mSendmessage != null && TextUtils.equals("" + mSendmessage._id, SpUtils.getStringOrEmpty("close_message_id")) &&
                mMeaasgeView.getVisibility() == View.VISIBLE) {
            mMeaasgeView.setVisibility(View.GONE);
        }
        ResDataByAddress(address);
    }

    /**
     * Runs on "refresh_main_data": shows loading, resets list state and reloads the showcase,
     * banner and first page; the launch ad list is not requested.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(MessageEvent event) {
        if (event != null && TextUtils.equals(event.strMessage, "refresh_main_data")) {
            showLoading();
            currentPage = 0;
            onlineDatas = new ArrayList<>();
            cacheDefaulRes = new ArrayList<>();
            advDatas = new ArrayList<>();
            if (footerWrapper != null) {
                footerWrapper.clear();
            }
            bannerView.stopAutoPlay();
            getShowCaseList();
            getBanner();
            requestRestaurants(buildRestaurantParams());
        }
    }

    /**
     * Runs on "refresh_main_data_andlocation": marks a periodic refresh and locates again, so the
     * result goes through the city and distance check in onLocationSucc.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshIndexData(MessageEvent event) {
        if (event != null && TextUtils.equals(event.strMessage, "refresh_main_data_andlocation")) {
            isTenMinusRefresh = true;
            mapUtils.setEnabled(false);
            mapUtils.startLocation(this);
        }
    }

    /**
     * Runs on "change_login_state": clears address and list state, then applies the saved landmark
     * again. With no location passed, the push-tag step is skipped and loading proceeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeLogin(MessageEvent event) {
        if (event != null && TextUtils.equals(event.strMessage, "change_login_state")) {
            HistoryAddress = null;
            mMeaasgeView.setVisibility(View.GONE);
            mAddressList = null;//重置地址列表数据
            currentPage = 0;
            onlineDatas = new ArrayList<>();
            cacheDefaulRes = new ArrayList<>();
            advDatas = new ArrayList<>();
            if (footerWrapper != null) {
                footerWrapper.clear();
            }
            showLoading();
            handleAddressLocation(AppCache.getCurrentLandmark(), null,true);
        }
    }

    /**
     * Sticky subscription, so the last HeartMessageResp posted before registration is still
     * delivered. The banner shows only for messages whose type list contains "1", using the
     * Chinese or English title for the current language.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void ShowMeaage(HeartMessageResp event) {
        if (event != null && !LocaleUtils.isEmptyList(event.data.message.internal_message_type)) {
            if (event.data.message.internal_message_type.contains("1")) {
                mMeaasgeView.setVisibility(View.VISIBLE);
                mSendmessage = event.data.message;
                if (LocaleUtils.isChineseLanguage()) {
                    mMessageContent.setText(event.data.message.mTitle);
                } else {
                    mMessageContent.setText(event.data.message.title_en);
                }
                // Tapping the banner hides it and marks the message read with reading set to
                // false, unlike the close button, which passes true.
                mMeaasgeView.setOnClickListener(v -> {
                    mMeaasgeView.setVisibility(View.GONE);
                    markMessageRead(event.data.message, false);
                    MobclickAgent.onEvent(getActivity(), "HomeMsgTxt", event.data.message.mTitle);
                });
            }
        }
    }

    /**
     * Runs on "change_login_stateout_out": clears state and starts MainActivity again on the
     * restaurant tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginOut(MessageEvent event) {
        if (event != null && TextUtils.equals(event.strMessage, "change_login_stateout_out")) {
            HistoryAddress = null;
            mMeaasgeView.setVisibility(View.GONE);
            mAddressList = null;
            currentPage = 0;
            onlineDatas = new ArrayList<>();
            cacheDefaulRes = new ArrayList<>();
            advDatas = new ArrayList<>();
            if (footerWrapper != null) {
                footerWrapper.clear();
            }
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("TabName", "restuarantTab");
            getActivity().startActivity(intent);
        }
    }

    /**
     * Hides the banner when the dismissed message id matches the one shown; with no message
     * recorded it hides the banner regardless.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearMessage(DisMessageEvent event) {
        if (mSendmessage != null) {
            if (mSendmessage.message_id == event.getMessageId()) {
                mMeaasgeView.setVisibility(View.GONE);
                mSendmessage = null;
            }
        } else {
            mMeaasgeView.setVisibility(View.GONE);
        }
    }

    /**
     * Called when the user retries from the top content's error or no-network state; it resets
     * list state and runs loadData.
     */
    @Override
    public void onReload(View v) {
        super.onReload(v);
        currentPage = 0;
        onlineDatas = new ArrayList<>();
        cacheDefaulRes = new ArrayList<>();
        advDatas = new ArrayList<>();
        if (footerWrapper != null) {
            footerWrapper.clear();
        }
        showLoading();
        loadData();
    }

    /**
     * Result of the reverse lookup started in onActivityCreate: the place title becomes the header
     * text and the landmark's apartment, and the "sp_is_change_language" flag is cleared. rCode is
     * not read.
     */
    @Override
    public void onAddressByGidSearchEnd(PoiItem poi, int rCode) {
        if (poi != null && tvTitle != null) {
            tvTitle.setText(poi.getTitle());
            Address address = AppCache.getCurrentLandmark();
            address.apartment = poi.getTitle();
            AppCache.setCurrentLandmark(address);
            SpUtils.putBoolean("sp_is_change_language", false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Closes any open popup, releases the location helper and stops the banner before the views go
     * away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissPopupWindows();
        if (mapUtils != null) {
            mapUtils.destroy();
        }
        if (bannerView != null) {
            bannerView.stopAutoPlay();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onActivityCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Not bound to the lifecycle; the try block only catches exceptions thrown while building or
     * subscribing to the request.
     */
    private void getHeartMessage() {
        try {
            ApiClient.getInstance().fetchHeartMessage(UserPrefs.getUserToken())
                    .subscribe(new HeartMessageCallback2(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    MessageBean mSendmessage;

    /**
     * Saves the id as "close_message_id" first, so receiveAddress can hide this message later,
     * then posts a JSON body with the token, a one-element message_id list and send_type "2".
     * Message id 42 gives "message_id":[42].
     */
    void markMessageRead(MessageBean messageBean, boolean reading) {
        if (messageBean == null) {
            return;
        }
        SpUtils.putString("close_message_id", messageBean._id + "");
        Map paramMap = new HashMap(16);
        paramMap.put("login_token", UserPrefs.getUserToken());
        List<Integer> list = new ArrayList<>();
        list.add(messageBean.message_id);
        paramMap.put("message_id", list);
        paramMap.put("send_type", "2");
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson2(paramMap));
        ApiClient.getInstance().updateMessageStatus(params).subscribe(new SendMessageCallback(this, reading, messageBean));
    }

    @Override
    public void showSuccess() {
        // Shows the restaurant list again, which showLoading hid.
        super.showSuccess();
        if (restRecyclerview != null) {
            restRecyclerview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Kept so checkCityChange can tell whether a city-change dialog is already showing.
     */
    Dialog showCityChangeDialog;

    /**
     * Shows the error state on the top content, stops any running refresh or load-more, turns
     * load-more off and hides the main view; showNoNet below does the same with the no-network
     * state.
     */
    @Override
    public void showError() {
        if (mBaseLoadService != null) {
            mBaseLoadService.showCallback(ErrorCallback.class);
        }
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (mllMainView != null) {
            mllMainView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoNet() {
        if (mBaseLoadService != null) {
            mBaseLoadService.showCallback(NoNetworkCallback.class);
        }
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (mllMainView != null) {
            mllMainView.setVisibility(View.GONE);
        }
    }

    /**
     * Turns off refresh and load-more and hides the list while loading; showSuccess makes the list
     * visible again.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        }
        if (restRecyclerview != null) {
            restRecyclerview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume, any scheme URL saved under "scheme_url" is passed to SchemeRouter with
        // the fixed argument "8".
        SchemeRouter.openSchemeUrl(getActivity(), SpUtils.getStringOrEmpty("scheme_url"), "8");
    }

    /**
     * Returns when "first_enter_home" is set; otherwise FirstEnterGuide is attached as a global
     * layout listener, so it runs after the views are laid out.
     */
    public void userGuide() {
        if (SpUtils.getBoolean("first_enter_home")) {
            return;
        }
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new FirstEnterGuide(this));
    }

    /**
     * Saves the address's city, then either loads the logged-in user's address list or records the
     * GPS city for push tags. When hasGaoOrDong is true it also sets the title, signals other tabs
     * and loads the page and launch ads.
     */
    final void handleAddressLocation(Address address, AMapLocation amapLocation, boolean hasGaoOrDong) {
        //默认缓存当前城市为app内部当前城市
        if (address != null && !TextUtils.isEmpty(address.cityId)) {
            NewCityResp.DataBean.CityListBean currentCity = CityManager.getCityById(address.cityId);
            CityManager.saveCurrentCity(currentCity);
        }
        if (UserPrefs.isLoggedIn()) {
            getAddressList(true);
        } else {
            String strJson = SpUtils.getStringOrEmpty("gpsCityCodeList");
            Set<String> set = new HashSet<>();
            if (!TextUtils.isEmpty(strJson)) {
                // Reads the stored set of city names through RestaurantFilterTypeToken's type; an
                // empty preference leaves a new empty set.
                set = (Set<String>) JsonUtils.fromJson2(strJson, new RestaurantFilterTypeToken(this).getType());
            }
            if (set != null && amapLocation != null) {
                // Skipped when there is no location object, as with the login-change path.
                NewCityResp.DataBean.CityListBean currentCity = CityManager.getCityById(amapLocation.getCityCode());
                if (currentCity != null && !TextUtils.isEmpty(currentCity.cityName)) {
                    set.add(currentCity.cityName);
                }
                SpUtils.putString("gpsCityCodeList", JsonUtils.toJson2(set));
                // The updated set is saved, then sent to JPush as tags with
                // CityManager.getNowTimestamp() as the sequence.
                JPushInterface.setTags(LanvitoApplication.getAppContext(), CityManager.getNowTimestamp(), set);
            }
        }

        if (hasGaoOrDong) {

            tvTitle.setText(AppCache.getCurrentLandmark().apartment);
            if (UserPrefs.isLoggedIn()) {
                EventBus.getDefault().post(new MessageEvent("refresh_mine_red"));
            }
            EventBus.getDefault().post(new MessageEvent("refresh_discovery_red"));
            loadData();
            getLaunchAdList();//请求广告
            if (!((MainActivity) getActivity()).isHaveAd) {//是否有广告显示 显示就不接着弹默认框了
                ((MainActivity) getActivity()).showMainDialog();
            }
        }
    }

    /**
     * Does nothing for a logged-out user; otherwise AddressListCallback2 gets the reply and the
     * isItGps flag.
     */
    final void getAddressList(boolean isItGps) {
        if (UserPrefs.isLoggedIn()) {
            ApiClient.getInstance().fetchAddressList()
                    .compose(RxTransformers.bindLifecycle(this))
                    .subscribe(new AddressListCallback2(this, isItGps));
        }
    }

    /**
     * 购物车引导
     */
    final void showCartGuide() {
        // Like userGuide, it waits for a global layout pass before CartGuide runs.
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new CartGuide(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 7 matches the one used in downloadLaunchImages; only the first result is
        // checked because one permission is asked for, and a grant restarts the whole download.
        if (7 == requestCode && (grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            try {
                downloadLaunchImages();
            } catch (Exception e) {

            }
        }
    }
}
