/*
 * Drives a package-search screen: a typed keyword, a tapped history entry or a hot-word tag each
 * reset the page offset and call searchPackage, which sends a JSON body built by buildSearchParams
 * through ApiClient. Filter and sort choices are made in popups and stored in SpUtils under the
 * "_package_search" keys, and buildSearchParams reads those keys on every request, so a choice
 * must be stored before the search call. Search history lives in inputKeywordMap, is loaded from
 * SpUtils at creation and written back in onStop. Whether scrollView (history and hot words) or
 * refreshLayout (results) is visible decides which list an item click is routed to.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nex3z.flowlayout.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.adapter.PackageSearchListAdapter;
import com.lanvito.takeoutfood.adapter.SearchWordAdapter;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.KeyboardUtils;
import com.lanvito.takeoutfood.utils.RateLimiter;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.MySpacesItemDecoration;
import com.lanvito.takeoutfood.widget.RecycleViewDivider;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.lanvito.takeoutfood.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Serves as its own listener for clicks, list item clicks, text edits and load-more, so one
 * instance handles all of them and branches on view id or adapter type.
 */
public class SearchPackageActivity extends BaseActivity implements View.OnClickListener, LoadingListAdapter.OnItemClickListener, TextWatcher, OnLoadMoreListener {
    @BindView(R.id.hotWord_recyclerview)
    RecyclerView hotWordRecyclerview;
    @BindView(R.id.rest_recyclerview)
    RecyclerView restRecyclerview;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tag_flowlayout)
    FlowLayout tagFlowlayout;
    @BindView(R.id.hot_word_layout)
    LinearLayout hotWordLayout;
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
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Filled only when the filter popup is built; the clear and confirm branches of onClick and
     * getCheckedFilterCodes read it, so they depend on that popup having been opened first.
     */
    private ArrayList<CheckBox> checkBoxes;

    /**
     * When this is null or empty, hotWordLayout is hidden each time the history view is shown
     * again.
     */
    List<String> hotSearchWordList;
    /**
     * Replaced each time a popup is opened; onClick and the sort listener dismiss whichever popup
     * was opened last.
     */
    private PopupWindow popupWindow;

    public String deliveryArea = "999", fromType = "6";

    private SearchWordAdapter historyWordAdapter;

    /**
     * Keys are the search history in insertion order, with empty values; a repeated keyword keeps
     * its first position because LinkedHashMap does not reorder a key that is put again.
     */
    LinkedHashMap<String, String> inputKeywordMap;


    PackageSearchListAdapter packageadapter;

    /**
     * Page number sent as "offset"; buildSearchParams reads it and then increments it, and every
     * new search sets it to 0 first.
     */
    int packageOffiset ;

    Warning tempWarn;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_pack_for_food;
    }

    /**
     * Builds the request map in a fixed insertion order; customerId, screen and sort are added
     * only when their stored value is non-empty. Example: after a reset the first call sends
     * offset "0" and leaves packageOffiset at 1, so the following load-more sends "1".
     */
    private Map<String, String> buildSearchParams(String keyword) {
        Map<String, String>  requestDto = new LinkedHashMap<>();

        if (!TextUtils.isEmpty(UserPrefs.getCustomerId())) {
            requestDto.put("customerId", UserPrefs.getCustomerId());
        }
        requestDto.put("gLocation", AppCache.getCurrentLocationId());
        // Post-increment: the current value is sent, then advanced for the next page.
        requestDto.put("offset", packageOffiset++ +"");
        requestDto.put("appType", "1");
        requestDto.put("keyword", keyword);

        String filter4Rests = SpUtils.getStringOrEmpty("restaurantFilter_package_search");
        if (!TextUtils.isEmpty(filter4Rests)) {
            requestDto.put("screen", filter4Rests);
        }
        String sort = SpUtils.getStringOrEmpty("restaurantSort_package_search");
        if (!TextUtils.isEmpty(sort)) {
            requestDto.put("sort", sort);
        }

        return requestDto;
    }

    /**
     * Maps each checked box to a code by view id (cb_dine_in to "0", cb_deliver_from to "1",
     * cb_takeout to "2") in the order of checkBoxes; any other id adds nothing.
     */
    private List<String> getCheckedFilterCodes(){
        List<String> filters = new ArrayList<>();
        for (CheckBox checkBox : checkBoxes) {
            if (checkBox.isChecked()){
                switch (checkBox.getId()){
                    case R.id.cb_dine_in:
                        filters.add("0");
                        break;
                    case R.id.cb_deliver_from:
                        filters.add("1");
                        break;
                    case R.id.cb_takeout:
                        filters.add("2");
                        break;
                    default:
                }
            }
        }
        return filters;
    }

    @NonNull
    private List<String> loadSearchHistory() {
        List<String> historyList = new ArrayList<>();
        String inputHistory = SpUtils.getStringOrEmpty("searchWordHistory");
        if (!TextUtils.isEmpty(inputHistory)) {
            Type collectionType = new TypeToken<List<String>>() {
            }.getType();
            List<String> savedList = new Gson().fromJson(inputHistory, collectionType);
            historyList.addAll(savedList);
        }
        return historyList;
    }

    /**
     * Rebuilds inputKeywordMap from storage, then shows the words newest first with a "header"
     * entry at position 0 when there is any history; onItemClickListener treats position 0 as the
     * clear-history row.
     */
    private void setupHistoryList() {
        List<String> searchHistoryList = loadSearchHistory();
        if (inputKeywordMap==null) {
            inputKeywordMap = new LinkedHashMap<>();
        }
        for (String inputHistory : searchHistoryList) {
            inputKeywordMap.put(inputHistory,"");
        }
        // Reversal happens after the map is filled, so the map keeps oldest-first order for
        // saving.
        Collections.reverse(searchHistoryList);
        if (searchHistoryList.size()>0) {
            searchHistoryList.add(0, "header");
        }
        historyWordAdapter = new SearchWordAdapter(this, searchHistoryList);

        hotWordRecyclerview.setAdapter(historyWordAdapter);
        historyWordAdapter.setOnItemClickListener(this);
    }

    /**
     * Resets the shared filter and sort keys and sets the package-search sort to "5", so the first
     * request carries that sort, then configures both lists and wires the listeners.
     */
    private void initViews() {
        SpUtils.putString("restaurantFilter", "");
        SpUtils.putString("restaurantSort",  "");
        SpUtils.putString("restaurantSort_package_search", "5");

        TitleBarUtils.adjustTopPadding(this);

        // Only load-more is used; pull-to-refresh is turned off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);

        MySpacesItemDecoration decoration = new MySpacesItemDecoration(this);
        decoration.setParam(R.color.divider1, 2);
        decoration.setNoShowDivider(0, 0);

        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divider1));

        hotWordRecyclerview.setItemAnimator(new DefaultItemAnimator());
        hotWordRecyclerview.setHasFixedSize(true);
        hotWordRecyclerview.setNestedScrollingEnabled(false);
        hotWordRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        hotWordRecyclerview.addItemDecoration(recycleViewDivider);

        RecycleViewDivider lineDivider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divider1));

        restRecyclerview.setHasFixedSize(true);
        lineDivider.isDrawFooterLine(false);
        restRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        restRecyclerview.addItemDecoration(lineDivider);
        restRecyclerview.setItemAnimator(new DefaultItemAnimator());


        tvSearch.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        filter.setOnClickListener(this);
        sort.setOnClickListener(this);
        etSearch.addTextChangedListener(this);
        etSearch.setHint(getString(R.string.txt_search_restaurant));
        // When the caller passes the "input_hint" extra, it replaces the default hint.
        String inputHint = getIntent().getStringExtra("input_hint");
        if (!TextUtils.isEmpty(inputHint))
            etSearch.setHint(inputHint);

        MobclickAgent.onEvent(this, "SearchRestaurant");
    }

    /**
     * Splits the stored code string on commas and checks the box at the index each code selects;
     * an empty stored value leaves every box as built.
     */
    private void restoreFilterChecks(){
        String filter = SpUtils.getStringOrEmpty("restaurantFilter_package_search");
        if (! TextUtils.isEmpty(filter)){
            String[] splits = filter.split(",");
            for (String split : splits) {
                switch (split){
                    case "1":
                        checkBoxes.get(0).setChecked(true);
                        break;
                    case "0":
                        checkBoxes.get(0).setChecked(true);
                        break;
                    case "2":
                        checkBoxes.get(2).setChecked(true);
                        break;
                }
            }
        }
    }

    /**
     * Dispatches by view id; tv_clear and tv_conmfirm belong to the filter popup's content view,
     * which registers this activity as their listener.
     */
    @Override
    public void onClick(View v) {
        // When RateLimiter reports this view id as throttled, the click is dropped entirely.
        if (RateLimiter.isThrottled(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_search:
                if (inputKeywordMap==null){
                    inputKeywordMap = new LinkedHashMap<>();
                }
                String input = etSearch.getText().toString();
                MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "DineInDealsRestListSearch", input);

                // An empty keyword only sends the analytics event above and does not search.
                if (!TextUtils.isEmpty(input)) {
                    MobclickAgent.onEvent(this, "HomeSearch", input + "+" + AppCache.getCurrentLandmark().city);
                    //隐藏软键盘
                    KeyboardUtils.hideKeyboardFromActivity(this);
                    // Recorded in history before the request, so it is saved in onStop whatever
                    // the request returns.
                    inputKeywordMap.put(input, "");
                    packageOffiset = 0;
                    searchPackage(input, true);
                }
                break;
            case R.id.iv_back://返回
                this.onBackPressed();
                break;
            case R.id.filter://筛选
                showFilterOrSortPop(true, v);

                break;
            case R.id.sort://排序
                showFilterOrSortPop(false, v);

                break;
            // Unchecks every box, clears the stored filter and searches the current text again
            // from offset 0, switching the visible area back to scrollView.
            case R.id.tv_clear:
                refreshLayout.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                packageOffiset =0;
                for (CheckBox checkBox :checkBoxes){
                    checkBox.setChecked(false);
                }
                SpUtils.putString("restaurantFilter_package_search", "");
                popupWindow.dismiss();
                searchPackage(etSearch.getText().toString(), true);
                break;
            case R.id.tv_conmfirm:
                popupWindow.dismiss();
                packageOffiset=0;
                List<String> checkedFilterCodes = getCheckedFilterCodes();
                if (checkedFilterCodes.size()>0){
                    // Joins the codes with commas: with cb_dine_in and cb_takeout checked the list
                    // prints as "[0, 2]", and stripping brackets and spaces leaves "0,2", sent as
                    // "screen". With nothing checked an empty string is stored, which omits
                    // "screen".
                    SpUtils.putString("restaurantFilter_package_search", checkedFilterCodes.toString().replace("[", "").replace("]", "").replaceAll(" ", ""));
                } else {
                    SpUtils.putString("restaurantFilter_package_search", "");
                }
                searchPackage(etSearch.getText().toString(), true);
                break;
            // Clears the text and returns to the history view; the history list is rebuilt newest
            // first with an empty header at position 0.
            case R.id.input_clear://清除输入框
                KeyboardUtils.hideKeyboardFromActivity(this);
                etSearch.setText("");
                List<String> searchWordList1 = new ArrayList(inputKeywordMap.keySet());
                Collections.reverse(searchWordList1);
                searchWordList1.add(0, "");
                historyWordAdapter.setData(searchWordList1);
                filterLayout.setVisibility(View.GONE);
                if (hotSearchWordList != null && hotSearchWordList.size() > 0) {
                    hotWordLayout.setVisibility(View.VISIBLE);
                } else {
                    hotWordLayout.setVisibility(View.GONE);
                }
                scrollView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                hotWordRecyclerview.setAdapter(historyWordAdapter);
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The empty-text branch restores the history view the same way the clear button does, so
     * deleting the text by hand also hides the results, filter bar and no-data message.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String content = etSearch.getText().toString();
        if (TextUtils.isEmpty(content)) {//有输入时显示删除图标，否则不显示, 并显示历史搜索关键字列表
            ivClear.setVisibility(View.GONE);

            // Relies on setupHistoryList having created inputKeywordMap during onActivityCreate.
            List<String> searchWordList = new ArrayList(inputKeywordMap.keySet());
            Collections.reverse(searchWordList);
            searchWordList.add(0, "");
            historyWordAdapter.setData(searchWordList);

            if (hotSearchWordList != null && hotSearchWordList.size() > 0) {
                hotWordLayout.setVisibility(View.VISIBLE);
            } else {
                hotWordLayout.setVisibility(View.GONE);
            }
            filterLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            hotWordRecyclerview.setAdapter(historyWordAdapter);

        } else {
            ivClear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests hot words for the current location with the fixed type "2"; the subscription is
     * tied to the activity's lifecycle and the response goes to SearchHotWordCallback4.
     */
    public void getSearchHotWord() {
        ApiClient.getInstance()
                .fetchSearchHotWord(AppCache.getCurrentLocationId(), "2")
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new SearchHotWordCallback4(this));
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Order matters: initViews configures hotWordRecyclerview before setupHistoryList attaches
        // its adapter, and the request for hot words comes last.
        initViews();
        setupHistoryList();
        getSearchHotWord();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Picks the adapter to inspect by what is visible: results when refreshLayout is shown,
     * otherwise the history list. On the history list position 0 clears both stored and in-memory
     * history, and any other position fills the box and searches that word from offset 0; a
     * Restaurant item goes to waringInfo.
     */
    @Override
    public void onItemClickListener(Object obj, int position) {
        RecyclerView.Adapter adapter;
        if (refreshLayout.getVisibility()==View.VISIBLE) {
            adapter= restRecyclerview.getAdapter();
        } else{
            adapter = hotWordRecyclerview.getAdapter();
        }
        if (adapter instanceof SearchWordAdapter) {
            KeyboardUtils.hideKeyboardFromActivity(this);
            if (position == 0) {
                inputKeywordMap.clear();
                SpUtils.putString("searchWordHistory", "");
                historyWordAdapter.setData(new ArrayList<String>());
                MobclickAgent.onEvent(this, "HomeSearchClearHistory");
            } else {
                packageOffiset = 0;
                String input = (String) obj;

                etSearch.setText(input);
                etSearch.setSelection(input.length());

                MobclickAgent.onEvent(this, "RestDetailSearch", input);

                searchPackage(input, true);

            }

        }
        else if(obj instanceof Restaurant){
            Restaurant rest = (Restaurant) obj;
            waringInfo(rest);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        searchPackage(etSearch.getText().toString(), false);
    }

    /**
     * Clears every filter and sort key so the next visit starts from defaults, and saves history
     * as a JSON array of the map keys, oldest first.
     */
    @Override
    protected void onStop() {
        super.onStop();
        SpUtils.putString("restaurantFilter","");
        SpUtils.putString("restaurantSort_package_search","");
        SpUtils.putString("restaurantFilter_package_search", "");
        SpUtils.putString("restaurantSort", "");
        if (inputKeywordMap!=null)
            SpUtils.putString("searchWordHistory", JsonUtils.toJson2(inputKeywordMap.keySet()));
    }

    /**
     * Same flow as a typed search: fills the box, records the word in history, resets the offset
     * and searches, then logs the tag click with the current city.
     */
    public void onTagClick(String input) {
        KeyboardUtils.hideKeyboardFromActivity(this);
        etSearch.setText(input);
        etSearch.setSelection(input.length());
        inputKeywordMap.put(input, "");
        packageOffiset = 0;
        searchPackage(input, true);
        MobclickAgent.onEvent(this, "DineInDeals_SearchClickHotWords", input + "+" + AppCache.getCurrentLandmark().city);
    }


    /**
     * resetList true shows the loading dialog and is used for new searches; false is the load-more
     * path. The keyword goes to SearchPackageCallback together with the response, and the
     * subscription ends when the activity is destroyed.
     */
    public void searchPackage(String keyword, boolean resetList){
        if (resetList) {
            showLoadingDialog(R.string.txt_action_loading);
        }
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        // buildSearchParams advances packageOffiset here, so each call consumes one page.
        String json = JsonUtils.toJson2(buildSearchParams(keyword));
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, json);
        ApiClient.getInstance().fetchRestaurantV(requestBody)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new SearchPackageCallback(this, keyword));
    }

    /**
     * Builds a full-screen popup from the filter or sort layout. The filter variant collects its
     * checkbox into checkBoxes and restores stored checks; the sort variant preselects the stored
     * option and, on any change, stores the new code, resets the offset, dismisses itself and
     * searches again.
     */
    public void showFilterOrSortPop(boolean isFilterPop, View anchorView) {
        int layoutId = isFilterPop?R.layout.layout_pick_filter_pop_win:R.layout.layout_pick_sort_pop_win;
        ViewGroup contentView = (ViewGroup) View.inflate(getApplicationContext(), layoutId, null);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, //设置宽度
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#11000000")));
        if (isFilterPop){
            checkBoxes = new ArrayList<>();
            checkBoxes.add((CheckBox) contentView.findViewById(R.id.cb_deliver_from));

            restoreFilterChecks();
            contentView.findViewById(R.id.tv_clear).setOnClickListener(this);
            contentView.findViewById(R.id.tv_conmfirm).setOnClickListener(this);
        } else {
            RadioGroup radioGroup = (RadioGroup) contentView.findViewById(R.id.sort_options);
            String oldSortValue = SpUtils.getStringOrEmpty("restaurantSort_package_search");
            checkSortOption(radioGroup, oldSortValue);
            // sort_default stores "5" and sort_discount stores "1"; any other id stores an empty
            // string, which makes buildSearchParams omit "sort".
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                String tempFede = "";
                String sort = "";
                switch (checkedId) {
                    case R.id.sort_default:
                        tempFede = getString(R.string.txt_sort);
                        sort = "5";
                        break;
                    case R.id.sort_discount:
                        tempFede = getString(R.string.txt_top_offer);
                        sort = "1";
                        break;
                }
                SpUtils.putString("restaurantSort_package_search", sort);
                packageOffiset = 0;
                popupWindow.dismiss();
                searchPackage(etSearch.getText().toString(), true);
            });

        }

        // Consumes every touch; a release below the first child's height, on the dimmed area,
        // closes the popup.
        contentView.setOnTouchListener((v1, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getY() > contentView.getChildAt(0).getHeight()) {
                    popupWindow.dismiss();
                }
            }
            return true;
        });

        // Shown after 300 ms. On API 24 and up the height is first set to the screen height minus
        // the bottom edge of the filter bar's visible rect: a 2000-pixel screen with the bar
        // ending at 400 gives a 1600-pixel popup.
        tvSearch.postDelayed(() -> {
            if (Build.VERSION.SDK_INT >= 24) {
                Rect visibleFrame = new Rect();
                filter.getGlobalVisibleRect(visibleFrame);
                int height = filter.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
                popupWindow.setHeight(height);
                popupWindow.showAsDropDown(anchorView, 0, 0);
            } else {
                popupWindow.showAsDropDown(anchorView, 0, 0);
            }
        }, 300);
    }

    /**
     * Maps a stored sort code to its radio button: "1" to sort_discount, "5" to sort_default, "2"
     * to sort_best_seller and "4" to sort_new. An empty value checks nothing.
     */
    private void checkSortOption(RadioGroup radioGroup, String oldSortValue) {
        if (!TextUtils.isEmpty(oldSortValue)) {
            int checkedBoxId = 0;
            switch (oldSortValue) {

                case "1":
                    checkedBoxId = R.id.sort_discount;
                    break;
                case "5":
                    checkedBoxId = R.id.sort_default;
                    break;
                case "2":
                    checkedBoxId = R.id.sort_best_seller;
                    break;
                case "4":
                    checkedBoxId = R.id.sort_new;
                    break;
            }
            radioGroup.check(checkedBoxId);
        }
    }

    /**
     * Returns at once when the restaurant status is "03"; otherwise shows a loading dialog,
     * fetches warnings for its branchId and hands the result and the restaurant to
     * SearchPackageCallback2.
     */
    void waringInfo(Restaurant restaurant) {
        if (TextUtils.equals(restaurant.status, "03")) {
            return;
        }
        showLoadingDialog();
        ApiClient.getInstance().fetchWarning(restaurant.branchId)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new SearchPackageCallback2(this, restaurant));
    }



}
