/*
 * Shows one takeout order's detail screen: it reads the order number from the fragment arguments,
 * schedules a detail request, and fills the status timeline, per-branch dish lists, promotions,
 * price rows, address and payment rows from the response. Network results arrive in separate
 * callback objects that call back into package-visible methods such as updateContactInfo,
 * updateOrderStatus, showPromoBranches, showOrderSummary and updateCancelCountdown. Several of
 * these read shared fields such as orderData, address, branchId and deliveryStatuses, so those
 * fields must hold the current order before the methods run. Three timers can be live at once: the
 * online-pay countdown, the cancel-window countdown and a 30-second polling subscription.
 * onDestroy stops all three.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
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
import com.lanvito.takeoutfood.bean.Recipient;
import com.lanvito.takeoutfood.bean.RestMemo;
import com.lanvito.takeoutfood.bean.TreesActivityBean;
import com.lanvito.takeoutfood.bean.User;
import com.lanvito.takeoutfood.bean.resp.OrderAgainResp;
import com.lanvito.takeoutfood.bean.resp.OrderDetailResp;
import com.lanvito.takeoutfood.config.AppConstants;
import com.lanvito.takeoutfood.ui.BaseFragment;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.ui.activity.OrderDetailActivity;
import com.lanvito.takeoutfood.ui.activity.PreferencesSettingsActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.CountDownTextTimer;
import com.lanvito.takeoutfood.utils.DateHelper;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.PayManager;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.utils.WeakHandler;
import com.lanvito.takeoutfood.widget.AlignTextSpan;
import com.lanvito.takeoutfood.widget.ItemOrderView;
import com.lanvito.takeoutfood.widget.SignleTouchMotionLayout;
import com.lanvito.takeoutfood.wxapi.WXEntryActivity;
import com.umeng.analytics.MobclickAgent;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.net.URLEncoder;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment that owns the order detail views bound by ButterKnife, plus the timers, payment dialog
 * and cached payment-method lists for the order identified by orderNo.
 */
public class OrderDetailFragment extends BaseFragment {
    @BindView(R.id.iv_live_sup)
    TextView mIvLiveSup;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rl_refresh)
    public RelativeLayout mRlRefresh;
    @BindView(R.id.back_view)
    ImageView mBackView;
    @BindView(R.id.cancel_order)
    TextView mCancelOrder;

    @BindView(R.id.ll_top_tip_view)
    LinearLayout mTopTipView;
    @BindView(R.id.iv_refresh)
    ImageView mRefIcon;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.iv_show_activity)
    ImageView mShowActivity;
    @BindView(R.id.tv_restname_normal)
    TextView NormalStatusResName;


    @BindView(R.id.tv_resshop_phone)
    TextView mResPhone;
    @BindView(R.id.linear_invoice_number)
    LinearLayout linearInvoiceNumber;
    @BindView(R.id.linear_invoice_title)
    LinearLayout linearInvoiceTitle;
    @BindView(R.id.tv_invoice_number)
    TextView tvInvoiceNumber;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_subtotal)
    ItemOrderView tvSubTotal;
    @BindView(R.id.item_vip_pack_price)
    ItemOrderView item_vip_pack_price;
    @BindView(R.id.item_vip_refund_price)
    ItemOrderView item_refund_price;
    @BindView(R.id.refun_view)
    LinearLayout refun_view;
    @BindView(R.id.vip_pack_view)
    LinearLayout vip_pack_view;
    @BindView(R.id.top_tip_view)
    LinearLayout mTopTipsView;
    @BindView(R.id.tv_weather_tip)
    TextView mTvWeatherTip;

    @BindView(R.id.tv_order_start)
    TextView tvOrderStataus;

    @BindView(R.id.tv_order_time)
    TextView tvOrderStatusTime;

    @BindView(R.id.delivery_rl)
    RecyclerView RldishStuts;
    @BindView(R.id.norm_rl)
    RecyclerView RlnormStuts;

    @BindView(R.id.item_drank_happy_hour)
    ItemOrderView drank_itemHappyHour;

    @BindView(R.id.item_cutlery_pack_price)
    ItemOrderView tvCutleryPackPrice;

    @BindView(R.id.item_drink_cutlery_pack_price)
    ItemOrderView tvDrinkCutleryPackPrice;

    @BindView(R.id.dish_status_view)
    RelativeLayout DishStatusView;

    @BindView(R.id.tv_invoice_title)
    TextView tvInvoiceTitle;

    @BindView(R.id.tv_delivery_status_tips)
    TextView DishStatusStr;
    @BindView(R.id.tv_delivery_status_time)
    TextView DishStatusTime;
    @BindView(R.id.delivery_status)
    RelativeLayout relativeDeliverStatus;

    @BindView(R.id.rv_normal_dishes)
    RecyclerView rvNormalDishes;
    @BindView(R.id.tv_normal_rest_name)
    TextView tvNormalRestName;
    @BindView(R.id.item_black_cart_value)
    ItemOrderView tvBlackCartValue;
    @BindView(R.id.item_deliver_fee_price)
    ItemOrderView tvDeliveryFeePrice;
    @BindView(R.id.item_delivery_time)
    ItemOrderView itemDeliveryTime;
    @BindView(R.id.line_drink_dishes)
    LinearLayout linearDrinkDishesList;


    @BindView(R.id.tv_drink_rest_name)
    TextView tvDrinkRestName;
    @BindView(R.id.rv_drink_dishes)
    RecyclerView rvDrinkDishes;
    @BindView(R.id.item_discount_coupon)
    ItemOrderView itemCoupon;
    @BindView(R.id.tv_drink_subtotal)
    ItemOrderView tvDrinkSubTotal;
    @BindView(R.id.item_total_price)
    ItemOrderView itemTotalPrice;
    @BindView(R.id.item_pay_type)
    ItemOrderView itemPayType;
    @BindView(R.id.item_pay_timeout)
    ItemOrderView itemUnPaymentOrder;
    @BindView(R.id.prom_kk)
    ItemOrderView prom_kk;

    @BindView(R.id.item_order_time)
    ItemOrderView itemOrderTime;
    @BindView(R.id.tv_order_memo)
    TextView tvOrderMemo;
    @BindView(R.id.tv_tedade_memo_vafezie_sefaresh)
    TextView mOderMemoTitle;

    @BindView(R.id.tv_black_cart_value)
    ItemOrderView tvDrinkBlackCartValue;
    @BindView(R.id.tv_deliver_fee_price)
    ItemOrderView tvDrinkDeliveryFeePrice;
    @BindView(R.id.item_happy_hour)
    ItemOrderView itemHappyHour;

    @BindView(R.id.item_vip_coupon)
    ItemOrderView tv_vip_coupon;

    @BindView(R.id.line_normal_dishes)
    LinearLayout linearNormalDishesList;

    @BindView(R.id.line_go_on_pay)
    LinearLayout linearGoOnPay;
    @BindView(R.id.tv_orderagain)
    TextView tvOrderAgain;
    @BindView(R.id.tv_go_on_pay)
    TextView tvGoOnPay;
    @BindView(R.id.tv_count_down_timer)
    TextView tvCountDownTimer;
    //---------------------------cancel order------------------
    @BindView(R.id.rl_bottom_cancel_view)
    RelativeLayout mCancelTimeView;
    @BindView(R.id.tv_cancel_order)
    TextView mTextCancelTimer;

    @BindView(R.id.ll_deliver_status_tips)
    TextView mOrderStatusTips;

    @BindView(R.id.ll_deliver_status)
    TextView mDeliverStatus;
    @BindView(R.id.view_close)
    View mBottomView;
    @BindView(R.id.tv_deliver_detail_tips)
    TextView tvDeliverDetailTips;
    @BindView(R.id.tv_later_tips)
    TextView mTvLaterTips;

    @BindView(R.id.item_weather_chinese_normal)
    LinearLayout mBoatView;


    @BindView(R.id.item_weather_chinese_drink)
    LinearLayout mDishBoatView;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.tv_recipient_name)
    TextView mRecipientName;
    @BindView(R.id.tv_recipient_phone)
    TextView mRecipientPhone;
    @BindView(R.id.tv_feed_back)
    TextView mTvFeedBack;

    /**
     * When true, initData waits 1500 ms before the first refresh instead of running it at once.
     */
    boolean isFromMakeOrder;
    String branchId;
    String orderNo;
    String cityId;
    String location;
    /**
     * Sent as a string with the payment-method request, so the value at request time decides which
     * methods the server returns.
     */
    int orCrossRiver;
    /**
     * Online-pay countdown shown in tvCountDownTimer; startPayCountdown cancels any previous
     * instance before replacing it, and onDestroy cancels it.
     */
    private CountDownTextTimer countDownTimerUtil;
    /**
     * Cancel-window countdown created by updateCancelCountdown; every branch that hides the cancel
     * banner also cancels and clears it.
     */
    private CountDownTimer cancelTimerUtil;
    /**
     * Held so submitPayment can dismiss the chooser before sending the payment request.
     */
    private Dialog payDialog;
    NewTimeLineAdapter normalTimeLineAdapter;
    private NewTimeLineAdapter dishTimeLineAdapter;

    @BindView(R.id.rl_wanshida)
    LinearLayout mWanshidaView;
    @BindView(R.id.item_wanshida)
    ItemOrderView mTvWanshida;


    /**
     * Copied from data.paymentMethod in showOrderSummary; go2PreferencesSetting treats 0 as one of
     * its triggers, so it only sees the value from the last summary render.
     */
    private int payType;
    OrderDetailActivity orderDetailActivity;
    /**
     * One-shot guard: once the preferences screen has been opened, later calls to
     * go2PreferencesSetting return at once instead of reopening it on every refresh.
     */
    private boolean isGo2Prefe;
    /**
     * True while the activity icon is in its resting position; the scroll listener slides it away
     * only while this is true and then clears it.
     */
    boolean isShowLanguage = true;
    private int[] drawles = {R.drawable.order_idle,
            R.drawable.order_riding,
            R.drawable.fahuoxz,
            R.drawable.order_cancle
    };
    /**
     * Receives message 1 from the scroll listener; the listener removes and re-posts that message
     * on each scroll event, so it is only delivered once scrolling has been quiet for 400 ms.
     */
    private WeakHandler mHandle;
    /**
     * Status list stored by updateContactInfo and indexed by updateOrderStatus, so
     * updateContactInfo must have stored a non-empty list before updateOrderStatus runs.
     */
    private ArrayList<DeliveryStatus> deliveryStatuses;
    /**
     * Set when a cancel countdown starts; later updateCancelCountdown calls return before building
     * a second timer, though the "04" status and missing-data checks still run first.
     */
    boolean isTimerIng = false;


    @BindView(R.id.line_normal_promo_activities)
    LinearLayout linearNormalPromoActivities;
    @BindView(R.id.view_line_normal_promo_activities)
    View viewLineNormalPromoActivities;

    @BindView(R.id.line_normal_gift_content)
    LinearLayout linearNormalGiftContent;

    @BindView(R.id.line_drink_gift_content)
    LinearLayout linearDrinkGiftContent;
    @BindView(R.id.line_drink_promo_activities)
    LinearLayout linearDrinkPromoActivities;
    @BindView(R.id.view_line_drink_promo_activities)
    View viewLineDrinkPromoActivities;


    @BindView(R.id.touch_motion_layout)
    SignleTouchMotionLayout mTouchMotionLayout;
    @BindView(R.id.view_line_invoice_number)
    View viewInvoiceNumberLine;


    @BindView(R.id.linearLayoutContent)
    LinearLayout linearContent;


    boolean isUpdate = false;
    OrderDetailResp.Data orderData;
    Address address;
    TreesActivityBean mTreesActivityBean;
    /**
     * Unpaid amount shown in itemUnPaymentOrder; it is also reported as the analytics value when a
     * payment succeeds while that row is showing.
     */
    private float unPayment;
    float temValue = 1.0F;
    boolean isFirst = true;

    /**
     * Delegates to the host activity; orderDetailActivity is only assigned in onActivityCreate, so
     * this must not run before then.
     */
    public void SelfshowSuccess() {
        orderDetailActivity.mainshowSuccess();
    }

    /**
     * Skips the request when there is no login token; the result goes to PersonInfoCallback and is
     * dropped if the fragment is destroyed first.
     */
    public void doGetPersonInfo() {
        if (!TextUtils.isEmpty(UserPrefs.getUserToken())) {
            ApiClient.getInstance()
                    .fetchPersonInfo()
                    .compose(RxTransformers.bindUntilDestroyFragment(this))
                    .subscribe(new PersonInfoCallback(this));
        }
    }

    /**
     * Converts milliseconds to a zero-padded "mm:ss" string using whole seconds. For example,
     * 125000 ms gives 125 s, minute 2 and second 5, which is "02:05". Leftover milliseconds are
     * truncated, so 1999 ms shows "00:01". Minutes are not capped at 59 or 99, so 6000000 ms gives
     * "100:00".
     */
    public String formatTime(long time) {
        // Integer division drops the sub-second remainder before minutes and seconds are split.
        time = time / 1000;
        int minute = (int) (time / 60);
        int second = (int) (time % 60);
        String strMin = "" + minute;
        String strSec = "" + second;
        if (minute < 10) {
            //如果时间小于10，则十位上补0
            strMin = "0" + strMin;
        }
        if (second < 10) {
            //如果时间小于10，则十位上补0
            strSec = "0" + strSec;
        }
        return strMin + ":" + strSec;
    }

    /**
     * Renders the given text as a styled, single-line TextView off screen and returns it as a
     * bitmap drawable, so the label can be embedded as an image inside spanned text.
     */
    public Drawable getAddressTag(String address) {
        TextView textView = new TextView(getActivity());
        textView.setText(address);
        textView.setSingleLine();
        textView.setBackgroundResource(R.drawable.takeway_detail_apartment);
        textView.setTextColor(getResources().getColor(R.color.color_5ca6ff));
        textView.setTextSize(DensityUtils2.scaledTextSize(11));
        textView.setDrawingCacheEnabled(true);

        // UNSPECIFIED specs with size 0 let the view report its natural wrap-content size; without
        // measure and layout the drawing cache would have no dimensions.
        textView.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View
                .MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        textView.layout(0, 0, textView.getMeasuredWidth(),
                textView.getMeasuredHeight());
        textView.buildDrawingCache();
        // The bitmap is taken from the drawing cache before the cache is destroyed on the next
        // line, so the returned drawable does not depend on the view's cache.
        Bitmap bitmap = Bitmap.createBitmap(textView.getDrawingCache());
        textView.destroyDrawingCache();
        Drawable drawable = new BitmapDrawable(bitmap);
        return drawable;
    }


    /**
     * Payment methods depend on city, customer, the current branchId and the orCrossRiver flag;
     * the result is handed to PaymentMethodsCallback.
     */
    public void getPaymentMethods(String cityId) {
        ApiClient.getInstance().fetchPaymentMethod(cityId, UserPrefs.getCustomerId(), branchId, orCrossRiver + "")
                .compose(RxTransformers.
                        bindUntilDestroyFragment(OrderDetailFragment.this)).
                subscribe(new PaymentMethodsCallback(this));
    }

    /**
     * Opens the preferences screen (request code 100) when the order is unpaid or cash-type and
     * the saved user lacks either food or restaurant preferences; isGo2Prefe makes this happen at
     * most once per fragment.
     */
    public void go2PreferencesSetting(OrderDetailResp.Data data) {
        if (data.payStatus == 0 ||
                payType == 0) {
            if (isGo2Prefe)
                return;
            // The user is loaded twice, once per field; both checks need a non-empty value or the
            // screen is opened.
            String foodSet = UserPrefs.loadUser(getContext()).foodSet;
            String restSet = UserPrefs.loadUser(getContext()).restSet;
            if (TextUtils.isEmpty(foodSet) || TextUtils.isEmpty(restSet)) {
                Intent go2Prefe = new Intent(getContext(), PreferencesSettingsActivity.class);
                startActivityForResult(go2Prefe, 100);
                isGo2Prefe = true;
            }
        }
    }

    public void hideWeatherTipView() {
        mTopTipView.setVisibility(View.GONE);
    }

    @Override
    protected int getLayout() {
        return R.layout.order_detail_fragment;
    }

    /**
     * Order matters: orderNo must be read before initData schedules the load, and the host
     * activity is cached before click listeners can call into it.
     */
    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "OrderDetail");
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderNo = arguments.getString("orderNo");
        }
        initView();
        initData();
        orderDetailActivity = ((OrderDetailActivity) getActivity());
        bindClickListeners();
    }

    /**
     * Default-locale formatter used for every price in this screen; it keeps up to three fraction
     * digits and groups thousands, so in an English locale 48.5 becomes "48.5" and 1234.5 becomes
     * "1,234.5".
     */
    NumberFormat nf = NumberFormat.getInstance();

    /**
     * Result routing called with the host's activity result: code 20002 refetches the profile;
     * code 191 takes the chosen address and its location, then requests branch info. The 191 path
     * requires a loaded orderData and an intent carrying an "address" extra.
     */
    public void onActivityResultN(int requestCode, int resultCode, Intent data) {
        if (resultCode == 20002) {
            doGetPersonInfo();
        } else if (resultCode == 191) {
            if (orderData != null) {
                this.address = (Address) data.getSerializableExtra("address");
                this.location = address.location;
                loadBranchInfo();
            }
        }
    }

    /**
     * Releases the payment manager and stops both countdowns and the polling subscription before
     * the base class tears the fragment down, so no timer tick or poll reaches destroyed views.
     */
    @Override
    public void onDestroy() {
        PayManager.getInstance().release();
        if (countDownTimerUtil != null) {
            countDownTimerUtil.cancel();
        }
        timerCancel();
        stopUpdate();
        super.onDestroy();
    }


    /**
     * An empty or null tip hides the banner instead of showing an empty bar.
     */
    public void showWeatherTipView(String weatherTip) {
        if (!TextUtils.isEmpty(weatherTip)) {
            mTopTipView.setVisibility(View.VISIBLE);
            mTvWeatherTip.setText(weatherTip);
        } else {
            mTopTipView.setVisibility(View.GONE);
        }
    }

    boolean isFirstShow = true;

    /**
     * The content container stays hidden until showPromoBranches finds at least one branch to
     * render.
     */
    private void initView() {
        RlnormStuts.setLayoutManager(new LinearLayoutManager(getActivity()));
        RlnormStuts.setHasFixedSize(true);
        RldishStuts.setLayoutManager(new LinearLayoutManager(getActivity()));
        RldishStuts.setHasFixedSize(true);
        linearContent.setVisibility(View.GONE);
        mTouchMotionLayout.setTransitionListener(new MotionProgressListener(this));
        mHandle = new TreesAnimHandler(OrderDetailFragment.this, this);
        setupRecyclerView(rvNormalDishes);
        setupRecyclerView(rvDrinkDishes);
    }

    /**
     * The handler is created on the thread running onActivityCreate, so the refresh runnable runs
     * there after 0 or 1500 ms.
     */
    private void initData() {
        long delay = isFromMakeOrder ? 1500 : 0;
        new Handler().postDelayed(new RefreshRunnable(OrderDetailFragment.this), delay);
    }

    /**
     * Nested scrolling is turned off so the dish lists scroll as part of the outer
     * NestedScrollView instead of scrolling on their own.
     */
    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Wires all click and scroll handlers; the RxView handlers use throttleFirst so repeat taps
     * within one second after the first are ignored.
     */
    private void bindClickListeners() {
        mRlRefresh.setOnClickListener(v -> {
            refreshOrder();
            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "OrderList_RefreshMap");
        });
        mTvFeedBack.setOnClickListener(v -> submitFeedback());
        RxView.clicks(mBackView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers
                        .mainThread())
                .subscribe(o -> {
                    getActivity().finish();
                });

        RxView.clicks(mCancelOrder)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers
                        .mainThread())
                .subscribe(o -> {
                    cancelOrder();
                });
        // Tapping the order status toggles the expanded timeline and swaps the arrow drawable to
        // match its new state.
        tvOrderStataus.setOnClickListener(v -> {
            if (RlnormStuts.getVisibility() == View.VISIBLE) {
                RlnormStuts.setVisibility(View.GONE);
                Drawable drawable = getResources().getDrawable(R.drawable.delivery_details);
                tvOrderStataus.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.delivery_details2);
                tvOrderStataus.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                RlnormStuts.setVisibility(View.VISIBLE);
            }
        });
        DishStatusStr.setOnClickListener(v -> {
            if (RldishStuts.getVisibility() == View.VISIBLE) {
                RldishStuts.setVisibility(View.GONE);
                Drawable drawable = getResources().getDrawable(R.drawable.delivery_details);
                DishStatusStr.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.delivery_details2);
                DishStatusStr.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                RldishStuts.setVisibility(View.VISIBLE);
            }
        });
        tvGoOnPay.setOnClickListener(v -> {
            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "OrderDetail_ClickContinuePay");
            showPaymentMethodDialog();
        });

        // Loads the campaign background as a bitmap and hands it to BitmapShareTarget; nothing
        // happens until a campaign bean has been stored.
        mShowActivity.setOnClickListener(v -> {
            if (mTreesActivityBean != null) {
                Glide.with(this)
                        .load(mTreesActivityBean.campBgPic)
                        .asBitmap()
                        .into(new BitmapShareTarget(this));
            }

        });
        // Debounces scrolling: each event cancels the pending message 1 and posts a new one 400 ms
        // later. On the first scroll while a campaign is set, the icon slides 40 dp right and
        // fades to half opacity over 300 ms, stays there because of fillAfter, and stops taking
        // clicks.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (null != mHandle) {
                mHandle.removeMessages(1);
            }
            if (isShowLanguage && mTreesActivityBean != null) {
                AnimationSet set = new AnimationSet(true);
                set.setFillAfter(true);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
                alphaAnimation.setDuration(300);
                TranslateAnimation translateAnimation = new TranslateAnimation(0, DensityUtils2.dpToPx(40), 0, 0);
                translateAnimation.setDuration(300);
                set.addAnimation(translateAnimation);
                set.addAnimation(alphaAnimation);
                mShowActivity.startAnimation(set);
                mShowActivity.setEnabled(false);
                mShowActivity.setClickable(false);
                isShowLanguage = false;
            }
            mHandle.sendEmptyMessageDelayed(1, 400);
        });
        // Re-order first checks the merchant for the current branch with the loaded order data.
        RxView.clicks(tvOrderAgain)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers
                        .mainThread())
                .subscribe(o -> {
                    MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "ClickReOrder");
                    MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "OrderDetail_OrderAgain");
                    loadMerchantInfo(branchId, orderData);
                });
        RxView.clicks(mIvLiveSup)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers
                        .mainThread())
                .subscribe(o -> {
                    openCustomerService();
                });
    }

    /**
     * Builds the customer-service page URL. When logged in it appends the customer id and the
     * URL-encoded full name. URLEncoder turns spaces into '+', which is rewritten as %20, so "A B"
     * becomes "A+B" and then "A%20B". Any failure leaves the extra parameters empty and the page
     * still opens. The UI language picks which of the two URL variants is used.
     */
    private void openCustomerService() {
        String clientid = "";

        try {
            if (UserPrefs.isLoggedIn()) {
                User user = UserPrefs.loadUser(getActivity());
                clientid = "&clientid=" + user.customerId + "&clientname=" + URLEncoder.encode(user.fullName, "utf-8");
                clientid = clientid.replace("+", "%20");
            }
        } catch (Exception error) {
            clientid = "";
        }
        String linkUrl = LocaleUtils.isChineseLanguage() ?
                "http://webchathn.tq.cn/pageinfo.jsp?version=vip&admiuin=YOUR_ADMIN_UIN&ltype=1&iscallback=1" +
                        "&page_templete_id=40324&is_message_sms=0&is_send_mail=1&action=acd&acd=1" +
                        "&type_code=1" + clientid :
                "http://webchathn.tq.cn/pageinfo.jsp?version=vip&admiuin=YOUR_ADMIN_UIN&ltype=2&iscallback=1" +
                        "&page_templete_id=40324&is_message_sms=0&is_send_mail=1&action=acd&acd=1" +
                        "&type_code=1" + clientid;
        LanvitoWebViewActivity.startWebViewActivity(getActivity(), linkUrl, getString(R.string.feed_feedback));
    }

    /**
     * Broadcasts on the default EventBus so any subscriber to "refresh_order_list" can reload
     * after a payment attempt.
     */
    final void postRefreshEvent() {
        EventBus.getDefault().post(new MessageEvent("refresh_order_list"));
    }

    /**
     * Starts the rotating refresh icon, shows the loading dialog, then reloads the detail.
     */
    private void refreshOrder() {
        Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_refresh);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        if (operatingAnim != null) {
            mRefIcon.startAnimation(operatingAnim);
        } else {
            mRefIcon.setAnimation(operatingAnim);
            mRefIcon.startAnimation(operatingAnim);
        }
        showLoadingDialog();
        loadOrderDetail();
    }

    ArrayList<PaymentMethod> paymentMethods;
    ArrayList<PaymentMethod> VippaymentMethods = new ArrayList<>();

    /**
     * Uses the VIP method list instead of the normal one when the order carries a delivery package
     * payment above zero. If the chosen list is empty it only requests methods and shows no dialog
     * on this call. Choosing WeChat without the app installed shows a toast and returns before any
     * payment request is sent.
     */
    private void showPaymentMethodDialog() {
        ArrayList<PaymentMethod> paymentMethods = this.paymentMethods;
        if (mdeliveryPackagePayment > 0) {
            paymentMethods = VippaymentMethods;
        }

        if (LocaleUtils.isEmptyList(paymentMethods)) {
            getPaymentMethods(cityId);
        } else {
            payDialog = DialogUtils.showPaymentMethodDialog(
                    getActivity(),
                    paymentMethods,
                    paymentMethod -> {
                        if (paymentMethod.Provider.equals("Cash")) {
                            MobclickAgent.onEvent(getActivity(), "PlaceOrderChoosePayMethod", "货到付款");
                        } else if (paymentMethod.Provider.equals("Alipay")) {
                            MobclickAgent.onEvent(getActivity(), "PlaceOrderChoosePayMethod", "支付宝");
                        } else if (paymentMethod.Provider.equals("WeChat")) {
                            MobclickAgent.onEvent(getActivity(), "PlaceOrderChoosePayMethod", "微信");
                            if (!PayManager.isWeChatInstalled(getActivity(), WXEntryActivity.wxAppId)) {
                                ToastUtils.show(getActivity().getString(R.string.wxnot));
                                return;
                            }
                        }
                        submitPayment(paymentMethod);
                    }
            );
        }
    }


    /**
     * Applies the pay status to the header and bottom bar. It needs a non-empty deliveryStatuses
     * list from updateContactInfo. The late-order tip is hidden when there is no text, when the
     * cancel banner is visible, or when the latest status is "90". Only idle or success statuses
     * load the campaign event; every other status hides the campaign icon.
     */
    final void updateOrderStatus(OrderDetailResp.Data data) {
        int latestPosition = findLatestStatusIndex(deliveryStatuses);
        DeliveryStatus deliveryStatus = deliveryStatuses.get(latestPosition >= 0 ? latestPosition : 0);
        if (TextUtils.isEmpty(data.lateOrder) || mCancelTimeView.getVisibility() == View.VISIBLE || deliveryStatus.status.equals("90")) {
            mTvLaterTips.setVisibility(View.GONE);
        } else {
            mTvLaterTips.setVisibility(View.VISIBLE);
            mTvLaterTips.setText(data.lateOrder);
        }
        if (!TextUtils.isEmpty(data.noDeliveryDesc)) {
            tvDeliverDetailTips.setText(data.noDeliveryDesc);
        }
        int status = data.payStatus;
        if (status == AppConstants.statusIdle ||
                status == AppConstants.statusSuccess) {
            loadOrderProgress(orderNo);
        } else {
            mShowActivity.setVisibility(View.INVISIBLE);
        }
        // Each pay status maps to a title and bar state. The waiting-for-payment status shows the
        // pay bar and starts the 10-minute countdown; the others show the success title. On the
        // requestCodeLocation branch, sourceType 5 hides the order-again button.
        if (data.payStatus == AppConstants.statusIdle) {
            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "OrderComplete", data.restId);
            showOrderState(getString(R.string.order_state_place_success), true, true);
        } else if (data.payStatus == AppConstants.statusLoading) {
            showOrderState(getString(R.string.order_state_wai_pay), false, false);
            startPayCountdown(data);
        } else if (data.payStatus == AppConstants.statusSuccess) {
            showOrderState(getString(R.string.order_state_place_success), true, true);
        } else if (data.payStatus == AppConstants.requestCodeLocation) {
            boolean isshowfeedbutton = true;
            if (data.sourceType == 5) {
                isshowfeedbutton = false;
            }
            showOrderState(getString(R.string.order_state_place_success), true, isshowfeedbutton);
        }
    }

    /**
     * Reports the pay status and, when present, the first entry's delivery status; this is index 0
     * and not the latest entry that the rest of the screen uses.
     */
    final void trackOrderClick(OrderDetailResp.Data data) {
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put("payStatus", data.payStatus + "");
        ArrayList<DeliveryStatus> deliveryStatuses = data.deliveryDetailStatus;
        if (deliveryStatuses != null && !deliveryStatuses.isEmpty()) {
            eventParams.put("deliveryStatus", data.deliveryDetailStatus.get(0).status);
        }
        MobclickAgent.onEvent(getApplicationContext(), "Order_ClickAnOrder", eventParams);
    }


    public void timerCancel() {
        if (cancelTimerUtil != null) {
            cancelTimerUtil.cancel();
        }
    }

    //---------------------订单刷新数据-----------------

    Disposable subscribe;

    /**
     * Polls the order detail every 30 seconds on the main thread. The first poll fires 30 seconds
     * after the call, not immediately. The disposable is kept so stopUpdate and onDestroy can end
     * polling.
     */
    public void updateView() {
        subscribe = Observable.interval(30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    loadOrderDetail();
                });
    }

    public void stopUpdate() {
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
    }

    private float mdeliveryPackagePayment;

    /**
     * Shows the second timeline headed by the latest dated entry and passes that index to the
     * adapter; an empty or null list hides the whole block.
     */
    void showDeliveryTimeline(ArrayList<DeliveryStatus> deliveryStatuses) {
        if (!LocaleUtils.isEmptyList(deliveryStatuses)) {
            int latestPosition = findLatestStatusIndex(deliveryStatuses);
            DeliveryStatus deliveryStatus = deliveryStatuses.get(latestPosition);
            DishStatusStr.setText(deliveryStatus.name);
            DishStatusTime.setText(deliveryStatus.updateDate);
            DishStatusView.setVisibility(View.VISIBLE);
            dishTimeLineAdapter = new NewTimeLineAdapter(getActivity(), deliveryStatuses, latestPosition);
            RldishStuts.setAdapter(dishTimeLineAdapter);
        }else {
            DishStatusView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing without an order number; otherwise the response goes to OrderDetailCallback2
     * and is dropped if the fragment is destroyed first.
     */
    final void loadOrderDetail() {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        ApiClient.getInstance().fetchOrderDetail(orderNo)
                .compose(RxTransformers
                        .bindUntilDestroyFragment(OrderDetailFragment.this)).
                subscribe(new OrderDetailCallback2(this, this));
    }

    /**
     * Requests base info for the current branchId with the default loading dialog; ReOrderCallback
     * takes the result.
     */
    final void loadBranchInfo() {
        ApiClient.getInstance().fetchBase(branchId)
                .compose(RxTransformers.bindUntilDestroyFragment(this))
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .subscribe(new ReOrderCallback(this));
    }

    /**
     * Runs a 600-second payment window counted from the order time, using server time as "now". If
     * the order time is T and the server time is T+200 s, 200 s have elapsed and the countdown
     * gets 400 s, or 400000 ms. An elapsed time of 600 s or more, or a server time before the
     * order time, hides the pay bar instead. When the countdown ends, the timeout title is shown.
     */
    private void startPayCountdown(OrderDetailResp.Data data) {
        if (getActivity().isFinishing() || getActivity().isDestroyed())
            return;
        long serverTime = DateHelper.parseDateTime(data.serverDateTime).getTime();
        long orderTime = DateHelper.parseDateTime(data.orderTime).getTime();
        int timeOut = (int) ((serverTime - orderTime) / 1000);
        int longest = 600 - timeOut;
        if (longest > 600 || longest <= 0) {
            linearGoOnPay.setVisibility(View.GONE);
            mBottomView.setVisibility(View.GONE);
            return;
        }
        // Cancelling the old timer first stops repeated detail refreshes from stacking several
        // countdowns on the same TextView.
        if (countDownTimerUtil != null) {
            countDownTimerUtil.cancel();
        }
        countDownTimerUtil = new CountDownTextTimer(longest * 1000, 1000, tvCountDownTimer, 1);
        countDownTimerUtil.start();
        countDownTimerUtil.setDownTimerListener(() -> {
            if (getActivity().isFinishing() || getActivity().isDestroyed())
                return;
            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "OnlinePayTimeOut");
            boolean isShowFeedBack = true;
            if (data.sourceType == 5) {
                isShowFeedBack = false;
            }
            showOrderState(getString(R.string.order_state_paytimeout), true, isShowFeedBack);
            countDownTimerUtil.cancel();
        });
    }

    /**
     * Renders the per-branch sections from promoOrderApply.branchApply; a null or empty list hides
     * the whole content container. With two branches, type "10" goes to the normal section and
     * "20" to the drink section, which gets null data and an empty branch id. With one branch, the
     * other section is hidden. Sizes above two and types other than "10" or "20" show the
     * container without filling a section.
     */
    final void showPromoBranches(OrderDetailResp.Data data) {
        List<PromoBranchApplyBean> promoBranchApply = data.promoOrderApply.branchApply;
        if (promoBranchApply == null || promoBranchApply.isEmpty()) {
            linearContent.setVisibility(View.GONE);
            return;
        }
        linearContent.setVisibility(View.VISIBLE);
        int branchType = promoBranchApply.size();
        if (branchType == 2) {
            for (PromoBranchApplyBean info : promoBranchApply) {
                String mbranchType = info.branchType;
                if (TextUtils.equals(mbranchType, "10")) {
                    showNormalBranch(info, data, info.branchId);
                } else if (TextUtils.equals(mbranchType, "20")) {
                    linearDrinkDishesList.setVisibility(View.VISIBLE);
                    // With null data and an empty id, the drink subtotal is the raw branch total
                    // and the drink branch name is not clickable.
                    showDrinkBranch(info, null,"");
                }
            }
        } else if (branchType == 1) {
            PromoBranchApplyBean promoBranchApplyBean = promoBranchApply.get(0);
            String mbranchType = promoBranchApplyBean.branchType;
            if (TextUtils.equals(mbranchType, "10")) {
                showNormalBranch(promoBranchApplyBean, data, promoBranchApplyBean.branchId);
                linearDrinkDishesList.setVisibility(View.GONE);
            } else if (TextUtils.equals(mbranchType, "20")) {
                //处理饮品开心屋
                String happyHourDesc = data.happyDescribe;
                float happyHourAmount = data.happyHourAmount;
                if (!TextUtils.isEmpty(happyHourDesc) && happyHourAmount > 0f) {
                    drank_itemHappyHour.setVisibility(View.VISIBLE);
                    drank_itemHappyHour.setName(happyHourDesc);
                    drank_itemHappyHour.setValue("-¥" + nf.format(happyHourAmount));
                } else {
                    drank_itemHappyHour.setVisibility(View.GONE);
                }
                NormalStatusResName.setText(promoBranchApplyBean.branchName +" " + getString(R.string.menu));
                showDrinkBranch(promoBranchApplyBean, data,promoBranchApplyBean.branchId);
                linearNormalDishesList.setVisibility(View.GONE);
                linearDrinkDishesList.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Requests re-order data for this order; OrderAgainCallback receives it.
     */
    final void fetchOrderStatus() {
        ApiClient.getInstance()
                .fetchOrderAgain(orderNo)
                .compose(RxTransformers.bindUntilDestroyFragment(this))
                .subscribe(new OrderAgainCallback(this));
    }

    /**
     * Needs a loaded order; sourceType 7 or 9 sends remark type "2" and every other source sends
     * "1". The remark response goes to OrderRemarkCallback.
     */
    private void cancelOrder() {
        if (orderData == null)
            return;
        String type = "1";
        if (orderData.sourceType == 7 || orderData.sourceType == 9) {
            type = "2";
        }
        ApiClient.getInstance().fetchOrderRemark(orderData.sourceType + "",
                type, orderData.orderNo
        ).compose(RxTransformers.bindUntilDestroyFragment(this))
                .subscribe(new OrderRemarkCallback(this));
    }

    /**
     * Fills the normal-branch section. Cutlery, delivery and black-card rows are only made visible
     * when their label is non-empty; they are never hidden here, so a row keeps the visibility it
     * already had. Tapping the branch name opens that branch's restaurant details with the
     * passed-in id.
     */
    private void showNormalBranch(PromoBranchApplyBean promoBranchApply, OrderDetailResp.Data data,String branchId) {
        linearNormalDishesList.setVisibility(View.VISIBLE);
        if (promoBranchApply.crossRiver == 1) {
            mBoatView.setVisibility(View.VISIBLE);
        } else {
            mBoatView.setVisibility(View.GONE);
        }
        String cutlery = promoBranchApply.cutleryPackStr;
        if (!TextUtils.isEmpty(cutlery)) {
            tvCutleryPackPrice.setVisibility(View.VISIBLE);
            tvCutleryPackPrice.setName(cutlery);
            tvCutleryPackPrice.setValue("¥" + nf.format(promoBranchApply.cutleryPackFee));
        }
        String deliveryCharge = promoBranchApply.deliveryStr;
        if (!TextUtils.isEmpty(deliveryCharge)) {
            tvDeliveryFeePrice.setVisibility(View.VISIBLE);
            tvDeliveryFeePrice.setName(deliveryCharge);
            tvDeliveryFeePrice.setValue("¥" + nf.format(promoBranchApply.deliveryFee));
        }
        String blackCartStr = promoBranchApply.blackCardStr;
        if (!TextUtils.isEmpty(blackCartStr)) {
            tvBlackCartValue.setVisibility(View.VISIBLE);
            tvBlackCartValue.setName(blackCartStr);
            tvBlackCartValue.setValue(promoBranchApply.blackCardFee);
        }
        String branchName = promoBranchApply.branchName;
        if (promoBranchApply.crossRiver == 1) {
            mBoatView.setVisibility(View.VISIBLE);
        } else {
            mBoatView.setVisibility(View.GONE);
        }
        tvNormalRestName.setText(branchName);
        tvNormalRestName.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), RestaurantDetailsActivity.class);
            intent.putExtra("branchId", branchId);
            intent.putExtra("res_come_form", 6);
            intent.putExtra("fromType", "8");
            startActivity(intent);
        });
        NormalStatusResName.setText(branchName + " " + getString(R.string.menu));
        // The shown subtotal subtracts the order's happy-hour discount when data is given and the
        // discount is above zero: a branch total of 58.5 with 10 off shows "¥48.5".
        float showShopPrice = promoBranchApply.branchTotal;
        if (data != null) {
            float happyHourAmount = data.happyHourAmount;
            if (happyHourAmount > 0f) {
                showShopPrice = showShopPrice - happyHourAmount;
            }
        }
        tvSubTotal.setValue("¥" + nf.format(showShopPrice));
        //----------------promo list------------------
        showPromoActivities(promoBranchApply, linearNormalPromoActivities, viewLineNormalPromoActivities);

        //---------------cart list---------------------
        List<List<PromoCartBean>> lists = splitCartByLargess(promoBranchApply.promoCart);
        List<PromoCartBean> cartNormal = lists.get(0);
        BaseRecyclerAdapter<PromoCartBean> cartAdapter = createCartAdapter(cartNormal);

        rvNormalDishes.setAdapter(cartAdapter);
        //---------------largess-----------------------
        if (!LocaleUtils.isEmptyList(promoBranchApply.promoApply)) {
            List<PromoCartBean> cartLargess = lists.get(1);
            showCartItems(cartLargess, linearNormalGiftContent);
        }
    }

    /**
     * Loads the campaign event for this order; TreeEventCallback receives the result together with
     * the order number.
     */
    private void loadOrderProgress(String orderNo) {
        ApiClient.getInstance().fetchTreeEvent(orderNo)
                .compose(RxTransformers.bindUntilDestroyFragment(this))
                .subscribe(new TreeEventCallback(this, orderNo));
    }

    /**
     * Keeps the cancel-order countdown in step with the order. It needs a non-empty
     * allOrderDetailStatus list. A latest status of "04", missing cancel text or times, or an
     * expired window hides the banner and cancels any timer. Otherwise the remaining time is
     * orderCancelTime minutes minus the elapsed time: with 5 minutes and 120 s elapsed, 180 s
     * remain and the timer runs 180000 ms.
     */
    void updateCancelCountdown(OrderDetailResp.Data data) {
        if (getActivity().isFinishing() || getActivity().isDestroyed())
            return;
        int index = findLatestStatusIndex(data.allOrderDetailStatus);
        if (data.allOrderDetailStatus.get(index).status.equals("04")) {
            if (cancelTimerUtil != null) {
                cancelTimerUtil.cancel();
                cancelTimerUtil = null;
            }
            mCancelTimeView.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.isEmpty(data.orderCancelDesc) || TextUtils.isEmpty(data.serverDateTime)
                || TextUtils.isEmpty(data.placeOrderTime)) {
            if (cancelTimerUtil != null) {
                cancelTimerUtil.cancel();
                cancelTimerUtil = null;
            }
            mCancelTimeView.setVisibility(View.GONE);
            return;
        }
        if (isTimerIng) return;
        long serverTime = DateHelper.parseDateTime(data.serverDateTime).getTime();
        long placeOrderTime = DateHelper.parseDateTime(data.placeOrderTime).getTime();
        int timeOut = (int) ((serverTime - placeOrderTime) / 1000);
        int longest = (data.orderCancelTime) * 60 - (timeOut);
        int orderTime = data.orderCancelTime * 60;
        // A negative elapsed time makes the remainder exceed the full window and an exhausted
        // window gives zero or less; both cases are rejected the same way.
        if (longest > orderTime || longest <= 0) {
            if (cancelTimerUtil != null) {
                cancelTimerUtil.cancel();
                cancelTimerUtil = null;
            }
            mCancelTimeView.setVisibility(View.GONE);
            return;
        }
        if (cancelTimerUtil != null) {
            cancelTimerUtil.cancel();
            cancelTimerUtil = null;
        }
        isTimerIng = true;
        mCancelTimeView.setVisibility(View.VISIBLE);
        cancelTimerUtil = new CancelCountDownTimer(this, longest * 1000, 1000, data);
        cancelTimerUtil.start();
    }

    /**
     * Hands the server-provided pay data to the WeChat flow. Cancel (-2) and failure (-1)
     * re-enable the pay button. Every result code, including unknown ones, then reloads the detail
     * and broadcasts a list refresh.
     */
    void continuePay(String payData) {
        PayManager.getInstance().payByWechat(getActivity(), payData, code -> {
            if (code == 0) { // 支付成功
                MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "OrderDetail_ContinuePaySuccess", "1");
                toast(R.string.pay_success);
            } else if (code == -2) { // 取消支付
                toast(R.string.order_state_paytimeout);
                setPayButtonState(true);
            } else if (code == -1) { // 支付失败
                toast(R.string.order_state_paytimeout);
                setPayButtonState(true);
            }
            loadOrderDetail();
            postRefreshEvent();
        });
    }

    /**
     * Sets the contact, feedback and delivery-tip views from the loaded order and stores the
     * status list that updateOrderStatus and updateCancelCountdown rely on.
     */
    void updateContactInfo(OrderDetailResp.Data data) {
        // A fixed English notice replaces the phone text when the restaurant's phone languages are
        // listed, do not include "en", and the UI is not Chinese.
        if (!LocaleUtils.isEmptyList(data.restaurantPhoneLanguage)
                && !data.restaurantPhoneLanguage.contains("en")
                && !LocaleUtils.isChineseLanguage()) {
            mResPhone.setText("Contact Restaurant Chinese Only");
        }
        int showFlag = data.orderFeedBack;
        if (showFlag == 1) {
            mTvFeedBack.setVisibility(View.VISIBLE);
        } else {
            mTvFeedBack.setVisibility(View.GONE);
        }
        int sourceType = data.sourceType;
        // Only sourceType 2 or 7 shows the phone row. A tap dials the shop phone, falls back to
        // the backup phone, or dials an empty number when both are empty.
        if (sourceType == 2 || sourceType == 7) {
            mResPhone.setVisibility(View.VISIBLE);
            mResPhone.setOnClickListener(v -> {
                String tel = "";
                if (!TextUtils.isEmpty(data.shopPhone)) {
                    tel = data.shopPhone;
                } else if (!TextUtils.isEmpty(data.backupShopPhone)) {
                    tel = data.backupShopPhone;
                }
                AppUtils.dialPhone(getActivity(), tel);
            });
        } else {
            mResPhone.setVisibility(View.GONE);
        }
        if (data.payStatus == AppConstants.statusSuccess ||
                data.payStatus == AppConstants.statusIdle ||
                data.payStatus == AppConstants.requestCodeLocation
                ) {
            String decribe;
            // autoDistr must hold an integer string or parseInt throws; value 1 with any
            // sourceType except 5 selects the self-delivery text, and anything else selects the
            // cash description.
            if (Integer.parseInt(data.autoDistr) == 1 &&
                    data.sourceType != 5) {
                decribe = data.selfDeliveryStr;
            } else {
                decribe = data.newCashDesc;
            }
            // The img tag gets its drawable from ResourceImageGetter; the loop below swaps each
            // resulting ImageSpan for an AlignTextSpan over the same range so the icon lines up
            // with the text.
            String html = "<img src=‘strawberry’><font>" + decribe + "</font>";
            Spanned spanned = Html.fromHtml(html, new ResourceImageGetter(this), null);
            if (spanned instanceof SpannableStringBuilder) {
                SpannableStringBuilder ssb = (SpannableStringBuilder) spanned;
                ImageSpan[] imageSpan = ssb.getSpans(0, spanned.length(), ImageSpan.class);
                for (ImageSpan span : imageSpan) {
                    int start = spanned.getSpanStart(span);
                    int end = spanned.getSpanEnd(span);
                    Drawable drawable = span.getDrawable();
                    AlignTextSpan span1 = new AlignTextSpan(drawable, 1);
                    ssb.setSpan(span1, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    ssb.removeSpan(span);
                }
            }
            mOrderStatusTips.setText(spanned);
            relativeDeliverStatus.setVisibility(View.VISIBLE);
            // The status list is only stored for these pay statuses, so under other statuses
            // deliveryStatuses keeps whatever it held before.
            deliveryStatuses = data.allOrderDetailStatus;
            int latestPosition = findLatestStatusIndex(deliveryStatuses);
            DeliveryStatus deliveryStatus = deliveryStatuses.get(latestPosition >= 0 ? latestPosition : 0);
            String currentStatus = deliveryStatus.status;
            if (TextUtils.equals("00", currentStatus)) {
                updateStatusText(deliveryStatus.name, R.drawable.order_idle, deliveryStatus.updateDate);
            } else if (TextUtils.equals("02", currentStatus)) {
                updateStatusText(deliveryStatus.name, R.drawable.order_riding, deliveryStatus.updateDate);
            } else if (TextUtils.equals("07", currentStatus)) {
                updateStatusText(deliveryStatus.name, R.drawable.fahuoxz, deliveryStatus.updateDate);
            } else if (TextUtils.equals("90", currentStatus)) {
                updateStatusText(deliveryStatus.name, R.drawable.order_cancle, deliveryStatus.updateDate);
            } else {
                updateStatusText(deliveryStatus.name, R.drawable.order_idle, deliveryStatus.updateDate);
            }
        } else {
            relativeDeliverStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the loaded order's number first and the caller's orderNo argument third; orderData
     * must already be set. The result goes to OrderDetailCallback.
     */
    void requestOrderAction(String orderNo, int orderType) {
        ApiClient.getInstance().submitOrderAction(orderData.orderNo, orderType, orderNo)
                .compose(RxTransformers.bindUntilDestroyFragment(this))
                .subscribe(new OrderDetailCallback(this));
    }

    /**
     * Requests feedback for this order; FeedbackCallback handles the result.
     */
    private void submitFeedback() {
        ApiClient.getInstance()
                .fetchFeedBack(orderNo)
                .compose(RxTransformers
                        .bindUntilDestroyFragment(this))
                .subscribe(new FeedbackCallback(this));
    }

    /**
     * Opens the branch menu in re-order mode. The map location and address come from the last 191
     * result in onActivityResultN and are null if that never happened.
     */
    void openReorderPage(OrderAgainResp reorder) {
        Intent intent = new Intent(getActivity(), RestaurantDetailsActivity.class);
        intent.putExtra("branchId", branchId);
        intent.putExtra("ORDER_AGAIN", true);
        intent.putExtra("res_come_form", 6);
        intent.putExtra("fromType", "11");
        intent.putExtra("map_location", this.location);
        intent.putExtra("utenils", reorder.utensils);
        intent.putExtra("address", this.address);
        startActivity(intent);
    }

    /**
     * Rebuilds the gift rows from scratch so a refresh does not append duplicates; a null or empty
     * list hides the container. Each row shows the name and "x" plus the formatted count, for
     * example "x2".
     */
    private void showCartItems(List<PromoCartBean> cartList, LinearLayout giftContent) {
        giftContent.removeAllViews();
        if (cartList == null || cartList.isEmpty()) {
            giftContent.setVisibility(View.GONE);
            return;
        }
        giftContent.setVisibility(View.VISIBLE);
        for (int i = 0, size = cartList.size(); i < size; i++) {
            PromoCartBean cart = cartList.get(i);
            View promoView = View.inflate(getActivity(), R.layout.item_promo_cart, null);
            giftContent.addView(promoView);
            TextView tvDishName = (TextView) promoView.findViewById(R.id.tv_promo_cart_name);
            TextView tvDishCount = (TextView) promoView.findViewById(R.id.tv_promo_cart_count);
            TextView tvDishPrice = (TextView) promoView.findViewById(R.id.tv_promo_cart_price);
            LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) tvDishPrice.getLayoutParams();
            mParams.rightMargin = 0;

            tvDishName.setText(cart.itemName);
            tvDishCount.setText("x" + nf.format(cart.count));

        }
    }

    /**
     * Rebuilds the promotion block: a red title row, then one row per promotion with its icon,
     * name and "-¥" amount, for example 5 off shows "-¥5". Promotions with strategyType "50" keep
     * their row but hide the amount. No promotions hides both the block and its divider.
     */
    private void showPromoActivities(PromoBranchApplyBean promoBranchApply, LinearLayout promoContent, View lineView) {
        promoContent.removeAllViews();
        List<PromoApplyBean> promoApply = promoBranchApply.promoApply;
        if (promoApply == null || promoApply.isEmpty()) {
            promoContent.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            return;
        }
        //---------------promotion list--------------------
        {
            promoContent.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            TextView tvPromoTitle = new TextView(getActivity());
            tvPromoTitle.setTextSize(14);
            tvPromoTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_ff0000));
            tvPromoTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            tvPromoTitle.setText(getString(R.string.activity_amount));
            promoContent.addView(tvPromoTitle);
            for (PromoApplyBean promo : promoApply) {
                View promoView = LayoutInflater.from(getActivity()).inflate(R.layout.item_promo_apply, null);
                promoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ImageView ivPromoTag = (ImageView) promoView.findViewById(R.id.iv_promo_apply_tag);
                TextView tvPromoName = (TextView) promoView.findViewById(R.id.tv_promo_apply_name);
                TextView tvPromoPrice = (TextView) promoView.findViewById(R.id.tv_promo_apply_value);
                //----------------show logo----------------
                DrawableRequestBuilder glide = Glide.with(getActivity())
                        .load(promo.strategyImgSrc);
                glide.error(R.drawable.ic_placeholder_promo);
                glide.placeholder(R.drawable.ic_placeholder_promo);
                glide.into(ivPromoTag);
                //-----------------promo name--------------------
                tvPromoName.setText(promo.promoName);
                //-----------------promo value-------------------
                tvPromoPrice.setText("-¥" + nf.format(promo.derateAmount));

                promoContent.addView(promoView);
                if (TextUtils.equals(promo.strategyType, "50")) {
                    tvPromoPrice.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Splits a cart into two lists while keeping item order: index 0 holds regular items and index
     * 1 holds gift items. The result always has both lists, possibly empty. The input list must
     * not be null.
     */
    private List<List<PromoCartBean>> splitCartByLargess(List<PromoCartBean> cartBeans) {
        List<List<PromoCartBean>> lists = new ArrayList<>();
        List<PromoCartBean> list1 = new ArrayList<>();
        List<PromoCartBean> list2 = new ArrayList<>();
        for (PromoCartBean cartBean : cartBeans) {
            if (cartBean.isLargess) {
                list2.add(cartBean);
            } else {
                list1.add(cartBean);
            }
        }
        lists.add(list1);
        lists.add(list2);
        return lists;
    }

    /**
     * Dismisses the chooser, then submits the order number, client type "4", the stored
     * mAutoDistr, and the chosen method's id and provider under the default loading dialog.
     * PayResultCallback receives the response along with the chosen method.
     */
    private void submitPayment(PaymentMethod paymentMethod) {
        DialogUtils.dismissSafely(payDialog);
        Map<String, Object> params = new HashMap<>(16);
        params.put("orderNo", orderNo);
        params.put("client_type", "4");
        params.put("autoDistr", mAutoDistr);
        params.put("paymentMethod", String.valueOf(paymentMethod.ID));
        params.put("provider", paymentMethod.Provider);
        ApiClient.getInstance().fetchOrderSubmitMap(params)
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .compose(RxTransformers
                        .bindUntilDestroyFragment(this))
                .subscribe(new PayResultCallback(this, paymentMethod));
    }

    /**
     * Runs the Alipay flow with the server-provided data. Result "9000" becomes message 1
     * (success), "6001" becomes 3, and anything else becomes 7. observeOn moves the UI handling
     * onto the main thread whichever thread the result arrives on. Every outcome then reloads the
     * detail and broadcasts a list refresh.
     */
    void handlePaymentResult(String data) {
        PayManager.getInstance().payByAlipay(getActivity(), data, resultStatus -> {
            Message msg = Message.obtain();
            if (TextUtils.equals(resultStatus, "9000")) {
                MobclickAgent.onEvent(getActivity(), "OrderDetail_ContinuePaySuccess", "1");
                msg.what = 1;
            } else if (TextUtils.equals(resultStatus, "6001")) {
                msg.what = 3;// 用户取消支付
            } else {
                msg.what = 7;// 其他情况,支付失败
                msg.obj = getString(R.string.order_state_paytimeout);
            }
            Observable.<Message>create(emitter -> {
                emitter.onNext(msg);
                emitter.onComplete();
            })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(m -> {
                        if (m.what == 1) {
                            toast(R.string.pay_success);
                            if (itemUnPaymentOrder.isShown()) {
                                MobclickAgent.onEvent(getActivity(), "UnpaidBillGetPaid", String.valueOf(unPayment));
                            }
                        } else if (m.what == 3) {
                            toast(R.string.order_state_paytimeout);
                            setPayButtonState(true);
                        } else if (m.what == 7) {
                            toast(R.string.order_state_paytimeout);
                            setPayButtonState(true);
                        }
                        loadOrderDetail();
                        postRefreshEvent();
                    });
        });
    }


    /**
     * Fills the summary rows and stores the delivery package amount that showPaymentMethodDialog
     * checks. It requires address with at least one recipient, a non-null promoOrderApply, and an
     * orderTime of three or more characters.
     */
    void showOrderSummary(OrderDetailResp.Data data) {
        if (data.deliveryPromotion != null && !TextUtils.isEmpty(data.deliveryPromotion.promoName)) {
            tv_vip_coupon.setVisibility(View.VISIBLE);
            tv_vip_coupon.setName(data.deliveryPromotion.promoName);
            tv_vip_coupon.setValue("-¥" + data.deliveryPromotion.promoPrice);
        } else {
            tv_vip_coupon.setVisibility(View.GONE);
        }
        if (data.receivableOrderTotal > 0) {
            refun_view.setVisibility(View.VISIBLE);
            item_refund_price.setValue("¥" + TextHelper.formatDecimal(data.receivableOrderTotal));
            item_refund_price.setName(getString(R.string.goods_sku_value));
        } else {
            refun_view.setVisibility(View.GONE);
        }
        mdeliveryPackagePayment = data.deliveryPackagePayment;
        if (mdeliveryPackagePayment > 0) {
            vip_pack_view.setVisibility(View.VISIBLE);
            item_vip_pack_price.setValue("¥" + TextHelper.formatDecimal(data.deliveryPackagePayment));
            item_vip_pack_price.setName(data.member);
        } else {
            vip_pack_view.setVisibility(View.GONE);
        }

        Recipient recipient = address.recipients.get(0);

        mRecipientName.setText(recipient.name);
        mRecipientPhone.setText(recipient.number1);

        String apartment = address.apartment;
        String detailAddress = address.detailAddress;
        // Three spaces separate the embedded address tag image from the apartment and street text.
        String html = "<img src=‘strawberry’><font>" + "   " + apartment + " " + detailAddress + "</font>";
        Spanned spanned = Html.fromHtml(html, new AddressTagImageGetter(this), null);
        if (spanned instanceof SpannableStringBuilder) {
            SpannableStringBuilder ssb = (SpannableStringBuilder) spanned;
            ImageSpan[] imageSpan = ssb.getSpans(0, spanned.length(), ImageSpan.class);
            for (ImageSpan span : imageSpan) {
                int start = spanned.getSpanStart(span);
                int end = spanned.getSpanEnd(span);
                Drawable drawable = span.getDrawable();
                AlignTextSpan span1 = new AlignTextSpan(drawable,
                        1);
                ssb.setSpan(span1, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ssb.removeSpan(span);
            }
        }
        tvAddressDetail.setText(spanned);


        //" 配送至 (店家配送)"
        if (!TextUtils.isEmpty(mAutoDistr) && !TextUtils.isEmpty(mAutoDistr) &&
                (mAutoDistr.equals("1") || mAutoDistr.equals("3"))) {
            // An mAutoDistr of "1" or "3" picks the restaurant-delivery wording; any other value,
            // null or empty picks the other wording. A showFlag other than 1 hides the row, and
            // nothing here makes it visible again.
            mDeliverStatus.setText(R.string.deliver_to_status_res);
        } else {
            mDeliverStatus.setText(R.string.deliver_to_status_shanmneg);
        }
        if (data.showFlag != 1) {
            mDeliverStatus.setVisibility(View.GONE);
        }
        PromoOrderApplyBean promoOrderApply = data.promoOrderApply;
        //------------------总价-------------------
        float totalPrice = promoOrderApply.paymentAmount;
        this.itemTotalPrice.setValue("¥" + nf.format(totalPrice));
        //--------------------UnPaymentOrder---------------------

        String paymentTitle = promoOrderApply.afterPaymentStr;
        unPayment = promoOrderApply.afterPayment;
        // The unpaid row only appears when it has a title and an amount above zero; it is never
        // hidden here.
        if (!TextUtils.isEmpty(paymentTitle) && unPayment > 0f) {
            if (itemUnPaymentOrder != null) {
                this.itemUnPaymentOrder.setVisibility(View.VISIBLE);
                this.itemUnPaymentOrder.setName(paymentTitle);
                this.itemUnPaymentOrder.setValue("¥" + nf.format(unPayment));
            }

        }
        if (!TextUtils.isEmpty(promoOrderApply.kkPromoDesc) && promoOrderApply.kkPromo > 0.0f) {
            prom_kk.setVisibility(View.VISIBLE);
            prom_kk.setName(promoOrderApply.kkPromoDesc);
            prom_kk.setValue("-¥" + nf.format(promoOrderApply.kkPromo));
        } else {
            prom_kk.setVisibility(View.GONE);
        }
        //----------------------display order time----------------
        String orderTime = data.orderTime;
        // Drops the last three characters, which trims a trailing ":ss", so "10:30:45" becomes
        // "10:30".
        String strRest = orderTime.substring(0, orderTime.length() - 3);
        itemOrderTime.setValue(strRest);

        // Category 2 shows the pre-order time; every other category shows the target delivery
        // time.
        if (data.orderCagetory == 2) {
            this.itemDeliveryTime.setValue(data.preOrderTime);
        } else {
            this.itemDeliveryTime.setValue(data.targetDeliveryTime);
        }
        payType = data.paymentMethod;
        //----------------------display payment type----------------
        if (payType == 0) {
            itemPayType.setValue(R.string.order_desc_paywhendeliver);
        } else if (payType == 1) {
            itemPayType.setValue(R.string.order_desc_alipay);
        } else if (payType == 2) {
            itemPayType.setValue(R.string.order_desc_wechat);
        } else {
            itemPayType.setValue(R.string.order_state_wai_pay_send_time);
        }
        if (payType == 4) {
            mWanshidaView.setVisibility(View.VISIBLE);
            mTvWanshida.setName(data.masterCardServiceChargeInfo);
            mTvWanshida.setValue("¥" + data.masterCardServiceCharge);
        } else {
            mWanshidaView.setVisibility(View.GONE);
        }
        //----------------------invoice----------------
        String invoiceiTitle = data.invoiceiTitle;
        String invoiceNumber = data.invoiceNumber;
        // A non-empty title shows the invoice row. Otherwise an invoiceFlg of "0" only changes the
        // title text and leaves the row's visibility as it was; a non-numeric flag would throw.
        if (!TextUtils.isEmpty(invoiceiTitle)) {
            linearInvoiceTitle.setVisibility(View.VISIBLE);
            tvInvoiceTitle.setText(invoiceiTitle);
        } else if (!TextUtils.isEmpty(data.invoiceFlg) && (Integer.parseInt(data.invoiceFlg) == 0)) {
            tvInvoiceTitle.setText(getString(R.string.invoice));
        }
        if (!TextUtils.isEmpty(invoiceNumber)) {
            viewInvoiceNumberLine.setVisibility(View.VISIBLE);
            linearInvoiceNumber.setVisibility(View.VISIBLE);
            tvInvoiceNumber.setText(invoiceNumber);
        }
        ArrayList<RestMemo> restMemo = data.restMemo;
        if (restMemo != null && !restMemo.isEmpty()) {
            tvOrderMemo.setVisibility(View.VISIBLE);
            mOderMemoTitle.setVisibility(View.VISIBLE);
            // Memo descriptions are joined with no separator, so "a" and "b" display as "ab".
            StringBuffer strBuff = new StringBuffer();
            for (RestMemo memo : restMemo) {
                strBuff.append(memo.memoDesc);
            }
            tvOrderMemo.setText(strBuff);
        }
    }

    String mAutoDistr;

    /**
     * Drink-branch counterpart of showNormalBranch. The branch name is clickable only with a
     * non-empty branchId; otherwise its compound drawables and padding are removed. Fee rows, as
     * in the normal section, are only ever made visible here.
     */
    private void showDrinkBranch(PromoBranchApplyBean promoBranchApply, OrderDetailResp.Data data,String branchId) {
        linearDrinkDishesList.setVisibility(View.VISIBLE);
        if (promoBranchApply.crossRiver == 1) {
            mDishBoatView.setVisibility(View.VISIBLE);
        } else {
            mDishBoatView.setVisibility(View.GONE);
        }
        String blackCartStr = promoBranchApply.blackCardStr;
        if (!TextUtils.isEmpty(blackCartStr)) {
            tvDrinkBlackCartValue.setVisibility(View.VISIBLE);
            tvDrinkBlackCartValue.setName(blackCartStr);
            tvDrinkBlackCartValue.setValue(promoBranchApply.blackCardFee);
        }
        String cutlery = promoBranchApply.cutleryPackStr;
        if (!TextUtils.isEmpty(cutlery)) {
            tvDrinkCutleryPackPrice.setVisibility(View.VISIBLE);
            tvDrinkCutleryPackPrice.setName(cutlery);
            tvDrinkCutleryPackPrice.setValue("¥" + nf.format(promoBranchApply.cutleryPackFee));
        }
        String deliveryCharge = promoBranchApply.deliveryStr;
        if (!TextUtils.isEmpty(deliveryCharge)) {
            tvDrinkDeliveryFeePrice.setVisibility(View.VISIBLE);
            tvDrinkDeliveryFeePrice.setName(deliveryCharge);
            tvDrinkDeliveryFeePrice.setValue("¥" + nf.format(promoBranchApply.deliveryFee));
        }
        String branchName = promoBranchApply.branchName;
        tvDrinkRestName.setText(branchName);
        if (!TextUtils.isEmpty(branchId)) {
            tvDrinkRestName.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), RestaurantDetailsActivity.class);
                intent.putExtra("branchId", branchId);
                intent.putExtra("res_come_form", 6);
                intent.putExtra("fromType", "8");
                startActivity(intent);
            });
        } else {
            tvDrinkRestName.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            tvDrinkRestName.setCompoundDrawablePadding(0);
        }
        float showShopPrice = promoBranchApply.branchTotal;
        if (data != null) {
            float happyHourAmount = data.happyHourAmount;
            if (happyHourAmount > 0f) {
                showShopPrice = showShopPrice - happyHourAmount;
            }
        }
        this.tvDrinkSubTotal.setValue("¥" + nf.format(showShopPrice));
//-----------------------------shop apply-----------------
        showPromoActivities(promoBranchApply, linearDrinkPromoActivities, viewLineDrinkPromoActivities);

        //---------------------non-largess-------------------------
        List<List<PromoCartBean>> lists = splitCartByLargess(promoBranchApply.promoCart);
        List<PromoCartBean> cartNormal = lists.get(0);
        BaseRecyclerAdapter<PromoCartBean> cartAdapter = createCartAdapter(cartNormal);

        rvDrinkDishes.setAdapter(cartAdapter);
        //---------------------largesses---------------------------
        if (!LocaleUtils.isEmptyList(promoBranchApply.promoApply)) {
            List<PromoCartBean> cartLargess = lists.get(1);
            showCartItems(cartLargess, linearDrinkGiftContent);
        }

    }

    /**
     * All dish lists share one adapter type bound to the item_promo_dishes layout.
     */
    @NonNull
    private BaseRecyclerAdapter<PromoCartBean> createCartAdapter(List<PromoCartBean> cartBeans) {
        BaseRecyclerAdapter<PromoCartBean> adapter = new PromoCartAdapter(this, getActivity(), R.layout.item_promo_dishes,
                cartBeans);
        return adapter;
    }

    /**
     * Guards against a null bound view; zero or a negative amount hides the coupon row.
     */
    void showCouponAmount(float couponAmount) {
        if (itemCoupon == null)
            return;
        if (couponAmount > 0f) {
            itemCoupon.setVisibility(View.VISIBLE);
            itemCoupon.setValue("-¥" + nf.format(couponAmount));
        } else {
            itemCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the pay button between its active state and a disabled grey timeout state; the
     * payment callbacks use it to re-enable the button after a cancel or failure.
     */
    void setPayButtonState(boolean enable) {
        if (enable) {
            tvGoOnPay.setEnabled(true);
            tvGoOnPay.setText(getString(R.string.go_on_pay));
            tvGoOnPay.setBackgroundResource(R.drawable.selector_order_pay);
        } else {
            tvGoOnPay.setText(getString(R.string.pay_timeout));
            tvGoOnPay.setBackgroundResource(R.color.color_cccccc);
            tvGoOnPay.setEnabled(false);
        }
    }

    /**
     * showStatus true shows the pay-type row and hides the pay bar; false hides the pay-type row
     * and delivery tips and shows the pay bar. The delivery tips are first made visible so the
     * showStatus true path always ends with them shown. isShowFeedBack sets the visibility of the
     * order-again button.
     */
    private void showOrderState(String state, boolean showStatus, boolean isShowFeedBack) {
        mTitle.setText(state);
        tvDeliverDetailTips.setVisibility(View.VISIBLE);
        if (showStatus) {
            if (itemPayType != null) {
                itemPayType.setVisibility(View.VISIBLE);
            }
            if (linearGoOnPay != null) {
                linearGoOnPay.setVisibility(View.GONE);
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
                linearGoOnPay.setVisibility(View.VISIBLE);
            }
            mBottomView.setVisibility(View.VISIBLE);
        }
        if (isShowFeedBack) {
            tvOrderAgain.setVisibility(View.VISIBLE);
        } else {
            tvOrderAgain.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the last index whose updateDate is non-empty, treating that entry as the current
     * status; with dates only at indexes 0 and 1 of four entries it returns 1. An empty list, or
     * one with no dates, returns 0, which the callers then use with get().
     */
    int findLatestStatusIndex(ArrayList<DeliveryStatus> deliveryStatuses) {
        int latestStatusIndex = 0;
        for (int i = 0; i < deliveryStatuses.size(); i++) {
            if (!TextUtils.isEmpty(deliveryStatuses.get(i).updateDate)) {
                latestStatusIndex = i;
            }
        }
        return latestStatusIndex;
    }

    /**
     * The time text is only replaced when a date is given, so an undated update leaves the
     * previous time showing.
     */
    private void updateStatusText(String title, @DrawableRes int drawableRes,String updateDate) {
        if (!TextUtils.isEmpty(updateDate)){
            tvOrderStatusTime.setText(updateDate);
        }
        tvOrderStataus.setText(title);
    }

    /**
     * Returns without a request when the order has no merchant id; otherwise it checks the branch
     * against the current cached location id and passes the order data to MerchantCheckCallback.
     */
    private void loadMerchantInfo(String branchId, OrderDetailResp.Data data) {
        if (TextUtils.isEmpty(data.merchant_id)){
            return;
        }
        ApiClient.getInstance()
                .fetchMerchantId2(branchId, AppCache.getCurrentLocationId())
                .subscribe(new MerchantCheckCallback(this,data));

    }

    /**
     * Requests history for the order, location and delivery mode under the default loading dialog;
     * AddressListCallback receives the same three arguments so it can continue the flow.
     */
    void loadBranchDetail(String orderNo, String location, int autoDistr) {
        ApiClient.getInstance()
                .fetchHistoryList(orderNo,location,autoDistr + "")
                .compose(RxTransformers.bindUntilDestroyFragment(this))
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .subscribe(new AddressListCallback(this,orderNo,location,autoDistr));
    }
}
