/*
 * Runs the checkout screen for a set-meal package. On creation it reads the launch extras, starts
 * fetching payment methods and recipients, and posts the package, branch and coupon state to get a
 * priced preview, which showOrderInfo renders. The coupon and recipient pickers report back
 * through onActivityResult, and a coupon change requests a fresh preview. Paying needs a
 * recipient: choosePaymentMethod picks a provider, placeOrder submits the order, and its callback
 * hands off to the WeChat, Alipay or Mastercard flow. Every payment outcome ends in
 * navigateAfterPayment, which opens the orders tab and finishes this screen.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.kingja.loadsir.core.LoadSir;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.Coupon;
import com.lanvito.takeoutfood.bean.OrderListBean;
import com.lanvito.takeoutfood.bean.PackageBuyNotes;
import com.lanvito.takeoutfood.bean.PaymentMethod;
import com.lanvito.takeoutfood.bean.Recipient;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.resp.NewCityResp;
import com.lanvito.takeoutfood.bean.resp.OrderSubmitResp;
import com.lanvito.takeoutfood.bean.resp.PackageViewOrderRes;
import com.lanvito.takeoutfood.config.AppConstants;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.OrderContext;
import com.lanvito.takeoutfood.utils.PayManager;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.ScreenUtils;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.ItemOrderView;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoAddressCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.lanvito.takeoutfood.wxapi.WXEntryActivity;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class MakePackageActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.nestscrollview)
    NestedScrollView nestscrollview;
    @BindView(R.id.item_res_name)
    ItemOrderView itemResName;
    @BindView(R.id.item_res_address)
    TextView itemResAddress;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.pay_view)
    RelativeLayout payView;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rootview)
    RelativeLayout mRootview;
    @BindView(R.id.pack_name)
    TextView mPackName;
    @BindView(R.id.pack_price)
    TextView mPackPrice;
    @BindView(R.id.discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.total_pay_price)
    TextView tvTotalPayPrice;
    @BindView(R.id.time_tips)
    TextView timeTips;
    @BindView(R.id.tv_contact_lanvito)
    TextView tvContactLanvito;
    @BindView(R.id.item_coupon)
    ItemOrderView itemCoupon;
    @BindView(R.id.item_recipient)
    ItemOrderView itemRecipient;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.view_titleline)
    View viewTitleLine;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.relative_mainTitle)
    RelativeLayout relativeMainTitle;
    @BindView(R.id.sale_notes)
    LinearLayout mNoteViews;
    @BindView(R.id.brunch_view)
    RelativeLayout mBrunchView;
    @BindView(R.id.brunch_num)
    TextView brunch_num;
    /**
     * Read from the launch intent and sent as internalType when placing an order; placeOrder sends
     * "8" when it is empty.
     */
    public String fromType;
    /**
     * Sent as externalType, or "0" when empty; readIntentExtras forces it to "5" when surl is a
     * goToEatInRestlist link.
     */
    public String External;
    /**
     * Holds the raw launch link, or for a goToEatInRestlist link with type 0, 1 or 2 a fixed label
     * that replaces it; placeOrder sends it as sUrl.
     */
    public String surl;
    /**
     * Stores the package applies to; showOrderInfo reads the first entry for the header and offers
     * a branch list when there is more than one.
     */
    public List<Restaurant> applyToStores;

    private String setMealId;
    /**
     * Latest preview from fetchPackageViewOrder; onClick, placeOrder and showBranchList read it,
     * so they assume a preview has already arrived.
     */
    PackageViewOrderRes.DataBean data;
    /**
     * Landmark whose addrId is used to fetch recipients; onNewIntent replaces it when an address
     * extra is passed.
     */
    private Address currentAddress;

    private String branchId;
    /**
     * Sent as couponApplyStatus; starts at 2, becomes 1 after a coupon is picked and 3 after the
     * picker returns none.
     */
    private int usertype = 2;
    /**
     * Order number read by the 10088 and 10089 branches of onActivityResult.
     */
    String orderNo;
    //优惠券信息
    private Coupon mcouponItem;

    /**
     * Chooses item_type "2" instead of "1" in both the preview and the order request.
     */
    private boolean isXiangKu;


    List<Recipient> recipientList = new ArrayList<Recipient>();
    /**
     * Selected recipient; tapping pay is refused while it is null, and placeOrder sends its
     * recipientId.
     */
    Recipient recipient;
    int linkman_id;
    /**
     * Payment methods filled by the payment-method fetch; choosePaymentMethod refetches instead of
     * opening the dialog while this is empty.
     */
    ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();


    /**
     * Renders a preview response: header from the first applicable store, package name and price,
     * total due, coupon discount, purchase notes and branch count. Needs applyToStores to hold at
     * least one store.
     */
    void showOrderInfo(PackageViewOrderRes response) {
        data = response.data;
        itemResName.setName(applyToStores.get(0).rest);
        itemResAddress.setText(applyToStores.get(0).address);

        mPackName.setText(data.setMealInfo.name);
        mPackPrice.setText(" ¥" + TextHelper.formatDecimal(data.setMealInfo.price));
        tvTotalPayPrice.setText(" ¥" + TextHelper.formatDecimal(data.paymentAmount));
        if (mcouponItem != null && !TextUtils.isEmpty(mcouponItem.couponNumber)) {
            // Shows couponExtPrice when the amount due exceeds it, otherwise the server's
            // coupon.usePrice. For example, paymentAmount 50 with couponExtPrice 20 shows -¥20,
            // while paymentAmount 15 falls back to usePrice.
            float price = data.paymentAmount > mcouponItem.couponExtPrice ? mcouponItem.couponExtPrice : response.data.coupon.usePrice;
            itemCoupon.setValue("-¥" + TextHelper.formatDecimal(price));
            tvDiscountPrice.setVisibility(View.VISIBLE);
            // Chinese locales put the currency unit after the number; other locales put ¥ before
            // it.
            if (LocaleUtils.isChineseLanguage()) {
                tvDiscountPrice.setText(getString(R.string.point_reduce) + TextHelper.formatDecimal(price) + "元");
            } else {
                tvDiscountPrice.setText(getString(R.string.point_reduce) + "¥ " + TextHelper.formatDecimal(price));
            }
        } else {
            tvDiscountPrice.setVisibility(View.GONE);
            tvDiscountPrice.setText("");
            itemCoupon.setValue("");
        }
        // Cleared first because this method runs again after every coupon change, and the notes
        // would otherwise be appended a second time.
        mNoteViews.removeAllViews();
        List<PackageBuyNotes> notes = data.setMealInfo.buyNotes;
        if (notes != null && notes.size() > 0) {
            for (int i = 0; i < data.setMealInfo.buyNotes.size(); i++) {
                // The last note hides its divider. With three notes, indexes 0 and 1 show it and
                // index 2 gets INVISIBLE, which still keeps the divider's space.
                int visible = i == data.setMealInfo.buyNotes.size() - 1 ? View.INVISIBLE : View.VISIBLE;
                AddNoteToView(data.setMealInfo.buyNotes.get(i), visible);
            }
        }

        // The branch row and its click handler appear only when the package applies to more than
        // one store.
        if (!LocaleUtils.isEmptyList(applyToStores) && applyToStores.size() > 1) {
            mBrunchView.setVisibility(View.VISIBLE);
            brunch_num.setText(applyToStores.size() + getString(R.string.brunch_num));
            mBrunchView.setOnClickListener(v -> {
                showBranchList(applyToStores);
            });
        } else {
            mBrunchView.setVisibility(View.GONE);
        }
    }


    /**
     * Fetches payment methods for the current city, customer and branch, passing results to
     * PaymentMethodCallback2; the subscription ends when the activity is destroyed.
     */
    private void loadStoreList() {
        ApiClient.getInstance()
                .fetchPaymentMethod(AppCache.getCurrentLandmark().cityId, UserPrefs.getCustomerId(), branchId, "2")
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new PaymentMethodCallback2(MakePackageActivity.this, this));
    }

    /**
     * Fetches recipients for currentAddress.addrId, so currentAddress must be set before this
     * runs; onActivityCreate assigns it before calling readIntentExtras.
     */
    private void loadAddress() {
        ApiClient.getInstance()
                .fetchRecipient(currentAddress.addrId)
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new RecipientListCallback(this));
    }

    /**
     * Copies the launch extras into fields and starts both background fetches; onReload calls it
     * again, which re-reads the same intent.
     */
    private void readIntentExtras() {
        fromType = getIntent().getStringExtra("fromType");
        External = getIntent().getStringExtra("External");
        surl = getIntent().getStringExtra("surl");
        if (!TextUtils.isEmpty(surl)) {
            Uri uri = Uri.parse(surl);
            // Only a link whose host is goToEatInRestlist is rewritten; any other link stays as
            // received in surl, and External keeps its extra.
            if (uri != null && TextUtils.equals(uri.getHost(), "goToEatInRestlist")) {
                String type = uri.getQueryParameter("type");
                External = "5";
                if (TextUtils.equals("0", type)) {
                    surl = "自有堂食餐厅列表";
                } else if (TextUtils.equals("1", type)) {
                    surl = "到店推荐位页";
                } else if (TextUtils.equals("2", type)) {
                    surl = "享库套餐列表";
                }
            }
        }
        // Unchecked cast of the serialized extra; applyToStores is null if the extra is missing.
        applyToStores = (List<Restaurant>) getIntent().getSerializableExtra("applyToStores");
        setMealId = getIntent().getStringExtra("setMealId");
        branchId = getIntent().getStringExtra("branchId");
        isXiangKu = getIntent().getBooleanExtra("isXiangKu", false);

        loadStoreList();
        loadAddress();
    }

    private void choosePaymentMethod() {
        // With no methods loaded yet, this starts a fetch and returns, so the user has to tap pay
        // again once it completes.
        if (paymentMethods == null || paymentMethods.isEmpty()) {
            loadStoreList();
            return;
        }

        // Provider strings are matched exactly. Any provider not listed here falls to the last
        // branch and is ordered directly with payment type 1.
        DialogUtils.showPaymentMethodDialog(this, paymentMethods, paymentMethod -> {
            if (paymentMethod.Provider.equals("Alipay")) {
                MobclickAgent.onEvent(MakePackageActivity.this, "PlaceOrderChoosePayMethod", "支付宝");
                placeOrder(1, paymentMethod);
            } else if (paymentMethod.Provider.equals("WeChat")) {
                MobclickAgent.onEvent(MakePackageActivity.this, "PlaceOrderChoosePayMethod", "微信");
                // WeChat orders are blocked with a toast when the WeChat app is not installed, so
                // no order is created for an unusable provider.
                if (!PayManager.isWxAppInstalled(MakePackageActivity.this, WXEntryActivity.wxAppId)) {
                    ToastUtils.show(getString(R.string.wechat_not_install));
                    return;
                }
                placeOrder(1, paymentMethod);
            } else if (paymentMethod.Provider.equals("Mastercard")) {
                // A user who already has a Mastercard saved goes straight to placing the order.
                // Otherwise a card-binding web page opens first, and onActivityResult reopens this
                // chooser when a 10087 result arrives.
                if (UserPrefs.loadUser(MakePackageActivity.this).masterCard != null) {
                    placeOrder(1, paymentMethod);
                    return;
                } else {
                    // Language is sent as 1 for Chinese and 2 for every other locale.
                    int language = 0;
                    if (LocaleUtils.isChineseLanguage()) {
                        language = 1;
                    } else {
                        language = 2;
                    }

                    NewCityResp.DataBean.CityListBean city = CityManager.getCityById(AppCache.getCurrentLandmark().cityId);
                    String session_id = SpUtils.getStringOrEmpty("session_id");
                    String jgTag = SpUtils.getStringOrEmpty("push_code");
                    // The callback link is itself encoded, since it is passed as a query value;
                    // each appended parameter is encoded too, and empty values become empty
                    // strings.
                    String url = AppConstants.baseUrl + "masterCard/msdLink.html?callbackUrl=" + urlEncode("lanvito://BindCart?Fresul=");
                    String sb = url + "&" +
                            "language=" + urlEncode(language + "") + "&" +
                            "device_type=" + urlEncode("2") + "&" +
                            "client_type=" + urlEncode("6") + "&" +
                            "session_id=" + urlEncode(session_id) + "&" +
                            "device_id=" + urlEncode(ScreenUtils.getDeviceId()) + "&" +
                            "login_token=" + urlEncode(UserPrefs.getUserToken()) + "&" +
                            "city_id=" + urlEncode(city != null ? city.cityId + "" : "") + "&" +
                            "version=" + urlEncode(AppUtils.getVersionName()) + "&" +
                            "JGRegistrationID=" + urlEncode(jgTag);

                    LanvitoWebViewActivity.startWebViewActivityForResult
                            (MakePackageActivity.this, sb, 100, false, getString(R.string.webview_title_add_master_card));
                }
            } else {
                placeOrder(1, paymentMethod);
            }
        });
    }

    /**
     * Requests the priced preview for the package with the current coupon state and passes the
     * response to PackageOrderCallback. It runs at creation, on reload and after each coupon
     * choice.
     */
    private void submitOrder() {

        Map<String, Object> param = new HashMap<>(16);
        param.put("branchId", branchId);
        param.put("setMealId", setMealId);
        if (isXiangKu) {
            param.put("item_type", "2");
        } else {
            param.put("item_type", "1");
        }

        param.put("couponApplyStatus", usertype);
        // With no coupon, couponInfo is left out of the body; otherwise it is sent as a
        // one-element list.
        if (mcouponItem != null) {
            List<Coupon> list = new ArrayList<Coupon>();
            list.add(mcouponItem);
            param.put("couponInfo", list);
        }
        String json = JsonUtils.toJson2(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        ApiClient.getInstance().fetchPackageViewOrder(body)
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new PackageOrderCallback(this));
    }


    /**
     * Inflates one note row and appends it to mNoteViews. Notes with empty info are skipped, and
     * the caller's visibility value goes to the row's divider.
     */
    public void AddNoteToView(PackageBuyNotes oNote, int visible) {
        if (TextUtils.isEmpty(oNote.info)) {
            return;
        }
        // With a null parent the attach flag has no effect, so the row is returned unattached and
        // addView attaches it below.
        View vChild = LayoutInflater.from(this).inflate(R.layout.item_package, null, true);
        TextView const_title = (TextView) vChild.findViewById(R.id.const_title);
        LinearLayout linear_tag = vChild.findViewById(R.id.linear_tag);
        TextView tv_tips = (TextView) vChild.findViewById(R.id.tv_tips);
        View view_line = vChild.findViewById(R.id.view_line);
        const_title.setTextColor(getResources().getColor(R.color.black));
        const_title.setTextSize(14);
        const_title.setText(oNote.tips);
        tv_tips.setText(oNote.info);
        tv_tips.setTextSize(12);
        tv_tips.setTextColor(getResources().getColor(R.color.grey_9));

        view_line.setVisibility(visible);
        mNoteViews.addView(vChild);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_make_package;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // The loading state is the default, so the root shows it until the request callbacks
        // switch to content, error, no-network or no-address.
        mBaseLoadService = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new NoNetworkCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoAddressCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(mRootview, this);

        TitleBarUtils.setTitle(this, getString(R.string.item_title_receipt));
        TitleBarUtils.bindBackButton(this);
        itemCoupon.setOnClickListener(this);
        itemRecipient.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        tvPay.setEnabled(true);
        // Must come before readIntentExtras, whose loadAddress call reads currentAddress.addrId.
        currentAddress = AppCache.getCurrentLandmark();

        readIntentExtras();
        // The preview request runs alongside the two fetches started in readIntentExtras; nothing
        // orders their completion.
        submitOrder();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode rather than requestCode, because both pickers and the card web
        // page are launched with request code 100. The 300 and 102 branches expect a non-null
        // intent.
        if (resultCode == 300) {
            showLoadingDialog();
            mcouponItem = (Coupon) data.getSerializableExtra("coupon");
            // A returned coupon sets status 1 and no coupon sets 3; either way the preview is
            // re-requested so price and discount match.
            if (mcouponItem != null) {
                usertype = 1;
            } else {
                usertype = 3;
            }
            submitOrder();
        } else if (resultCode == 102) {
            recipient = (Recipient) data.getSerializableExtra("recipient");
            if (recipient != null) {
                itemRecipient.setName(recipient.name + " " + recipient.number1);
            } else {
                loadAddress();
            }
        } else if (resultCode == 10087) {
            choosePaymentMethod();
        } else if (resultCode == 10089) {
            // 10089 goes down the unpaid path and 10088 down the paid path, both using the stored
            // orderNo.
            navigateAfterPayment(orderNo, false);
        } else if (resultCode == 10088) {
            navigateAfterPayment(orderNo, true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_coupon:
                String couponId = mcouponItem != null ? mcouponItem.couponNumber : "";
                Intent intent = new Intent(MakePackageActivity.this, CouponActivity.class);
                // Passes the current amount due so the coupon picker can check coupons against it;
                // this needs data from a preview.
                intent.putExtra("totalPrice", data.paymentAmount);
                intent.putExtra("couponNumber", couponId);
                intent.putExtra("currentcoupon", mcouponItem);
                startActivityForResult(intent, 100);
                break;
            case R.id.item_recipient:
                Intent detail = new Intent(MakePackageActivity.this, RecipientListActivity.class);
                detail.putExtra("address", AppCache.getCurrentLandmark());
                detail.putExtra("recipient", recipient);
                // Opens the recipient picker in package mode with the current landmark and
                // selection.
                detail.putExtra("type", 2);
                detail.putExtra("isformpack", true);
                startActivityForResult(detail, 100);
                break;
            case R.id.tv_pay:
                // Paying without a recipient only shows a toast, because placeOrder needs
                // recipient.recipientId.
                if (recipient == null) {
                    toast(getString(R.string.tip_no_recipient));
                    return;
                }
                choosePaymentMethod();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared PayManager when this screen goes away.
        PayManager.getInstance().release();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Both branches reload recipients; a new address replaces currentAddress first, so the
        // reload uses the new addrId. linkman_id is stored as passed, or 0 if absent.
        Address newAddress = (Address) intent.getSerializableExtra("address");
        linkman_id = intent.getIntExtra("linkman_id", 0);
        if (newAddress != null) {
            currentAddress = newAddress;
            loadAddress();
        } else {
            loadAddress();
        }
    }


    @Override
    public void onReload(View v) {
        super.onReload(v);
        // Shows loading, then repeats the creation sequence of extras, fetches and preview
        // request.
        showLoading();
        readIntentExtras();
        submitOrder();
    }

    final void onWeChatPayResult(String wechatPayParam, String orderNo) {
        // Result 0 counts as paid. -2 is logged as a cancel and -1 as a failure. Any other
        // non-zero value is also treated as unpaid, but no toast is shown.
        PayManager.getInstance().payByWechat(this, wechatPayParam, result -> {
            boolean isPaySuccess = true;
            if (result == 0) {
                toast(getString(R.string.success_pay));
                //支付成功
            } else {
                if (result == -2) {
                    toast(getString(R.string.fail_pay));
                    //取消支付
                    MobclickAgent.onEvent(MakePackageActivity.this, "CancelOnlinePay", "微信取消");
                } else if (result == -1) {
                    //支付失败
                    toast(getString(R.string.fail_pay));
                    MobclickAgent.onEvent(MakePackageActivity.this, "OnlinePayFail", "微信");
                }
                isPaySuccess = false;
            }
            navigateAfterPayment(orderNo, isPaySuccess);
        });
    }

    @SuppressWarnings("unchecked")
    final void onAlipayResult(String aliPayParam, String orderNo) {
        // Maps the status string to a message code: "9000" becomes 1 (paid), "6001" becomes 3
        // (logged as cancel), and anything else becomes 7 with a failure text.
        PayManager.getInstance().payByAlipay(this, aliPayParam, orderStatus -> {
            Message message = Message.obtain();
            if (orderStatus.equals("9000")) {
                message.what = 1;
            } else if (orderStatus.equals("6001")) {
                message.what = 3;
            } else {
                message.what = 7;
                message.obj = getString(R.string.fail_pay);
            }
            // deliver the result on the main thread
            Observable.create((ObservableOnSubscribe<Message>) emitter -> {
                emitter.onNext(message);
                emitter.onComplete();
            }).observeOn(AndroidSchedulers.mainThread()).subscribe((Message msg) -> {
                boolean isPaySuccess = true;
                if (msg.what == 1) {
                    toast(getString(R.string.success_pay));
                } else {
                    if (msg.what == 3) {
                        toast(getString(R.string.fail_pay));
                        MobclickAgent.onEvent(MakePackageActivity.this, "CancelOnlinePay", "支付宝取消");
                    } else if (msg.what == 7) {
                        //支付失败
                        toast(getString(R.string.fail_pay));
                        MobclickAgent.onEvent(MakePackageActivity.this, "OnlinePayFail", "支付宝");
                    }
                    isPaySuccess = false;
                }
                navigateAfterPayment(orderNo, isPaySuccess);
            });
        });

    }


    private void showBranchList(List<Restaurant> branches) {
        // Logs the view with the package name and then opens the store list dialog; this needs
        // data from a preview.
        MobclickAgent.onEvent(MakePackageActivity.this, "DineInDeals_ViewOrder_BranchesList", data.setMealInfo.name);
        DialogUtils.showRestaurantListDialog(this, branches, false);
    }

    /**
     * Builds and submits the order body. The callback receives the chosen paymentMethod so it can
     * start the matching payment flow.
     */
    private void placeOrder(int pay_type, PaymentMethod paymentMethod) {
        Map<String, Object> params = new HashMap<>(16);
        params.put("setMealId", setMealId);
        params.put("gLocation", AppCache.getCurrentLocationId());
        params.put("recipientId", recipient.recipientId);
        params.put("paymentType", pay_type);
        if (isXiangKu) {
            params.put("item_type", "2");
        } else {
            params.put("item_type", "1");
        }
        params.put("paymentMode", String.valueOf(paymentMethod.ID));
        // The total comes from the latest preview, so it reflects any coupon applied there.
        params.put("totalPrice", data.paymentAmount);
        params.put("branchId", branchId);
        if (TextUtils.isEmpty(fromType)) {
            params.put("internalType", "8");
        } else {
            params.put("internalType", fromType);
        }
        if (TextUtils.isEmpty(External)) {
            params.put("externalType", "0");
        } else {
            params.put("externalType", External);
        }
        // partnership is sent only when OrderContext reports a non-empty order type.
        if (!TextUtils.isEmpty(OrderContext.getOrderType())) {
            params.put("partnership", "2");
        }
        params.put("sUrl", surl);
        if (mcouponItem != null) {
            params.put("couponCode", mcouponItem.couponNumber);
        }
        params.put("device_info", AppUtils.buildDeviceInfo(this));
        params.put("provider", paymentMethod.Provider);
        params.put("channelDevice", "04");
        // couponCode is put a second time; the map keeps this later string form.
        if (mcouponItem != null) {
            params.put("couponCode", mcouponItem.couponNumber + "");
        }
        String json = JsonUtils.toJson2(params);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Shows the default loading dialog while the request runs and drops the subscription if
        // the activity is destroyed.
        ApiClient.getInstance()
                .fetchOrderSubmit2(body)
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new MakePackageOrderCallback(this, this, paymentMethod));
    }

    /**
     * Builds the Mastercard payment page URL. It uses the same session, device, token, city,
     * version and push parameters as the card-binding link, then adds the order number and the
     * server's transaction fields.
     */
    void openMasterCardPay(OrderSubmitResp.Data data) {
        int language = 0;
        if (LocaleUtils.isChineseLanguage()) {
            language = 1;
        } else {
            language = 2;
        }
        NewCityResp.DataBean.CityListBean city = CityManager.getCityById(AppCache.getCurrentLandmark().cityId);
        String session_id = SpUtils.getStringOrEmpty("session_id");
        String jgTag = SpUtils.getStringOrEmpty("push_code");
        String url = AppConstants.baseUrl + "masterCard/msdPay.html?callbackUrl=" + urlEncode("lanvito://FmsdCardlinked?Fresul=");
        String sb = url +
                "&" +
                "language=" + urlEncode(language + "") +
                "&" +
                "device_type=" + urlEncode("2") +
                "&" +
                "client_type=" + urlEncode("6") +
                "&" +
                "session_id=" + urlEncode(session_id) +
                "&" +
                "device_id=" + urlEncode(ScreenUtils.getDeviceId()) +
                "&" +
                "login_token=" + urlEncode(UserPrefs.getUserToken()) +
                "&" +
                "city_id=" + urlEncode(city != null ? city.cityId + "" : "") +
                "&" +
                "version=" + urlEncode(AppUtils.getVersionName()) +
                "&" +
                "JGRegistrationID=" + urlEncode(jgTag);
        sb += "&orderNo=" + urlEncode(data.orderNo) + "&TransactionId=" + urlEncode(data.transaction.TransactionId)
                + "&TransactionCode=" + urlEncode(data.transaction.TransactionCode) + "&PaymentProvider=" + urlEncode(data.transaction.PaymentProvider)
                + "&PaymentType=" + urlEncode(data.transaction.PaymentType) + "&master_card_service_charge=" + urlEncode(data.transaction.master_card_service_charge)
                + "&pay_amount=" + urlEncode(data.transaction.pay_amount) + "&receivable_order_total=" + urlEncode(data.transaction.receivable_order_total)
                + "&rate=" + urlEncode(data.transaction.rate);

        // Opened with request code 100, so the page's outcome arrives in onActivityResult as
        // result code 10088, 10089 or another code.
        LanvitoWebViewActivity.startWebViewActivityForResult(MakePackageActivity.this, sb, 100, true);
    }

    /**
     * Both outcomes open the main screen on its order tab. A paid order then opens
     * OrderSuccessActivity on top; an unpaid one posts a sticky OrderListBean with sourceType 6 so
     * a later subscriber can still receive it. This screen always finishes.
     */
    void navigateAfterPayment(String orderNo, boolean paySuccess) {
        if (paySuccess) {
            Intent intent = new Intent(MakePackageActivity.this, MainActivity.class);
            intent.putExtra("TabName", "orderTab");
            startActivity(intent);
            Intent detailintent = new Intent();
            detailintent.putExtra("orderNo", orderNo);
            detailintent.setClass(MakePackageActivity.this, OrderSuccessActivity.class);
            startActivity(detailintent);
        } else {
            Intent intent = new Intent(MakePackageActivity.this, MainActivity.class);
            intent.putExtra("TabName", "orderTab");
            startActivity(intent);
            OrderListBean orderListBean = new OrderListBean();
            orderListBean.orderNo = orderNo;
            orderListBean.sourceType = 6;
            EventBus.getDefault().postSticky(orderListBean);

        }
        finish();
    }

    /**
     * Returns "" for null or empty input and when encoding fails. Plus signs are replaced because
     * URLEncoder writes spaces as "+"; for example "a b" becomes "a%20b".
     */
    private String urlEncode(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            return URLEncoder.encode(str, "utf-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

}
