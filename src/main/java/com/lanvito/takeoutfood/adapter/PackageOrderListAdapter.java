/*
 * Lists package orders, one OrderListItemView per OrderInfo, showing order time, restaurant and
 * status text. Status 3 reveals a button that opens PackageOrderDetail for the order number.
 * Status 0 runs a countdown of the seconds left in a 600-second window, measured from the order
 * time to the server time. Running timers are kept in timers, keyed by the countdown view, so
 * rebinding a row cancels its old timer, and cancelAllTimers stops them all.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.OrderInfo;
import com.lanvito.takeoutfood.ui.activity.PackageOrderDetail;
import com.lanvito.takeoutfood.utils.CountDownTextTimer;
import com.lanvito.takeoutfood.utils.DateHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Title: PackageOrderListAdapter.java
 **/

public class PackageOrderListAdapter extends LoadingListAdapter<OrderInfo> {

    /**
     * Holds at most one timer per countdown view; put replaces the entry when the row is bound
     * again.
     */
    HashMap<TextView, CountDownTextTimer> timers = new HashMap<>();

    public PackageOrderListAdapter(Context context, List<OrderInfo> list) {
        super(context, list);
    }

    @Override
    protected ItemViewBinder<OrderInfo> createItemHolder(int viewType) {
        return new OrderListItemView();
    }

    class OrderListItemView extends ItemViewBinder<OrderInfo> {

        @BindView(R.id.tv_order_data)
        TextView tvOrderData;
        @BindView(R.id.tv_res_name)
        TextView tvResName;
        @BindView(R.id.tv_order_status)
        TextView orderStatus;
        @BindView(R.id.tv_count_down_timer)
        TextView mTvCountDownTimer;
        @BindView(R.id.tv_show_code)
        TextView mShowCode;

        /**
         * Captured from the layout on the first bind and restored on every bind. The expired-order
         * branch recolours the status text, and without the restore a rebound row would keep that
         * colour.
         */
        ColorStateList defaultStatusColors;

        @Override
        public void bindData(OrderInfo data, int position) {
            tvOrderData.setText(data.orderTime);
            tvResName.setText(data.rest);
            orderStatus.setText(data.orderStatusCodeStr);
            if (defaultStatusColors == null) {
                defaultStatusColors = orderStatus.getTextColors();
            }
            orderStatus.setTextColor(defaultStatusColors);

            // Set on every bind so the tap opens the order currently shown.
            mShowCode.setOnClickListener(v -> {
                MobclickAgent.onEvent(context, "OrderList_ClickUseNow");
                Intent intent = new Intent(context, PackageOrderDetail.class);
                intent.putExtra("orderNo", data.orderNo);
                context.startActivity(intent);
            });

            if (data.orderStatusCode == 3) {
                mShowCode.setVisibility(View.VISIBLE);
            } else {
                mShowCode.setVisibility(View.GONE);
            }

            if (data.orderStatusCode == 0) {

                // Stops the timer an earlier bind left on this view before a new one may start.
                CountDownTextTimer cTimer = timers.get(mTvCountDownTimer);
                if (cTimer != null) {
                    cTimer.cancel();
                }

                // seconds left of a 600-second countdown that starts at the order time
                String orderTime = data.orderTime;
                long totalDown = 600;
                // Counts the seconds between order time and server time: an order at 12:00:00 with
                // server time 12:03:20 gives 200, so 400 seconds remain.
                int downNum = (int) ((DateHelper.parseDateTime(data.serverDateTime).getTime() - DateHelper.parseDateTime(orderTime).getTime()) / 1000);

                int subOrder = (int) (totalDown - downNum);

                // A server clock earlier than the order gives more than 600, and 600 or more
                // elapsed seconds give zero or less. Both hide the countdown and show the used
                // status in its colour.
                if (subOrder > totalDown || subOrder <= 0) {
                    mTvCountDownTimer.setVisibility(View.GONE);
                    orderStatus.setText(R.string.package_order_used);
                    orderStatus.setTextColor(context.getResources().getColor(R.color.package_order_status_text));
                } else {
                    // Counts subOrder seconds down in milliseconds, ticking each second; 400
                    // remaining seconds give 400000 ms.
                    final CountDownTextTimer timer = new CountDownTextTimer(subOrder * 1000,1000, mTvCountDownTimer, true);
                    timer.start();
                    timers.put(mTvCountDownTimer, timer);

                    mTvCountDownTimer.setVisibility(View.VISIBLE);
                    // On finish the timer is cancelled, the countdown hidden, and the status
                    // switched to the used text and colour, as in the expired case above.
                    timer.setDownTimerListener(new CountDownTextTimer.DownTimerListener() {
                        @Override
                        public void finish() {
                            timer.cancel();
                            mTvCountDownTimer.setVisibility(View.GONE);
                            orderStatus.setText(R.string.package_order_used);
                            orderStatus.setTextColor(context.getResources().getColor(R.color.package_order_status_text));
                        }
                    });
                }
            } else {
                // Any other status removes and cancels the view's timer, so a row previously bound
                // to a status-0 order stops counting.
                CountDownTextTimer oldTimer = timers.remove(mTvCountDownTimer);
                if (oldTimer != null) {
                    oldTimer.cancel();
                }
                mTvCountDownTimer.setVisibility(View.GONE);
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_package_order;
        }
    }

    /**
     * Cancel errors are ignored so the loop still reaches every remaining timer, and the map is
     * emptied afterwards.
     */
    public void cancelAllTimers() {
        for (Map.Entry<TextView, CountDownTextTimer> entry : timers.entrySet()) {
            try {
                entry.getValue().cancel();
            } catch (Exception e) {
            }
        }
        timers.clear();
    }
}
