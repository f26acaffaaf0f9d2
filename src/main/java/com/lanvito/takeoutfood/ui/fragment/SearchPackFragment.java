/*
 * Searches packages by keyword and shows the results in a paged list that supports load-more only.
 * Each request is built from the keyword, a running offset, and filter and sort codes stored
 * through SpUtils; it is posted as JSON and handled by RestaurantSearchCallback. The filter and
 * sort popups write those stored codes, reset the offset and search again. Tapping a result
 * fetches its warning unless the restaurant's status is "03". The cart button hides while the list
 * scrolls and returns 400 ms after it stops, coordinated through isShowLanguage and mHandle.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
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
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.PackageSearchListAdapter;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.listener.LoginListener;
import com.lanvito.takeoutfood.ui.BaseFragment;
import com.lanvito.takeoutfood.ui.activity.MyCartActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.utils.WeakHandler;
import com.lanvito.takeoutfood.widget.MySpacesItemDecoration;
import com.lanvito.takeoutfood.widget.RecycleViewDivider;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 搜索套餐
 */

public class SearchPackFragment extends BaseFragment implements OnLoadMoreListener,
        View.OnClickListener, LoadingListAdapter.OnItemClickListener {
    @BindView(R.id.restrecyclerview)
    RecyclerView restRecyclerview;
    @BindView(R.id.filter)
    LinearLayout filter;
    @BindView(R.id.sort)
    LinearLayout sort;
    @BindView(R.id.filter_layout)
    LinearLayout filterLayout;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.animate_view)
    LinearLayout mAnimateView;
    @BindView(R.id.fragment_food_cart)
    ImageView ivGoToCart;
    public String mStrKeyWord;
    private PopupWindow popupWindow;
    private ArrayList<CheckBox> checkBoxes;
    PackageSearchListAdapter packageadapter;
    /**
     * Next page offset to request. It is reset to 0 before every fresh search and post-incremented
     * by buildSearchParams, so a new search sends 0 and each following load-more sends 1, 2 and so
     * on.
     */
    int packageOffiset;
    Warning tempWarn;
    public String deliveryArea = "999";
    public String surl;
    public String fromType;
    /**
     * True while the cart view is shown; the scroll listener runs the hide animation only when it
     * is true, and message 1 on mHandle sets it back.
     */
    boolean isShowLanguage = true;
    /**
     * Created in initSetting before the scroll listener that sends it messages is added.
     */
    WeakHandler mHandle;

    @Override
    protected int getLayout() {
        return R.layout.fragment_searchpackagefood;
    }


    private void initSetting() {
        // throttleFirst lets the first tap through and drops further taps for the next 4 seconds,
        // so repeated taps in that window open the cart screen at most once.
        RxView.clicks(ivGoToCart)
                .throttleFirst(4, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Intent intent = new Intent(getActivity(), MyCartActivity.class);
                    intent.putExtra("fromType", fromType);
                    intent.putExtra("fromType", fromType);
                    intent.putExtra("surl", surl);
                    // When no user is logged in, the prepared intent goes to LoginManager instead
                    // of opening the cart directly; a logged-in user goes straight to
                    // MyCartActivity.
                    if (!com.lanvito.takeoutfood.utils.UserPrefs.isLoggedIn()) {
                        LoginManager.getInstance(getActivity()).login(intent, new LoginListener() {
                            @Override
                            public void onLoginEoor() {

                            }

                            @Override
                            public void onLoginSucc() {

                            }
                        });
                    } else {
                        startActivity(intent);
                    }
                });

        // Message 1 slides the cart view back in from 40 dp right while fading from 0.05 to full
        // opacity, re-enables the cart button, and sets isShowLanguage even when the view is null.
        mHandle = new WeakHandler(this) {
            @Override
            protected void dispatchMessage(Object obj_handler, Message msg) {
                if (msg.what == 1) {
                    AnimationSet set = new AnimationSet(true);
                    set.setFillAfter(true);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0.05f, 1);
                    alphaAnimation.setDuration(300);
                    TranslateAnimation translateAnimation = new TranslateAnimation(DensityUtils2.dp2px(40), 0, 0, 0);
                    translateAnimation.setDuration(300);
                    set.addAnimation(alphaAnimation);
                    set.addAnimation(translateAnimation);
                    if (mAnimateView != null) {
                        mAnimateView.startAnimation(set);
                        ivGoToCart.setEnabled(true);
                        ivGoToCart.setClickable(true);
                    }
                    isShowLanguage = true;
                }
            }
        };
        restRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Once scrolling stops, the view returns after 400 ms, and every idle transition
                // queues another message.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mHandle.sendEmptyMessageDelayed(1, 400);
                } else if (isShowLanguage) {
                    // Runs once per hide: isShowLanguage is cleared below, so further dragging or
                    // settling states skip this branch until message 1 sets the flag again.
                    AnimationSet set = new AnimationSet(true);
                    set.setFillAfter(true);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.5f);
                    alphaAnimation.setDuration(300);
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, DensityUtils2.dp2px(40), 0, 0);
                    translateAnimation.setDuration(300);
                    set.addAnimation(translateAnimation);
                    set.addAnimation(alphaAnimation);
                    if (mAnimateView != null) {
                        mAnimateView.startAnimation(set);
                        ivGoToCart.setEnabled(false);
                        ivGoToCart.setClickable(false);
                    }

                    isShowLanguage = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Clears the shared restaurant filter and sort keys and defaults the package sort to "5",
        // which selectSortOption maps to the rate option. The package filter key keeps whatever
        // was last saved, so the first search sends it.
        SpUtils.putString("restaurantFilter", "");
        SpUtils.putString("restaurantSort", "");
        SpUtils.putString("restaurantSort_package_search", "5");
        // Pull-to-refresh is off; only load-more triggers a request, through onLoadMore.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        MySpacesItemDecoration decoration = new MySpacesItemDecoration(getActivity());
        decoration.setParam(R.color.c_div, 2);
        decoration.setNoShowDivider(0, 0);
        RecycleViewDivider divider = new RecycleViewDivider(getActivity(), 0, 2, getResources().getColor(R.color.c_div));
        restRecyclerview.setHasFixedSize(true);
        divider.isDrawFooterLine(false);
        restRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        restRecyclerview.addItemDecoration(divider);
        restRecyclerview.setItemAnimator(new DefaultItemAnimator());
        filter.setOnClickListener(this);
        sort.setOnClickListener(this);
        MobclickAgent.onEvent(getActivity(), "SearchRestaurant");
        // Without arguments the keyword stays null and no initial search runs.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mStrKeyWord = arguments.getString("mStrKeyWord");
            fromType = arguments.getString("fromType");
            surl = arguments.getString("surl");
            doSearchRes(mStrKeyWord);
        }
    }

    @Override
    public void UpData(String mStrKeyWord) {
        // Starts over with a new keyword: the offset goes back to 0, and the keyword is stored so
        // that load-more pages keep using it.
        packageOffiset = 0;
        this.mStrKeyWord = mStrKeyWord;
        searchPackage(this.mStrKeyWord, true);
    }

    public void doSearchRes(String mStrKeyWord) {
        // Unlike UpData, this does not store the keyword, so onLoadMore keeps searching with
        // mStrKeyWord as it was.
        packageOffiset = 0;
        searchPackage(mStrKeyWord, true);
    }


    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        initSetting();
    }

    @Override
    public void onClick(View view) {

        // Clicks that RateLimiter.isThrottled reports for this view id are dropped before any
        // popup or search starts.
        if (com.lanvito.takeoutfood.utils.RateLimiter.isThrottled(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.filter:
                showFilterOrSortPop(true, view);
                break;
            case R.id.sort:
                showFilterOrSortPop(false, view);
                break;
            case R.id.cancel:
                // Cancel clears every box and the stored package filter, then reloads from offset
                // 0 without a screen parameter.
                refreshLayout.setVisibility(View.GONE);
                packageOffiset = 0;
                for (CheckBox checkBox : checkBoxes) {
                    checkBox.setChecked(false);
                }
                SpUtils.putString("restaurantFilter_package_search", "");
                popupWindow.dismiss();
                searchPackage(mStrKeyWord, true);
                break;
            case R.id.confirm:
                popupWindow.dismiss();
                packageOffiset = 0;
                List<String> checkedFilters = getCheckedFilters();
                if (checkedFilters.size() > 0) {
                    // The list's toString is stripped to a comma list: ["0", "2"] prints as [0, 2]
                    // and is stored as 0,2, which restoreFilterChecks later splits on commas.
                    SpUtils.putString("restaurantFilter_package_search", checkedFilters.toString().replace("[", "").replace("]", "").replaceAll(" ", ""));
                } else {
                    SpUtils.putString("restaurantFilter_package_search", "");
                }
                searchPackage(mStrKeyWord, true);
                break;
        }
    }

    private List<String> getCheckedFilters() {
        List<String> list = new ArrayList<>();
        // Codes follow the order of checkBoxes, and with no boxes the list is empty. Because
        // showFilterOrSortPop fills checkBoxes with only the notice_cotent box, "1" is the only
        // code this can return.
        if (!LocaleUtils.isEmpty(checkBoxes)) {
            for (CheckBox checkBox : checkBoxes) {
                if (checkBox.isChecked()) {
                    switch (checkBox.getId()) {
                        case R.id.online_coupon:
                            list.add("0");
                            break;
                        case R.id.notice_cotent:
                            list.add("1");
                            break;
                        case R.id.normal_coupon:
                            list.add("2");
                            break;
                    }
                }
            }
        }
        return list;
    }

    private void restoreFilterChecks() {
        // Reads the comma list written by confirm; a stored "1" checks the first box, so a
        // reopened filter popup shows the last confirmed choice.
        String savedFilters = SpUtils.getStringOrEmpty("restaurantFilter_package_search");
        if (!TextUtils.isEmpty(savedFilters)) {
            for (String filterValue : savedFilters.split(",")) {
                switch (filterValue) {
                    case "0":
                        checkBoxes.get(0).setChecked(true);
                        break;
                    case "1":
                        checkBoxes.get(0).setChecked(true);
                        break;
                    case "2":
                        checkBoxes.get(2).setChecked(true);
                        break;
                }
            }
        }
    }

    @Override
    public void onItemClickListener(Object object, int position) {
        // Only Restaurant items react; other item types are ignored.
        if (object instanceof Restaurant) {
            Restaurant bean = (Restaurant) object;
            waringInfo(bean);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more continues from the current offset and shows no loading dialog.
        searchPackage(mStrKeyWord, false);
    }

    public void searchPackage(String keyWord, boolean isShowLoading) {
        if (isShowLoading)
            showLoadingDialog(R.string.progress);
        // buildSearchParams advances packageOffiset as a side effect, so every call here uses up
        // one page number whether or not the request succeeds.
        String str = JsonUtils.toJson2(buildSearchParams(keyWord));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
        // The subscription is bound to the fragment's destroy, and the callback gets the keyword
        // used for this request.
        ApiClient.getInstance().fetchRestaurantV(body)
                .compose(RxTransformers.bindUntilDestroyFragment(this))
                .subscribe(new RestaurantSearchCallback(this, keyWord));
    }

    public void showFilterOrSortPop(boolean isFilter, View v) {
        // A new layout and PopupWindow are built on every call and replace the popupWindow field,
        // which the cancel, confirm and sort handlers dismiss.
        int resource = isFilter ? R.layout.layout_filterpop : R.layout.layout_sortpop;
        ViewGroup layout = (ViewGroup) View.inflate(getActivity(), resource, null);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#11000000")));
        if (isFilter) {
            // checkBoxes is rebuilt for each filter popup and refilled from the stored filter
            // codes before the buttons get listeners.
            checkBoxes = new ArrayList<>();
            checkBoxes.add(layout.findViewById(R.id.notice_cotent));
            restoreFilterChecks();
            layout.findViewById(R.id.cancel).setOnClickListener(this);
            layout.findViewById(R.id.confirm).setOnClickListener(this);
        } else {
            RadioGroup radioGroup = layout.findViewById(R.id.rg_sort);
            selectSortOption(radioGroup, SpUtils.getStringOrEmpty("restaurantSort_package_search"));
            radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
                // Best match stores "1" and rate stores "5". Every other option stores an empty
                // string, which buildSearchParams leaves out of the request.
                String sortValue = "";
                switch (i) {
                    case R.id.best_match:
                        getString(R.string.search_sort_best_match);
                        sortValue = "1";
                        break;
                    case R.id.near:
                        break;
                    case R.id.rate:
                        getString(R.string.search_sort_rate);
                        sortValue = "5";
                        break;
                    case R.id.delivery_time:

                        break;
                    case R.id.normal:
                        break;
                }
                SpUtils.putString("restaurantSort_package_search", sortValue);
                packageOffiset = 0;
                popupWindow.dismiss();
                searchPackage(mStrKeyWord, true);
            });
        }
        layout.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // A release below the popup's first child, on the dimmed backdrop, closes the
                // popup; returning true consumes every touch on the layout.
                if (event.getY() > layout.getChildAt(0).getHeight()) {
                    popupWindow.dismiss();
                }
            }
            return true;
        });
        // The popup is shown 300 ms after this call, posted through the list view.
        restRecyclerview.postDelayed(() -> {
            if (Build.VERSION.SDK_INT >= 24) {//7.0及以上系统
                Rect rect = new Rect();
                filter.getGlobalVisibleRect(rect);
                int h = filter.getResources().getDisplayMetrics().heightPixels - rect.bottom;//pop高度为筛选栏下方到屏幕底部的距离
                // For example, a 1920-pixel-high screen with the filter bar ending at 400 px gives
                // a 1520-pixel popup, which then drops below v.
                popupWindow.setHeight(h);
                popupWindow.showAsDropDown(v, 0, 0);
            } else {
                popupWindow.showAsDropDown(v, 0, 0);
            }
        }, 300);
    }


    void waringInfo(Restaurant bean) {

        // Status "03" returns before any loading dialog or request, so tapping such an item does
        // nothing.
        if (TextUtils.equals(bean.status, "03")) {
            return;
        }
        showLoadingDialog();
        // The warning is looked up by branchId, and WarningCallback receives the tapped restaurant
        // along with the response.
        ApiClient.getInstance().fetchWarning(bean.branchId)
                .compose(RxTransformers.bindUntilDestroyFragment(this))
                .subscribe(new WarningCallback(this, bean));
    }


    private Map<String, String> buildSearchParams(String keyWord) {
        // LinkedHashMap keeps the parameters in insertion order.
        Map<String, String> map = new LinkedHashMap<>();
        // customerId is added only when UserPrefs returns a non-empty id.
        if (!TextUtils.isEmpty(UserPrefs.getCustomerId())) {
            map.put("customerId", UserPrefs.getCustomerId());
        }
        map.put("gLocation", AppCache.getCurrentLocationId());
        // Post-increment sends the current offset and leaves the next one for the following
        // request: 0 is sent and packageOffiset becomes 1.
        map.put("offset", packageOffiset++ + "");
        map.put("appType", "1");
        map.put("keyword", keyWord);
        // The screen and sort keys are omitted when their stored strings are empty, as after
        // cancel or after a sort option that stores nothing.
        String savedFilters = SpUtils.getStringOrEmpty("restaurantFilter_package_search");
        if (!TextUtils.isEmpty(savedFilters)) {
            map.put("screen", savedFilters);
        }
        String savedSort = SpUtils.getStringOrEmpty("restaurantSort_package_search");
        if (!TextUtils.isEmpty(savedSort)) {
            map.put("sort", savedSort);
        }
        return map;
    }

    /**
     * Maps a stored sort code back to its radio button: "0" normal, "1" best match, "2" near, "4"
     * delivery time, "5" rate. An empty code returns early, and an unlisted code leaves checkedId
     * at 0 for the check call.
     */
    private void selectSortOption(RadioGroup radioGroup, String savedSort) {
        if (TextUtils.isEmpty(savedSort)) {
            return;
        }
        int checkedId = 0;
        switch (savedSort) {
            case "1":
                checkedId = R.id.best_match;
                break;
            case "0":
                checkedId = R.id.normal;
                break;
            case "2":
                checkedId = R.id.near;
                break;
            case "4":
                checkedId = R.id.delivery_time;
                break;
            case "5":
                checkedId = R.id.rate;
                break;
        }
        radioGroup.check(checkedId);
    }
}
