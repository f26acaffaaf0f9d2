/*
 * Shows the signed-in user's order list, loads it in pages and polls it every 30 seconds while
 * some order is in a state that still changes. initData requests a page at the current offset and
 * hands the result to OrderListCallback, which updates the shared list through the static
 * forwarders. A delayed Handler refreshes the first page on a timer; pause, hide and destroy stop
 * it, and resume or unhide restarts it or reloads when isUpdate is set. EventBus events reload the
 * list, and a sticky order number also opens that order's detail screen. Item taps open detail or
 * order screens, and reorder calls chain through address check and reorder-data callbacks before
 * opening the restaurant.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.OrderListAdapter;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.OrderInfo;
import com.lanvito.takeoutfood.bean.resp.OrderAgainResp;
import com.lanvito.takeoutfood.listener.MarkerListenerG;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.BaseFragment;
import com.lanvito.takeoutfood.ui.activity.KkMakeOrder;
import com.lanvito.takeoutfood.ui.activity.OrderDetailActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.lanvito.takeoutfood.widget.loading.NoOrderCallback;
import com.lanvito.takeoutfood.widget.loading.UnLoginCallback;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 訂單
 */
public class OrderFragment extends BaseFragment implements LoadingListAdapter.OnItemClickListener<OrderInfo>, MarkerListenerG, OnLoadMoreListener {

    /**
     * Static and replaced by every newInstance call, so it refers only to the most recently
     * created fragment.
     */
    private static OrderFragment instance;
    @BindView(R.id.recycler_view)
    RecyclerView mRvOrderList;

    private OrderListAdapter adapter;
    boolean isUpdate = false;
    /**
     * Static, so it is shared by all instances; null means no polling is scheduled, and onResume
     * and onHiddenChanged rely on that.
     */
    static AutoRefreshHandler refreshHandler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * The adapter receives this same list object, so updateData changes it in place and then
     * notifies the adapter.
     */
    ArrayList<OrderInfo> data = new ArrayList<>();
    private Disposable subscribe;
    /**
     * Incremented by one per load-more and reset to 0 for any fresh load; sent as a string with a
     * page size of "50".
     */
    int offset = 0;
    String branchId;

    /**
     * On a fresh load the old orders are dropped first; on load-more, new orders are added after
     * the existing ones.
     */
    void updateData(final ArrayList<OrderInfo> respData, boolean isLoadMore) {
        if (!isLoadMore)
            this.data.clear();
        this.data.addAll(respData);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Static forwarders that let the callback classes in this package reach the fragment's
     * package-private work methods.
     */
    static void access$1000(OrderFragment fragment, Address address, OrderAgainResp resp) {
        fragment.openRestaurantForReorder(address, resp);
    }

    static void access$300(OrderFragment fragment, ArrayList list, boolean isLoadMore) {
        fragment.updateData(list, isLoadMore);
    }

    static void access$900(OrderFragment fragment, String branchId, Address address) {
        fragment.loadReorderData(branchId, address);
    }

    private void setupRefresh() {
        this.mRefreshLayout.setEnableLoadMore(true);
        // Auto load-more is turned off, so a new page loads only when the user pulls up at the
        // bottom.
        this.mRefreshLayout.setEnableAutoLoadMore(false);
        this.mRefreshLayout.setOnLoadMoreListener(this);
        this.mRefreshLayout.setOnRefreshListener(new OrderRefreshListener(this));
    }

    public static OrderFragment newInstance() {
        instance = new OrderFragment();
        return instance;
    }

    public void initData() {
        initData(false, false);
    }

    @Override
    protected int getLayout() {
        return R.layout.order_fragment;
    }

    /**
     * Sets isUpdate when any order has payStatus other than 0 and 999 and autoDistr "0" or "2".
     * For example, payStatus 1 with autoDistr "2" starts polling, while payStatus 999 never does.
     */
    public void isUpdateView(ArrayList<OrderInfo> content) {
        isUpdate = false;
        for (OrderInfo item : content) {
            if (item.payStatus != 0 && item.payStatus != 999) {
                if (TextUtils.equals(item.autoDistr, "0") || TextUtils.equals(item.autoDistr, "2")) {
                    isUpdate = true;
                    break;
                }
            }
        }
        if (isUpdate) {
            updateView();
        }
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // LoadSir wraps the refresh layout so the loading, error, no-order, not-logged-in and
        // no-network states replace the list; the loading state is shown first.
        mBaseLoadService = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoOrderCallback())
                .addCallback(new UnLoginCallback())
                .addCallback(new NoNetworkCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(mRefreshLayout, this);
        MobclickAgent.onEvent(getApplicationContext(), "OrderList");
        EventBus.getDefault().register(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.list_divider_order));
        mRvOrderList.setLayoutManager(layoutManager);
        mRvOrderList.addItemDecoration(dividerItemDecoration);
        adapter = new OrderListAdapter(getContext(), this.data);
        mRvOrderList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnOrderAgainListener(new OrderFragmentListener(this));
        // The first load is requested before the refresh listeners are attached.
        initData();
        setupRefresh();
    }

    @Override
    public void onReload(View v) {
        super.onReload(v);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Polling is cancelled before unregistering so no queued message can run a reload
        // afterwards.
        stopUpdate();
        // Removes every sticky event on the default bus, not just those this fragment received.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        if (adapter != null)
            adapter.cancelCountDownTimers();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The null check stops a second handler from starting when polling is already scheduled.
        if (isUpdate && refreshHandler == null) {
            updateView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopUpdate();
    }


    public void stopUpdate() {
        if (refreshHandler != null) {
            // Removing pending messages before dropping the reference stops the queued refresh,
            // which would otherwise reschedule itself.
            refreshHandler.removeCallbacksAndMessages(null);
            refreshHandler = null;
        }
    }

    /**
     * Each call makes a new handler and schedules one message 30 * 1000 ms = 30 seconds later; the
     * handler reschedules itself from then on.
     */
    public void updateView() {
        refreshHandler = new AutoRefreshHandler();
        refreshHandler.removeCallbacksAndMessages(null);
        Message msg = Message.obtain();
        refreshHandler.sendMessageDelayed(msg, 30 * 1000);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            stopUpdate();
        } else {
            // Reloads the first page on unhide only when polling is wanted and subscribe is null.
            if (isUpdate && subscribe == null) {
                offset = 0;
                initData(false, false);
            }
        }
    }

    /**
     * When signed out, the request is skipped and the not-logged-in page is shown. Otherwise the
     * full-screen loading state appears only for a manual first-page load, so polling and
     * load-more keep the current list on screen.
     */
    final void initData(boolean isAutoRefresh, boolean isLoadMore) {
        if (!UserPrefs.isLoggedIn()) {
            showUnLogin();
            return;
        } else {
            if (!isAutoRefresh && !isLoadMore)
                showLoading();
        }
        // The request is tied to the fragment lifecycle so a reply arriving after destroy is not
        // delivered.
        ApiClient.getInstance().fetchOrderList(offset + "", "50")
                .compose(RxTransformers.bindUntilDestroyFragment(this))
                .subscribe(new OrderListCallback(this,this,isLoadMore));
    }

    @Override
    public void onItemClickListener(OrderInfo obj, int i) {
        Intent intent = null;
        // sourceType 2 always opens order detail. sourceType 5 opens KkMakeOrder only when
        // isAlreadySubmit is 0 and payStatus is 1, and detail otherwise. Any other sourceType
        // leaves intent null, so the tap does nothing.
        if (obj.sourceType == 2) {
            intent = new Intent(getContext(), OrderDetailActivity.class);
            intent.putExtra("orderNo", obj.orderNo);
        } else if (obj.sourceType == 5) {
            if (obj.isAlreadySubmit == 0 && obj.payStatus == 1) {
                intent = new Intent(getContext(), KkMakeOrder.class);
            } else {
                intent = new Intent(getContext(), OrderDetailActivity.class);
            }
            intent.putExtra("orderNo", obj.orderNo);
        }
        if (intent != null)
            startActivity(intent);
    }

    /**
     * An inner class, so it reads and writes the enclosing fragment's offset and layout.
     */
    class AutoRefreshHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Polling always reloads from the first page, and load-more is re-enabled in case the
            // last page had turned it off.
            offset = 0;
            if (mRefreshLayout != null)
                mRefreshLayout.setEnableLoadMore(true);
            initData(true, false);
            Message msg1 = Message.obtain();
            // Reschedules through the static field, so clearing that field in stopUpdate ends the
            // chain.
            refreshHandler.sendMessageDelayed(msg1, 30 * 1000);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The offset rises before the request, so page n+1 is asked for while the earlier rows
        // stay in the list.
        offset++;
        initData(false, true);
    }

    /**
     * Receives a sticky String order number: it reloads the first page and opens that order's
     * detail with is_pay_succ set.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyMessageEvent(String orderNo) {
        offset = 0;
        initData();
        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("is_pay_succ", true);
        startActivity(intent);
    }

    /*
     * 用eventbus接受数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderList(MessageEvent mEvent) {
        // Only the "refresh_order_list" message triggers a reload; other MessageEvents are
        // ignored.
        if (mEvent != null) {
            if (TextUtils.equals(mEvent.strMessage, "refresh_order_list")) {
                offset = 0;
                if (mRefreshLayout != null)
                    mRefreshLayout.setEnableLoadMore(true);
                initData();
            }
        }
    }


    public void showNoOrder() {
        if (mBaseLoadService != null)
            mBaseLoadService.showCallback(NoOrderCallback.class);
    }

    public void showUnLogin() {
        if (mBaseLoadService != null)
            mBaseLoadService.showCallback(UnLoginCallback.class);
    }

    /**
     * Shows a blocking loading dialog while the detail loads, and requires the host activity to be
     * a BaseActivity.
     */
    final void confirmOrder(String orderNo) {
        ApiClient.getInstance().fetchOrderDetail(orderNo)
                .compose(RxTransformers.withLoadingDialogDefault((BaseActivity) getActivity()))
                .compose(RxTransformers.bindUntilDestroyFragment(this))
                .subscribe(new OrderDetailCallback(this,orderNo));
    }

    void openRestaurantForReorder(Address act, OrderAgainResp resp) {
        Intent shopInfo = new Intent(getActivity(), RestaurantDetailsActivity.class);
        // Uses the branchId field, not a parameter, so it must be set before this runs.
        shopInfo.putExtra("branchId", branchId);
        shopInfo.putExtra("ORDER_AGAIN", true);
        shopInfo.putExtra("map_location", act.location);
        shopInfo.putExtra("address", act);
        // res_come_form 6 and fromType "11" are passed through unchanged for
        // RestaurantDetailsActivity to read.
        shopInfo.putExtra("res_come_form", 6);
        shopInfo.putExtra("fromType", "11");
        shopInfo.putExtra("utenils", resp.utensils);
        startActivity(shopInfo);
    }

    /**
     * First step of reorder: the reply to fetchBase goes to AddressCheckCallback together with the
     * branch and address, and that callback continues the chain.
     */
    final void submitOrder(final String orderNo, final Address act, final String branchId) {
        ApiClient.getInstance().fetchBase(orderNo)
                .compose(RxTransformers.bindUntilDestroyFragment(this))
                .subscribe(new AddressCheckCallback(this,branchId,act));
    }

    /**
     * Fetches reorder data for the branch; OrderAgainCallback2 carries the address on to
     * openRestaurantForReorder.
     */
    void loadReorderData(final String branchId, final Address act) {
        ApiClient.getInstance().fetchOrderAgain(branchId)
                .compose(RxTransformers.bindUntilDestroyFragment(this))
                .subscribe(new OrderAgainCallback2(this,act));
    }
}
