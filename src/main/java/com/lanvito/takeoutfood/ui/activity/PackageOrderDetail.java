/*
 * Shows the detail screen of a set-meal order: it fetches the order by the "orderNo" extra, binds
 * it to the views, and lets the user pay, call the shop, navigate to a store, see the set meal,
 * and ask for a refund or review. loadOrderDetail fetches the order, and its callback hands the
 * data to bindOrderDetail. The current order is kept in mdata, which the click handlers read, so
 * they assume an order has been loaded first. Paying goes through showPayMethodDialog, then
 * submitPayment, then the per-provider helpers continuePay, payByAlipay or openMasterCardPay. Each
 * pay result, and each return from another screen, ends with another loadOrderDetail.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.PackageBuyNotes;
import com.lanvito.takeoutfood.bean.PaymentMethod;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.User;
import com.lanvito.takeoutfood.bean.resp.NewCityResp;
import com.lanvito.takeoutfood.bean.resp.OrderSubmitResp;
import com.lanvito.takeoutfood.bean.resp.PackageOrderResp;
import com.lanvito.takeoutfood.config.AppConstants;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.ui.CustomDialog;
import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.CountDownTextTimer;
import com.lanvito.takeoutfood.utils.ScreenUtils;
import com.lanvito.takeoutfood.utils.LocationHelper;
import com.lanvito.takeoutfood.utils.NumberParser;
import com.lanvito.takeoutfood.utils.PayManager;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.DateHelper;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.utils.MapNavUtils;
import com.lanvito.takeoutfood.widget.ItemOrderView;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoAddressCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.lanvito.takeoutfood.wxapi.WXEntryActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 套餐订单详情
 */
public class PackageOrderDetail extends BaseActivity implements CustomDialog.OtherButtonListener , View.OnClickListener {

    @BindView(R.id.pack_detail_item)
    LinearLayout PackDetailView;
    @BindView(R.id.res_name)
    ItemOrderView itemResName;
    @BindView(R.id.item_check_time)
    TextView item_check_time;
    @BindView(R.id.order_status)
    TextView orderStatusStr;
    @BindView(R.id.res_address)
    TextView resAddress;
    @BindView(R.id.mWanshidaView)
    LinearLayout mWanshidaView;
    @BindView(R.id.item_coupon)
    ItemOrderView item_coupon;
    @BindView(R.id.item_wanshida)
    ItemOrderView mTvWanshida;
    @BindView(R.id.mRcView)
    LinearLayout mRcView;
    @BindView(R.id.mBrunchView)
    RelativeLayout mBrunchView;
    @BindView(R.id.mCheckTimeView)
    FrameLayout mCheckTimeView;
    @BindView(R.id.mTvRcode)
    TextView mTvRcode;
    @BindView(R.id.item_price)
    TextView mPackName;
    @BindView(R.id.item_num)
    TextView mPackPrice;
    @BindView(R.id.image_rcode)
    ImageView mImageRcode;
    @BindView(R.id.item_orderMoney)
    ItemOrderView itemOrderMoney;
    @BindView(R.id.item_phone)
    TextView itemPhone;
    @BindView(R.id.item_order_time)
    TextView itemOrderTime;
    @BindView(R.id.nestscrollview)
    NestedScrollView nestscrollview;
    @BindView(R.id.btn_accout)
    Button btn_accout;
    @BindView(R.id.brunch_num)
    TextView brunch_num;
    @BindView(R.id.mNoteView)
    LinearLayout mNoteView;
    @BindView(R.id.mReAccoutTv)
    TextView mReAccoutTv;
    @BindView(R.id.mXiangKuView)
    LinearLayout mXiangkuView;
    @BindView(R.id.mTvXiangkuTop)
    TextView mTvXiangkuTop;
    @BindView(R.id.mTvXiangkuBottom)
    TextView mTvXiangkuBottom;
    @BindView(R.id.paymentBar)
    RelativeLayout payView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.item_phone_view)
    ImageView mPhoneView;
    @BindView(R.id.time_timer)
    TextView timeTimer;
    @BindView(R.id.time_tips)
    TextView timeTips;
    @BindView(R.id.ivPay)
    TextView ivPay;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Order data that the click handlers read. bindOrderDetail writes the first store's phone
     * numbers onto it for sourceType 8, and callShop reads them back from here.
     */
    PackageOrderResp.DataBean mdata;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.viewTitleLine)
    View viewTitleLine;
    @BindView(R.id.rl_acoutView)
    RelativeLayout RlAccoutView;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.relative_main_title)
    RelativeLayout relativeMainTitle;
    /**
     * The payment method dialog. Kept so that submitPayment can dismiss it before sending the
     * request.
     */
    private Dialog payDialog;
    private String callPhone;
    /**
     * Phone numbers offered by showPhoneChooser. onOtherButtonClick indexes into this array with
     * the position of the tapped button.
     */
    private String[] titleStr;
    String orderNo;
    /**
     * Payment methods listed by showPayMethodDialog. It starts empty, so the dialog has nothing to
     * offer until the list is filled.
     */
    ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();
    /**
     * Countdown for the unpaid order. Restarted on each bind of an unpaid order and cancelled in
     * onDestroy, so ticks never write to timeTimer after the screen is gone.
     */
    private CountDownTextTimer countDownTimerUtil;
    boolean isPayOrder;
    /**
     * Labels of the installed map apps, used by the address click. An empty list makes that click
     * do nothing.
     */
    public List<String> maplist;
    boolean isFirst = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_restaurant_order_detail;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Read from the intent here, but not read again in the code of this class.
        isPayOrder = getIntent().getBooleanExtra("Ispay", false);
        // Registers LoadSir on refreshLayout with the loading view as default, so the loading
        // overlay covers the content until bindOrderDetail calls showSuccess. The error and
        // no-network views lead to onReload.
        LoadSir loadsir = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new NoNetworkCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoAddressCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build();
        mBaseLoadService = loadsir.register(refreshLayout, this);
        TitleBarUtils.setTitle(this, getString(R.string.vip_r8_order_detail_title));
        TitleBarUtils.bindBackButton(this);
        maplist = new ArrayList<>();
        // Checks three map apps by package name and adds a label for each one found, in this fixed
        // order. The dialog offers only the apps that are installed.
        if (MapNavUtils.isAppInstalled(this, "com.autonavi.minimap")) {
            maplist.add(getString(R.string.map_name4));
        }
        if (MapNavUtils.isAppInstalled(this, "com.baidu.BaiduMap")) {
            maplist.add(getString(R.string.map_name3));
        }
        if (MapNavUtils.isAppInstalled(this, "com.google.android.apps.maps")) {
            maplist.add(getString(R.string.map_name5));
        }
        orderNo = getIntent().getStringExtra("orderNo");
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        ivPay.setOnClickListener(this);
        // throttleFirst keeps the first tap and drops any further taps within one second, so a
        // fast double tap opens only one pay dialog.
        RxView.clicks(ivPay).throttleFirst(1, TimeUnit
                .SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> showPayMethodDialog());
        RxView.clicks(mPhoneView).throttleFirst(1, TimeUnit
                .SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            callShop();
        });
        // Opens the set-meal snapshot. It passes the set meal, its menu id, isFromOrder=true, and
        // isXiangKu, which is true only when sourceType is 8.
        RxView.clicks(PackDetailView).throttleFirst(1, TimeUnit
                .SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "OrderDetail_ClickSnapshot");
            Intent mIntent = new Intent(this, PackageDetailActivity.class);
            mIntent.putExtra("setMealbean", mdata.setMeal);
            mIntent.putExtra("foodMenuId", mdata.foodMenuId);
            mIntent.putExtra("isFromOrder", true);
            mIntent.putExtra("isXiangKu", mdata.sourceType == 8 ? true : false);
            startActivity(mIntent);
        });
        // Starts navigation to the first store the set meal applies to. It needs at least one map
        // app and one store.
        resAddress.setOnClickListener(v -> {
            if (LocaleUtils.isEmptyList(maplist)) return;
            if (LocaleUtils.isEmptyList(mdata.setMeal.applyToStores))
                return;
            Restaurant restaurant = mdata.setMeal.applyToStores.get(0);
            if (!TextUtils.isEmpty(restaurant.ampLocation) || !TextUtils.isEmpty(restaurant.gdCode)) {
                // ampLocation is split on a comma. The first part is read as latitude and the
                // second as longitude, then passed to showChoiceDialog longitude first. A
                // malformed value, such as one with no comma, throws inside the try, and the click
                // then does nothing.
                if (!TextUtils.isEmpty(restaurant.ampLocation)) {
                    try {
                        String[] split = restaurant.ampLocation.split(",");
                        double lat = Double.parseDouble(split[0]);
                        double lng = Double.parseDouble(split[1]);
                        LocationHelper.showChoiceDialog(maplist, this, lng + "", lat + "", restaurant.rest);
                    } catch (Exception e) {
                    }
                } else {
                    // With no ampLocation, "location" is read in the order longitude,latitude.
                    // Only a value with exactly two parts is used. The coordinate is sent to
                    // queryCity with the current city's code, and the listener receives the result
                    // together with the store.
                    LocationHelper helper = new LocationHelper(this);
                    if (!TextUtils.isEmpty(restaurant.location)) {
                        String[] latlng = restaurant.location.split("[,]");
                        if (latlng.length == 2) {
                            String lon = latlng[0];
                            String lat = latlng[1];
                            LatLng sourceLatLng = new LatLng(NumberParser.parseDouble(lat).doubleValue(), NumberParser.parseDouble(lon).doubleValue());
                            String cityCode = AppCache.getCurrentCity().cityCode;
                            helper.queryCity(cityCode, sourceLatLng, new PackageOrderGeoCoderListener(this, restaurant));
                        }
                    }
                }
            }
        });
        // Pull-to-refresh just refetches the order. Load-more is turned off above because the
        // screen holds a single order.
        refreshLayout.setOnRefreshListener(refreshLayout -> loadOrderDetail());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 10087 reopens the payment method dialog. Every other result, from the
        // bind-card or pay web page (request 100) or from review and refund (request 8), resets
        // the pay button, shows the loading view and refetches the order.
        if (resultCode == 10087) {
            showPayMethodDialog();
        } else {
            setPayButtonState(true);
            showLoading();
            loadOrderDetail();
        }
    }

    /**
     * Adds one purchase-note row to mNoteView. Notes with empty info are skipped. ishidden is a
     * View visibility constant applied to the row's divider line.
     */
    public void AddNoteToView(final PackageBuyNotes noteItem, final int ishidden) {
        if (TextUtils.isEmpty(noteItem.info)) return;
        // Inflates with a null parent, so the attach flag has no effect, and the row is then added
        // by hand with addView.
        View v = LayoutInflater.from(this).inflate(R.layout.item_buy_notes, null, true);
        TextView tvTip = (TextView) v.findViewById(R.id.buynotes_title);
        TextView tvMessage = (TextView) v.findViewById(R.id.buynotes_info);
        View view = v.findViewById(R.id.view_line);
        tvTip.setTextColor(getResources().getColor(R.color.color_666666));
        tvTip.setTextSize(14);
        tvTip.setText(noteItem.tips);

        tvMessage.setText(noteItem.info);
        tvMessage.setTextSize(13);
        tvMessage.setTextColor(getResources().getColor(R.color.color_999999));
        view.setVisibility(ishidden);
        mNoteView.addView(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared PayManager instance held for this screen's payments.
        PayManager.getInstance().release();
        if (countDownTimerUtil != null) {
            countDownTimerUtil.cancel();
        }
    }

    /**
     * Opens a dialog with one button per number in titleStr. It returns without showing anything
     * when the array is null or empty.
     */
    private void showPhoneChooser() {
        if (titleStr == null || titleStr.length < 1) {
            return;
        }


        CustomDialog.Builder builder = CustomDialog.createBuilder(this);
        builder.setTitle(getString(R.string.choicePhoneNumber));

        builder.setOtherButtons(titleStr);
        builder.setCancelable(true);
        builder.setOtherButtonListener(this);
        builder.create();
    }

    @Override
    public void onOtherButtonClick(int position) {
        // position indexes titleStr, which callShop filled in the same order as the buttons.
        callPhone = titleStr[position];
        dialPhone();
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OrderDetailDineInDeals");
    }

    @Override
    public void onReload(View v) {
        super.onReload(v);
        // Called when the user taps retry on a LoadSir error or no-network view.
        loadOrderDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so changes made on the review, refund or payment screens show
        // here when the user comes back.
        loadOrderDetail();
        MobclickAgent.onPageStart("OrderDetailDineInDeals");
    }

    /**
     * Fetches the payment methods for the order and routerId, passing the customer id and the
     * constant "2". The result goes to PackageOrderPaymentMethodCallback, and the subscription
     * ends when the activity is destroyed.
     */
    public void getPaymentMethods(String orderNo, String routerId) {
        ApiClient.getInstance().fetchPaymentMethod(orderNo, UserPrefs.getCustomerId(), routerId, "2")
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new PackageOrderPaymentMethodCallback(this));
    }

    final void continuePay(String wechatResp) {
        // Maps the result code from the wechat pay call: 0 shows success, while -2 and -1 show
        // failure and re-enable the pay button. Any other code shows nothing. In every case the
        // order is refetched and the order list is told to refresh.
        PayManager.getInstance().payByWechat(this, wechatResp, new PayManager.WechatPayCallback() {
            @Override
            public void onPayResult(int payResult) {
                if (payResult == 0) {
                    MobclickAgent.onEvent(PackageOrderDetail.this, "OrderDetail_ContinuePaySuccess", "1");
                    toast(R.string.title_pay_success);
                } else if (payResult == -2) {
                    toast(R.string.title_pay_fail);
                    setPayButtonState(true);
                } else if (payResult == -1) {
                    toast(R.string.title_pay_fail);
                    setPayButtonState(true);
                }
                loadOrderDetail();
                postRefreshOrderList();
            }
        });
    }

    /**
     * Does nothing when no orderNo was passed in. Otherwise the response goes to
     * PackageOrderCallback2, which is bound to this activity's destroy.
     */
    final void loadOrderDetail() {
        if (TextUtils.isEmpty(orderNo))
            return;
        ApiClient.getInstance().fetchPackageOrder(orderNo)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new PackageOrderCallback2(this, this));
    }

    /**
     * Opens online customer service in the web view. A logged-in user's id and name are added to
     * the query.
     */
    final void openWebChat() {
        String param = "";
        try {
            if (UserPrefs.isLoggedIn()) {
                User user = UserPrefs.loadUser(this);
                // URLEncoder turns a space into "+" and a literal "+" into "%2B". Replacing "+"
                // afterwards therefore only changes spaces, so a name like "a b" becomes "a%20b".
                param = "&clientid=" + user.customerId + "&clientname="
                        + URLEncoder.encode(user.fullName, "utf-8");
                param = param.replace("+", "%20");
            }
        } catch (Exception e) {
        }
        // The two URLs differ only in the ltype parameter: 1 for Chinese and 2 for any other
        // language.
        LanvitoWebViewActivity.startWebViewActivity(this, LocaleUtils.isChineseLanguage() ?
                        ("http://webchathn.tq.cn/pageinfo.jsp?version=vip&admiuin=YOUR_ADMIUIN&ltype=1&iscallback=1" +
                                "&page_templete_id=40324&is_message_sms=0&is_send_mail=1&action=acd&acd=1&type_code=1") + param
                        : "http://webchathn.tq.cn/pageinfo.jsp?version=vip&admiuin=YOUR_ADMIUIN&ltype=2&iscallback=1" +
                        "&page_templete_id=40324&is_message_sms=0&is_send_mail=1&action=acd&acd=1&type_code=1" + param,
                getString(R.string.title_online_service));
    }

    final void postRefreshOrderList() {
        // Posts a "refresh_order_list" event so that any EventBus subscriber for that tag can
        // reload its list.
        EventBus.getDefault().post(new MessageEvent("refresh_order_list"));
    }

    /**
     * Routes the chosen method by its Provider string. "Cash" and "Alipay" are submitted directly.
     * "WeChat" is submitted only if the app is installed, and otherwise only a toast is shown.
     * "Mastercard" is submitted only when the user has a card bound. Any other provider does
     * nothing.
     */
    final void showPayMethodDialog() {
        payDialog = DialogUtils.showPaymentMethodDialog(this, paymentMethods, paymentMethod -> {
            if (paymentMethod.Provider.equals("Cash")) {
                MobclickAgent.onEvent(this, "PlaceOrderChoosePayMethod", "货到付款");
                submitPayment(paymentMethod);
            } else if (paymentMethod.Provider.equals("Alipay")) {
                MobclickAgent.onEvent(this, "PlaceOrderChoosePayMethod", "支付宝");
                submitPayment(paymentMethod);
            } else if (paymentMethod.Provider.equals("WeChat")) {
                MobclickAgent.onEvent(this, "PlaceOrderChoosePayMethod", "微信");
                if (PayManager.isWxAppInstalled(this, WXEntryActivity.wxAppId)) {
                    submitPayment(paymentMethod);
                    return;
                } else {
                    ToastUtils.show(getString(R.string.toast_not_found_wechat_app));
                    return;
                }
            } else if (paymentMethod.Provider.equals("Mastercard")) {
                User user = UserPrefs.loadUser(this);
                boolean isBound = user.masterCard != null;
                // With no card bound, opens the bind-card page for request 100. Its result comes
                // back through onActivityResult.
                if (isBound) {
                    submitPayment(paymentMethod);
                } else {
                    //双语环境
                    int lang_id = LocaleUtils.isChineseLanguage() ? 1 : 2;
                    NewCityResp.DataBean.CityListBean cityBean = CityManager.getCityById(AppCache.getCurrentLandmark().cityId);
                    String loginToken = SpUtils.getStringOrEmpty("session_id");
                    String jgToken = SpUtils.getStringOrEmpty("push_code");
                    String callbackUrl = "lanvito://BindCart?Fresul=";

                    // Every query value passes through encodeParam, so a missing token or a null
                    // cityBean still gives the key with an empty value, for example "city_id=".
                    String url = AppConstants.baseUrl + "masterCard/msdLink.html?";
                    url += "callbackUrl=" + encodeParam(callbackUrl);
                    url += "&" + "language=" + encodeParam(lang_id + "");
                    url += "&" + "device_type=" + encodeParam(( 2 )+ "");
                    url += "&" + "client_type=" + encodeParam( 6 + "");
                    url += "&" + "session_id=" + encodeParam(loginToken);
                    url += "&" + "device_id=" + encodeParam(ScreenUtils.getDeviceId());
                    url += "&" + "login_token=" + encodeParam(UserPrefs.getUserToken());
                    url += "&" + "city_id=" + encodeParam(cityBean != null ? cityBean.cityId + "" : "");
                    url += "&" + "version=" + encodeParam(AppUtils.getVersionName());
                    url += "&" + "JGRegistrationID=" + encodeParam(jgToken);

                    LanvitoWebViewActivity.startWebViewActivityForResult(this, url, 100, false, getString(R.string.bind_card));
                }
            }
        });
    }

    private void callShop() {
        // Picks the number to dial. If both the shop number and the backup are set, the user
        // chooses between them. If only one is set, it is dialed directly. If neither is set, the
        // dialer opens with an empty "tel:".
        boolean empty = TextUtils.isEmpty(mdata.shopPhone);
        String backupPhone = "";
        String shopPhone;
        if (!empty) {
            shopPhone = mdata.shopPhone;
        } else if (!TextUtils.isEmpty(mdata.backupShopPhone)) {
            shopPhone = mdata.backupShopPhone;
        } else {
            shopPhone = "";
        }
        if (!TextUtils.isEmpty(mdata.backupShopPhone)) {
            backupPhone = mdata.backupShopPhone;
        }
        if (!empty && !TextUtils.isEmpty(backupPhone)) {
            titleStr = new String[]{shopPhone, backupPhone};
            showPhoneChooser();
        } else {
            callPhone = shopPhone;
            dialPhone();
        }
    }

    private void startPayCountdown(PackageOrderResp.DataBean data) {
        // Skipped when the activity is finishing or destroyed, so no timer is created for a screen
        // that is going away.
        if (!isFinishing() && !isDestroyed()) {
            // 下单后 600 秒内可支付，按服务器时间计算剩余秒数
            int remainSeconds = 600 - (int) ((DateHelper.parseDate(data.serverDateTime).getTime()
                    - DateHelper.parseDate(data.orderTime).getTime()) / 1000L);
            // Runs a timer only when some time is left. 600 seconds elapsed gives 0, and a server
            // time earlier than the order time gives more than 600. In both cases the pay bar is
            // hidden instead.
            if (remainSeconds <= 600 && remainSeconds > 0) {
                if (countDownTimerUtil != null) {
                    countDownTimerUtil.cancel();
                }
                // Replaces any timer left from an earlier bind, then counts down in milliseconds
                // (270 seconds is 270000 ms) with a tick every second, writing into timeTimer.
                countDownTimerUtil = new CountDownTextTimer(remainSeconds * 1000, 1000L, timeTimer);
                countDownTimerUtil.start();
                // When the countdown ends, the order is refetched so the screen shows the state
                // the server now reports for it.
                countDownTimerUtil.setDownTimerListener(() -> {
                    if (!isFinishing() && !isDestroyed()) {
                        MobclickAgent.onEvent(this, "OnlinePayTimeOut");
                        loadOrderDetail();
                        countDownTimerUtil.cancel();
                    }
                });
            } else {
                payView.setVisibility(View.GONE);
            }
        }
    }

    void payByAlipay(String alipayResp) {
        PayManager.getInstance().payByAlipay(this, alipayResp, new PayManager.AlipayCallback() {
            @Override
            public void onPayResult(String resultStatus) {
                // Turns the status string into a message code: "9000" gives 1, "6001" gives 3, and
                // anything else gives 7 with a failure text.
                final Message msg = Message.obtain();
                if (TextUtils.equals(resultStatus, "9000")) {
                    MobclickAgent.onEvent(PackageOrderDetail.this, "OrderDetail_ContinuePaySuccess", "1");
                    msg.what = 1;
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    msg.what = 3;
                } else {
                    msg.what = 7;
                    msg.obj = getString(R.string.title_pay_fail);
                }
                // Hands the message to an Observable observed on the main thread, so the toasts
                // and pay-button changes run on the UI thread whatever thread the callback arrives
                // on.
                Observable.create((ObservableOnSubscribe<Message>) e -> {
                    e.onNext(msg);
                    e.onComplete();
                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(message -> {
                            switch (message.what) {
                                case 1://支付成功
                                    toast(R.string.title_pay_success);
                                    break;
                                case 7://支付失败
                                case 3://支付取消
                                    toast(R.string.title_pay_fail);
                                    setPayButtonState(true);
                                    break;
                                default:
                                    break;
                            }
                            loadOrderDetail();
                            postRefreshOrderList();
                        });
            }
        });
    }

    private void dialPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callPhone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * true restores an enabled red "pay" button. false shows a grey, disabled "paying" state,
     * which stops repeated taps.
     */
    void setPayButtonState(boolean isInitial) {
        if (isInitial) {
            ivPay.setEnabled(true);
            ivPay.setText(getString(R.string.title_pay));
            ivPay.setBackgroundResource(R.drawable.button_red_style);
        } else {
            ivPay.setText(getString(R.string.title_paying));
            ivPay.setBackgroundResource(R.color.grayColor_999999);
            ivPay.setEnabled(false);
        }
    }

    /**
     * Opens the card payment page for request 100. The query carries the same device and session
     * fields as the bind-card page, plus the order number and the transaction fields from the
     * submit response.
     */
    void openMasterCardPay(OrderSubmitResp.Data data) {
        //双语环境
        int lang_id = LocaleUtils.isChineseLanguage() ? 1 : 2;
        NewCityResp.DataBean.CityListBean cityBean = CityManager.getCityById(AppCache.getCurrentLandmark().cityId);
        String loginToken = SpUtils.getStringOrEmpty("session_id");
        String jgToken = SpUtils.getStringOrEmpty("push_code");
        String callbackUrl = "lanvito://FmsdCardlinked?Fresul=";
        String url = AppConstants.baseUrl + "masterCard/msdPay.html?";
        url += "callbackUrl=" + encodeParam(callbackUrl);
        url += "&" + "language=" + encodeParam(lang_id + "");
        url += "&" + "device_type=" + encodeParam(( 2 )+ "");
        url += "&" + "client_type=" + encodeParam( 6 + "");
        url += "&" + "session_id=" + encodeParam(loginToken);
        url += "&" + "device_id=" + encodeParam(ScreenUtils.getDeviceId());
        url += "&" + "login_token=" + encodeParam(UserPrefs.getUserToken());
        url += "&" + "city_id=" + encodeParam(cityBean != null ? cityBean.cityId + "" : "");
        url += "&" + "version=" + encodeParam(AppUtils.getVersionName());
        url += "&" + "JGRegistrationID=" + encodeParam(jgToken);

        url += "&" + "orderNo=" + encodeParam(data.orderNo);
        url += "&" + "TransactionId=" + encodeParam(data.transaction.TransactionId);
        url += "&" + "TransactionCode=" + encodeParam(data.transaction.TransactionCode);
        url += "&" + "PaymentProvider=" + encodeParam(data.transaction.PaymentProvider);
        url += "&" + "PaymentType=" + encodeParam(data.transaction.PaymentType);
        url += "&" + "master_card_service_charge=" + encodeParam(data.transaction.master_card_service_charge);
        url += "&" + "pay_amount=" + encodeParam(data.transaction.pay_amount);
        url += "&" + "receivable_order_total=" + encodeParam(data.transaction.receivable_order_total);
        url += "&" + "rate=" + encodeParam(data.transaction.rate);
        LanvitoWebViewActivity.startWebViewActivityForResult(this, url, 100, true);
    }

    /**
     * Returns "" for a null or empty value, and also if UTF-8 encoding is not supported. Otherwise
     * it returns the form-encoded value.
     */
    private String encodeParam(String param) {
        if (TextUtils.isEmpty(param)) return "";
        try {
            return URLEncoder.encode(param, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Rebuilds the whole screen from one order response. A null response leaves the screen
     * untouched and does not call showSuccess.
     */
    void bindOrderDetail(final PackageOrderResp.DataBean data) {

        if (null == data) return;
        // The branch row appears only when the set meal applies to more than one store. Its label
        // is the store count followed by a text resource.
        if (!LocaleUtils.isEmptyList(data.setMeal.applyToStores) && data.setMeal.applyToStores.size() > 1) {
            mBrunchView.setVisibility(View.VISIBLE);
            brunch_num.setText(data.setMeal.applyToStores.size() + getString(R.string.vip_r8_num_restaurants));
            mBrunchView.setOnClickListener(view -> {
                MobclickAgent.onEvent(PackageOrderDetail.this, "DineInDeals_OrderDetail_BranchesList", data.setMeal.name);
                DialogUtils.showRestaurantListDialog(PackageOrderDetail.this, data.setMeal.applyToStores, true);
            });
        } else {
            mBrunchView.setVisibility(View.GONE);
        }
        // When sourceType is 8, the first store's name, address and phone numbers replace the
        // order's own. The phones are written to mdata, which is where callShop reads them.
        if (!LocaleUtils.isEmptyList(data.setMeal.applyToStores) && data.sourceType == 8) {
            data.rest = data.setMeal.applyToStores.get(0).rest;
            data.restAddress = data.setMeal.applyToStores.get(0).address;
            mdata.shopPhone = data.setMeal.applyToStores.get(0).shopPhone;
            mdata.backupShopPhone = data.setMeal.applyToStores.get(0).backupShopPhone;
        }
        if (data.sourceType == 8 && !TextUtils.isEmpty(data.xkMessage)) {
            mTvXiangkuTop.setText(data.xkMessage);
            mTvXiangkuTop.setVisibility(View.VISIBLE);
        } else {
            mTvXiangkuTop.setVisibility(View.GONE);
        }
        // A sourceType 8 order with a bottom message also gets a refresh icon in the title bar.
        if (data.sourceType == 8 && !TextUtils.isEmpty(data.bottomMessage)) {
            mTvXiangkuBottom.setText(data.bottomMessage);
            mXiangkuView.setVisibility(View.VISIBLE);
            TitleBarUtils.setRightIcon(this, R.drawable.order_refresh_icon);
            TitleBarUtils.setRightClickListener(this, new PackageOrderRefreshClickListener(this));
        } else {
            mXiangkuView.setVisibility(View.GONE);
        }

        // The button row appears when refundButton parses to 1, or when a non-8 order has status
        // 4. For example, refundButton "1", status 2, sourceType 8 and refundStatus 1 first sets
        // the refund text, then the check below switches it to the under-review text and disables
        // it.
        if ((!TextUtils.isEmpty(data.refundButton) && Integer.parseInt(data.refundButton) == 1) || (data.orderStatus == 4 && data.sourceType != 8)) {
            RlAccoutView.setVisibility(View.VISIBLE);
            btn_accout.setEnabled(true);
            if (data.orderStatus == 4 && data.sourceType != 8) {

                if (TextUtils.equals("1", data.reviewed)) {
                    btn_accout.setText(getString(R.string.vip_r8_re_evaluate));
                } else {
                    btn_accout.setText(getString(R.string.apply_refund_state_9));
                }

            } else {
                btn_accout.setText(getString(R.string.vip_r8_apply_for_a_refund));
            }


            if (data.refundStatus == 1 && data.sourceType == 8) {
                btn_accout.setText(getString(R.string.apply_refund_state_review));
                btn_accout.setEnabled(false);
            } else if (data.refundStatus == 2 && data.sourceType == 8) {
                RlAccoutView.setVisibility(View.GONE);
            }

            // A status 4 order opens either the score page, when already reviewed, or the
            // add-review page. Any other status opens the refund form. Both forms use request 8,
            // so returning refetches the order.
            btn_accout.setOnClickListener(v -> {
                if (data.orderStatus == 4) {
                    MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "OrderList_ClickReview");
                    if (TextUtils.equals("1", data.reviewed)) {
                        Intent restEvalIntent = new Intent(PackageOrderDetail.this, RestaurantScoreActivity.class);
                        restEvalIntent.putExtra("branchID", data.branchId);
                        startActivity(restEvalIntent);
                    } else {
                        Intent reviewIntent = new Intent(PackageOrderDetail.this, AddReviewActivity.class);
                        reviewIntent.putExtra("orderNo", data.orderNo);
                        startActivityForResult(reviewIntent, 8);
                    }
                } else {
                    Intent applyRe = new Intent(PackageOrderDetail.this, ApplyForRefundActivity.class);
                    applyRe.putExtra("OrderNo", data.orderNo);
                    startActivityForResult(applyRe, 8);
                }
            });
        } else {
            RlAccoutView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.checkoutTime)) {
            mCheckTimeView.setVisibility(View.VISIBLE);
            item_check_time.setText(data.checkoutTime);
        } else {
            mCheckTimeView.setVisibility(View.GONE);
        }

        // refundStatus 1 shows refundStr and refundStatus 2 shows cancelledStr. Any other value
        // hides this line.
        if (data.refundStatus == 1) {
            mReAccoutTv.setVisibility(View.VISIBLE);
            mReAccoutTv.setText(data.refundStr);
        } else if (data.refundStatus == 2) {
            mReAccoutTv.setVisibility(View.VISIBLE);
            mReAccoutTv.setText(data.cancelledStr);
        } else {
            mReAccoutTv.setVisibility(View.GONE);
        }
        TitleBarUtils.setTitle(this, data.orderStatusStr);

        // The QR code block appears only for orderStatus 3. The image is loaded through Glide into
        // PackageQrCodeTarget, and the code text is set even when there is no image URL.
        if (mRcView != null)
            if (data.orderStatus == 3) {
                mRcView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.qrCodeImg)) {
                    Glide.with(this).load(data.qrCodeImg).asBitmap().into(new PackageQrCodeTarget(this));
                }
                mTvRcode.setText(data.arriveQrCode);
            } else {
                mRcView.setVisibility(View.GONE);
            }
        itemResName.setName(data.rest);
        orderStatusStr.setText(data.orderStatusStr);
        resAddress.setText(data.restAddress);
        // mPackName and mPackPrice are bound to the item_price and item_num views, but they
        // receive the set meal's name and its formatted price.
        mPackName.setText(data.setMeal.name);
        mPackPrice.setText("¥" + TextHelper.formatDecimal(data.setMeal.price));

        // The coupon row appears only when couponFee parses to more than zero. "0.00" hides it,
        // and "5" shows "¥5".
        if (!TextUtils.isEmpty(data.couponFee) && Float.parseFloat(data.couponFee) > 0) {
            item_coupon.setVisibility(View.VISIBLE);
            item_coupon.setValue("¥" + data.couponFee);
        } else {
            item_coupon.setVisibility(View.GONE);
        }

        // The service charge row needs both the amount and its label. If either one is empty, the
        // row is hidden.
        if (!TextUtils.isEmpty(data.masterCardServiceCharge) &&
                !TextUtils.isEmpty(data.masterCardServiceChargeInfo)) {
            mWanshidaView.setVisibility(View.VISIBLE);
            mTvWanshida.setName(data.masterCardServiceChargeInfo);
            mTvWanshida.setValue("¥" + data.masterCardServiceCharge);
        } else {
            mWanshidaView.setVisibility(View.GONE);
        }

        itemOrderMoney.setValue("¥" + data.orderTotal);

        //布局底部添加控件，控件的显示
        itemPhone.setText(data.phone);
        itemOrderTime.setText(data.orderTime);
        List<PackageBuyNotes> noteItems = data.setMeal.buyNotes;
        if (noteItems != null && noteItems.size() > 0 && mNoteView != null) {
            mNoteView.setVisibility(View.VISIBLE);
            // Clears the old rows first because every reload binds again. Without this, the notes
            // would pile up on each resume.
            mNoteView.removeAllViews();
            View view = new View(this);
            view.setBackgroundColor(getResources().getColor(R.color.dividerLine));
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            mNoteView.addView(view);
            for (int j = 0; j < data.setMeal.buyNotes.size(); j++) {
                // The divider under the last note is INVISIBLE rather than GONE, so the row keeps
                // its height. With 3 notes, indexes 0 and 1 show a divider and index 2 does not.
                // The check uses the list index, so if the last note has empty info and is
                // skipped, the note before it keeps its divider.
                int visibility = j == data.setMeal.buyNotes.size() - 1 ? View.INVISIBLE : View.VISIBLE;
                AddNoteToView(data.setMeal.buyNotes.get(j), visibility);
            }
        } else {
            mNoteView.setVisibility(View.GONE);
        }
        // The pay bar and its countdown are used only for orderStatus 0. startPayCountdown may
        // still hide the bar when the payment time has run out.
        if (data.orderStatus == 0) {
            payView.setVisibility(View.VISIBLE);
            startPayCountdown(data);
        } else {
            payView.setVisibility(View.GONE);
        }
        showSuccess();
    }

    /**
     * Dismisses the method dialog, then submits the order number, client_type "4", the method's ID
     * and its Provider. The request shows a loading dialog and is bound to the activity's destroy.
     * PackageOrderPayCallback receives the chosen method.
     */
    private void submitPayment(PaymentMethod paymentMethod) {
        DialogUtils.dismissSafely(payDialog);
        Map<String, Object> params = new HashMap<>(16);
        params.put("orderNo", orderNo);
        params.put("client_type", "4");
        params.put("paymentMethod", String.valueOf(paymentMethod.ID));
        params.put("provider", paymentMethod.Provider);

        ApiClient.getInstance().fetchOrderSubmitMap(params)
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new PackageOrderPayCallback(PackageOrderDetail.this, paymentMethod));
    }

    @Override
    public void onClick(View v) {
    }
}
