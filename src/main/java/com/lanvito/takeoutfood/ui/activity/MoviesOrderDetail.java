/*
 * Shows a movie-ticket order and lets the user pay for it, in one of two modes chosen by
 * mis_already: an order not yet submitted is priced through applyPromo, and a submitted order is
 * loaded through queryOrder. Server responses go to callback objects built with this activity,
 * while renderOrderStatus, renderMovieInfo and computePayableAmount update the screen from order
 * data, subtracting the promo and coupon held in mSelectPromo and mSelectCoupon. Payment starts in
 * choosePayMethod, which maps the chosen provider to a paymentMode for payWithMethod. The Alipay
 * and WeChat results and the expiry of the payment countdown each end in a fresh queryOrder.
 * Scrolling fades the title bar and status bar from transparent to white.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.ContactsInfoBean;
import com.lanvito.takeoutfood.bean.Coupon;
import com.lanvito.takeoutfood.bean.ECouponItemBean;
import com.lanvito.takeoutfood.bean.EPiaoInfoBean;
import com.lanvito.takeoutfood.bean.EPromoItemBean;
import com.lanvito.takeoutfood.bean.OrderListBean;
import com.lanvito.takeoutfood.bean.PaymentMethod;
import com.lanvito.takeoutfood.bean.PromoApplyBean;
import com.lanvito.takeoutfood.bean.PromoSelectedStrategyBean;
import com.lanvito.takeoutfood.bean.resp.MoviesDetailResp;
import com.lanvito.takeoutfood.bean.resp.NewCityResp;
import com.lanvito.takeoutfood.bean.resp.OrderSubmitResp;
import com.lanvito.takeoutfood.config.AppConstants;
import com.lanvito.takeoutfood.listener.FinishListener;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.BitmapUtils;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.CountDownTextTimer;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.PayManager;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.ScreenUtils;
import com.lanvito.takeoutfood.utils.ScreenUtils2;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.widget.GlideBitmapTransform.internal.FastBlur;
import com.lanvito.takeoutfood.widget.ItemOrderView;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.lanvito.takeoutfood.wxapi.WXEntryActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * <p>
 * 业务1: 电影订单详情
 * <p>
 *     业务2: 电影可选使用 佣金券，折扣
 */

public class MoviesOrderDetail extends RxAppCompatActivity implements NetErrorListener, Callback.OnReloadListener, View.OnClickListener, FinishListener, OnRefreshListener {
    /**
     * Status codes compared against data.orderStatus in renderOrderStatus and
     * computePayableAmount; ORDER_UNPAY brings up the pay bar and countdown, and ORDER_FINISH
     * brings up the pickup codes and QR image.
     */
    public static final int ORDER_UNPAY = 2;//待付款
    public static final int ORDER_COLLECTION = 23;//代收款
    public static final int ORDER_WAIT = 3;//待出票
    public static final int ORDER_FINISH = 4;
    public static final int ORDER_CANCLE = 5;//已取消
    public static final int ORDER_ORTHER = 23;

    /**
     * Coupon picked on CouponActivity (result code 300); null means no coupon.
     * computePayableAmount subtracts its couponPrice and payWithMethod sends its couponCode.
     */
    ECouponItemBean mSelectCoupon;

    /**
     * Promotion picked on ChoosePromoActivity (result code 103); null means none. applyPromo and
     * payWithMethod send it as promoItem, and computePayableAmount subtracts its promoPrice.
     */
    EPromoItemBean mSelectPromo;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    private Unbinder unBind;
    @BindView(R.id.item_coupon)
    ItemOrderView itemCoupon;

    @BindView(R.id.pick_path)
    TextView mPickPath;
    @BindView(R.id.item_preferential)
    ItemOrderView itempreferential;
    @BindView(R.id.top_main_view)
    RelativeLayout top_main_view;

    @BindView(R.id.top_status)
    View topStatus;
    @BindView(R.id.title_layout)
    RelativeLayout mTitle;
    /**
     * Title-bar background alpha, from 0 (transparent bar, white title and back icon) to 255
     * (opaque bar, black title and icon), recomputed on every scroll event.
     */
    private int mAlpha;

    @BindView(R.id.movies_poster)
    ImageView mMoviesPoster;
    @BindView(R.id.movies_name)
    TextView moviesName;
    @BindView(R.id.movies_date)
    TextView moviesDate;
    @BindView(R.id.movies_time)
    TextView moviesTime;
    @BindView(R.id.cinemainfo)
    TextView cinemainfo;
    @BindView(R.id.cinema_address_detail)
    TextView cinemaAddressDetail;
    @BindView(R.id.movies_address)
    TextView moviesAddress;
    @BindView(R.id.seat_info)
    TextView mSeatInfo;
    @BindView(R.id.movies_location)
    TextView moviesLocation;
    @BindView(R.id.wanshida_view)
    LinearLayout mWanshidaView;
    @BindView(R.id.movies_bottom_tips)
    TextView moviesBottomTips;
    @BindView(R.id.movies_info_view)
    LinearLayout moviesInfoView;
    //电影订单相关

    @BindView(R.id.item_phone)
    ItemOrderView itemPhone;
    @BindView(R.id.item_order_time)
    ItemOrderView itemOrderTime;
    @BindView(R.id.item_subTotal)
    ItemOrderView itemSubTotal;
    @BindView(R.id.item_fare)
    ItemOrderView itemFare;
    @BindView(R.id.item_wanshida)
    ItemOrderView mTvWanshida;
    @BindView(R.id.pick_up_code)
    TextView pickUpCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.qr_code)
    ImageView mIv_Qrcode;
    @BindView(R.id.img_end)
    ImageView mEndView;
    @BindView(R.id.rq_trans)
    ImageView mRQTransView;
    @BindView(R.id.pick_num)
    TextView pickNum;
    @BindView(R.id.preferentialinfo_view)
    LinearLayout preferentialinfoView;
    @BindView(R.id.pick_info_view)
    LinearLayout pickInfoView;

    @BindView(R.id.timeTimer)
    TextView timeTimer;
    @BindView(R.id.tv_payment)
    TextView mTvPay;

    @BindView(R.id.rl_payment)
    RelativeLayout payView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Countdown shown in timeTimer while the order is unpaid; startCountDown, onFinish and
     * onDestroy cancel and null it so at most one instance keeps ticking.
     */
    private CountDownTextTimer countDownTimerUtil;
    /**
     * 订单编号
     */
    String mOrderNo;
    /**
     * 商户id
     */
    String restaurantId;
    boolean isPayOrder;
    /**
     * Options offered by the dialog in choosePayMethod; while this list is empty, choosePayMethod
     * calls loadOrderDetail instead of opening the dialog.
     */
    ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();
    /**
     * 1 once the order has been submitted, 0 before. It picks queryOrder or applyPromo on reload,
     * refresh and restart, decides whether the promo and coupon rows can be tapped, and selects
     * the request payWithMethod sends.
     */
    int mis_already = 0;
    @BindView(R.id.root_view)
    RelativeLayout mrootView;
    /**
     * Registered on mrootView in onCreate so the loading, error, no-network and success states can
     * be swapped over the content; the show methods skip the call while it is null.
     */
    public LoadService mBaseLoadService;
    /**
     * Ticket order number sent as epiaoOrderNo by applyPromo and payWithMethod; read from the
     * orderNo extra, then replaced by the bean's epiaoOrderNo when a bean is passed.
     */
    private String EOrderNo;

    private OrderListBean moviesBean;
    /**
     * Amount handed to the coupon and promo pickers and used as the base when a returned coupon is
     * re-priced.
     */
    float ordertPrice;
    /**
     * Link opened in a web view when the pick-path text is tapped; taps do nothing while it is
     * empty.
     */
    String pickPathUrl;

    @BindView(R.id.scroll_view_content)
    NestedScrollView scrollViewContent;
    private boolean isFromWeb;
    @BindView(R.id.bottom_view)
    View bottom_view;

    /**
     * isUsePromo value of the last applyPromo call (1 from onCreate, 2 after choosing a promo, 3
     * after clearing it), reused when the screen reloads, refreshes or restarts.
     */
    private int Applytype;

    /**
     * Status last rendered, -1 until renderOrderStatus first runs. computePayableAmount keeps the
     * promo and coupon rows visible only when this is 0 or ORDER_UNPAY and the order is
     * unsubmitted.
     */
    int orderStatus = -1;

    /**
     * Order number used by queryOrder when a returning page reports result code 10088 or 10089.
     */
    String orderNo;

    @BindView(R.id.info_bottom_view)
    RelativeLayout info_bottom_view;

    /**
     * The base context is wrapped with the saved locale before super attaches it, so every string
     * and resource, including the first layout inflate, resolves in the chosen language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        Locale locale = LocaleUtils.getSavedLocale(newBase);
        Context context = LanvitoApplication.wrapContextWithLocale(newBase, locale);
        LocaleUtils.setAppLocale(context, locale);
        super.attachBaseContext(context);
    }

    protected int getContentViewId() {
        return R.layout.movies_order_detail;
    }

    /**
     * 实现高斯模糊
     */
    public Bitmap doBlurImage(Bitmap blurBitmap) {
        // The bitmap is shrunk by 15 in each dimension before blurring, e.g. 1500×900 becomes
        // 100×60, so the radius of 2 covers a large share of the picture once the small result is
        // stretched as a background. A null input falls back to a mutable decode of bg_order_top.
        int scale = 15; //缩放比例
        int radius = 2;//模糊半径
        if (blurBitmap == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            blurBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_order_top, options);
        }
        // 将缩小后的图片做为预渲染的图片。
        Bitmap inputBitmap = Bitmap.createScaledBitmap(blurBitmap, blurBitmap.getWidth() / scale, blurBitmap.getHeight() / scale, false);

        return FastBlur.blur(inputBitmap, radius, true);
    }

    /**
     * Inflates and binds the views, wraps the root in the load-state service, lays the header
     * under a transparent status bar, reads the intent extras and starts the first request.
     * ButterKnife binding must come before any use of the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        unBind = ButterKnife.bind(this);
        isPayOrder = this.getIntent().getBooleanExtra("Ispay", false);
        mBaseLoadService = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoNetworkCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(mrootView, MoviesOrderDetail.this);
        ScreenUtils2.setStatusBarColor(this, Color.TRANSPARENT);
        ScreenUtils2.setStatusBarLightMode(this, false);
        // topStatus is sized to the status bar height, and the header's top padding is 35dp plus
        // that height, so the header content starts below the bar.
        int statusHeight = ScreenUtils2.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = topStatus.getLayoutParams();
        layoutParams.height = statusHeight;
        topStatus.setLayoutParams(layoutParams);
        top_main_view.setPadding(DensityUtils2.dp2px(10.0F), DensityUtils2.dp2px(35.0F) + statusHeight, DensityUtils2.dp2px(10.0F), DensityUtils2.dp2px(50.0F));
        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_order_top);
        top_main_view.setBackground(BitmapUtils.bitmapToDrawable(doBlurImage(mBitmap)));
        initTitleBarAlpha();
        // When intent_moviesbean is present it supplies the merchant id, order number and submit
        // flag, and its epiaoOrderNo replaces the value read from the orderNo extra.
        moviesBean = (OrderListBean) this.getIntent().getSerializableExtra("intent_moviesbean");
        EOrderNo = this.getIntent().getStringExtra("orderNo");
        isFromWeb = this.getIntent().getBooleanExtra("is_form_web", false);
        if (moviesBean != null) {
            restaurantId = moviesBean.merchantId + "";
            mOrderNo = moviesBean.orderNo;
            mis_already = moviesBean.isAlreadySubmit;
            EOrderNo = moviesBean.epiaoOrderNo;
        }
        // Caps the text size of the promo and coupon rows at 13 so long descriptions fit.
        itempreferential.setTextMaxSize(13);//限制
        itemCoupon.setTextMaxSize(13);

        scrollViewContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fade range in pixels: 40dp minus 10dp, so on a density of 3 distance is 120 − 30
                // = 90. The 10 in the comparisons below is raw pixels, not dp.
                int distance = DensityUtils2.dp2px(40.0F) - DensityUtils2.dp2px(10);
                if (scrollY <= 10) {
                    mAlpha = 0;
                    ScreenUtils2.setStatusBarColor(MoviesOrderDetail.this, Color.TRANSPARENT);
                    ScreenUtils2.setStatusBarLightMode(MoviesOrderDetail.this, false);
                } else if (scrollY > distance) {
                    mAlpha = 255;
                    ScreenUtils2.setStatusBarColor(MoviesOrderDetail.this, Color.WHITE);
                    ScreenUtils2.setStatusBarLightMode(MoviesOrderDetail.this, true);
                } else {
                    // Linear ramp between the two ends, e.g. with distance 90 and scrollY 50: (40
                    // × 255) / 80 = 127 after integer division.
                    mAlpha = ((scrollY - 10) * 255) / (distance - 10);
                }

                if (mAlpha <= 0) {
                    setViewBackgroundAlpha(mTitle, 0);
                    title.setTextColor(Color.argb(255, 255, 255, 255));
                    tintBackIcon(Color.parseColor("#ffffff"));

                } else if (mAlpha >= 255) {
                    setViewBackgroundAlpha(mTitle, 255);
                    title.setTextColor(Color.argb(255, 0, 0, 0));
                    tintBackIcon(Color.parseColor("#000000"));

                } else {
                    // The two steps give back mAlpha for any value from 1 to 254, e.g. 100 → 155 →
                    // 100, so the status bar whitens at the same rate as the title bar while title
                    // text and icon darken from white to black.
                    int statusBarAlpha = 255 - mAlpha;
                    if (statusBarAlpha >= 255) {
                        statusBarAlpha = 255;
                    } else {
                        statusBarAlpha = 255 - statusBarAlpha;
                    }
                    int statusColor = Color.argb(statusBarAlpha, 255, 255, 255);
                    ScreenUtils2.setStatusBarColor(MoviesOrderDetail.this, statusColor);
                    setViewBackgroundAlpha(mTitle, mAlpha);
                    title.setTextColor(Color.argb(255, 255 - mAlpha, 255 - mAlpha, 255 - mAlpha));
                    tintBackIcon(Color.argb(255, 255 - mAlpha, 255 - mAlpha, 255 - mAlpha));
                }
            }
        });
        // The loading state comes first. A submitted order (mis_already 1) is fetched with
        // queryOrder; otherwise the order is priced by applyPromo with no promo and isUsePromo 1,
        // with pickup info hidden and the subtotal row shown.
        showLoading();
        bindClickListeners();
        if (mis_already == 1) {
            title.setText(R.string.pay_detail);
            queryOrder(mOrderNo);
        } else {
            title.setText(R.string.confirmation_of_order);
            pickInfoView.setVisibility(View.GONE);
            itemSubTotal.setVisibility(View.VISIBLE);
            applyPromo(mSelectPromo, 1);
        }
    }

    private void bindClickListeners() {
        mRefreshLayout.setOnRefreshListener(this);
        iv_back.setOnClickListener(this);
        itemCoupon.setOnClickListener(this);
        mTvPay.setOnClickListener(this);
        itempreferential.setOnClickListener(this);
        mPickPath.setOnClickListener(this);
    }

    /**
     * 微信支付
     */
    final void payByWeChat(String mRequestId, String orderId) {
        // Code 0 toasts success; −2 toasts failure and logs a cancel event; −1 toasts failure and
        // logs a failure event. Any other code shows no toast.
        PayManager.getInstance().payByWechat(this, mRequestId, new PayManager.WechatPayCallback() {
            @Override
            public void onPayResult(int code) {
                if (code == 0) {
                    toast(getString(R.string.pay_success));
                } else if (code == -2) {
                    toast(getString(R.string.pay_fail));
                    MobclickAgent.onEvent(MoviesOrderDetail.this, "CancelOnlinePay", "微信取消");
                } else if (code == -1) {
                    toast(getString(R.string.pay_fail));
                    MobclickAgent.onEvent(MoviesOrderDetail.this, "OnlinePayFail", "微信");
                }

                // queryOrder runs whatever the code, so the screen always ends up showing the
                // server's view of the order after success, cancel or failure.
                queryOrder(orderId);
            }
        });
    }

    protected void toast(String msg) {
        ToastUtils.show(msg);
    }

    final void choosePayMethod() {
        // With no options loaded yet, tapping pay fetches them through loadOrderDetail and returns
        // without a dialog; the user has to tap again once options exist.
        if (paymentMethods == null || paymentMethods.isEmpty()) {
            loadOrderDetail();
            return;
        }
        DialogUtils.showPaymentMethodDialog(this, paymentMethods, method -> {
            // Provider strings map to the paymentMode passed to payWithMethod: Alipay 1, WeChat 2,
            // Mastercard 50, and anything else 0.
            if (method.Provider.equals("Alipay")) {
                MobclickAgent.onEvent(MoviesOrderDetail.this, "PlaceOrderChoosePayMethod", "支付宝");
                this.payWithMethod(1, method);
            } else if (method.Provider.equals("WeChat")) {
                MobclickAgent.onEvent(MoviesOrderDetail.this, "PlaceOrderChoosePayMethod", "微信");
                // WeChat is only offered onward when its app is installed; otherwise a toast is
                // shown and no request is made.
                if (!PayManager.isWxAppInstalled(this, WXEntryActivity.wxAppId)) {
                    ToastUtils.show(this.getString(R.string.not_install_wechat));
                    return;
                }
                this.payWithMethod(2, method);
            } else if (method.Provider.equals("Mastercard")) {
                // A user who already has a saved master card pays directly with mode 50; otherwise
                // the card-binding page opens first.
                if (UserPrefs.loadUser(this).masterCard != null) {
                    this.payWithMethod(50, method);
                    return;
                }
                int language = LocaleUtils.isChineseLanguage() ? 1 : 2;
                NewCityResp.DataBean.CityListBean cityBean = CityManager.getCityById(AppCache.getCurrentLandmark().cityId);
                String sessionId = SpUtils.getStringOrEmpty("session_id");
                String pushCode = SpUtils.getStringOrEmpty("push_code");
                // Builds the card-binding page URL. Each query value goes through encodeUrlParam,
                // so an empty session id or push code becomes an empty value and a null city gives
                // an empty city_id. The page opens with request code 100 and reports back through
                // onActivityResult.
                String url = AppConstants.baseUrl + "masterCard/msdLink.html?callbackUrl=" + encodeUrlParam("lanvito://BindCart?Fresul=");
                StringBuilder sb = new StringBuilder(url);

                sb.append("&").append("language=").append(encodeUrlParam("" + language));
                sb.append("&").append("device_type=").append(encodeUrlParam("2"));
                sb.append("&").append("client_type=").append(encodeUrlParam("6"));
                sb.append("&").append("session_id=").append(encodeUrlParam(sessionId));
                sb.append("&").append("device_id=").append(encodeUrlParam(ScreenUtils.getDeviceId()));
                sb.append("&").append("login_token=").append(encodeUrlParam(UserPrefs.getUserToken()));
                sb.append("&").append("city_id=").append(encodeUrlParam("" + (cityBean != null ? cityBean.cityId : "")));
                sb.append("&").append("version=").append(encodeUrlParam(AppUtils.getVersionName()));
                sb.append("&").append("JGRegistrationID=").append(encodeUrlParam(pushCode));
                LanvitoWebViewActivity.startWebViewActivityForResult(this, sb.toString(), 100, false, this.getString(R.string.master));
            } else {
                this.payWithMethod(0, method);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pages return their outcome in resultCode rather than requestCode: 103 from the promo
        // picker, 300 from the coupon picker, and 10087 to 10089 from the pay pages.
        if (resultCode == 103) {
            List<PromoSelectedStrategyBean> promoIds = (List<PromoSelectedStrategyBean>) data.getSerializableExtra("promoIds");
            int applyType = this.Applytype;
            EPromoItemBean mNewPromo = null;
            // Picking at least one promo keeps only the first and re-prices with isUsePromo 2; an
            // empty or null list clears the promo and re-prices with 3.
            if (promoIds != null && promoIds.size() > 0) {
                applyType = 2;
                mNewPromo = new EPromoItemBean();
                mNewPromo.promoCodeId = promoIds.get(0).promoCodeId;
                mNewPromo.promoId = promoIds.get(0).promoId;
                mNewPromo.restaurantId = restaurantId;

            } else {
                applyType = 3;
            }
            mSelectPromo = mNewPromo;
            applyPromo(mSelectPromo, applyType);
        } else if (resultCode == 300) {
            // A returned coupon copies its price and number into mSelectCoupon, creating it if
            // needed; a null coupon clears the selection. Only the local subtotal is recomputed,
            // with no server request.
            Coupon mCoupon = (Coupon) data.getSerializableExtra("coupon");
            if (mCoupon != null) {
                if (mSelectCoupon == null) {
                    mSelectCoupon = new ECouponItemBean();
                }
                mSelectCoupon.couponPrice = mCoupon.couponExtPrice;
                mSelectCoupon.couponCode = mCoupon.couponNumber;
            } else {
                mSelectCoupon = null;
            }
            // Re-prices from ordertPrice with the current promo and coupon, e.g. 80 with a 20
            // coupon and no promo shows "60.0".
            float total = computePayableAmount(ordertPrice);
            itemSubTotal.setValue(total + "");
        } else if (resultCode == 10087) {
            choosePayMethod();
        } else if (resultCode == 10089) {
            queryOrder(orderNo);
        } else if (resultCode == 10088) {
            queryOrder(orderNo);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.item_coupon:
                // Sends the order total and, if a coupon is selected, its number and a Coupon copy
                // so the picker can mark it as current.
                Intent intent4 = new Intent(MoviesOrderDetail.this, CouponActivity.class);
                intent4.putExtra("totalPrice", ordertPrice);

                if (mSelectCoupon != null) {
                    intent4.putExtra("couponNumber", mSelectCoupon.couponCode);
                    Coupon mCoupon = new Coupon();
                    mCoupon.couponExtPrice = mSelectCoupon.couponPrice;
                    mCoupon.couponNumber = mSelectCoupon.couponCode;
                    intent4.putExtra("currentcoupon", mCoupon);
                }

                this.startActivityForResult(intent4, 100);
                break;
            case R.id.item_preferential:
                // Passes the current promo as a one-item list, plus the merchant id, order total
                // and a flag marking a ticket order.
                Intent intent3 = new Intent(this, ChoosePromoActivity.class);
                if (mSelectPromo != null) {
                    ArrayList<PromoApplyBean> mBean = new ArrayList<>();
                    PromoApplyBean mPromoApplyBean = new PromoApplyBean();
                    mPromoApplyBean.promoId = mSelectPromo.promoId;
                    mPromoApplyBean.promoCodeId = mSelectPromo.promoCodeId;
                    mPromoApplyBean.descript = mSelectPromo.promoDesc;
                    mPromoApplyBean.derateAmount = mSelectPromo.promoPrice;
                    mBean.add(mPromoApplyBean);
                    intent3.putExtra("promoIds", mBean);
                }
                intent3.putExtra("intent_restaurantid", restaurantId + "");
                intent3.putExtra("intent_total_amount", ordertPrice);
                intent3.putExtra("intent_is_epiao", true);
                startActivityForResult(intent3, 100);
                break;
            case R.id.tv_pay: // the id the binding looks up
                choosePayMethod();
                break;
            case R.id.pick_path:
                // Opens the pick-path page only when a link is set.
                if (!TextUtils.isEmpty(pickPathUrl)) {
                    LanvitoWebViewActivity.startWebViewActivity(this, pickPathUrl);
                }
                break;
        }
    }

    @Override
    public void finish() {
        // Entered from a web page, closing goes back to the main screen on its order tab instead
        // of just popping this screen.
        if (isFromWeb) {
            // 从网页进入时返回首页的订单页
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("TabName", "orderTab");
            startActivity(intent);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Unbinds the views and stops the countdown so no tick updates timeTimer or calls onFinish
        // after the activity is gone.
        if (unBind != null) {
            unBind.unbind();
        }
        if (countDownTimerUtil != null) {
            countDownTimerUtil.cancel();
            countDownTimerUtil = null;
        }
        super.onDestroy();
    }

    /**
     * 设置颜色透明度
     */
    public void setViewBackgroundAlpha(View view, int alpha) {
        // mutate() gives this view its own drawable state, so changing the alpha does not affect
        // other views that share the same background resource.
        if (view == null)
            return;
        Drawable background = view.getBackground();
        if (background == null)
            return;
        background.mutate().setAlpha(alpha);
    }


    public void showLoading() {
        if (mBaseLoadService != null) {
            mBaseLoadService.showCallback(LoadingCallback.class);
        }
    }

    @Override
    public void showError() {
        if (mBaseLoadService != null) {
            mBaseLoadService.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public void showNoNet() {
        if (mBaseLoadService != null) {
            mBaseLoadService.showCallback(NoNetworkCallback.class);
        }
    }

    /**
     * Retries after an error or no-network state with the same branch as onCreate: a submitted
     * order is re-queried, otherwise the last applyPromo call is repeated with the stored
     * Applytype.
     */
    @Override
    public void onReload(View v) {
        showLoading();
        if (mis_already == 1) {
            queryOrder(mOrderNo);
        } else {
            applyPromo(mSelectPromo, Applytype);
        }
    }

    public void showSuccess() {
        if (mBaseLoadService != null) {
            mBaseLoadService.showCallback(SuccessCallback.class);
        }
    }

    /**
     * Every return to this screen, for example after a payment app or web page closes, reloads the
     * order with the same branch as onReload.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        showLoading();
        if (mis_already == 1) {
            queryOrder(mOrderNo);
        } else {
            applyPromo(mSelectPromo, Applytype);
        }
    }

    /**
     * 倒计时结束以后的回调
     */
    @Override
    public void onFinish() {
        // Once the pay time runs out the pay bar hides and mis_already becomes 1, so this and
        // every later reload treats the order as submitted and calls queryOrder.
        MobclickAgent.onEvent(this, "OnlinePayTimeOut");
        payView.setVisibility(View.GONE);
        showLoading();
        mis_already = 1; //当超过支付时间以后 为已经提交过的订单
        queryOrder(mOrderNo);
        if (countDownTimerUtil != null) {
            countDownTimerUtil.cancel();
            countDownTimerUtil = null;
        }
    }

    /**
     * Starts the title bar transparent with a white back icon to match mAlpha 0 before any scroll.
     */
    private void initTitleBarAlpha() {
        setViewBackgroundAlpha(mTitle, 0);
        tintBackIcon(Color.parseColor("#ffffff"));

    }

    void startCountDown(int m_endtime_long) {
        // The remaining time is multiplied by 1000 with a 1000 tick, e.g. dEndBuyDate − nowTime =
        // 900 gives 900000 counted down in steps of 1000. Zero or less hides the pay bar and stops
        // any running timer.
        if (m_endtime_long > 0) {
            if (countDownTimerUtil != null) {
                countDownTimerUtil.cancel();
                countDownTimerUtil = null;
            }
            countDownTimerUtil = new CountDownTextTimer(m_endtime_long * 1000, 1000L, timeTimer);
            countDownTimerUtil.start();
            // This activity is the listener, so the end of the countdown calls onFinish.
            countDownTimerUtil.setDownTimerListener(this);
        } else {
            payView.setVisibility(View.GONE);
            if (countDownTimerUtil != null) {
                countDownTimerUtil.cancel();
                countDownTimerUtil = null;
            }
        }
    }

    /**
     * Pull-to-refresh reloads with the same branch as onReload and onRestart.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        showLoading();
        if (mis_already == 1) {
            queryOrder(mOrderNo);
        } else {
            applyPromo(mSelectPromo, Applytype);
        }
    }

    /**
     * 支付宝支付
     */
    final void payByAlipay(String sOrderInfo, String orderId) {

        PayManager.getInstance().payByAlipay(this, sOrderInfo, new PayManager.AlipayCallback() {
            @Override
            public void onPayResult(String resultStatus) {
                // Status "9000" maps to the success branch and "6001" to the cancel branch; every
                // other status is a failure with pay_fail as the message.
                Message msg = Message.obtain();
                if (resultStatus.equals("9000")) {
                    msg.what = 0;
                } else if (resultStatus.equals("6001")) {
                    msg.what = -2;
                } else {
                    msg.what = -1;
                    msg.obj = getString(R.string.pay_fail);
                }

                // The result is re-emitted on the Android main thread so the toast and queryOrder
                // run on the UI thread; queryOrder follows every outcome.
                Observable.create((ObservableEmitter<Message> oe) -> {
                    oe.onNext(msg);
                    oe.onComplete();
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(message -> {

                    if (message.what == 0) {
                        toast(getString(R.string.pay_success));

                    } else if (message.what == -2) {
                        toast(getString(R.string.pay_fail));
                        MobclickAgent.onEvent(MoviesOrderDetail.this, "CancelOnlinePay", "支付宝取消");
                    } else if (message.what == -1) {
                        toast(getString(R.string.pay_fail));
                        MobclickAgent.onEvent(MoviesOrderDetail.this, "OnlinePayFail", "支付宝");
                    }
                    queryOrder(orderId);
                });
            }
        });
    }

    /**
     * 编码url参数
     */
    private String encodeUrlParam(String str) {
        // Null or empty input gives an empty string, as does an encoding failure.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            // URLEncoder encodes spaces as "+" and a literal "+" as "%2B", so this replace only
            // rewrites spaces, e.g. "a b+c" → "a%20b%2Bc".
            return URLEncoder.encode(str, "utf-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取订单支付方式
     */
    final void loadOrderDetail() {
        // Requests payment options for the current city, customer and merchant; the result goes to
        // PaymentMethodCallback3 built with this activity.
        ApiClient.getInstance().fetchPaymentMethod(AppCache.getCurrentLandmark().cityId, UserPrefs.getCustomerId(), restaurantId, "2")
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new PaymentMethodCallback3(this, this));
    }

    /**
     * 获取演出票详情
     */
    void queryOrder(String orderNo) {
        // Sets the title to pay_detail before the request, so any call switches the screen to the
        // submitted-order view.
        title.setText(R.string.pay_detail);
        ApiClient.getInstance().fetchMoviesDetail(orderNo)
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new MoviesDetailCallback(this, this));
    }

    /**
     * 使用折扣，佣金券
     */
    private void applyPromo(EPromoItemBean mSelectPromo, int isUsePromo) {
        // Stores the isUsePromo value for later reloads before building the request, so a retry
        // after failure repeats it.
        this.Applytype = isUsePromo;
        Map<String, Object> bodyParams = new HashMap<>(16);
        bodyParams.put("epiaoOrderNo", EOrderNo);
        if (mSelectPromo != null) {
            // promoItem is only sent when a promo is chosen; with none, the server only gets the
            // order number, isUsePromo and merchant id.
            bodyParams.put("promoItem", mSelectPromo);
        }
        bodyParams.put("isUsePromo", "" + isUsePromo);
        bodyParams.put("restaurantId", this.restaurantId);

        // The map is sent as a JSON body with UTF-8 charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson2(bodyParams));
        ApiClient.getInstance().fetchEViewOrder(body).
                compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new MoviesOrderDetailCallback(this, this));
    }

    /**
     * 根据状态 渲染UI
     */
    void renderOrderStatus(MoviesDetailResp.Data data) {
        // Renders status-dependent parts: the Mastercard fee row, promo and pickup sections, pay
        // bar and totals. The fee row only appears when both the fee and its label are non-empty.
        int lastStatus = this.orderStatus;//原来UI状态
        int nowStatus = data.orderStatus;//现在UI状态
        //渲染万事达服务费
        if (TextUtils.isEmpty(data.masterCardServiceCharge) || TextUtils.isEmpty(data.masterCardServiceChargeInfo)) {
            mWanshidaView.setVisibility(View.GONE);
        } else {
            mWanshidaView.setVisibility(View.VISIBLE);
            mTvWanshida.setName(data.masterCardServiceChargeInfo);
            mTvWanshida.setValue("¥" + data.masterCardServiceCharge);
        }
        //渲染优惠券UI
        this.orderStatus = data.orderStatus;
        // Unpaid: promo section and pay bar shown, countdown started from the server's end and now
        // times, and the subtotal and seat-count line priced from mTotalPrice.
        if (this.orderStatus == ORDER_UNPAY) { //待付款
            preferentialinfoView.setVisibility(View.VISIBLE);
            pickInfoView.setVisibility(View.GONE);
            preferentialinfoView.setVisibility(View.VISIBLE);
            payView.setVisibility(View.VISIBLE);
            startCountDown(data.dEndBuyDate - data.nowTime);
            itemSubTotal.setVisibility(View.VISIBLE);
            float total = computePayableAmount(data.ePiaoInfo.mTotalPrice);
            itemSubTotal.setValue(total + "");
            itemFare.setValue("x" + data.ePiaoInfo.iSeatCount + "     ¥" + TextHelper.formatDecimal(data.ePiaoInfo.mTotalPrice));
        } else if (this.orderStatus == ORDER_FINISH && data.isEnd == 1) {
            preferentialinfoView.setVisibility(View.GONE);
            pickInfoView.setVisibility(View.VISIBLE);
            payView.setVisibility(View.GONE);
            pickNum.setTextColor(getResources().getColor(R.color.text_color_gray));
            pickUpCode.setTextColor(getResources().getColor(R.color.text_color_gray));
            tvCode.setTextColor(getResources().getColor(R.color.text_color_gray));
            // A ticket code holding "|" carries two codes, e.g. "AB12|9876" shows pick code AB12
            // and number code 9876. The pipe is escaped because split takes a regex.
            if (data.ePiaoInfo.ticketCode.contains("|")) {//两段取票码以 | 拼接
                String[] codes = data.ePiaoInfo.ticketCode.split("\\|");
                pickUpCode.setText(getString(R.string.pick_code) + codes[0]);
                tvCode.setText(getString(R.string.number_code) + codes[1]);
            } else {
                pickUpCode.setText(getString(R.string.pick_code) + data.ePiaoInfo.ticketCode);
                tvCode.setVisibility(View.GONE);
            }

            mEndView.setVisibility(View.VISIBLE);
            mRQTransView.setVisibility(View.VISIBLE);
            Glide.with(this).load(data.ePiaoInfo.qrCodeImg).asBitmap().into(new QrCodeBitmapTarget(this));
        } else if (nowStatus == ORDER_FINISH) {//已完成
            preferentialinfoView.setVisibility(View.GONE);
            pickInfoView.setVisibility(View.VISIBLE);
            payView.setVisibility(View.GONE);
            pickNum.setTextColor(getResources().getColor(R.color.white));
            pickUpCode.setTextColor(getResources().getColor(R.color.white));
            tvCode.setTextColor(getResources().getColor(R.color.white));
            if (data.ePiaoInfo.ticketCode.contains("|")) {
                String[] codes = data.ePiaoInfo.ticketCode.split("\\|");
                pickUpCode.setText(getString(R.string.pick_code) + codes[0]);
                tvCode.setText(getString(R.string.number_code) + codes[1]);
                tvCode.setVisibility(View.VISIBLE);
            } else {
                pickUpCode.setText(getString(R.string.pick_code) + data.ePiaoInfo.ticketCode);
                tvCode.setVisibility(View.GONE);
            }
            Glide.with(this).load(data.ePiaoInfo.qrCodeImg).asBitmap().into(new QrCodeBitmapTarget2(this));
            mEndView.setVisibility(View.GONE);
            mRQTransView.setVisibility(View.GONE);
            title.setText(data.ePiaoInfo.sMovieName);
        } else {
            // Every other status, including ORDER_WAIT, keeps the price view without the pay bar;
            // only ORDER_WAIT replaces the title with the movie name.
            if (nowStatus == ORDER_WAIT) { //待出票
                title.setText(data.ePiaoInfo.sMovieName);
            }
            preferentialinfoView.setVisibility(View.VISIBLE);
            pickInfoView.setVisibility(View.GONE);
            payView.setVisibility(View.GONE);
            itemSubTotal.setVisibility(View.VISIBLE);
            float total = computePayableAmount(data.ePiaoInfo.mTotalPrice);
            itemSubTotal.setValue(total + "");
            itemFare.setValue("x" + data.ePiaoInfo.iSeatCount + "     ¥" + TextHelper.formatDecimal(data.ePiaoInfo.mTotalPrice));
        }
        // The bottom spacer follows the pay bar's visibility.
        if (payView.getVisibility() == View.VISIBLE) {
            bottom_view.setVisibility(View.VISIBLE);
        } else {
            bottom_view.setVisibility(View.GONE);
        }
    }

    void renderMovieInfo(EPiaoInfoBean evo, ContactsInfoBean contact) {
        if (evo != null) {
            // Chooses the plural seat label for more than one seat.
            String possessivePronouns = evo.iSeatCount > 1 ? getString(R.string.seats) : getString(R.string.seat);

            SpannableString builder = new SpannableString(evo.sMovieName + "  " + evo.iSeatCount + " " + possessivePronouns);
            // Only the seat-count part is shrunk to 12sp, e.g. for "Up  2 seats" the span starts
            // after "Up  " at index 4 and runs to the end.
            builder.setSpan(new AbsoluteSizeSpan(DensityUtils2.sp2px(12.0F)), (evo.sMovieName + "  ").length(), builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            moviesName.setText(builder);
            possessivePronouns = evo.iSeatCount > 1 ? getString(R.string.seats) : getString(R.string.seat);
            pickNum.setText(evo.iSeatCount + possessivePronouns);

            moviesDate.setText(evo.movieTime);
            moviesTime.setText(evo.sDimensional);
            cinemainfo.setText(evo.sCinemaName);
            cinemaAddressDetail.setText(evo.sCinemaAddress);
            moviesAddress.setText(evo.sCinemaName);
            mSeatInfo.setText(evo.sSeatInfo);
            moviesLocation.setText(evo.sRoomName);
            Glide.with(this).load(evo.sMoviePoster).asBitmap().into(new MoviesPosterBitmapTarget(this));
        }
        // The contact row shows name and phone, or name and email when there is no phone; with
        // neither, it keeps its current text.
        if (contact != null) {
            if (!TextUtils.isEmpty(contact.phone)) {
                itemPhone.setName(getString(R.string.phone_content));
                itemPhone.setValue(contact.name + " " + contact.phone);
            } else if (!TextUtils.isEmpty(contact.email)) {
                itemPhone.setName(getString(R.string.email));
                itemPhone.setValue(contact.name + " " + contact.email);
            }
        }
        // Registers a pre-draw listener on the header's view tree, built with this activity; each
        // call adds another one.
        ViewTreeObserver observer = top_main_view.getViewTreeObserver();
        observer.addOnPreDrawListener(new BottomViewLayoutListener(this));
    }

    /**
     * 计算应付金额 主要处理了 折扣码，佣金券等问题
     */
    float computePayableAmount(float currentAmount) {
        // Has side effects on the rows as well as returning the amount: rows can be tapped only
        // before submission, and the arrow icons follow the same rule.
        if (mis_already == 0) {
            itempreferential.setEnabled(true);
            itemCoupon.setEnabled(true);
            itempreferential.setNextVisibility(View.VISIBLE);
            itemCoupon.setNextVisibility(View.VISIBLE);
        } else {
            itemCoupon.setEnabled(false);
            itempreferential.setEnabled(false);
            itemCoupon.setNextVisibility(View.GONE);
            itempreferential.setNextVisibility(View.GONE);
        }
        // The full promoPrice is subtracted and its icon loaded with the source cached on disk.
        if (mSelectPromo != null) {
            if (!TextUtils.isEmpty(mSelectPromo.promoIcon)) {
                BitmapTypeRequest<String> builder = Glide.with(this).load(mSelectPromo.promoIcon).asBitmap();
                builder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                builder.into(new PreferentialIconTarget(this));
            }
            itempreferential.setName(mSelectPromo.promoDesc);
            itempreferential.setValue("-¥" + TextHelper.formatDecimal(mSelectPromo.promoPrice));
            currentAmount = currentAmount - mSelectPromo.promoPrice;
        } else {
            itempreferential.setValue("");
            if (mis_already == 0) {
                // With no promo, an unsubmitted order in status 0 or ORDER_UNPAY still shows the
                // row with a default label so one can be picked; other cases hide it.
                if (orderStatus == ORDER_UNPAY || orderStatus == 0) {
                    itempreferential.setName(getString(R.string.promotions));
                } else {
                    itempreferential.setVisibility(View.GONE);
                }
            } else {
                itempreferential.setVisibility(View.GONE);
            }

        }

        if (mSelectCoupon != null) {
            itemCoupon.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mSelectCoupon.couponIcon)) {
                BitmapTypeRequest<String> builder = Glide.with(this).load(mSelectCoupon.couponIcon).asBitmap();
                builder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                builder.into(new CouponIconTarget(this));
            }

            // The row shows the coupon capped at the current amount, but the full price is
            // subtracted and the floor below brings it back to zero, e.g. amount 30 with coupon 50
            // shows −¥30 and returns 0.
            if (mSelectCoupon != null && !TextUtils.isEmpty(mSelectCoupon.couponCode)) {  //优惠券
                float couponPrice = mSelectCoupon.couponPrice;
                float orderItemCoupon = currentAmount > couponPrice ? couponPrice : currentAmount;
                itemCoupon.setVisibility(View.VISIBLE);
                itemCoupon.setValue("-¥" + TextHelper.formatDecimal(orderItemCoupon));
                currentAmount = currentAmount - mSelectCoupon.couponPrice;
            }
        } else {
            itemCoupon.setValue("");
            if (mis_already == 0) {
                if (orderStatus == ORDER_UNPAY || orderStatus == 0) {
                    itemCoupon.setEnabled(true);
                    itemCoupon.setVisibility(View.VISIBLE);
                } else {
                    itemCoupon.setVisibility(View.GONE);
                }
            } else {
                itemCoupon.setVisibility(View.GONE);
            }
        }
        // Discounts larger than the amount never yield a negative total.
        if (currentAmount <= 0) {
            currentAmount = 0;
        }

        return currentAmount;
    }

    void payWithMethod(final int paymentMode, final PaymentMethod method) {
        // An order that is already submitted and unpaid is paid through fetchOrderSubmitV by its
        // order number and payment method id; every other case submits the ticket order through
        // fetchEpiao2 with paymentMode, promo and coupon.
        if (orderStatus == ORDER_UNPAY && mis_already == 1) {
            // 已经生成的订单需要 新的接口进行支付
            Map<String, Object> bodyParams = new HashMap<>(16);
            bodyParams.put("orderNo", mOrderNo);
            bodyParams.put("client_type", "4");
            bodyParams.put("paymentMethod", String.valueOf(method.ID));
            bodyParams.put("provider", method.Provider);
            bodyParams.put("device_info", AppUtils.buildDeviceInfo(this));
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson2(bodyParams));
            ApiClient.getInstance().fetchOrderSubmitV(body).
                    compose(RxTransformers.withLoadingDialogDefault(MoviesOrderDetail.this))
                    .compose(RxTransformers.bindUntilDestroy(this))
                    .subscribe(new MoviesOrderSubmitCallback(this, method));
        } else {
            // The first submission sends the ticket order number, merchant, paymentMode and, when
            // chosen, promoItem and couponCode; both branches show a loading dialog and stop with
            // the activity.
            Map<String, Object> bodyParams = new HashMap<>(16);
            bodyParams.put("epiaoOrderNo", EOrderNo);
            bodyParams.put("restaurantId", this.restaurantId);
            if (this.mSelectPromo != null) {
                bodyParams.put("promoItem", this.mSelectPromo);
            }
            bodyParams.put("paymentMode", "" + paymentMode);
            if (mSelectCoupon != null) {
                bodyParams.put("couponCode", "" + this.mSelectCoupon.couponCode);
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson2(bodyParams));
            ApiClient.getInstance().fetchEpiao2(body).
                    compose(RxTransformers.withLoadingDialogDefault(MoviesOrderDetail.this))
                    .compose(RxTransformers.bindUntilDestroy(this))
                    .subscribe(new EpiaoOrderSubmitCallback(this, MoviesOrderDetail.this, method, paymentMode));
        }

    }

    /**
     * Tints the back icon with SRC_ATOP, so its shape keeps its alpha and takes the given colour.
     */
    private void tintBackIcon(int color) {
        PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        iv_back.setColorFilter(filter);
    }


    /**
     * Builds the Mastercard payment page URL from the submitted order and its transaction and
     * opens it with request code 100. orderInfo.transaction is read without a null check, so it
     * must be present.
     */
    void openMasterCardPay(final OrderSubmitResp.Data orderInfo) {
        int language = LocaleUtils.isChineseLanguage() ? 1 : 2;
        NewCityResp.DataBean.CityListBean cityBean = CityManager.getCityById(AppCache.getCurrentLandmark().cityId);
        String sessionId = SpUtils.getStringOrEmpty("session_id");
        String pushCode = SpUtils.getStringOrEmpty("push_code");
        String url = AppConstants.baseUrl + "masterCard/msdPay.html?callbackUrl=" + encodeUrlParam("lanvito://FmsdCardlinked?Fresul=");
        StringBuilder sb = new StringBuilder(url);
        sb.append("&").append("language=").append(encodeUrlParam("" + language));
        sb.append("&").append("device_type=").append(encodeUrlParam("2"));
        sb.append("&").append("client_type=").append(encodeUrlParam("6"));
        sb.append("&").append("session_id=").append(encodeUrlParam(sessionId));
        sb.append("&").append("device_id=").append(encodeUrlParam(ScreenUtils.getDeviceId()));
        sb.append("&").append("login_token=").append(encodeUrlParam(UserPrefs.getUserToken()));
        sb.append("&").append("city_id=").append(encodeUrlParam("" + (cityBean != null ? cityBean.cityId : "")));
        sb.append("&").append("version=").append(encodeUrlParam(AppUtils.getVersionName()));
        sb.append("&").append("JGRegistrationID=").append(encodeUrlParam(pushCode));
        // Order and transaction fields are appended after the shared device and session values;
        // each passes through encodeUrlParam, so null fields become empty values.
        sb.append("&").append("orderNo=").append(encodeUrlParam(orderInfo.orderNo));
        sb.append("&").append("TransactionId=").append(encodeUrlParam(orderInfo.transaction.TransactionId));
        sb.append("&").append("TransactionCode=").append(encodeUrlParam(orderInfo.transaction.TransactionCode));
        sb.append("&").append("PaymentProvider=").append(encodeUrlParam(orderInfo.transaction.PaymentProvider));
        sb.append("&").append("PaymentType=").append(encodeUrlParam(orderInfo.transaction.PaymentType));
        sb.append("&").append("master_card_service_charge=").append(encodeUrlParam(orderInfo.transaction.master_card_service_charge));
        sb.append("&").append("pay_amount=").append(encodeUrlParam(orderInfo.transaction.pay_amount));
        sb.append("&").append("receivable_order_total=").append(encodeUrlParam(orderInfo.transaction.receivable_order_total));
        sb.append("&").append("rate=").append(encodeUrlParam(orderInfo.transaction.rate));
        LanvitoWebViewActivity.startWebViewActivityForResult(this, sb.toString(), 100, true);
    }
}
