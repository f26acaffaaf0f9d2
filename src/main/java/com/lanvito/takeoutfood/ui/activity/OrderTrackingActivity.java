/*
 * Shows the delivery timeline of one order and keeps it current. The order number from the intent
 * drives loadTrackingInfo, whose result goes to OrderTrackingCallback. A pull-to-refresh, a
 * LoadSir reload or a 30-second timer each call it again. The timer is held in subscribe: onPause
 * and onStop dispose it, onResume restarts it when isUpdate is set, and onRestart reloads at once
 * in that case.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.adapter.TimeLineAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.DeliveryStatus;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrderTrackingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    TimeLineAdapter adapter;
    List<DeliveryStatus> timeLineModelList = new ArrayList<>();
    /**
     * Handle of the running 30-second timer; null means no timer is running, which both updateView
     * and onResume check.
     */
    Disposable subscribe;
    boolean isUpdate = false;
    String orderNo;

    void loadTrackingInfo(String orderNo) {
        ApiClient.getInstance().fetchOrderDetail(orderNo)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) OrderTrackingActivity.this))
                .subscribe(new OrderTrackingCallback(OrderTrackingActivity.this, OrderTrackingActivity.this));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_tracking;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Registered before the first load so that the load state covers refreshLayout; a retry
        // triggered from it lands in onReload.
        mBaseLoadService = LoadSir.getDefault().register(refreshLayout, this);
        MobclickAgent.onEvent(this, "OrderDetailTracking");
        TitleBarUtils.bindBackButton(this);
        TitleBarUtils.setTitle(this, getString(R.string.txt_order_tracking));
        TitleBarUtils.setRightIcon(this, R.drawable.ic_share);
        TitleBarUtils.setRightClickListener(this, this);
        TitleBarUtils.setFooterVisible(this, true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new TimeLineAdapter(timeLineModelList);
        recyclerView.setAdapter(adapter);

        orderNo = getIntent().getStringExtra("orderNo");
        loadTrackingInfo(orderNo);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(new OrderTrackingRefreshListener(this));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The share icon only logs an analytics event; every other click does nothing.
            case R.id.right_img:
                MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "OrderDetail_OrderTracking_TQ");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 停止定时器 - 压后台
        stopUpdate();
    }

    @Override
    public void onReload(View v) {
        super.onReload(v);
        showLoading();
        loadTrackingInfo(orderNo);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads right away on return instead of waiting up to 30 seconds for the next timer
        // tick.
        if (isUpdate) {
            loadTrackingInfo(orderNo);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isUpdate && subscribe == null) {
            updateView();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 停止定时器 - 压后台
        stopUpdate();
    }

    /**
     * 停止更新订单配送状态
     */
    public void stopUpdate() {
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
    }

    public void updateView() {
        // Guards against a second timer; without this check each call would add another polling
        // stream.
        if (subscribe != null) {
            return;
        }
        // interval emits its first tick after 30 seconds rather than immediately, and each tick is
        // handled on the main thread.
        subscribe = Observable.interval(30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> loadTrackingInfo(orderNo));
    }

    /**
     * Returns the index of the last entry with a non-empty updateDate, or 0 when no entry has one
     * or the list is empty. For example, if entries 0 and 2 are dated and entries 1 and 3 are
     * empty, the result is 2.
     */
    int lastUpdatedIndex(ArrayList<DeliveryStatus> deliveryStatuses) {
        int position = 0;
        for (int i = 0; i < deliveryStatuses.size(); i++) {
            if (!TextUtils.isEmpty(deliveryStatuses.get(i).updateDate)) {
                position = i;
            }
        }
        return position;
    }
}
