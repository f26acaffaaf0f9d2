/*
 * Shows the order-success screen. It wires the back-home and see-order buttons, then requests an
 * advertisement and the details of the order whose number arrived in the intent.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class OrderSuccessActivity extends BaseActivity {
    /**
     * 返回首页
     */
    @BindView(R.id.btn_back_home)
    View mBackHome;
    /**
     * 查看订单
     */
    @BindView(R.id.btn_see_order)
    View mOrderDetail;

    //广告
    @BindView(R.id.adb_group)
    LinearLayout mAdbGroup;
    //订单
    String orderNo;
    int sourceType;

    private void setupViews() {
        mBackHome.setOnClickListener(new OrderSuccessCloseListener(this));
        // orderNo must be read here, before onActivityCreate passes it to fetchOrderDetail; a
        // missing extra leaves it null.
        orderNo = getIntent().getStringExtra("orderNo");
        getIntent().getIntExtra("branchType", 0);
        mOrderDetail.setOnClickListener(new OrderSuccessOrdersClickListener(this));
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setupViews();
        // Runs after setupViews so that orderNo is already set for the second request. The two
        // requests are independent, and each hands its result to its own observer built around
        // this activity.
        ApiClient.getInstance().fetchLaunchDetailInt(2)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new AdvertiseObserver(this));
        ApiClient.getInstance().fetchOrderDetail(orderNo)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new OrderSuccessDetailCallback(this));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_success;
    }
}
