/*
 * Lays out the order list: each OrderListBean gets one of four row holders by its sourceType. That
 * holder fills its views, runs a payment countdown for unpaid orders, and routes taps to order
 * detail, merchant or review screens, or to the listener from setOnOrderAgainListener. Timers live
 * in countDownTimers keyed by their TextView, so a recycled row cancels its old timer before
 * starting another; cancelAllTimers stops them all. Sherpa rows also draw a map on which
 * showDeliveryMarker places the courier. openOrderDetail chooses the detail screen by sourceType,
 * or fetches the detail over the network for type 2.
 */
package com.lanvito.takeoutfood.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanvito.takeoutfood.R;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.adapter.base.BindingViewHolder;
import com.lanvito.takeoutfood.adapter.base.BaseListAdapter;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.lanvito.takeoutfood.bean.ListFoodItem;
import com.lanvito.takeoutfood.bean.OrderListBean;
import com.lanvito.takeoutfood.config.AppConstants;
import com.lanvito.takeoutfood.listener.StringToggleListener;
import com.lanvito.takeoutfood.ui.activity.AddReviewActivity;
import com.lanvito.takeoutfood.ui.activity.KkMakeOrder;
import com.lanvito.takeoutfood.ui.activity.MoviesOrderDetail;
import com.lanvito.takeoutfood.ui.activity.OldOrderDetailActivity;
import com.lanvito.takeoutfood.ui.activity.OnlineOrderDetail;
import com.lanvito.takeoutfood.ui.activity.PackageOrderDetail;
import com.lanvito.takeoutfood.ui.activity.RestaurantScoreActivity;
import com.lanvito.takeoutfood.utils.CountDownTextTimer;
import com.lanvito.takeoutfood.utils.DateHelper;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.widget.QMapView;
import com.lanvito.takeoutfood.widget.RoundImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AllOrderListAdapter extends BaseListAdapter<OrderListBean> {

    /** Row kinds, past the base adapter's header (0), item (1) and footer (2) view types. */
    private static final int ROW_SHERPA = 3, ROW_MOVIES = 4, ROW_TAOBAO = 7, ROW_XIANGKU = 8;


    /**
     * Holds each distinct map view a Sherpa row has bound; the contains check in bind keeps one
     * entry per view even when the same holder is rebound.
     */
    private List<TextureMapView> mapViews = new ArrayList<>();
    /**
     * Receives order-again, add-to-cart and confirm-delivery taps keyed by orderNo; while it is
     * null those taps do nothing, since every caller checks it first.
     */
    private StringToggleListener orderAgainListener;

    /**
     * Keeps one running timer per countdown TextView. Because RecyclerView reuses holders, the
     * same TextView comes back for another order; bind looks up its entry, cancels it and puts the
     * new timer, which replaces the old value.
     */
    HashMap<TextView, CountDownTextTimer> countDownTimers = new HashMap<>();


    Activity activity;

    public AllOrderListAdapter(Context context, List<OrderListBean> list, Activity activity) {
        super(context, list);
        this.activity = activity;
    }


    /**
     * Replaces any earlier listener. Rows already bound see the new one, since their click lambdas
     * read this field when a tap arrives.
     */
    public void setOnOrderAgainListener(StringToggleListener orderAgainListener) {
        this.orderAgainListener = orderAgainListener;
    }


    /**
     * viewtype is the kind of row getItemViewType chose for the order's sourceType.
     */
    @Override
    protected ItemViewBinder<OrderListBean> createItemHolder(int viewtype) {
        // Has to agree with getItemViewType, since both use the same row constants: movies,
        // XiangKu and mTaoBao view types get their own holders, and any other value falls to
        // SherpaOrderItem.
        if (viewtype == ROW_MOVIES) {
            return new MoviesOrderItem();
        } else if (viewtype == ROW_XIANGKU) {
            return new XiangKuOrderItem();
        } else if (viewtype == ROW_TAOBAO) {
            return new mTaoBaoOrderItem();
        } else {
            return new SherpaOrderItem();
        }
    }

    public void refresh() {
    }

    void showMessage(String message) {
        ToastUtils.show(message);
    }

    /**
     * Cancels every tracked timer, then empties the map, so rows bound afterwards start with no
     * entry to cancel. An exception from one cancel is swallowed, so the loop still reaches the
     * remaining timers.
     */
    public void cancelAllTimers() {
        for (Map.Entry<TextView, CountDownTextTimer> entry : countDownTimers.entrySet()) {
            try {
                entry.getValue().cancel();
            } catch (Exception e) {

            }

        }

        countDownTimers.clear();
    }

    /**
     * The kind of row for the order's sourceType. RecyclerView only reuses a holder for the same
     * type, so a row's views are never handed to an order of another kind.
     */
    @Override
    public int getItemViewType(int position) {
        // Example: sourceType 9 gives ROW_TAOBAO and so an mTaoBaoOrderItem. Types 2, 5 and 6 all
        // fall through to ROW_SHERPA, which is why SherpaOrderItem.bind branches on those three.
        int sourceType = items.get(position).sourceType;
        if (sourceType == 4) {
            return ROW_MOVIES;
        } else if (sourceType == 8) {
            return ROW_XIANGKU;
        } else if (sourceType == 7 || sourceType == 9) {
            return ROW_TAOBAO;
        } else {
            return ROW_SHERPA;
        }
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // The holder is marked recyclable after the base bind, so it can be handed to other
        // positions of the same view type. Every bind therefore has to reset what the previous
        // order set.
        super.onBindViewHolder(holder, position);
        holder.setIsRecyclable(true);
    }


    /**
     * Row for every sourceType without its own holder; bind branches for types 2, 5 and 6. It
     * shows the merchant logo and name, one item or a horizontal strip of up to ten, the total,
     * the payment countdown and a review button. For type 2 deliveries in progress it also shows a
     * small map with the courier.
     */
    public class SherpaOrderItem extends ItemViewBinder<OrderListBean> {
        final AllOrderListAdapter adapter = AllOrderListAdapter.this;
        final GestureDetector gestureDetector = new GestureDetector(AllOrderListAdapter.this.context, new GestureDetector.SimpleOnGestureListener());
        final Activity activity = AllOrderListAdapter.this.activity;
        @BindView(R.id.food_delivert)
        ImageView mFooddelivert;

        @BindView(R.id.del_status)
        TextView mDelStatus;

        @BindView(R.id.icon)
        RoundImageView mResIcon;

        @BindView(R.id.icon_break)
        RoundImageView mBreakIcon;

        @BindView(R.id.res_name)
        TextView mResName;

        @BindView(R.id.food_rl)
        RecyclerView mRlFood;

        @BindView(R.id.rel_res_icon)
        RelativeLayout relResIcon;

        @BindView(R.id.tv_price)
        TextView tvPrice;

        @BindView(R.id.mapview)
        QMapView mapview;

        @BindView(R.id.tv_count_down_timer)
        TextView mTvCountDownTimer;

        @BindView(R.id.tv_order_again)
        TextView mTvOrderAgain;

        @BindView(R.id.single_item_layout)
        LinearLayout mSingleLinerView;

        @BindView(R.id.item_icon)
        RoundImageView mItemIcon;

        @BindView(R.id.item_name)
        TextView mItemName;

        @BindView(R.id.res_name_view)
        LinearLayout mResNameView;

        @BindView(R.id.ll_go_to_res)
        LinearLayout mGo2ResView;

        @BindView(R.id.mfood_view)
        LinearLayout mFoodListView;

        @BindView(R.id.tv_order_review)
        TextView mOrderReview;

        @BindView(R.id.tv_order_pay)
        TextView mTvPay;

        @Override
        protected int getLayoutId() {
            return R.layout.item_all_order_sherpa;
        }

        /**
         * Runs on every bind, so each step below sets or resets what a previous order may have
         * left on a reused row. mapview.onCreate(null) comes before getMap further down and is
         * repeated on each rebind of the same holder.
         */
        @Override
        public void bind(OrderListBean item, int position) {

            // 初始化地图组件
            mapview.onCreate(null);

            // throttleFirst(2, SECONDS) passes the first tap and drops any further taps within two
            // seconds, so a double tap reports the order once. Each bind's subscribe installs a
            // new click listener on the view, so taps reach the latest order bound.
            RxView.clicks(mTvOrderAgain)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(aVoid -> {
                        if (orderAgainListener != null) {
                            // The second argument is false here; the mTaoBao row's add-to-cart tap
                            // passes true with the same orderNo, so the listener can tell the two
                            // apart.
                            orderAgainListener.onStringSet(item.orderNo, false);
                            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "OrderList_OrderAgain");
                        }
                    });


            /** 图标显示样式*/
            if (item.sourceType == 2 || item.sourceType == 5) {
                // Types 2 and 5 show the rider icon, type 5 without the food list; type 6 shows
                // the eat-in icon. Other types leave the icon and list visibility as the row last
                // had them.
                if (item.sourceType == 5) {
                    mFoodListView.setVisibility(View.GONE);
                } else {
                    mFoodListView.setVisibility(View.VISIBLE);
                }
                mFooddelivert.setImageResource(R.drawable.delivery_rider_icon);
            } else if (item.sourceType == 6) {
                mFoodListView.setVisibility(View.VISIBLE);
                mFooddelivert.setImageResource(R.drawable.eatin_o_icon);
            }


            /** 支付按钮*/
            mTvPay.setOnClickListener(v -> {
                // The pay button is visible only while the countdown below runs; a tap opens the
                // detail screen that openOrderDetail picks by sourceType.
                openOrderDetail(item);

            });


            mRlFood.setClickable(false);
            mRlFood.setFocusable(false);

            // While a finger is down or moving on the map, the ancestors of the food list are
            // asked not to intercept, so the enclosing list does not take the drag; ACTION_UP
            // lifts the request. Returning false lets the map still receive the event.
            mapview.setOnTouchListener((view, motionEvent) -> {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // 请求父控件不要拦截其触摸事件
                        mRlFood.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        // 取消请求父控件不要拦截其触摸事件
                        mRlFood.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    default:
                        break;
                }
                return false;
            });



            /*BEGIN 显示商户logo */
            DrawableRequestBuilder requestBuilder = Glide.with(context.getApplicationContext())
                    .load(item.merchantLogoUrl);
            // The logo loads through the application context, so the request is not tied to an
            // activity's lifecycle. The default restaurant icon shows while loading and on error,
            // and DiskCacheStrategy.NONE keeps the image out of the disk cache.
            requestBuilder.placeholder(R.drawable.restaurant_default_icon);
            requestBuilder.error(R.drawable.restaurant_default_icon);
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
            requestBuilder.centerCrop();
            requestBuilder.into(mResIcon);

            //Go to Res View OnClick
            if (item.sourceType != 5) {
                // For every type except 5, a tap on the merchant area logs an analytics event and
                // fetches the merchant's base data by merchantId as a string;
                // ReorderResponseCallback gets this holder and the order.
                mGo2ResView.setOnClickListener(v -> {
                    MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "OrderList_ClickRestDetail");

                    ApiClient.getInstance().fetchBase(item.merchantId + "").subscribe(new ReorderResponseCallback(this, item));
                });
            } else {
                // setOnClickListener(null) does not undo the clickability that an earlier non-null
                // listener turned on, so setClickable(false) follows.
                mGo2ResView.setOnClickListener(null);
                mGo2ResView.setClickable(false);
            }
            /*END*/

            /** 再来一单*/
            if (item.payStatus != AppConstants.statusLoading) {
                // A payStatus equal to AppConstants.statusLoading hides order-again. The check
                // further down then hides it for types 5, 6 and 9 whatever this chose, so that
                // check has to stay after this one.
                mTvOrderAgain.setVisibility(View.VISIBLE);
            } else {
                mTvOrderAgain.setVisibility(View.GONE);
            }

            //刷新订单状态显示样式
            mDelStatus.setText(item.orderStatus);
            mResName.setText(item.merchantName);


            if (item.sourceType == 5 || item.sourceType == 6 || item.sourceType == 9) {
                mTvOrderAgain.setVisibility(View.GONE);
            }


            //设置订单总价
            tvPrice.setText("¥" + TextHelper.formatDecimal(item.orderTotal));


            //BEGIN 超时订单的倒计时
            /** 支付按钮*/
            String orderTime = item.orderTime;
            // Only payStatus 1 gets a countdown. Any timer still running on this TextView from the
            // row's earlier order is cancelled first, or two timers would write to the same view.
            if (item.payStatus == 1) {
                CountDownTimer countTimer;
                countTimer = countDownTimers.get(mTvCountDownTimer);
                if (countTimer != null) {
                    countTimer.cancel();
                }

                Date serverTimer = DateHelper.parseDateTime(item.serverDateTime);

                Date orderCreatedTime = DateHelper.parseDateTime(orderTime);
                // Gives the seconds left of a 600-second payment window, counted on server time.
                // Example: an order at 12:00:00 with the server at 12:03:20 gives 600 − 200 = 400.
                // The long millisecond difference is divided down to seconds before the int cast.
                int remainTime = 600 - (int) ((serverTimer.getTime() - orderCreatedTime.getTime()) / 1000);
                // A value above 600 means the server time is before the order time; zero or less
                // means the window has passed. Both cases hide the countdown and the pay button.
                if (remainTime > 600 || remainTime <= 0) {
                    mTvCountDownTimer.setVisibility(View.GONE);
                    mTvPay.setVisibility(View.GONE);
                } else {
                    // Counts down remainTime × 1000 ms in 1000 ms ticks on mTvCountDownTimer,
                    // which is 400 000 ms for the example above.
                    CountDownTextTimer downTimer = new CountDownTextTimer(remainTime * 1000, 1000, mTvCountDownTimer, true);
                    downTimer.start();


                    // Stored so that the next bind of this row, or cancelAllTimers, can cancel it.
                    countDownTimers.put(mTvCountDownTimer, downTimer);
                    mTvCountDownTimer.setVisibility(View.VISIBLE);
                    mTvPay.setVisibility(View.VISIBLE);

                    // When the countdown finishes, the timer cancels itself and hides the
                    // countdown and pay button, leaving the row as an expired order would bind.
                    downTimer.setDownTimerListener(() -> {
                        downTimer.cancel();
                        mTvCountDownTimer.setVisibility(View.GONE);
                        mTvPay.setVisibility(View.GONE);
                    });

                }
            } else {
                mTvCountDownTimer.setVisibility(View.GONE);
                mTvPay.setVisibility(View.GONE);
            }
            //END 超时订单倒计时


            mOrderReview.setVisibility(View.GONE);
            // The review button starts hidden on each bind and appears only for type 6 orders.
            // With payStatus 0 and a non-empty reviewed flag, "1" opens the merchant's scores, and
            // any other value opens the review form for this orderNo.
            if (item.sourceType == 6 && item.payStatus == 0 && !TextUtils.isEmpty(item.reviewed)) {
                mOrderReview.setVisibility(View.VISIBLE);
                if (TextUtils.equals("1", item.reviewed)) {
                    mOrderReview.setText(context.getString(R.string.order_see_review));
                    mOrderReview.setOnClickListener(v -> {
                        MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "SetDetail_ClickReviewTab");
                        Intent intent = new Intent(context, RestaurantScoreActivity.class);
                        intent.putExtra("branchID", item.merchantId);
                        context.startActivity(intent);
                    });

                } else {
                    mOrderReview.setText(context.getString(R.string.order_write_review));
                    mOrderReview.setOnClickListener(v -> {
                        MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "SetDetail_ClickReviewTab");
                        Intent intent = new Intent(context, AddReviewActivity.class);
                        intent.putExtra("orderNo", item.orderNo);
                        context.startActivity(intent);
                    });

                }

            } else if (item.sourceType == 6) {
                // The remaining type 6 orders, other than payStatus 999 and 1, get a third label.
                // Any click listener left from an earlier bind is removed; a tap goes to the row.
                if (item.payStatus != 999
                        && item.payStatus != 1) {
                    mOrderReview.setVisibility(View.VISIBLE);
                    mOrderReview.setText(context.getString(R.string.order_review));
                    mOrderReview.setOnClickListener(null);
                    mOrderReview.setClickable(false);
                }
            }


            // 显示商品
            if (!LocaleUtils.isEmptyList(item.itemlist)) {
                // More than one item shows the horizontal strip, exactly one shows the single-item
                // layout, and an empty list hides both. INVISIBLE keeps their space reserved in
                // the layout.
                if (item.itemlist.size() > 1) {
                    mSingleLinerView.setVisibility(View.INVISIBLE);
                    mRlFood.setVisibility(View.VISIBLE);

                    List<ListFoodItem> items = new ArrayList<>();
                    // The strip shows at most the first 10 items, copied into a new list; with 10
                    // or fewer, the order's own list is passed. Example: 14 items shows items 0 to
                    // 9.
                    if (item.itemlist.size() > 10) {

                        for (int i = 0; i < 10; i++) {
                            items.add(item.itemlist.get(i));

                        }
                    } else {
                        items = item.itemlist;
                    }
                    // A new horizontal layout manager and adapter are set on every bind, since the
                    // RecyclerView may still hold the previous order's.
                    LinearLayoutManager manager = new LinearLayoutManager(context);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    mRlFood.setLayoutManager(manager);

                    LoadingListAdapter<ListFoodItem> adapter = new OrderFoodListAdapter(context, items);
                    // Taps on a food item go to OrderItemClickForwarder, which gets this holder
                    // and the whole order.
                    adapter.setOnItemClickListener(new OrderItemClickForwarder(this, item));
                    mRlFood.setAdapter(adapter);


                } else {

                    // With exactly one item, its image and name fill the single-item layout, using
                    // the same Glide options as the logo.
                    ListFoodItem foodItem = item.itemlist.get(0);
                    mRlFood.setVisibility(View.INVISIBLE);

                    mSingleLinerView.setVisibility(View.VISIBLE);

                    /*begin 单个商品加载*/
                    DrawableRequestBuilder requestBuilder2 = Glide.with(context.getApplicationContext())
                            .load(foodItem.imagepath);
                    requestBuilder2.placeholder(R.drawable.restaurant_default_icon);
                    requestBuilder2.error(R.drawable.restaurant_default_icon);
                    requestBuilder2.diskCacheStrategy(DiskCacheStrategy.NONE);
                    requestBuilder2.centerCrop();
                    requestBuilder2.into(mItemIcon);


                    mItemName.setText(foodItem.itemName);
                    /*end 单个商品加载*/
                }
            } else {
                mRlFood.setVisibility(View.INVISIBLE);
                mSingleLinerView.setVisibility(View.INVISIBLE);
            }


            final AMap map = mapview.getMap();
            // Rebinding the same holder reuses the same map view, so it is added to mapViews only
            // once.
            if (!mapViews.contains(mapview)) {
                mapViews.add(mapview);
            }
            map.setMapType(AMap.MAP_TYPE_NORMAL);

            map.setMyLocationEnabled(false);// 不显示定位小蓝点

            if (LocaleUtils.isChineseLanguage()) {
                map.setMapLanguage(AMap.CHINESE);
            } else {
                map.setMapLanguage(AMap.ENGLISH);
            }


            // The map shows only for type 2 orders whose payStatus is none of 999, 0 or 1, that
            // carry a courier status or range text, and whose courier coordinate is present and
            // not "0,0". Otherwise the map view is GONE, and the map keeps whatever marker it last
            // had.
            if ((!TextUtils.isEmpty(item.deliverManStatus) || !TextUtils.isEmpty(item.deliverManRangeDesc))
                    && item.payStatus != 999
                    && item.payStatus != 0
                    && item.payStatus != 1
                    && item.sourceType == 2
                    && !TextUtils.isEmpty(item.deliverManCoordinate) && !TextUtils.equals(item.deliverManCoordinate, "0,0")) {
                showDeliveryMarker(map, item);
                mapview.setVisibility(View.VISIBLE);
            } else {
                mapview.setVisibility(View.GONE);
            }

            // Scale, compass and zoom controls are switched off for the small in-row map.
            final UiSettings uiSettings = map.getUiSettings();
            uiSettings.setScaleControlsEnabled(false);
            uiSettings.setCompassEnabled(false);
            uiSettings.setZoomControlsEnabled(false);
            // 屏蔽手势，防止误操作
            uiSettings.setAllGesturesEnabled(false);

            uiSettings.setLogoBottomMargin(-50);// 隐藏logo
        }

    }


    /**
     * Row for sourceType 7 and 9: merchant name and status, a vertical list of every item, the
     * total, confirm-delivery and add-to-cart buttons and a payment countdown. Type 9 loses the
     * merchant link and the add-to-cart button.
     */
    public class mTaoBaoOrderItem extends ItemViewBinder<OrderListBean> {
        final AllOrderListAdapter outer = AllOrderListAdapter.this;
        final GestureDetector touchTarget = new GestureDetector(AllOrderListAdapter.this.context, new GestureDetector.SimpleOnGestureListener());
        final Activity activity = AllOrderListAdapter.this.activity;
        @BindView(R.id.food_delivert)
        ImageView foodDelivert;

        @BindView(R.id.del_status)
        TextView delStatus;

        @BindView(R.id.res_name)
        TextView resName;

        @BindView(R.id.ll_go_to_res)
        LinearLayout llGoToRes;

        @BindView(R.id.food_rl)
        RecyclerView foodRl;

        @BindView(R.id.item_total)
        TextView itemTotal;

        @BindView(R.id.tv_order_again)
        TextView tvOrderAgain;

        @BindView(R.id.confirm_delivery)
        TextView mConfirmDelivery;

        @BindView(R.id.tv_count_down_timer)
        TextView mTvCountDownTimer;

        @BindView(R.id.tv_add_cart)
        TextView tvAddCart;

        @BindView(R.id.arror)
        ImageView marror;


        @BindView(R.id.tv_order_pay)
        TextView mTvPay;


        @Override
        protected int getLayoutId() {
            return R.layout.item_all_order_taobao;
        }

        @Override
        public void bind(OrderListBean item, int position) {
            //设置商户名字
            resName.setText(item.merchantName);

            //设置订单状态
            delStatus.setText(item.orderStatus);


            foodDelivert.setImageResource(R.drawable.nebusiness_o_icon);

            // A LinearLayoutManager built from only a context lays items out vertically; a new one
            // is set on each bind.
            foodRl.setLayoutManager(new LinearLayoutManager(context));

            itemTotal.setText("¥" + TextHelper.formatDecimal(item.orderTotal));


            // Without items, the adapter is set to null so the previous order's items are not left
            // showing.
            if (!LocaleUtils.isEmptyList(item.itemlist)) {
                TOrderListFoodItemAdapter adapter = new TOrderListFoodItemAdapter(context, item.itemlist);
                foodRl.setAdapter(adapter);
            } else {
                foodRl.setAdapter(null);
            }


            /** 支付按钮*/
            mTvPay.setOnClickListener(v -> {
                openOrderDetail(item);

            });

            // Touches on the item list ask the ancestors of the merchant row not to intercept
            // until ACTION_UP; returning false lets the list still handle the touch.
            foodRl.setOnTouchListener((view, motionEvent) -> {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // 请求父控件不要拦截其触摸事件
                        llGoToRes.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        // 取消请求父控件不要拦截其触摸事件
                        llGoToRes.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    default:
                        break;
                }
                return false;
            });


            // "1".equals is null-safe, so a missing customerAccept hides the confirm button.
            if ("1".equals(item.customerAccept)) {
                mConfirmDelivery.setVisibility(View.VISIBLE);
            } else {
                mConfirmDelivery.setVisibility(View.GONE);
            }


            // Confirming delivery calls onStringClear rather than onStringSet, throttled to one
            // tap per two seconds like the other buttons.
            RxView.clicks(mConfirmDelivery)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(aVoid -> {

                        if (orderAgainListener != null) {
                            orderAgainListener.onStringClear(item.orderNo, false);


                        }
                    });

            // Type 9 has no merchant link: the arrow goes INVISIBLE and the click listener and
            // clickability are removed. Other types fetch merchant base data on tap, handled by
            // ReorderResponseCallback2.
            if (item.sourceType != 9) {
                marror.setVisibility(View.VISIBLE);
                llGoToRes.setOnClickListener(v -> {
                    MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "OrderList_ClickRestDetail");
                    ApiClient.getInstance().fetchBase("" + item.merchantId).subscribe(new ReorderResponseCallback2(this, item));
                });
            } else {
                marror.setVisibility(View.INVISIBLE);
                llGoToRes.setOnClickListener(null);
                llGoToRes.setClickable(false);
            }
            /** 倒计时*/
            String orderTime = item.orderTime;
            // payStatus 1 hides add-to-cart and runs the same 600-second window as the Sherpa row.
            // srcLimitTime equals limitTime, so a timer above 600 means the server time is earlier
            // than the order time.
            if (item.payStatus == 1) {
                /** 加购物车 */
                tvAddCart.setVisibility(View.GONE);

                CountDownTextTimer count;
                count = countDownTimers.get(mTvCountDownTimer);
                if (count != null) {
                    count.cancel();
                }

                Date dateServerTimer = DateHelper.parseDateTime(item.serverDateTime);

                Date dateOrderTime = DateHelper.parseDateTime(orderTime);
                int limitTime = 60 * 10;
                int srcLimitTime = 60 * 10;
                // Example: 570 seconds after ordering, timer is 600 − 570 = 30, so the pay button
                // shows for 30 more seconds.
                int timer = limitTime - (int) ((dateServerTimer.getTime() - dateOrderTime.getTime()) / 1000);
                if (timer > srcLimitTime || timer <= 0) {
                    mTvCountDownTimer.setVisibility(View.GONE);
                    mTvPay.setVisibility(View.GONE);
                } else {
                    CountDownTextTimer downTimer = new CountDownTextTimer(timer * 1000, 1000, mTvCountDownTimer, true);
                    downTimer.start();


                    countDownTimers.put(mTvCountDownTimer, downTimer);
                    mTvCountDownTimer.setVisibility(View.VISIBLE);
                    mTvPay.setVisibility(View.VISIBLE);
                    downTimer.setDownTimerListener(() -> {
                        downTimer.cancel();
                        mTvCountDownTimer.setVisibility(View.GONE);
                        mTvPay.setVisibility(View.GONE);
                    });
                }
            } else {


                /** 加购物车 */
                tvAddCart.setVisibility(View.VISIBLE);

                mTvCountDownTimer.setVisibility(View.GONE);
                mTvPay.setVisibility(View.GONE);
            }


            // Runs after the payStatus branch, so type 9 never shows add-to-cart, whichever branch
            // ran.
            if (item.sourceType == 9) {
                tvAddCart.setVisibility(View.GONE);
            }
            // Add-to-cart logs the same analytics event name as order-again but passes true to
            // onStringSet.
            RxView.clicks(tvAddCart)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(aVoid -> {
                        if (orderAgainListener != null) {
                            orderAgainListener.onStringSet(item.orderNo, true);
                            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "OrderList_OrderAgain");


                        }
                    });
        }
    }


    /**
     * Row for sourceType 8: eat-in icon, status, total, payment countdown, a see-code button, and
     * the first item's picture and name.
     */
    public class XiangKuOrderItem extends ItemViewBinder<OrderListBean> {
        @BindView(R.id.food_delivert)
        ImageView mFooddelivert;

        @BindView(R.id.del_status)
        TextView mDelStatus;

        @BindView(R.id.tv_price)
        TextView tvPrice;

        @BindView(R.id.tv_count_down_timer)
        TextView mTvCountDownTimer;

        @BindView(R.id.item_icon)
        RoundImageView mItemIcon;

        @BindView(R.id.item_name)
        TextView mItemName;

        @BindView(R.id.tv_order_review)
        TextView mTvSeeCode;

        @BindView(R.id.tv_order_pay)
        TextView mtv_order_pay;


        @Override
        protected int getLayoutId() {
            return R.layout.item_all_order_xiangku;
        }

        @Override
        public void bind(OrderListBean item, int position) {
            mFooddelivert.setImageResource(R.drawable.eatin_o_icon);

            mDelStatus.setText(item.orderStatus);

            if (item.payStatus == 999 || item.payStatus == 1) {
                mTvSeeCode.setVisibility(View.GONE);
            } else {
                mTvSeeCode.setVisibility(View.VISIBLE);
            }

            /** 支付按钮*/
            mtv_order_pay.setOnClickListener(v -> {
                openOrderDetail(item);
            });

            tvPrice.setText("¥" + TextHelper.formatDecimal(item.orderTotal));
            /** 倒计时*/
            String orderTime = item.orderTime;
            // Uses the same 600-second payment window as the other shop rows: this view's old
            // timer is cancelled, then the countdown and pay button show only while 0 < timer ≤
            // 600.
            if (item.payStatus == 1) {
                CountDownTextTimer count;
                count = countDownTimers.get(mTvCountDownTimer);
                if (count != null) {
                    count.cancel();
                }

                Date dateServerTimer = DateHelper.parseDateTime(item.serverDateTime);

                Date dateOrderTime = DateHelper.parseDateTime(orderTime);
                int limitTime = 60 * 10;
                int srcLimitTime = 60 * 10;
                int timer = limitTime - (int) ((dateServerTimer.getTime() - dateOrderTime.getTime()) / 1000);
                if (timer > srcLimitTime || timer <= 0) {
                    mTvCountDownTimer.setVisibility(View.GONE);
                    mtv_order_pay.setVisibility(View.GONE);

                } else {
                    CountDownTextTimer downTimer = new CountDownTextTimer(timer * 1000, 1000, mTvCountDownTimer, true);
                    downTimer.start();


                    countDownTimers.put(mTvCountDownTimer, downTimer);
                    mTvCountDownTimer.setVisibility(View.VISIBLE);
                    mtv_order_pay.setVisibility(View.VISIBLE);
                    downTimer.setDownTimerListener(() -> {
                        downTimer.cancel();
                        mTvCountDownTimer.setVisibility(View.GONE);
                        mtv_order_pay.setVisibility(View.GONE);
                    });
                }
            } else {
                mTvCountDownTimer.setVisibility(View.GONE);
                mtv_order_pay.setVisibility(View.GONE);
            }

            /*begin 单个商品加载*/

            ListFoodItem foodItem = item.itemlist.get(0);

            // Reads the first entry of itemlist, so an order of this type must carry at least one
            // item; only that item is shown.
            DrawableRequestBuilder requestBuilder2 = Glide.with(context.getApplicationContext())
                    .load(foodItem.imagepath);
            requestBuilder2.placeholder(R.drawable.restaurant_default_icon);
            requestBuilder2.error(R.drawable.restaurant_default_icon);
            requestBuilder2.diskCacheStrategy(DiskCacheStrategy.NONE);
            requestBuilder2.centerCrop();
            requestBuilder2.into(mItemIcon);


            mItemName.setText(foodItem.itemName);
            /*end 单个商品加载*/
        }

    }


    /**
     * Row for sourceType 4: logo from merchantLogoUrl, film name, ticket count, cinema name,
     * status, and a countdown to the purchase deadline.
     */
    public class MoviesOrderItem extends ItemViewBinder<OrderListBean> {
        @BindView(R.id.food_delivert)
        TextView orderStatus;

        @BindView(R.id.movie_name)
        TextView TvMoviesName;

        @BindView(R.id.tv_movies_num)
        TextView MoviesCount;

        @BindView(R.id.order_info)
        TextView MoiesInfo;

        @BindView(R.id.icon)
        RoundImageView MoviesIcon;

        @BindView(R.id.del_status)
        TextView mDelStatus;


        @BindView(R.id.tv_count_down_timer)
        TextView mTvCountDownTimer;


        /** 支付按钮*/
        @BindView(R.id.tv_order_pay)
        TextView mTvPay;

        @Override
        protected int getLayoutId() {
            return R.layout.item_all_order_movies;
        }

        @Override
        public void bind(OrderListBean item, int position) {

            //设置商户logo
            DrawableRequestBuilder requestBuilder;
            requestBuilder = Glide.with(context.getApplicationContext())
                    .load(item.merchantLogoUrl);
            requestBuilder.placeholder(R.drawable.restaurant_default_icon);
            requestBuilder.error(R.drawable.restaurant_default_icon);
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
            requestBuilder.centerCrop();
            requestBuilder.into(MoviesIcon);

            TvMoviesName.setText(item.sMovieName);

            // The food_delivert TextView shows a fixed movie-tab label rather than a per-order
            // value.
            orderStatus.setText(context.getString(R.string.order_tab_movie));


            String str_seatCount;
            //购买电影票数量,电影信息
            if (item.iSeatCount > 1) {
                str_seatCount = " " + context.getString(R.string.movie_tickets);
            } else {
                str_seatCount = " " + context.getString(R.string.movie_ticket);
            }
            // More than one seat takes the plural string, while 1 and also 0 take the singular;
            // for example, 3 gives "3 " followed by the movie_tickets text.
            MoviesCount.setText(item.iSeatCount + str_seatCount);
            MoiesInfo.setText(item.sCinemaName);


            //订单状态
            mDelStatus.setText(item.orderStatus);

            /** 支付按钮*/
            mTvPay.setOnClickListener(v -> {
                openOrderDetail(item);
            });



            /* begin 电影支付剩余时间 */
            int startTimer;
            if (item.payStatus == 1) {
                CountDownTextTimer count;
                count = countDownTimers.get(mTvCountDownTimer);
                if (count != null) {
                    count.cancel();
                }

                // Unlike the shop rows, the remaining time is dEndBuyDate minus nowTime as sent
                // with the order, taken as seconds: 300 gives a 300 000 ms countdown. Zero or less
                // hides the countdown and pay button, and there is no 600-second cap here.
                startTimer = item.dEndBuyDate - item.nowTime;

                if (startTimer > 0) {
                    CountDownTextTimer downTimer = new CountDownTextTimer(startTimer * 1000, 1000, mTvCountDownTimer, true);
                    downTimer.start();


                    countDownTimers.put(mTvCountDownTimer, downTimer);
                    mTvCountDownTimer.setVisibility(View.VISIBLE);
                    mTvPay.setVisibility(View.VISIBLE);
                    downTimer.setDownTimerListener(() -> {
                        downTimer.cancel();
                        mTvCountDownTimer.setVisibility(View.GONE);
                        mTvPay.setVisibility(View.GONE);
                    });
                } else {
                    mTvCountDownTimer.setVisibility(View.GONE);
                    mTvPay.setVisibility(View.GONE);
                }
            } else {
                mTvCountDownTimer.setVisibility(View.GONE);
                mTvPay.setVisibility(View.GONE);
            }


            /* end  电影支付剩余时间 */
        }
    }


    // request order detail
    private void requestOrderDetail(String orderNo, boolean isOrder, boolean isShowDialog) {
        // Fetches the order's detail by orderNo; OrderDetailCallback receives the result together
        // with this adapter.
        ApiClient.getInstance().fetchOrderDetail(orderNo).subscribe(new OrderDetailCallback(this));
    }

    /**
     * Maps sourceType to a screen: 2 goes through requestOrderDetail with no Intent here; 5 opens
     * KkMakeOrder while isAlreadySubmit is 0, else OldOrderDetailActivity; 4 opens
     * MoviesOrderDetail; 6 and 8 open PackageOrderDetail; 7 and 9 open OnlineOrderDetail. Any
     * other type does nothing.
     */
    public void openOrderDetail(OrderListBean item) {
        Intent i = null;
        if (item.sourceType == 2) {
            requestOrderDetail(item.orderNo, false, false);
        } else if (item.sourceType == 5) {
            if (item.isAlreadySubmit == 0) {
                i = new Intent(context, KkMakeOrder.class);
            } else {
                i = new Intent(context, OldOrderDetailActivity.class);
            }
            i.putExtra("orderNo", item.orderNo);
        } else if (item.sourceType == 4) {
            i = new Intent(context, MoviesOrderDetail.class);
            // The movies screen receives the whole bean, so OrderListBean has to be Serializable
            // or Parcelable for this putExtra to compile.
            i.putExtra("intent_moviesbean", item);
        } else if (item.sourceType == 6 || item.sourceType == 8) {
            i = new Intent(context, PackageOrderDetail.class);
            i.putExtra("orderNo", item.orderNo);
        } else if (item.sourceType == 7 || item.sourceType == 9) {
            i = new Intent(context, OnlineOrderDetail.class);
            i.putExtra("orderNo", item.orderNo);
        }


        // i stays null for type 2 and for unknown types; every Intent that is built gets Ispay set
        // to true before it starts.
        if (i != null) {
            i.putExtra("Ispay", true);
            context.startActivity(i);
        }
    }

    /**
     * Draws the courier on a Sherpa row's map. It clears old markers, adds one marker with the
     * courier status as title and the range text as snippet, opens its info window and moves the
     * camera to it. Any exception, such as a malformed coordinate, is printed and leaves no new
     * marker.
     */
    private void showDeliveryMarker(AMap amap, OrderListBean item) {
        if (TextUtils.isEmpty(item.deliverManCoordinate)) {
            return;
        }

        try {
            // The map view is reused across orders, so earlier markers are removed before this one
            // is added.
            amap.clear();

            amap.setInfoWindowAdapter(new OrderMarkerInfoWindowAdapter(this, item));

            /**已经离开餐厅还在路上时显示司机位置*/

            String[] coordinate = item.deliverManCoordinate.split(",");
            // deliverManCoordinate is read as "longitude,latitude": "116.40,39.90" becomes
            // LatLng(39.90, 116.40). Fewer than two parts, or non-numeric text, throws and is
            // caught below.
            LatLng latLng = new LatLng(Double.parseDouble(coordinate[1]), Double.parseDouble(coordinate[0]));

            // The marker icon is a layout inflated without a parent and turned into a bitmap by
            // BitmapDescriptorFactory.fromView.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_delivery_marker, null, false);
            ((ImageView) view.findViewById(R.id.icon)).setImageResource(R.drawable.map_delivery_icon);
            BitmapDescriptor bitmapDesc = BitmapDescriptorFactory.fromView(view);

            MarkerOptions options = new MarkerOptions();
            options.position(latLng);
            options.icon(bitmapDesc);
            options.title(item.deliverManStatus);
            options.snippet(item.deliverManRangeDesc);
            options.infoWindowEnable(true);

            // showInfoWindow opens the bubble at once, drawn by OrderMarkerInfoWindowAdapter,
            // without waiting for a tap.
            amap.addMarker(options).showInfoWindow();
            // Bounds around one point have no extent, so this cap sets how close the camera move
            // below zooms.
            amap.setMaxZoomLevel(17);


            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(latLng);

            // The four numbers are pixel padding on the left, right, top and bottom of the bounds;
            // the larger top padding places the point below the centre of the map.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(builder.build(),
                    200, 200, 400, 000);
            amap.moveCamera(cameraUpdate);


            amap.setOnMarkerClickListener(new OrderMarkerClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
