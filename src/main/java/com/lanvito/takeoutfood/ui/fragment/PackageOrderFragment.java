/*
 * Shows the signed-in user's package orders in a pull-to-refresh list that pages through the
 * server by offset. initData is the single entry for loading: it checks login, may show a loading
 * page, and sends the request. OrderListCallback applies the reply through updateOrderList,
 * showNoOrder and the page states. Refresh, load more, reload and the "refresh_order_list" bus
 * message differ only in how they set offset and the two flags. The fragment registers with
 * EventBus on creation and unregisters on destroy.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.PackageOrderListAdapter;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.OrderInfo;
import com.lanvito.takeoutfood.listener.OrderListListener;
import com.lanvito.takeoutfood.ui.BaseFragment;
import com.lanvito.takeoutfood.ui.activity.PackageOrderDetail;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoMoviesOrderCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.lanvito.takeoutfood.widget.loading.NoOrderCallback;
import com.lanvito.takeoutfood.widget.loading.UnLoginCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PackageOrderFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, OrderListListener, LoadingListAdapter.OnItemClickListener<OrderInfo> {

    @BindView(R.id.rv_order_list)
    RecyclerView mRvOrderList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.not_data_view)
    LinearLayout mNotDataView;
    @BindView(R.id.root_view_lin)
    RelativeLayout rootViewLin;
    /**
     * Sent as the request offset. Refresh and order-change messages reset it to 0 and each load
     * more adds 1, so three load-mores after a refresh request offset 3. OrderListCallback reads
     * it to decide whether to show the empty view.
     */
    int offset = 0;
    /**
     * Created by the first reply that contains rows.
     */
    private PackageOrderListAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_package_order_list;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Loading is the default state, so once registered the wrapped layout starts in the
        // loading page until a reply arrives.
        LoadSir loadSir = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoMoviesOrderCallback())
                .addCallback(new UnLoginCallback())
                .addCallback(new NoOrderCallback())
                .addCallback(new NoNetworkCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build();
        MobclickAgent.onPageStart("OrderListDineInDeals");

        //利用LoadSir将刷新视图包裹起来,并拿到LoadService
        mBaseLoadService = loadSir.register(mRefreshLayout, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRvOrderList.setLayoutManager(linearLayoutManager);
        //EventBus
        EventBus.getDefault().register(this);
        // This fragment handles both the pull-down and the pull-up gestures.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        // data
        initData(true, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter exists only after a non-empty page has arrived.
        if (adapter != null) {
            adapter.cancelAllTimers();
        }

        // Removes every sticky event on the default bus, not only those for this fragment.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MobclickAgent.onPageEnd("OrderListDineInDeals");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The offset is advanced before the request, so the reply is the next page, which is
        // appended.
        offset++;
        initData(false, true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 0 makes the request fetch the first page, which the reply then uses to
        // replace the list.
        offset = 0;
        initData(true, false);
    }

    @Override
    public void onReload(View v) {
        super.onReload(v);
        // Passes neither flag, so initData shows the full-page loading state before the request is
        // sent.
        initData(false, false);
    }

    /**
     * 刷新订单列表
     *
     * @param messageEvent 订单状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderList(MessageEvent messageEvent) {
        // Only a message with exactly this text triggers a reload; load more is turned back on
        // because an earlier empty page may have turned it off.
        if (messageEvent != null && TextUtils.equals(messageEvent.strMessage, "refresh_order_list")) {
            offset = 0;
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnableLoadMore(true);
            }
            initData(true, false);
        }
    }

    public void initData(boolean isRefresh, boolean isLoadMore) {
        // When logged out, no request is sent and the unlogin page is shown instead.
        if (!UserPrefs.isLoggedIn()) {
            showUnLogin();
            return;
        }
        // Only a request that is neither a refresh nor a load more covers the page with the
        // loading state; the two gestures keep their own spinners instead.
        if (!isRefresh && !isLoadMore) {
            showLoading();
        }
        // Sends the offset as a string; the reply goes to OrderListCallback with this fragment as
        // both the target and the error listener.
        ApiClient
                .getInstance()
                .fetchOrderListTriple(offset + "", "50", "6")
                .compose(RxTransformers.bindUntilDestroyFragment(this))
                .subscribe(new OrderListCallback(this, this, isRefresh, isLoadMore));
    }

    final void updateOrderList(ArrayList<OrderInfo> orderList, boolean isRefresh) {
        // The first non-empty page creates the adapter from that list, whatever isRefresh is, and
        // registers this fragment for row clicks.
        if (adapter == null) {
            adapter = new PackageOrderListAdapter(getActivity(), orderList);
            if (mRvOrderList != null) {
                mRvOrderList.setAdapter(adapter);
            }
            adapter.setOnItemClickListener(this);
        } else {
            // A refresh replaces the rows; any other load appends the page.
            if (isRefresh) {
                adapter.replaceItems(orderList);
            } else {
                adapter.addItems(orderList);
            }
        }
    }

    public void showNoOrder() {
        // Null checks guard against calls after unbind has cleared the view fields.
        if (mNotDataView != null) {
            mNotDataView.setVisibility(View.VISIBLE);
        }
    }

    public void showUnLogin() {
        // Does nothing if the LoadSir registration has not happened yet.
        if (mBaseLoadService != null) {
            mBaseLoadService.showCallback(UnLoginCallback.class);
        }
    }

    @Override
    public void onItemClickListener(OrderInfo item, int position) {
        // Records the click event, then opens the order detail for the tapped row's order number.
        MobclickAgent.onEvent(getContext(), "OrderListDineInDeals_ClickOrderDetail");
        Intent intent = new Intent(getContext(), PackageOrderDetail.class);
        intent.putExtra("orderNo", item.orderNo);
        startActivity(intent);
    }
}
