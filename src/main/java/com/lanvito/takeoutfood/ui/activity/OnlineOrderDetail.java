/*
 * Shows one takeout order, fetched by its order number, and lets the user pay for it, cancel it,
 * order it again, or confirm or delay receipt. loadOrderDetail is the hub: the refresh gesture,
 * the reload callback and the success of each order action end by calling it. Its success callback
 * stores the response in orderDetail, fills the views through bindOrderDetail, and sets button
 * visibility and the two countdowns. Continuing a payment reads the cached method lists or fetches
 * them first, then payByMethod submits and branches into the per-provider flows, whose callbacks
 * reload the detail and post a list-refresh event on EventBus. Handlers that read orderDetail need
 * a successful load to have happened first.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.api.ZZRespObserver;
import com.lanvito.takeoutfood.adapter.OnlineOrderFoodAdapter;
import com.lanvito.takeoutfood.adapter.OrderFoodItemAdapter;
import com.lanvito.takeoutfood.bean.DeliveryStatus;
import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.MessageType;
import com.lanvito.takeoutfood.bean.PaymentMethod;
import com.lanvito.takeoutfood.bean.PromoApplyBean;
import com.lanvito.takeoutfood.bean.PromoBranchApplyBean;
import com.lanvito.takeoutfood.bean.PromoCartBean;
import com.lanvito.takeoutfood.bean.Recipient;
import com.lanvito.takeoutfood.bean.RestMemo;
import com.lanvito.takeoutfood.bean.User;
import com.lanvito.takeoutfood.bean.resp.CartResp;
import com.lanvito.takeoutfood.bean.resp.ExpressBean;
import com.lanvito.takeoutfood.bean.resp.NewCityResp;
import com.lanvito.takeoutfood.bean.resp.OrderDetailResp;
import com.lanvito.takeoutfood.bean.resp.OrderRemarkResp;
import com.lanvito.takeoutfood.bean.resp.OrderSubmitResp;
import com.lanvito.takeoutfood.bean.resp.PaymentMethodResp;
import com.lanvito.takeoutfood.bean.resp.ResponseResult;
import com.lanvito.takeoutfood.bean.resp.RestAvailableResp;
import com.lanvito.takeoutfood.config.AppConstants;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.CountDownTextTimer;
import com.lanvito.takeoutfood.utils.DateHelper;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.PayManager;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.ScreenUtils;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.ItemOrderView;
import com.lanvito.takeoutfood.widget.OrderBaseDialog;
import com.lanvito.takeoutfood.widget.ReOrderDialog;
import com.lanvito.takeoutfood.wxapi.WXEntryActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 外卖订单详情
 */
public class OnlineOrderDetail extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.food_list)
    RecyclerView foodList;
    @BindView(R.id.item_total)
    TextView itemTotal;
    @BindView(R.id.item_coupon)
    ItemOrderView itemCoupon;
    @BindView(R.id.linear_go_on_pay)
    LinearLayout linearGoOnPay;
    /**
     * Copied from the latest loaded detail and sent as the "autoDistr" payment parameter. It stays
     * null until the first load succeeds.
     */
    String mAutoDistr;
    @BindView(R.id.nest_scroview)
    NestedScrollView mNestScroview;
    @BindView(R.id.order_address)
    TextView mOrderAddres;
    @BindView(R.id.tv_go_on_pay)
    TextView tvGoOnPay;
    @BindView(R.id.tv_order_again)
    TextView tvOrderAgain;
    /**
     * Latest detail from the server, replaced on each successful load and null before the first
     * one. The cancel, reorder, payment-method and confirm handlers dereference it.
     */
    OrderDetailResp.Data orderDetail;
    @BindView(R.id.tv_or_payment)
    TextView tvOrPayment;
    @BindView(R.id.tv_cancel_order)
    TextView mCancelOrder;
    @BindView(R.id.tv_drink_delivery_fee_price)
    ItemOrderView tvDrinkDeliveryFeePrice;
    @BindView(R.id.tv_c_name)
    TextView tvCName;
    @BindView(R.id.tv_c_phone)
    TextView tvCPhone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_or_time)
    TextView tvOrTime;

    /**
     * Filled by getPaymentMethods. While it is null or empty, continuePay starts a fetch instead
     * of opening the chooser.
     */
    ArrayList<PaymentMethod> paymentMethods;
    /**
     * Chosen instead of paymentMethods in continuePay when mdeliveryPackagePayment is above zero.
     * getPaymentMethods replaces it with whatever the server sends.
     */
    ArrayList<PaymentMethod> VippaymentMethods = new ArrayList<>();
    /**
     * Holds the popup message from the latest load.
     */
    String mDelayMsg;
    /**
     * Compared with zero in continuePay to choose between the normal and VIP method lists.
     */
    float mdeliveryPackagePayment;
    @BindView(R.id.res_name)
    TextView tvResName;
    @BindView(R.id.res_moemo_view)
    LinearLayout resMoemoView;
    @BindView(R.id.res_memo)
    TextView tvResMemo;
    @BindView(R.id.res_fapiaoview)
    LinearLayout resFapiaoView;
    @BindView(R.id.tv_fapiao_memo)
    TextView tvFapiaoMemo;
    @BindView(R.id.res_fapiaonum_view)
    LinearLayout resFapiaoNumView;
    @BindView(R.id.tv_fapiao_num)
    TextView tvFapiaoNum;
    @BindView(R.id.top_view)
    LinearLayout mTopView;
    @BindView(R.id.tv_top_tips)
    TextView tvTopTips;
    /**
     * Taken from the "Ispay" intent extra, defaulting to false when the extra is absent.
     */
    boolean isPayOrder;
    @BindView(R.id.fly_view)
    View mBottomView;
    @BindView(R.id.ad_label)
    View mConfirmLastTimeGroup;
    @BindView(R.id.ad_time)
    TextView mConfirmLastTime;
    @BindView(R.id.bottom_add)
    View mBottomAddCart;
    @BindView(R.id.bottom_confirm)
    View mBottomConfirmDelivery;
    @BindView(R.id.bottom_delay_confirm)
    View mBottomDelayConfirm;
    @BindView(R.id.delay_group)
    LinearLayout mDelayGroup;
    @BindView(R.id.iv_countdown_timer)
    TextView tvCountDownTimer;
    @BindView(R.id.ll_pro)
    LinearLayout llPro;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Key for every detail fetch, taken from the "orderNo" extra. While it is empty,
     * loadOrderDetail returns without a request.
     */
    public String orderNo;
    /**
     * Method-chooser dialog opened by continuePay. payByMethod dismisses it before submitting.
     */
    private Dialog payDialog;
    /**
     * Ten-minute payment-window countdown. setupCountDown cancels and replaces it, and onDestroy
     * cancels it.
     */
    private CountDownTextTimer countDownTimerUtil;
    /**
     * Countdown to the confirm-receipt deadline, rebuilt on loads that carry confirmReceiptTime.
     */
    CountDownTimer countDownLastTimerUtil;
    /**
     * Makes the push-order check in loadOrderDetail run only on the first successful load.
     */
    boolean isFirst = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Cancels through removeOrder with type "2". On success it shows a toast, reloads the detail
     * and posts "refresh_order_list" so order lists elsewhere reload. Errors are only printed.
     */
    void cancelOrder(String orderNo) {
        ApiClient.getInstance().removeOrder(orderNo, "2")
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new Observer<ResponseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseResult<Object> vipChargeResultResp) {
                        toast(getString(R.string.tip_cancel_success));
                        loadOrderDetail();
                        postRefreshEvent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Checks the branch with fetchBase before reordering. If the branch is available, orderAgain
     * runs at once. Otherwise a ReOrderDialog lets the user post "switch_restaurant_page" or
     * reorder anyway. A null response or null data does nothing, and errors are ignored.
     */
    final void reOrder() {
        // Reads orderDetail.branchId, so a detail load must have succeeded before this runs.
        ApiClient.getInstance().fetchBase(orderDetail.branchId).compose(RxTransformers.bindUntilDestroy(this))
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .subscribe(new Observer<ResponseResult<RestAvailableResp.Data>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final ResponseResult<RestAvailableResp.Data> dataResponseResult) {
                        if (dataResponseResult != null && dataResponseResult.data != null) {
                            if (dataResponseResult.data.isAvailable) {
                                orderAgain();
                            } else {
                                ReOrderDialog dialog = new ReOrderDialog(OnlineOrderDetail.this, 2,
                                        false, R.layout.dialog_order);
                                // The reorder dialog hides its coupon row here.
                                LinearLayout linearCoupon = dialog.findViewById(R.id.linear_coupon);
                                linearCoupon.setVisibility(View.GONE);
                                // When auto navigation is enabled, the dropdown icon is swapped
                                // for the alternate drawable.
                                if (AppCache.isAutoNavEnabled()) {
                                    ImageView dropdown = dialog.findViewById(R.id.dropdown);
                                    dropdown.setImageResource(R.drawable.dropdown3);
                                }

                                dialog.setConfirmClickListener(new OrderBaseDialog.WarningDialogListener() {
                                    @Override
                                    public void onLeftButtonClick(View view) {
                                        EventBus.getDefault().post(new MessageEvent("switch_restaurant_page"));
                                    }

                                    @Override
                                    public void onRightButtonClick(View view) {
                                        orderAgain();
                                    }
                                });
                                dialog.show();

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 打开客服
     */
    final void openCustomerService() {
        // Stays empty for guests, or if encoding throws, so the chat URL then carries no client
        // parameters.
        String lastName = "";
        try {
            if (UserPrefs.isLoggedIn()) {
                User user = UserPrefs.loadUser(this);
                // Appends the customer id and the UTF-8 URL-encoded full name. URLEncoder writes a
                // space as "+", so the next line turns it into "%20": a name with one space ends
                // up with "%20" in that place. An exception during encoding happens before the
                // assignment, so lastName stays empty.
                lastName = "&clientid=" + user.customerId + "&clientname=" + URLEncoder.encode(user.fullName, "utf-8");
                lastName = lastName.replace("+", "%20");
            }
        } catch (Exception e) {

        }

        // The two URLs differ only in the ltype value: 2 when the UI is not Chinese, 1 when it is.
        // The client suffix is appended to either one.
        String url = (!LocaleUtils.isChineseLanguage()) ? "https://webchathn.tq.cn/pageinfo.jsp?version=vip&admiuin=ADMIUIN_PLACEHOLDER&ltype=2&iscallback=1&page_templete_id=40324&is_message_sms=0&is_send_mail=1&action=acd&acd=1&type_code=1" + lastName
                : "https://webchathn.tq.cn/pageinfo.jsp?version=vip&admiuin=ADMIUIN_PLACEHOLDER&ltype=1&iscallback=1&page_templete_id=40324&is_message_sms=0&is_send_mail=1&action=acd&acd=1&type_code=1" + lastName;
        LanvitoWebViewActivity.startWebViewActivity(OnlineOrderDetail.this, url, getString(R.string.label_customer_service));
    }

    //更新列表
    final void nav2Takeout() {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity to the front and removes the
        // activities above it. finish then closes this screen.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Broadcasts "refresh_order_list" on the default EventBus for whatever subscribers are
     * registered.
     */
    final void postRefreshEvent() {
        MessageEvent messageEvent = new MessageEvent("refresh_order_list");
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * 继续支付
     */
    final void continuePay() {
        // Uses the VIP list when mdeliveryPackagePayment is positive, and the normal list
        // otherwise.
        ArrayList<PaymentMethod> mData2 = paymentMethods;
        if (mdeliveryPackagePayment > 0) {
            mData2 = VippaymentMethods;
        }

        // With no methods cached, it only starts the fetch and returns. getPaymentMethods does not
        // open the dialog, so the chooser appears on a later tap once the lists have arrived.
        if (LocaleUtils.isEmptyList(mData2)) {
            getPaymentMethods(orderDetail.address.cityId);
            return;
        }

        // The chosen method is dispatched by its Provider string. Each known provider logs an
        // analytics event before paying. A Provider matching none of the four strings does
        // nothing.
        payDialog = DialogUtils.showPayMethodDialog(this, mData2, paymentMethod -> {
            if (paymentMethod.Provider.equals("Cash")) {
                MobclickAgent.onEvent(OnlineOrderDetail.this, "PlaceOrderChoosePayMethod", "货到付款");
                payByMethod(paymentMethod);

            } else if (paymentMethod.Provider.equals("Alipay")) {
                MobclickAgent.onEvent(OnlineOrderDetail.this, "PlaceOrderChoosePayMethod", "支付宝");
                payByMethod(paymentMethod);

            } else if (paymentMethod.Provider.equals("WeChat")) {//微信
                MobclickAgent.onEvent(OnlineOrderDetail.this, "PlaceOrderChoosePayMethod", "微信");
                // If the required client app is not installed, a toast is shown and nothing is
                // submitted.
                boolean successInstallWXPay = PayManager.isWeChatInstalled(OnlineOrderDetail.this, WXEntryActivity.wxAppId);
                if (!successInstallWXPay) {
                    ToastUtils.show(getString(R.string.wx_not_install));
                    return;
                }
                payByMethod(paymentMethod);
            } else if (paymentMethod.Provider.equals("Mastercard")) {

                // A user with a bound card pays directly. Otherwise the card-binding page opens in
                // a WebView for request code 100.
                User user = UserPrefs.loadUser(OnlineOrderDetail.this);
                if (user.masterCard != null) {
                    payByMethod(paymentMethod);

                } else {//跳转绑定
                    int langauage = LocaleUtils.isChineseLanguage() ? 1 : 2;
                    NewCityResp.DataBean.CityListBean cityListBean = CityManager.findCity(AppCache.getCurrentLandmark().cityId);
                    String tid = SpUtils.getString("session_id");
                    String push_code = SpUtils.getString("push_code");
                    // The callback URL is encoded so its ':', '/', '?' and '=' travel as one
                    // parameter value.
                    String callBackUrl = urlEncode("lanvito://BindCart?Fresul=");
                    // Every value goes through urlEncode, which yields "" for null or empty input,
                    // so a missing session id or push code becomes an empty parameter. city_id is
                    // empty when findCity finds no city.
                    String url = AppConstants.baseUrl + "masterCard/msdLink.html?" + "callbackUrl=" + callBackUrl
                            + "&" + "language=" + urlEncode(langauage + "") + "&" + "device_type=" + urlEncode("2") + "&" + "client_type=" + urlEncode("6")
                            + "&" + "session_id=" + urlEncode(tid) + "&" + "device_id=" + urlEncode(ScreenUtils.getDeviceId()) + "&" + "login_token=" + urlEncode(UserPrefs.getUserToken())
                            + "&" + "city_id=" + urlEncode(cityListBean != null ? cityListBean.cityId + "" : "") + "&" + "version=" + urlEncode(AppUtils.getVersionName())
                            + "&" + "JGRegistrationID=" + urlEncode(push_code);

                    LanvitoWebViewActivity.startWebViewActivityForResult(OnlineOrderDetail.this, url, 100, false, getString(R.string.add_new_card));
                }
            }
        });
    }

    //获取支付方式
    public void getPaymentMethods(String cityId) {
        String orderShopId = orderDetail == null ? "" : orderDetail.branchId;
        // Takes crossRiver from the first branch apply and converts it to a string for the
        // request, so a value of 1 is sent as "1". This needs a loaded orderDetail with at least
        // one branch apply.
        String crossRiver = orderDetail.promoOrderApply.branchApply.get(0).crossRiver + "";
        ApiClient.getInstance().fetchOnlinePaymentMethod(cityId, UserPrefs.getCustomerId(), orderShopId, crossRiver)
                .compose(RxTransformers.bindUntilDestroy(OnlineOrderDetail.this))
                .subscribe(new Observer<ResponseResult<PaymentMethodResp.Data>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // A null response or null data leaves both cached lists unchanged. Otherwise
                    // both are replaced by the server's values, which may themselves be null.
                    @Override
                    public void onNext(ResponseResult<PaymentMethodResp.Data> dataResponseResult) {
                        if (dataResponseResult == null || dataResponseResult.data == null)
                            return;

                        paymentMethods = dataResponseResult.data.methods;
                        VippaymentMethods = dataResponseResult.data.vipMethods;

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Registers this screen with LoadSir, whose retry action reaches onReload.
        mBaseLoadService = LoadSir.getDefault().register(this, this);
        TitleBarUtils.bindBackButton(this);
        isPayOrder = getIntent().getBooleanExtra("Ispay", false);
        foodList.setLayoutManager(new LinearLayoutManager(this));
        foodList.setNestedScrollingEnabled(true);
        // Only pull-to-refresh is enabled. It calls onRefresh, which reloads the detail.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);
        TitleBarUtils.setRightIcon(this, R.drawable.kf_default);
        TitleBarUtils.setRightClickListener(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCustomerService();
            }
        });
        // The order number is read before the first load, because loadOrderDetail returns early
        // while it is empty.
        orderNo = getIntent().getStringExtra("orderNo");
        loadOrderDetail();

        // throttleFirst lets only the first tap in each one-second window through, so rapid taps
        // send a single reorder request. The add-to-cart button below is wired the same way.
        RxView.clicks(tvOrderAgain).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "ClickReOrder");
                MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "OrderDetail_OrderAgain");
                reOrder();
            }
        });

        RxView.clicks(mBottomAddCart).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "ClickReOrder");
                MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "OrderDetail_OrderAgain");
                reOrder();
            }
        });

        // The cancel button first fetches cancel reasons instead of cancelling directly.
        RxView.clicks(mCancelOrder).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                sendOrderRemark();
            }
        });
        // The continue-pay button has a plain listener with no throttle.
        tvGoOnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(OnlineOrderDetail.this, "OrderDetail_ClickContinuePay");
                continuePay();
            }
        });
        // 延迟确认
        mBottomDelayConfirm.setOnClickListener(v -> {
                    // Sends operateOrder with the loaded order number, 2 and "230". On success the
                    // reload refreshes the popup statuses that control this button. Errors are
                    // ignored.
                    ApiClient.getInstance().operateOrder(orderDetail.orderNo, 2, "230")
                            .compose(RxTransformers.bindUntilDestroy(OnlineOrderDetail.this))
                            .compose(RxTransformers.withLoadingDialogDefault(OnlineOrderDetail.this))
                            .subscribe(new Observer<ResponseResult<Object>>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(ResponseResult<Object> objectResponseResult) {
                                    loadOrderDetail();
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
        );
        //确认收货
        mBottomConfirmDelivery.setOnClickListener(v -> ApiClient.getInstance().operateOrder(orderDetail.orderNo, 2, "192")
                .compose(RxTransformers.bindUntilDestroy(OnlineOrderDetail.this))
                .compose(RxTransformers.withLoadingDialogDefault(OnlineOrderDetail.this))
                .subscribe(new Observer<ResponseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseResult<Object> objectResponseResult) {
                        // After the receipt confirmation succeeds, the reload brings in the new
                        // order state and button statuses. Errors are only printed.
                        loadOrderDetail();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
        // When the UI is not Chinese, the delay group is stacked vertically and each child is
        // given full width with no left margin. The orientation call repeats on each pass with the
        // same value.
        if (!LocaleUtils.isChineseLanguage()) {
            for (int i = 0; i < mDelayGroup.getChildCount(); i++) {
                mDelayGroup.setOrientation(LinearLayout.VERTICAL);
                View view = mDelayGroup.getChildAt(i);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.leftMargin = 0;
                view.setLayoutParams(layoutParams);
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both countdowns so they cannot tick after destroy.
        if (countDownLastTimerUtil != null)
            countDownLastTimerUtil.cancel();
        if (countDownTimerUtil != null)
            countDownTimerUtil.cancel();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshSource) {
        // The pull gesture reloads the detail.
        loadOrderDetail();
    }


    @Override
    public void onReload(View v) {
        // The LoadSir retry reloads the detail.
        loadOrderDetail();
    }


    /**
     * Same flow as cancelOrder, but sends removeOrder with type "1".
     */
    private void cancelPendingOrder(String orderNo) {
        ApiClient.getInstance().removeOrder(orderNo, "1")
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new Observer<ResponseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseResult<Object> vipChargeResultResp) {
                        toast(getString(R.string.tip_cancel_success));
                        loadOrderDetail();
                        postRefreshEvent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Asks the server to rebuild a cart from this order. Warnings about unavailable items, price
     * changes or checkout problems are listed in a dialog, and the user must proceed from it. With
     * no warnings it goes straight to the takeout home. Both paths post "switch_orderAgain_sucess"
     * after navigating. Errors show a failure toast.
     */
    final void orderAgain() {
        ApiClient.getInstance().reorder(orderNo).compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new Observer<ResponseResult<CartResp.Data>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseResult<CartResp.Data> cartRespDataResponseResult) {
                        // data, warning and both warning lists are dereferenced without checks, so
                        // the server must send them non-null.
                        CartResp.Data data = cartRespDataResponseResult.data;
                        boolean bFoodNotAvailable = data.warning.itemsNotAvailable.size() > 0;
                        boolean bFoodPriceChanged = data.warning.itemsPriceChanged.size() > 0;
                        boolean bCheckoutWarning = !TextUtils.isEmpty(data.warning.checkoutWarning);
                        if (bFoodNotAvailable || bFoodPriceChanged || bCheckoutWarning) {
                            // The dialog's left button is hidden and a close icon added that only
                            // dismisses. setCancelable(false) below keeps the back key from
                            // closing it.
                            final OrderBaseDialog dialog = new OrderBaseDialog(OnlineOrderDetail.this, R.layout.dialog_product_switched);
                            TextView tvRightBtn = (TextView) dialog.findViewById(R.id.tv_right_open);
                            tvRightBtn.setText(getString(R.string.proceed_order));
                            final TextView tvRemindMe = dialog.findViewById(R.id.tv_left_cancel);
                            tvRemindMe.setVisibility(TextView.GONE);
                            ImageView ivClose = dialog.findViewById(R.id.iv_close);
                            ivClose.setVisibility(View.VISIBLE);
                            ivClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            TextView tvRecommendProduct = dialog.findViewById(R.id.tv_recommend_product);
                            tvRecommendProduct.setVisibility(View.GONE);
                            final LinearLayout layoutProductList = dialog.findViewById(R.id.layout_product_list);
                            layoutProductList.setVisibility(View.VISIBLE);
                            layoutProductList.removeAllViews();
                            // handleOrderRcdWarning runs before the rows below read data.warning.
                            if (data != null && data.foodRecalcPrice != null) {
                                data.foodRecalcPrice.handleOrderRcdWarning(data.warning);
                            }

                            if (bFoodNotAvailable) {
                                // Adds one row per unavailable item, with its name formatted into
                                // the not-available string.
                                int len = data.warning.itemsNotAvailable.size();
                                for (int i = 0; i < len; i++) {
                                    CartResp.Data.CartFood item = data.warning.itemsNotAvailable.get(i);
                                    String result = String.format(getString(R.string.reorder_food_not_available), item.foodName);
                                    View warningView = LayoutInflater.from(OnlineOrderDetail.this).inflate(R.layout.item_dialog_product_switched, null);
                                    TextView textView = (TextView) warningView.findViewById(R.id.tv_text);
                                    textView.setText(result);
                                    layoutProductList.addView(warningView);
                                }
                            }

                            if (bFoodPriceChanged) {
                                int len = data.warning.itemsPriceChanged.size();
                                for (int i = 0; i < len; i++) {
                                    CartResp.Data.CartFood item = data.warning.itemsPriceChanged.get(i).food;
                                    // For entries of type 2, the entry's own name replaces the
                                    // food name: name for a Chinese UI, nameEn otherwise.
                                    if (data.warning.itemsPriceChanged.get(i).type == 2) {
                                        if (LocaleUtils.isChineseLanguage())
                                            item.foodName = data.warning.itemsPriceChanged.get(i).name;
                                        else
                                            item.foodName = data.warning.itemsPriceChanged.get(i).nameEn;
                                    }
                                    CharSequence result = "";
                                    // restDeleted == 1 takes priority with the deleted text.
                                    // Otherwise a negative foodPriceChanged gives the price-down
                                    // text, and zero or positive gives price-up.
                                    if (data.warning.itemsPriceChanged.get(i).restDeleted == 1) {
                                        result = String.format(getString(R.string.product_has_deleted_tip), item.foodName);
                                    } else {
                                        if (item.foodPriceChanged < 0)
                                            result = String.format(getString(R.string.reorder_product_price_down),
                                                    item.foodName);
                                        else
                                            result = String.format(getString(R.string.reorder_product_price_up),
                                                    item.foodName);
                                    }
                                    View warningView = LayoutInflater.from(OnlineOrderDetail.this).inflate(R.layout.item_dialog_product_switched, null);
                                    TextView textView = (TextView) warningView.findViewById(R.id.tv_text);
                                    textView.setText(result);
                                    layoutProductList.addView(warningView);
                                }
                            }

                            // The checkout warning is shown as-is, as the last row.
                            if (bCheckoutWarning) {
                                String errMsg = data.warning.checkoutWarning;

                                View warningView = LayoutInflater.from(OnlineOrderDetail.this).inflate(R.layout.item_dialog_product_switched, null);
                                TextView textView = (TextView) warningView.findViewById(R.id.tv_text);
                                textView.setText(errMsg);
                                layoutProductList.addView(warningView);
                            }


                            // Proceeding dismisses the dialog, returns to the takeout home and
                            // posts the reorder event.
                            tvRightBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    nav2Takeout(); //跳转至外卖首页
                                    EventBus.getDefault().post(new MessageEvent("switch_orderAgain_sucess"));

                                }
                            });
                            dialog.setCancelable(false);
                            dialog.show();

                        } else {
                            nav2Takeout(); //跳转至外卖首页
                            EventBus.getDefault().post(new MessageEvent("switch_orderAgain_sucess"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        toast(getString(R.string.data_delivery_failed));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Central refresh used by every action in this screen. It does nothing while orderNo is empty,
     * and the work on success happens in onSuccess below.
     */
    final void loadOrderDetail() {
        if (TextUtils.isEmpty(orderNo))
            return;
        ApiClient.getInstance().fetchOrderDetail(orderNo).compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new ZZRespObserver<OrderDetailResp.Data>(this) {
                    @Override
                    protected void onSuccess(OrderDetailResp.Data data) {
                        // The pay bar is hidden first. updateActionButtons shows it again when
                        // payment is still pending.
                        linearGoOnPay.setVisibility(View.GONE);
                        orderDetail = data;
                        // orderCode is filled from billNo on the stored detail.
                        orderDetail.orderCode = data.billNo;
                        mAutoDistr = data.autoDistr; // the payment request sends it
                        bindOrderDetail(data);
                        // The loaded content is shown only after binding has finished.
                        showSuccess();
                        // On the first load only: if this order matches the number stored from a
                        // push, "getOnlinePayData" is posted and the stored number is cleared.
                        // updateActionButtons is skipped on that load, so the payment countdown
                        // does not start until a later load. Every later load calls it.
                        if (isFirst) {
                            if (orderNo.equals(SpUtils.getString("JPush_orderNo"))) {
                                EventBus.getDefault().post(new MessageEvent("getOnlinePayData"));
                                SpUtils.clearJPushOrderNo();
                            } else
                                updateActionButtons(data);
                            isFirst = false;
                        } else {
                            updateActionButtons(data);
                        }
                        // Status 0 hides the button, 1 shows it enabled, 2 shows it disabled. Any
                        // other value leaves it as it was. delayStatus below follows the same
                        // scheme.
                        switch (data.popup.confirmReceiptStatus) {
                            case 0:
                                mBottomConfirmDelivery.setVisibility(View.GONE);
                                break;
                            case 1:
                                mBottomConfirmDelivery.setVisibility(View.VISIBLE);
                                mBottomConfirmDelivery.setEnabled(true);
                                break;
                            case 2:
                                mBottomConfirmDelivery.setVisibility(View.VISIBLE);
                                mBottomConfirmDelivery.setEnabled(false);
                                break;
                        }
                        switch (data.popup.delayStatus) {
                            case 0:
                                mBottomDelayConfirm.setVisibility(View.GONE);
                                break;
                            case 1:
                                mBottomDelayConfirm.setVisibility(View.VISIBLE);
                                mBottomDelayConfirm.setEnabled(true);
                                break;
                            case 2:
                                mBottomDelayConfirm.setVisibility(View.VISIBLE);
                                mBottomDelayConfirm.setEnabled(false);
                                break;
                        }
                        mDelayMsg = data.popup.msg;
                        // A null confirmReceiptTime hides the deadline group. Otherwise the raw
                        // time is shown until the timer's first tick, and position becomes the
                        // last orderDetail entry whose isOrderDetailStatus is true, or 0 if none
                        // is.
                        if (null != data.popup.confirmReceiptTime) {
                            mConfirmLastTimeGroup.setVisibility(View.VISIBLE);
                            mConfirmLastTime.setText(data.popup.confirmReceiptTime);
                            int position = 0;
                            for (int i = 0, size = data.orderDetail.size(); i < size; i++) {
                                if (data.orderDetail.get(i).isOrderDetailStatus())
                                    position = i;
                            }
                            // A parse failure, or an empty orderDetail list, throws into the catch
                            // below, which leaves the raw deadline text in place.
                            try {
                                // If the latest status update happened at the same formatted time
                                // as confirmReceiptTime, no timer starts on this load.
                                if (!DateHelper.formatDate(DateHelper.parseDate(data.orderDetail.get(position).updateDate)).equals(DateHelper.formatDate(DateHelper.parseDate(data.popup.confirmReceiptTime)))) {
                                // The previous deadline timer is cancelled before being replaced,
                                // so only one of them updates the label.
                                if (null != countDownLastTimerUtil) countDownLastTimerUtil.cancel();
                                // Duration is the deadline minus the device's current time. If the
                                // deadline has already passed, CountDownTimer.start calls onFinish
                                // at once and the group is hidden.
                                countDownLastTimerUtil = new CountDownTimer(
                                        DateHelper.parseDate(data.popup.confirmReceiptTime).getTime()
                                                - new Date().getTime(), 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        if (!isFinishing() && !isDestroyed()) {
                                            // Splits the remaining time into parts. For 90,061,000
                                            // ms: day = 1, hour = (90,061,000 − 86,400,000) /
                                            // 3,600,000 = 1, min = 61,000 / 60,000 = 1, seconds =
                                            // 90,061 − 86,400 − 3,600 − 60 = 1.
                                            int day = (int) (millisUntilFinished / (1000 * 60 * 60 * 24));
                                            int hour = (int) (millisUntilFinished - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                                            int min = (int) (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);
                                            int seconds = (int) (millisUntilFinished / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
                                            // With a day or more left, the label is not rewritten.
                                            // Under a day it shows hours and minutes, under an
                                            // hour minutes and seconds, under a minute seconds
                                            // only. For example, 45 min 5 s shows minutes and
                                            // seconds.
                                            if (day < 1) {
                                                mConfirmLastTime.setText(String.format(getString(R.string.unit_hour), hour)
                                                        + String.format(getString(R.string.unit_minute), min));
                                                if (hour < 1) {
                                                    mConfirmLastTime.setText(String.format(getString(R.string.unit_minute), min)
                                                            + String.format(getString(R.string.unit_second), seconds));
                                                    if (min < 1) {
                                                        mConfirmLastTime.setText(String.format(getString(R.string.unit_second), seconds));
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        // When the deadline is reached, the group is hidden if the
                                        // activity is still alive.
                                        if (!isFinishing() && !isDestroyed())
                                            mConfirmLastTimeGroup.setVisibility(View.GONE);
                                    }
                                };
                                countDownLastTimerUtil.start();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            mConfirmLastTimeGroup.setVisibility(View.GONE);
                        }
                        // Normal or Group in the button list shows add-to-cart. Normal alone shows
                        // cancel and hides reorder, and any other content does the reverse. A null
                        // list leaves these buttons untouched.
                        List<String> allOrderDetailButtonMessageType = data.button;
                        if (null != allOrderDetailButtonMessageType) {
                            if (allOrderDetailButtonMessageType.contains(MessageType.Normal)
                                    || allOrderDetailButtonMessageType.contains(MessageType.Group)) {
                                mBottomAddCart.setVisibility(View.VISIBLE);
                            } else
                                mBottomAddCart.setVisibility(View.GONE);
                            if (allOrderDetailButtonMessageType.contains(MessageType.Normal)) {
                                mCancelOrder.setVisibility(View.VISIBLE);
                                tvOrderAgain.setVisibility(View.GONE);
                            } else {
                                mCancelOrder.setVisibility(View.GONE);
                                tvOrderAgain.setVisibility(View.VISIBLE);
                            }
                        }
                        // Source type 9 hides reorder whatever the button list says.
                        if (data.sourceType == 9) {
                            tvOrderAgain.setVisibility(View.GONE);
                        }
                        // This runs last, so the pay status decides cancel visibility over the
                        // button-list choice: visible only while payment is pending.
                        if (data.payStatus == AppConstants.statusLoading)
                            mCancelOrder.setVisibility(View.VISIBLE);
                        else
                            mCancelOrder.setVisibility(View.GONE);

                    }
                });
    }


    /**
     * URL-encodes a query value as UTF-8 with spaces as "%20", so "a b&c" becomes "a%20b%26c".
     * Null or empty input gives "". UTF-8 is a charset every Java platform must support, so the
     * catch branch returns "" only in theory.
     */
    private String urlEncode(String text) {
        if (TextUtils.isEmpty(text)) return "";
        try {
            return URLEncoder.encode(text, "utf-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Sends operateOrder with the loaded order number, cValue as the operation, and this method's
     * orderNo parameter as the third argument. On success it toasts, reloads and posts the
     * list-refresh event. A null response is ignored.
     */
    void cancelOrderWithReason(String orderNo, int cValue) {
        ApiClient.getInstance().operateOrder(orderDetail.orderNo, cValue, orderNo)
                .compose(RxTransformers.bindUntilDestroy(this))
                .compose(RxTransformers.withLoadingDialog(this, ""))
                .subscribe(new Observer<ResponseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseResult<Object> response) {
                        if (response == null)
                            return;
                        toast(getString(R.string.submit_success));
                        loadOrderDetail();
                        postRefreshEvent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Does nothing until a detail has loaded. Source types 7 and 9 send isHandReturn "2", and all
     * others send "1". The fetched reasons go to an OnlineOrderRemarkCallback built with this
     * activity.
     */
    void sendOrderRemark() {
        if (orderDetail == null)
            return;
        String isHandReturn = "1";
        if (orderDetail.sourceType == 7 || orderDetail.sourceType == 9)
            isHandReturn = "2";
        ApiClient.getInstance().fetchCancelReasons(orderDetail.sourceType + "", isHandReturn, orderDetail.orderNo)
                .compose(RxTransformers.bindUntilDestroy(OnlineOrderDetail.this))
                .compose(RxTransformers.withLoadingDialog(OnlineOrderDetail.this, ""))
                .subscribe(new Observer<OrderRemarkResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderRemarkResp response) {
                        // Each response is handed to a new callback instance.
                        new OnlineOrderRemarkCallback(OnlineOrderDetail.this).onNext(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * When the order has express groups, each cart item is moved into the first group whose items
     * list holds its cartId, and unmatched items form a new trailing group. Without express
     * groups, the flat cart list is shown with a different adapter.
     */
    private void setupFoodList(OrderDetailResp.Data data) {
        PromoBranchApplyBean promoBranchApplyBean = data.promoOrderApply.branchApply.get(0);
        if (!LocaleUtils.isEmptyList(data.express)) {
            List<PromoCartBean> promoCarts = new ArrayList<>();
            // Matching removes entries from this new list, so the branch's own promoCart list is
            // not shortened.
            promoCarts.addAll(promoBranchApplyBean.promoCart);
            if (!LocaleUtils.isEmptyList(promoCarts))
                for (int len = promoCarts.size() - 1; len >= 0; len--) {
                    List<ExpressBean> mExpressList = data.express;
                    expressLoop:
                    for (ExpressBean expressBean : mExpressList) {
                        // A group's foods list is created when missing or empty, before anything
                        // is added. Groups with no items are skipped.
                        if (LocaleUtils.isEmptyList(expressBean.foods))
                            expressBean.foods = new ArrayList<>();

                        if (LocaleUtils.isEmptyList(expressBean.items))
                            continue;
                        for (String item : expressBean.items) {
                            // The labeled break leaves the group loop after the first match, so
                            // each cart item lands in at most one group.
                            if (TextUtils.equals(item, promoCarts.get(len).cartId)) {
                                expressBean.foods.add(promoCarts.get(len));
                                promoCarts.remove(len);
                                break expressLoop;
                            }
                        }
                    }
                }
            // Leftover items go into a new group with no items list, appended to data.express
            // itself.
            if (!LocaleUtils.isEmptyList(promoCarts)) {
                ExpressBean expressBean = new ExpressBean();
                expressBean.foods = promoCarts;
                data.express.add(expressBean);
            }
            OnlineOrderFoodAdapter homeMealsAdapter = new OnlineOrderFoodAdapter(this, data.express);
            foodList.setAdapter(homeMealsAdapter);
        } else {
            OrderFoodItemAdapter orderFoodItemAdapter = new OrderFoodItemAdapter(this, promoBranchApplyBean.promoCart);
            foodList.setAdapter(orderFoodItemAdapter);
        }
    }

    /**
     * While payment is pending, the countdown starts, the pay bar and bottom view are shown, and
     * reorder is hidden. Otherwise the pay parts are hidden and reorder is shown. Source type 9
     * hides reorder in both cases.
     */
    void updateActionButtons(OrderDetailResp.Data data) {
        if (data.payStatus == AppConstants.statusLoading) {
            setupCountDown(data);
            if (linearGoOnPay != null)
                linearGoOnPay.setVisibility(View.VISIBLE);
            if (mBottomView != null)
                mBottomView.setVisibility(View.VISIBLE);
            tvOrderAgain.setVisibility(View.GONE);
        } else {
            if (linearGoOnPay != null)
                linearGoOnPay.setVisibility(View.GONE);
            mBottomView.setVisibility(View.GONE);
            tvOrderAgain.setVisibility(View.VISIBLE);
        }
        if (data.sourceType == 9) {
            tvOrderAgain.setVisibility(View.GONE);
        }
    }

    /**
     * Result code 0 counts as paid. -2 and -1 show a failure toast and re-enable the pay button.
     * Other codes show nothing. Every result then reloads the detail and posts the list refresh.
     */
    final void startWechatPay(String wechat) {
        PayManager.getInstance().payByWechat(OnlineOrderDetail.this, wechat, new PayManager.WechatPayCallback() {
            @Override
            public void onPayResult(int resultCode) {
                if (resultCode == 0) {
                    MobclickAgent.onEvent(OnlineOrderDetail.this, "OrderDetail_ContinuePaySuccess", "1");
                    toast(R.string.payment_result_paied);
                } else if (resultCode == -2) {
                    toast(R.string.payment_pay_failure);
                    setPayButtonEnabled(true);
                } else if (resultCode == -1) {
                    toast(R.string.payment_pay_failure);
                    setPayButtonEnabled(true);
                }
                loadOrderDetail();
                postRefreshEvent();
            }
        });
    }

    // 等待付款的倒计时
    private void setupCountDown(OrderDetailResp.Data data) {
        // Skipped once the activity is finishing or destroyed.
        if (!isFinishing() && !isDestroyed()) {
            // The old timer is cancelled and cleared so that a reload does not leave two timers
            // running.
            if (countDownTimerUtil != null) {
                countDownTimerUtil.cancel();
                countDownTimerUtil = null;
            }
            // Elapsed time is measured between server time and order time, so the device clock
            // does not affect the remaining window.
            Date serverTime = DateHelper.parseDateTime(data.serverDateTime);
            Date time0 = DateHelper.parseDateTime(data.orderTime);
            long dx = serverTime.getTime() - time0.getTime();

            // Ten-minute window. An order placed 200 s before server time gives diff = 600 − 200 =
            // 400 s. Elapsed time of 600 s or more gives diff ≤ 0, and server time earlier than
            // order time gives diff > 600. Both of those hide the pay bar.
            int duration = 60 * 10;
            int diff = duration - (int) (dx / 1000);
            if (diff > duration || diff <= 0) {
                linearGoOnPay.setVisibility(View.GONE);
                mBottomView.setVisibility(View.GONE);
            } else {

                // Counts diff × 1000 ms in 1 s steps, with tvCountDownTimer as the target view.
                // The timeout listener is attached after start.
                countDownTimerUtil = new CountDownTextTimer(diff * 1000, 1000, tvCountDownTimer);
                countDownTimerUtil.start();
                countDownTimerUtil.setDownTimerListener(new CountDownTextTimer.DownTimerListener() {
                    @Override
                    public void onTimeOutListener() {
                        // On timeout, if the activity is alive: log an event, reload, hide the pay
                        // bar and bottom view, and cancel the timer.
                        if (!isFinishing() && !isDestroyed()) {
                            MobclickAgent.onEvent(OnlineOrderDetail.this, "OnlinePayTimeOut");
                            loadOrderDetail();
                            linearGoOnPay.setVisibility(View.GONE);
                            mBottomView.setVisibility(View.GONE);
                            countDownTimerUtil.cancel();
                        }
                    }
                });
            }
        }
    }

    /**
     * 支付
     */
    private void payByMethod(final PaymentMethod paymentMethod) {
        // The chooser is dismissed before the request goes out.
        DialogUtils.dismissSafely(payDialog);
        // Sends the order number, client_type "4", autoDistr, the method ID as a string and the
        // provider name.
        Map<String, Object> params = new HashMap<>(16);
        params.put("orderNo", orderNo);
        params.put("client_type", "4");
        params.put("autoDistr", mAutoDistr);
        params.put("paymentMethod", String.valueOf(paymentMethod.ID));
        params.put("provider", paymentMethod.Provider);
        ApiClient.getInstance().submitPayment(params)
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new Observer<ResponseResult<OrderSubmitResp.Data>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseResult<OrderSubmitResp.Data> response) {
                        // A null response or null data ends the flow silently. Otherwise the
                        // returned order number is saved before branching.
                        if (response == null || response.data == null) return;
                        SpUtils.saveLastOrderNo(response.data.orderNo);

                        // The "Mastercard" provider continues in the web payment page. Any nonzero
                        // orderCode, cash, or a missing transaction is treated as paid at once.
                        if (paymentMethod.Provider.equals("Mastercard")) {
                            openMasterCardPay(response.data);
                        } else if (response.data.orderCode != 0 || "Cash".equals(paymentMethod.Provider)  || response.data.transaction == null) { //货到付款 或者0元付款
                            toast(R.string.payment_result_paied);
                            DialogUtils.dismissSafely(payDialog);
                            loadOrderDetail();
                            postRefreshEvent();
                        } else if (response.data.transaction != null) {
                            // Otherwise providerType chooses the flow: 0 goes to payByAlipay, 1 to
                            // startWechatPay. Other types do nothing.
                            if (paymentMethod.providerType == 0) { //支付宝
                                OnlineOrderDetail.this.payByAlipay(response.data.transaction.orderStr);
                            } else if (paymentMethod.providerType == 1) { //微信
                                OnlineOrderDetail.this.startWechatPay(response.data.transaction.orderStr);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed submission re-enables the pay button.
                        setPayButtonEnabled(true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    void payByAlipay(final String result) {
        PayManager.getInstance().payByAlipay(this, result, new PayManager.AlipayCallback() {
            @Override
            public void onPayResult(String share) {
                Message hanlderMessage = Message.obtain();
                // "9000" is handled as paid. "6001" and every other string are handled as
                // failures, and only the last case puts text in obj.
                if (TextUtils.equals(share, "9000")) {
                    MobclickAgent.onEvent(OnlineOrderDetail.this, "OrderDetail_ContinuePaySuccess", "1");
                    hanlderMessage.what = 1;
                } else if (TextUtils.equals(share, "6001")) {
                    hanlderMessage.what = 3;
                } else {
                    hanlderMessage.what = 7;
                    hanlderMessage.obj = getString(R.string.payment_pay_failure);
                }
                // The result is re-emitted on the main thread, so the toasts and button changes
                // run on the UI thread whichever thread the callback arrives on.
                Observable.create((ObservableEmitter<Message> e) -> {
                    e.onNext(hanlderMessage);
                    e.onComplete();
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Message>() {
                    @Override
                    public void accept(Message message) throws Exception {
                        switch (message.what) {
                            case 1:
                                toast(R.string.payment_result_paied);
                                break;
                            // Cases 3 and 7 behave the same. obj is not read here.
                            case 3:
                                toast(R.string.payment_pay_failure);
                                setPayButtonEnabled(true);
                                break;
                            case 7:
                                toast(R.string.payment_pay_failure);
                                setPayButtonEnabled(true);
                                break;
                        }
                        // Every result reloads the detail and posts the list refresh.
                        loadOrderDetail();
                        postRefreshEvent();
                    }
                });
            }
        });
    }

    /**
     * Fills every section of the screen from one detail. It needs at least one branch apply and at
     * least one recipient, since index 0 of each is read without a check.
     */
    void bindOrderDetail(final OrderDetailResp.Data orderDetail) {
        setupFoodList(orderDetail);
        PromoBranchApplyBean promoBranchApplyBean = orderDetail.promoOrderApply.branchApply.get(0);
        bindPromoApply(promoBranchApplyBean, llPro);
        itemTotal.setText("¥" + orderDetail.promoOrderApply.paymentAmount);
        // Payment method 0 shows unpaid, 1 online, 2 the applepay label, and any other value
        // offline.
        switch (orderDetail.paymentMethod) {
            case 0:
                tvOrPayment.setText(R.string.payunpaid);
                break;
            case 1:
                tvOrPayment.setText(R.string.on_line_pay);
                break;
            case 2:
                tvOrPayment.setText(R.string.title_payment_applepay);
                break;
            default:
                tvOrPayment.setText(R.string.offline_pay);
                break;
        }

        ArrayList<RestMemo> memoList = orderDetail.restMemo;
        // Memo texts are joined with no separator. An empty or null list leaves the memo view's
        // visibility as it was.
        if (null != memoList && !memoList.isEmpty()) {
            resMoemoView.setVisibility(View.VISIBLE);
            StringBuffer sb = new StringBuffer();
            for (RestMemo mRestMemo : memoList) {
                sb.append(mRestMemo.memoDesc);
            }
            tvResMemo.setText(sb);
        }

        String fapiaoTitle = orderDetail.invoiceiTitle;
        String fapiaoNumber = orderDetail.invoiceNumber;
        // A title shows the invoice row. Without a title, an invoiceFlg that parses to 0 sets the
        // no-invoice text but does not change the row's visibility.
        if (!TextUtils.isEmpty(fapiaoTitle)) {
            resFapiaoView.setVisibility(View.VISIBLE);
            tvFapiaoMemo.setText(fapiaoTitle);
        } else {
            if (!TextUtils.isEmpty(orderDetail.invoiceFlg) && Integer.parseInt(orderDetail.invoiceFlg) == 0) {
                tvFapiaoMemo.setText(getString(R.string.no_invoice));
            }
        }
        if (!TextUtils.isEmpty(fapiaoNumber)) {
            resFapiaoNumView.setVisibility(View.VISIBLE);
            tvFapiaoNum.setText(fapiaoNumber);
        } else {
            resFapiaoNumView.setVisibility(View.GONE);
        }
        tvDrinkDeliveryFeePrice.setValue("¥" + TextHelper.formatDecimal(promoBranchApplyBean.deliveryFee));
        mOrderAddres.setText(orderDetail.address.apartment + " " + orderDetail.address.detailAddress);
        Recipient recipient = orderDetail.address.recipients.get(0);
        tvCName.setText(recipient.name);
        tvCPhone.setText(recipient.number1);
        tvOrTime.setText(orderDetail.orderTime); //订单下单时间

        if (!TextUtils.isEmpty(orderDetail.packageMess)) {
            mTopView.setVisibility(View.VISIBLE);
            tvTopTips.setText(orderDetail.packageMess);
        } else {
            mTopView.setVisibility(View.GONE);
        }
        // The title is the name of the last status with a non-empty updateDate. With no statuses,
        // the generic record title is used.
        if (!LocaleUtils.isEmptyList(orderDetail.allOrderDetailStatus)) {
            int lastIndex = findLastUpdatedIndex(orderDetail.allOrderDetailStatus);
            TitleBarUtils.setTitle(this, orderDetail.allOrderDetailStatus.get(lastIndex).name);
        } else {
            TitleBarUtils.setTitle(this, getString(R.string.record_details));
        }
        if (!TextUtils.isEmpty(orderDetail.shopPhone)) {
            ivPhone.setVisibility(View.VISIBLE);
            // The listener captures this binding's detail, so it dials the shop phone from the
            // latest load.
            ivPhone.setOnClickListener(view -> {
                AppUtils.dialPhone(OnlineOrderDetail.this, orderDetail.shopPhone);
            });
        } else {
            ivPhone.setVisibility(View.GONE);
        }
        tvResName.setText(orderDetail.rest);
    }

    //优惠信息
    private void bindPromoApply(PromoBranchApplyBean promoBranchApplyBean, LinearLayout llPro) {
        // The container is cleared first so that reloads do not stack duplicate promotion rows.
        llPro.removeAllViews();
        List<PromoApplyBean> promoApply = promoBranchApplyBean.promoApply;
        // A non-empty list adds a header and then one row per promotion. A null or empty list
        // hides the container.
        if (null != promoApply && promoApply.size() > 0) {
            llPro.setVisibility(View.VISIBLE);
            TextView view = new TextView(this);
            view.setTextSize(14);
            view.setTextColor(ContextCompat.getColor(this, R.color.gray_9b999b));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            view.setText(getString(R.string.label_discount_coupon));
            llPro.addView(view);
            for (PromoApplyBean bean : promoApply) {
                View childView = LayoutInflater.from(this).inflate(R.layout.item_promo_apply_layout, null);
                childView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageView ivProIcon = childView.findViewById(R.id.iv_pro_icon);
                TextView tvProName = childView.findViewById(R.id.tv_pro_name);
                TextView tvProPrice = childView.findViewById(R.id.tv_pro_price);
                // Glide loads the promotion icon, with the logo as both placeholder and error
                // image.
                DrawableRequestBuilder requestBuilder = Glide.with(this).load(bean.strategyImgSrc);
                requestBuilder.error(R.drawable.logo);
                requestBuilder.placeholder(R.drawable.logo);
                requestBuilder.into(ivProIcon);
                tvProName.setText(bean.promoName);
                String price = "-¥" + TextHelper.formatDecimal(bean.derateAmount);
                tvProPrice.setText(price);
                llPro.addView(childView);
                // Promotions with strategyType "50" keep their row but hide the amount.
                if (TextUtils.equals(bean.strategyType, "50"))
                    tvProPrice.setVisibility(View.GONE);
            }
        } else {
            llPro.setVisibility(View.GONE);
        }
    }

    /**
     * A positive coupon shows its row with a "-¥" amount. Zero or negative hides the row, and a
     * missing view returns at once.
     */
    void bindCoupon(float couponPrice) {
        RelativeLayout couponView = itemCoupon;
        if (couponView == null) return;
        if (couponPrice > 0) {
            couponView.setVisibility(View.VISIBLE);
            itemCoupon.setValue("-¥" + TextHelper.formatDecimal(couponPrice));
        } else {
            couponView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the highest index whose updateDate is non-empty, or 0 if none is. Dates at 0 and 1
     * with an empty date at 2 give 1.
     */
    private int findLastUpdatedIndex(ArrayList<DeliveryStatus> deliveryStatuses) {
        int lastUpdatedIndex = 0;
        for (int i = 0; i < deliveryStatuses.size(); i++) {
            if (!TextUtils.isEmpty(deliveryStatuses.get(i).updateDate)) {
                lastUpdatedIndex = i;
            }
        }
        return lastUpdatedIndex;
    }

    /**
     * Enabled restores the continue-pay label and purple shape. Disabled shows the paying label on
     * a light color and blocks taps.
     */
    void setPayButtonEnabled(boolean enabled) {
        if (enabled) {
            tvGoOnPay.setEnabled(true);
            tvGoOnPay.setText(getString(R.string.label_go_continue_pay));
            tvGoOnPay.setBackgroundResource(R.drawable.shape_rect_purple);
        } else {
            tvGoOnPay.setText(getString(R.string.paying));
            tvGoOnPay.setBackgroundResource(R.color.purple_light);
            tvGoOnPay.setEnabled(false);
        }
    }

    /**
     * Builds the web card-payment URL with the same device and session parameters as card binding,
     * plus the order number and the submitted transaction's fields. data.transaction must be
     * non-null. The page opens for request code 100.
     */
    void openMasterCardPay(OrderSubmitResp.Data data) {
        int langauage = LocaleUtils.isChineseLanguage() ? 1 : 2;
        NewCityResp.DataBean.CityListBean cityListBean = CityManager.findCity(AppCache.getCurrentLandmark().cityId);
        String tid = SpUtils.getString("session_id");
        String push_code = SpUtils.getString("push_code");
        String callBackUrl = urlEncode("lanvito://FmsdCardlinked?Fresul=");
        String url = AppConstants.baseUrl + "masterCard/msdPay.html?" + "callbackUrl=" + callBackUrl
                + "&" + "language=" + urlEncode(langauage + "") + "&" + "device_type=" + urlEncode("2") + "&" + "client_type=" + urlEncode("6")
                + "&" + "session_id=" + urlEncode(tid) + "&" + "device_id=" + urlEncode(ScreenUtils.getDeviceId()) + "&" + "login_token=" + urlEncode(UserPrefs.getUserToken())
                + "&" + "city_id=" + urlEncode(cityListBean != null ? cityListBean.cityId + "" : "") + "&" + "version=" + urlEncode(AppUtils.getVersionName())
                + "&" + "JGRegistrationID=" + urlEncode(push_code) + "&" + "orderNo=" + urlEncode(data.orderNo)
                + "&" + "TransactionId=" + urlEncode(data.transaction.TransactionId)
                + "&" + "TransactionCode=" + urlEncode(data.transaction.TransactionCode)
                + "&" + "PaymentProvider=" + urlEncode(data.transaction.PaymentProvider)
                + "&" + "PaymentType=" + urlEncode(data.transaction.PaymentType)
                + "&" + "master_card_service_charge=" + urlEncode(data.transaction.master_card_service_charge)
                + "&" + "pay_amount=" + urlEncode(data.transaction.pay_amount)
                + "&" + "receivable_order_total=" + urlEncode(data.transaction.receivable_order_total)
                + "&" + "rate=" + urlEncode(data.transaction.rate);
        LanvitoWebViewActivity.startWebViewActivityForResult(this, url, 100, true);
    }

}
