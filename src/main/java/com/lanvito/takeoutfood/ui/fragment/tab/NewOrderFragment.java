/*
 * Shows the signed-in user's orders in a paged, pull-to-refresh list, with a single-choice type
 * filter in a drop-down popup, and opens a detail or reorder screen for each order. initData posts
 * the page in offset and the source-type codes chosen by orderType, and passes the response to an
 * OrderListCallback2 that holds this fragment. offset, orderType and the adapter are shared state:
 * refresh, a filter change, an EventBus message, a local broadcast and a 30-second poll each reset
 * paging to 0. The other request helpers hand their results to callback objects that are given
 * this fragment. onActivityCreate registers the subscribers that onDestroy removes.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.AllOrderListAdapter;
import com.lanvito.takeoutfood.adapter.base.BaseListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.OrderListBean;
import com.lanvito.takeoutfood.bean.resp.OrderAgainResp;
import com.lanvito.takeoutfood.bean.resp.OrderDetailResp;
import com.lanvito.takeoutfood.listener.MarkerListenerG;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.BaseFragment;
import com.lanvito.takeoutfood.ui.activity.KkMakeOrder;
import com.lanvito.takeoutfood.ui.activity.MoviesOrderDetail;
import com.lanvito.takeoutfood.ui.activity.OldOrderDetailActivity;
import com.lanvito.takeoutfood.ui.activity.OnlineOrderDetail;
import com.lanvito.takeoutfood.ui.activity.OrderDetailActivity;
import com.lanvito.takeoutfood.ui.activity.PackageOrderDetail;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.LanvitoTagFlowLayout;
import com.lanvito.takeoutfood.widget.TagAdapter;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoMoviesOrderCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.lanvito.takeoutfood.widget.loading.NoOrderCallback;
import com.lanvito.takeoutfood.widget.loading.UnLoginCallback;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewOrderFragment extends BaseFragment implements MarkerListenerG, OnRefreshLoadMoreListener,
        BaseListAdapter.OnItemClickListener<OrderListBean> {

  @BindView(R.id.rl_orderlist)
  RecyclerView mRecyclerView;
  @BindView(R.id.mroot_view) LinearLayout mRootView;

  /**
   * Zero-based page index sent to the server. onLoadMore adds one, and every full reload sets it
   * back to 0 first, so a load-more after page 2 requests offset 3.
   */
  int offset = 0;

  @BindView(R.id.refreshLayout) SmartRefreshLayout smartRefreshLayout;

  private AllOrderListAdapter allOrderListAdapter;

  private PopupWindow popupWindow;

  @BindView(R.id.tv_title) TextView titleTextView;

  /**
   * Filter labels in tab order. setupTagFlow fills this list once, because it runs only when the
   * popup is first built. A position in this list is used directly as orderType.
   */
  List<String> allTab = new ArrayList<>();
  /**
   * Selects the source-type codes that initData sends: 0 means all, 1 to 4 narrow the set, and any
   * other value sends an empty list.
   */
  public int orderType = 0;
  /**
   * onActivityResultN acts only when this holds an order detail.
   */
  OrderDetailResp.Data orderDetail;
  private FreshReceiver freshReceiver;
  /**
   * Handle of the 30-second polling stream started by updateView, or null when no poll is running.
   * Disposing it and setting it to null stops the poll.
   */
  private Disposable subscribe;
  boolean isUpdate=false;

  @Override
  protected int getLayout() {
    return R.layout.fragment_new_order;
  }

  /**
   * Logged-out users get the unlogged page and no request is sent. The full-page loading view
   * appears only for plain loads, so pull gestures don't swap the list out for the loading page.
   */
  final void initData(boolean isRefresh, boolean isLoadMore) {
    if (!UserPrefs.isLoggedIn()) {
      showUnLogin();
    } else {
      if (!isRefresh && !isLoadMore) {
        showLoading();
      }
      Map<String, Object> map = new HashMap<>(16);
      map.put("offset", offset);
      List<Integer> orderList = new ArrayList<>();

      // Example: orderType 2 sends [6, 8], and orderType 0 sends all seven codes that go2Detail
      // routes.
      if (orderType == 0) {
        orderList.add(2);
        orderList.add(4);
        orderList.add(6);
        orderList.add(5);
        orderList.add(7);
        orderList.add(8);
        orderList.add(9);

      } else if (orderType == 1) {
        orderList.add(2);
        orderList.add(5);
      } else if (orderType == 2) {
        orderList.add(6);
        orderList.add(8);
      } else if (orderType == 3) {
        orderList.add(4);
      } else if (orderType == 4) {
        orderList.add(7);
        orderList.add(9);
      }

      map.put("sourceType", orderList);

      // The map is sent as a JSON body, for example offset 0 with sourceType [6, 8]. isLoadMore
      // and isRefresh go only to the callback, never to the server.
      RequestBody requestBody = RequestBody
          .create(MediaType.parse("application/json; charset=utf-8"),
              JsonUtils.toJson2(map));
      ApiClient.getInstance()
          .getOrderList(requestBody)
          .compose(RxTransformers.bindUntilDestroyFragment(this))
          .subscribe(new OrderListCallback2(this, this, isLoadMore, isRefresh));
    }
  }


  public static NewOrderFragment newInstance() {
    return new NewOrderFragment();
  }

  /**
   * EventBus entry that routes an order to the screen for its sourceType. Type 2 goes to the new
   * detail screen only when it is paid and autoDistr isn't 1. Type 5 goes to KkMakeOrder until it
   * is submitted. Type 4 carries the whole bean, while 6/8 and 7/9 pass orderNo. Any other
   * sourceType starts nothing.
   */
  @Subscribe(threadMode = ThreadMode.MAIN,sticky = false)
  public void go2Detail(OrderListBean data){
    Intent intent=null;
    if(data.sourceType==2) {
      if (data.paySucc&&data.autoDistr!=1) {
        intent = new Intent(getContext(), OrderDetailActivity.class);
      } else {
        intent = new Intent(getContext(), OldOrderDetailActivity.class);
      }
      intent.putExtra("orderNo", data.orderNo);
    }
    else if(data.sourceType==5){
      if (data.isAlreadySubmit==0) {
        intent = new Intent(getContext(), KkMakeOrder.class);
      } else {
        intent = new Intent(getContext(), OldOrderDetailActivity.class);
      }
      intent.putExtra("orderNo", data.orderNo);
    }
    else if(data.sourceType==4){
      //go to movie detail
      intent=new Intent(getContext(),MoviesOrderDetail.class);
      intent.putExtra("intent_moviesbean",data);
    }else if(data.sourceType==6||data.sourceType==8){
      intent = new Intent(getContext(), PackageOrderDetail.class);
      intent.putExtra("orderNo", data.orderNo);
    }else if(data.sourceType==7||data.sourceType==9){
      intent = new Intent(getContext(), OnlineOrderDetail.class);
      intent.putExtra("orderNo", data.orderNo);
    }
    if (null != intent) {
      startActivity(intent);
    }
  }

  private long lastClickTime;

  /**
   * Reports whether this call came within 500 ms of the previous one, and always records the
   * current time. Calls made 300 ms and then 600 ms after the one before return true and then
   * false. The very first call compares against 0 and returns false.
   */
  public boolean isDoubleServies() {
    long current = System.currentTimeMillis();
    long timeD = current - lastClickTime;
    if (timeD <= 500) {
      lastClickTime = current;
      return true;
    } else {
      lastClickTime = current;
      return false;
    }
  }
  /**
   * Starts polling when the list holds an order whose payStatus is neither 0 nor 999 and whose
   * autoDistr is 0 or 2. The first match disposes any running poll and ends the scan. If nothing
   * matches, a poll that is already running keeps running.
   */
  public void isUpdateView(List<OrderListBean> dataList1) {
    isUpdate =false;
    for (OrderListBean bean:dataList1){
      if(bean.payStatus!=0){

        if(bean.payStatus==999){
          continue;
        }
        if(bean.autoDistr==0||bean.autoDistr==2){
          isUpdate=true;
          if(subscribe !=null){
            subscribe.dispose();
            subscribe =null;
          }
          break;
        }
      }
    }
    if(isUpdate){
      updateView();
    }
  }

  @Override
  protected void onActivityCreate(Bundle savedInstanceState) {
    EventBus.getDefault().register(this);
    TitleBarUtils.setFooterVisible(rootView, true);

    titleTextView.setText(getString(R.string.new_order_title));
    titleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.order_down_arror, 0);
    // A tap on the title toggles the filter popup. The arrow icon points down when the popup is
    // closed and up when it is open.
    titleTextView.setOnClickListener(v -> {
      if (popupWindow != null && popupWindow.isShowing()) {
        popupWindow.dismiss();
        titleTextView
            .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.order_down_arror, 0);
      } else {
        if (popupWindow != null) {
          popupWindow.showAsDropDown(mRootView);
        } else {
          // The popup and its tag list are built on the first open only and reused afterwards,
          // which keeps allTab from collecting duplicate labels.
          ViewGroup contentView = (ViewGroup) View
              .inflate(getActivity(), R.layout.layout_new_order_filter, null);
          LanvitoTagFlowLayout tagLayout = contentView.findViewById(R.id.flowLayout_view);
          setupTagFlow(tagLayout);
          // The popup is not focusable and ignores outside touches. It closes only on a title tap,
          // a type selection or the fragment being hidden.
          popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT, false);
          popupWindow.setOutsideTouchable(false);
          popupWindow.setFocusable(false);
          popupWindow.showAsDropDown(mRootView);
        }
        titleTextView
            .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.order_up_arror, 0);
      }
    });
    // Page states the list area can switch to; the loading page shows until another state is
    // chosen.
    LoadSir loadSir = new LoadSir.Builder()
        .addCallback(new LoadingCallback())
        .addCallback(new ErrorCallback())
        .addCallback(new NoMoviesOrderCallback())
        .addCallback(new UnLoginCallback())
        .addCallback(new NoOrderCallback())
        .addCallback(new NoNetworkCallback())
        .setDefaultCallback(LoadingCallback.class).build();
    MobclickAgent.onPageStart("OrderListDineInDeals");
    // mBaseLoadService wraps the refresh layout, so showUnLogin, showNoOrder and the loading view
    // replace the list, and onReload retries through this fragment.
    mBaseLoadService = loadSir.register(smartRefreshLayout, this);
    smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    initData(false, false);
    // A local broadcast with the action confirm_order_refresh reloads page 0 through
    // FreshReceiver.
    freshReceiver = new FreshReceiver();
    IntentFilter filter = new IntentFilter();
    filter
        .addAction("confirm_order_refresh");
    LocalBroadcastManager.getInstance(getActivity())
        .registerReceiver(freshReceiver, filter);
  }
  /**
   * Acts only on result code 191, and only when an order detail is cached. It re-checks the
   * address from the returned intent's address extra against that order's branch, with orderAgain
   * false.
   */
  public void onActivityResultN(int requestCode, int resultCode, Intent data) {
    if (191 == resultCode
            && null != orderDetail) {
      Address address = (Address) data.getSerializableExtra("address");
      loadOrderAddress(orderDetail.branchId,address,orderDetail.orderNo,false);
    }
  }
  /**
   * Tears down in this order: EventBus, the adapter's refresh and timers, the poll, then the local
   * receiver, and only then the base class.
   */
  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    if (null != allOrderListAdapter) {
      allOrderListAdapter.refresh();
    }
    if (null != allOrderListAdapter) {
      allOrderListAdapter.cancelAllTimers();
    }
    if(subscribe !=null){
      subscribe.dispose();
      subscribe=null;
    }
    if(freshReceiver !=null){
      LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(freshReceiver);
    }
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Hiding the fragment closes an open popup so it doesn't stay over another tab.
    if (hidden) {
      if (popupWindow != null && popupWindow.isShowing()) {
        popupWindow.dismiss();
      }
    }
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // Moves to the next page and appends it through initData's load-more path.
    offset++;
    initData(false, true);
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // Goes back to page 0 and re-enables load-more so paging can resume.
    offset = 0;
    if (smartRefreshLayout != null) {
      smartRefreshLayout.setEnableLoadMore(true);
    }
    initData(true, false);
  }

  @Override
  public void onReload(View v) {
    super.onReload(v);
    initData(false, false);
  }

  @Override
  public void onResume() {
    super.onResume();
  }


  /**
   * Reacts only to a MessageEvent whose strMessage is refresh_order_list, reloading page 0 with
   * the loading view. Other messages are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshOrderList(MessageEvent messageEvent) {
    if (messageEvent != null && TextUtils
        .equals(messageEvent.strMessage, "refresh_order_list")) {
      offset = 0;
      if (smartRefreshLayout != null) {
        smartRefreshLayout.setEnableLoadMore(true);
      }
      initData(false, false);
    }
  }

  /**
   * Fills allTab with the five labels whose positions become orderType, preselects position 0 and
   * allows one selection.
   */
  private void setupTagFlow(LanvitoTagFlowLayout tagLayout) {
    allTab.add(getString(R.string.order_tab_food));
    allTab.add(getString(R.string.order_tab_online));
    allTab.add(getString(R.string.order_tab_package));
    allTab.add(getString(R.string.order_tab_movie));
    allTab.add(getString(R.string.order_tab_kk));
    TagAdapter<String> tagAdapter = new TagViewAdapter(this, allTab, tagLayout);
    tagLayout.setMaxSelectCount(1); // one type at a time (the filter layout's max_select)
    tagLayout.setAdapter(tagAdapter);
    tagAdapter.setSelectedList(0);

    tagLayout.setOnSelectListener(new OrderTypeSelectListener(this));
  }

  /**
   * integer is a tab position, and an empty allTab returns early. Dropping the adapter makes the
   * next showOrderList build a fresh one for the new type. Example: choosing position 2 sets
   * orderType 2, resets offset and requests page 0.
   */
  void selectOrderType(Integer integer) {
    if (LocaleUtils.isEmptyList(allTab)) {
      return;
    }
    TitleBarUtils.setTitle(rootView, allTab.get(integer));
    MobclickAgent.onEvent(LanvitoApplication.getAppContext(),"OrderList_SelectType",allTab.get(integer));
    orderType = integer;
    offset = 0;
    allOrderListAdapter = null;
    initData(false, false);
    if (popupWindow != null && popupWindow.isShowing()) {
      popupWindow.dismiss();
      titleTextView
          .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.order_down_arror, 0);
    }
  }

  /**
   * Restaurant branch that openRestaurantForReorder sends. It must be set before that call.
   */
  String branchId;

  public void showNoOrder() {
    if (null != mBaseLoadService) {
      mBaseLoadService.showCallback(NoOrderCallback.class);
    }
  }

  public void showUnLogin(){
    if(null != mBaseLoadService){
      mBaseLoadService.showCallback(UnLoginCallback.class);
    }
  }
  /**
   * Only the first page is checked for polling. Plain loads create the adapter on first use or
   * replace its items. Load-more appends, and its data is dropped if no adapter exists yet.
   */
  void showOrderList(List<OrderListBean> data, boolean isLoadMore) {
    if (offset == 0) {
      isUpdateView(data);
    }
    if (!isLoadMore) {
      if (null == allOrderListAdapter) {
        allOrderListAdapter = new AllOrderListAdapter(getActivity(), data, getActivity());
        allOrderListAdapter.setOnOrderAgainListener(new NewOrderActionListener(this));
        allOrderListAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(allOrderListAdapter);
      } else {
        allOrderListAdapter.replaceItems(data);
      }
    } else {
      if (null != allOrderListAdapter) {
        allOrderListAdapter.addItems(data);
      }
    }
  }
  /**
   * Reloads page 0 as a refresh every 30 seconds, with the first tick 30 seconds after this call.
   * Ticks are observed on the main thread, and the handle is stored in subscribe so isUpdateView
   * and onDestroy can stop it.
   */
  public void updateView() {
    subscribe=Observable.interval(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aLong -> {
              offset = 0;
              if (smartRefreshLayout != null) {
                smartRefreshLayout.setEnableLoadMore(true);
              }
              initData(true, false);
            });
  }
  /**
   * Deletes an order behind the default loading dialog. The host activity must be a BaseActivity
   * for the cast to succeed.
   */
  void removeOrder(String orderNO) {
    ApiClient.getInstance().removeOrder(orderNO,"1")
            .compose(RxTransformers.withLoadingDialogDefault((BaseActivity) getActivity()))
            .compose(RxTransformers.bindUntilDestroyFragment(this))
            .subscribe(new BaseRespCallback(this));
  }

  /**
   * Fetches one order's detail. orderAgain and checkAddress are carried to the callback, which
   * uses them to choose what follows.
   */
  void loadOrderDetail(String orderNo, boolean orderAgain, boolean checkAddress) {
    ApiClient.getInstance().fetchOrderDetail(orderNo)
            .compose(RxTransformers.withLoadingDialogDefault((BaseActivity) getActivity()))
            .compose(RxTransformers.bindUntilDestroyFragment(this))
            .subscribe(new NewOrderDetailCallback(this, orderAgain, checkAddress, orderNo));
  }

  /**
   * Fetches merchant data only when the order has a merchant_id; an empty one does nothing.
   */
  void loadMerchantInfo(String orderNo, OrderDetailResp.Data data) {
    if (!TextUtils.isEmpty(data.merchant_id)) {
      ApiClient.getInstance().fetchMerchantId(orderNo, AppCache.getCurrentLocationId())
              .subscribe(new OrderMerchantCallback(this, data));
    }
  }

  /**
   * Opens the restaurant screen in reorder mode with the delivery address, its location and the
   * utensils from the order-again response. branchId comes from the field, not from a parameter.
   */
  void openRestaurantForReorder(Address address, OrderAgainResp resp) {
    Intent intent = new Intent(getActivity(), RestaurantDetailsActivity.class);
    intent.putExtra("branchId", branchId);
    intent.putExtra("ORDER_AGAIN", true);
    intent.putExtra("res_come_form", 6);
    intent.putExtra("map_location", address.location);
    intent.putExtra("address", address);
    intent.putExtra("fromType", "11");
    intent.putExtra("utenils", resp.utensils);
    startActivity(intent);
  }

  /**
   * Loads the branch's base info and hands it, along with the address and order, to an
   * address-check callback.
   */
  final void loadOrderAddress(String branchId, Address address, String orderNo, boolean orderAgain) {
    ApiClient.getInstance().fetchBase(branchId)
            .compose(RxTransformers.bindUntilDestroyFragment(this))
            .subscribe(new AddressCheckCallback2(this, address, orderNo, orderAgain));
  }

  /**
   * Static helper that fetches order-again data behind the fragment's loading view. fromCart and
   * address are passed on to the callback.
   */
  static void loadAddress(NewOrderFragment fragment, String orderNo, Address address, boolean fromCart) {
    ApiClient.getInstance().fetchOrderAgain(orderNo).compose(RxTransformers.bindUntilDestroyFragment(fragment))
            .compose(RxTransformers.withLoadingFragment(fragment)).subscribe(new OrderAgainCallback3(fragment, fromCart, address));
  }

  /**
   * crossRiver is sent as its decimal string, so 1 becomes "1".
   */
  static void orderInfo(NewOrderFragment fragment, String location, String branchId, int crossRiver) {
    ApiClient.getInstance().fetchHistoryList(location, branchId, crossRiver + "").compose(RxTransformers.bindUntilDestroyFragment(fragment))
            .subscribe(new AddressListCallback(fragment, location, branchId, crossRiver));
  }

  /**
   * Chooses the path by merchant_id. An empty one goes straight to the address check with the
   * order's own address; otherwise merchant info is fetched first.
   */
  static void showRightPopupWindow(NewOrderFragment fragment, String branchId, OrderDetailResp.Data data) {
    if (TextUtils.isEmpty(data.merchant_id)) fragment.loadOrderAddress(branchId, data.address, data.orderNo, false);
    else fragment.loadMerchantInfo(branchId, data);
  }

  /**
   * Same branch request as loadOrderAddress, but the result goes to a branch-detail callback.
   */
  void loadBranchDetail(String branchId, Address address, boolean orderAgain) {
    ApiClient.getInstance().fetchBase(branchId)
            .compose(RxTransformers.bindUntilDestroyFragment(this))
            .subscribe(new BranchDetailCallback(this, orderAgain, address));
  }

  /**
   * type is sent as a string, so 3 becomes "3".
   */
  void requestOrderAgain(String orderNo, String branchId, int type) {
    ApiClient.getInstance().orderAgain(orderNo, branchId, "" + type)
            .compose(RxTransformers.bindUntilDestroyFragment(this))
            .compose(RxTransformers.withLoadingFragment(this))
            .subscribe(new OrderAgainRespCallback(this, orderNo, branchId, type));
  }

  /**
   * List taps route like go2Detail, except sourceType 2, which fetches the order detail first
   * instead of opening a screen directly.
   */
  @Override
  public void onItemClickListener(OrderListBean data, int position) {
    Intent intent = null;
    if (data.sourceType == 2) {
      loadOrderDetail(data.orderNo,false,false);
    }
    else if(data.sourceType==5){
        if (data.isAlreadySubmit==0) {
          intent = new Intent(getContext(), KkMakeOrder.class);
        } else {
          intent = new Intent(getContext(), OldOrderDetailActivity.class);
        }
        intent.putExtra("orderNo", data.orderNo);
    }
    else if(data.sourceType==4){
      //go to movie detail
      intent=new Intent(getContext(),MoviesOrderDetail.class);
      intent.putExtra("intent_moviesbean",data);
    }else if(data.sourceType==6||data.sourceType==8){
      intent = new Intent(getContext(), PackageOrderDetail.class);
      intent.putExtra("orderNo", data.orderNo);
    }else if(data.sourceType==7||data.sourceType==9){
      intent = new Intent(getContext(), OnlineOrderDetail.class);
      intent.putExtra("orderNo", data.orderNo);
    }

    if (null != intent) {
      startActivity(intent);
    }
  }


  /**
   * Inner class, so it can reset this fragment's paging. Unlike refreshOrderList, it leaves
   * load-more as it was.
   */
  public class FreshReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Reloads from page 0, like refreshOrderList.
      offset = 0;
      initData(false, false);
    }
  }



}
