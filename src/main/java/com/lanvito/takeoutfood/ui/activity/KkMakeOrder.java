/*
 * Drives the confirmation and payment screen for an order whose number arrives in the launching
 * intent. Creation registers a load-state service, then posts the order number, promotion flag and
 * any chosen promotion to the order-view endpoint, whose response is handled by
 * KkOrderViewCallback. Coupon, promotion and invoice screens all start with request code 100, and
 * their picks come back through onActivityResult, which updates shared fields and asks for prices
 * again. Paying picks a provider from a dialog, submits the order with promotion, invoice and
 * coupon, and the Alipay or WeChat handlers end by opening the orders tab and finishing.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.kingja.loadsir.core.LoadSir;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.coupon.BaseRecyclerAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.Coupon;
import com.lanvito.takeoutfood.bean.Invoice;
import com.lanvito.takeoutfood.bean.KKOrderApplyBean;
import com.lanvito.takeoutfood.bean.KkInvoice;
import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.OrderListBean;
import com.lanvito.takeoutfood.bean.PaymentMethod;
import com.lanvito.takeoutfood.bean.PromoApplyBean;
import com.lanvito.takeoutfood.bean.PromoBranchApplyBean;
import com.lanvito.takeoutfood.bean.PromoCartBean;
import com.lanvito.takeoutfood.bean.PromoSelectedStrategyBean;
import com.lanvito.takeoutfood.bean.Recipient;
import com.lanvito.takeoutfood.bean.resp.EpiaoOrderSubmitResp;
import com.lanvito.takeoutfood.bean.resp.NewCityResp;
import com.lanvito.takeoutfood.config.AppConstants;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.PayManager;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.ScreenUtils;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.AlignTextSpan;
import com.lanvito.takeoutfood.widget.ItemOrderView;
import com.lanvito.takeoutfood.wxapi.WXEntryActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * One onClick serves every clickable row, dispatching on the view id, so a newly clickable view
 * must be registered in bindClickListeners and get a case there.
 */
public class KkMakeOrder extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.linear_normal_dishes_list)
    LinearLayout linearNormalDishesList;

    @BindView(R.id.tv_invoice_label)
    TextView tvInvoiceLabel;
    @BindView(R.id.tv_invoice_number_label)
    TextView tvInvoiceNumberLabel;
    @BindView(R.id.tv_invoice_number_value)
    TextView tvInvoiceNumberValue;
    @BindView(R.id.tv_invoice_title_value)
    TextView tvInvoiceTitleValue;

    @BindView(R.id.relative_invoice)
    RelativeLayout relativeInvoice;

    @BindView(R.id.tv_contact_lanvito)
    TextView tvContactLanvito;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.item_coupon)
    ItemOrderView itemCoupon;
    @BindView(R.id.item_recipient)
    ItemOrderView itemRecipient;
    @BindView(R.id.rv_normal_dishes)
    RecyclerView rvNormalDishes;
    @BindView(R.id.tv_delivery_addr)
    TextView itemDeliveryAddress;
    @BindView(R.id.tvNormalRestName)
    TextView tvNormalRestName;
    @BindView(R.id.tv_subTotal)
    TextView tvSubTotal;
    @BindView(R.id.tv_delivery_fee_price)
    ItemOrderView tvDeliveryFeePrice;
    @BindView(R.id.tv_pay_total_price)
    TextView tvPayTotalPrice;
    @BindView(R.id.tv_delivery_time)
    TextView itemDeliverTime;
    @BindView(R.id.order_memo_view)
    LinearLayout mOrderMemoView;
    @BindView(R.id.order_memo)
    TextView mOrderMemo;
    @BindView(R.id.item_prmofacebook)
    ItemOrderView itempreferential;
    @BindView(R.id.item_prmokk)
    ItemOrderView prom_kk;
    @BindView(R.id.delivery_tips)
    TextView mDeliveryTips;
    @BindView(R.id.scrollView)
    NestedScrollView scrollViewContent;

    /**
     * Replaced, not updated, each time renderBranch runs.
     */
    private BaseRecyclerAdapter<PromoCartBean> normalDishesAdapter;

    /**
     * Last invoice returned by the invoice screen, handed back to that screen so it opens on the
     * current choice; null means no invoice.
     */
    private Invoice invoice;
    /**
     * Coupon returned by the coupon screen; its couponNumber decides whether refreshPriceDisplay
     * deducts it and is sent as couponCode on submit.
     */
    private Coupon mcouponItem;
    /**
     * Request form of the invoice, built from invoice in onActivityResult and sent under the key
     * "order" on submit; null sends no invoice.
     */
    private KkInvoice mkkInvoice;
    /**
     * Sent as a string under isUsePromo; it starts at 1 and only onActivityResult changes it, to 2
     * or 3.
     */
    private int Applytype=1;//是否选择启用营销 1:不使用促销优惠；2，营销优惠；3,删除营销优惠

    /**
     * When this list is empty, choosePayMethod requests methods instead of showing the dialog.
     */
    ArrayList<PaymentMethod> paymentMethods =new ArrayList<>();
    NumberFormat nf = NumberFormat.getInstance();
    boolean isPayOrder;

    /**
     * Address last shown; a null argument to showDeliveryAddress leaves it unchanged.
     */
    Address mAddress;

    /**
     * 店铺id
     */
    String restaurantId;

    /**
     * 营销 id
     */
    PromoApplyBean mPromoItem;
    List<PromoBranchApplyBean> promoOrderList;

    /**
     * 支付金额
     */
    float paymentTotalAmount;

    /**
     * Payable amount after the coupon, recomputed by refreshPriceDisplay and passed to the
     * promotion chooser as intent_total_amount.
     */
    float totalPrice;

    /**
     * 订单号
     */
    String orderNo;


    /**
     * kk 下单订单号
     */
    String mKKOrderNo;

    /**
     * Passed to the invoice screen as invoice_type; it stays 0 unless set elsewhere.
     */
    int mNoFapiao;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_kk_make_order;
    }

    /**
     * Fills the branch section: delivery fee row and banner, branch name, subtotal and the dish
     * list.
     */
    void renderBranch(PromoBranchApplyBean promoBranch, KKOrderApplyBean currentPrice) {
        // 配送费
        String deliveryStr = promoBranch.deliveryStr;
        // With an empty deliveryStr the fee row, banner and scroll padding keep whatever state
        // they already had.
        if (!TextUtils.isEmpty(deliveryStr)) {
            tvDeliveryFeePrice.setVisibility(View.VISIBLE);
            tvDeliveryFeePrice.setName(deliveryStr);
            tvDeliveryFeePrice.setValue("¥" + TextHelper.formatDecimal(promoBranch.deliveryFee));

            // A fee of 60 shows the banner and 59.99 hides it; the comparison includes the
            // boundary.
            if (promoBranch.deliveryFee >= 60) {
                mDeliveryTips.setVisibility(View.VISIBLE);
                // Measuring with zero specs (UNSPECIFIED) gives the banner's natural height before
                // layout, and that height is reserved as bottom padding on the scroll view.
                mDeliveryTips.measure(0, 0);
                scrollViewContent.setPadding(0, 0, 0, mDeliveryTips.getMeasuredHeight());
            } else {
                mDeliveryTips.setVisibility(View.GONE);
                // Clears the reserved space so no blank strip stays once the banner is hidden.
                scrollViewContent.setPadding(0, 0, 0, 0);
            }
        }

        String branchName = promoBranch.branchName;
        tvNormalRestName.setText(branchName);

        float branchTotal = promoBranch.branchTotal;
        // Text is the subtotal label, a colon, ¥ and the formatted branchTotal.
        tvSubTotal.setText(getString(R.string.order_subtotal) + ":" + "¥" + TextHelper.formatDecimal(branchTotal));

        // dishes
        List<PromoCartBean> promoCart = promoBranch.promoCart;
        // Index 0 holds the normal items and index 1 the gift items; only index 0 is given to the
        // adapter, so gift items are not listed here.
        List<List<PromoCartBean>> listList = splitNormalAndLargess(promoCart);
        normalDishesAdapter = createDishAdapter(promoBranch, listList.get(0));
        rvNormalDishes.setAdapter(normalDishesAdapter);

    }

    /**
     * Views and listeners are set up before loading because the list needs its layout manager
     * before an adapter can show rows.
     */
    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        isPayOrder = getIntent().getBooleanExtra("Ispay", false);
        initViews();
        bindClickListeners();
        loadOrderData();
    }

    /**
     * Builds the JSON body for the order-view request; promoItem is included only when a promotion
     * is chosen, and the flag is sent as "1", "2" or "3".
     */
    private void requestPriceUpdate() {
        Map<String, Object> map = new HashMap<>(16);
        map.put("orderNo", mKKOrderNo);
        if(mPromoItem!=null)
          map.put("promoItem", mPromoItem);
        map.put("isUsePromo", ""+Applytype);
        map.put("restaurantId", restaurantId);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
            JsonUtils.toJson2(map));

        ApiClient.getInstance().fetchKKViewOrder(body)
            .compose(RxTransformers.bindUntilDestroy(this))
            .subscribe(new KkOrderViewCallback(this));
    }

    /**
     * Fetches payment methods for the current city, customer and restaurant; the result goes to
     * PaymentMethodCallback4.
     */
    final void loadDeliveryInfo() {
        ApiClient.getInstance().fetchPaymentMethod(
            AppCache.getCurrentLandmark().cityId, UserPrefs.getCustomerId(),
            restaurantId, "2")
            .compose(RxTransformers.bindUntilDestroy(this))
            .subscribe(new PaymentMethodCallback4(this,this));
    }

    /**
     * Re-reads the order number each time, so a reload from onReload repeats the same first
     * request.
     */
    private void loadOrderData() {
        mKKOrderNo = getIntent().getStringExtra("orderNo");
        requestPriceUpdate();
    }

    private void bindClickListeners() {
        itemCoupon.setOnClickListener(this);
        relativeInvoice.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        itempreferential.setOnClickListener(this);
    }

    private void initViews() {
        // Registers this activity with LoadSir, with this activity as the reload listener, so a
        // retry lands in onReload.
        mBaseLoadService = LoadSir.getDefault().register(this, this);
        TitleBarUtils.setFooterVisible(this, true);
        TitleBarUtils.setTitle(this, getString(R.string.order_confirm));
        TitleBarUtils.bindBackButton(this);
        rvNormalDishes.setLayoutManager(new LinearLayoutManager(this));
        // Turning off nested scrolling lets the list move with the enclosing NestedScrollView
        // rather than scroll on its own.
        rvNormalDishes.setNestedScrollingEnabled(false);
        rvNormalDishes.setHasFixedSize(true);
        itempreferential.setTextMaxSize(13);
    }

    /**
     * Recomputes the payable amount from paymentTotalAmount: the coupon is deducted, while the
     * promotion's derateAmount only raises the discount label. Example: 50 with a 20 coupon and
     * derate 5 shows a discount of 25 and a total of 30.
     */
    final void refreshPriceDisplay() {
        float discount = 0;
        totalPrice = paymentTotalAmount;

        //deduct the coupon price
        if (mcouponItem != null && !TextUtils.isEmpty(mcouponItem.couponNumber)) {
            // The coupon is capped at the total, so the total never drops below zero: total 15
            // with a 20 coupon deducts 15 and leaves 0.
            float couponFaceValue = totalPrice > mcouponItem.couponExtPrice ? mcouponItem.couponExtPrice : totalPrice;
            discount += couponFaceValue;
            itemCoupon.setValue("-¥" + TextHelper.formatDecimal(couponFaceValue));
            totalPrice = totalPrice - couponFaceValue;
        } else {
            itemCoupon.setValue("");
        }
        // Only the discount label grows here; totalPrice is not reduced by the promotion.
        if (mPromoItem != null)
            discount += mPromoItem.derateAmount;

        if (mPromoItem != null) {

            // The promotion icon loads asynchronously; ItemIconTarget receives the bitmap, and the
            // source data is cached on disk.
            if (!TextUtils.isEmpty(mPromoItem.strategyImgSrc)) {
                BitmapTypeRequest<String> bitmapRequest = Glide.with(this).load(mPromoItem.strategyImgSrc).asBitmap();
                bitmapRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                bitmapRequest.into(new ItemIconTarget(this));
            }
            itempreferential.setName(mPromoItem.promoName);
            itempreferential.setValue("-¥" + TextHelper.formatDecimal(mPromoItem.derateAmount));
        } else {
            // With no promotion the row resets to the "choose promotion" prompt.
            itempreferential.setIteminvisibleLeft();
            itempreferential.setValue("");
            itempreferential.setName(getString(R.string.choose_promotion));
        }


        // The discount line shows only when coupon plus promotion is above zero.
        if (discount > 0) {
            tvDiscountPrice.setVisibility(View.VISIBLE);
            tvDiscountPrice.setText(getString(R.string.preferential) + "¥ " + TextHelper.formatDecimal(discount));
        } else {
            tvDiscountPrice.setVisibility(View.GONE);
        }

        setPayTotalText(totalPrice);
    }

    /**
     * Provider names are matched exactly: Alipay submits with type 1, WeChat with 2, and a bound
     * Mastercard or any other provider with 0. An unbound Mastercard opens the card-binding web
     * page instead of submitting.
     */
    final void choosePayMethod() {
        //select payment
        if (paymentMethods != null && !paymentMethods.isEmpty()) {
            DialogUtils.showPaymentMethodDialog(this, paymentMethods, method -> {
                if (method.Provider.equals("Alipay")) {
                    MobclickAgent.onEvent(KkMakeOrder.this, "PlaceOrderChoosePayMethod", "支付宝");
                    submitOrderPayment(1, method);
                } else if (method.Provider.equals("WeChat")) {
                    MobclickAgent.onEvent(KkMakeOrder.this, "PlaceOrderChoosePayMethod", "微信");
                    // When WeChat is not installed only a toast is shown and no order is
                    // submitted.
                    if (!PayManager.isWxAppInstalled(this, WXEntryActivity.wxAppId)) {
                        ToastUtils.show(getString(R.string.pay_wx_not_install_tip));
                        return;
                    }
                    submitOrderPayment(2, method);
                } else if (method.Provider.equals("Mastercard")) {
                    if (UserPrefs.loadUser(this).masterCard != null) {
                        submitOrderPayment(0, method);//绑定过了
                    } else {
                        // Language is 1 for Chinese and 2 otherwise.
                        int languageType = LocaleUtils.isChineseLanguage() ? 1 : 2;
                        NewCityResp.DataBean.CityListBean cityItem = CityManager.getCityById(AppCache.getCurrentLandmark().cityId);
                        String session_id = SpUtils.getStringOrEmpty("session_id");
                        String push_code = SpUtils.getStringOrEmpty("push_code");
                        // Each value goes through encodeUrlParam, so null or empty values become
                        // empty strings and spaces become %20.
                        String url = AppConstants.baseUrl + "masterCard/msdLink.html?" + "callbackUrl=" + encodeUrlParam("lanvito://BindCart?Fresul=");
                        url += "&" + "language=" + encodeUrlParam("" + languageType);
                        url += "&" + "device_type=" + encodeUrlParam("" + 2);
                        url += "&" + "client_type=" + encodeUrlParam("" + 6);
                        url += "&" + "session_id=" + encodeUrlParam(session_id);
                        url += "&" + "device_id=" + encodeUrlParam(ScreenUtils.getDeviceId());
                        url += "&" + "login_token=" + encodeUrlParam(UserPrefs.getUserToken());
                        // city_id is empty when the current landmark's city is not found.
                        url += "&" + "city_id=" + encodeUrlParam(cityItem != null ? ("" + cityItem.cityId) : "");
                        url += "&" + "version=" + encodeUrlParam(AppUtils.getVersionName());
                        url += "&" + "JGRegistrationID=" + encodeUrlParam(push_code);

                        // Started with request code 100 like every other child screen, so its
                        // outcome is read by result code in onActivityResult.
                        LanvitoWebViewActivity.startWebViewActivityForResult(KkMakeOrder.this, url, 100, false, getString(R.string.title_bind_card));
                    }

                } else {
                    submitOrderPayment(0, method);
                }
            });
        } else {
            // With no methods loaded, tapping pay only requests them.
            loadDeliveryInfo();
        }
    }

    /**
     * Renders a one-line grey tag label off-screen and returns it as a drawable, so text can be
     * placed inline as an image.
     */
    public Drawable getAddressTag(String addressTag) {
        TextView textView = new TextView(this);
        textView.setText(addressTag);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        textView.setBackgroundResource(R.drawable.bg_spec_gray);
        textView.setTextColor(getResources().getColor(R.color.color_61667F));
        textView.setTextSize(DensityUtils2.scaleTextSize(11));

        textView.setDrawingCacheEnabled(true);
        // Unspecified specs let the TextView take its natural size; layout then gives it those
        // bounds so the drawing cache has content.
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());

        textView.buildDrawingCache();
        // The bitmap is taken before the cache is destroyed on the next line.
        Bitmap drawingCache = Bitmap.createBitmap(textView.getDrawingCache());
        textView.destroyDrawingCache();
        //获取此view生成的bitmap
        BitmapDrawable bitmapDrawable = new BitmapDrawable(drawingCache);
        return bitmapDrawable;
    }


    /**
     * Branches on resultCode alone, because every child screen here is started with request code
     * 100.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 103) {
            showLoadingDialog();
            // Only the first selected strategy is used.
            List<PromoSelectedStrategyBean> arrayList = (List<PromoSelectedStrategyBean>) data.getSerializableExtra("promoIds");
            if(arrayList!=null&&arrayList.size()>0)
            {
               mPromoItem=new PromoApplyBean();
               mPromoItem.promoCodeId=arrayList.get(0).promoCodeId;
               mPromoItem.promoId=arrayList.get(0).promoId;
               mPromoItem.restaurantId=restaurantId;
                // A non-empty pick sets the flag to 2; an empty pick sets 3 and clears the
                // promotion, and either way prices are requested again.
                Applytype=2;
            }
            else
            {
                Applytype=3;
                mPromoItem=null;
            }
            requestPriceUpdate();
        }
        else if (resultCode == 300) {
            showLoadingDialog();
            // If no coupon extra is present this becomes null, and refreshPriceDisplay then clears
            // the coupon row.
            mcouponItem = (Coupon) data.getSerializableExtra("coupon");
            requestPriceUpdate();
        } else if (resultCode == 200) {
            invoice = (Invoice) data.getSerializableExtra("invoice");
            // A null invoice clears the request form, shows the no-invoice label and hides the
            // number.
            if (invoice == null) {
                mkkInvoice = null;
                tvInvoiceTitleValue.setText(getString(R.string.title_invoice_option_no));
                setInvoiceNumberVisible(false);
                return;
            }
            mkkInvoice = new KkInvoice();
            // Maps flag "1" to "0" and "2" to "1"; other numbers leave invoiceFlag unset, and a
            // non-numeric flag throws NumberFormatException.
            if (Integer.parseInt(invoice.invoiceFlag) == 1)
                mkkInvoice.invoiceFlag = "0";
            else if (Integer.parseInt(invoice.invoiceFlag) == 2)
                mkkInvoice.invoiceFlag = "1";

            mkkInvoice.invoiceNo = invoice.fapiaoNo;
            mkkInvoice.invoiceNumber = invoice.invoiceNumber;
            mkkInvoice.invoiceTitle = invoice.invoice;

            String invoiceTitle = invoice.invoice;
            // An empty title leaves the title and number views as they were.
            if (!TextUtils.isEmpty(invoiceTitle)) {
                tvInvoiceTitleValue.setText(invoiceTitle);
                // 需要检查当前显示的是个人发票还是公司发票
                if (TextUtils.equals(invoiceTitle, getString(R.string.invoice_type_normal_title))) {
                    setInvoiceNumberVisible(false);
                } else {
                    setInvoiceNumberVisible(true);
                    tvInvoiceNumberValue.setText(invoice.invoiceNumber);
                }
            }
        } else if (resultCode == 10087) {
            choosePayMethod();
        } else if (resultCode == 10089) {
            navigateToOrders(orderNo);
        } else if (resultCode == 10088) {
            navigateToOrders(orderNo);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_coupon: {
                MobclickAgent.onEvent(this, "PlaceOrderClickCoupon");
                // Sends an empty string when no coupon is chosen.
                String couponNumber = mcouponItem != null ? mcouponItem.couponNumber : "";
                Intent intent = new Intent(KkMakeOrder.this, CouponActivity.class);
                // The coupon screen gets the pre-coupon amount, while the promotion chooser gets
                // totalPrice after the coupon.
                intent.putExtra("totalPrice", paymentTotalAmount);
                intent.putExtra("couponNumber", couponNumber);
                intent.putExtra("currentcoupon", mcouponItem);
                startActivityForResult(intent, 100);
            }
            break;
            case R.id.item_preferential: { // the id the binding looks up
                Intent intent = new Intent(this, ChoosePromoActivity.class);
                if (mPromoItem != null) {
                    // The current promotion is sent as a one-element list so the chooser can mark
                    // it.
                    ArrayList<PromoApplyBean> promoIds = new ArrayList<>();
                    promoIds.add(mPromoItem);
                    intent.putExtra("promoIds", promoIds);
                }
                // Concatenation turns a null restaurantId into the text "null".
                intent.putExtra("intent_restaurantid", "" + restaurantId);
                intent.putExtra("intent_total_amount", totalPrice);
                intent.putExtra("intent_is_epiao", true);
                startActivityForResult(intent, 100);
            }
            break;
            case R.id.relative_invoice: {
                MobclickAgent.onEvent(this, "PlaceOrderClickFapiao");
                Intent intent = new Intent(this, InvoiceActivity.class);
                intent.putExtra("invoice", invoice);
                // Lets the invoice screen know which invoice options apply.
                intent.putExtra("invoice_type", mNoFapiao);
                startActivityForResult(intent, 100);
            }
            break;
            case R.id.tv_pay:
                choosePayMethod();
                break;
        }
    }

    /**
     * A LoadSir retry runs the first price request again.
     */
    @Override
    public void onReload(View v) {
        super.onReload(v);
        loadOrderData();
    }

    /**
     * Any WeChat result, success (0), cancel (-2) or error (-1), or another code, ends on the
     * orders tab.
     */
    final void handleWechatPay(String wechatSignInfo, String orderNo) {
        PayManager.getInstance().payByWechat(this, wechatSignInfo, new PayManager.WechatCallback() {
            @Override
            public void onResult(int errCode) {
                if (errCode == 0) {
                    toast(getString(R.string.pay_success));
                } else if (errCode == -2) {
                    toast(getString(R.string.pay_cancel));
                    MobclickAgent.onEvent(KkMakeOrder.this, "CancelOnlinePay", "微信取消");
                } else if (errCode == -1) {
                    toast(getString(R.string.pay_cancel));
                    MobclickAgent.onEvent(KkMakeOrder.this, "OnlinePayFail", "微信");
                }

                navigateToOrders(orderNo);
            }
        });
    }

    /**
     * A null or empty list hides the recipient row.
     */
    private void showRecipient(List<Recipient> recipients) {
        if (recipients != null && recipients.size() > 0) {
            itemRecipient.setVisibility(View.VISIBLE);
            // recipients只取第一个，其它不显示
            Recipient item = recipients.get(0);
            itemRecipient.setName(item.name);
            itemRecipient.setValue(item.number1);
        } else {
            itemRecipient.setVisibility(View.GONE);
        }
    }

    /**
     * Alipay "9000" maps to success (1), "6001" to user cancel (3), and any other status to
     * failure (7); every outcome then goes to the orders tab.
     */
    final void handleAlipayPay(String alipaySignInfo, String orderNo) {
        PayManager.getInstance().payByAlipay(this, alipaySignInfo, resultStatus -> {
            Message message = Message.obtain();
            if (resultStatus.equals("9000")) {
                message.what = 1;
            } else if (resultStatus.equals("6001")) {
                message.what = 3;
            } else {
                message.what = 7;
                message.obj = getString(R.string.pay_cancel);
            }

            // Wrapping the message in an Observable with observeOn moves the toast and navigation
            // onto the main thread.
            Observable.<Message>create(
                emitter -> {
                    emitter.onNext(message);
                    emitter.onComplete();
                }
            ).observeOn(AndroidSchedulers.mainThread()).subscribe(msg -> {
                if (msg.what == 1) {
                    toast(getString(R.string.pay_success));
                } else if (msg.what == 3) {
                    toast(getString(R.string.pay_cancel));
                    MobclickAgent.onEvent(KkMakeOrder.this, "CancelOnlinePay", "支付宝取消");
                } else if (msg.what == 7) {
                    toast(getString(R.string.pay_cancel));
                    MobclickAgent.onEvent(KkMakeOrder.this, "OnlinePayFail", "支付宝");
                }
                navigateToOrders(orderNo);
            });

        });
    }

    //更新订阅里的各条订单项数据
    void navigateToOrders(String orderNo) {
        // Opens the orders tab, posts a sticky order item with sourceType 5 so subscribers
        // registered later still get it, triggers the red-dot refresh and finishes this screen.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("TabName", "orderTab");
        startActivity(intent);
        OrderListBean orderItem = new OrderListBean();
        orderItem.orderNo = orderNo;
        orderItem.sourceType = 5;
        EventBus.getDefault().postSticky(orderItem);
        EventBus.getDefault().post(new MessageEvent("refresh_mine_red"));
        finish();
    }


    /**
     * Each call builds a new PromoCartAdapter2 over the given items.
     */
    private BaseRecyclerAdapter<PromoCartBean> createDishAdapter(PromoBranchApplyBean branch, List<PromoCartBean> foodItems) {
        return new PromoCartAdapter2(this, this, R.layout.item_virtual_restaurant_food_new, foodItems);

    }

    /**
     * Keeps input order and always returns two lists, normal first: [A, B gift, C] becomes [[A,
     * C], [B]].
     */
    private List<List<PromoCartBean>> splitNormalAndLargess(List<PromoCartBean> promoCart) {
        List<List<PromoCartBean>> result = new ArrayList<>();

        List<PromoCartBean> normalFoodItems = new ArrayList<>();
        List<PromoCartBean> largessFoodItems = new ArrayList<>();

        for (PromoCartBean item : promoCart) {
            if (item.isLargess) {
                largessFoodItems.add(item);
                continue;
            }
            normalFoodItems.add(item);
        }

        result.add(normalFoodItems);
        result.add(largessFoodItems);

        return result;
    }


    /**
     * The size-22 colour span starts at the first space, the one before ¥ when the label has none,
     * so the amount stands out from the label.
     */
    private void setPayTotalText(float totalPrice) {
        tvPayTotalPrice.setText(getString(R.string.order_total) + " ¥" + TextHelper.formatDecimal(totalPrice));
        String content = tvPayTotalPrice.getText().toString();
        int start = content.indexOf(" ");
        TextHelper.setSizeAndColorSpan(tvPayTotalPrice, 22, "#FF9C4C", start);
    }

    /**
     * Builds the address line as HTML with an image placeholder; the image getter supplies its
     * drawable, and each ImageSpan is then swapped for a baseline-aligned AlignTextSpan over the
     * same range.
     */
    void showDeliveryAddress(Address address) {
        if (address == null) {
            return;
        }
        mAddress = address;

        showRecipient(mAddress.recipients);
        itemDeliveryAddress.setTextColor(getResources().getColor(R.color.foreground_ffffff));


        String apartmentNo = mAddress.apartment;
        String addressTag = mAddress.detailAddress;
        // Three leading spaces separate the inline image from the address text.
        String textContent = "   " + apartmentNo + " " + addressTag;

        String source = "<img src=‘strawberry’>" + "<font>" + textContent + "</font>";
        Spanned charSequence = Html.fromHtml(source,
            new KkMakeOrderImageGetter(KkMakeOrder.this), null);

        // Only a mutable builder can be re-spanned; otherwise the default image spans stay.
        if (charSequence instanceof SpannableStringBuilder) {
            int length = charSequence.length();
            ImageSpan[] imageSpans = charSequence.getSpans(0, length, ImageSpan.class);
            for (ImageSpan imgSpan : imageSpans) {
                int start = charSequence.getSpanStart(imgSpan);
                int end = charSequence.getSpanEnd(imgSpan);
                Drawable drawable = imgSpan.getDrawable();
                AlignTextSpan myImageSpan = new AlignTextSpan(drawable, ImageSpan.ALIGN_BASELINE);
                ((SpannableStringBuilder) charSequence).setSpan(myImageSpan, start, end,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ((SpannableStringBuilder) charSequence).removeSpan(imgSpan);
            }
        }
        itemDeliveryAddress.setText(charSequence, TextView.BufferType.SPANNABLE);
        // The slide-in animation replays on every address update.
        Animation bottomIn = AnimationUtils.loadAnimation(this, R.anim.take_mode_item_translate_in);
        itemDeliveryAddress.startAnimation(bottomIn);
    }

    /**
     * 提交订单 确认支付
     */
    private void submitOrderPayment(int payType, PaymentMethod method) {
        Map<String, Object> map = new HashMap<>(16);
        map.put("orderNo", mKKOrderNo);
        map.put("restaurantId", restaurantId);

        if(mPromoItem!=null)
          map.put("promoItem", mPromoItem);
        // 发票
        if (mkkInvoice != null) {
            map.put("order", mkkInvoice);
        }
        map.put("provider", method.Provider);
        map.put("device_info", AppUtils.buildDeviceInfo(this));
        map.put("channelDevice", "04");
        // Concatenation sends "null" if the coupon has no number.
        if (mcouponItem != null)
            map.put("couponCode", "" + mcouponItem.couponNumber);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
            JsonUtils.toJson2(map));

        ApiClient.getInstance().fetchEpiaoOrderSubmit(body)
            .compose(RxTransformers.withLoadingDialogDefault(this))
            .compose(RxTransformers.bindUntilDestroy(this))
            .subscribe(new OrderSubmitCallback(this,this,method));
    }


    /**
     * Label and value always share one visibility.
     */
    private void setInvoiceNumberVisible(boolean invoiceNumberVisible) {
        int visibility = invoiceNumberVisible ? View.VISIBLE : View.GONE;
        tvInvoiceNumberLabel.setVisibility(visibility);
        tvInvoiceNumberValue.setVisibility(visibility);
    }


    /**
     * URLEncoder form-encodes spaces as "+", which are turned into %20; a literal plus is already
     * %2B, so "a b+c" becomes "a%20b%2Bc". Null, empty or a failed encode gives "".
     */
    private String encodeUrlParam(String text) {
        if (TextUtils.isEmpty(text))
            return "";
        try {
            return URLEncoder.encode(text, "utf-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Opens the card payment web page with the same session and device parameters as the binding
     * page, plus the order number and transaction fields from the submit response; request code
     * 100 routes the outcome to onActivityResult.
     */
    void openEpiaoPayPage(EpiaoOrderSubmitResp.DataBean orderData) {
        int languageType = LocaleUtils.isChineseLanguage() ? 1 : 2;
        NewCityResp.DataBean.CityListBean cityItem = CityManager.getCityById(AppCache.getCurrentLandmark().cityId);
        String session_id = SpUtils.getStringOrEmpty("session_id");
        String push_code = SpUtils.getStringOrEmpty("push_code");
        String url = AppConstants.baseUrl + "masterCard/msdPay.html?" + "callbackUrl=" + encodeUrlParam("lanvito://FmsdCardlinked?Fresul=");
        url += "&" + "language=" + encodeUrlParam("" + languageType);
        url += "&" + "device_type=" + encodeUrlParam("" + 2);
        url += "&" + "client_type=" + encodeUrlParam("" + 6);
        url += "&" + "session_id=" + encodeUrlParam(session_id);
        url += "&" + "device_id=" + encodeUrlParam(ScreenUtils.getDeviceId());
        url += "&" + "login_token=" + encodeUrlParam(UserPrefs.getUserToken());
        url += "&" + "city_id=" + encodeUrlParam(cityItem != null ? ("" + cityItem.cityId) : "");
        url += "&" + "version=" + encodeUrlParam(AppUtils.getVersionName());
        url += "&" + "JGRegistrationID=" + encodeUrlParam(push_code);
        url += "&" + "orderNo=" + encodeUrlParam(orderData.orderNo);
        url += "&" + "TransactionId=" + encodeUrlParam(orderData.transaction.TransactionId);
        url += "&" + "TransactionCode=" + encodeUrlParam(orderData.transaction.TransactionCode);
        url += "&" + "PaymentProvider=" + encodeUrlParam(orderData.transaction.PaymentProvider);
        url += "&" + "PaymentType=" + encodeUrlParam(orderData.transaction.PaymentType);
        url += "&" + "master_card_service_charge=" + encodeUrlParam(orderData.transaction.master_card_service_charge);
        url += "&" + "pay_amount=" + encodeUrlParam(orderData.transaction.pay_amount);
        url += "&" + "receivable_order_total=" + encodeUrlParam(orderData.transaction.receivable_order_total);
        url += "&" + "rate=" + encodeUrlParam(orderData.transaction.rate);

        LanvitoWebViewActivity.startWebViewActivityForResult(KkMakeOrder.this, url, 100, true);
    }

}
