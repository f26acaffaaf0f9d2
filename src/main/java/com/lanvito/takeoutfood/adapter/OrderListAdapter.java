/*
 * Lists orders with date, restaurant, status, an order-again action and, for orders awaiting
 * payment, a live countdown. Payment timers sit in countDownTimers, keyed by each row's countdown
 * TextView, so rebinding a recycled row can find and cancel its old timer; cancelCountDownTimers
 * stops them all. Taps on order again pass the order number to the listener set through
 * setOnOrderAgainListener.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.OrderInfo;
import com.lanvito.takeoutfood.config.AppConstants;
import com.lanvito.takeoutfood.listener.StringToggleListener;
import com.lanvito.takeoutfood.utils.CountDownTextTimer;
import com.lanvito.takeoutfood.utils.DateHelper;
import com.jakewharton.rxbinding2.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OrderListAdapter extends LoadingListAdapter<OrderInfo> {

    private StringToggleListener onOrderAgainListener;
    /**
     * Holds at most one timer per countdown view, since put replaces the previous entry for the
     * same TextView.
     */
    HashMap<TextView, CountDownTextTimer> countDownTimers = new HashMap<>();

    public OrderListAdapter(Context context, List<OrderInfo> items) {
        super(context, items);
    }

    @Override
    protected ItemViewBinder<OrderInfo> createItemHolder(int i) {
        return new OrderListItemView();
    }

    /**
     * Cancels every stored timer, ignoring an exception from any one so the rest still get
     * cancelled, then empties the map.
     */
    public void cancelCountDownTimers() {
        Iterator<Map.Entry<TextView, CountDownTextTimer>> iterator = countDownTimers.entrySet().iterator();
        while (iterator.hasNext()) {
            try {
                iterator.next().getValue().cancel();
            } catch (Exception e) {
                //ignore
            }
        }
        countDownTimers.clear();
    }

    public void setOnOrderAgainListener(StringToggleListener listener) {
        this.onOrderAgainListener = listener;
    }


    class OrderListItemView extends ItemViewBinder<OrderInfo> {

        @BindView(R.id.tvItemOrderDate)
        TextView mTvItemOrderDate;
        @BindView(R.id.tvItemRestaurantName)
        TextView mTvItemRestaurantName;
        @BindView(R.id.tvOrderStatus)
        TextView mTvOrderStatus;
        @BindView(R.id.tvCountDownTimer)
        TextView mTvCountDownTimer;
        @BindView(R.id.tvOrderAgain)
        TextView mTvOrderAgain;


        @Override
        protected int getLayoutId() {
            return R.layout.item_order_list;
        }

        @Override
        public void bindData(OrderInfo orderInfo, int position) {

            // throttleFirst lets only the first click in each two-second window through. The
            // analytics event is sent only when a listener is set.
            RxView.clicks(mTvOrderAgain)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(o -> {
                        if (onOrderAgainListener != null) {
                            onOrderAgainListener.onStringSet(orderInfo.orderNo, false);
                            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "OrderList_OrderAgain");
                        }
                    });
            // The sourceType check after this one runs last, so for those source types it
            // overrides a visible result here.
            if (orderInfo.payStatus == AppConstants.requestCodeLocation
                    || orderInfo.payStatus == AppConstants.statusIdle) {
                mTvOrderAgain.setVisibility(View.VISIBLE);
            } else {
                mTvOrderAgain.setVisibility(View.GONE);
            }
            // orders of source type 5 or 9 can't be placed again
            if(orderInfo.sourceType == 5 ||
                    orderInfo.sourceType == 9){
                mTvOrderAgain.setVisibility(View.GONE);
            }

            mTvItemOrderDate.setText(orderInfo.orderTime);
            mTvOrderStatus.setText(orderInfo.orderListStatus);
            mTvItemRestaurantName.setText(orderInfo.rest);

            String orderTime = orderInfo.orderTime;

            if (orderInfo.payStatus == 1) {
                mTvOrderStatus.setText(context.getString(R.string.order_status_waiting_pay));

                // A recycled row may still own a running timer from its previous order; that timer
                // is cancelled before a new one replaces it in the map.
                CountDownTextTimer countDownTextTimer = countDownTimers.get(mTvCountDownTimer);
                if (countDownTextTimer != null) {
                    countDownTextTimer.cancel();
                }
                Date serverDateTime = DateHelper.parseDateTime(orderInfo.serverDateTime);
                Date orderDateTime = DateHelper.parseDateTime(orderTime);
                // Elapsed seconds are server time minus order time, truncated by integer division.
                // Example: an order at 10:00:00 with the server at 10:03:20 gives 200 seconds, so
                // 400 remain and the timer runs 400000 ms in 1000 ms ticks.
                Long longNum = serverDateTime.getTime() - orderDateTime.getTime();
                int timePayment = (int) (longNum / 1000);
                // seconds left of the 600-second payment window
                int countDownTime = 600 - timePayment;
                // Elapsed time of 600 seconds or more gives zero or less, and a server time before
                // the order time gives more than 600; both hide the countdown.
                if (countDownTime <= 600 && countDownTime > 0) {
                    CountDownTextTimer timer = new CountDownTextTimer(countDownTime * 1000, 1000, mTvCountDownTimer, true);
                    timer.start();
                    countDownTimers.put(mTvCountDownTimer, timer);
                    mTvCountDownTimer.setVisibility(View.VISIBLE);
                    // When the timer finishes, it hides the countdown and recomputes the status
                    // position, since the countdown was one reason for top alignment.
                    timer.setDownTimerListener(() ->{
                        timer.cancel();
                        mTvCountDownTimer.setVisibility(View.GONE);
                        updateStatusLayout();
                    });

                } else {
                    mTvCountDownTimer.setVisibility(View.GONE);
                }

            } else {
                mTvCountDownTimer.setVisibility(View.GONE);
            }
            // Must run after all the visibility changes above, because the status position depends
            // on the final visibility of both order again and the countdown.
            updateStatusLayout();

        }
        /**
         * If order again or the countdown is visible, the status aligns to the parent top.
         * Otherwise addRule with 0 removes that rule and the status is centered vertically.
         * setLayoutParams lays the row out again with the changed rules.
         */
        private void updateStatusLayout() {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvOrderStatus.getLayoutParams();
            if (mTvOrderAgain.getVisibility() == View.VISIBLE || mTvCountDownTimer.getVisibility() == View.VISIBLE) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            }
            mTvOrderStatus.setLayoutParams(layoutParams);
        }
    }

}
