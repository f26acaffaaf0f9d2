/*
 * Drives a search screen with two modes, chosen by whether OrderContext holds a current
 * restaurant. With a restaurant, keywords search that branch's foods through search(), and picked
 * dishes go into a shared cart map. Without one, keywords search restaurants through
 * getRestaurant(), with suggestions fetched as the user types, and filter and sort popups that
 * store their choices in SpUtils keys read by buildSearchParams. Typed keywords collect in
 * inputKeywordMap, which is loaded from SpUtils at start and saved back in onStop. Paging relies
 * on currentPage being reset to 0 before each new query and advanced by every request, so
 * onLoadMore fetches the following offset.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.nex3z.flowlayout.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.SearchAdapter;
import com.lanvito.takeoutfood.adapter.SearchRestFoodAdapter;
import com.lanvito.takeoutfood.adapter.SearchWordAdapter;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.Utensil;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.KeyboardUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.OrderContext;
import com.lanvito.takeoutfood.utils.RateLimiter;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.CartView;
import com.lanvito.takeoutfood.widget.MySpacesItemDecoration;
import com.lanvito.takeoutfood.widget.RecycleViewDivider;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The activity itself is the listener handed to its views, adapters, text field and refresh
 * layout, so every user event comes back through the overrides below.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener, LoadingListAdapter.OnItemClickListener, TextWatcher, OnLoadMoreListener {
	@BindView(R.id.scrollView)
	ScrollView scrollView;
	@BindView(R.id.hotWordRecyclerview)
	RecyclerView        hotWordRecyclerview;
	@BindView(R.id.mSuggestRl)
	RecyclerView        mSuggestRl;
	@BindView(R.id.tagFlowlayout)
	FlowLayout          tagFlowlayout;
	@BindView(R.id.etSearch)
	EditText            etSearch;
	@BindView(R.id.tvSearch)
	TextView            tvSearch;
	@BindView(R.id.restRecyclerview)
	RecyclerView        restRecyclerview;
	@BindView(R.id.ivBack)
	ImageView           ivBack;
	@BindView(R.id.ivClear)
	ImageView           ivClear;
	@BindView(R.id.cartView)
	CartView            cartView;
	@BindView(R.id.filterLayout)
	LinearLayout        filterLayout;
	@BindView(R.id.hotWordLayout)
	LinearLayout        hotWordLayout;
	@BindView(R.id.noDataLayout)
	LinearLayout        noDataLayout;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout  refreshLayout;
	@BindView(R.id.noData)
	TextView            noData;
	@BindView(R.id.sort)
	LinearLayout        sort;
	@BindView(R.id.filter)
	LinearLayout        filter;
	/**
	 * Set in initViews from OrderContext; non-null switches every search path to food search and
	 * turns on the cart.
	 */
	Restaurant restaurant;
	private Utensil    utensil;
	/**
	 * Branch key used to look up and store this screen's cart in CartManager and passed on to
	 * cartView.
	 */
	String        addCartBranchId;
	private String addCartLanvitoId;
	/**
	 * Request offset; buildSearchParams and search post-increment it, so a query started at 0
	 * sends 0 and leaves 1 for the next load-more.
	 */
	int           currentPage;
	/**
	 * Replaced in initViews by the intent extra, which may be null; a value parsing to 0 hides the
	 * cart.
	 */
	public String deliveryArea = "999";  //默认999
	public String        fromType = "6";
	SearchAdapter        adapter;
	SearchRestFoodAdapter searchRestFoodAdapter;
	Warning               tempWarn;
	/**
	 * Map shared by cartView and CartManager.addFood; only created in restaurant mode, so it stays
	 * null when searching restaurants.
	 */
	LinkedHashMap<String, Food> cartFood;
	/**
	 * Keys are history keywords in first-entered order, with unused empty-string values; putting
	 * an existing key again keeps its old position, so a repeated keyword does not move up.
	 */
	LinkedHashMap<String, String> inputKeywordMap;
	/**
	 * Null or empty keeps hotWordLayout hidden when the search text is emptied or cleared.
	 */
	List<String> hotSearchWordList;
	private SearchWordAdapter        historyWordAdapter;
	/**
	 * Rebuilt each time the filter popup opens, always in the order low_cost, open, free;
	 * restoreFilterState relies on that index order.
	 */
	private ArrayList<CheckBox>      checkBoxes;
	private PopupWindow              popupWindow;
	/**
	 * Minimum charge from the launching intent or a 300 result; only a value above 0 is pushed to
	 * cartView and returned on back.
	 */
	private float  cacheLowCharge;
	/**
	 * Lets afterTextChanged skip the suggestion request; doSearchRes clears it before setting
	 * text, and getRestaurant sets it again.
	 */
	private boolean canSuggest = true;

	@Override
	protected void onActivityCreate(Bundle savedInstanceState) {
		// initSearchHistory must run after initViews and before any text change, since
		// afterTextChanged and the clear button use historyWordAdapter, which it creates.
		initViews();
		initSearchHistory();
		getSearchHotWord();
	}

	private void initViews() {
		deliveryArea = getIntent().getStringExtra("deliveryArea");
		// Resets filter and sort keys so choices left from an earlier visit are not sent by
		// buildSearchParams.
		SpUtils.putString("restaurantFilter", "");
		SpUtils.putString("restaurantSort", "");
		SpUtils.putString("restaurantSort_package_search", "5");
		TitleBarUtils.adjustTopPadding(this);
		// Pull-down refresh is off; the list only grows through onLoadMore.
		refreshLayout.setEnableRefresh(false);
		refreshLayout.setOnLoadMoreListener(this);
		mSuggestRl.setHasFixedSize(true);//item不会改变RecyclerView的宽高
		mSuggestRl.setNestedScrollingEnabled(false);//关闭滑动效果
		mSuggestRl.setLayoutManager(new LinearLayoutManager(this));
		MySpacesItemDecoration mySpacesItemDecoration = new MySpacesItemDecoration(this);
		mySpacesItemDecoration.setParam(R.color.light_line, 2);
		mySpacesItemDecoration.setNoShowDivider(0, 0);
		mSuggestRl.addItemDecoration(mySpacesItemDecoration);
		RecycleViewDivider divider = new RecycleViewDivider(this, 0, 2, getResources().getColor(R.color.light_line));
		hotWordRecyclerview.setItemAnimator(new DefaultItemAnimator());
		hotWordRecyclerview.setHasFixedSize(true);
		hotWordRecyclerview.setNestedScrollingEnabled(false);//关闭滑动效果
		hotWordRecyclerview.setLayoutManager(new LinearLayoutManager(this));
		hotWordRecyclerview.addItemDecoration(divider);
		RecycleViewDivider divider1 = new RecycleViewDivider(this, 0, 2, getResources().getColor(R.color.light_line));
		restRecyclerview.setHasFixedSize(true);//item不会改变RecyclerView的宽高
		divider1.isDrawFooterLine(false);
		restRecyclerview.setLayoutManager(new LinearLayoutManager(this));
		restRecyclerview.addItemDecoration(divider1);
		restRecyclerview.setItemAnimator(new DefaultItemAnimator());
		tvSearch.setOnClickListener(this);
		ivBack.setOnClickListener(this);
		ivClear.setOnClickListener(this);
		filter.setOnClickListener(this);
		sort.setOnClickListener(this);
		etSearch.addTextChangedListener(this);
		restaurant = OrderContext.getRestaurant();
		// In restaurant mode a 60dp bottom margin is left under the results, where cartView is
		// shown.
		if (restaurant != null) {
			LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) refreshLayout.getLayoutParams(); //取控件refreshLayout当前的布局参数
			linearParams.setMargins(0, 0, 0, DensityUtils2.dp2px(60.0F));
			refreshLayout.setLayoutParams(linearParams);//使设置好的布局参数应用到控件refreshLayout中
		}
		utensil = (Utensil) getIntent().getSerializableExtra("utenils");
		addCartBranchId = getIntent().getStringExtra("addCartBranchId");
		addCartLanvitoId = getIntent().getStringExtra("addCartLanvitoId");
		String input_hint = getIntent().getStringExtra("input_hint");
		if (!TextUtils.isEmpty(input_hint)) {
			etSearch.setHint(input_hint);
		}
		if (restaurant != null) {
			Drawable noImage = ContextCompat.getDrawable(this, R.drawable.search_no_result);
			noImage.setBounds(0, 0, noImage.getMinimumWidth(), noImage.getMinimumHeight());
			noData.setCompoundDrawables(null, noImage, null, null);
			if (restaurant.branchType == 1) {
				etSearch.setHint(getString(R.string.search_hint_supermarket));
			}
		}
		cartView.setVisibility(restaurant == null ? View.GONE : View.VISIBLE);
		// A value of 0 undoes the restaurant-mode margin and hides the cart; a non-empty value
		// that is not an integer makes parseInt throw NumberFormatException.
		if (!TextUtils.isEmpty(deliveryArea) && Integer.parseInt(deliveryArea) == 0) {
			cartView.setVisibility(View.GONE);
			LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) refreshLayout.getLayoutParams(); //取控件refreshLayout当前的布局参数
			linearParams.setMargins(0, 0, 0, 0);
			refreshLayout.setLayoutParams(linearParams);//使设置好的布局参数应用到控件refreshLayout中
		}
		if (utensil != null) {
			cartView.setUtensil(utensil, addCartBranchId);
		}
		if (restaurant != null) {
			MobclickAgent.onEvent(this, "SearchFood");
			// Falls back to an empty map so cartView and AddFood2Cart always have a map to fill.
			cartFood = CartManager.getCartFoods().get(addCartBranchId);
			if (cartFood == null) {
				cartFood = new LinkedHashMap<>();
			}
			cartView.setCartFood(cartFood);
			cartView.setRestaurant(restaurant);
			cartView.setAddCartBranchId(addCartBranchId);
			cartView.setAddCartLanvitoId(addCartLanvitoId);
		} else {
			MobclickAgent.onEvent(this, "SearchRestaurant");
		}
		// The default of 0 means no minimum charge is pushed to the cart bar.
		cacheLowCharge = getIntent().getFloatExtra("lowCharge", 0f);
		if (cacheLowCharge > 0) {
			cartView.setMainkMinCharge(cacheLowCharge);
			cartView.updateBottomView();
		}

	}

	/**
	 * 读取搜索历史并显示
	 */
	private void initSearchHistory() {
		// Stored history is oldest first. For example, stored ["pizza","sushi"] gives map keys
		// pizza then sushi and a displayed list of header, sushi, pizza, newest first after the
		// header.
		List<String> historyList = loadSearchHistory();
		if (inputKeywordMap == null) {
			inputKeywordMap = new LinkedHashMap<>();
		}
		for (String word : historyList) {
			inputKeywordMap.put(word, "");
		}
		// Reversing happens after the map is filled, so the map keeps the stored order that onStop
		// writes back.
		Collections.reverse(historyList);
		if (historyList.size() > 0) {
			// The header sits at position 0 only when there is history; onItemClickListener treats
			// a click on position 0 as clearing history.
			historyList.add(0, "header");
		}
		historyWordAdapter = new SearchWordAdapter(this, historyList);
		hotWordRecyclerview.setAdapter(historyWordAdapter);
		historyWordAdapter.setOnItemClickListener(this);
	}

	@NonNull
	private List<String> loadSearchHistory() {
		List<String> historyList = new ArrayList<>();
		// Reads the JSON string array written by onStop; an empty value yields an empty list
		// without parsing.
		String history = SpUtils.getStringOrEmpty("searchWordHistory");
		if (!TextUtils.isEmpty(history)) {
			Type type = new StringListTypeToken(this).getType();
			historyList.addAll((Collection<String>) new Gson().fromJson(history, type));
		}
		return historyList;
	}

	/**
	 * Fetches hot words for the current location id; the response goes to SearchHotWordCallback,
	 * composed with bindUntilDestroy for this activity.
	 */
	public void getSearchHotWord() {
		String location = AppCache.getCurrentLocationId();
		ApiClient.getInstance().fetchSearchHotWord(location, "1")
		         .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
		         .subscribe(new SearchHotWordCallback(this));
	}

	@Override
	protected int getContentViewId() {
		return R.layout.layout_search;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results 200 or 100 carry dishes to add, 300 re-syncs the cart from CartManager, and
		// 20002 goes to the cart's preference handler; the request code 11111 branch is reached
		// only when the result code matched none of these.
		if (resultCode == 200 || resultCode == 100) {
			// cartFood is null outside restaurant mode, so dish results are then ignored.
			if (data != null && cartFood != null) {
				Food food = (Food) data.getSerializableExtra("itemDishes");
				ArrayList<Food> foods = (ArrayList<Food>) data.getSerializableExtra("itemList");
				// A non-empty itemList takes precedence; otherwise the single itemDishes extra is
				// added, and AddFood2Cart ignores it when null.
				if (!LocaleUtils.isEmptyList(foods)) {
					for (Food item : foods) {
						AddFood2Cart(item);
					}
				} else {
					AddFood2Cart(food);
				}
			}
		} else if (resultCode == 300) {
			// Reloads both the cart bar and the food list from CartManager, so changes made on the
			// other screen appear here.
			cartView.setCartFood(CartManager.getShopFoods(cartView.getAddCartBranchId()));
			if (searchRestFoodAdapter != null) {
				searchRestFoodAdapter.setCartFood(CartManager.getShopFoods(cartView.getAddCartBranchId()));
				searchRestFoodAdapter.notifyDataSetChanged();
			}
			if (data != null) {
				cacheLowCharge = data.getFloatExtra("lowCharge", 0f);
				if (cacheLowCharge > 0) {
					cartView.setMainkMinCharge(cacheLowCharge);
					cartView.updateBottomView();
				}
			}
		} else if (resultCode == 20002) {
			cartView.preferenceSettingResult();
		} else if(requestCode==11111){
			if(cartView != null){
				if(UserPrefs.isLoggedIn()){
					cartView.clearCartAndGetUnPaymentData();
				}
			}
		}
	}

	/**
	 * Adds one dish to the shared cartFood through CartManager, then refreshes the cart bar and
	 * both lists so quantities shown in them update.
	 */
	public void AddFood2Cart(Food food) {
		if (food != null) {
			if (cartView != null) {
				food.isFormFood = true;
				// Passes type 2 for a restaurant whose branchType is 1, otherwise 1, along with
				// the cart address location and a SearchCartListener for the result.
				CartManager.addFood(this.cartView.getAddCartBranchId(), this.cartView.getAddCartShrepasId(), cartFood, food, false, AppCache.getCartAddress().location, (cartView.restaurant.branchType == 1) ? 2 : 1, new SearchCartListener(this));
				cartView.updateBottomView();
			}
			RecyclerView.Adapter adapter = hotWordRecyclerview.getAdapter();
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
			if (searchRestFoodAdapter != null) {
				searchRestFoodAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Runs a restaurant search for a given word; canSuggest is cleared first so the setText call
	 * does not also start a suggestion request.
	 */
	public void doSearchRes(String s) {
		canSuggest = false;
		etSearch.setText(s);
		currentPage = 0;
		getRestaurant(s, true);
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

	}

	/**
	 * Empty text restores the history view; non-empty text in restaurant-less mode swaps to the
	 * suggestion list and fetches suggestions on every change.
	 */
	@Override
	public void afterTextChanged(Editable editable) {
		if (TextUtils.isEmpty(etSearch.getText().toString())) {
			ivClear.setVisibility(View.GONE);
			List<String> stringList = new ArrayList<>(inputKeywordMap.keySet());
			Collections.reverse(stringList);
			// This rebuilt history list always starts with an empty-string item at position 0,
			// even when there is no history.
			stringList.add(0, "");
			historyWordAdapter.replaceItems(stringList);
			if (hotSearchWordList != null && hotSearchWordList.size() > 0) {
				// In restaurant mode hot words stay hidden even when some were loaded.
				if (hotWordLayout != null && restaurant != null) {
					hotWordLayout.setVisibility(View.GONE);
				} else {
					hotWordLayout.setVisibility(View.VISIBLE);
				}
			} else {
				hotWordLayout.setVisibility(View.GONE);
			}
			cartView.setVisibility(View.GONE);
			filterLayout.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.GONE);
			refreshLayout.setVisibility(View.GONE);
			scrollView.setVisibility(View.VISIBLE);
			hotWordRecyclerview.setAdapter(historyWordAdapter);
			mSuggestRl.setVisibility(View.GONE);
		} else {
			// In restaurant mode typing only shows the clear icon; the search runs when the search
			// button or a word is tapped.
			if (restaurant == null && canSuggest) {
				cartView.setVisibility(View.GONE);
				filterLayout.setVisibility(View.GONE);
				noDataLayout.setVisibility(View.GONE);
				refreshLayout.setVisibility(View.GONE);
				scrollView.setVisibility(View.GONE);
				mSuggestRl.setVisibility(View.VISIBLE);
				getSusgestWord(etSearch.getText().toString());
			}
			ivClear.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Starts or continues a restaurant search; the dialog is shown only for a new query, and
	 * load-more passes false.
	 */
	public void getRestaurant(String s, boolean showDialog) {
		if (showDialog)
			showLoadingDialog(R.string.loading);
		// Re-enables suggestions so the next typed change fetches them again after a doSearchRes.
		canSuggest = true;
		mSuggestRl.setVisibility(View.GONE);
		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson2(buildSearchParams(s)));
		ApiClient.getInstance().fetchRestaurantAlt(requestBody).compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this)).subscribe(new SearchRestaurantCallback(this, showDialog, s));
	}

	/**
	 * Builds the request map in insertion order. For example, with currentPage 0, filter "1,2" and
	 * no sort it yields gLocation, offset "0", appType "1", keyword, screen "1,2", and leaves
	 * currentPage at 1.
	 */
	private Map<String, String> buildSearchParams(String s) {
		Map<String, String> param = new LinkedHashMap<>();
		// customerId is sent only when a non-empty id is stored.
		if (!TextUtils.isEmpty(UserPrefs.getCustomerId())) {
			param.put("customerId", UserPrefs.getCustomerId());
		}
		param.put("gLocation", AppCache.getCurrentLocationId());
		// Post-increment: the current page is sent and the next one is stored for load-more.
		param.put("offset", "" + currentPage++);
		param.put("appType", "1");
		param.put("keyword", s);
		String open_filter = SpUtils.getStringOrEmpty("restaurantFilter");
		if (!TextUtils.isEmpty(open_filter)) {
			param.put("screen", open_filter);
		}
		String sort_key = SpUtils.getStringOrEmpty("restaurantSort");
		if (!TextUtils.isEmpty(sort_key)) {
			param.put("sort", sort_key);
		}
		return param;
	}

	/**
	 * Requests suggestions for the typed word at the current location; SearchSuggestCallback gets
	 * the word so the response can be matched to it.
	 */
	public void getSusgestWord(String word) {
		String id = AppCache.getCurrentLocationId();
		ApiClient.getInstance().fetchSuggest(id, word)
		         .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
		         .subscribe(new SearchSuggestCallback(this, this, word));
	}

	@Override
	public void onBackPressed() {
		// Saves the cart bar's map to CartManager only when it holds at least one dish, then
		// always returns result code 300.
		LinkedHashMap<String, Food> shopFoods = cartView.getCartFood();
		if (cartView != null) {
			if (shopFoods != null && shopFoods.values() != null && shopFoods.values().size() > 0) {
				CartManager.putShopFoods(cartView.getAddCartBranchId(), shopFoods);
			}
		}
		if (cacheLowCharge > 0) {
			Intent data = new Intent();
			// The lowCharge extra is put into the same Intent object already passed to setResult,
			// so it still reaches the caller.
			setResult(300, data);
			data.putExtra("lowCharge", cacheLowCharge);
		} else {
			setResult(300);
		}
		super.onBackPressed();
	}


	@Override
	public void onClick(View v) {
		// Taps repeated on the same view id within RateLimiter's window are dropped.
		if (RateLimiter.isThrottled(v.getId())) {
			return;
		}
		switch (v.getId()) {
			case R.id.filter:
				showFilterOrSortPop(true, v);
				break;
			case R.id.sort:
				showFilterOrSortPop(false, v);
				break;
			case R.id.tv_search:
				if (inputKeywordMap == null) {
					inputKeywordMap = new LinkedHashMap<>();
				}
				String etsearch = etSearch.getText().toString();
				if (!TextUtils.isEmpty(etsearch)) {
					MobclickAgent.onEvent(this, "HomeSearch", etsearch + "+" + AppCache.getCurrentLandmark().city);
					KeyboardUtils.hideKeyboardFromActivity(this);
					// The keyword is recorded in history before searching; currentPage resets so
					// the new query starts at offset 0.
					inputKeywordMap.put(etsearch, "");
					currentPage = 0;
					// Without a restaurant this searches restaurants; otherwise it searches the
					// current branch's foods.
					if (restaurant == null) {
						getRestaurant(etsearch, true);
					} else {
						search(etsearch);
					}
				}
				break;
			case R.id.iv_clear:
				KeyboardUtils.hideKeyboardFromActivity(this);
				etSearch.setText("");
				// Rebuilds the history list newest first with an empty-string item at position 0,
				// as afterTextChanged does.
				List<String> stringList = new ArrayList<>(inputKeywordMap.keySet());
				Collections.reverse(stringList);
				stringList.add(0, "");
				historyWordAdapter.replaceItems(stringList);
				filterLayout.setVisibility(View.GONE);
				if (hotSearchWordList != null && hotSearchWordList.size() > 0) {
					hotWordLayout.setVisibility(View.VISIBLE);
				} else {
					hotWordLayout.setVisibility(View.GONE);
				}
				scrollView.setVisibility(View.VISIBLE);
				refreshLayout.setVisibility(View.GONE);
				noDataLayout.setVisibility(View.GONE);
				cartView.setVisibility(View.GONE);
				hotWordRecyclerview.setAdapter(historyWordAdapter);
				break;
			case R.id.iv_back:
				onBackPressed();
				break;
			case R.id.finish:
				popupWindow.dismiss();
				currentPage = 0;
				// Ticked filters become a comma list. For example, ["0","2"].toString() is "[0,
				// 2]", and stripping the brackets and spaces stores "0,2".
				List<String> checkedFilters = getCheckedFilters();
				if (checkedFilters.size() > 0) {
					SpUtils.putString("restaurantFilter", checkedFilters.toString().replace("[", "").replace("]", "").replaceAll(" ", ""));
				} else {
					SpUtils.putString("restaurantFilter", "");
				}
				getRestaurant(etSearch.getText().toString(), true);
				break;
			case R.id.clear:
				// Unticks all three boxes, clears the stored filter and reruns the current keyword
				// from offset 0.
				refreshLayout.setVisibility(View.GONE);
				scrollView.setVisibility(View.VISIBLE);
				currentPage = 0;
				for (CheckBox item : checkBoxes) {
					item.setChecked(false);
				}
				SpUtils.putString("restaurantFilter", "");
				popupWindow.dismiss();
				getRestaurant(etSearch.getText().toString(), true);
				break;
		}
	}

	/**
	 * Maps ticked boxes to filter codes: low_cost is "0", open is "1", free is "2". The output
	 * follows checkBoxes order, so ticking open and low_cost gives ["0","1"].
	 */
	private List<String> getCheckedFilters() {
		List<String> checkList = new ArrayList<>();
		for (CheckBox checkBox : checkBoxes) {
			if (checkBox.isChecked()) {
				switch (checkBox.getId()) {
					case R.id.open:
						checkList.add("1");
						break;
					case R.id.free:
						checkList.add("2");
						break;
					case R.id.low_cost:
						checkList.add("0");
						break;
				}
			}
		}
		return checkList;
	}

	/**
	 * Picks the adapter of whichever list is visible: the results list when refreshLayout shows,
	 * else the history list.
	 */
	@Override
	public void onItemClickListener(Object model, int position) {
		RecyclerView.Adapter adpater;
		if (refreshLayout.getVisibility() == View.VISIBLE) {
			adpater = restRecyclerview.getAdapter();
		} else {
			adpater = hotWordRecyclerview.getAdapter();
		}
		if (adpater instanceof SearchWordAdapter) {
			KeyboardUtils.hideKeyboardFromActivity(this);
			// Position 0 is the header item, so tapping it clears the in-memory and stored history
			// and empties the list.
			if (position == 0) {
				inputKeywordMap.clear();
				SpUtils.putString("searchWordHistory", "");
				historyWordAdapter.replaceItems(new ArrayList<>());
				MobclickAgent.onEvent(this, "HomeSearchClearHistory");
			} else {
				currentPage = 0;
				String text = (String) model;
				etSearch.setText(text);
				etSearch.setSelection(text.length());
				if (restaurant == null) {
					MobclickAgent.onEvent(this, "RestDetailSearch", text);
					getRestaurant(text, true);
				} else {
					MobclickAgent.onEvent(this, "HomeSearchClickHistory", text);
					search(text);
				}
			}
		} else {
			// In the results list only Restaurant items react, by starting the warning lookup.
			if (model instanceof Restaurant) {
				waringInfo((Restaurant) model);
			}
		}
	}

	/**
	 * Handles a tapped hot-word tag like a typed search: fills the field, records the word in
	 * history, resets paging and runs the mode's search.
	 */
	public void onTagClick(String text) {
		KeyboardUtils.hideKeyboardFromActivity(this);
		etSearch.setText(text);
		etSearch.setSelection(text.length());
		inputKeywordMap.put(text, "");
		currentPage = 0;
		if (restaurant == null) {
			getRestaurant(text, true);
			MobclickAgent.onEvent(this, "RestDetailClickHotwords", text + "+" + AppCache.getCurrentLandmark().city);
		} else {
			MobclickAgent.onEvent(this, "HomeSearchClickHotWords", text + "+" + AppCache.getCurrentLandmark().city);
			search(text);
		}
	}

	/**
	 * Runs on every stop, not only on exit: clears all filter and sort keys and saves history keys
	 * as a JSON array in first-entered order.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		SpUtils.putString("restaurantFilter", "");
		SpUtils.putString("restaurantSort_package_search", "");
		SpUtils.putString("restaurantFilter_package_search", "");
		SpUtils.putString("restaurantSort", "");
		if (inputKeywordMap != null) {
			SpUtils.putString("searchWordHistory", JsonUtils.toJson2(inputKeywordMap.keySet()));
		}
	}

	/**
	 * Continues the current keyword; currentPage was already advanced by the previous request, so
	 * the next offset is sent.
	 */
	@Override
	public void onLoadMore(@NonNull RefreshLayout layout) {
		if (restaurant != null) {
			search(etSearch.getText().toString());
		} else {
			getRestaurant(etSearch.getText().toString(), false);
		}
	}

	/**
	 * Returns at once for status "03"; otherwise it fetches warnings for the branch and passes the
	 * restaurant to SearchWarningCallback.
	 */
	void waringInfo(Restaurant restaurant) {
		if (TextUtils.equals(restaurant.status, "03")) return;
		showLoadingDialog();
		ApiClient.getInstance().fetchWarning(restaurant.branchId)
		         .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
		         .subscribe(new SearchWarningCallback(this, restaurant));
	}

	/**
	 * Food search within the current branch; every caller checks that restaurant is non-null
	 * first, since its branchId and bwic are read here.
	 */
	public void search(String text) {
		showLoadingDialog(R.string.loading);
		Map<String, String> param = new HashMap<>();
		param.put("branchId", restaurant.branchId);
		param.put("bwic", "" + restaurant.bwic);
		param.put("offset", "" + currentPage++);
		param.put("keyword", text);
		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson2(param));
		ApiClient.getInstance().searchFoods(requestBody).compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this)).subscribe(new SearchResultCallback(this, text));
	}

	/**
	 * Builds a new popup each call, replacing popupWindow and, for the filter, checkBoxes; the
	 * finish and clear buttons come back through onClick.
	 */
	public void showFilterOrSortPop(boolean isFilter, View v) {
		int resource = isFilter ? R.layout.popupwindow_filter : R.layout.popupwindow_sort;
		ViewGroup contentView = (ViewGroup) View.inflate(getApplicationContext(), resource, null);
		// Touch handling below decides where a tap closes it.
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#11000000")));
		if (isFilter) {
			checkBoxes = new ArrayList<>();
			checkBoxes.add(contentView.findViewById(R.id.low_cost));
			checkBoxes.add(contentView.findViewById(R.id.open));
			checkBoxes.add(contentView.findViewById(R.id.free));
			// Must run after the three boxes are added, since it ticks them by index.
			restoreFilterState();
			contentView.findViewById(R.id.clear).setOnClickListener(this);
			contentView.findViewById(R.id.finish).setOnClickListener(this);
		} else {
			RadioGroup sort_key = contentView.findViewById(R.id.sortLayout);
			String sortKey = SpUtils.getStringOrEmpty("restaurantSort");
			// The stored sort is selected before the change listener is set, so preselecting does
			// not start a search.
			selectSortOption(sort_key, sortKey);
			RadioButton jdx = contentView.findViewById(R.id.dis);
			View jdx_view = contentView.findViewById(R.id.jdx_view);
			// The "jiadx" preference, true when unset, controls whether the dis option and its
			// separator show.
			if (SpUtils.getBooleanOr("jiadx", true)) {
				jdx.setVisibility(View.VISIBLE);
				jdx_view.setVisibility(View.VISIBLE);
			} else {
				jdx.setVisibility(View.GONE);
				jdx_view.setVisibility(View.GONE);
			}
			// Each pick stores its code, resets paging, closes the popup and reruns the search;
			// for example, the price option stores "2".
			sort_key.setOnCheckedChangeListener((radioGroup, sort_id) -> {
				String sort;
				switch (sort_id) {
					case R.id.defaultOption:
						sort = "5";
						break;
					case R.id.dis:
						sort = "0";
						break;
					case R.id.sc:
						sort = "1";
						break;
					case R.id.price:
						sort = "2";
						break;
					case R.id.jdx:
						sort = "4";
						break;
					default:
						sort = "";
						break;
				}
				SpUtils.putString("restaurantSort", sort);
				currentPage = 0;
				popupWindow.dismiss();
				getRestaurant(etSearch.getText().toString(), true);
			});
		}
		// Consumes every touch; a release below the first child's height, on the tinted area,
		// closes the popup.
		contentView.setOnTouchListener((view, motionEvent) -> {
			if (motionEvent.getAction() == MotionEvent.ACTION_UP && motionEvent.getY() > contentView.getChildAt(0).getHeight()) {
				popupWindow.dismiss();
			}
			return true;
		});
		// The popup is shown after 300ms. On API 24 and above its height is set to the screen
		// height minus the filter view's bottom edge, so it fills the space below the bar.
		tvSearch.postDelayed(() -> {
			if (Build.VERSION.SDK_INT >= 24) {
				Rect rect = new Rect();
				filter.getGlobalVisibleRect(rect);
				int h = filter.getResources().getDisplayMetrics().heightPixels - rect.bottom;
				popupWindow.setHeight(h);
				popupWindow.showAsDropDown(v, 0, 0);
			} else {
				popupWindow.showAsDropDown(v, 0, 0);
			}
		}, 300);
	}

	/**
	 * 选择排序方式
	 */
	private void selectSortOption(RadioGroup sort_key, String sortKey) {
		// Reverses the listener's codes, for example "2" checks price; an unlisted non-empty key
		// passes 0 to check, and an empty key leaves nothing checked.
		if (!TextUtils.isEmpty(sortKey)) {
			int radio_btn_id = 0;
			switch (sortKey) {
				case "0":
					radio_btn_id = R.id.dis;
					break;
				case "1":
					radio_btn_id = R.id.sc;
					break;
				case "2":
					radio_btn_id = R.id.price;
					break;
				case "4":
					radio_btn_id = R.id.jdx;
					break;
				case "5":
					radio_btn_id = R.id.defaultOption;
					break;
			}
			sort_key.check(radio_btn_id);
		}
	}

	/**
	 * 筛选项还原
	 */
	private void restoreFilterState() {
		// Ticks boxes by the stored comma list; for example, "1,2" ticks index 1, open, and index
		// 2, free, while unknown codes are skipped.
		String filterKey = SpUtils.getStringOrEmpty("restaurantFilter");
		if (TextUtils.isEmpty(filterKey)) return;//state为空
		String[] filterStr = filterKey.split(",");
		for (int i = 0; i < filterStr.length; i++) {
			switch (filterStr[i]) {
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
