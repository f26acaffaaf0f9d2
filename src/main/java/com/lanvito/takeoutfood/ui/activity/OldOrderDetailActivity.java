/*
 * Shows one past takeout order and lets the user pay, cancel, reorder, call the restaurant or open
 * support chat. onActivityCreate reads the order number from the intent and sets up the views,
 * then loadOrderDelayed schedules the first fetch, and fetchOrderDetail passes each response to
 * OrderDetailCallback. The show* and update* methods fill the branch, price, address and
 * delivery-status sections from shared fields such as orderDetail, orderData, address, branchId
 * and mAutoDistr, so those fields must hold the current order before the methods run. Payment goes
 * from showPayDialog to submitPayment and then to a provider-specific method, and most result
 * paths refresh the detail and post a list-refresh event. A 30-second poll runs while the screen
 * is visible and stops in onPause, onStop and onDestroy; the 10-minute pay countdown is cancelled
 * in onDestroy.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.NewTimeLineAdapter;
import com.lanvito.takeoutfood.adapter.coupon.BaseRecyclerAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.DeliveryStatus;
import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.PaymentMethod;
import com.lanvito.takeoutfood.bean.PromoApplyBean;
import com.lanvito.takeoutfood.bean.PromoBranchApplyBean;
import com.lanvito.takeoutfood.bean.PromoCartBean;
import com.lanvito.takeoutfood.bean.PromoOrderApplyBean;
import com.lanvito.takeoutfood.bean.PromoSelectedStrategyBean;
import com.lanvito.takeoutfood.bean.Recipient;
import com.lanvito.takeoutfood.bean.RestMemo;
import com.lanvito.takeoutfood.bean.TreesActivityBean;
import com.lanvito.takeoutfood.bean.User;
import com.lanvito.takeoutfood.bean.request.PreferencesRequest;
import com.lanvito.takeoutfood.bean.resp.NewCityResp;
import com.lanvito.takeoutfood.bean.resp.OrderAgainResp;
import com.lanvito.takeoutfood.bean.resp.OrderDetailResp;
import com.lanvito.takeoutfood.bean.resp.OrderSubmitResp;
import com.lanvito.takeoutfood.config.AppConstants;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.CountDownTextTimer;
import com.lanvito.takeoutfood.utils.DateHelper;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.PayManager;
import com.lanvito.takeoutfood.utils.PermissionHelper;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.ScreenUtils;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.utils.WeakHandler;
import com.lanvito.takeoutfood.widget.AlignTextSpan;
import com.lanvito.takeoutfood.widget.ItemOrderView;
import com.lanvito.takeoutfood.wxapi.WXEntryActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Several rendering methods read the orderDetail field directly rather than their parameter, so
 * the field and the argument must refer to the same order whenever they run.
 */
public class OldOrderDetailActivity extends BaseActivity {
  @BindView(R.id.norm_stus_recyclerView) RecyclerView RlnormStuts;
  @BindView(R.id.top_linear_go_on_pay) LinearLayout ToplinearGoOnPay;
  @BindView(R.id.top_tv_count_down_timer) TextView ToptvCountDownTimer;
  @BindView(R.id.top_tv_go_on_pay) TextView ToptvGoOnPay;
  @BindView(R.id.item_order_time) ItemOrderView itemOrderTime;
  @BindView(R.id.tv_order_status) TextView tvOrderStataus;
  @BindView(R.id.tv_order_status_time) TextView tvOrderStatusTime;
  @BindView(R.id.tv_drink_cutlery_pack_price) ItemOrderView tvDrinkCutleryPackPrice;
  @BindView(R.id.drank_item_happy_hour) ItemOrderView drank_itemHappyHour;
  @BindView(R.id.tv_drink_delivery_fee_price) ItemOrderView tvDrinkDeliveryFeePrice;
  @BindView(R.id.refun_view) LinearLayout refun_view;
  @BindView(R.id.btn_show_photo) TextView mShowPhoto;

  @BindView(R.id.tv_go_on_pay) TextView tvGoOnPay;
  @BindView(R.id.linear_go_on_pay) LinearLayout linearGoOnPay;
  @BindView(R.id.iv_show_activity) ImageView mShowActivity;
  @BindView(R.id.item_coupon) ItemOrderView itemCoupon;
  @BindView(R.id.item_happy_hour) ItemOrderView itemHappyHour;
  @BindView(R.id.top_order_again) TextView topOrderAgain;
  @BindView(R.id.cancel_view) LinearLayout cancelView;
  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
  @BindView(R.id.scrollView_content) NestedScrollView nestedScrollView;
  @BindView(R.id.tv_count_down_timer) TextView tvCountDownTimer;
  @BindView(R.id.item_delivery_time) ItemOrderView itemDeliveryTime;
  @BindView(R.id.go_home) TextView goHome;
  @BindView(R.id.dish_relative_deliver_status) RelativeLayout DishStatusView;
  @BindView(R.id.tv_address_detail) TextView tvAddressDetail;

  @BindView(R.id.tv_drink_rest_name) TextView tvDrinkRestName;
  @BindView(R.id.item_pay_type) ItemOrderView itemPayType;
  @BindView(R.id.iv_deliver_status) TextView mDeliverStatus;
  @BindView(R.id.tv_normal_rest_name) TextView tvNormalRestName;
  @BindView(R.id.item_wanshida_price) ItemOrderView mTvWanshida;
  @BindView(R.id.tv_order_memo) TextView tvOrderMemo;
  @BindView(R.id.tv_subTotal) ItemOrderView tvSubTotal;
  @BindView(R.id.tv_drink_subTotal) ItemOrderView tvDrinkSubTotal;
  @BindView(R.id.tv_delivery_fee_price) ItemOrderView tvDeliveryFeePrice;
  @BindView(R.id.tv_title_order_memo) TextView mOderMemoTitle;
  @BindView(R.id.item_total_price) ItemOrderView itemTotalPrice;
  @BindView(R.id.item_unPayment_order) ItemOrderView itemUnPaymentOrder;
  @BindView(R.id.promo_kk) ItemOrderView prom_kk;
  @BindView(R.id.tv_deliver_detail_tips) TextView tvDeliverDetailTips;
  @BindView(R.id.tv_recipient_name) TextView mRecipientName;
  @BindView(R.id.tv_recipient_num) TextView mRecipientPhone;
  @BindView(R.id.tv_online_service) TextView mOnlineService;
  @BindView(R.id.tv_order_again) TextView tvOrderAgain;
  @BindView(R.id.tv_cancel_order) TextView mCancelOrder;
  @BindView(R.id.cancel_time) TextView cancelTime;
  @BindView(R.id.linear_normal_promo_activities) LinearLayout linearNormalPromoActivities;
  @BindView(R.id.linear_normal_gift_content) LinearLayout linearNormalGiftContent;
  @BindView(R.id.line_normal_promo_activities) View viewLineNormalPromoActivities;
  @BindView(R.id.linear_drink_promo_activities) LinearLayout linearDrinkPromoActivities;
  @BindView(R.id.view_line_drink_promo_activities) View viewLineDrinkPromoActivities;
  @BindView(R.id.linear_drink_gift_content) LinearLayout linearDrinkGiftContent;
  @BindView(R.id.linear_content) LinearLayout linearContent;
  @BindView(R.id.mfeed_view) LinearLayout mFeedBackView;
  @BindView(R.id.tv_order_feed) TextView mTvFeedBack;
  @BindView(R.id.relative_deliver_status) RelativeLayout relativeDeliverStatus;
  @BindView(R.id.bottom_view_state) View mBottomView;
  @BindView(R.id.tv_black_cart_value) ItemOrderView tvBlackCartValue;
  @BindView(R.id.tv_drink_black_cart_value) ItemOrderView tvDrinkBlackCartValue;
  @BindView(R.id.boat_view) LinearLayout mBoatView;
  @BindView(R.id.dish_boat_view) LinearLayout mDishBoatView;
  @BindView(R.id.tv_order_tipes) TextView mOrderStatusTips;
  @BindView(R.id.wanshida_view) LinearLayout mWanshidaView;
  @BindView(R.id.tv_cutlery_pack_price) ItemOrderView tvCutleryPackPrice;
  @BindView(R.id.iv_phone) TextView mResPhone;
  @BindView(R.id.item_refund_price) ItemOrderView item_refund_price;
  @BindView(R.id.tv_copy) TextView mCopyView;
  @BindView(R.id.item_vip_pack_price) ItemOrderView item_vip_pack_price;
  @BindView(R.id.vip_pack_view) LinearLayout vip_pack_view;
  @BindView(R.id.tv_vip_coupon) ItemOrderView tv_vip_coupon;
  /**
   * True while the campaign icon is fully shown; the scroll listener sets it to false after
   * sliding the icon out, so later scroll events don't restart the hide animation.
   */
  boolean isShowLanguage = true;
  /**
   * Four status drawables in progress order: processing, sent to restaurant, in transit, complete.
   * These are the same four that showDeliveryStatus picks by status code.
   */
  private int[] drawles = {
      R.drawable.order_processing,
      R.drawable.order_sent_to_restaurant,
      R.drawable.food_in_transit,
      R.drawable.order_complete
  };
  boolean isFirstShow = true;
  /**
   * Default-locale formatter that showGifts uses for gift counts; for example, a count of 2
   * renders as x2.
   */
  NumberFormat nf = NumberFormat.getInstance();
  /**
   * Payment methods offered when the order has a delivery package payment. showPayDialog switches
   * to this list when mdeliveryPackagePayment is above zero.
   */
  ArrayList<PaymentMethod> VippaymentMethods = new ArrayList<>();
  /**
   * Regular payment methods, used when there is no delivery package payment. If the list is empty,
   * showPayDialog requests methods instead of showing the chooser.
   */
  ArrayList<PaymentMethod> paymentMethods;
  @BindView(R.id.rv_drink_dishes) RecyclerView rvDrinkDishes;
  @BindView(R.id.rv_normal_dishes) RecyclerView rvNormalDishes;

  @BindView(R.id.dish_stus_recyclerView) RecyclerView RldishStuts;
  @BindView(R.id.tv_order_dish_status_time) TextView DishStatusTime;
  private NewTimeLineAdapter dishTimeLineAdapter;
  NewTimeLineAdapter normalTimeLineAdapter;
  /**
   * Campaign data from fetchTreeEvent. While it is null, the campaign icon's click handler and the
   * scroll hide animation both do nothing.
   */
  TreesActivityBean mTreesActivityBean;

  // Online service page, ltype=1 for the Chinese UI
  private static final String CLIENT_SERVICE_URL_CN =
      "http://webchathn.tq.cn/pageinfo.jsp?version=vip&admiuin"
          + "=ADMIUIN_PLACEHOLDER&ltype=1&iscallback=1&page_templete_id=40324&is_message_sms=0&is_send_mail=1&action=acd&acd=1&type_code=1";
  /**
   * The same support page with ltype=2, chosen whenever the UI language is not Chinese.
   */
  private static final String CLIENT_SERVICE_URL_EN =
      "http://webchathn.tq.cn/pageinfo.jsp?version=vip&admiuin"
          + "=ADMIUIN_PLACEHOLDER&ltype=2&iscallback=1&page_templete_id=40324&is_message_sms=0&is_send_mail=1&action=acd&acd=1"
          + "&type_code=1";
  @BindView(2132232591) View viewLine;
  @BindView(R.id.linear_invoice_number) LinearLayout linearInvoiceNumber;
  @BindView(R.id.linear_invoice_title) LinearLayout linearInvoiceTitle;
  @BindView(R.id.tv_invoice_title_value) TextView tvInvoiceTitle;
  @BindView(R.id.fapiao_title) TextView mFapiaoTitle;
  @BindView(R.id.tv_invoice_number) TextView tvInvoiceNumber;
  @BindView(R.id.include_invoice_number_line) View viewInvoiceNumberLine;
  @BindView(R.id.linear_drink_dishes_list) LinearLayout linearDrinkDishesList;
  @BindView(R.id.linear_normal_dishes_list) LinearLayout linearNormalDishesList;

  @BindView(R.id.tv_dish_order_status) TextView DishStatusStr;

  @BindView(R.id.res_order_name) TextView NormalStatusResName;
  /**
   * Created in initViews. The scroll listener uses message 1 on this handler as a 400 ms debounce.
   */
  private WeakHandler mHandle;

  /**
   * Copied from the order in showOrderInfo. A positive value makes showPayDialog offer
   * VippaymentMethods instead of the regular list.
   */
  private float mdeliveryPackagePayment;

  /**
   * City id and cross-river flag sent with the payment-method query in getPaymentMethods.
   */
  String cityId;
  int orCrossRiver;
  OrderDetailResp.Data orderData;

  /**
   * Opens the support chat in a web view. The base URL depends on the UI language, and for a
   * logged-in user the customer id and URL-encoded full name are appended as query parameters.
   */
  private void openOnlineService() {
    String url = "";
    try {
      if (UserPrefs.isLogin()) {
        User user = UserPrefs.getUser(this);
        // If encode throws, the assignment never completes, so url stays empty and the page opens
        // without client parameters.
        url = "&clientid=" + user.customerId + "&clientname=" + URLEncoder.encode(user.fullName, "utf-8");
        // URLEncoder writes spaces as +, and this swaps them for %20; for example, a name "A B" is
        // encoded as A+B and sent as A%20B.
        url = url.replace("+", "%20");
      }
    } catch (Exception e) {
    }
    String serviceUrl = LocaleUtils.isChinese() ? CLIENT_SERVICE_URL_CN : CLIENT_SERVICE_URL_EN;
    serviceUrl = serviceUrl + url;
    String toolbarTitle = getString(R.string.old_order_toolbar_title);
    LanvitoWebViewActivity.startWebViewActivity(this, serviceUrl, toolbarTitle);
  }

  /**
   * Refreshed from the is_pay_succ extra each time loadOrderDelayed runs.
   */
  boolean isFromMakeOrder;

  /**
   * Schedules the detail refresh on the main thread. It waits 1500 ms when the intent says a
   * payment just succeeded, and runs on the next loop pass otherwise. This path serves the first
   * load, pull-to-refresh and onReload.
   */
  private void loadOrderDelayed() {
    isFromMakeOrder = getIntent().getBooleanExtra("is_pay_succ", false);
    int delay = isFromMakeOrder ? 1500 : 0;
    new Handler().postDelayed(new OldOrderRefreshTask(this), delay);
  }

  /**
   * Attaches the click, scroll and refresh handlers. It is called after initViews, so mHandle and
   * the permission helper already exist when these handlers can fire.
   */
  private void initListeners() {
    // Only pull-down refresh is used; loading more at the bottom is turned off in both its
    // automatic and manual forms.
    refreshLayout.setEnableAutoLoadMore(false);
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.setOnRefreshListener(refreshLayout -> loadOrderDelayed());
    mOnlineService.setOnClickListener(v -> openOnlineService());
    // Tapping the status line toggles the timeline list, with a down arrow when the list is
    // collapsed and an up arrow when it is expanded.
    tvOrderStataus.setOnClickListener(v -> {
      if (RlnormStuts.getVisibility() == View.VISIBLE) {
        RlnormStuts.setVisibility(View.GONE);
        Drawable shang =
            getResources().getDrawable(R.drawable.order_down_arror);
        tvOrderStataus.setCompoundDrawablesWithIntrinsicBounds(null, null, shang, null);
      } else {
        Drawable shang =
            getResources().getDrawable(R.drawable.order_up_arror);
        tvOrderStataus.setCompoundDrawablesWithIntrinsicBounds(null, null, shang, null);
        RlnormStuts.setVisibility(View.VISIBLE);
      }
    });

    // The same expand and collapse toggle for the separate dish status section and its timeline.
    DishStatusStr.setOnClickListener(v -> {
      if (RldishStuts.getVisibility() == View.VISIBLE) {
        RldishStuts.setVisibility(View.GONE);
        Drawable shang =
            getResources().getDrawable(R.drawable.order_down_arror);
        DishStatusStr.setCompoundDrawablesWithIntrinsicBounds(null, null, shang, null);
      } else {
        Drawable shang =
            getResources().getDrawable(R.drawable.order_up_arror);
        DishStatusStr.setCompoundDrawablesWithIntrinsicBounds(null, null, shang, null);
        RldishStuts.setVisibility(View.VISIBLE);
      }
    });
    // The bottom and top continue-pay buttons log the same event and both open the payment
    // chooser.
    tvGoOnPay.setOnClickListener(v -> {
      MobclickAgent.onEvent(OldOrderDetailActivity.this, "OrderDetail_ClickContinuePay");
      showPayDialog();
    });
    ToptvGoOnPay.setOnClickListener(v -> {
      MobclickAgent.onEvent(OldOrderDetailActivity.this, "OrderDetail_ClickContinuePay");
      showPayDialog();
    });
    mShowActivity.setOnClickListener(v -> {
      if (mTreesActivityBean != null) {
        // Loads the campaign background as a bitmap, which OrderBitmapTarget receives.
        Glide.with(this).load(mTreesActivityBean.campBgPic).asBitmap().into(new OrderBitmapTarget(this));
      }
    });
    nestedScrollView.setOnScrollChangeListener(
        (NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
          // Each scroll event cancels the pending message 1 and posts it again 400 ms later, so
          // the handler sees it only after scrolling has been idle that long.
          if (mHandle != null) {
            mHandle.removeMessages(1);
          }
          // On the first scroll while the icon is shown, the icon slides 40 dp right and fades to
          // half opacity over 300 ms. setFillAfter keeps that end state, and taps on the icon stay
          // disabled.
          if (isShowLanguage && mTreesActivityBean != null) {
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.setFillAfter(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.5f);
            alphaAnimation.setDuration(300);
            TranslateAnimation translateAnimation =
                new TranslateAnimation(0.0f, DensityUtils2.dp2px(40), 0.0f, 0.0f);
            translateAnimation.setDuration(300);
            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(alphaAnimation);
            mShowActivity.startAnimation(animationSet);
            mShowActivity.setEnabled(false);
            mShowActivity.setClickable(false);
            isShowLanguage = false;
          }
          mHandle.sendEmptyMessageDelayed(1, 400);
        });
    // throttleFirst keeps the first tap and drops any others within one second, so a double tap
    // starts only one reorder check.
    RxView.clicks(tvOrderAgain)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(aVoid -> {
          MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "ClickReOrder");
          MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "OrderDetail_OrderAgain");
          // Reorder starts with the merchant check, using the current branchId and orderData.
          checkMerchant(branchId, orderData);
        });
    RxView.clicks(topOrderAgain)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(aVoid -> {
          MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "ClickReOrder");
          MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "OrderDetail_OrderAgain");
          checkMerchant(branchId, orderData);
        });
    RxView.clicks(goHome)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(aVoid -> {
          Intent intent = new Intent(OldOrderDetailActivity.this, MainActivity.class);
          // Opens the main screen on its restaurant tab through the TabName extra.
          intent.putExtra("TabName", "restuarantTab");
          startActivity(intent);
        });
    RxView.clicks(mCopyView)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(aVoid -> {
          ClipboardManager c = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
          // Copies the loaded order's express number to the clipboard and confirms with a toast.
          c.setText(orderDetail.expressNumber);
          ToastUtils.show(getString(R.string.copied));
        });
    // Cancel is throttled the same way; cancelOrder returns early while no order is loaded.
    RxView.clicks(mCancelOrder)
        .throttleFirst(1L, TimeUnit.SECONDS)
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(aVoid -> {
          cancelOrder();
        });
  }

  /**
   * Requests feedback for this order number. The request is tied to the activity lifecycle and its
   * result goes to FeedBackCallback.
   */
  private void checkFeedback() {
    ApiClient.getInstance()
        .fetchFeedBack(orderNo)
        .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) this))
        .subscribe(new FeedBackCallback(this));
  }

  /**
   * Retrying from the error page shows the loading state, then reloads the same way as the first
   * load.
   */
  @Override public void onReload(View v) {
    super.onReload(v);
    showLoading();
    loadOrderDelayed();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  /**
   * Registers the loading and error pages, reads the orderNo and Ispay extras, prepares the lists,
   * then schedules the first load. Because the load runs from a posted task, the listeners below
   * are attached before any fetch starts.
   */
  @Override protected void onActivityCreate(Bundle savedInstanceState) {
    mBaseLoadService = LoadSir.getDefault().register(this, this);
    MobclickAgent.onEvent(this, "OrderDetail");
    TitleBarUtils.bindBackButton(this);
    orderNo = getIntent().getStringExtra("orderNo");
    isPayOrder = getIntent().getBooleanExtra("Ispay", false);
    initViews();
    loadOrderDelayed();
    initListeners();
  }

  /**
   * Posts refresh_order_list on the EventBus so any subscriber to that event can reload its order
   * list.
   */
  final void notifyOrderListChanged() {
    EventBus.getDefault().post(new MessageEvent("refresh_order_list"));
  }

  /**
   * Shows the payment chooser. The list depends on whether the order has a delivery package
   * payment, and an empty list triggers a fetch instead of showing a dialog.
   */
  final void showPayDialog() {
    ArrayList<PaymentMethod> methods = paymentMethods;
    if (mdeliveryPackagePayment > 0) {
      methods = VippaymentMethods;
    }
    if (LocaleUtils.isEmpty(methods)) {
      getPaymentMethods(cityId);
      return;
    }
    // Each provider choice is logged and then submitted. The WeChat choice first checks that the
    // app is installed, and the Mastercard choice first checks that the user has a bound card.
    payDialog = DialogUtils.showPayMethodDialog(this, methods, method -> {
      if (method.Provider.equals("Cash")) {
        MobclickAgent.onEvent(OldOrderDetailActivity.this, "PlaceOrderChoosePayMethod", "货到付款");
        submitPayment(method);
      } else if (method.Provider.equals("Alipay")) {
        MobclickAgent.onEvent(OldOrderDetailActivity.this, "PlaceOrderChoosePayMethod", "支付宝");
        submitPayment(method);
      } else if (method.Provider.equals("WeChat")) {
        MobclickAgent.onEvent(OldOrderDetailActivity.this, "PlaceOrderChoosePayMethod", "微信");
        boolean installed = PayManager.isWxAppInstalled(OldOrderDetailActivity.this,
            WXEntryActivity.wxAppId);
        if (!installed) {
          ToastUtils.show(getString(R.string.wechat_not_installed));
        } else {
          submitPayment(method);
        }
      } else if (method.Provider.equals("Mastercard")) {
        if (UserPrefs.getUser(this).masterCard != null) {
          submitPayment(method);
        } else {
          // Without a bound card, the card-binding web page opens. The language parameter is 1 for
          // a Chinese UI and 2 otherwise, and the city id is empty when the current landmark's
          // city is not found.
          int homeCode = LocaleUtils.isChinese() ? 1 : 2;
          NewCityResp.DataBean.CityListBean cityListBean =
              CityManager.getCityById(AppCache.getCurrentLandmark().cityId);
          String sessionid = SpUtils.getStringOrEmpty("session_id");
          String JPushId = SpUtils.getStringOrEmpty("push_code");
          String cityId = cityListBean != null ? "" + cityListBean.cityId : "";
          // Every query value goes through encode, so empty values become empty strings and spaces
          // become %20.
          String url = AppConstants.baseUrl
              + "masterCard/msdLink.html?callbackUrl="
              + encode("lanvito://BindCart?Fresul=");
          url = url + "&"
              + "language="
              + encode("" + homeCode)
              + "&"
              + "device_type="
              + encode("2")
              + "&"
              + "client_type="
              + encode("6")
              + "&"
              + "session_id="
              + encode(sessionid)
              + "&"
              + "device_id="
              + encode(ScreenUtils.getDeviceId())
              + "&"
              + "login_token="
              + encode(UserPrefs.getLoginToken())
              + "&"
              + "city_id="
              + encode(cityId)
              + "&"
              + "version="
              + encode(AppUtils.getVersionName())
              + "&"
              + "JGRegistrationID="
              + encode(JPushId);
          // Uses request code 100. The page's result returns through onActivityResult, where
          // result code 10087 reopens this chooser.
          LanvitoWebViewActivity.startWebViewActivityForResult(OldOrderDetailActivity.this, url,
              100, false, getString(R.string.old_order_pay_title));
        }
      }
    });
  }

  /**
   * Renders text as a tag image. The TextView is measured with no size limit and laid out at its
   * measured size, then its drawing cache becomes a BitmapDrawable. Because the width is
   * unconstrained, longer text gives a wider bitmap.
   */
  public Drawable getAddressTag(String text) {
    TextView mTrestV = new TextView(this);
    mTrestV.setText(text);
    mTrestV.setSingleLine();
    mTrestV.setBackgroundResource(R.drawable.address_type_tag_bg);
    mTrestV.setTextColor(this.getResources().getColor(R.color.feedback_image_divider));
    mTrestV.setTextSize(DensityUtils2.scaleTextSize(11));
    mTrestV.setDrawingCacheEnabled(true);
    mTrestV.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    mTrestV.layout(0, 0, mTrestV.getMeasuredWidth(), mTrestV.getMeasuredHeight());
    mTrestV.buildDrawingCache();
    // Takes the bitmap from the drawing cache before destroyDrawingCache releases the cache.
    Bitmap bitmap = Bitmap.createBitmap(mTrestV.getDrawingCache());
    mTrestV.destroyDrawingCache();
    BitmapDrawable bd = new BitmapDrawable(bitmap);
    return bd;
  }

  /**
   * Handle of the 30-second poll. It is non-null only while polling, which stops onResume from
   * starting a second poll.
   */
  Disposable subscribe;

  /**
   * Returning to the activity refreshes once when isUpdate is set, without waiting for the poll's
   * first 30-second tick.
   */
  @Override protected void onRestart() {
    super.onRestart();
    if (isUpdate) {
      fetchOrderDetail();
    }
  }

  boolean isUpdate = false;

  /**
   * Polling starts only if updates are enabled, no poll is already running and an order number
   * exists. Notification settings are synced on every resume regardless.
   */
  @Override protected void onResume() {
    super.onResume();
    if (isUpdate && subscribe == null && !TextUtils.isEmpty(orderNo)) {
      updateView();
    }
    syncNotifySettings();
  }

  /**
   * Fetches the detail every 30 seconds on the main thread. The first fetch comes 30 seconds after
   * start, not immediately.
   */
  public void updateView() {
    subscribe = Observable.interval(30, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(aLong -> fetchOrderDetail());
  }

  @Override protected void onPause() {
    super.onPause();
    // Stopping on pause keeps polling to the foreground only.
    stopUpdate();
  }

  @Override protected void onStop() {
    super.onStop();
    // Stopping again here does no harm, because stopUpdate does nothing once the handle is null.
    stopUpdate();
  }

  /**
   * Disposes the poll and clears the handle so a later onResume can start a new one.
   */
  public void stopUpdate() {
    if (subscribe != null) {
      subscribe.dispose();
      subscribe = null;
    }
  }

  /**
   * Order number from the orderNo extra. While it is empty, fetching and polling do not run.
   */
  String orderNo;

  /**
   * Created in initViews; permission results are forwarded to it.
   */
  PermissionHelper apply;

  /**
   * Current order. cancelOrder and the 191 result branch check it for null, while the rendering
   * methods expect it to be set already.
   */
  OrderDetailResp.Data orderDetail;

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwards the result to the permission helper after the base handling.
    apply.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /**
   * Sets up both timeline lists and both dish lists, hides the content until a branch is shown,
   * and creates the permission helper and the animation handler.
   */
  private void initViews() {
    RlnormStuts.setLayoutManager(new LinearLayoutManager(this));
    RlnormStuts.setHasFixedSize(true);

    RldishStuts.setLayoutManager(new LinearLayoutManager(this));
    RldishStuts.setHasFixedSize(true);

    // Stays hidden until showBranches finds at least one branch.
    linearContent.setVisibility(View.GONE);

    mTvFeedBack.setOnClickListener(v -> checkFeedback());
    apply = new PermissionHelper(this);
    mHandle = new OldOrderAnimationHandler(this, this);
    initDishList(rvNormalDishes);
    initDishList(rvDrinkDishes);
  }

  private CountDownTextTimer countDownTimerUtil;

  /**
   * Counts down the 10-minute window to pay, measured from orderTime to the server's time so that
   * the device clock plays no part. For example, a server time 4 minutes after the order gives
   * delt 240 and timeLeft 360, so the timer runs for 360000 ms and ticks each second.
   */
  private void startPayCountDown(OrderDetailResp.Data orderDetail) {

    // A response can arrive after the activity starts finishing; in that case no timer is started.
    if (isFinishing() || isDestroyed()) {
      return;
    }

    // Each refresh restarts the timer, so the old one is cancelled first; otherwise two timers
    // would write to the same labels.
    if (countDownTimerUtil != null) {
      countDownTimerUtil.cancel();
      countDownTimerUtil = null;
    }

    int restTime = 10 * 60;
    Date nowDate = DateHelper.parseDateTime(orderDetail.serverDateTime);
    Date orderDate = DateHelper.parseDateTime(orderDetail.orderTime);
    int delt = (int) ((nowDate.getTime() - orderDate.getTime()) / 1000);
    int timeLeft = restTime - delt;
    // A timeLeft above 600 means the server time is earlier than the order time, and 0 or less
    // means the window has passed. In both cases the pay bars are hidden and no timer starts.
    if (timeLeft > restTime || timeLeft <= 0) {
      linearGoOnPay.setVisibility(View.GONE);
      ToplinearGoOnPay.setVisibility(View.GONE);
      mBottomView.setVisibility(View.GONE);
      return;
    }
    countDownTimerUtil =
        new CountDownTextTimer(timeLeft * 1000, 1000L, tvCountDownTimer, ToptvCountDownTimer);
    countDownTimerUtil.start();
    // On expiry, the screen shows the payment-failed title with the pay bars hidden, and reorder
    // is offered unless sourceType is 5.
    countDownTimerUtil.setDownTimerListener(() -> {
      if (isFinishing() || isDestroyed()) {
        return;
      }
      MobclickAgent.onEvent(OldOrderDetailActivity.this, "OnlinePayTimeOut");
      boolean needOrderAgain = orderDetail.sourceType != 5;
      updateOrderActions(getString(R.string.pay_failed), true, needOrderAgain);
      countDownTimerUtil.cancel();
    });
  }

  /**
   * Loads the order for orderNo. It does nothing without an order number, and it stops polling as
   * soon as the user is logged out.
   */
  final void fetchOrderDetail() {
    if (TextUtils.isEmpty(orderNo)) {
      return;
    }
    if (!UserPrefs.isLogin()) {
      stopUpdate();
      return;
    }
    ApiClient.getInstance()
        .fetchOrderDetail(orderNo)
        .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) this))
        .subscribe(new OrderDetailCallback(this, this));
  }

  @Override protected int getContentViewId() {
    return R.layout.activity_old_order_detail;
  }

  boolean isPayOrder;

  /**
   * Maps payStatus to the title and action buttons. Success and paid also load the campaign icon,
   * waiting starts the countdown, and on-delivery offers reorder unless sourceType is 5. Any other
   * status leaves the title and buttons unchanged.
   */
  final void updatePayStatus(OrderDetailResp.Data orderDetail) {
    // The no-delivery note replaces the tips text only when present; otherwise the earlier text
    // stays.
    if (!TextUtils.isEmpty(orderDetail.noDeliveryDesc)) {
      tvDeliverDetailTips.setText(orderDetail.noDeliveryDesc);
    }
    int payStatus = orderDetail.payStatus;
    if (payStatus == AppConstants.PAY_STATUS_SUCCESS || payStatus == AppConstants.PAY_STATUS_PAID) {
      fetchTreesActivity(orderNo);
    } else {
      mShowActivity.setVisibility(View.INVISIBLE);
    }
    if (payStatus == AppConstants.PAY_STATUS_SUCCESS) {
      MobclickAgent.onEvent(OldOrderDetailActivity.this, "OrderComplete", orderDetail.restId);
      final String title = getString(R.string.order_status_complete);
      updateOrderActions(title, true, true);
    } else if (payStatus == AppConstants.PAY_STATUS_WAITING) {
      final String title = getString(R.string.order_status_waiting_pay);
      updateOrderActions(title, false, false);
      startPayCountDown(orderDetail);
    } else if (payStatus == AppConstants.PAY_STATUS_PAID) {
      boolean open = AppUtils.isNotificationEnabled(this);
      // The notification reminder appears only when notifications are off and
      // DateHelper.isValidDate rejects the stored noty_data value.
      if (!open && !DateHelper.isValidDate(SpUtils.getStringOrEmpty("noty_data"))) {
        DialogUtils.showConfirmDialog(this, getString(R.string.reminder_enable_notifications),
            getString(R.string.reminder_later), getString(R.string.reminder_open), new ReminderDialogListener(this),
            false);
      }

      final String title = getString(R.string.order_status_complete);
      updateOrderActions(title, true, true);
    } else if (payStatus == AppConstants.PAY_STATUS_ON_DELIVERY) {
      final String title = getString(R.string.order_status_complete);
      boolean needOrderAgain = orderDetail.sourceType != 5;
      updateOrderActions(title, true, needOrderAgain);
    }
    // Feedback is hidden only while the order waits for payment.
    if (orderDetail.payStatus == AppConstants.PAY_STATUS_WAITING) {
      mFeedBackView.setVisibility(View.GONE);
    } else {
      mFeedBackView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Branch, delivery mode, picked location and address shared by the payment, reorder and
   * rendering code. location and address are set in onActivityResult for result code 191, and
   * openRestaurantAgain forwards them.
   */
  String branchId, mAutoDistr;
  String location;
  Address address;
  boolean isFirst = true;

  /**
   * Reorder step after an address is chosen. It loads the branch's base data with a loading
   * indicator, and ReorderResultCallback continues from there.
   */
  final void checkReorder() {
    ApiClient.getInstance()
        .fetchBase(branchId)
        .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) this))
        .compose(RxTransformers.withLoading(this))
        .subscribe(new ReorderResultCallback(this));
  }

  /**
   * Logs the order's payStatus and, when any delivery status exists, the status code of the first
   * one.
   */
  final void trackOrderClick(OrderDetailResp.Data orderData) {
    Map<String, String> target = new HashMap<>();
    target.put("payStatus", "" + orderData.payStatus);
    if (orderData.deliveryDetailStatus != null && !orderData.deliveryDetailStatus.isEmpty()) {
      target.put("deliveryStatus", orderData.deliveryDetailStatus.get(0).status);
    }
    MobclickAgent.onEvent(getApplicationContext(), "Order_ClickAnOrder", target);
  }

  /**
   * Result code 10087 reopens the payment chooser. Code 191 with a loaded order carries a picked
   * address and continues the reorder. Every other result, including a page closed without a
   * result, re-enables the pay button, refreshes the detail and notifies the list.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode,
      @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == 10087) {
      showPayDialog();
    } else if (resultCode == 191 && orderDetail != null) {
      // The 191 result is expected to carry an Address extra, whose location is kept for the
      // restaurant page.
      address = (Address) data.getSerializableExtra("address");
      location = address.location;
      checkReorder();
    } else {
      setPayButtonEnabled(true);
      fetchOrderDetail();
      notifyOrderListChanged();
    }
  }

  /**
   * Keeps the server's order-notify channels in line with the system notification permission: the
   * app-notification entry is removed when notifications are off and added when they are on. For
   * example, a saved list with one other channel and notifications on is sent as that channel plus
   * the app entry.
   */
  private void syncNotifySettings() {
    User user = UserPrefs.getUser(this);
    List<String> list = new ArrayList<>();
    if (!LocaleUtils.isEmpty(user.orderNotify)) {
      list.addAll(user.orderNotify);
    }
    if (!LocaleUtils.isEmpty(list)) {
      boolean open = AppUtils.isNotificationEnabled(this);
      if (!open) {
        // Removes the entry only when present, so the list keeps one copy of each channel.
        if (list.contains(getString(R.string.notify_by_app))) {
          list.remove(getString(R.string.notify_by_app));
        }
      } else {
        if (!list.contains(getString(R.string.notify_by_app))) {
          list.add(getString(R.string.notify_by_app));
        }
      }
    } else {
      // With no saved channels, the app entry is the only channel sent when notifications are on;
      // otherwise an empty list is sent.
      boolean open = AppUtils.isNotificationEnabled(this);
      if (open) {
        list.add(getString(R.string.notify_by_app));
      }
    }
    // The list is placed under the settings key and posted as a JSON body.
    Map<String, PreferencesRequest> params = new HashMap<>();
    PreferencesRequest request = new PreferencesRequest();
    request.orderNotify = list;
    params.put("settings", request);
    String payString = JsonUtils.toJson(params);
    MediaType mediaType = MediaType.parse("application/json");
    RequestBody body = RequestBody.create(mediaType, payString);
    ApiClient.getInstance()
        .updateSettings(body)
        .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) this))
        .subscribe(new OldOrderDetailCallback(this));
  }

  /**
   * Switches to the map-based order detail for the same order and finishes this screen, so Back
   * does not return here. The list is told to refresh first.
   */
  public void go2MapOrderDetail(String orderNo) {
    notifyOrderListChanged();
    Intent mapOrderIntent = new Intent(OldOrderDetailActivity.this, OrderDetailActivity.class);
    mapOrderIntent.putExtra("orderNo", orderNo);
    startActivity(mapOrderIntent);
    finish();
  }

  /**
   * Requests cancel remarks. sourceType 7 and 9 use order type 2 and all others use 1, and
   * sourceType 9 also hides the top reorder button. OrderRemarkCallback handles the response
   * behind a loading indicator.
   */
  private void cancelOrder() {
    if (orderDetail == null) {
      return;
    }
    String orderType = "1";
    if (orderDetail.sourceType == 7 || orderDetail.sourceType == 9) {
      orderType = "2";
    }
    if (orderDetail.sourceType == 9) {
      topOrderAgain.setVisibility(View.GONE);
    }
    ApiClient.getInstance()
        .fetchOrderRemark("" + orderDetail.sourceType, orderType, orderDetail.orderNo)
        .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) this))
        .compose(RxTransformers.withLoading(this, ""))
        .subscribe(new OrderRemarkCallback(this));
  }

  /**
   * Loads the items for reordering this order; OrderAgainCallback receives them.
   */
  final void loadOrderAgain() {
    ApiClient.getInstance()
        .fetchOrderAgain(orderNo)
        .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) this))
        .subscribe(new OrderAgainCallback(this));
  }

  /**
   * Submits an action on the order with the given url and width value behind a loading indicator.
   * It reads orderData, so that field must be set first.
   */
  void submitOrderAction(String url, int width) {
    ApiClient.getInstance()
        .submitOrderAction(orderData.orderNo, width, url)
        .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) OldOrderDetailActivity.this))
        .compose(RxTransformers.withLoading(OldOrderDetailActivity.this, ""))
        .subscribe(new OldOrderDetailCallback2(OldOrderDetailActivity.this));
  }

  /**
   * Fetches payment methods for the city, customer, branch and cross-river flag, with the flag
   * sent as text; PaymentMethodCallback receives them.
   */
  public void getPaymentMethods(String cityId) {
    ApiClient.getInstance()
        .fetchPaymentMethod(cityId, UserPrefs.getCustomerId(), branchId, "" + orCrossRiver)
        .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) this))
        .subscribe(new PaymentMethodCallback(this));
  }

  /**
   * Dialog returned by showPayMethodDialog; submitPayment dismisses it before submitting.
   */
  private Dialog payDialog;

  /**
   * Requests campaign data for the order; OldOrderTreesActivityCallback receives it along with the
   * order number.
   */
  private void fetchTreesActivity(String orderNo) {
    ApiClient.getInstance()
        .fetchTreeEvent(orderNo)
        .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) this))
        .subscribe(new OldOrderTreesActivityCallback(this, orderNo));
  }

  /**
   * Fills the delivery section. It sets the restaurant phone, photo and feedback buttons; for
   * paid, successful or on-delivery orders it adds the tip line, current status and tracking
   * number; for payStatus 999 it shows the cancel time.
   */
  void showDeliveryStatus(OrderDetailResp.Data orderDetail) {
    if (!LocaleUtils.isEmpty(orderDetail.restaurantPhoneLanguage)
        && !orderDetail.restaurantPhoneLanguage.contains("en")) {
      //只支持中文
      if (!LocaleUtils.isChinese()) {
        // The label changes only on a non-Chinese UI; a Chinese UI keeps the layout's label.
        mResPhone.setText("Contact Restaurant Chinese Only");
      }
    }
    if (!LocaleUtils.isEmpty(orderDetail.accepted_img)) {
      mShowPhoto.setVisibility(View.VISIBLE);
      mShowPhoto.setOnClickListener(v -> {
        MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "OrderDetail_ClickViewImage");
        Intent intent = new Intent(this, PhotoDialogActivity.class);
        // Copies the image list into an ArrayList for the intent extra.
        intent.putExtra("photos", new ArrayList<>(orderDetail.accepted_img));
        startActivity(intent);
      });
    } else {
      mShowPhoto.setVisibility(View.GONE);
    }
    if (orderDetail.orderFeedBack == 1) {
      //显示反馈按钮
      mTvFeedBack.setVisibility(View.VISIBLE);
    } else {
      mTvFeedBack.setVisibility(View.GONE);
    }
    // The call button appears for sourceType 2 and 7. The number falls back from shopPhone to
    // backupShopPhone and is empty when both are missing.
    if (orderDetail.sourceType == 2 || orderDetail.sourceType == 7) {
      mResPhone.setVisibility(View.VISIBLE);
      mResPhone.setOnClickListener(v -> {
        String shopPhoneNum = "";
        if (!TextUtils.isEmpty(orderDetail.shopPhone)) {
          shopPhoneNum = orderDetail.shopPhone;
        } else if (!TextUtils.isEmpty(orderDetail.backupShopPhone)) {
          shopPhoneNum = orderDetail.backupShopPhone;
        }
        AppUtils.callPhone(this, shopPhoneNum);
      });
    } else {
      mResPhone.setVisibility(View.GONE);
    }

    if (orderDetail.payStatus == AppConstants.PAY_STATUS_PAID
        || orderDetail.payStatus == AppConstants.PAY_STATUS_SUCCESS
        || orderDetail.payStatus == AppConstants.PAY_STATUS_ON_DELIVERY) {
      String message;
      // autoDistr is parsed as an integer, so it must be numeric here. A value of 1 with a
      // sourceType other than 5 selects the self-delivery text; otherwise the cash description is
      // used. A non-empty refund message overrides either one.
      if (Integer.parseInt(orderDetail.autoDistr) == 1
          && orderDetail.sourceType != 5) {
        //自动派送
        message = orderDetail.selfDeliveryStr;
      } else {
        message = orderDetail.newCashDesc;
      }
      if (!TextUtils.isEmpty(orderDetail.refundMessage)) {
        message = orderDetail.refundMessage;
      }
      // For sourceType 7, the call button is shown again only when some phone number exists.
      if (orderDetail.sourceType == 7) {
        if (!TextUtils.isEmpty(orderDetail.shopPhone)
            || !TextUtils.isEmpty(orderDetail.backupShopPhone)) {
          mResPhone.setVisibility(View.VISIBLE);
        }
      }
      // The img tag lets the image getter place an icon before the message text.
      String errStr = "<img src=‘strawberry’><font>" + message + "</font>";
      Spanned charSequence = Html.fromHtml(errStr, new OldOrderImageGetter(this), null);
      // Every image span from Html.fromHtml is replaced by an AlignTextSpan over the same range
      // with the same drawable, keeping baseline alignment. The instanceof check limits this to
      // results that can be edited in place.
      if (charSequence instanceof SpannableStringBuilder) {
        ImageSpan[] spans = charSequence.getSpans(0, charSequence.length(), ImageSpan.class);
        for (ImageSpan span : spans) {
          int start = charSequence.getSpanStart(span);
          int end = charSequence.getSpanEnd(span);
          Drawable drawable = span.getDrawable();

          AlignTextSpan imgSpan = new AlignTextSpan(drawable, ImageSpan.ALIGN_BASELINE);
          ((SpannableStringBuilder) charSequence).setSpan(imgSpan, start, end,
              Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
          ((SpannableStringBuilder) charSequence).removeSpan(span);
        }
      }
      mOrderStatusTips.setText(charSequence);
      // Reads the field, not the parameter: sourceType 7 hides the tip line.
      if (this.orderDetail.sourceType == 7) {
        mOrderStatusTips.setVisibility(View.GONE);
      }
      relativeDeliverStatus.setVisibility(View.VISIBLE);
      // The current status is the last entry with an update date; when no entry is dated, index 0
      // is used.
      deliveryStatuses = orderDetail.allOrderDetailStatus;
      int tempIndex = findStatusIndex(deliveryStatuses);
      tempIndex = (tempIndex < 0) ? 0 : tempIndex;
      DeliveryStatus mDelyStatus = deliveryStatuses.get(tempIndex);
      String status = mDelyStatus.status;
      // The status code selects the drawable passed to showOrderStatus; unknown codes use the
      // processing drawable.
      if (TextUtils.equals("00", status)) {
        showOrderStatus(mDelyStatus.name, R.drawable.order_processing, mDelyStatus.updateDate);
      } else if (TextUtils.equals("02", status)) {
        showOrderStatus(mDelyStatus.name, R.drawable.order_sent_to_restaurant,
            mDelyStatus.updateDate);
      } else if (TextUtils.equals("07", status)) {
        showOrderStatus(mDelyStatus.name, R.drawable.food_in_transit,
            mDelyStatus.updateDate);
      } else if (TextUtils.equals("90", status)) {
        showOrderStatus(mDelyStatus.name, R.drawable.order_complete,
            mDelyStatus.updateDate);
      } else {
        showOrderStatus(mDelyStatus.name, R.drawable.order_processing, mDelyStatus.updateDate);
      }
      // For sourceType 7 with an express number, the time line shows company:number instead of the
      // status date, and the copy button appears.
      if (this.orderDetail.sourceType == 7 && !TextUtils.isEmpty(this.orderDetail.expressNumber)) {
        tvOrderStatusTime.setText(this.orderDetail.expressCompanyName
            + ":"
            + this.orderDetail.expressNumber);

        mCopyView.setVisibility(View.VISIBLE);
      } else {
        mCopyView.setVisibility(View.GONE);
      }
    }
    // payStatus 999 replaces the delivery section with the cancel view, showing the update date of
    // the latest dated status.
    if (this.orderDetail.payStatus == 999) {
      //取消订单
      relativeDeliverStatus.setVisibility(View.GONE);
      //取消订单,显示取消时间
      cancelView.setVisibility(View.VISIBLE);
      deliveryStatuses = orderDetail.allOrderDetailStatus;
      int tempIndex = findStatusIndex(deliveryStatuses);
      tempIndex = (tempIndex < 0) ? 0 : tempIndex;
      DeliveryStatus mDelyStatus = deliveryStatuses.get(tempIndex);
      cancelTime.setText(mDelyStatus.updateDate);
    }
  }

  private ArrayList<DeliveryStatus> deliveryStatuses;

  /**
   * Chooses the dish sections from promoOrderApply.branchApply. With two branches, type 10 fills
   * the normal section and type 20 fills the drink section without order data or branch id, so no
   * happy hour is deducted and the drink name is not clickable. With one branch, type 10 shows
   * only the normal section and type 20 shows only the drink section with happy hour. Any other
   * count leaves the content visible but unfilled, and a null or empty list hides it.
   */
  void showBranches(OrderDetailResp.Data data) {
    List<PromoBranchApplyBean> branchApply = data.promoOrderApply.branchApply;
    if (branchApply != null && !branchApply.isEmpty()) {
      linearContent.setVisibility(View.VISIBLE);
      int size = branchApply.size();
      PromoBranchApplyBean first = branchApply.get(0);
      if (size == 2) {
        for (PromoBranchApplyBean bean : branchApply) {
          String branchType = bean.branchType;
          if (TextUtils.equals(branchType, "10")) {
            showNormalBranch(bean, data, bean.branchId);
            continue;
          }
          if (TextUtils.equals(branchType, "20")) {
            linearDrinkDishesList.setVisibility(View.VISIBLE);
            showDrinkBranch(bean, null, "");
          }
        }
      } else if (size == 1) {
        PromoBranchApplyBean bean = branchApply.get(0);
        String branchType = bean.branchType;
        if (TextUtils.equals(branchType, "10")) {
          showNormalBranch(bean, data, bean.branchId);
          linearDrinkDishesList.setVisibility(View.GONE);
        } else if (TextUtils.equals(branchType, "20")) {
          String happyDescribe = data.happyDescribe;
          float happyHourAmount = data.happyHourAmount;
          // The happy-hour row appears only with both a description and a positive amount.
          if (!TextUtils.isEmpty(happyDescribe) && happyHourAmount > 0) {
            drank_itemHappyHour.setVisibility(View.VISIBLE);
            drank_itemHappyHour.setName(happyDescribe);
            drank_itemHappyHour.setValue("-¥" + TextHelper.formatDecimal(happyHourAmount));
          } else {
            drank_itemHappyHour.setVisibility(View.GONE);
          }
          // In both single-branch cases the status header shows the branch name plus a suffix.
          NormalStatusResName.setText(bean.branchName + " " + getString(R.string.res_name_suffix));
          showDrinkBranch(bean, data, bean.branchId);
          linearNormalDishesList.setVisibility(View.GONE);
          linearDrinkDishesList.setVisibility(View.VISIBLE);
        }
      }
    } else {
      linearContent.setVisibility(View.GONE);
    }
  }

  /**
   * Fills the normal section. Fee rows become visible only when their label is non-empty and are
   * never hidden here, so otherwise they keep the layout's visibility.
   */
  private void showNormalBranch(PromoBranchApplyBean bean, OrderDetailResp.Data data, String branchId) {
    linearNormalDishesList.setVisibility(View.VISIBLE);
    if (bean.crossRiver == 1) {
      mBoatView.setVisibility(View.VISIBLE);
    } else {
      mBoatView.setVisibility(View.GONE);
    }

    String cutleryPackStr = bean.cutleryPackStr;
    if (!TextUtils.isEmpty(cutleryPackStr)) {
      tvCutleryPackPrice.setVisibility(View.VISIBLE);
      tvCutleryPackPrice.setName(cutleryPackStr);
      tvCutleryPackPrice.setValue("¥" + TextHelper.formatDecimal(bean.cutleryPackFee));
    }
    String deli = bean.deliveryStr;
    if (!TextUtils.isEmpty(deli)) {
      tvDeliveryFeePrice.setVisibility(View.VISIBLE);
      tvDeliveryFeePrice.setName(deli);
      tvDeliveryFeePrice.setValue("¥" + TextHelper.formatDecimal(bean.deliveryFee));
    }
    String happyCardStr = bean.blackCardStr;
    if (!TextUtils.isEmpty(happyCardStr)) {
      tvBlackCartValue.setVisibility(View.VISIBLE);
      tvBlackCartValue.setName(happyCardStr);
      tvBlackCartValue.setValue(bean.blackCardFee);
    }
    String restName = bean.branchName;
    tvNormalRestName.setText(restName);
    // For sourceType 5 the name has no trailing drawable, and tapping it does nothing.
    if (orderDetail.sourceType == 5) {
      tvNormalRestName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }
    tvNormalRestName.setOnClickListener(v -> {
      if (orderDetail.sourceType != 5) {
        Intent intent = new Intent(this, RestaurantDetailsActivity.class);
        intent.putExtra("branchId", branchId);
        intent.putExtra("res_come_form", 6);
        intent.putExtra("fromType", "8");
        startActivity(intent);
      }
    });
    NormalStatusResName.setText(restName + " " + getString(R.string.res_name_suffix));
    // The subtotal subtracts happy hour only when order data is passed; for example, branchTotal
    // 88.0 and happyHourAmount 10.0 display ¥ followed by formatDecimal(78.0).
    float subtotal = bean.branchTotal;
    if (data != null && data.happyHourAmount > 0) {
      subtotal -= data.happyHourAmount;
    }
    tvSubTotal.setValue("¥" + TextHelper.formatDecimal(subtotal));
    showPromoActivities(bean, linearNormalPromoActivities, viewLineNormalPromoActivities);
    // Index 0 holds the regular items for the list and index 1 holds the gifts.
    List<List<PromoCartBean>> temp = splitCart(bean.promoCart);
    BaseRecyclerAdapter<PromoCartBean> normalAdapter = createDishAdapter(temp.get(0));
    rvNormalDishes.setAdapter(normalAdapter);
    // Gift rows are built only when the branch has promotions.
    if (!LocaleUtils.isEmpty(bean.promoApply)) {
      showGifts(temp.get(1), linearNormalGiftContent);
    }
  }

  /**
   * Drink counterpart of showNormalBranch, writing to the drink views. An empty branchId leaves
   * the name with no drawable, padding or click handler.
   */
  private void showDrinkBranch(PromoBranchApplyBean bean, OrderDetailResp.Data data, String branchId) {
    linearDrinkDishesList.setVisibility(View.VISIBLE);
    if (bean.crossRiver == 1) {
      mDishBoatView.setVisibility(View.VISIBLE);
    } else {
      mDishBoatView.setVisibility(View.GONE);
    }

    String happyCardStr = bean.blackCardStr;
    if (!TextUtils.isEmpty(happyCardStr)) {
      tvDrinkBlackCartValue.setVisibility(View.VISIBLE);
      tvDrinkBlackCartValue.setName(happyCardStr);
      tvDrinkBlackCartValue.setValue(bean.blackCardFee);
    }

    String cutleryPackStr = bean.cutleryPackStr;
    if (!TextUtils.isEmpty(cutleryPackStr)) {
      tvDrinkCutleryPackPrice.setVisibility(View.VISIBLE);
      tvDrinkCutleryPackPrice.setName(cutleryPackStr);
      tvDrinkCutleryPackPrice.setValue("¥" + TextHelper.formatDecimal(bean.cutleryPackFee));
    }
    String deli = bean.deliveryStr;
    if (!TextUtils.isEmpty(deli)) {
      tvDrinkDeliveryFeePrice.setVisibility(View.VISIBLE);
      tvDrinkDeliveryFeePrice.setName(deli);
      tvDrinkDeliveryFeePrice.setValue("¥" + TextHelper.formatDecimal(bean.deliveryFee));
    }
    String restName = bean.branchName;
    tvDrinkRestName.setText(restName);
    if (orderDetail.sourceType == 5) {
      tvDrinkRestName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }
    if (!TextUtils.isEmpty(branchId)) {
      tvDrinkRestName.setOnClickListener(v -> {
        if (orderDetail.sourceType != 5) {
          Intent intent = new Intent(this, RestaurantDetailsActivity.class);
          intent.putExtra("branchId", branchId);
          intent.putExtra("res_come_form", 6);
          intent.putExtra("fromType", "8");
          startActivity(intent);
        }
      });
    } else {
      tvDrinkRestName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      tvDrinkRestName.setCompoundDrawablePadding(0);
    }
    float subtotal = bean.branchTotal;
    if (data != null && data.happyHourAmount > 0) {
      subtotal -= data.happyHourAmount;
    }
    tvDrinkSubTotal.setValue("¥" + TextHelper.formatDecimal(subtotal));
    showPromoActivities(bean, linearDrinkPromoActivities, viewLineDrinkPromoActivities);
    List<List<PromoCartBean>> temp = splitCart(bean.promoCart);
    BaseRecyclerAdapter<PromoCartBean> drinkAdapter = createDishAdapter(temp.get(0));
    rvDrinkDishes.setAdapter(drinkAdapter);
    if (!LocaleUtils.isEmpty(bean.promoApply)) {
      showGifts(temp.get(1), linearDrinkGiftContent);
    }
  }

  /**
   * Returns the index of the last status with a non-empty update date, scanning the whole list.
   * For example, dates at 0 and 1 only give 1, and a list with no dates or no entries gives 0.
   */
  int findStatusIndex(ArrayList<DeliveryStatus> deliveryStatuses) {
    int tempIndex = 0;
    for (int i = 0; i < deliveryStatuses.size(); i++) {
      if (!TextUtils.isEmpty(deliveryStatuses.get(i).updateDate)) {
        tempIndex = i;
      }
    }
    return tempIndex;
  }

  /**
   * An empty date leaves the earlier time text in place.
   */
  private void showOrderStatus(String statusStr, int resId, String dateTime) {
    if (!TextUtils.isEmpty(dateTime)) {
      tvOrderStatusTime.setText(dateTime);
    }
    tvOrderStataus.setText(statusStr);
  }

  /**
   * Shows the dish status header and timeline, passing the current index to the adapter; an empty
   * list hides the section.
   */
  void showDishStatus(ArrayList<DeliveryStatus> deliveryStatuses) {
    if (!LocaleUtils.isEmpty(deliveryStatuses)) {
      int currentIndex = findStatusIndex(deliveryStatuses);
      DeliveryStatus mDelyStatus = deliveryStatuses.get(currentIndex);
      DishStatusStr.setText(mDelyStatus.name);
      DishStatusTime.setText(mDelyStatus.updateDate);
      DishStatusView.setVisibility(View.VISIBLE);

      dishTimeLineAdapter = new NewTimeLineAdapter(this, deliveryStatuses, currentIndex);
      RldishStuts.setAdapter(dishTimeLineAdapter);
    } else {
      DishStatusView.setVisibility(View.GONE);
    }
  }

  /**
   * URL-encodes as UTF-8 with %20 for spaces; for example, "a b" becomes a%20b. Empty input and an
   * encoding failure both return an empty string.
   */
  private String encode(String value) {
    if (TextUtils.isEmpty(value)) {
      return "";
    }
    try {
      return URLEncoder.encode(value, "utf-8").replace("+", "%20");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
      return "";
    }
  }

  /**
   * Opens the restaurant in reorder mode with the branch, picked location, address and the
   * utensils value from the reorder response.
   */
  void openRestaurantAgain(OrderAgainResp resp) {
    Intent intent = new Intent(this, RestaurantDetailsActivity.class);
    intent.putExtra("branchId", branchId);
    intent.putExtra("ORDER_AGAIN", true);
    intent.putExtra("res_come_form", 6);
    intent.putExtra("fromType", "11");
    intent.putExtra("map_location", location);
    intent.putExtra("utenils", resp.utensils);
    intent.putExtra("address", address);
    startActivity(intent);
  }

  /**
   * Nested scrolling is off, so the list moves with the outer NestedScrollView rather than
   * scrolling on its own.
   */
  private void initDishList(RecyclerView recyclerView) {
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setHasFixedSize(true);
  }

  /**
   * Adapter for a dish list, built on the item_old_order_food row layout.
   */
  private BaseRecyclerAdapter<PromoCartBean> createDishAdapter(List<PromoCartBean> carts) {
    return new OldOrderItemAdapter(this, this, R.layout.item_old_order_food, carts);
  }

  /**
   * Splits cart items by isLargess and keeps their order: index 0 holds the others and index 1
   * holds the gifts. For example, [A, gift G, B] gives [[A, B], [G]]. Both lists are always
   * present, possibly empty.
   */
  private List<List<PromoCartBean>> splitCart(List<PromoCartBean> carts) {
    List<List<PromoCartBean>> reList = new ArrayList<>();
    List<PromoCartBean> temp = new ArrayList<>();
    List<PromoCartBean> largess = new ArrayList<>();
    for (PromoCartBean cartBean : carts) {
      if (cartBean.isLargess) {
        largess.add(cartBean);
      } else {
        temp.add(cartBean);
      }
    }
    reList.add(temp);
    reList.add(largess);
    return reList;
  }

  /**
   * Rebuilds the promotion block. It is cleared first so repeated refreshes don't stack rows, then
   * gets a title and one row per promotion with icon, name and discount. A null or empty list
   * hides the block and its divider.
   */
  private void showPromoActivities(PromoBranchApplyBean bean, LinearLayout linear, View viewLine) {
    linear.removeAllViews();
    List<PromoApplyBean> list = bean.promoApply;
    if (list != null && list.size() > 0) {
      linear.setVisibility(View.VISIBLE);
      viewLine.setVisibility(View.VISIBLE);
      //标题
      TextView tv = new TextView(this);
      tv.setTextSize(14);
      tv.setTextColor(ContextCompat.getColor(this, R.color.old_order_gift_title));
      tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      tv.setText(getString(R.string.old_order_gifts_title));
      linear.addView(tv);
      for (PromoApplyBean promo : list) {
        View view = LayoutInflater.from(this).inflate(
            R.layout.layout_old_order_promo_activities, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ImageView iv = (ImageView) view.findViewById(R.id.iv_promo_activity_icon);
        TextView tvName = (TextView) view.findViewById(R.id.tv_promo_activity_desc);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_promo_activity_price);
        DrawableRequestBuilder drawableRequestBuilder =
            Glide.with(this).load(promo.strategyImgSrc);
        drawableRequestBuilder.error(R.drawable.gift);
        drawableRequestBuilder.placeholder(R.drawable.gift);
        drawableRequestBuilder.into(iv);
        tvName.setText(promo.promoName);
        tvPrice.setText("-¥" + TextHelper.formatDecimal(promo.derateAmount));
        linear.addView(view);
        // Rows with strategy type 50 hide their price.
        if (TextUtils.equals(promo.strategyType, "50")) {
          tvPrice.setVisibility(View.GONE);
        }
      }
    } else {
      linear.setVisibility(View.GONE);
      viewLine.setVisibility(View.GONE);
    }
  }

  /**
   * Rebuilds the gift rows, one per item with name and count, after clearing old rows; a null or
   * empty list hides the block.
   */
  private void showGifts(List<PromoCartBean> list, LinearLayout linear) {
    linear.removeAllViews();
    if (list != null && list.size() > 0) {
      linear.setVisibility(View.VISIBLE);
      for (int i = 0, size = list.size(); i < size; i++) {
        PromoCartBean bean = list.get(i);
        View view = View.inflate(this, R.layout.item_old_order_gift, null);
        linear.addView(view);
        TextView txName = (TextView) view.findViewById(R.id.tv_gift_name);
        TextView countTxt = (TextView) view.findViewById(R.id.tv_gift_count);
        LinearLayout.LayoutParams layoutParams =
            (LinearLayout.LayoutParams) view.findViewById(R.id.tv_gift_price).getLayoutParams();
        // Removes the right margin of the price view in each gift row.
        layoutParams.rightMargin = 0;

        txName.setText(bean.itemName);
        countTxt.setText("x" + nf.format(bean.count));
      }
    } else {
      linear.setVisibility(View.GONE);
    }
  }

  /**
   * Runs the WeChat payment. Code 0 reports success, and for sourceType 2 it moves to the map
   * detail and returns before refreshing. Codes -1 and -2 re-enable the pay button. Every other
   * path refreshes the detail and posts the list event.
   */
  void payByWeChat(String payString) {
    PayManager.getInstance().payByWeChat(this, payString, (PayManager.WeChatPayListener) code -> {
      if (code == 0) {
        MobclickAgent.onEvent(OldOrderDetailActivity.this, "OrderDetail_ContinuePaySuccess", "1");
        toast(R.string.pay_success);
        if (orderDetail != null && orderDetail.sourceType == 2) {
          go2MapOrderDetail(orderNo);
          return;
        }
      } else if (code == -2) {
        toast(R.string.pay_failed);
        setPayButtonEnabled(true);
      } else if (code == -1) {
        toast(R.string.pay_failed);
        setPayButtonEnabled(true);
      }
      fetchOrderDetail();
      notifyOrderListChanged();
    });
  }

  /**
   * Closes the chooser and submits the chosen provider for this order with client_type 4 and the
   * order's delivery mode. PaymentResultCallback receives the result together with the method.
   */
  private void submitPayment(PaymentMethod method) {
    DialogUtils.dismiss(payDialog);
    Map<String, Object> params = new HashMap<>(16);
    params.put("orderNo", orderNo);
    params.put("client_type", "4");
    params.put("autoDistr", mAutoDistr);
    params.put("paymentMethod", String.valueOf(method.ID));
    params.put("provider", method.Provider);
    ApiClient.getInstance()
        .fetchOrderSubmitMap(params)
        .compose(RxTransformers.withLoading(this))
        .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) this))
        .subscribe(new PaymentResultCallback(this, method));
  }

  /**
   * Runs the Alipay payment and turns its status into a message code: 9000 gives 1, 6001 gives 3,
   * and anything else gives 7 with a failure text.
   */
  void payByAlipay(String payString) {
    PayManager.getInstance().payByAlipay(this, payString, (PayManager.AlipayListener) resultStatus -> {
      Message msg = Message.obtain();
      // 判断resultStatus 为9000则代表支付成功
      if (TextUtils.equals(resultStatus, "9000")) {
        MobclickAgent.onEvent(OldOrderDetailActivity.this, "OrderDetail_ContinuePaySuccess", "1");
        msg.what = 1;
      } else if (TextUtils.equals(resultStatus, "6001")) {
        msg.what = 3;
      } else {
        msg.what = 7;
        msg.obj = getString(R.string.pay_failed);
      }
      // The Message is only a carrier here; observeOn moves the UI handling to the main thread.
      Observable.create((ObservableOnSubscribe<Message>) emitter -> {
        emitter.onNext(msg);
        emitter.onComplete();
      })
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(result -> {
            if (result.what == 1) {
              toast(R.string.pay_success);
              // The unpaid-bill event is logged only when the unpaid row is on screen, and it
              // carries the unpaid amount set in showOrderInfo.
              if (itemUnPaymentOrder.isShown()) {
                MobclickAgent.onEvent(OldOrderDetailActivity.this, "UnpaidBillGetPaid",
                    String.valueOf(unPayment));
              }
              if (orderDetail != null && orderDetail.sourceType == 2) {
                go2MapOrderDetail(orderNo);
                return;
              }
            } else if (result.what == 3) {
              toast(R.string.pay_failed);
              setPayButtonEnabled(true);
            } else if (result.what == 7) {
              toast(R.string.pay_failed);
              setPayButtonEnabled(true);
            }
            fetchOrderDetail();
            notifyOrderListChanged();
          });
    });
  }

  /**
   * Releases the pay manager, cancels the countdown and stops polling before the base class tears
   * down.
   */
  @Override protected void onDestroy() {
    PayManager.getInstance().release();
    if (countDownTimerUtil != null) {
      countDownTimerUtil.cancel();
    }
    stopUpdate();
    super.onDestroy();
  }

  /**
   * Unpaid amount set by showOrderInfo; it is logged after a successful Alipay payment.
   */
  private float unPayment;

  /**
   * Fills prices, recipient, address, delivery mode, times, payment type, invoice and memo. The
   * address field must be set, because its first recipient is read without checks.
   */
  void showOrderInfo(OrderDetailResp.Data orderDetail) {
    PromoSelectedStrategyBean deliveryPromotion = orderDetail.deliveryPromotion;
    if (deliveryPromotion != null &&
        !TextUtils.isEmpty(deliveryPromotion.promoName)) {
      tv_vip_coupon.setVisibility(View.VISIBLE);
      tv_vip_coupon.setName(orderDetail.deliveryPromotion.promoName);
      tv_vip_coupon.setValue("-¥"
          + TextHelper.formatDecimal(orderDetail.deliveryPromotion.promoPrice));
    } else {
      tv_vip_coupon.setVisibility(View.GONE);
    }
    // A positive receivable total is shown as the refund row.
    if (orderDetail.receivableOrderTotal > 0) {
      //计算返回金额
      refun_view.setVisibility(View.VISIBLE);
      item_refund_price.setValue("¥"
          + TextHelper.formatDecimal(orderDetail.receivableOrderTotal));
      item_refund_price.setName(getString(R.string.refund_amount));
    } else {
      refun_view.setVisibility(View.GONE);
    }
    // Stored for showPayDialog. A positive value also shows the package row, labelled with the
    // member text.
    mdeliveryPackagePayment = orderDetail.deliveryPackagePayment;
    if (mdeliveryPackagePayment > 0) {
      vip_pack_view.setVisibility(View.VISIBLE);
      item_vip_pack_price.setValue("¥" + TextHelper.formatDecimal(orderDetail.deliveryPackagePayment));
      item_vip_pack_price.setName(orderDetail.member);
    } else {
      vip_pack_view.setVisibility(View.GONE);
    }

    Recipient recipient = address.recipients.get(0);
    mRecipientName.setText(recipient.name);
    mRecipientPhone.setText(recipient.number1);
    String text = address.apartment;
    // Three spaces separate the tag icon from the apartment text.
    String errStr = "<img src=‘strawberry’><font>" + "   " + text + " "
        + address.detailAddress + "</font>";

    Spanned charSequence = Html.fromHtml(errStr, new OldOrderAddressImageGetter(this), null);
    if (charSequence instanceof SpannableStringBuilder) {
      ImageSpan[] spans = charSequence.getSpans(0, charSequence.length(), ImageSpan.class);
      for (ImageSpan span : spans) {
        int start = charSequence.getSpanStart(span);
        int end = charSequence.getSpanEnd(span);
        Drawable drawable = span.getDrawable();

        AlignTextSpan imgSpan = new AlignTextSpan(drawable, ImageSpan.ALIGN_BASELINE);
        ((SpannableStringBuilder) charSequence).setSpan(imgSpan, start, end,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ((SpannableStringBuilder) charSequence).removeSpan(span);
      }
    }
    tvAddressDetail.setText(charSequence);
    // Delivery modes 1 and 3 show restaurant delivery; all others, including an empty value, show
    // platform delivery.
    if ((!TextUtils.isEmpty(mAutoDistr))
        && (!TextUtils.isEmpty(mAutoDistr))
        && ((mAutoDistr.equals("1")) || (mAutoDistr.equals("3")))) {
      mDeliverStatus.setText(R.string.deliver_by_restaurant);
    } else {
      mDeliverStatus.setText(R.string.deliver_by_platform);
    }
    // The delivery-mode label is hidden unless showFlag is 1; nothing here shows it again.
    if (orderDetail.showFlag != 1) {
      mDeliverStatus.setVisibility(View.GONE);
    }

    PromoOrderApplyBean promoOrderApplyBean = orderDetail.promoOrderApply;
    float paymentAmount = promoOrderApplyBean.paymentAmount;
    itemTotalPrice.setValue("¥" + TextHelper.formatDecimal(paymentAmount));
    String afterPaymentStr = promoOrderApplyBean.afterPaymentStr;
    unPayment = promoOrderApplyBean.afterPayment;
    // The unpaid row appears only with a label and a positive amount, and it is not hidden
    // otherwise.
    if (!TextUtils.isEmpty(afterPaymentStr) && unPayment > 0) {
      if (itemUnPaymentOrder != null) {
        itemUnPaymentOrder.setVisibility(View.VISIBLE);
        itemUnPaymentOrder.setName(afterPaymentStr);
        itemUnPaymentOrder.setValue("¥" + TextHelper.formatDecimal(unPayment));
      }
    }
    if (!TextUtils.isEmpty(promoOrderApplyBean.kkPromoDesc) && promoOrderApplyBean.kkPromo > 0) {
      prom_kk.setVisibility(View.VISIBLE);
      prom_kk.setName(promoOrderApplyBean.kkPromoDesc);
      prom_kk.setValue("-¥" + TextHelper.formatDecimal(promoOrderApplyBean.kkPromo));
    } else {
      prom_kk.setVisibility(View.GONE);
    }

    String orderTime = orderDetail.orderTime;
    // Drops the last three characters, so a time ending in seconds such as 12:30:45 shows as
    // 12:30.
    String orderTime2 = orderTime.substring(0, orderTime.length() - 3);
    itemOrderTime.setValue(orderTime2);

    // orderCagetory 2 shows preOrderTime and all others show targetDeliveryTime; sourceType 7
    // hides the row.
    if (orderDetail.orderCagetory == 2) {
      itemDeliveryTime.setValue(orderDetail.preOrderTime);
    } else {
      itemDeliveryTime.setValue(orderDetail.targetDeliveryTime);
    }
    if (orderDetail.sourceType == 7) {
      itemDeliveryTime.setVisibility(View.GONE);
    }
    // 0 shows cash, 1 card, 2 online, and any other value shows other. A value of 4 also shows the
    // service charge row with its info text.
    int payMethod = orderDetail.paymentMethod;
    if (payMethod == 0) {
      itemPayType.setValue(R.string.pay_type_cash);
    } else if (payMethod == 1) {
      itemPayType.setValue(R.string.pay_type_card);
    } else if (payMethod == 2) {
      itemPayType.setValue(R.string.pay_type_online);
    } else {
      itemPayType.setValue(R.string.pay_type_other);
    }
    if (payMethod == 4) {
      mWanshidaView.setVisibility(View.VISIBLE);
      mTvWanshida.setName(orderDetail.masterCardServiceChargeInfo);
      // The charge is appended as received, without formatDecimal.
      mTvWanshida.setValue("¥" + orderDetail.masterCardServiceCharge);
    } else {
      mWanshidaView.setVisibility(View.GONE);
    }
    String invoiceTitle = orderDetail.invoiceiTitle;
    String invoiceNumber = orderDetail.invoiceNumber;
    // A title takes priority. Without one, an invoiceFlg that parses to 0 sets the default invoice
    // text, and the title row keeps the layout's visibility.
    if (!TextUtils.isEmpty(invoiceTitle)) {
      linearInvoiceTitle.setVisibility(View.VISIBLE);
      tvInvoiceTitle.setText(invoiceTitle);
    } else if (!TextUtils.isEmpty(orderDetail.invoiceFlg)) {
      if (Integer.parseInt(orderDetail.invoiceFlg) == 0) {
        tvInvoiceTitle.setText(getString(R.string.old_order_invoice));
      }
    }
    if (!TextUtils.isEmpty(invoiceNumber)) {
      viewInvoiceNumberLine.setVisibility(View.VISIBLE);
      linearInvoiceNumber.setVisibility(View.VISIBLE);
      tvInvoiceNumber.setText(invoiceNumber);
    }
    if (orderDetail.sourceType == 7) {
      mOderMemoTitle.setText(getString(R.string.old_order_memo_title));
      mFapiaoTitle.setText(getString(R.string.old_order_invoice_header));
    }
    ArrayList<RestMemo> restMemo = orderDetail.restMemo;
    // Memo descriptions are joined with no separator.
    if (restMemo != null && !restMemo.isEmpty()) {
      tvOrderMemo.setVisibility(View.VISIBLE);
      mOderMemoTitle.setVisibility(View.VISIBLE);
      StringBuffer buffer = new StringBuffer();
      for (RestMemo memo : restMemo) {
        buffer.append(memo.memoDesc);
      }
      tvOrderMemo.setText(buffer);
    }
  }

  /**
   * Shows the coupon row for a positive discount and hides it otherwise.
   */
  void showCouponDiscount(float discount) {
    if (itemCoupon != null) {
      if (discount > 0) {
        itemCoupon.setVisibility(View.VISIBLE);
        itemCoupon.setValue("-¥" + TextHelper.formatDecimal(discount));
      } else {
        itemCoupon.setVisibility(View.GONE);
      }
    }
  }

  /**
   * The disabled state shows the in-progress label and the disabled colour, and blocks taps until
   * a result re-enables the button.
   */
  void setPayButtonEnabled(boolean enabled) {
    if (enabled) {
      tvGoOnPay.setEnabled(true);
      tvGoOnPay.setText(getString(R.string.go_on_pay));
      tvGoOnPay.setBackgroundResource(R.drawable.common_bg);
    } else {
      tvGoOnPay.setText(getString(R.string.pay_in_progress));
      tvGoOnPay.setBackgroundResource(R.color.pay_button_disabled);
      tvGoOnPay.setEnabled(false);
    }
  }

  /**
   * Sets the title and pay bars. When paid, it hides both pay bars and the bottom view and shows
   * the pay type. When unpaid, it hides the pay type and tips and shows the top pay bar and bottom
   * view. sourceType 7 always hides the tips, and needOrderAgain shows or hides the bottom reorder
   * button.
   */
  private void updateOrderActions(String title, boolean isPaid, boolean needOrderAgain) {
    TitleBarUtils.setTitle(this, title);
    if (orderDetail.sourceType == 7) {
      TitleBarUtils.setTitle(this, title);
    }
    tvDeliverDetailTips.setVisibility(View.VISIBLE);
    if (isPaid) {
      if (itemPayType != null) {
        itemPayType.setVisibility(View.VISIBLE);
      }
      if (linearGoOnPay != null) {
        linearGoOnPay.setVisibility(View.GONE);
        ToplinearGoOnPay.setVisibility(View.GONE);
      }
      if (mBottomView != null) {
        mBottomView.setVisibility(View.GONE);
      }
    } else {
      if (itemPayType != null) {
        itemPayType.setVisibility(View.GONE);
      }
      if (tvDeliverDetailTips != null) {
        tvDeliverDetailTips.setVisibility(View.GONE);
      }
      if (linearGoOnPay != null) {
        linearGoOnPay.setVisibility(View.GONE);
        ToplinearGoOnPay.setVisibility(View.VISIBLE);
      }
      mBottomView.setVisibility(View.VISIBLE);
    }
    if (orderDetail.sourceType == 7) {
      tvDeliverDetailTips.setVisibility(View.GONE);
    }
    if (needOrderAgain) {
      tvOrderAgain.setVisibility(View.VISIBLE);
    } else {
      tvOrderAgain.setVisibility(View.GONE);
    }
  }

  /**
   * Opens the card payment page with the session and device fields plus the transaction fields
   * from the submit response, each one encoded. Request code 100 sends the result back to
   * onActivityResult.
   */
  void openMasterCardPay(OrderSubmitResp.Data data) {
    int homeCode = LocaleUtils.isChinese() ? 1 : 2;
    NewCityResp.DataBean.CityListBean cityListBean =
        CityManager.getCityById(AppCache.getCurrentLandmark().cityId);
    String sessionid = SpUtils.getStringOrEmpty("session_id");
    String JPushId = SpUtils.getStringOrEmpty("push_code");
    String url = AppConstants.baseUrl
        + "masterCard/msdPay.html?callbackUrl="
        + encode("lanvito://FmsdCardlinked?Fresul=");
    url = url + "&"
        + "language="
        + encode("" + homeCode)
        + "&"
        + "device_type="
        + encode("2")
        + "&"
        + "client_type="
        + encode("6")
        + "&"
        + "session_id="
        + encode(sessionid)
        + "&"
        + "device_id="
        + encode(ScreenUtils.getDeviceId())
        + "&"
        + "login_token="
        + encode(UserPrefs.getLoginToken())
        + "&"
        + "city_id="
        + encode(cityListBean != null ? "" + cityListBean.cityId : "")
        + "&"
        + "version="
        + encode(AppUtils.getVersionName())
        + "&"
        + "JGRegistrationID="
        + encode(JPushId)
        + "&"
        + "orderNo="
        + encode(data.orderNo)
        + "&"
        + "TransactionId="
        + encode(data.transaction.TransactionId)
        + "&"
        + "TransactionCode="
        + encode(data.transaction.TransactionCode)
        + "&"
        + "PaymentProvider="
        + encode(data.transaction.PaymentProvider)
        + "&"
        + "PaymentType="
        + encode(data.transaction.PaymentType)
        + "&"
        + "master_card_service_charge="
        + encode(data.transaction.master_card_service_charge)
        + "&"
        + "pay_amount="
        + encode(data.transaction.pay_amount)
        + "&"
        + "receivable_order_total="
        + encode(data.transaction.receivable_order_total)
        + "&"
        + "rate="
        + encode(data.transaction.rate);
    LanvitoWebViewActivity.startWebViewActivityForResult(this, url, 100, true);
  }

  /**
   * Runs only when the order has a merchant_id. It then looks up the merchant for the branch at
   * the current location, and OldOrderMerchantCallback continues the reorder.
   */
  private void checkMerchant(String branchId, OrderDetailResp.Data data) {
    if (!TextUtils.isEmpty(data.merchant_id)) {
      ApiClient.getInstance()
          .fetchMerchantId(branchId, AppCache.getCurrentLocation())
          .subscribe(new OldOrderMerchantCallback(this, data));
    }
  }

  /**
   * Loads saved addresses for the delivery mode, branch and cross-river flag behind a loading
   * indicator. AddressListCallback2 receives the same three values.
   */
  void queryAddress(String autoDistr, String branchId, int orCrossRiver) {
    ApiClient.getInstance()
        .fetchHistoryList(autoDistr, branchId, "" + orCrossRiver)
        .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) this))
        .compose(RxTransformers.withLoading(this))
        .subscribe(new AddressListCallback2(this, autoDistr, branchId, orCrossRiver));
  }
}
