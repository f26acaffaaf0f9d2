/*
 * Shows a paged list of set meals near the current address, with a category filter popup, a
 * sub-category strip and a sort popup. Start-up runs loadData, which checks the location and then
 * calls getRestaurantList; that fetches categories, resolves the selected one into the
 * comma-separated screen value and calls autoRefresh, whose refresh reaches onRefresh and
 * JustGetSetMealList. Paging rests on currentPage, which buildListParams sends as offset and then
 * advances, and which the list handlers roll back when a page is empty or fails. Loading, error,
 * empty and content states are swapped through one LoadSir service wrapped around mShowLoading.
 * Each filter, sub-filter or sort choice resets currentPage to 0 before refreshing.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.lanvito.takeoutfood.adapter.MoreSetMealListAdapter;
import com.lanvito.takeoutfood.adapter.SetMealFilterAdapter;
import com.lanvito.takeoutfood.adapter.SubFilterAdapter;
import com.lanvito.takeoutfood.adapter.wrapper.FooterWrapperAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.api.DefaultObserver;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.Empty;
import com.lanvito.takeoutfood.bean.resp.SetCategoryResp;
import com.lanvito.takeoutfood.bean.resp.SetMealResp;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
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
import com.lanvito.takeoutfood.widget.loading.NoSetMealCallback;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Serves as the click listener for its own views and as the load-more and refresh listener of
 * refreshLayout, so list requests start from onLoadMore and onRefresh rather than from the views
 * directly.
 */
public class MoreSetMealActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.sort)
    LinearLayout sort;
    @BindView(R.id.filter)
    LinearLayout filter;
    @BindView(R.id.rest_recyclerview)
    RecyclerView restRecyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Order type read from the "fromType" extra and passed on to the detail and search screens.
     */
    public String fromType;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.filter_list)
    RecyclerView mSubFliter;
    @BindView(R.id.show_loading)
    LinearLayout mShowLoading;
    @BindView(R.id.show_view)
    LinearLayout mShowView;
    @BindView(R.id.shre_view)
    ImageView mShreView;
    @BindView(R.id.sticky_filter)
    LinearLayout stickyFilter;
    @BindView(R.id.sticky_fliter_list)
    RecyclerView mStickySubFliter;
    @BindView(R.id.tv_fliter)
    TextView mTvFliter;
    @BindView(R.id.tv_sticky_fliter)
    TextView mTvStickyFliter;
    @BindView(R.id.sticky_sort)
    LinearLayout stickySort;
    @BindView(R.id.stickHeaderView)
    LinearLayout stickHeaderView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.top_search)
    LinearLayout mTopSearch;
    @BindView(R.id.top_status)
    View topStatus;

    /**
     * Address whose cityId and location drive both the category and the list requests; taken from
     * the intent, else from AppCache in initViews, and replaced by the address picker's result.
     */
    public Address mAddress;
    /**
     * Title opacity worked out by the scroll listener, from 1 down to 0.
     */
    private float alpha;
    public String surl;
    public String categoryLevelOne;
    public String categoryLevelTwo;
    /**
     * LoadSir service registered on mShowLoading; the show methods switch its callback and skip
     * the switch when it is null or the activity is going away.
     */
    public LoadService mPackResaService;
    private LoadSir loadSir;
    /**
     * Sort code sent as "sort": "1", "2" or "3" from the sort popup's radio buttons, with "1" the
     * intelligent-sort choice and the default.
     */
    private String sort1 = "1";
    PopupWindow popupWindow1;
    private PopupWindow popupWindow2;
    /**
     * Offset for the next list request. buildListParams sends it and then adds one, so after the
     * first page it holds 1; the list handlers subtract one when a page is empty or fails.
     */
    int currentPage;
    /**
     * Only the value 2 makes the share button visible.
     */
    private int isShare;
    boolean inOnlyOnline;
    /**
     * Category filter sent as "screen": empty for all categories, one sub-category id, or the ids
     * of every sub-category of the chosen top level joined by commas.
     */
    String screen;
    /**
     * fliterlist holds the latest category list from the server; cacheFliterlist keeps the first
     * list that arrived while nothing was selected.
     */
    public List<SetCategoryResp.DataBean.ListBean> fliterlist, cacheFliterlist;
    /**
     * Chosen top-level category and sub-category. When the screen opens with category extras these
     * start as placeholders holding only a categoryId, and applyFilterList swaps in the matching
     * server beans.
     */
    SetCategoryResp.DataBean.ListBean selectFliter;
    SetCategoryResp.DataBean.ListBean.SubDataBean selectSubFliter;
    private LinearLayoutManager layoutManager;

    MoreSetMealListAdapter adapter;
    /**
     * Wraps adapter to add the footer that shows the no-more and load-failed states; it is what
     * the RecyclerView holds, so data changes are notified through it.
     */
    FooterWrapperAdapter footerWrapper;

    /**
     * Wires the views once, before the first request: both sub-category strips scroll sideways,
     * the title shows the address, the meal list gets its footer wrapper, and a scroll listener
     * fades the title and shows the sticky header and top search. It reads mAddress, so it must
     * run after onActivityCreate has read the intent extras.
     */
    private void initViews() {
        LinearLayoutManager fliterManager = new LinearLayoutManager(this);
        fliterManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSubFliter.setLayoutManager(fliterManager);

        LinearLayoutManager stickyManager = new LinearLayoutManager(this);
        stickyManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mStickySubFliter.setLayoutManager(stickyManager);

        new LinearLayoutManager(this).setOrientation(LinearLayoutManager.HORIZONTAL);
        sort.setOnClickListener(this);
        filter.setOnClickListener(this);
        mTopSearch.setOnClickListener(this);

        back.setOnClickListener(this);
        // Without an address from the intent the current landmark is used; the dereferences below
        // assume one of the two is set.
        if (mAddress == null) {
            mAddress = AppCache.getCurrentLandmark();
        }
        // Stores the city id under "pCity_id"; onActivityResult stores it again when the address
        // changes.
        SpUtils.putString("pCity_id", mAddress.cityId);
        // Title is the tag plus apartment, else the nickname plus apartment, else the apartment
        // alone; this replaces the city name that onActivityCreate set just before calling
        // initViews.
        if (!TextUtils.isEmpty(mAddress.tagString)) {
            tvTitle.setText(mAddress.tagString + "：" + mAddress.apartment);
        } else if (!TextUtils.isEmpty(mAddress.nickName)) {
            tvTitle.setText(mAddress.nickName + "：" + mAddress.apartment);
        } else {
            tvTitle.setText(mAddress.apartment);
        }
        TitleBarUtils.adjustTopPadding(this);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        search.setOnClickListener(this);
        tvTitle.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        restRecyclerview.setLayoutManager(layoutManager);
        restRecyclerview.setHasFixedSize(true);
        // Nested scrolling is off so the outer NestedScrollView moves the list together with the
        // header above it.
        restRecyclerview.setNestedScrollingEnabled(false);
        restRecyclerview.setItemAnimator(new DefaultItemAnimator());
        SpaceItemDecoration decoration = new SpaceItemDecoration(0);
        adapter = new MoreSetMealListAdapter(this, null);
        footerWrapper = new FooterWrapperAdapter<>(adapter);
        // Opens the package detail for the tapped meal, passing the order type and its setMealId;
        // position indexes the adapter's own data.
        adapter.setOnItemClickListener((view, holder, position) -> {
            SetMealResp.DataBean.ListBean bean = adapter.getDatas().get(position);
            Intent intent = new Intent(MoreSetMealActivity.this, PackageDetailActivity.class);
            intent.putExtra("orderType", fromType);
            intent.putExtra("setMealId", bean.setMealId);
            startActivity(intent);

        });
        restRecyclerview.setAdapter(footerWrapper);
        // The sticky header appears once the page has scrolled past the title height. Over the
        // first 32 dp the title fades linearly: if dp2px(32f) returned 96, scrollY 48 gives
        // fraction 0.5 and alpha 0.5; from 96 on alpha stays 0 and the top search becomes
        // clickable. The top search is shown only 28 px beyond the title height.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (stickHeaderView != null) {
                stickHeaderView.setVisibility(nestedScrollView.getScrollY() > tvTitle.getHeight() ? View.VISIBLE : View.GONE);
            }
            titleBar.getHeight();
            stickyFilter.getHeight();
            float fraction = (float) scrollY / DensityUtils2.dp2px(32f);
            if (scrollY < DensityUtils2.dp2px(32f)) {
                tvTitle.setAlpha(1 - fraction);
                alpha = 1 - fraction;
                mTopSearch.setClickable(false);

            } else {
                alpha = 0f;
                mTopSearch.setClickable(true);
            }
            if (mTopSearch != null) {
                if (nestedScrollView.getScrollY() > tvTitle.getHeight() + 28) {
                    mTopSearch.setVisibility(View.VISIBLE);
                } else {
                    mTopSearch.setVisibility(View.GONE);
                }
            }
            tvTitle.setAlpha(alpha);

        });
        // Sticky filter and sort act on finger-up only, and returning true for every event
        // consumes the whole gesture here.
        View.OnTouchListener touchListener = (v, event) -> {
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
            }
            return true;
        };
        stickyFilter.setOnTouchListener(touchListener);
        stickySort.setOnTouchListener(touchListener);

    }

    /**
     * Posts the map as a JSON body, with the call bound to the activity's destroy. A non-empty
     * page shows the content view and adds rows; an empty page or a failure rolls back currentPage
     * and picks between the empty view, the error view and a footer state.
     */
    public void JustGetSetMealList(Map<String, String> map) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson2(map));
        ApiClient.getInstance().fetchMoreSetMeal(requestBody)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new DefaultObserver<SetMealResp>(this) {
                    @Override
                    public void onSuccess(SetMealResp resp) {
                        try {
                            refreshLayout.finishLoadMore();
                            refreshLayout.closeHeaderOrFooter();
                            // A null response, null data or an empty list all count as an empty
                            // page.
                            if (resp != null && resp.data != null && !LocaleUtils.isEmptyList(resp.data.list)) {
                                showSuccess();
                                // The addAll branch runs for the first page (currentPage was
                                // advanced from 0 to 1) or while the adapter has no rows; later
                                // pages go through add.
                                if (adapter.getItemCount() <= 0 || currentPage == 1) {
                                    adapter.addAll(resp.data.list);
                                    footerWrapper.notifyDataSetChanged();
                                } else {
                                    adapter.add(resp.data.list);
                                    footerWrapper.notifyDataSetChanged();
                                }
                            } else {
                                // This undoes the increment from buildListParams. If it lands on
                                // 0, the very first page came back empty, so the empty state is
                                // shown and loading more is switched off.
                                currentPage--;
                                if (currentPage == 0) {
                                    refreshLayout.setEnableLoadMore(false);
                                    showEmpty();
                                } else if (adapter.getDatas() != null && adapter.getDatas().size() > 5) {
                                    refreshLayout.setEnableRefresh(false);
                                    if (footerWrapper != null) {
                                        footerWrapper.showNoMore();
                                    }
                                } else {
                                    if (footerWrapper != null) {
                                        footerWrapper.showNoMore();
                                    }
                                }

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFail(Throwable e, String message) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.closeHeaderOrFooter();

                        // Rolls back the offset so a retry asks for the same page. With rows
                        // already shown only the footer reports the failure; with none the page
                        // switches to the error view, whose reload comes through onReload.
                        currentPage--;
                        if (adapter.getDatas() != null && adapter.getDatas().size() > 0) {
                            if (footerWrapper != null) {
                                footerWrapper.showLoadFailed();
                            }
                            return;
                        } else {
                            showError();
                        }

                    }
                });

    }

    /**
     * Resets paging, hides the sticky header and scrolls to the top, then has the refresh layout
     * start a refresh with 1000 passed as its delay; that refresh reaches onRefresh and a request
     * for offset 0.
     */
    public void autoRefresh() {
        currentPage = 0;
        if (this.stickHeaderView != null) {
            this.stickHeaderView.setVisibility(View.GONE);
        }
        nestedScrollView.smoothScrollTo(0, 0);
        if (this.refreshLayout != null) {
            this.refreshLayout.autoRefresh(1000);
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_meal_list;
    }

    /**
     * Sizes the status-bar spacer, builds LoadSir with loading as the default state, reads the
     * extras, then runs initViews and loadData. mPackResaService is registered before loadData,
     * whose callbacks call the show methods.
     */
    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = topStatus.getLayoutParams();
        params.height = statusBarHeight;
        topStatus.setLayoutParams(params);
        loadSir = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoNetworkCallback())
                .addCallback(new NoCityCallback())
                .addCallback(new NoSetMealCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build();
        mAddress = (Address) getIntent().getSerializableExtra("address");
        surl = getIntent().getStringExtra("surl");
        categoryLevelOne = getIntent().getStringExtra("categoryLevelOne");
        categoryLevelTwo = getIntent().getStringExtra("categoryLevelTwo");
        // Category extras become placeholder selections; applyFilterList later replaces them with
        // the full beans or drops them if the server list lacks them.
        if (!TextUtils.isEmpty(categoryLevelOne)) {
            SetCategoryResp.DataBean.ListBean listBean = new SetCategoryResp.DataBean.ListBean();
            listBean.categoryId = categoryLevelOne;
            selectFliter = listBean;
        }
        if (!TextUtils.isEmpty(categoryLevelTwo)) {
            SetCategoryResp.DataBean.ListBean.SubDataBean listBean = new SetCategoryResp.DataBean.ListBean.SubDataBean();
            listBean.categoryId = categoryLevelTwo;
            selectSubFliter = listBean;
        }
        isShare = getIntent().getIntExtra("isShare", 0);
        if (isShare == 2) {
            mShreView.setVisibility(View.VISIBLE);
        }
        // The title starts disabled and shows the city name with an address icon until initViews
        // puts the address text in.
        tvTitle.setEnabled(false);
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xiangkuji_icon_address_little, 0, 0, 0);
        tvTitle.setText(CityManager.getCurrentCity().cityName);
        fromType = getIntent().getStringExtra("fromType");
        mPackResaService = loadSir.register(mShowLoading, this);
        // Share captures mShowView's drawing cache, copies it with Bitmap.createBitmap and hands
        // the copy to the share dialog.
        mShreView.setOnClickListener(view -> {
            MobclickAgent.onEvent(getApplicationContext(), "DineInDeals_ClickShare");
            mShowView.setDrawingCacheEnabled(true);
            mShowView.buildDrawingCache();
            Bitmap drawingCache = mShowView.getDrawingCache();
            Bitmap copyBitmap = Bitmap.createBitmap(drawingCache);
            DialogUtils.showShareDialog(this, "/pages/eatin/packagelistPage", getString(R.string.i_xiang_eat), "", null, copyBitmap);
        });
        // Writes "5" under "restaurantSort_package" each time the screen is created.
        SpUtils.putString("restaurantSort_package", "5");
        initViews();
        loadData();
    }

    /**
     * Fetches categories for the address's city and location. On success it resets paging, applies
     * the list or falls back to all categories with the sub-strip hidden, then refreshes the meal
     * list; on failure it ends any footer or header animation, clears the rows and shows the error
     * view.
     */
    public void getRestaurantList() {
        ApiClient.getInstance().fetchSetCategory(mAddress.cityId, mAddress.location)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new DefaultObserver<SetCategoryResp>(this) {

                    @Override
                    public void onSuccess(SetCategoryResp resp) {

                        currentPage = 0;
                        if (resp.data != null && resp.data.list != null && resp.data.list.size() > 0) {
                            applyFilterList(resp.data.list);
                        } else {
                            fliterlist = null;
                            selectFliter = null;
                            screen = "";
                            setSubFilter(null);
                            mTvFliter.setText(getString(R.string.all_categorys));
                            mTvStickyFliter.setText(getString(R.string.all_categorys));

                        }


                        autoRefresh();


                    }

                    @Override
                    protected void onFail(Throwable e, String message) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.closeHeaderOrFooter();
                        if (adapter != null) {
                            adapter.clear();
                        }
                        showError();
                    }
                });
    }

    /**
     * Checks the current location id first; only a successful check shows loading and goes on to
     * the categories, so a failed check stops at the error view with no list request.
     */
    public void loadData() {
        ApiClient.getInstance().fetchCheckCity(AppCache.getCurrentLocationId()).
                compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new DefaultObserver<Empty>(this) {
                    @Override
                    public void onSuccess(Empty empty) {

                        showLoading();
                        getRestaurantList();
                    }

                    @Override
                    protected void onFail(Throwable e, String message) {
                        showError();
                    }
                });
    }

    /**
     * Only result code 120 with data is handled. A returned address replaces mAddress and retitles
     * the page, then footer, paging and rows are reset and categories reloaded, which in turn
     * reloads the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == 120 && data != null) {
            Address address = (Address) data.getSerializableExtra("address");
            if (address != null) {
                mAddress = (Address) data.getSerializableExtra("address");
                if (!TextUtils.isEmpty(mAddress.tagString)) {
                    tvTitle.setText(mAddress.tagString + "：" + mAddress.apartment);
                } else if (!TextUtils.isEmpty(mAddress.nickName)) {
                    tvTitle.setText(mAddress.nickName + "：" + mAddress.apartment);
                } else {
                    tvTitle.setText(mAddress.apartment);
                }
                if (footerWrapper != null) {
                    footerWrapper.resetFooter();
                }
                currentPage = 0;
                showLoading();
                if (adapter != null) {
                    adapter.clear();
                }

                SpUtils.putString("pCity_id", mAddress.cityId);

                //重新获取餐厅列表
                getRestaurantList();


            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that RateLimiter reports as throttled for this view id are dropped.
        if (RateLimiter.isThrottled(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.sort:
            case R.id.sticky_sort:
                MobclickAgent.onEvent(MoreSetMealActivity.this, "DineInDeals_RestListSort");
                showFilterOrSortPop(false);
                break;

            case R.id.filter:
            case R.id.sticky_filter:
                MobclickAgent.onEvent(MoreSetMealActivity.this, "DineInDeals_RestListScreen");
                showFilterOrSortPop(true);
                break;

            case R.id.back:
                finish();
                MobclickAgent.onEvent(getApplicationContext(), "DineInDeals_ClickBack");
                break;

            case R.id.search:
            case R.id.top_search:
                MobclickAgent.onEvent(getApplicationContext(), "DineInDeals_ClickSearch");
                Intent intent1 = new Intent(this, SetMealSearchActivity.class);
                intent1.putExtra("surl", surl);
                intent1.putExtra("fromType", fromType);
                intent1.putExtra("address", mAddress);
                startActivity(intent1);
                break;
            case R.id.tvTitle: // the id the binding looks up
                MobclickAgent.onEvent(getApplicationContext(), "DineInDeals_ClickAddress");
                // The address picker is started for a result that onActivityResult reads; the
                // title then sizes itself to its content.
                Intent intent = new Intent(this, HomeAddressActivity.class);
                intent.putExtra("isFromXiangku", true);
                startActivityForResult(intent, 101);
                ViewGroup.LayoutParams params = tvTitle.getLayoutParams();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                tvTitle.setLayoutParams(params);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the page at the current offset, which buildListParams then advances.
        JustGetSetMealList(buildListParams());
    }

    /**
     * Builds the list request, keeping keys in insertion order. customerId is added only when
     * known; with no current location id the address picker opens without a back option, but the
     * map is still built. The offset is read then advanced: currentPage 2 sends "2" and leaves 3.
     * screen and sort are sent only when non-empty.
     */
    final Map<String, String> buildListParams() {
        Map<String, String> map = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(UserPrefs.getCustomerId())) {
            map.put("customerId", UserPrefs.getCustomerId());
        }
        if (TextUtils.isEmpty(AppCache.getCurrentLocationId())) {
            Intent intent1 = new Intent(MoreSetMealActivity.this, HomeAddressActivity.class);
            intent1.putExtra("can_back", false);
            startActivity(intent1);
        }

        map.put("gLocation", mAddress.location);
        map.put("offset", currentPage++ + "");
        if (!TextUtils.isEmpty(screen)) {
            map.put("screen", screen);
        }
        if (!TextUtils.isEmpty(sort1)) {
            map.put("sort", sort1);
        }
        return map;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("DineInDeals");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh and autoRefresh both land here: the offset restarts at 0 and the footer
        // is reset before the first page is requested.
        currentPage = 0;
        if (footerWrapper != null) {
            footerWrapper.resetFooter();
        }
        JustGetSetMealList(buildListParams());
    }

    @Override
    public void onReload(View v) {
        // currentPage was already rolled back in onFail, so buildListParams sends the same offset
        // again and advances it.
        if (footerWrapper != null) {
            footerWrapper.resetFooter();
        }
        JustGetSetMealList(buildListParams());

    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("DineInDeals");
    }

    @Override
    public void showError() {
        // Switches to the error view unless the activity is finishing or destroyed.
        if (!this.isFinishing() && !isDestroyed()) {
            if (this.mPackResaService != null) {
                this.mPackResaService.showCallback(ErrorCallback.class);
            }

        }
    }

    /**
     * On API 24 and later the popup height is set from the anchor's on-screen bottom to the screen
     * bottom plus |yoff|: with heightPixels 2000 while a navigation bar shows, bottom 500 and yoff
     * 0 it becomes 1500. Without a navigation bar the real screen height is used instead. A null
     * popup or anchor does nothing.
     */
    public static void adapterApiV24ForShowAsDropDown(PopupWindow mPopupWindow, View anchor, int yoff) {
        if (mPopupWindow == null) return;
        if (anchor == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);

            int mHeight;
            if (ScreenUtils2.isNavigationBarShown(mPopupWindow.getContentView().getContext())) {
                mHeight = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom + Math.abs(yoff);
            } else {
                mHeight = ScreenUtils2.getRealScreenHeight() - visibleFrame.bottom + Math.abs(yoff);
            }

            mPopupWindow.setHeight(mHeight);
        }
        mPopupWindow.showAsDropDown(anchor, 0, yoff);
    }

    /**
     * Scrolls so the filter bar sits at the top, then shows the category popup, built anew on each
     * call, or the sort popup, built on the first call and reused. A choice updates screen or
     * sort1, resets paging, refreshes and dismisses the popup.
     */
    public void showFilterOrSortPop(boolean isFliter) {
        nestedScrollView.smoothScrollTo(0, tvTitle.getHeight());
        ViewGroup troot;
        if (isFliter) {
            troot = (ViewGroup) View.inflate(this, R.layout.pop_title_fliter, null);
            // Fixed at 300 dp high until adapterApiV24ForShowAsDropDown resizes it on API 24 and
            // later.
            popupWindow1 = new PopupWindow(troot, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(300f), true);
            popupWindow1.setOutsideTouchable(true);
            popupWindow1.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#11000000")));
            popupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            // The list is filled only once categories have loaded; the highlighted entry is the
            // current selection, else the first entry.
            if (!LocaleUtils.isEmptyList(fliterlist)) {
                RecyclerView contentRecyclerView = troot.findViewById(R.id.title_filter_list);
                contentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                String categoryId = null;
                if (selectFliter == null) {
                    categoryId = fliterlist.get(0).categoryId;
                } else {
                    categoryId = selectFliter.categoryId;
                }
                SetMealFilterAdapter fliterAdapter = new SetMealFilterAdapter(this, fliterlist, categoryId);
                fliterAdapter.setOnItemClickListener((view, holder, position) -> {
                    refreshLayout.closeHeaderOrFooter();
                    fliterAdapter.resetDatas(position);
                    // Entry 0 stands for all categories: screen is emptied and the sub-strip
                    // hidden.
                    if (position == 0) {
                        setSubFilter(null);
                        screen = "";
                        mTvFliter.setText(getString(R.string.all_categorys));
                        mTvStickyFliter.setText(getString(R.string.all_categorys));
                    } else {
                        SetCategoryResp.DataBean.ListBean listBean = fliterlist.get(position);
                        screen = listBean.categoryId;
                        mTvFliter.setText(listBean.name);
                        mTvStickyFliter.setText(listBean.name);
                        MobclickAgent.onEvent(MoreSetMealActivity.this, "DineInDeals_RestListScreenClickOne", listBean.name);
                        selectFliter = listBean;
                        setSubFilter(null);

                        // A category with sub-categories sends all their ids: ids "11" and "12"
                        // build "11,12," and the trailing comma is removed, giving "11,12". With
                        // no non-empty sub ids, screen stays the category's own id.
                        if (listBean.subData != null && listBean.subData.size() > 0) {
                            StringBuffer buffer = new StringBuffer();
                            for (SetCategoryResp.DataBean.ListBean.SubDataBean subdata : listBean.subData) {
                                if (!TextUtils.isEmpty(subdata.categoryId)) {
                                    buffer.append(subdata.categoryId).append(",");
                                }
                            }
                            if (buffer.length() > 0) {
                                screen = buffer.deleteCharAt(buffer.length() - 1).toString();
                            }

                        }
                    }
                    currentPage = 0;
                    autoRefresh();
                    popupWindow1.dismiss();
                });
                contentRecyclerView.setAdapter(fliterAdapter);
            }
        } else {
            troot = (ViewGroup) View.inflate(this, R.layout.pop_title_sort, null);
            if (popupWindow2 == null) {
                popupWindow2 = new PopupWindow(troot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                popupWindow2.setOutsideTouchable(true);
                popupWindow2.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#11000000")));
                RadioGroup radioGroup = troot.findViewById(R.id.sort_reservation);
                // Each radio choice sets sort1 to "1", "2" or "3", logs it, resets paging and
                // refreshes before dismissing the popup.
                radioGroup.setOnCheckedChangeListener(((group, checkedId) -> {
                    String name;
                    switch (checkedId) {
                        case R.id.intelligent_checked:
                            name = getString(R.string.intelligent_sort);
                            sort1 = "1";
                            break;
                        case R.id.distance_checked:
                            name = getString(R.string.distance_nearest);
                            sort1 = "2";
                            break;
                        case R.id.latest_checked:
                            name = getString(R.string.intelligent_sort);
                            sort1 = "3";
                            break;
                        default:
                            break;
                    }

                    currentPage = 0;
                    MobclickAgent.onEvent(MoreSetMealActivity.this, "DineInDeals_RestListSortClickOne", sort1);
                    autoRefresh();
                    popupWindow2.dismiss();
                }));

            }
        }
        troot.setOnTouchListener((view, motionEvent) -> {
            // Lifting a finger below the first child of the popup layout, on the tinted area, closes
            // whichever popup is showing.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP && motionEvent.getY() > troot.getChildAt(0).getHeight()) {
                dismissPopups();
            }

            return true;
        });

        // The popup is posted to show 200 ms later, so the anchor's position is read after the
        // scroll started at the top of this method has begun.
        restRecyclerview.postDelayed(() -> {
            if (isFliter) {
                adapterApiV24ForShowAsDropDown(this.popupWindow1, filter, 0);
            } else {
                adapterApiV24ForShowAsDropDown(this.popupWindow2, filter, 0);
            }
        }, 200);

    }

    /**
     * Dismisses the first showing popup it finds, checking the category popup first.
     */
    final void dismissPopups() {
        if (popupWindow1 != null && popupWindow1.isShowing()) {
            popupWindow1.dismiss();
        } else if (popupWindow2 != null && popupWindow2.isShowing()) {
            popupWindow2.dismiss();
        }
    }

    @Override
    public void showLoading() {
        if (!this.isFinishing() && !isDestroyed()) {
            if (this.mPackResaService != null) {
                this.mPackResaService.showCallback(LoadingCallback.class);
            }

        }
    }

    @Override
    public void showNoNet() {
        if (!this.isFinishing() && !isDestroyed()) {
            if (this.mPackResaService != null) {
                this.mPackResaService.showCallback(NoNetworkCallback.class);
            }

        }
    }

    @Override
    public void showSuccess() {
        if (!this.isFinishing() && !isDestroyed()) {
            if (this.mPackResaService != null) {
                this.mPackResaService.showCallback(SuccessCallback.class);
            }

        }
    }

    public void showEmpty() {
        // Switches to the no-set-meal view under the same checks.
        if (!this.isFinishing() && !isDestroyed() && this.mPackResaService != null) {
            this.mPackResaService.showCallback(NoSetMealCallback.class);
        }
    }

    void initCategories(List<SetCategoryResp.DataBean.ListBean> list) {
        applyFilterList(list);
    }

    /** Drops the sub-category and sort choices. */
    void clearAllFilter(View v) {
        selectSubFliter = null;
        sort1 = "1";
    }

    /**
     * Stores the new categories and reconciles the selection. With nothing cached and nothing
     * selected it only caches the list. With a selection it looks the category up by id; if found
     * it relabels both filter titles, takes the server bean, then keeps the sub-category if still
     * listed (screen becomes its id) or clears it and sends the joined sub ids. If the category is
     * gone, everything resets to all categories.
     */
    private void applyFilterList(List<SetCategoryResp.DataBean.ListBean> list) {
        fliterlist = list;

        if (LocaleUtils.isEmptyList(cacheFliterlist) && selectFliter == null) {
            cacheFliterlist = fliterlist;
        } else if (selectFliter != null) {
            //判断一级目录是否存在
            boolean hasFliterData = false;
            SetCategoryResp.DataBean.ListBean listBean = null;
            for (SetCategoryResp.DataBean.ListBean bean : fliterlist) {
                if (TextUtils.equals(bean.categoryId, selectFliter.categoryId)) {
                    hasFliterData = true;
                    listBean = bean;
                    break;
                }
            }
            //如果存在,判断二级目录是否存在
            if (hasFliterData && listBean != null) {
                mTvFliter.setText(listBean.name);
                mTvStickyFliter.setText(listBean.name);
                selectFliter = listBean;
                boolean hasSubFliterData = false;
                // The placeholder sub-category is matched by id against the server's list and
                // replaced with the real bean.
                if (selectSubFliter != null && !LocaleUtils.isEmptyList(selectFliter.subData)) {
                    for (SetCategoryResp.DataBean.ListBean.SubDataBean bean : selectFliter.subData) {
                        if (TextUtils.equals(selectSubFliter.categoryId, bean.categoryId)) {
                            selectSubFliter = bean;
                            hasSubFliterData = true;
                        }
                    }
                }
                if (!hasSubFliterData) {
                    setSubFilter(null);
                    StringBuffer buffer = new StringBuffer();
                    if (selectFliter.subData != null) {
                        for (SetCategoryResp.DataBean.ListBean.SubDataBean subdata : selectFliter.subData) {
                            if (!TextUtils.isEmpty(subdata.categoryId)) {
                                buffer.append(subdata.categoryId).append(",");
                            }
                        }
                    }

                    // With no sub ids, screen keeps whatever value it held before.
                    if (buffer.length() > 0) {
                        screen = buffer.deleteCharAt(buffer.length() - 1).toString();
                    }

                } else {
                    screen = selectSubFliter.categoryId;
                    setSubFilter(selectSubFliter);
                }


            } else {
                mTvFliter.setText(getString(R.string.all_categorys));
                mTvStickyFliter.setText(getString(R.string.all_categorys));
                selectFliter = null;
                screen = "";
                setSubFilter(null);
            }
        }

    }

    /**
     * Records the sub selection and builds one SubFilterAdapter shared by the in-page and sticky
     * strips, so both show the same highlight; the first entry is highlighted when nothing is
     * selected. Both strips hide when the selected category has no sub-categories.
     */
    private void setSubFilter(SetCategoryResp.DataBean.ListBean.SubDataBean subdata) {
        selectSubFliter = subdata;
        if (selectFliter != null && !LocaleUtils.isEmptyList(selectFliter.subData)) {
            mSubFliter.setVisibility(View.VISIBLE);
            mStickySubFliter.setVisibility(View.VISIBLE);
            String categoryId = null;
            if (selectSubFliter == null) {
                categoryId = selectFliter.subData.get(0).categoryId;
            } else {
                categoryId = selectSubFliter.categoryId;
            }
            SubFilterAdapter subFilterAdapter = new SubFilterAdapter(this, selectFliter.subData, categoryId);
            mSubFliter.setAdapter(subFilterAdapter);
            mStickySubFliter.setAdapter(subFilterAdapter);
            subFilterAdapter.setOnItemClickListener((view, holder, position) -> {
                refreshLayout.closeHeaderOrFooter();
                subFilterAdapter.resetDatas(position);
                // Entry 0 clears the sub selection and empties screen, so the request carries no
                // screen; any other entry sends only that sub-category's id. Both paths go through
                // setSubFilter, which builds a fresh adapter.
                if (position == 0) {
                    setSubFilter(null);
                    screen = "";
                } else {
                    setSubFilter(selectFliter.subData.get(position));
                    screen = selectSubFliter.categoryId;
                }
                currentPage = 0;
                autoRefresh();
            });
        } else {
            mSubFliter.setVisibility(View.GONE);
            mStickySubFliter.setVisibility(View.GONE);
        }

    }

}
