/*
 * Shows a pageable list of dine-in package restaurants for one address, with filter and sort
 * popups, pull-to-refresh and a share button. Each load builds a parameter map in
 * getRestaurantParams, which reads the address, the stored filter and sort strings and the current
 * page. That map is then passed to getRestaurantList. Filter and sort choices are kept in SpUtils
 * under "restaurantFilter_package" and "restaurantSort_package", so every later request picks them
 * up. Refresh, reload, confirm, clear and an address event all set currentPage back to 0 and reset
 * the footer before fetching again. LoadSir, through the show* methods, switches the view between
 * the loading, error, no-network and content states.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.PackageListAdapter;
import com.lanvito.takeoutfood.adapter.wrapper.FooterWrapperAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.RateLimiter;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.ScreenUtils2;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.SpaceItemDecoration;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoCityCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.lanvito.takeoutfood.widget.loading.NoRestaurantCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RestaurantPackageActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.titleBar)
    LinearLayout titleBar;
    @BindView(R.id.filter)
    LinearLayout filter;
    @BindView(R.id.sort)
    LinearLayout sort;
    // 数据内容列表
    @BindView(R.id.rest_recyclerview)
    RecyclerView restRecyclerview;
    @BindView(R.id.nested_scrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.top_status)
    View topStatus;
    @BindView(R.id.sticky_filter)
    LinearLayout stickyFilter;
    @BindView(R.id.sticky_sort)
    LinearLayout stickySort;
    @BindView(R.id.stick_header_view)
    LinearLayout stickHeaderView;
    @BindView(R.id.top_search)
    LinearLayout mTopSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_share)
    ImageView mShreView;
    @BindView(R.id.ll_showloading)
    LinearLayout mShowLoading;
    @BindView(R.id.ll_showview)
    LinearLayout mShowView;
    /**
     * LoadSir wrapper around mShowLoading. It is created in onActivityCreate, and the show*
     * methods switch its state.
     */
    public LoadService mPackResaService;
    public String fromType;
    public Address mAddress;

    /**
     * Shows popupWindow as a dropdown under anchor, doing nothing if either argument is null. On
     * API 24 and above, the height is set first to the space between the anchor's visible bottom
     * and the screen bottom, plus |yOffsetPx|. This stops the MATCH_PARENT popup from covering
     * everything. For example, a 1920px display with the anchor bottom at 600 and offset 0 gives
     * 1320.
     */
    public static void adapterApiV24ForShowAsDropDown(PopupWindow popupWindow, View anchor, int yOffsetPx) {
        if (popupWindow == null) {
            return;
        }
        if (anchor == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height;
            // With a navigation bar shown, the display metrics height is used. Otherwise
            // ScreenUtils2's full screen height is used.
            if (ScreenUtils2.isNavigationBarShown(popupWindow.getContentView().getContext())) {
                height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
                height += Math.abs(yOffsetPx);
            } else {
                height = ScreenUtils2.getScreenHeight() - visibleFrame.bottom;
                height += Math.abs(yOffsetPx);
            }
            popupWindow.setHeight(height);
        }
        popupWindow.showAsDropDown(anchor, 0, yOffsetPx);
    }

    /**
     * Filter popup (1) and sort popup (2). Each is built once, on first use, and then reused.
     */
    private PopupWindow popupWindow1;
    private PopupWindow popupWindow2;
    /**
     * Filter checkboxes. The list stays null until the filter popup is first built, so the code
     * that walks it relies on that popup having been opened.
     */
    private List<CheckBox> checkBoxes;
    /**
     * Last alpha given to the title by the scroll listener.
     */
    private float alpha;

    PackageListAdapter adapter;
    FooterWrapperAdapter footerWrapper;
    /**
     * Offset for the next request. getRestaurantParams sends the current value and then advances
     * it, so after a reset the pages go 0, 1, 2 and so on.
     */
    int currentPage;
    private LinearLayoutManager layoutManager;

    private LoadSir loadSir;
    /**
     * Read from the "isShare" extra. Only the value 2 reveals the share button.
     */
    private int isShare;
    public String surl;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_package_restaurant;
    }


    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Sizes the topStatus spacer to the status bar height.
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = topStatus.getLayoutParams();
        layoutParams.height = statusBarHeight;
        topStatus.setLayoutParams(layoutParams);
        EventBus.getDefault().register(this);
        // The LoadSir builder must exist before mShowLoading is registered below. LoadingCallback
        // is the default, so the list area starts in the loading state.
        loadSir = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoNetworkCallback())
                .addCallback(new NoCityCallback())
                .addCallback(new NoRestaurantCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build();
        mAddress = (Address) getIntent().getSerializableExtra("address");
        surl = getIntent().getStringExtra("surl");
        isShare = getIntent().getIntExtra("isShare", 0);
        if (isShare == 2) {
            mShreView.setVisibility(View.VISIBLE);
        }
        fromType = getIntent().getStringExtra("fromType");

        // The address must be set before initViews and loadData, because getRestaurantParams reads
        // mAddress.location.
        if (mAddress == null) {
            // 地址为空的情况，取出当前的地址
            mAddress = AppCache.getCurrentLandmark();
        }
        // 注册包裹到关键的view
        mPackResaService = loadSir.register(mShowLoading, this);
        mShreView.setOnClickListener((View view) -> {
            //友盟统计
            MobclickAgent.onEvent(getApplicationContext(),"DineInDeals_ClickShare");
            // Copies the drawing cache of the content view into a bitmap, which is passed to the
            // share dialog.
            mShowView.setDrawingCacheEnabled(true);
            mShowView.buildDrawingCache();
            Bitmap bitmap = Bitmap.createBitmap(mShowView.getDrawingCache());
            DialogUtils.showShareDialog(this,"/pages/eatin/eatInHomePage",getString(R.string.share_default_dec),"",null,bitmap);
        });
        // Stores sort "5" before the first load, so the initial request always carries sort=5
        // until the user picks another option.
        SpUtils.putString("restaurantSort_package", "5");
        initViews();
        loadData();
    }

    /**
     * Wires the clicks, the title, the refresh layout, the list and the scroll-driven header.
     */
    private void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        sort.setOnClickListener(this);
        filter.setOnClickListener(this);
        mTopSearch.setOnClickListener(this);
        back.setOnClickListener(this);
        Address landMark = AppCache.getCurrentLandmark();
        // The title uses the tag, or else the nick name, and then the apartment. For example, tag
        // "Home" and apartment "A1" give "Home：A1".
        if (!TextUtils.isEmpty(landMark.tagString)) {
            tvTitle.setText(landMark.tagString + "：" + landMark.apartment);
        } else if (!TextUtils.isEmpty(landMark.nickName)) {
            tvTitle.setText(landMark.nickName + "：" + landMark.apartment);
        } else {
            tvTitle.setText(landMark.apartment);
        }
        TitleBarUtils.adjustTopPadding(this);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        search.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        restRecyclerview.setLayoutManager(layoutManager);
        restRecyclerview.setHasFixedSize(true);
        // Nested scrolling is off, so the NestedScrollView scrolls the list together with the
        // header.
        restRecyclerview.setNestedScrollingEnabled(false);
        restRecyclerview.setItemAnimator(new DefaultItemAnimator());
        int spacingInPixels = 0;
        new SpaceItemDecoration(spacingInPixels);
        adapter = new PackageListAdapter(this, null);
        // Wraps the list adapter with a footer. The wrapper is reset whenever paging restarts.
        footerWrapper = new FooterWrapperAdapter(adapter);
        restRecyclerview.setAdapter(footerWrapper);
        // On each scroll, the sticky filter/sort header appears once the scroll passes the title's
        // height.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (stickHeaderView != null)
                stickHeaderView.setVisibility(nestedScrollView.getScrollY() > tvTitle.getHeight() ? View.VISIBLE : View.GONE);
            int titlebarHeight = titleBar.getHeight();
            int filter1Height = stickyFilter.getHeight();
            // The title fades over the first 32dp of scroll. For example, if 32dp is 96px, scrollY
            // 48 gives 0.5 and alpha 0.5. Past 32dp the alpha is 0 and the top search becomes
            // clickable.
            float height = scrollY / (float) DensityUtils2.dp2px(32.0f);
            if (scrollY < DensityUtils2.dp2px(32.0f)) {
                tvTitle.setAlpha(1f - height);
                alpha = 1f - height;
                mTopSearch.setClickable(false);
            } else {
                alpha = 0f;
                mTopSearch.setClickable(true);
            }

            if (mTopSearch != null) {
                // The top search bar shows only once the scroll passes the title height plus 28px.
                if (nestedScrollView.getScrollY() > tvTitle.getHeight() + 28) {
                    mTopSearch.setVisibility(View.VISIBLE);
                } else {
                    mTopSearch.setVisibility(View.GONE);
                }
            }
            tvTitle.setAlpha(alpha);
        });

        // Returns true for every event and acts only on ACTION_UP. The sticky filter and sort bars
        // therefore open their popups only through this listener.
        View.OnTouchListener onTouchListener = (v, event) -> {
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return true;
            }
            switch (v.getId()) {
                case R.id.sticky_filter:
                    showFilterOrSortPop(true);
                    break;
                case R.id.sticky_sort:
                    showFilterOrSortPop(false);
                    break;
                default:
                    break;
            }
            return true;
        };
        stickyFilter.setOnTouchListener(onTouchListener);
        stickySort.setOnTouchListener(onTouchListener);
    }

    /**
     * Scrolls so the filter bar sits under the title, then shows the filter popup (isFilter true)
     * or the sort popup. A new view is inflated on each call, but a popup keeps the view it was
     * first built with.
     */
    public void showFilterOrSortPop(boolean isFilter) {
        nestedScrollView.smoothScrollTo(0, tvTitle.getHeight());
        ViewGroup popupView;
        if (isFilter) {
            popupView = (ViewGroup) View.inflate(this, R.layout.layout_filter_pop, null);
            if (popupWindow1 == null) {
                popupWindow1 = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                popupWindow1.setOutsideTouchable(true);
                CheckBox cbOpenNow = popupView.findViewById(R.id.cb_opennow);
                popupWindow1.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#11000000")));
                popupWindow1.setOnDismissListener(new PopupDismissListener(this));
                checkBoxes = new ArrayList<>();
                checkBoxes.add(cbOpenNow);
                // clear
                popupView.findViewById(R.id.clear).setOnClickListener(this);
                popupView.findViewById(R.id.confirm).setOnClickListener(this);
            }
        } else {
            popupView = (ViewGroup) View.inflate(this, R.layout.layout_sort_pop, null);
            if (popupWindow2 == null) {
                popupWindow2 = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                popupWindow2.setOutsideTouchable(true);
                popupWindow2.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#11000000")));
                RadioGroup sortRadioGroup = popupView.findViewById(R.id.sort_radio_group);
                // Distance stores sort "1" and rating stores "5". Any other id stores an empty
                // string, which getRestaurantParams then leaves out. Picking an option refreshes
                // the list and closes the popup.
                sortRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                    String sortParam = "";
                    switch (checkedId) {
                        case R.id.distance:
                            sortParam = "1";
                            getString(R.string.analytics_rest_sort_distance);
                            break;
                        case R.id.rating:
                            sortParam = "5";
                            getString(R.string.analytics_rest_sort_rating);
                            break;
                        default:
                            break;
                    }
                    SpUtils.putString("restaurantSort_package", sortParam);
                    //友盟统计
                    MobclickAgent.onEvent(this, "DineInDeals_RestListSortClickOne", sortParam);
                    autoRefresh();
                    popupWindow2.dismiss();
                });
            }
        }
        // Taps below the popup's first child, in the dimmed area, close the popups.
        popupView.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP) {
                if (event.getY() > popupView.getChildAt(0).getHeight()) {
                    dismissPopups();
                }
            }
            return true;
        });
        // The popup is shown after a 200 ms delay, so the anchor position is read after the smooth
        // scroll. Both popups hang under the filter bar.
        restRecyclerview.postDelayed(() -> {
            if (isFilter) {
                adapterApiV24ForShowAsDropDown(popupWindow1, filter, 0);
            } else {
                adapterApiV24ForShowAsDropDown(popupWindow2, filter, 0);
            }
        }, 200);
    }

    @Override
    public void onClick(View v) {
        // Repeated fast taps on the same view id are dropped.
        if (RateLimiter.isFastClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.back:
                finish();
                //友盟统计
                MobclickAgent.onEvent(getApplicationContext(),"DineInDeals_ClickBack");
                break;
            case R.id.filter:
            case R.id.sticky_filter:
                //友盟统计
                MobclickAgent.onEvent(this, "DineInDeals_RestListScreen");
                showFilterOrSortPop(true);
                break;
            case R.id.sort:
            case R.id.sticky_sort:
                //友盟统计
                MobclickAgent.onEvent(this, "DineInDeals_RestListSort");
                showFilterOrSortPop(false);
                break;
            case R.id.top_search:
            case R.id.search:
                //友盟统计
                MobclickAgent.onEvent(getApplicationContext(),"DineInDeals_ClickSearch");
                startActivity(new Intent(this, SearchHomeActivity.class).putExtra("Formtype", 2));
                break;
            case R.id.tv_title:
                //友盟统计
                MobclickAgent.onEvent(getApplicationContext(),"DineInDeals_ClickAddress");
                break;
            // Restarts paging, saves the checked filters and refreshes the list.
            case R.id.confirm:
                currentPage = 0;
                if (footerWrapper != null) {
                    footerWrapper.reset();
                }
                Map<String, String> restaurantParams = getRestaurantParams();
                List<String> filters = getCheckedFilters();
                if (filters.size() > 0) {
                    // Joins the filter codes into a comma string. For example, a list of "1" and
                    // "2" prints as "[1, 2]" and is stored as "1,2".
                    restaurantParams.put("screen", filters.toString().replace("[", "").replace("]", "").replaceAll(" ", ""));
                    String splictString = "";
                    for (CheckBox checkBox : checkBoxes) {
                        splictString = splictString + checkBox.getText().toString() + ",";
                    }
                    //友盟统计
                    MobclickAgent.onEvent(this, "DineInDeals_RestListScreenConfirm", splictString);
                    SpUtils.putString("restaurantFilter_package", restaurantParams.get("screen"));
                } else {
                    // 全部
                    restaurantParams.put("screen", "0");
                    SpUtils.putString("restaurantFilter_package", "");
                }
                dismissPopups();
                autoRefresh();
                break;
            // Drops the stored filter and reloads the list from the first page.
            case R.id.clear:
                if (footerWrapper != null) {
                    footerWrapper.reset();
                }
                currentPage = 0;
                //友盟统计
                MobclickAgent.onEvent(getApplicationContext(),"DineInDeals_RestListScreenClear");
                // 清除filter数据
                SpUtils.putString("restaurantFilter_package", "");
                dismissPopups();
                autoRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Unchecks every box, then rechecks the ones whose codes appear in the stored filter string.
     * Code "1" maps to the first box, "2" to the second and "3" to the third. Codes that are not
     * listed are ignored.
     */
    final void restoreFilterChecks() {
        for (CheckBox checkBox : checkBoxes) {
            checkBox.setChecked(false);
        }
        String filter = SpUtils.getString("restaurantFilter_package");
        if (!TextUtils.isEmpty(filter)) {
            for (String s : filter.split(",")) {
                switch (s) {
                    case "1":
                        checkBoxes.get(0).setChecked(true);
                        break;
                    case "2":
                        checkBoxes.get(1).setChecked(true);
                        break;
                    case "3":
                        checkBoxes.get(2).setChecked(true);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Closes the filter popup if it is showing. Otherwise it closes the sort popup if that is
     * showing, so at most one popup is closed per call.
     */
    private void dismissPopups() {
        if (popupWindow1 != null && popupWindow1.isShowing()) {
            popupWindow1.dismiss();
        } else if (popupWindow2 != null && popupWindow2.isShowing()) {
            popupWindow2.dismiss();
        }
    }


    /**
     * Maps each checked box to its filter code by view id: open-now gives "1", month-selling gives
     * "2" and cashback gives "0".
     */
    private List<String> getCheckedFilters() {
        List<String> list = new ArrayList<>();
        for (CheckBox checkBox : checkBoxes) {
            if (checkBox.isChecked()) {
                switch (checkBox.getId()) {
                    case R.id.cb_cashback:
                        list.add("0");
                        break;
                    case R.id.cb_monthselling:
                        list.add("2");
                        break;
                    case R.id.cb_opennow:
                        list.add("1");
                        break;
                    default:
                        break;
                }
            }
        }
        return list;
    }

    /**
     * Builds the request fields in insertion order. customerId is included only when it is
     * present. The screen and sort fields come from SpUtils and are left out when empty.
     */
    private Map<String, String> getRestaurantParams() {
        Map<String, String> map = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(UserPrefs.getCustomerId())) {
            map.put("customerId", UserPrefs.getCustomerId());
        }
        // With no location, the address screen is opened with can_back false. The map is still
        // built and returned with the empty location.
        if (TextUtils.isEmpty(mAddress.location)) {
            Intent intent = new Intent(this, HomeAddressActivity.class);
            intent.putExtra("can_back", false);
            startActivity(intent);
        }
        map.put("gLocation", mAddress.location);
        // Side effect: each call advances currentPage, so a call made only to read the fields
        // still moves the offset.
        map.put("offset", "" + (currentPage++));
        String filterString = SpUtils.getString("restaurantFilter_package");
        if (!TextUtils.isEmpty(filterString)) {
            map.put("screen", filterString);
        }
        String sortString = SpUtils.getString("restaurantSort_package");
        if (!TextUtils.isEmpty(sortString)) {
            map.put("sort", sortString);
        }
        return map;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored filter so the next time the screen opens it starts unfiltered. The
        // activity unsubscribes from EventBus here to match the register call made in
        // onActivityCreate.
        SpUtils.putString("restaurantFilter_package", "");
        //取消订阅事件
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread when an Address is posted. It replaces the address, clears the
     * filter, updates the title, empties the list, shows loading and fetches page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveAddress(Address address) {
        if (address != null) {
            mAddress = address;
            SpUtils.putString("restaurantFilter_package", "");
            if (!TextUtils.isEmpty(address.tagString)) {
                tvTitle.setText(address.tagString + "：" + address.apartment);
            } else if (!TextUtils.isEmpty(address.nickName)) {// 如果有名字，展示名字
                tvTitle.setText(address.nickName + "：" + address.apartment);
            } else {
                tvTitle.setText(address.apartment);
            }
            // 真实调用数据
            if (footerWrapper != null) {
                footerWrapper.reset();
            }
            currentPage = 0;
            showLoading();
            if (adapter != null) {
                adapter.clearData();
            }
            getRestaurantList(getRestaurantParams());
        }
    }


    public void loadData() {
        getRestaurantList(getRestaurantParams());
    }


    /**
     * Pull-to-refresh restarts paging at offset 0.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPage = 0;
        if (footerWrapper != null) {
            footerWrapper.reset();
        }
        getRestaurantList(getRestaurantParams());
    }

    /**
     * Hides the sticky header, scrolls to the top and starts the refresh layout's refresh. That
     * refresh goes through onRefresh, which resets currentPage.
     */
    public void autoRefresh() {
        if (stickHeaderView != null)
            stickHeaderView.setVisibility(View.GONE);
        nestedScrollView.smoothScrollTo(0, 0);
        if (refreshLayout != null)
            refreshLayout.autoRefresh(1000);
    }


    /**
     * Requests the next page at the current offset, without resetting it.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getRestaurantList(getRestaurantParams());
    }

    /**
     * Serializes the map as a JSON body. It then runs the city check for the current location id,
     * and the body goes to RestaurantPackageCallback along with this activity.
     */
    public void getRestaurantList(Map<String, String> map) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(map));
        ApiClient
                .getInstance()
                .fetchCheckCity(AppCache.getCurrentLocationId())
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new RestaurantPackageCallback(this, this, body));
    }


    @Override
    public void onReload(View v) {
        // The error page has replaced the whole list, so the retry starts again from offset 0.
        currentPage = 0;
        if (footerWrapper != null) {
            footerWrapper.reset();
        }
        getRestaurantList(getRestaurantParams());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("DineInDeals");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("DineInDeals");
    }

    /**
     * Each show* method does nothing if the activity is finishing or destroyed, or if the LoadSir
     * service has not been created yet.
     */
    @Override
    public void showLoading() {
        if (!isFinishing() && !isDestroyed()) {
            if (mPackResaService != null)
                mPackResaService.showCallback(LoadingCallback.class);
        }
    }

    @Override
    public void showNoNet() {
        if (!isFinishing() && !isDestroyed()) {
            if (mPackResaService != null)
                mPackResaService.showCallback(NoNetworkCallback.class);
        }
    }

    @Override
    public void showSuccess() {
        if (!isFinishing() && !isDestroyed()) {
            if (mPackResaService != null)
                mPackResaService.showCallback(SuccessCallback.class);
        }
    }

    @Override
    public void showError() {
        if (!isFinishing() && !isDestroyed()) {
            if (mPackResaService != null)
                mPackResaService.showCallback(ErrorCallback.class);
        }
    }
}
