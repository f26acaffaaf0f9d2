/*
 * Searches restaurants by keyword and pages through the results, with filter and sort popups whose
 * choices are stored in ConfigStore under "restaurantFilter" and "restaurantSort". Every reload
 * goes through getRestaurant, which uses buildRequestParams to turn the keyword, the page counter
 * and those stored choices into a JSON request body, and hands the response to SearchFoodCallback.
 * currentPage is reset to zero before each fresh search and advanced each time parameters are
 * built, so load-more requests continue from it. Tapping a restaurant fetches its warnings unless
 * its status is "03". The cart icon opens MyCartActivity, going through login first when needed.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.content.Intent;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.ui.BaseFragment;
import com.lanvito.takeoutfood.ui.activity.MyCartActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.ConfigStore;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.RateLimiter;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.utils.WeakHandler;
import com.lanvito.takeoutfood.widget.RecycleViewDivider;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.jakewharton.rxbinding2.view.RxView;

public class SearchFoodFragment extends BaseFragment
    implements OnLoadMoreListener, View.OnClickListener, LoadingListAdapter.OnItemClickListener
{

  @BindView(R.id.rv) RecyclerView restRecyclerview;
  @BindView(R.id.ll_filter) LinearLayout filter;
  @BindView(R.id.ll_sort) LinearLayout sort;
  @BindView(R.id.fl_filter) LinearLayout filterLayout;
  @BindView(R.id.tv_no_data) TextView noData;
  @BindView(R.id.no_data) LinearLayout noDataLayout;
  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
  @BindView(R.id.mAnimate) LinearLayout mAnimateView;
  @BindView(R.id.iv_go_cart) ImageView ivGoToCart;

  private SearchWordAdapter historyWordAdapter;

  /**
   * The last searched keyword; load-more, filter, sort and reset reloads all reuse it.
   */
  public String mStrKeyWord;
  /**
   * fromType and surl come from the arguments and are only forwarded as extras to the cart screen.
   */
  public String fromType;
  public String surl;
  boolean isShowLanguage = true;
  SearchAdapter adapter;
  /**
   * Offset of the next page request; buildRequestParams sends it and then increments it.
   */
  int currentPage;
  public static SearchFoodFragment newInstance()
  {
    return new SearchFoodFragment();
  }

  @Override protected int getLayout()
  {
    return R.layout.fragment_search_rest;
  }

  @Override protected void onActivityCreate(Bundle savedInstanceState)
  {
    initSetting();
  }

  private void initSetting()
  {
    //购物车
    RxView.clicks(ivGoToCart).throttleFirst(4, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(click -> {
          // throttleFirst lets one tap through and drops further taps on the cart icon for four
          // seconds.
          Intent intent = new Intent(getActivity(), MyCartActivity.class);
          intent.putExtra("fromType", fromType);
          intent.putExtra("surl", surl);
          // A logged-out user goes through LoginManager with the same intent and a
          // SearchFoodLoginListener instead of going straight to the cart.
          if (!UserPrefs.isLoggedIn()) {
            LoginManager.getInstance(getActivity())
                .login(intent, new SearchFoodLoginListener(this));
          } else {
            startActivity(intent);
          }
        });

    mHandle = new AnimationHandler(this, this);

    restRecyclerview.addOnScrollListener(new SearchFoodScrollListener(this));
    // Filter and sort choices are cleared whenever the fragment is set up, so selections from an
    // earlier search screen do not carry into this one.
    ConfigStore.putString("restaurantFilter", "");
    ConfigStore.putString("restaurantSort", "");
    ConfigStore.putString("restaurantSort_package_search", "5");

    // Pull-to-refresh is off; the layout is used only for load-more, which calls onLoadMore.
    refreshLayout.setEnableRefresh(false);
    refreshLayout.setOnLoadMoreListener(this);


    RecycleViewDivider recycleViewDivider =
        new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 2,
            getResources().getColor(R.color.commentFeed));
    restRecyclerview.setHasFixedSize(true);
    recycleViewDivider.isDrawFooterLine(false);
    restRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    restRecyclerview.addItemDecoration(recycleViewDivider);
    restRecyclerview.setItemAnimator(new DefaultItemAnimator());

    filter.setOnClickListener(this);
    sort.setOnClickListener(this);

    MobclickAgent.onEvent(getActivity(), "SearchRestaurant");
    Bundle bundle = getArguments();
    // The initial search runs only when arguments are present, after the keyword and the cart
    // extras are read.
    if (bundle != null) {
      mStrKeyWord = bundle.getString("mStrKeyWord");
      fromType = bundle.getString("fromType");
      surl = bundle.getString("surl");
      doSearchRes(mStrKeyWord);
    }

  }

  @Override
  public void UpData(String mStrKeyWord) {
    // Starts a fresh search from offset 0 for a new keyword and keeps that keyword for later
    // reloads.
    currentPage = 0;
    this.mStrKeyWord = mStrKeyWord;
    getRestaurant(this.mStrKeyWord, true);
  }

  public void doSearchRes(String mStrKeyWord)
  {
    // Unlike UpData, this does not store the keyword; initSetting assigns mStrKeyWord before
    // calling it.
    currentPage = 0;
    getRestaurant(mStrKeyWord, true);
  }

  WeakHandler mHandle;
  private PopupWindow popupWindow;
  private SearchRestFoodAdapter searchRestFoodAdapter;
  private LinkedHashMap<String, Food> cartFood;



  @Override public void onItemClickListener(Object restaurant, int position)
  {
    // Only Restaurant items react; other item types are ignored.
    if (restaurant instanceof Restaurant) {
      Restaurant rest = (Restaurant) restaurant;
      waringInfo(rest);
    }
  }

  Warning tempWarn;

  @Override public void onClick(View v)
  {
    // ignore rapid repeated clicks on the same view
    if (RateLimiter.isThrottled(v.getId())) return;
    switch (v.getId()) {
      case R.id.ll_sort:
        showFilterOrSortPop(false, v);
        break;
      case R.id.ll_filter:
        showFilterOrSortPop(true, v);
        break;
      // 筛选条件弹出框 重置、确定
      case R.id.tv_complete:
        // These two ids exist only in the filter popup, so popupWindow and checkBoxes are already
        // set by showFilterOrSortPop.
        popupWindow.dismiss();
        currentPage = 0;
        List<String> screenList = getSelectedFilterTypes();//得到选中的key值集合
        if (screenList.size() > 0) {
          // The codes are stored as a comma-separated string: a list printed as "[0, 2]" becomes
          // "0,2" once the brackets and spaces are removed.
          String screen = screenList.toString();
          ConfigStore.putString("restaurantFilter",
              screen.replace("[", "").replace("]", "").replaceAll(" ", ""));
        } else {
          ConfigStore.putString("restaurantFilter", "");
        }
        getRestaurant(mStrKeyWord, true);
        break;
      case R.id.tv_reset:
        // Reset clears every checkbox and the stored filter, then reloads from page 0 with only
        // the stored sort applied.
        refreshLayout.setVisibility(View.GONE);
        currentPage = 0;
        for (CheckBox checkBox : checkBoxes) checkBox.setChecked(false);
        ConfigStore.putString("restaurantFilter", "");
        popupWindow.dismiss();
        getRestaurant(mStrKeyWord, true);
        break;
    }
  }


  @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout)
  {
    // Reuses the stored keyword without a loading dialog, and the offset continues from
    // currentPage.
    getRestaurant(mStrKeyWord, false);
  }

  //获取餐厅列表
  public void getRestaurant(final String strKeyWord, boolean isShow)
  {
    // An empty keyword sends nothing and leaves currentPage unchanged, because the parameters are
    // built after this check.
    if (TextUtils.isEmpty(strKeyWord)) return;
    if (isShow) showLoadingDialog(R.string.loading);
    Map<String, String> params = buildRequestParams(strKeyWord);
    RequestBody body =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson2(params));

    // The callback receives isShow and the keyword that was searched.
    ApiClient.getInstance()
        .fetchRestaurantAlt(body)
        .compose(RxTransformers.bindUntilDestroyFragment(this))
        .subscribe(new SearchFoodCallback(this, isShow, strKeyWord));
  }

  //筛选条件和排序方式布局
  public void showFilterOrSortPop(boolean filterOrSort, View view)
  {
    int layout = filterOrSort ? R.layout.choose_filter : R.layout.choose_sort;
    // A new popup and content view are built on every call, replacing popupWindow.
    final ViewGroup contentView = (ViewGroup) View.inflate(getActivity(), layout, null);

    popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT, true);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setFocusable(true);
    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#11000000")));
    if (filterOrSort) {//筛选
      // The order here matters: restoreFilterChecks addresses the boxes by index 0, 1 and 2 for
      // codes "0", "1" and "2".
      checkBoxes = new ArrayList<>();
      checkBoxes.add((CheckBox) contentView.findViewById(R.id.filter_rest_open));
      checkBoxes.add((CheckBox) contentView.findViewById(R.id.filter_keep_coupon));
      checkBoxes.add((CheckBox) contentView.findViewById(R.id.filter_rest_full));
      restoreFilterChecks();
      contentView.findViewById(R.id.tv_reset).setOnClickListener(this);
      contentView.findViewById(R.id.tv_complete).setOnClickListener(this);
    } else {//排序
      RadioGroup group = (RadioGroup) contentView.findViewById(R.id.sort_radio_group);
      String currentSort = ConfigStore.getStringOrEmpty("restaurantSort");
      RadioButton RecentlyOpened = (RadioButton) contentView.findViewById(R.id.sort_recently_opened);
      View relat_view = contentView.findViewById(R.id.relat_view);
      // The recently-opened option and its divider view show only when the "jiadx" flag is true,
      // which is also the value used when the flag is unset.
      boolean showcard = ConfigStore.getBooleanOr("jiadx", true);
      if (showcard == true) {
        RecentlyOpened.setVisibility(View.VISIBLE);
        relat_view.setVisibility(View.VISIBLE);
      } else {
        RecentlyOpened.setVisibility(View.GONE);
        relat_view.setVisibility(View.GONE);
      }
      // The saved choice is checked before the listener is attached, so restoring it does not
      // trigger a reload.
      checkSortOption(group, currentSort);
      group.setOnCheckedChangeListener((radioGroup, checkId) -> {//设置监听
        // A radio id not listed below leaves sort empty, and buildRequestParams then omits the
        // sort parameter.
        String sort = "";
        switch (checkId) {
          case R.id.sort_recently_opened:
            sort = "0";
            break;
          case R.id.sort_rest_distance:
            sort = "1";
            break;
          case R.id.sort_price_high_to_low:
            sort = "2";
            break;
          case R.id.sort_price_low_to_high:
            sort = "4";
            break;
          case R.id.sort_hot_rest:
            sort = "5";
            break;
        }
        ConfigStore.putString("restaurantSort", sort);
        currentPage = 0;
        popupWindow.dismiss();
        getRestaurant(mStrKeyWord, true);
      });
    }

    // Every touch is consumed; a finger lifted below the height of the first child dismisses the
    // popup.
    contentView.setOnTouchListener((v, event) -> {//空白处点击隐藏
      if (event.getAction() == MotionEvent.ACTION_UP) {
        float h = contentView.getChildAt(0).getHeight();
        if (event.getY() > h) popupWindow.dismiss();
      }
      return true;
    });
    // The popup is shown 300 ms later, anchored under the tapped bar.
    restRecyclerview.postDelayed(() -> {
      if (Build.VERSION.SDK_INT >= 24) {
        // limit the popup to the space below the filter bar
        Rect r = new Rect();
        filter.getGlobalVisibleRect(r);
        int screenHeight = filter.getResources().getDisplayMetrics().heightPixels;
        // For example, a screen 1920 px high with the filter bar's bottom at 400 px gives a popup
        // 1520 px tall.
        int popupHeight = screenHeight - r.bottom;
        popupWindow.setHeight(popupHeight);
        popupWindow.showAsDropDown(view, 0, 0);
      } else {
        popupWindow.showAsDropDown(view, 0, 0);
      }
    }, 300);
  }

  private ArrayList<CheckBox> checkBoxes;//筛选框数组

  //筛选条件弹出框选中
  private List<String> getSelectedFilterTypes() {
    // Maps each checked box to its filter code in list order, so all three checked gives ["0",
    // "1", "2"]; checkBoxes must already be filled by the filter popup.
    List<String> checkedList = new ArrayList<>();
    for (CheckBox checkBox : checkBoxes) {
      if (checkBox.isChecked()) {
        int rid = checkBox.getId();
        switch (rid) {
          case R.id.filter_rest_open:
            checkedList.add("0");
            break;
          case R.id.filter_keep_coupon:
            checkedList.add("1");
            break;
          case R.id.filter_rest_full:
            checkedList.add("2");
            break;
        }
      }
    }
    return checkedList;
  }


  void waringInfo(Restaurant rest) {
    // Status "03" returns before any dialog or request; otherwise the branch's warnings are
    // fetched and handled by RestaurantWarningCallback with the restaurant.
    if (TextUtils.equals(rest.status, "03"))
      return;

    showLoadingDialog();
    ApiClient.getInstance().fetchWarning(rest.branchId)
      .compose(RxTransformers.bindUntilDestroyFragment(this))
      .subscribe(new RestaurantWarningCallback(this, rest));
  }

  // 构建接口请求参数
  private Map<String, String> buildRequestParams(String restStr)
  {
    // Optional fields are added only when non-empty: customerId when one is stored, and screen and
    // sort when chosen. For example, page 1 with filter "0,2" and no sort sends offset "1" and
    // screen "0,2" but no sort key.
    Map<String, String> params = new LinkedHashMap<>();
    if(!TextUtils.isEmpty(UserPrefs.getCustomerId())){
      params.put("customerId", UserPrefs.getCustomerId());
    }
    params.put("gLocation", AppCache.getCurrentLocationId());
    // The post-increment sends the current value and advances the counter when the request is
    // built, not when a response arrives.
    params.put("offset", currentPage++ + "");
    params.put("appType", "1");
    params.put("keyword", restStr);
    //筛选条件
    String screen = ConfigStore.getStringOrEmpty("restaurantFilter");
    if(!TextUtils.isEmpty(screen)) params.put("screen", screen);
    //排序
    String sort = ConfigStore.getStringOrEmpty("restaurantSort");
    if(!TextUtils.isEmpty(sort)) params.put("sort", sort);
    return params;
  }

  //回显筛选条件
  private void restoreFilterChecks()
  {
    // Re-checks boxes from the stored comma string: "0,2" checks the first and third. Tokens other
    // than "0", "1" and "2" are skipped, and an empty value leaves every box unchecked.
    String screen = ConfigStore.getStringOrEmpty("restaurantFilter");
    if(TextUtils.isEmpty(screen)) return;
    String[] splits = screen.split(",");
    for (String checkedItem : splits) {
      switch (checkedItem) {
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

  //回显排序方式
  private void checkSortOption(RadioGroup group, String currentSort)
  {
    // Maps a stored code back to its radio id; an empty code leaves the group as it is.
    if (TextUtils.isEmpty(currentSort)) return;
    int checkId = 0;
    switch (currentSort){
      case "0":
        checkId = R.id.sort_recently_opened;
        break;
      case "1":
        checkId = R.id.sort_rest_distance;
        break;
      case "2":
        checkId = R.id.sort_price_high_to_low;
        break;
      case "4":
        checkId = R.id.sort_price_low_to_high;
        break;
      case "5":
        checkId = R.id.sort_hot_rest;
        break;
    }
    group.check(checkId);//整个group直接指定某个选项默认打开
  }
}
