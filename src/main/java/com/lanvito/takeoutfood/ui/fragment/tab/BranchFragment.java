/*
 * Shows the logged-in user's orders in a pull-to-refresh list and starts the reorder flow.
 * initData requests one page from the API with the current offset and a size argument of "50", and
 * OrderListCallback3 receives the response. updateOrderList either replaces data or appends to it,
 * and the adapter reads that same list. When isUpdateView finds an order that passes its status
 * test, updateView starts a static RefreshHandler that reloads the first page every 30 seconds.
 * stopUpdate ends that polling on pause, on hide and on destroy. Reordering calls checkBranch,
 * then checkOrderAgain through BranchActionCallback, then openOrderAgain through
 * OrderAgainCallback.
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
import com.lanvito.takeoutfood.listener.LoadListener;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.BaseFragment;
import com.lanvito.takeoutfood.ui.activity.KkMakeOrder;
import com.lanvito.takeoutfood.ui.activity.OrderDetailActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.lanvito.takeoutfood.widget.loading.NoOrderCallback;
import com.lanvito.takeoutfood.widget.loading.UnLoginCallback;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BranchFragment extends BaseFragment implements LoadingListAdapter.OnItemClickListener<OrderInfo>, LoadListener, OnLoadMoreListener {
    /**
     * This handler is static, so every instance shares it. Null means no refresh is scheduled, and
     * onResume tests for that before it restarts polling.
     */
    static BranchFragment.RefreshHandler refreshHandler;
    private OrderListAdapter adapter;
    String branchId;
    ArrayList<OrderInfo> data = new ArrayList();
    /**
     * Set only by isUpdateView: true while the last scanned list held at least one order that
     * still needs polling.
     */
    boolean isUpdate = false;
    /**
     * Goes up by one for each load-more and back to 0 for every full reload. It is sent as a
     * string next to the size "50".
     */
    int offset = 0;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRvOrderList)
    RecyclerView mRvOrderList;
    private Disposable subscribe;

    /**
     * With isLoadOnly true the new orders are appended, as a load-more does. Otherwise they
     * replace the list. The adapter was built on this same list object, so changing data and then
     * notifying is enough.
     */
    void updateOrderList(ArrayList<OrderInfo> orderInfos, boolean isLoadOnly) {
        if (!isLoadOnly) {
            data.clear();
        }

        data.addAll(orderInfos);
        adapter.notifyDataSetChanged();
    }

    private void initRefreshLayout() {
        mRefreshLayout.setEnableLoadMore(true);
        // Auto load-more is off, so further pages load only when the user pulls up past the end of
        // the list.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(new BranchRefreshListener(this));
    }


    public static BranchFragment newInstance() {
        return new BranchFragment();
    }

    public void initData() {
        initData(false, false);
    }

    /**
     * isUpdate is reset before the scan, so a list with no matching order turns off the later
     * restarts. Example: payStatus 0, then payStatus 1 with autoDistr "2". The first order fails
     * the test and the second passes, so polling starts.
     */
    public void isUpdateView(ArrayList<OrderInfo> orderInfos) {
        isUpdate = false;
        Iterator iterator = orderInfos.iterator();

        while (iterator.hasNext()) {
            OrderInfo info = (OrderInfo) iterator.next();
            int payStatus = info.payStatus;
            if (payStatus != 0 && payStatus != 999 && (TextUtils.equals(info.autoDistr, "0") || TextUtils.equals(info.autoDistr, "2"))) {
                isUpdate = true;
                break;
            }
        }

        if (isUpdate) {
            updateView();
        }

    }

    protected void onActivityCreate(Bundle bundle) {
        // LoadSir wraps the refresh layout with switchable state screens and starts on the loading
        // screen. A reload from those screens calls this fragment's onReload.
        mBaseLoadService = (new LoadSir.Builder()).addCallback(new LoadingCallback()).addCallback(new ErrorCallback()).addCallback(new NoOrderCallback()).addCallback(new UnLoginCallback()).addCallback(new NoNetworkCallback()).setDefaultCallback(LoadingCallback.class).build().register(this.mRefreshLayout, this);
        MobclickAgent.onEvent(this.getApplicationContext(), "OrderList");
        // Registering here lets the two @Subscribe methods receive events. The matching unregister
        // is in onDestroy.
        EventBus.getDefault().register(this);
        TitleBarUtils.hideBackButton(rootView);
        TitleBarUtils.setFooterVisible(rootView, true);
        TitleBarUtils.setTitle(rootView, getString(R.string.branch_orders_title));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        DividerItemDecoration divider = new DividerItemDecoration(this.getActivity(), 1);
        divider.setDrawable(ContextCompat.getDrawable(this.getActivity(), R.drawable.shape_bg_gray_line));
        this.mRvOrderList.setLayoutManager(layoutManager);
        this.mRvOrderList.addItemDecoration(divider);
        this.adapter = new OrderListAdapter(this.getContext(), this.data);
        this.mRvOrderList.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(this);
        this.adapter.setOnOrderAgainListener(new BranchListenerAdapter(this));
        this.initData();
        this.initRefreshLayout();
    }

    public void onDestroy() {
        super.onDestroy();
        this.stopUpdate();
        // This clears every sticky event on the default bus, not just this fragment's. A delivered
        // order number is therefore not sent again to a later instance.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        if (this.adapter != null) {
            // The adapter owns countdown timers that must be cancelled when the fragment goes
            // away.
            this.adapter.cancelCountDownTimers();
        }

    }

    /**
     * Hiding always stops polling. Showing the fragment again reloads from the first page only
     * when the last list needed polling.
     */
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            this.stopUpdate();
        } else if (isUpdate && subscribe == null) {
            this.offset = 0;
            this.initData(false, false);
        }

    }

    /**
     * offset is raised before the fetch. isLoadOnly then makes the result append and skips the
     * full-screen loading state.
     */
    public void onLoadMore(RefreshLayout refreshLayout) {
        ++this.offset;
        this.initData(false, true);
    }

    public void onPause() {
        super.onPause();
        this.stopUpdate();
    }

    public void onReload(View view) {
        super.onReload(view);
        this.initData();
    }

    public void onResume() {
        super.onResume();
        // onPause nulls the handler. This restarts polling when the last list needed it, and the
        // null check keeps a second chain from starting.
        if (isUpdate && BranchFragment.refreshHandler == null) {
            this.updateView();
        }

    }

    /**
     * Because the event is sticky, it is delivered even when it was posted before this fragment
     * registered. The list reloads from page 0, and the order's detail screen opens with
     * is_pay_succ set.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN,
            sticky = true
    )
    public void onStickyMessageEvent(String orderNo) {
        this.offset = 0;
        this.initData();
        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("is_pay_succ", true);
        this.startActivity(intent);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void refreshOrderList(MessageEvent event) {
        // Only the "refresh_order_list" message triggers this. It re-enables load-more and reloads
        // from the first page.
        if (event != null && TextUtils.equals(event.strMessage, "refresh_order_list")) {
            this.offset = 0;
            if (this.mRefreshLayout != null) {
                this.mRefreshLayout.setEnableLoadMore(true);
            }

            this.initData();
        }

    }

    public void showNoOrder() {
        if (mBaseLoadService != null) {
            mBaseLoadService.showCallback(NoOrderCallback.class);
        }

    }

    public void showUnLogin() {
        if (mBaseLoadService != null) {
            mBaseLoadService.showCallback(UnLoginCallback.class);
        }

    }

    /**
     * Removing all pending messages and nulling the field lets onResume and onHiddenChanged start
     * a fresh chain later.
     */
    public void stopUpdate() {
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
            refreshHandler = null;
        }

    }

    // Re-fetch the order list every 30 seconds
    public void updateView() {
        // A Handler built with no arguments binds to the looper of the calling thread. This method
        // must therefore run on the main thread for the refresh to touch views.
        BranchFragment.refreshHandler = new BranchFragment.RefreshHandler();
        BranchFragment.refreshHandler.removeCallbacksAndMessages(null);
        Message message = Message.obtain();
        BranchFragment.refreshHandler.sendMessageDelayed(message, 30000L);
    }

    protected int getLayout() {
        return R.layout.fragment_branch;
    }

    /**
     * isAuto (the polling case) and isLoadOnly both skip the loading screen. An empty customer id
     * shows the not-logged-in screen and sends no request. The request is tied to the fragment's
     * lifecycle through bindUntilDestroyFragment.
     */
    final void initData(boolean isAuto, boolean isLoadOnly) {
        if (TextUtils.isEmpty(UserPrefs.getCustomerId())) {
            this.showUnLogin();
        } else {
            if (!isAuto && !isLoadOnly) {
                this.showLoading();
            }

            ApiClient.getInstance().fetchOrderList(this.offset + "", "50").compose(RxTransformers.bindUntilDestroyFragment(this)).subscribe(new OrderListCallback3(this, this, isLoadOnly));
        }

    }

    public void onItemClickListener(OrderInfo orderInfo, int position) {
        Intent intent;
        // sourceType 2 opens the detail screen. For sourceType 5, the order opens KkMakeOrder only
        // when isAlreadySubmit is 0 and payStatus is 1, and the detail screen otherwise. Any other
        // type does nothing.
        if (orderInfo.sourceType == 2) {
            intent = new Intent(this.getContext(), OrderDetailActivity.class);
            intent.putExtra("orderNo", orderInfo.orderNo);
        } else if (orderInfo.sourceType == 5) {
            if (orderInfo.isAlreadySubmit == 0 && orderInfo.payStatus == 1) {
                intent = new Intent(this.getContext(), KkMakeOrder.class);
            } else {
                intent = new Intent(this.getContext(), OrderDetailActivity.class);
            }

            intent.putExtra("orderNo", orderInfo.orderNo);
        } else {
            return;
        }

        this.startActivity(intent);
    }

    final void loadOrder(String orderNo) {
        // A default loading dialog is shown over the hosting BaseActivity while the detail loads.
        // OrderDetailCallback2 receives the result along with orderNo.
        ApiClient.getInstance().fetchOrderDetail(orderNo).compose(RxTransformers.withLoadingDialogDefault((BaseActivity) this.getActivity())).compose(RxTransformers.bindUntilDestroyFragment(this)).subscribe(new OrderDetailCallback2(this, orderNo));
    }

    void openOrderAgain(Address address, OrderAgainResp resp) {
        // The restaurant screen gets the branchId field, the address and its location, and the
        // utensils from the order-again reply, plus fixed markers for the order-again entry.
        Intent intent = new Intent(this.getActivity(), RestaurantDetailsActivity.class);
        intent.putExtra("branchId", this.branchId);
        intent.putExtra("ORDER_AGAIN", true);
        intent.putExtra("res_come_form", 6);
        intent.putExtra("map_location", address.location);
        intent.putExtra("address", address);
        intent.putExtra("fromType", "11");
        intent.putExtra("utenils", resp.utensils);
        this.startActivity(intent);
    }

    final void checkBranch(String branchId, Address address, String orderNo) {
        // First step of reordering: the branch check. Its reply decides in BranchActionCallback
        // whether checkOrderAgain runs.
        ApiClient.getInstance().fetchBase(branchId).compose(RxTransformers.bindUntilDestroyFragment(this)).subscribe(new BranchActionCallback(this, orderNo, address));
    }

    void checkOrderAgain(final String orderNo, final Address address) {
        // Second step of reordering. OrderAgainCallback either opens the restaurant screen or
        // shows the server message.
        ApiClient.getInstance().fetchOrderAgain(orderNo).compose(RxTransformers.bindUntilDestroyFragment(this)).subscribe(new OrderAgainCallback(this, address));
    }

    /**
     * Each message reloads page 0 quietly (isAuto true) with load-more re-enabled. It then posts
     * the next message 30 seconds later through the static field, so the chain keeps running until
     * stopUpdate clears it.
     */
    class RefreshHandler extends Handler {
        public void handleMessage(Message msg) {

            BranchFragment.this.offset = 0;
            if (BranchFragment.this.mRefreshLayout != null) {
                BranchFragment.this.mRefreshLayout.setEnableLoadMore(true);
            }

            BranchFragment.this.initData(true, false);
            Message msgg = Message.obtain();
            BranchFragment.refreshHandler.sendMessageDelayed(msgg, 30000L);
        }
    }
}
