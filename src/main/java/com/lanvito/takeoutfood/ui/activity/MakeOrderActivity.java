/*
 * Drives the order confirmation screen. The cart and address come from the launching intent and
 * the restaurant from OrderContext; requests for delivery info, delivery times, share config, a
 * promotion preview and payment methods go out, each bound to the activity's lifetime and answered
 * by an observer built with this activity. The bind and refresh methods here then fill the normal
 * and drink branch sections and the totals. Most child screens (address list, coupon, promotion,
 * gift, memo, recipient, invoice, card web page) are started with request code 100, and
 * onActivityResult uses the result code to decide what to update, usually followed by a new
 * preview. Shared fields such as coupon, promoSelected, selectVipCoupon, deliveryApplyStatus and
 * isCheckVip carry the user's choices between previews and into placeOrder. The pay button
 * validates the form, picks a payment method and submits; WeChat, Alipay or a card web page
 * follows, and navigateAfterPay ends the flow.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kingja.loadsir.core.LoadSir;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.OrderFoodItemAdapter;
import com.lanvito.takeoutfood.adapter.coupon.BaseRecyclerAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.ApplyPromo;
import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Coupon;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.HappyHour;
import com.lanvito.takeoutfood.bean.Invoice;
import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.Order;
import com.lanvito.takeoutfood.bean.OrderListBean;
import com.lanvito.takeoutfood.bean.PaymentMethod;
import com.lanvito.takeoutfood.bean.PromoApplyBean;
import com.lanvito.takeoutfood.bean.PromoBranchApplyBean;
import com.lanvito.takeoutfood.bean.PromoCartBean;
import com.lanvito.takeoutfood.bean.PromoOrderApplyBean;
import com.lanvito.takeoutfood.bean.PromoSelectedBean;
import com.lanvito.takeoutfood.bean.PromoSelectedStrategyBean;
import com.lanvito.takeoutfood.bean.Recipient;
import com.lanvito.takeoutfood.bean.RestMemo;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.VipCouponInfo;
import com.lanvito.takeoutfood.bean.resp.DeliveryTimeResp;
import com.lanvito.takeoutfood.bean.resp.NewCityResp;
import com.lanvito.takeoutfood.bean.resp.OrderSubmitResp;
import com.lanvito.takeoutfood.bean.resp.WxShareConfigResp;
import com.lanvito.takeoutfood.config.AppConstants;
import com.lanvito.takeoutfood.guide.ExtraGuideComponent;
import com.lanvito.takeoutfood.guide.OffsetGuideComponent;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.DensityUtils2;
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
import com.lanvito.takeoutfood.widget.AlignTextSpan;
import com.lanvito.takeoutfood.widget.BuilderDialog;
import com.lanvito.takeoutfood.widget.ItemOrderView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles clicks on the form rows and changes to the two checkboxes (VIP purchase and service
 * agreement). Those listeners are attached in initViews and bindClickListeners, so a new row that
 * should react needs to be registered there as well as added to the switch in onClick.
 */
public class MakeOrderActivity extends BaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	@BindView(R.id.rel_deliver_address)
	RelativeLayout rel_deliver_address;

	@BindView(R.id.tv_delivery_status)
	TextView tv_delivery_status;

	@BindView(R.id.rel_deliver_time)
	RelativeLayout rel_deliver_time;

	@BindView(R.id.item_deliver_time)
	TextView itemDeliverTime;

	@BindView(R.id.item_delivery_address)
	TextView itemDeliveryAddress;

	@BindView(R.id.item_recipient)
	ItemOrderView itemRecipient;//收件人

	@BindView(R.id.relative_invoice)
	RelativeLayout relativeInvoice;

	@BindView(R.id.tv_invoice_number_value)
	TextView tvInvoiceNumberValue;

	@BindView(R.id.tv_invoice_number_label)
	TextView tvInvoiceNumberLabel;//发票号码:

	@BindView(R.id.tv_invoice_title_value)
	TextView tvInvoiceTitleValue;//发票抬头

	@BindView(R.id.tv_invoice_label)
	TextView tvInvoiceLabel;//发票：

	@BindView(R.id.dish_tv_vip_coupon)
	ItemOrderView dishTvVipCoupon;

	@BindView(R.id.normal_tv_vip_coupon)
	ItemOrderView normalTvVipCoupon;

	@BindView(R.id.item_total_price)
	ItemOrderView itemTotalPrice;//总计

	@BindView(R.id.item_coupon)
	ItemOrderView itemCoupon;//优惠券

	@BindView(R.id.item_order_memo)
	ItemOrderView itemOrderMemo;//订单备注

	@BindView(R.id.item_unPayment_order)
	ItemOrderView itemUnPaymentOrder;//未支付order

	@BindView(R.id.tv_max_address)
	TextView mTvMaxAddress;//超出地址

	@BindView(R.id.checkbox_user)
	CheckBox checkbox_user;

	@BindView(R.id.user_service)
	TextView user_service;

	@BindView(R.id.linear_order_content)
	LinearLayout linearOrderContent;

	@BindView(R.id.tv_contact_lanvito)
	TextView tvContactLanvito;

	@BindView(R.id.scrollView)
	NestedScrollView scrollViewContent;

	@BindView(R.id.tv_discount_price)
	TextView tvDiscountPrice;

	@BindView(R.id.rv_normal_dishes)
	RecyclerView rvNormalDishes;//正常商铺

	@BindView(R.id.rv_drink_dishes)
	RecyclerView rvDrinkDishes;//酒水商铺

	@BindView(R.id.tv_normal_rest_name)
	TextView tvNormalRestName;//正常商铺名

	@BindView(R.id.tv_sub_total)
	TextView tvSubTotal;//正常小计金额

	@BindView(R.id.tv_drink_rest_name)
	TextView tvDrinkRestName;

	@BindView(R.id.tv_drink_sub_total)
	TextView tvDrinkSubTotal;

	@BindView(R.id.tv_cutleryPack_price)
	ItemOrderView tvCutleryPackPrice;//餐具包

	@BindView(R.id.tv_cutleryPack_price2)
	ItemOrderView tvCutleryPackPrice2;

	@BindView(R.id.tv_delivery_fee_price)
	ItemOrderView tvDeliveryFeePrice;//配送费

	@BindView(R.id.tv_delivery_fee_price2)
	ItemOrderView tvDeliveryFeePrice2;

	@BindView(R.id.drankitem_happy_hour)
	ItemOrderView drankitemHappyHour;//酒水快乐时光

	@BindView(R.id.normalitem_happy_hour)
	ItemOrderView normalitemHappyHour;//正常商铺的快乐时光

	@BindView(R.id.linear_drink_dishes_list)
	LinearLayout linearDrinkDishesList;

	@BindView(R.id.linear_normal_dishes_list)
	LinearLayout linearNormalDishesList;

	@BindView(R.id.linear_drink_promo_activities)
	LinearLayout linearDrinkPromoActivities;//酒水商铺优惠

	@BindView(R.id.linear_drink_gift_content)
	LinearLayout linearDrinkGiftContent;//酒水商铺赠品

	@BindView(R.id.linear_normal_promo_activities)
	LinearLayout linearNormalPromoActivities;//普通商铺优惠

	@BindView(R.id.linear_normal_gift_content)
	LinearLayout linearNormalGiftContent;//普通商铺赠品

	@BindView(R.id.tv_pay_total_price)
	TextView tvPayTotalPrice;//支付合计

	@BindView(R.id.tv_pay)
	TextView tvPay;//选支付方法

	/**
	 * Not bound by annotation. initViews points it at normalitemHappyHour, and its visibility
	 * decides whether the delivery time dialog appends the red hint and whether loadVipCouponInfo
	 * hides the VIP coupon row.
	 */
	ItemOrderView itemHappyHour;

	@BindView(R.id.linear_bottomPay)
	RelativeLayout linearBottomPay;

	@BindView(R.id.tv_black_cart_value)
	ItemOrderView tvBlackCartValue;

	@BindView(R.id.boatView)
	LinearLayout mBoatView;
	@BindView(R.id.dish_boat_View)
	LinearLayout mDishBoatView;
	@BindView(R.id.tv_order_tips)
	TextView mOrderTips;
	@BindView(R.id.time_arror)
	ImageView mTimeArror;
	@BindView(R.id.tv_delivery_tips)
	TextView mDeliveryTips;
	@BindView(R.id.tv_buy_tip_text)
	TextView mBuyTipText;
	@BindView(R.id.iv_header)
	ImageView ivHeader;
	@BindView(R.id.tv_black_cart_value2)
	ItemOrderView tvDrinkBlackCartValue;
	@BindView(R.id.user_vip_title)
	TextView mVipCouponTitle;
	@BindView(R.id.vip_desc)
	TextView vip_desc;
	@BindView(R.id.vip_checkbox)
	CheckBox vipcheckbox;
	@BindView(R.id.vip_price)
	TextView vip_price;
	@BindView(R.id.tv_vip_tips)
	TextView mVipTips;
	@BindView(R.id.vip_view)
	View mVipView;
	@BindView(R.id.rl_buy_vip)
	RelativeLayout mBuyView;
	/**
	 * Set by openChoosePromo just before the promotion screen opens. When its result arrives,
	 * submitOrderPreview reads this flag to decide whether the returned promotions belong to the
	 * normal branch (type "10") or the drink branch (type "20").
	 */
	private boolean lastNormalRest;//上次处理的是否为正常商铺数据
	/**
	 * True while the VIP checkbox is ticked. Together with a non-null deliveryPromoPackageInfo it
	 * blocks coupon selection, switches the payment list to VippaymentMethods, and sends the
	 * package with the preview and the order.
	 */
	private boolean isCheckVip;//是否选择加入VIP
	// 是否给开发票
	private Invoice invoice;

	@BindView(R.id.vip_price_nu)
	TextView vip_or_price;
	public String fromType;//下单页面的内部渠道
	//无限免配送费
	VipCouponInfo deliveryPromoPackageInfo;
	Restaurant restaurant;
	//支付方式
	ArrayList<PaymentMethod> paymentMethods = new ArrayList<PaymentMethod>();
	//VIP支付方式
	ArrayList<PaymentMethod> VippaymentMethods = new ArrayList<>();
	/**
	 * When this is null or empty, tapping either address row opens the map-based address creation
	 * screen instead of the selection list.
	 */
	ArrayList addressList;
	/**
	 * Location string of the current address, falling back to the cached current location id when
	 * the address carries none. Sent as gLocation or map_location in most requests.
	 */
	String location;
	/**
	 * Recipient id handed in through onNewIntent. bindRecipients uses it once to pick the matching
	 * recipient and then resets it to 0.
	 */
	private int linkman_id;
	Address address;
	/**
	 * Selected recipient. Its selectSize field stores the index it had in the address's recipient
	 * list, so the same entry can be picked again after a reload.
	 */
	private Recipient recipient;
	/**
	 * Returned to the caller, together with bwic, under result code 300 in onBackPressed.
	 */
	int minCharge;//商铺低消
	//是否可以送到快艇上
	private int resCrossRiver;
	private boolean isHaveNormalGift;//普通商家赠品
	private boolean isHaveDrinkGift;//酒水商家赠品
	/**
	 * VIP coupon row. bindPromoActivities wires it to open the promotion screen in VIP mode, and
	 * loadVipCouponInfo hides it for Mart shops or during happy hour.
	 */
	ItemOrderView mCurrentTvVipCoupon;
	String bwic;
	private String mStrategyId;//策略ID
	/**
	 * Restaurant status value that marks a pre-order-only shop. It is compared with
	 * restaurant.status to show the pre_order_dish prompt, to open the linked picker and to send
	 * preOrderTime.
	 */
	String preOrderStatus = "02";//当前商家是否是预订单
	boolean isRefresh;
	int addDishesMemoPosition;
	/**
	 * Mirrors the service agreement checkbox. The pay button refuses to continue while the VIP
	 * view is visible, VIP is checked and this is false.
	 */
	private boolean isAcctUserService = true;//判断用户是否同意VIP协议

	/**
	 * Per-branch promotion results. openChooseGifts scans them for the first entry whose
	 * branchType matches the side being edited and reads that entry's item total.
	 */
	List<PromoBranchApplyBean> promoOrderList = new ArrayList<>();
	/**
	 * Restored at start from the JSON stored under rest_memo_checked, replaced by the memo
	 * screen's result, and sent as the order's restMemo.
	 */
	private ArrayList<RestMemo> orderMemoList;//备注信息
	/**
	 * Gift rows that the preview already placed in the cart for each branch. An empty list while
	 * the matching isHave...Gift flag is true means a gift promotion applies but no gift has been
	 * chosen yet.
	 */
	private List<PromoCartBean> normalGiftPromoList;//普通商铺满赠列表
	private List<PromoCartBean> drinkGiftPromoList;//酒水商铺满赠列表
	/**
	 * Promotions applied to each branch as last shown. refreshPriceDisplay adds only the
	 * derateAmount of the first entry of each list to the displayed discount.
	 */
	private List<PromoApplyBean> normalPromoIds;//普通商铺优惠
	private List<PromoApplyBean> drinkPromoIds;//酒水商铺优惠
	private BaseRecyclerAdapter<PromoCartBean> normalDishesAdapter;
	private BaseRecyclerAdapter<PromoCartBean> drinkDishesAdapter;
	//优惠券相关
	private String mCouponApplyStatus = "2";
	/**
	 * Coupon picked on the coupon screen, or null. onActivityResult sets mCouponApplyStatus to "1"
	 * when a coupon comes back and to "3" when null comes back; until then the initial "2" is
	 * sent. submitOrderPreview clears it while the VIP package is checked.
	 */
	Coupon coupon;

	/**
	 * Both values come from the launching intent. initData overrides External with "1" or "2" when
	 * surl contains one of two page paths, and placeOrder sends them as sUrl and externalType,
	 * using "0" when External is empty.
	 */
	public String surl;
	public String External;
	String wxAppId;
	/**
	 * A single order object reused across submissions. refreshPriceDisplay keeps orderTotal
	 * current, and placeOrder fills the remaining fields just before each submit, so any field it
	 * does not write keeps its value from an earlier attempt.
	 */
	Order orderModel = new Order();
	private String cartId;
	private String giftPromoId;//满赠id
	/**
	 * Order number used by navigateAfterPay when the card web page answers with result 10088 or
	 * 10089.
	 */
	String orderNo;
	String dishesItemId;
	/**
	 * The delivery time row opens the picker or the pre-order dialog only when this equals 1; any
	 * other value shows a toast instead.
	 */
	int preflg;//该商铺是否有预订单资质
	/**
	 * getvis latches this to true the first time the checked view is visible with enough height;
	 * after that getvis returns true without measuring again.
	 */
	private boolean isShowBuyVip;
	/**
	 * Promotion choices sent with the preview and the order. submitOrderPreview keeps at most one
	 * entry per branch type, so the list holds 0, 1 or 2 entries.
	 */
	List<PromoSelectedBean> promoSelected = new ArrayList<>();
	/**
	 * Sent as deliveryInfo in previews and as delivery_promo_list in the order. It is reset to
	 * null when VIP is unchecked or when the VIP coupon page returns an empty selection.
	 */
	PromoSelectedStrategyBean selectVipCoupon;//选择的VIP优惠券对象
	/**
	 * submitOrderPreview sets "20" for previews shown with loading and "10" for silent ones.
	 * placeOrder always sends "20" in its own ApplyPromo.
	 */
	private String promoApplyStatus;// 20表示选择优惠
	private boolean isVipCoupon;
	/**
	 * When null or empty, the time row shows a plain pre-order tips dialog instead of the
	 * spannable one.
	 */
	List<DeliveryTimeResp.DataTime> deliveryTimes;
	private int deliveryApplyStatus = 2; //配送费优惠券使用状态：1：可用，2：不选择，3：不可用，4：自动可用，5：自动不可用
	/**
	 * First column of the linked time picker. onLinkagePicker shows nothing while this list or
	 * options2Items is empty.
	 */
	List<DeliveryTimeResp.DataTime> option1 = new ArrayList<>();

	List<List<String>> options2Items = new ArrayList<>();
	OptionsPickerView pvCustomOptions;
	boolean isPreTimeSelect = true;
	/**
	 * Last chosen pre-order time string. It is sent as preOrderTime, and when it is non-empty the
	 * picker reopens at chacheOp1 and chacheOp2.
	 */
	String preData = "";
	/**
	 * Picker indices of the previous selection, restored together with preData.
	 */
	int chacheOp1;
	int chacheOp2;
	/**
	 * Amount reported in the UnpaidBillGetPaid analytics event when a payment succeeds while the
	 * unpaid order row is shown.
	 */
	float unPayment;
	/**
	 * Payable total from the server. refreshPriceDisplay displays it, and the coupon screen
	 * receives it as totalPrice.
	 */
	float paymentTotalAmount;
	/**
	 * Cart from the launching intent. getCacheBranchId throws a NullPointerException while this is
	 * null, so every request builder here needs it set first.
	 */
	Cart mCart;

	/**
	 * Base host for the card binding and card payment web pages. initData swaps it for a test host
	 * when the API client's base URL is the test API.
	 */
	private String wanshidaUrl = "https://m.food-delivery.example";

	/**
	 * 根据 addressId 修改配送地址后，重新加载当前地址的配送信息，
	 */
	private void loadDeliveryInfo(final boolean is_refresh_dis, final boolean is_preOrder) {
		// Fetches the address history for the current location, branch and cross-river flag, and
		// passes both flags unchanged to AddressHistoryCallback. initData passes (false, true),
		// onNewIntent passes true for a forced refresh, and address list result 500 passes the
		// flag the screen returned.
		ApiClient.getInstance().fetchHistoryList(location, restaurant.branchId, "" + resCrossRiver)
				.compose(RxTransformers.bindUntilDestroy(this))
				.subscribe(new AddressHistoryCallback(this, is_refresh_dis, is_preOrder));
	}

	void refreshPromo(boolean isShowLoading) {
		// Runs a preview without explicit promotion ids and without auto-scroll. With
		// isShowLoading true it still sends promoApplyStatus "20" and the stored promoSelected;
		// with false it sends "10".
		submitOrderPreview(isShowLoading, null, false);
	}

	final String getCacheBranchId() {
		// Every request that needs a branch calls this, so a missing cart fails here before any
		// request is built.
		if (null == mCart) {
			throw new NullPointerException("cart is null");
		}
		// Prefers the cart's branchId and falls back to sherpaId when branchId is null or empty.
		// For example, a cart with branchId "" and sherpaId "s1" returns "s1".
		String branchId = mCart.branchId;
		if (!TextUtils.isEmpty(branchId)) {
			return branchId;
		} else {
			return mCart.sherpaId;
		}
	}

	private void loadDelayTime() {
		// Asks for delivery times using the cart's delayTime and the current location; the answer
		// goes to DeliveryTimeCallback.
		ApiClient.getInstance().fetchDeliveryTime(getCacheBranchId(), mCart.delayTime, location)
				.compose(RxTransformers.bindUntilDestroy(this))
				.subscribe(new DeliveryTimeCallback(this, this));
	}

	/**
	 * 打开赠品选择页
	 */
	final void openChooseGifts(boolean isNormalRest) {
		MobclickAgent.onEvent(this, "ViewOrder_ChooseGifts");
		Intent intent = new Intent(this, ChooseGiftsActivity.class);
		// Stays empty when no branch of the matching type is found, which sends a foodTotal of 0.
		String foodTotal = "";
		// Takes the first branch whose type matches the request: "10" for a normal request and
		// "20" for a drink request.
		if (promoOrderList != null && !promoOrderList.isEmpty()) {
			for (PromoBranchApplyBean branchApplyBean : promoOrderList) {
				if (isNormalRest && TextUtils.equals(branchApplyBean.branchType, "10")) {
					foodTotal = branchApplyBean.branchCardItemTotal;
					break;
				}
				if (!isNormalRest && TextUtils.equals(branchApplyBean.branchType, "20")) {
					foodTotal = branchApplyBean.branchCardItemTotal;
					break;
				}
			}
		}
		// The gift list and branch id match the side being edited: the normal side uses branchId
		// and the drink side uses sherpaId.
		if (isNormalRest) {
			intent.putExtra("gift", (Serializable) normalGiftPromoList);
			intent.putExtra("branchId", mCart.branchId);
		} else {
			intent.putExtra("gift", (Serializable) drinkGiftPromoList);
			intent.putExtra("branchId", mCart.sherpaId);
		}
		// mStrategyId is set only after the gift screen has returned result 105 at least once.
		if (null != mStrategyId) {
			intent.putExtra("strategyId", mStrategyId);
		}
		intent.putExtra("cart", mCart);
		intent.putExtra("gift_promo_id", giftPromoId);
		// An empty total becomes 0; otherwise the string is parsed as a float, so "58.5" sends
		// 58.5.
		intent.putExtra("foodTotal", TextUtils.isEmpty(foodTotal) ? 0 : Float.valueOf(foodTotal));
		intent.putExtra("isNormalRest", isNormalRest);
		intent.putExtra("branchType", restaurant.branchType);
		intent.putExtra("CacheBranchId", getCacheBranchId());
		intent.putExtra("map_location", location);
		// Result 105 from this screen updates the strategy id of the matching promotion in
		// onActivityResult.
		startActivityForResult(intent, 100);
	}

	private void loadPromoData() {
		// Payment methods depend on the cart address's city, the customer, the branch and the
		// cross-river flag. choosePaymentMethod calls this again whenever the list it needs is
		// empty.
		ApiClient.getInstance().fetchPaymentMethod(AppCache.getCartAddress().cityId, UserPrefs.getCustomerId(),
				restaurant.branchId, "" + resCrossRiver).compose(RxTransformers.bindUntilDestroy(this))
				.subscribe(new PaymentMethodObserver(this, this));
	}

	private void loadCustomerInfo() {
		// The time row dialog and bindRestaurantInfo read a cached WxShareConfigBean JSON string
		// from SpUtils for the pre-order tips and the invoice title.
		ApiClient.getInstance().fetchWxShareConfig()
				.compose(RxTransformers.bindUntilDestroy(this))
				.subscribe(new WxShareConfigCallback2(this, this));
	}

	private void initData() {
		Intent chooseAddressIntent = getIntent();
		// The restaurant comes from the shared OrderContext, while the cart and the address come
		// from the intent, so both sources must be set before this screen opens.
		restaurant = OrderContext.getRestaurant();

		resCrossRiver = restaurant.crossRiver;
		mCart = (Cart) chooseAddressIntent.getSerializableExtra("cart");
		// Nothing is loaded when either the cart or the restaurant is missing.
		if (null != mCart && null != restaurant) {
			// Mart branches (branchType 1) get extra right padding on the four fee rows and the
			// meal info label on the memo row.
			if (restaurant.branchType == 1) {
				tvDeliveryFeePrice2.setPaddingRight(10);
				tvDeliveryFeePrice.setPaddingRight(10);
				tvCutleryPackPrice2.setPaddingRight(10);
				tvCutleryPackPrice.setPaddingRight(10);
			}
			if (restaurant.branchType == 1) {
				itemOrderMemo.setName(getString(R.string.to_have_meals_info));
			} else {
				itemOrderMemo.setName(getString(R.string.order_memo));
			}

			// Compares the full base URL string, trailing slash included, so the switch happens
			// only for that exact endpoint.
			if (ApiClient.retrofit.baseUrl().toString().equals("https://test-api.food-delivery.example/")) {
				wanshidaUrl = "http://test2-mobile.food-delivery.example";
			}
			fromType = getIntent().getStringExtra("fromType");
			External = getIntent().getStringExtra("External");
			surl = getIntent().getStringExtra("surl");
			// An empty surl keeps whatever External value the intent carried.
			if (!TextUtils.isEmpty(surl)) {
				if (surl.contains("/app/act/index.html")) {
					External = "1";
				} else if (surl.contains("/page/h5act.html#/index?")) {
					External = "2";
				}
			}
			address = (Address) chooseAddressIntent.getSerializableExtra("address");
			// The launching intent must carry an address, because its location is read directly
			// here.
			location = address.location;
			if (TextUtils.isEmpty(location)) {
				location = AppCache.getCurrentLocationId();
			}

			if (!TextUtils.isEmpty(restaurant.noDeliveryDesc)) {
				mOrderTips.setText(restaurant.noDeliveryDesc);
			}
			// Requests go out in this order: delivery info in pre-order mode, restaurant labels,
			// config, delivery times, a silent preview, then payment methods. Each call is
			// asynchronous, so the answers may arrive in any order.
			loadDeliveryInfo(false, true);
			bindRestaurantInfo();
			loadCustomerInfo();
			loadDelayTime();
			refreshPromo(false);

			loadPromoData();
		}
	}

	/**
	 * Only the exact string "10" counts as the normal side. Null, empty or "20" all return false,
	 * which the promotion merge treats as the drink side.
	 */
	private boolean isNormalBranchType(String branchType) {
		if (TextUtils.isEmpty(branchType)) {
			return false;
		}
		if (TextUtils.equals(branchType, "10")) {
			return true;
		}
		return false;
	}

	/**
	 * Reloads what depends on the address after onNewIntent brings a new one. Unlike initData, the
	 * preview shows loading, and neither delivery times nor restaurant labels are reloaded.
	 */
	private void refreshOrder() {
		loadDeliveryInfo(false, false);
		loadCustomerInfo();
		refreshPromo(true);
		loadPromoData();
	}

	private void bindClickListeners() {

		itemCoupon.setOnClickListener(this);
		itemOrderMemo.setOnClickListener(this);
		itemRecipient.setOnClickListener(this);
		rel_deliver_address.setOnClickListener(this);
		rel_deliver_time.setOnClickListener(this);
		relativeInvoice.setOnClickListener(this);
		user_service.setOnClickListener(this);
		tvPay.setOnClickListener(this);
		mTvMaxAddress.setOnClickListener(this);
		mVipCouponTitle.setOnClickListener(this);
	}

	private void initViews() {
		// itemHappyHour aliases the normal branch's happy hour row; the drink branch's row is
		// never consulted through it.
		itemHappyHour = normalitemHappyHour;

		TitleBarUtils.setFooterVisible(this, true);
		TitleBarUtils.setTitle(this, getString(R.string.car_order_deal));
		TitleBarUtils.bindBackButton(this);
		// Both checkboxes report to onCheckedChanged, which tells them apart by view id.
		vipcheckbox.setOnCheckedChangeListener(this);
		checkbox_user.setOnCheckedChangeListener(this);

		rvNormalDishes.setLayoutManager(new LinearLayoutManager(this));
		// Nested scrolling is turned off on both dish lists so they move with the outer
		// NestedScrollView instead of scrolling on their own.
		rvNormalDishes.setNestedScrollingEnabled(false);
		rvNormalDishes.setHasFixedSize(true);
		rvDrinkDishes.setLayoutManager(new LinearLayoutManager(this));
		rvDrinkDishes.setNestedScrollingEnabled(false);
		rvDrinkDishes.setHasFixedSize(true);
		itemDeliveryAddress.setText(R.string.choose_address);
		Rect scrollBounds = new Rect();
		scrollViewContent.getHitRect(scrollBounds);

		scrollViewContent.setOnScrollChangeListener(new ScrollChangeListener(this));
	}

	/**
	 * 判断当前时间是否是预定时间
	 */
	final boolean isPreOrder() {
		// Returns true whenever the row shows text built by buildDeliveryTimeText, since every
		// branch of that method starts with the text_delivery_time string. The result chooses
		// orderType "30" over "20" in previews, VIP coupon loads, the promotion screen and the
		// order.
		String choose_delivery_time = itemDeliverTime.getText().toString();
		if (choose_delivery_time.startsWith(getString(R.string.text_delivery_time))) {
			return true;
		}
		return false;
	}

	/**
	 * 隐藏赠品
	 */
	final void clearGiftPromos() {
		// Resets both gift flags and both lists, so the pay button stops asking for unchosen gifts
		// until the next branch bind sets them again.
		isHaveNormalGift = false;
		isHaveDrinkGift = false;
		normalGiftPromoList = null;
		drinkGiftPromoList = null;
	}

	private void bindRestaurantInfo() {
		List<Food> foods = mCart.foods;
		if (foods != null && !foods.isEmpty()) {
			// cartId is taken from the first food. A null or empty food list leaves it unchanged.
			cartId = foods.get(0).cartId;
		}
		String markStr = SpUtils.getStringOrEmpty("rest_memo_checked");
		// Memos checked earlier are restored from the JSON in SpUtils, with RestMemoTypeToken
		// supplying the list type.
		orderMemoList = JsonUtils.fromJson2(markStr, new RestMemoTypeToken(this).getType());
		refreshOrderMemo();
		String status = restaurant.status;
		// autoDistr "1" or "3" labels the shop as immediate delivery; any other value, including
		// empty, labels it as a takeout restaurant.
		if (!TextUtils.isEmpty(restaurant.autoDistr) && (restaurant.autoDistr.equals("1") || restaurant.autoDistr.equals("3"))) {
			tv_delivery_status.setText(R.string.immediately_delivery);
		} else {
			tv_delivery_status.setText(R.string.takeout_restaurant);
		}
		if (restaurant.showFlag != 1) {//showFlag:1显示下单配送方式，0不显示
			tv_delivery_status.setVisibility(View.GONE);
		}

		// Pre-order-only shops show the pre_order_dish prompt, which the pay button later treats
		// as a time that has not been chosen.
		if (TextUtils.equals(status, preOrderStatus)) {
			itemDeliverTime.setText(R.string.pre_order_dish);
		} else {
			itemDeliverTime.setText(buildDeliveryTimeText());//预约配送时间
		}

		// noFapiao 0 shows a label asking whether an invoice is needed. Any other value shows the
		// cached invoiceTitleStr, or need_fapiao when the cache is missing or that field is empty.
		if (restaurant.noFapiao == 0) {//可以开发票
			if (restaurant.branchType == 1) {
				tvInvoiceLabel.setText(R.string.no_need_fapiao);//是否需要发票
			} else {
				tvInvoiceLabel.setText(R.string.invoice_payment);//是否需要发票
			}
		} else {
			String markStr2 = SpUtils.getStringOrEmpty("WxShareConfigBean");
			WxShareConfigResp.WxShareConfigInfo shareConfigBean = JsonUtils.fromJson3(markStr2, WxShareConfigResp
					.WxShareConfigInfo.class);
			String invoiceTitle = null;
			if (shareConfigBean != null && !TextUtils.isEmpty(shareConfigBean.invoiceTitleStr)) {
				invoiceTitle = shareConfigBean.invoiceTitleStr;
			} else {
				invoiceTitle = getString(R.string.need_fapiao);
			}
			tvInvoiceLabel.setText(invoiceTitle);//需要发票
		}
	}

	/**
	 * 显示备注栏
	 */
	private void refreshOrderMemo() {
		// autoDistr "2" or "3" hides the memo row; every other value, including null, shows it
		// with the current memos.
		if (!"2".equals(restaurant.autoDistr) && !"3".equals(restaurant.autoDistr)) {
			itemOrderMemo.setVisibility(View.VISIBLE);
			bindOrderMemo(orderMemoList);
		} else {
			itemOrderMemo.setVisibility(View.GONE);
		}
	}

	/**
	 * 根据 selectedCoupon 与 cart 数据，更新页面上的 价格显示
	 */
	final void refreshPriceDisplay() {
		// Worked example: a coupon with usePrice 5, a first normal promotion with derate 3 and no
		// drink promotion give a discount of 8; a VIP coupon with promoPrice 2 then makes the
		// label read 10. The VIP price is added only inside the discount > 0 branch, so a VIP
		// coupon on its own never shows the label.
		float paymentTotal = paymentTotalAmount;
		float discount = 0.0f;
		if (coupon != null && !TextUtils.isEmpty(coupon.couponNumber)) {
			discount += coupon.usePrice;
		}
		if (normalPromoIds != null && normalPromoIds.size() > 0) {
			discount += normalPromoIds.get(0).derateAmount;
		}
		if (drinkPromoIds != null && drinkPromoIds.size() > 0) {
			discount += drinkPromoIds.get(0).derateAmount;
		}
		if ((coupon != null && !TextUtils.isEmpty(coupon.couponNumber)) || (normalPromoIds != null && normalPromoIds.size() > 0) ||
				(drinkPromoIds != null && drinkPromoIds.size() > 0)) {
			if (discount > 0) {
				tvDiscountPrice.setVisibility(View.VISIBLE);
				if (selectVipCoupon != null) {
					discount = discount + selectVipCoupon.promoPrice;
				}
				tvDiscountPrice.setText(getString(R.string.discount_price_label) + " ¥" + TextHelper.formatDecimal(discount));
			} else {
				tvDiscountPrice.setVisibility(View.GONE);
			}
		} else {
			tvDiscountPrice.setVisibility(View.GONE);
		}

		// The payable figure is paymentTotalAmount from the server, not the total minus the
		// discount. Only the coupon branch clamps a negative figure to 0, so -1.5 displays as 0
		// there.
		if (coupon != null && !TextUtils.isEmpty(coupon.couponNumber)) {
			itemCoupon.setValue("-¥" + TextHelper.formatDecimal(coupon.usePrice));
			setPayTotal(paymentTotal < 0 ? 0 : paymentTotal); //支付合计
		} else {
			itemCoupon.setValue("");
			setPayTotal(paymentTotal); //支付合计
		}
		// orderTotal keeps the unclamped value, and placeOrder switches to cash on delivery when
		// it is exactly 0.
		orderModel.orderTotal = paymentTotal;

	}

	/**
	 * 展示预计时间引导
	 */
	private void showDeliverTimeGuide() {
		// Highlights the time row with a rounded, padded cutout over an overlay of alpha 150.
		// Touches outside do not dismiss it, and the location-in-window check is turned off.
		GuideBuilder builder = new GuideBuilder();
		builder.setTargetView(itemDeliverTime).setAlpha(150).setHighTargetGraphStyle(0).setHighTargetCorner(10).setHighTargetPadding(10)
				.setOverlayTarget(false)
				.setOutsideTouchable(false)
				.addComponent(new OffsetGuideComponent());
		Guide guide = builder.createGuide();
		guide.setShouldCheckLocInWindow(false);
		guide.show(this);
	}

	/**
	 * 选择支付方式
	 */
	final void choosePaymentMethod() {
		// With no methods loaded yet, the tap only starts a reload of the list and shows no
		// dialog.
		if (null == paymentMethods || paymentMethods.isEmpty()) {
			loadPromoData();
		} else {
			// The VIP list replaces the normal one only while a VIP package exists and the VIP box
			// is checked. An empty list, of either kind, also leads to a reload.
			ArrayList temp = paymentMethods;
			if (null != deliveryPromoPackageInfo) {
				if (isCheckVip) {
					temp = VippaymentMethods;
				}
			}
			if (LocaleUtils.isEmptyList(temp)) {
				loadPromoData();
			} else {
				DialogUtils.showPaymentMethodDialog(this, temp, method -> {
					// Cash passes isOnLinePayment 1 to placeOrder, and each online provider passes
					// 0.
					if (method.Provider.equals("Cash")) {//货到付款
						MobclickAgent.onEvent(this, "PlaceOrderChoosePayMethod", "货到付款");
						placeOrder(method, 1);
					} else if (method.Provider.equals("Alipay")) {//支付宝
						MobclickAgent.onEvent(this, "PlaceOrderChoosePayMethod", "支付宝");
						placeOrder(method, 0);
					} else if (method.Provider.equals("WeChat")) {//微信
						MobclickAgent.onEvent(this, "PlaceOrderChoosePayMethod", "微信");
						// WeChat payment stops with a toast when the app is not installed for
						// wxAppId. Otherwise the home page type stored under sp_is_cart_adapter is
						// logged before ordering.
						if (!PayManager.isWxAppInstalled(this, wxAppId)) {
							ToastUtils.show(getString(R.string.error_no_wechat));
						} else {
							if (SpUtils.getBoolean("sp_is_cart_adapter")) {
								MobclickAgent.onEvent(MakeOrderActivity.this, "OrderDetail_HomePageType", "cart");
							} else {
								MobclickAgent.onEvent(MakeOrderActivity.this, "OrderDetail_HomePageType", "list");
							}
							placeOrder(method, 0);
						}
					} else if (method.Provider.equals("Mastercard")) {
						// A card user without a bound card is first sent to the card binding web
						// page. That page is started with request code 100, so its answer arrives
						// in onActivityResult.
						if (null == UserPrefs.loadUser(MakeOrderActivity.this).masterCard) {//未绑定卡，先去绑卡
							// language is 1 for Chinese and 2 otherwise, the same mapping
							// openMasterCardPay uses.
							int lag = 1;
							if (!LocaleUtils.isChineseLanguage()) {
								lag = 2;
							}
							NewCityResp.DataBean.CityListBean cityBean = CityManager.getCityById(AppCache
									.getCurrentLandmark().cityId);
							String session_id = SpUtils.getStringOrEmpty("session_id");
							String push_code = SpUtils.getStringOrEmpty("push_code");
							// Every query value passes through urlEncode, so an empty session id,
							// push code or missing city becomes an empty parameter.
							String url = wanshidaUrl + "/masterCard/msdLink.html?callbackUrl=" + urlEncode("lanvito://BindCart?Fresul=");
							url = new StringBuilder(url).append("&")
									.append("language=").append(urlEncode(lag + ""))
									.append("&").append("device_type=").append(urlEncode("2"))
									.append("&").append("client_type=").append(urlEncode(6 + ""))
									.append("&").append("session_id=").append(urlEncode(session_id))
									.append("&").append("device_id=").append(urlEncode(ScreenUtils.getDeviceId()))
									.append("&").append("login_token=").append(urlEncode(UserPrefs.getUserToken()))
									.append("&").append("city_id=").append(urlEncode(cityBean != null ? cityBean.cityId + "" : ""))
									.append("&").append("version=").append(urlEncode(AppUtils.getVersionName()))
									.append("&").append("JGRegistrationID=").append(urlEncode(push_code))
									.toString();
							LanvitoWebViewActivity.startWebViewActivityForResult(this, url, 100,
									false, getString(R.string.title_masteCard_bind));
						} else {
							placeOrder(method, 0);
						}
					}
				});
			}
		}
	}


	/**
	 * 展示收件人引导
	 */
	private void showRecipientGuide() {
		// Uses the same overlay settings as the time guide, with an ExtraGuideComponent instead of
		// an OffsetGuideComponent.
		GuideBuilder builder = new GuideBuilder();
		builder.setTargetView(itemRecipient).setAlpha(150).setHighTargetGraphStyle(0).setHighTargetCorner(10).setHighTargetPadding(10)
				.setOverlayTarget(false)
				.setOutsideTouchable(false)
				.addComponent(new ExtraGuideComponent());
		Guide guide = builder.createGuide();
		guide.setShouldCheckLocInWindow(false);
		guide.show(this);
	}

	public Drawable getAddressTag(String str) {
		// Renders a one-line tag label into a bitmap. The TextView is measured with UNSPECIFIED
		// specs so it takes its natural size, laid out at that size, drawn through the drawing
		// cache, and copied into a new Bitmap before the cache is destroyed.
		TextView textView = new TextView(this);
		textView.setText(str);
		textView.setEllipsize(TextUtils.TruncateAt.END);
		textView.setMaxLines(1);
		textView.setBackgroundResource(R.drawable.bg_order_address_tag);
		textView.setTextColor(getResources().getColor(R.color.text_drk_99));
		textView.setTextSize(DensityUtils2.scaleTextSize(11.0f));
		textView.setDrawingCacheEnabled(true);
		textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

		textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
		textView.buildDrawingCache();
		Bitmap bitmap = Bitmap.createBitmap(textView.getDrawingCache());
		textView.destroyDrawingCache();
		return new BitmapDrawable(bitmap);
	}

	public boolean getvis(View view) {
		// Once latched to true, this stays true for the activity's lifetime.
		if (isShowBuyVip) {
			return isShowBuyVip;
		}
		Rect rect = new Rect();
		boolean local = view.getGlobalVisibleRect(rect);
		// A view counts as seen only if part of it is on screen and that visible part is at least
		// 250 pixels tall. For example, a visible strip 120 pixels tall returns false.
		boolean isVisGH = rect.bottom - rect.top >= 250;
		//可以看见视图的宽高满足一定的条件为true
		if (local && isVisGH) {
			isShowBuyVip = true;
			return isShowBuyVip;
		} else {
			return false;
		}
	}

	@Override
	protected int getContentViewId() {
		return R.layout.activity_make_order_v2;
	}

	@Override
	protected void onActivityCreate(Bundle savedInstanceState) {
		// Order matters here: views are configured before initData binds data into them, and click
		// listeners are attached last.
		MobclickAgent.onEvent(this, "SubmitOrder");
		// LoadSir wraps the content, so onReload can rerun initData after a failed load.
		mBaseLoadService = LoadSir.getDefault().register(this, this);
		initViews();
		initData();
		bindClickListeners();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every child screen started for a result uses request code 100, so the result code alone
		// tells which screen answered and what changed.
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 100:
				switch (resultCode) {
					case 500:
						// Address list result: reloads delivery info, with a refresh unless the
						// returned extra says false.
						boolean is_refresh = data.getBooleanExtra(AppConstants.refreshDiscoveryAction, true);
						loadDeliveryInfo(is_refresh, false);
						break;
					case 101:
						refreshPromo(true);
						break;
					case 400:
						// Memo screen result: the returned memo list replaces the old one and the
						// row is redrawn.
						orderMemoList = (ArrayList<RestMemo>) data.getSerializableExtra("restaurantMemo");
						refreshOrderMemo();
						break;
					case 300://选择了优惠券
						// Coupon screen result: a returned coupon sets the apply status to "1" and
						// null sets it to "3". In both cases a loading preview recalculates the
						// totals.
						coupon = (Coupon) data.getSerializableExtra("coupon");
						if (coupon != null) {
							mCouponApplyStatus = "1";
						} else {
							mCouponApplyStatus = "3";
						}
						showLoadingDialog();
						refreshPromo(true);
						break;
					case 102:
						// Recipient screen result: the chosen recipient is kept, and the address
						// is reloaded by addrId.
						recipient = (Recipient) data.getSerializableExtra("recipient");
						loadOrderDetail(address.addrId);
						break;
					case 200://发票
						// Invoice screen result: null shows invoice_there_is_none. Type 0 is
						// personal and turns an empty title into invoice_individual, in both the
						// view and the invoice object. Type 1 shows the invoice number row.
						invoice = (Invoice) data.getSerializableExtra("invoice");
						if (invoice == null) {
							tvInvoiceTitleValue.setText(getString(R.string.invoice_there_is_none));
							setInvoiceNumberVisible(false);
						} else {
							String invoiceTitleStr = invoice.invoice;
							int type = invoice.invoiceType;
							if (type == 0)//个人
							{
								if (TextUtils.isEmpty(invoiceTitleStr)) {
									invoiceTitleStr = getString(R.string.invoice_individual);
									invoice.invoice = getString(R.string.invoice_individual);
								}
								setInvoiceNumberVisible(false);
							} else if (type == 1)//公司
							{
								setInvoiceNumberVisible(true);
								tvInvoiceNumberValue.setText(invoice.invoiceNumber);
							}
							tvInvoiceTitleValue.setText(invoiceTitleStr);

						}
						break;
					case 105:
						// Gift screen result: in each branch entry of promoSelected, the first
						// promotion whose promoId matches gift_promo_id gets the new strategy id,
						// and then a loading preview runs.
						mStrategyId = data.getStringExtra("strategyId");
						String newStrategyId = data.getStringExtra("strategyId");
						String promoId = data.getStringExtra("gift_promo_id");
						if (null != promoSelected && !promoSelected.isEmpty()) {
							for (PromoSelectedBean bean : promoSelected) {
								if (null != bean.promoIds && !bean.promoIds.isEmpty()) {
									for (PromoSelectedStrategyBean promoStrategyBean : bean.promoIds) {
										if (TextUtils.equals(promoId, promoStrategyBean.promoId)) {
											promoStrategyBean.strategyId = newStrategyId;
											break;
										}
									}
								}
							}
						}
						refreshPromo(true);
						break;
					case 103://选择了优惠
						showLoadingDialog();
						// Promotion screen result. For the VIP coupon page, an empty selection
						// sets delivery status 5 when a checked VIP package exists and 3
						// otherwise, while a non-empty one keeps its first item and sets 1.
						// Ordinary promotions are merged into promoSelected by submitOrderPreview
						// in auto-scroll mode.
						List<PromoSelectedStrategyBean> selectedPromoIds =
								(List<PromoSelectedStrategyBean>) data.getSerializableExtra("promoIds");
						isVipCoupon = data.getBooleanExtra("isVipCoupon", false);
						if (isVipCoupon) {
							if (LocaleUtils.isEmptyList(selectedPromoIds)) {
								if (isCheckVip && deliveryPromoPackageInfo != null) {
									deliveryApplyStatus = 5;
								} else {
									deliveryApplyStatus = 3;
								}
								selectVipCoupon = null;
							} else {
								selectVipCoupon = selectedPromoIds.get(0);
								deliveryApplyStatus = 1;
							}
							submitOrderPreview(true, null, false);
						} else {
							submitOrderPreview(true, selectedPromoIds, true);
						}
						break;
					// 10087 reopens the payment chooser; 10088 and 10089 end the flow through
					// navigateAfterPay, with success or failure for orderNo.
					case 10087:
						choosePaymentMethod();
						break;
					case 10088://绑定信用卡之后去支付success
						navigateAfterPay(orderNo, true);
						break;
					case 10089://绑定信用卡之后去支付failed
						navigateAfterPay(orderNo, false);
						break;
				}
				break;
		}
	}

	void onAddressSelected(Address address) {
		// Caches the address for the cart before drawing it, then picks a recipient from that
		// address's list.
		AppCache.setCartAddress(address);
		showDeliveryAddress(address);
		bindRecipients(address.recipients);
	}

	@Override
	public void onBackPressed() {
		// Hands minCharge and bwic back to the caller under result code 300.
		Intent data = new Intent();
		data.putExtra("lowCharge", minCharge);
		data.putExtra("bwic", bwic);
		setResult(300, data);
		finish();
		super.onBackPressed();
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		// Unchecking VIP drops the package, any VIP coupon and the agreement, and sets delivery
		// status 2. Checking it ticks the agreement and sets status 4. In both cases a loading
		// preview follows.
		if (compoundButton.getId() == R.id.vip_checkbox) {
			if (!isChecked) {
				deliveryPromoPackageInfo = null;
				selectVipCoupon = null;
				isCheckVip = false;
				deliveryApplyStatus = 2;
				checkbox_user.setChecked(false);
				isAcctUserService = false;
			} else {
				//勾选用户协议
				checkbox_user.setChecked(true);
				isAcctUserService = true;
				isCheckVip = true;
				deliveryApplyStatus = 4;
			}
			showLoadingDialog();
			refreshPromo(true);
		} else if (compoundButton.getId() == R.id.checkbox_user) {
			// The agreement box on its own only records consent and does not run a preview.
			isAcctUserService = isChecked;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.rel_deliver_address://修改地址
				MobclickAgent.onEvent(MakeOrderActivity.this, "PlaceOrderClickAddress");
				// Without any known address, the user is sent to create one on the map, started
				// without a result.
				if (null == addressList || addressList.isEmpty()) {//先获取地址，再添加
					Intent addressIntent = new Intent(MakeOrderActivity.this, AddressFromMapActivity.class);
					addressIntent.putExtra("is_from_order", true);
					startActivity(addressIntent);
				} else {
					Intent intent = new Intent(MakeOrderActivity.this, SelectAddressActivity.class);
					intent.putExtra("address", addressList);
					startActivityForResult(intent, 100);
				}
				break;
			case R.id.rel_deliver_time:
				MobclickAgent.onEvent(MakeOrderActivity.this, "PlaceOrderClickDeliveryTime");
				// Pre-order-only shops open the linked picker. Other shops that allow pre-orders
				// get a tips dialog, and there is no time to pick when deliveryTimes is empty.
				if (preflg == 1) {
					if (TextUtils.equals(restaurant.status, preOrderStatus)) {
						onLinkagePicker();
					} else {
						if (LocaleUtils.isEmptyList(deliveryTimes)) {
							BuilderDialog builderDialog = new BuilderDialog.Builder(MakeOrderActivity.this)
									.setItemBtnText(getString(R.string.confirm))
									.setMessage(getString(R.string.pre_order_tips))
									.setOnDialogOnclick(index ->
											MobclickAgent.onEvent(MakeOrderActivity.this, "PlaceOrderDeliveryTimeClickNow"))
									.build();
							builderDialog.showDialog();
						} else {
							// The tips text prefers preOrderTips from the cached share config and
							// falls back to the pre_order_tips resource.
							WxShareConfigResp.WxShareConfigInfo wxShareConfigInfo = JsonUtils.fromJson3(
									SpUtils.getStringOrEmpty("WxShareConfigBean"), WxShareConfigResp.WxShareConfigInfo.class);
							String message = null;
							if (wxShareConfigInfo != null && !TextUtils.isEmpty(wxShareConfigInfo.preOrderTips)) {
								message = wxShareConfigInfo.preOrderTips;
							} else {
								message = getResources().getString(R.string.pre_order_tips);
							}
							String hintString = getResources().getString(R.string.pre_order_error);
							SpannableStringBuilder span = null;
							// While the happy hour row is visible, pre_order_error is appended and
							// coloured red. The span covers exactly the appended part, so a
							// 20-character message and an 8-character hint colour characters 20 to
							// 28.
							if (itemHappyHour.getVisibility() == View.VISIBLE) {
								span = new SpannableStringBuilder(message + hintString);
								span.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4d4d")), message.length(), message
												.length() + hintString.length()
										, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
							} else {
								span = new SpannableStringBuilder(message);
							}
							DialogUtils.showSpannableDialog(this, span, getString(R.string.cancel), getString(R.string.confirm), new
									DeliveryTimeDialogListener(this));
						}
					}
				} else {
					ToastUtils.show(R.string.pre_order_dish_error);//该商铺不支持预订单！
				}

				break;
			case R.id.item_coupon://优惠券  btn
				MobclickAgent.onEvent(MakeOrderActivity.this, "PlaceOrderClickCoupon");
				// Coupons cannot be chosen while a VIP package exists and is checked.
				if (null != deliveryPromoPackageInfo) {
					if (isCheckVip) {
						toast(getString(R.string.cannot_use_couon));
						return;
					}
				}
				String couponNumber = "";
				if (coupon != null) {
					couponNumber = coupon.couponNumber;
				}
				Intent intent = new Intent(this, CouponActivity.class);
				// The coupon screen receives the current payable total, the coupon number and the
				// current coupon object.
				intent.putExtra("totalPrice", paymentTotalAmount);
				intent.putExtra("couponNumber", couponNumber);
				intent.putExtra("currentcoupon", coupon);
				startActivityForResult(intent, 100);
				break;
			case R.id.item_order_memo: // 餐厅备注
				MobclickAgent.onEvent(this, "SubmitOrder_addRestNote");
				MobclickAgent.onEvent(this, "PlaceOrder_ClickAddRestMemo");
				Intent addMemoIntent = new Intent(MakeOrderActivity.this, RestMemoActivity.class);
				addMemoIntent.putExtra("branchtype", restaurant.branchType);
				addMemoIntent.putExtra("restaurantMarkList", orderMemoList);
				startActivityForResult(addMemoIntent, 100);
				break;
			case R.id.item_recipient://收件人
				MobclickAgent.onEvent(this, "PlaceOrder_ClickRecipient");
				Intent intent2 = new Intent(MakeOrderActivity.this, RecipientListActivity.class);
				intent2.putExtra("address", address);
				intent2.putExtra("branchType", restaurant.branchType);
				intent2.putExtra("recipient", recipient);
				// The recipient list is opened with type 1; its answer comes back as result 102.
				intent2.putExtra("type", 1);
				startActivityForResult(intent2, 100);
				break;
			case R.id.relative_invoice://发票
				MobclickAgent.onEvent(this, "PlaceOrderClickFapiao");
				Intent invoiceIntent = new Intent(MakeOrderActivity.this, InvoiceActivity.class);
				invoiceIntent.putExtra("invoice", invoice);
				invoiceIntent.putExtra("branchType", restaurant.branchType);
				// noFapiao is passed as invoice_type; the invoice screen answers with result 200.
				invoiceIntent.putExtra("invoice_type", restaurant.noFapiao);
				startActivityForResult(invoiceIntent, 100);
				break;
			case R.id.tv_pay:
				MobclickAgent.onEvent(this, "PlaceOrderClickDeliveryTime");
				String text = itemDeliverTime.getText().toString();
				String address = itemDeliveryAddress.getText().toString().trim();
				// Checks run in this order, and each failed check ends the tap: pre-order time not
				// chosen, Mart recipient still named "new user", missing address, address outside
				// the delivery area, VIP agreement not accepted, and gift promotion without a
				// chosen gift for either branch.
				if (TextUtils.equals(text, getString(R.string.pre_order_dish))) {//预定单
					// When the target row is out of view, the page jumps to the top first and the
					// guide waits 500 ms for the scroll to settle. A row that is already visible
					// gets the guide on the next frame.
					if (!isViewInScrollArea(itemDeliverTime)) {
						scrollViewContent.fullScroll(View.FOCUS_UP);
						scrollViewContent.postDelayed(this::showDeliverTimeGuide, 500);
					} else {
						scrollViewContent.post(this::showDeliverTimeGuide);
					}
				} else {
					if (restaurant.branchType == 1) {//Mart商铺
						if (null != recipient && recipient.name.equals("new user")) {
							if (!isViewInScrollArea(itemRecipient)) {
								scrollViewContent.fullScroll(View.FOCUS_UP);
								scrollViewContent.postDelayed(this::showRecipientGuide, 500);
							} else {
								scrollViewContent.post(this::showRecipientGuide);
							}
							return;
						}
					}
					// The address row keeps the choose_address placeholder until
					// showDeliveryAddress fills it.
					if (address.equals(getString(R.string.choose_address)) || TextUtils.isEmpty(itemDeliveryAddress.getText())) {//请选择要送达的地址
						scrollViewContent.fullScroll(View.FOCUS_UP);
						ToastUtils.show(R.string.delivery_address_empty);
						return;
					}
					if (address.equals(getString(R.string.beyond_groupDelivery_area))) {//配送范围
						scrollViewContent.fullScroll(View.FOCUS_UP);
						ToastUtils.show(R.string.choose_address_error);//该地址超出配送范围，请重新选择
						return;
					}
					// The page scrolls to the VIP view's top edge so the unticked agreement is on
					// screen when the toast appears.
					if (mVipView != null && mVipView.getVisibility() == View.VISIBLE && !isAcctUserService && isCheckVip) {//和Vip一起判断
						toast(getString(R.string.please_agree_service));
						scrollViewContent.scrollTo(0, mVipView.getTop());
						return;
					}
					// A gift flag with an empty list means a gift promotion applies but nothing
					// was chosen, so a dialog is shown instead of moving on to payment.
					if (isHaveNormalGift) {//满赠未选
						if (null == normalGiftPromoList || normalGiftPromoList.isEmpty()) {
							DialogUtils.showPublicDialog(this, getString(R.string.normal_not_select_gift),
									getString(R.string.order_order), getString(R.string.i_si_it),
									new PromoOrderListener(this));
							return;
						}
					}
					if (isHaveDrinkGift) {//满赠未选
						if (null == drinkGiftPromoList || drinkGiftPromoList.isEmpty()) {
							DialogUtils.showPublicDialog(this, getString(R.string.normal_not_select_gift),
									getString(R.string.order_order), getString(R.string.i_si_it),
									new MakeOrderPromoDialogListener(this));
							return;
						}
					}

					// Reaching this point means every check above passed.
					choosePaymentMethod();
				}
				break;
			case R.id.user_service:
				// The membership agreement page is chosen by the app language.
				LanvitoWebViewActivity.startWebViewActivity(MakeOrderActivity.this, LocaleUtils.isChineseLanguage() ?
						"https://m.food-delivery.example/faq/MembershipServiceAgreement.html"
						: "https://m.food-delivery.example/faq/MembershipServiceAgreement_en.html");
				break;
			case R.id.tv_max_address:
				MobclickAgent.onEvent(this, "PlaceOrderClickAddress");
				if (null == addressList || addressList.isEmpty()) {//先获取地址，再添加
					Intent addressIntent = new Intent(MakeOrderActivity.this, AddressFromMapActivity.class);
					addressIntent.putExtra("is_from_order", true);
					startActivity(addressIntent);
				} else {
					Intent intent3 = new Intent(MakeOrderActivity.this, SelectAddressActivity.class);
					intent3.putExtra("address", addressList);
					startActivityForResult(intent3, 100);
				}
				break;
			case R.id.vip_coupon_title: // the id the binding looks up
				LanvitoWebViewActivity.startWebViewActivity(MakeOrderActivity.this, LocaleUtils.isChineseLanguage() ?
						"https://m.food-delivery.example/faq/TakeawayMembershipRules.html"
						: "https://m.food-delivery.example/faq/TakeawayMembershipRules_en.html");
				break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		PayManager.getInstance().release();
		super.onDestroy();
	}

	private void setInvoiceNumberVisible(boolean visible) {
		int invoiceVisibility = visible ? View.VISIBLE : View.GONE;
		tvInvoiceNumberLabel.setVisibility(invoiceVisibility);
		tvInvoiceNumberValue.setVisibility(invoiceVisibility);
	}

	public void onLinkagePicker() {
		// Returns silently while the picker data has not arrived.
		if (LocaleUtils.isEmptyList(option1) || LocaleUtils.isEmptyList(options2Items)) {
			return;
		}
		isPreTimeSelect = true;

		OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new DeliveryTimeSelectListener(this));
		// The custom layout is filled through MakeOrderLayoutListener, and the choice is reported
		// to DeliveryTimeSelectListener.
		builder.setLayoutRes(R.layout.pickerview_custom_options, new MakeOrderLayoutListener(this));
		builder.isDialog(false);
		builder.setOutSideCancelable(true);
		// The picker attaches to the activity's content view as an in-page panel instead of a
		// dialog, and a tap outside closes it.
		ViewGroup contentCont = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
		builder.setDecorView(contentCont);
		pvCustomOptions = builder.build();
		if (isPreTimeSelect) {
			// A previous choice (non-empty preData) reopens the picker at the same pair of
			// indices.
			if (!TextUtils.isEmpty(preData)) {//上一次选择了时间
				pvCustomOptions.setSelectOptions(chacheOp1, chacheOp2);
			}
		}
		pvCustomOptions.setPicker(option1, options2Items);
		pvCustomOptions.show();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A refresh flag reloads delivery info with a refresh. Otherwise a recipient id and an
		// address arrive, and only a non-null address triggers refreshOrder.
		showLoading();
		isRefresh = intent.getBooleanExtra(AppConstants.refreshAddressAction, false);
		if (isRefresh) {
			loadDeliveryInfo(true, false);
		} else {
			linkman_id = intent.getIntExtra("linkman_id", 0);
			address = (Address) intent.getSerializableExtra("address");
			if (null != address) {
				AppCache.setCartAddress(address);
				location = address.getLocation();
				refreshOrder();
			}
		}
	}

	@Override
	public void onReload(View v) {
		// Retries the whole initial load after the LoadSir error view is tapped.
		super.onReload(v);
		showLoading();
		initData();
	}

	final void reloadCartData(boolean isDeliveryFee) {
		loadCartData(isDeliveryFee);
	}

	private void bindRecipients(List<Recipient> recipients) {
		// A null or empty list hides the recipient row.
		if (recipients != null && recipients.size() > 0) {
			itemRecipient.setVisibility(View.VISIBLE);
			// A pending linkman_id picks the recipient whose recipientId parses to the same
			// integer and records its index. If none matches and no recipient was selected before,
			// the first entry is used.
			if (linkman_id != 0) {
				for (int i = 0; i < recipients.size(); i++) {
					if (Integer.parseInt(recipients.get(i).recipientId) == linkman_id) {
						recipient = recipients.get(i);
						recipient.selectSize = i;
					}
				}
				if (recipient == null) {
					recipient = recipients.get(0);
					recipient.selectSize = 0;
				}
			} else {
				// Without a pending id, the stored index is reused, so selectSize 2 takes the
				// third entry. selectSize -1 takes the first entry and stores 0.
				if (null != recipient) {
					int selectSize = recipient.selectSize;
					if (selectSize != -1) {
						recipient = recipients.get(selectSize);
					} else {//-1 需要选择最近的一个联系人
						recipient = recipients.get(0);
						recipient.selectSize = 0;
					}
				} else {
					recipient = recipients.get(0);
					recipient.selectSize = 0;
				}

			}
			itemRecipient.setName(recipient.name);
			itemRecipient.setValue(recipient.number1);
		} else {
			itemRecipient.setVisibility(View.GONE);
		}
		linkman_id = 0;//每次都要清空
	}

	private void loadCartData(boolean is_refresh_dis) {
		// Reloads the cart for this branch and the cart address with isRefresh "1" under the
		// default loading dialog; the flag is passed on to CartCallback.
		Map<String, String> params = new HashMap<>(16);
		params.put("customerId", UserPrefs.getCustomerId());
		params.put("branchId", getCacheBranchId());
		params.put("gLocation", AppCache.getCartAddress().location);
		params.put("isRefresh", "1");
		ApiClient.getInstance().fetchGetCart(params).compose(RxTransformers.bindUntilDestroy(this))
				.compose(RxTransformers.withLoadingDialogDefault(this))
				.subscribe(new CartCallback(this, is_refresh_dis));
	}

	private void submitOrderPreview(boolean isShowLoading, List<PromoSelectedStrategyBean> promoIds, boolean
			isAutoScroll) {
		// Builds the JSON body for the promotion preview. promoIds and isAutoScroll matter only
		// when isShowLoading is true, while the stored coupon, VIP coupon, delivery status and VIP
		// package are read on every call.
		Map<String, Object> paramsMap = new HashMap<>(16);
		List<Food> foods = mCart.foods;
		List<Food> sherpaFoods = mCart.sherpaFoods;

		// sherpaBranchId is sherpaId when drink foods exist, the utensils' branch when there are
		// normal foods and utensils, and sherpaId otherwise.
		if (sherpaFoods != null && !sherpaFoods.isEmpty()) {
			paramsMap.put("sherpaBranchId", mCart.sherpaId);
		} else if (foods != null && !foods.isEmpty() && null != mCart.utensils) {
			paramsMap.put("sherpaBranchId", mCart.utensils.branchId);
		} else {
			paramsMap.put("sherpaBranchId", mCart.sherpaId);
		}
		paramsMap.put("branchId", getCacheBranchId());
		if (!TextUtils.isEmpty(address.addrId)) {
			paramsMap.put("addrId", address.addrId);
		}
		if (null != deliveryPromoPackageInfo) {
			paramsMap.put("delivery_promotion_package", deliveryPromoPackageInfo);
		}
		paramsMap.put("deliveryApplyStatus", deliveryApplyStatus + "");
		paramsMap.put("vCity_id", "" + CityManager.getCurrentCity().cityId);
		// preOrderTime is sent only for pre-order-only shops that are not Mart branches.
		if (TextUtils.equals(restaurant.status, preOrderStatus) && restaurant.branchType != 1) {//预定单
			paramsMap.put("preOrderTime", "" + preData);
		}
		paramsMap.put("gLocation", location);
		if (isPreOrder()) {
			paramsMap.put("orderType", "30");//订单类型 10立即配送，20预约配送，30预订
		} else {
			paramsMap.put("orderType", "20");//订单类型 10立即配送，20预约配送，30预订
		}

		// While the VIP package is checked, coupons are forced off: status "3" is sent, the coupon
		// row is cleared, and a real coupon is dropped with a toast. coupon stays null afterwards,
		// so it has to be picked again once VIP is unchecked.
		if (null != deliveryPromoPackageInfo && isCheckVip) {
			paramsMap.put("couponApplyStatus", "3");
			itemCoupon.setValue("");
			if (null != coupon && !TextUtils.isEmpty(coupon.couponNumber)) {
				toast(getString(R.string.cannot_use_couon));
				coupon = null;
			}
		} else {
			paramsMap.put("couponApplyStatus", mCouponApplyStatus);
		}

		// Whatever coupon remains is sent as a one-element couponInfo list.
		if (coupon != null) {
			List<Coupon> coupons = new ArrayList<>();
			coupons.add(coupon);
			paramsMap.put("couponInfo", coupons);
		}

		if (isShowLoading) {
			promoApplyStatus = "20";//20 表示app选择优惠
			paramsMap.put("promoApplyStatus", promoApplyStatus);

			if (isAutoScroll) {
				// Merge rule, keyed by lastNormalRest. With no stored choices, a new entry is made
				// for the side just edited. With one entry, the same side has its ids replaced and
				// the other side is added as a second entry. With two entries, the one for that
				// side is replaced. Example: editing normal first gives [10], then editing drink
				// gives [10, 20].
				if (null != promoIds && !promoIds.isEmpty()) {
					if (promoSelected.isEmpty()) {
						PromoSelectedBean promoSelectedStrategyBean = new PromoSelectedBean();
						promoSelectedStrategyBean.promoIds = promoIds;
						if (lastNormalRest) {
							promoSelectedStrategyBean.branchId = mCart.branchId;
							promoSelectedStrategyBean.branchType = "10";
						} else {
							promoSelectedStrategyBean.branchId = mCart.sherpaId;
							promoSelectedStrategyBean.branchType = "20";
						}
						promoSelected.add(promoSelectedStrategyBean);
					} else {
						if (promoSelected.size() == 1) {
							PromoSelectedBean promoSelectedBean = promoSelected.get(0);
							String branchType = promoSelectedBean.branchType;
							if (lastNormalRest) {
								if (isNormalBranchType(branchType)) {
									promoSelectedBean.promoIds = promoIds;
								} else {
									PromoSelectedBean newPromoSelectedBean = new PromoSelectedBean();
									newPromoSelectedBean.branchType = "10";
									newPromoSelectedBean.branchId = mCart.branchId;
									newPromoSelectedBean.promoIds = promoIds;
									promoSelected.add(newPromoSelectedBean);
								}
							} else {
								if (!isNormalBranchType(branchType)) {
									promoSelectedBean.promoIds = promoIds;
								} else {
									PromoSelectedBean newPromoSelectedBean = new PromoSelectedBean();
									newPromoSelectedBean.branchType = "20";
									newPromoSelectedBean.branchId = mCart.sherpaId;
									newPromoSelectedBean.promoIds = promoIds;
									promoSelected.add(newPromoSelectedBean);
								}
							}
						} else if (promoSelected.size() == 2) {
							Iterator<PromoSelectedBean> it = promoSelected.iterator();
							while (it.hasNext()) {
								PromoSelectedBean promoSelectedBean = it.next();
								String branchType = promoSelectedBean.branchType;
								if (lastNormalRest && isNormalBranchType(branchType)) {
									promoSelectedBean.promoIds = promoIds;
									break;
								} else if (!lastNormalRest && !isNormalBranchType(branchType)) {
									promoSelectedBean.promoIds = promoIds;
									break;
								}
							}
						}
					}
				} else {
					// An empty selection removes the stored entry for the side just edited, so
					// that branch goes back to having no chosen promotions.
					if (null != promoSelected && !promoSelected.isEmpty()) {
						Iterator<PromoSelectedBean> it = promoSelected.iterator();
						while (it.hasNext()) {
							PromoSelectedBean selectedBean = it.next();
							String branchType = selectedBean.branchType;
							if (lastNormalRest && isNormalBranchType(branchType)) {
								it.remove();
								break;
							} else if (!lastNormalRest && !isNormalBranchType(branchType)) {
								it.remove();
								break;
							}
						}
					}
				}
			}
			// Stored choices are sent only in loading mode and only when at least one entry
			// exists.
			if (!LocaleUtils.isEmptyList(promoSelected)) {
				paramsMap.put("promoSelected", promoSelected);
			}

		} else {
			// Silent previews send "10" and no promoSelected, as the initial load does.
			promoApplyStatus = "10";
			paramsMap.put("promoApplyStatus", promoApplyStatus);
		}
		// The VIP coupon is sent as a one-element deliveryInfo list in both modes.
		if (null != selectVipCoupon) {
			List<PromoSelectedStrategyBean> deliveryInfos = new ArrayList<>();
			deliveryInfos.add(selectVipCoupon);
			paramsMap.put("deliveryInfo", deliveryInfos);
		}

		// The map is serialised with JsonUtils.toJson2 and posted as UTF-8 JSON; the answer goes
		// to PromoApplyCallback.
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson2(paramsMap));
		ApiClient.getInstance().fetchApplyPromo(body)
				.compose(RxTransformers.bindUntilDestroy(this))
				.subscribe(new PromoApplyCallback(this, this));
	}

	final void setPayButtonState(boolean isEnable) {
		// The enabled state shows make_order on the order background; the disabled state shows
		// make_order_clear_cart on the disabled colour.
		if (isEnable) {
			tvPay.setEnabled(true);
			tvPay.setText(getString(R.string.make_order));
			tvPay.setBackgroundResource(R.drawable.bg_order);
		} else {
			tvPay.setText(getString(R.string.make_order_clear_cart));
			tvPay.setBackgroundResource(R.color.bg_disable);
			tvPay.setEnabled(false);
		}
	}

	final void startPay(String payInfo, final String from) {

		// Starts WeChat payment with payInfo. The result code is re-emitted through a one-item
		// Observable on the main thread, so the toasts and the navigation run there whatever
		// thread the pay callback uses.
		PayManager.getInstance().payByWechat(this, payInfo, new PayManager.WechatPayCallback() {
			@Override
			public void onPayResult(int errCode) {
				Observable.<Integer>create(e -> {
					e.onNext(errCode);
					e.onComplete();
				}).observeOn(AndroidSchedulers.mainThread()).subscribe(paySuccess -> {
					boolean paySuccessed = false;
					// errCode 0 is handled as success, -2 as cancel and -1 as failure. Any other
					// code shows no toast and still navigates as not paid.
					if (paySuccess == 0) {
						toast(R.string.pay_success);
						paySuccessed = true;
						MobclickAgent.onEvent(MakeOrderActivity.this, "PlaceOrderPaySuccess", restaurant.restId);
						if (itemUnPaymentOrder != null && itemUnPaymentOrder.isShown()) {
							//点击【支付订单】后，支付成功，提醒并收集数据。描述：点击【支付订单】后，支付成功 EventID：UnpaidBillGetPaid attribute：支付金额
							MobclickAgent.onEvent(MakeOrderActivity.this, "UnpaidBillGetPaid", TextHelper.formatDecimal
									(unPayment));
						}
					} else if (paySuccess == -2) {
						toast(R.string.pay_cancel);
						//  点击【去支付】，提交订单页面后，取消在线支付  attribute：支付方
						MobclickAgent.onEvent(MakeOrderActivity.this, "CancelOnlinePay", "微信取消");
					} else if (paySuccess == -1) {
						toast(R.string.pay_cancel);
						MobclickAgent.onEvent(MakeOrderActivity.this, "OnlinePayFail", "微信");
					}
					// Navigation runs after 300 ms through NavigateAfterPayRunnable, which
					// receives from and the success flag.
					new Handler().postDelayed(new NavigateAfterPayRunnable(MakeOrderActivity.this, from,
							paySuccessed), 300);
				});
			}

		});
	}

	private String urlEncode(String url) {
		// Null or empty input gives "". Otherwise the value is URL-encoded as UTF-8 and the
		// form-style plus for spaces becomes %20, so "a b" becomes "a%20b". A literal plus is
		// already encoded as %2B, so only spaces are affected.
		if (TextUtils.isEmpty(url)) {
			return "";
		}
		try {
			url = URLEncoder.encode(url, "utf-8");
			url = url.replace("+", "%20");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			url = "";
		}
		return url;
	}

	@SuppressLint("CheckResult")
	void handleAliPayResult(String payInfo, final String from) {
		PayManager.getInstance().payByAlipay(this, payInfo, new PayManager.AlipayCallback() {
			@Override
			public void onPayResult(String code) {
				// Maps the Alipay result string to a Message code before switching threads: "9000"
				// takes the success path (what 1), "6001" the cancel path (what 3), and anything
				// else the failure path (what 7), with the pay_cancel text in obj.
				Message msg = Message.obtain();
				if (code.equals("9000")) {
					msg.what = 1;
				} else if (code.equals("6001")) {
					msg.what = 3;
				} else {
					msg.what = 7;
					msg.obj = getString(R.string.pay_cancel);
				}
				Observable.<Message>create(e -> {
					e.onNext(msg);
					e.onComplete();
				}).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
					boolean paySuccessed = false;
					if (result.what == 1) {
						MobclickAgent.onEvent(MakeOrderActivity.this, "PlaceOrderPaySuccess", restaurant.restId);
						paySuccessed = true;
						if (itemUnPaymentOrder != null && itemUnPaymentOrder.isShown()) {
							//点击【支付订单】后，支付成功，提醒并收集数据。描述：点击【支付订单】后，支付成功 EventID：UnpaidBillGetPaid attribute：支付金额
							MobclickAgent.onEvent(MakeOrderActivity.this, "UnpaidBillGetPaid", TextHelper.formatDecimal(unPayment));
						}
						toast(R.string.pay_success);
					} else if (result.what == 3) {
						toast(R.string.pay_cancel);
						//  点击【去支付】，提交订单页面后，取消在线支付  attribute：支付方
						MobclickAgent.onEvent(MakeOrderActivity.this, "CancelOnlinePay", "支付宝取消");
					} else if (result.what == 7) {
						toast(R.string.pay_cancel);
						MobclickAgent.onEvent(MakeOrderActivity.this, "OnlinePayFail", "支付宝");
					}
					new Handler().postDelayed(new NavigateAfterPayRunnable(MakeOrderActivity.this, from,
							paySuccessed), 300);
				});
			}
		});
	}

	final String buildDeliveryTimeText() {
		// Builds the time row text from restaurant.deliveryTime in minutes. 0 gives the prefix
		// alone; 1 to 59 appends the cart's deliveryTime with the minute unit; a whole number of
		// hours such as 120 gives 2 hours; anything else, such as 90, gives 1 hour and 30 minutes.
		StringBuilder buffer = new StringBuilder();
		int deliveryTime = restaurant.deliveryTime;
		if (0 == deliveryTime) {//立即配送
			buffer.append(getResources().getText(R.string.text_delivery_time));
		} else if (0 < deliveryTime && deliveryTime < 60) {
			buffer.append(getResources().getText(R.string.text_delivery_time));//预计送达
			buffer.append(getResources().getText(R.string.text_delivery));
			buffer.append(" ");
			buffer.append(mCart.deliveryTime);//预计送达
			buffer.append(getString(R.string.text_delivery_unit));
			buffer.append(getResources().getText(R.string.text_after));
		} else if (deliveryTime - deliveryTime / 60 * 60 == 0) {
			int hour = deliveryTime / 60;//分钟转换为小时
			buffer.append(getResources().getText(R.string.text_delivery_time));//预计送达
			buffer.append(getResources().getText(R.string.text_delivery));
			buffer.append(" ");
			buffer.append(hour);
			buffer.append(getResources().getText(R.string.text_delivery_unit_hour));//小时
			buffer.append(getResources().getText(R.string.text_after));
		} else if (deliveryTime - deliveryTime / 60 * 60 != 0) {
			int hour = deliveryTime / 60;//分钟转换为小时
			int mius = deliveryTime - hour * 60;
			buffer.append(getResources().getText(R.string.text_delivery_time));
			buffer.append(getResources().getText(R.string.text_delivery));
			buffer.append(" ");
			buffer.append(hour);
			buffer.append(getString(R.string.text_delivery_unit_hour_and_mius));//小时
			buffer.append(mius);
			buffer.append(getString(R.string.text_delivery_unit));

			buffer.append(getResources().getText(R.string.text_after));
		}
		return buffer.toString();
	}

	void navigateAfterPay(String orderNo, boolean paySucc) {
		// Both paths first open the main screen on the order tab. Success then stacks the success
		// page on top. Failure posts a sticky OrderListBean with the order number and source type
		// 7 for Mart or 2 otherwise.
		if (paySucc) {//一、跳转到订单列表页面
			Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra("TabName", "orderTab");
			startActivity(intent);
			//二、跳转到支付成功页面
			Intent successIntent = new Intent();
			successIntent.putExtra("orderNo", orderNo);
			successIntent.putExtra("branchType", restaurant.branchType);
			successIntent.setClass(this, OrderSuccessActivity.class);
			startActivity(successIntent);
		} else {
			Intent orderListIntent = new Intent(this, MainActivity.class);
			orderListIntent.putExtra("TabName", "orderTab");
			startActivity(orderListIntent);
			OrderListBean event = new OrderListBean();
			event.orderNo = orderNo;
			event.paySucc = paySucc;
			if (restaurant.branchType == 1) {
				event.sourceType = 7;//Mart商铺
			} else {
				event.sourceType = 2;
			}
			EventBus.getDefault().postSticky(event);
		}

		// The shared order context is cleared on both paths, before the refresh events are posted
		// and the screen finishes.
		OrderContext.clear();
		//刷新订单列表
		EventBus.getDefault().postSticky(new MessageEvent("refresh_order_list"));
		//刷新红点
		EventBus.getDefault().post(new MessageEvent("refresh_mine_red"));
		finish();
	}

	private void showDeliveryAddress(Address address) {
		// Returns early when the address field is null, not the argument, so the field must
		// already be set, as initData does.
		if (this.address == null) {
			return;
		}
		mTvMaxAddress.setVisibility(View.GONE);
		itemDeliveryAddress.setTextColor(getResources().getColor(R.color.black));
		this.address = address;
		String apartment = address.apartment;
		String detailAddress = address.detailAddress;
		// The img tag is resolved by TagImageGetter, which is given the address, and three spaces
		// separate the tag from the address text.
		String text = "<img src=\u2018strawberry\u2019><font>" + "   " + apartment + " " + detailAddress + "</font>";
		Html.ImageGetter imageGetter = new TagImageGetter(this, address);
		Spanned spanned = Html.fromHtml(text, imageGetter, null);
		// Each ImageSpan produced by Html.fromHtml is replaced by an AlignTextSpan over the same
		// range with the same drawable. The swap is skipped when the result is not a
		// SpannableStringBuilder.
		if (spanned instanceof SpannableStringBuilder) {
			SpannableStringBuilder styledText = (SpannableStringBuilder) spanned;
			int end = spanned.length();
			Object[] sss = spanned.getSpans(0, end, ImageSpan.class);
			for (int i = 0; i < sss.length; i++) {
				ImageSpan oldImageSpan = (ImageSpan) sss[i];
				int s = spanned.getSpanStart(oldImageSpan);
				int e = spanned.getSpanEnd(oldImageSpan);
				Drawable drawable = oldImageSpan.getDrawable();
				AlignTextSpan newImageSpan = new AlignTextSpan(drawable, 1);
				styledText.setSpan(newImageSpan, s, e, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				styledText.removeSpan(oldImageSpan);
			}
		}
		itemDeliveryAddress.setText(spanned, TextView.BufferType.SPANNABLE);
		// The addressanim animation plays each time the address text is set.
		Animation alphaAnim = AnimationUtils.loadAnimation(this, R.anim.addressanim);
		itemDeliveryAddress.startAnimation(alphaAnim);
	}

	/**
	 * 酒水商铺数据填充
	 */
	void bindDrinkBranch(PromoBranchApplyBean branchApply, HappyHour happyHour, PromoOrderApplyBean
			promoOrderApplyBean) {
		// The boat marker follows the branch's crossRiver flag; only the value 1 shows it.
		if (1 == branchApply.crossRiver) {//可送货到快艇
			mDishBoatView.setVisibility(View.VISIBLE);
		} else {
			mDishBoatView.setVisibility(View.GONE);
		}
		linearDrinkDishesList.setVisibility(View.VISIBLE);//显示商铺布局
		String blackCardStr = branchApply.blackCardStr;//黑卡文案
		// The black card and cutlery rows are made visible only when the branch supplies their
		// text.
		if (!TextUtils.isEmpty(blackCardStr)) {
			tvDrinkBlackCartValue.setVisibility(View.VISIBLE);
			tvDrinkBlackCartValue.setName(blackCardStr);
			tvDrinkBlackCartValue.setValue(branchApply.blackCardFee);
		}

		String cutleryPackStr = branchApply.cutleryPackStr;//餐具包文案
		if (!TextUtils.isEmpty(cutleryPackStr)) {//商铺支持有餐具包
			tvCutleryPackPrice2.setVisibility(View.VISIBLE);
			tvCutleryPackPrice2.setName(cutleryPackStr);
			tvCutleryPackPrice2.setValue("¥" + TextHelper.formatDecimal(branchApply.cutleryPackFee));
		}
		if (restaurant.branchType == 1) {
			tvDeliveryFeePrice2.setVisibility(View.VISIBLE);
			tvDeliveryFeePrice2.setName(getString(R.string.delivery_price));
			tvDeliveryFeePrice2.setValue("¥" + TextHelper.formatDecimal(branchApply.deliveryFee));
			// A delivery fee of 60 or more with a happy hour present shows the delivery tip and
			// pads the bottom of the scroll view by the tip's measured height. Otherwise the tip
			// hides and the padding goes back to 0.
			if (branchApply.deliveryFee >= 60.0f && null != happyHour) {
				mDeliveryTips.setVisibility(View.VISIBLE);
				mDeliveryTips.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
						View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				scrollViewContent.setPadding(0, 0, 0, mDeliveryTips.getMeasuredHeight());
			} else {
				mDeliveryTips.setVisibility(View.GONE);
				scrollViewContent.setPadding(0, 0, 0, 0);
			}
		} else {
			String deliveryStr = branchApply.deliveryStr;//配送费文案
			if (!TextUtils.isEmpty(deliveryStr)) {
				tvDeliveryFeePrice2.setVisibility(View.VISIBLE);
				tvDeliveryFeePrice2.setName(deliveryStr);
				tvDeliveryFeePrice2.setValue("¥" + TextHelper.formatDecimal(branchApply.deliveryFee));
				if (branchApply.deliveryFee >= 60.0f && null != happyHour) {
					mDeliveryTips.setVisibility(View.VISIBLE);
					mDeliveryTips.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
							View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
					scrollViewContent.setPadding(0, 0, 0, mDeliveryTips.getMeasuredHeight());
				} else {
					mDeliveryTips.setVisibility(View.GONE);
					scrollViewContent.setPadding(0, 0, 0, 0);
				}
			}
		}
		String branchName = branchApply.branchName;//商家名称
		tvDrinkRestName.setText(branchName);

		// Happy hour savings come off the displayed subtotal, so branchTotal 100 with
		// happyHourAmount 15 shows 85. A zero or negative amount is ignored.
		float branchTotal = branchApply.branchTotal;
		if (null != happyHour && happyHour.happyHourAmount > 0) {
			branchTotal = branchTotal - happyHour.happyHourAmount;
		}

		tvDrinkSubTotal.setText(getString(R.string.tv_goods_total) + ":¥" + TextHelper.formatDecimal(branchTotal));
		//优惠相关数据
		isHaveDrinkGift = bindPromoActivities(branchApply, linearDrinkPromoActivities, false);
		List<List<PromoCartBean>> lists = splitNormalAndGiftItems(branchApply.promoCart);
		drinkGiftPromoList = lists.get(1);
		bindGiftContent(false, drinkGiftPromoList, linearDrinkGiftContent, isHaveDrinkGift);
		//美食列表
		if (restaurant.branchType == 1) {//Mart商铺
			rvDrinkDishes.setAdapter(new OrderFoodItemAdapter(MakeOrderActivity.this, lists.get(0)));
		} else {
			drinkDishesAdapter = bindDrinkAdapter(branchApply, lists.get(0), true);
			rvDrinkDishes.setAdapter(drinkDishesAdapter);
		}

		// Mart branches end with the tip hidden and no padding, whatever the fee check above
		// decided.
		if (restaurant.branchType == 1) {//Mart商铺
			mDeliveryTips.setVisibility(View.GONE);
			scrollViewContent.setPadding(0, 0, 0, 0);
		}
	}

	private BaseRecyclerAdapter<PromoCartBean> bindDrinkAdapter(PromoBranchApplyBean branchApply, List<PromoCartBean>
			promoCartBeans, boolean isDrink) {
		// Builds the dish adapter for either side. The isDrink argument tells which side it is
		// for, and bindNormalBranch passes false.
		return new PromoCartAdapter(this, MakeOrderActivity.this, R.layout
				.item_make_order_dish_item, promoCartBeans, isDrink, branchApply);
	}

	/**
	 * 普通商铺数据填充
	 */
	void bindNormalBranch(PromoBranchApplyBean promoApplyBeanModel, PromoOrderApplyBean promoOrderApplyBean) {
		if (1 == promoApplyBeanModel.crossRiver) {//true 可送货到快艇 则显示boat标志
			mBoatView.setVisibility(View.VISIBLE);
		} else {
			mBoatView.setVisibility(View.GONE);
		}

		linearNormalDishesList.setVisibility(View.VISIBLE);
		String cutleryPackStr = promoApplyBeanModel.cutleryPackStr;//餐具包文案
		if (!TextUtils.isEmpty(cutleryPackStr)) {//商铺支持有餐具包
			tvCutleryPackPrice.setVisibility(View.VISIBLE);
			tvCutleryPackPrice.setName(cutleryPackStr);
			tvCutleryPackPrice.setValue("¥" + TextHelper.formatDecimal(promoApplyBeanModel.cutleryPackFee));
		}
		if (restaurant.branchType == 1) {//Mart商铺
			tvDeliveryFeePrice.setVisibility(View.VISIBLE);
			tvDeliveryFeePrice.setName(getString(R.string.delivery_price));
			tvDeliveryFeePrice.setValue("¥" + TextHelper.formatDecimal(promoApplyBeanModel.deliveryFee));
			// Uses the same threshold of 60 as the drink branch, but here the tip shows without
			// requiring a happy hour.
			if (promoApplyBeanModel.deliveryFee >= 60.0f) {
				mDeliveryTips.setVisibility(View.VISIBLE);
				mDeliveryTips.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
						View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				scrollViewContent.setPadding(0, 0, 0, mDeliveryTips.getMeasuredHeight());
			} else {
				mDeliveryTips.setVisibility(View.GONE);
				scrollViewContent.setPadding(0, 0, 0, 0);
			}
		} else {
			String deliveryStr = promoApplyBeanModel.deliveryStr;//配送费文案
			if (!TextUtils.isEmpty(deliveryStr)) {
				tvDeliveryFeePrice.setVisibility(View.VISIBLE);
				tvDeliveryFeePrice.setName(deliveryStr);
				tvDeliveryFeePrice.setValue("¥" + TextHelper.formatDecimal(promoApplyBeanModel.deliveryFee));
				if (promoApplyBeanModel.deliveryFee >= 60.0f) {
					mDeliveryTips.setVisibility(View.VISIBLE);
					mDeliveryTips.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
							View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
					scrollViewContent.setPadding(0, 0, 0, mDeliveryTips.getMeasuredHeight());
				} else {
					mDeliveryTips.setVisibility(View.GONE);
					scrollViewContent.setPadding(0, 0, 0, 0);
				}
			}
		}

		String blackCardStr = promoApplyBeanModel.blackCardStr;//黑卡文案
		if (!TextUtils.isEmpty(blackCardStr)) {
			tvBlackCartValue.setVisibility(View.VISIBLE);
			tvBlackCartValue.setName(blackCardStr);
			tvBlackCartValue.setValue(promoApplyBeanModel.blackCardFee);
		}
		String branchName = promoApplyBeanModel.branchName;//商家名称
		tvNormalRestName.setText(branchName);
		float branchTotal = promoApplyBeanModel.branchTotal;
		// Happy hour comes from promoOrderApplyBean, which may be null, while the drink branch
		// receives it as a separate argument.
		if (null != promoOrderApplyBean) {
			HappyHour newHappyHour = promoOrderApplyBean.happyHour;
			if (newHappyHour != null && newHappyHour.happyHourAmount > 0) {
				branchTotal = branchTotal - newHappyHour.happyHourAmount;
			}
		}

		tvSubTotal.setText(getString(R.string.tv_goods_total) + "" +
				":¥" + TextHelper.formatDecimal(branchTotal));
		//优惠,赠品
		isHaveNormalGift = bindPromoActivities(promoApplyBeanModel, linearNormalPromoActivities, true);
		List<List<PromoCartBean>> splitList = splitNormalAndGiftItems(promoApplyBeanModel.promoCart);
		normalGiftPromoList = splitList.get(1);
		bindGiftContent(true, normalGiftPromoList, linearNormalGiftContent, isHaveNormalGift);
		//美食列表
		if (restaurant.branchType == 1) {//Mart商铺
			rvNormalDishes.setAdapter(new OrderFoodItemAdapter(MakeOrderActivity.this, splitList.get(0)));
		} else {
			normalDishesAdapter = bindDrinkAdapter(promoApplyBeanModel, splitList.get(0), false);
			rvNormalDishes.setAdapter(normalDishesAdapter);
		}

		if (restaurant.branchType == 1) {//Mart商铺
			mDeliveryTips.setVisibility(View.GONE);
			scrollViewContent.setPadding(0, 0, 0, 0);
		}
	}


	/**
	 * 展示优惠活动列表
	 */
	private boolean bindPromoActivities(PromoBranchApplyBean promoApplyBeanModel, LinearLayout promoActivitiesView,
										boolean isNormalRest) {
		// Rebuilds the promotion block from scratch: a header row with an arrow, followed by
		// either the branch's no-promotion message or one row per applied promotion. Returns
		// whether any promotion has gift strategy type "50".
		boolean haveGift = false;
		promoActivitiesView.setVisibility(View.VISIBLE);
		promoActivitiesView.removeAllViews();
		TextView textView = new TextView(this);
		textView.setTextSize(14.0f);
		textView.setTextColor(ContextCompat.getColor(this, R.color.black));
		textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_right_black);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		textView.setCompoundDrawables(null, null, drawable, null);
		textView.setText(R.string.use_promotion_impact);
		promoActivitiesView.addView(textView);
		// The VIP coupon row opens the promotion screen in VIP mode, and the block itself opens it
		// in normal mode. Both listeners are reassigned on every bind, so the VIP row's listener
		// belongs to whichever side was bound last.
		mCurrentTvVipCoupon.setOnClickListener(view -> {
			openChoosePromo(promoApplyBeanModel.branchType, isNormalRest, true);
		});
		loadVipCouponInfo(promoApplyBeanModel.branchType, isNormalRest);//动态加载vip文案
		promoActivitiesView.setOnClickListener(view -> {
			openChoosePromo(promoApplyBeanModel.branchType, isNormalRest, false);
		});

		// branchPromoStatus "1" replaces the list with the red branchPromoStr text, removes the
		// arrow, disables the block, and leaves this side's stored promotion list unchanged.
		if (TextUtils.equals(promoApplyBeanModel.branchPromoStatus, "1")) {
			textView.setCompoundDrawables(null, null, null, null);
			String branchPromoStr = promoApplyBeanModel.branchPromoStr;
			TextView noPromoView = new TextView(this);
			noPromoView.setText(branchPromoStr);
			noPromoView.setTextColor(ContextCompat.getColor(this, R.color.red_default));
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.topMargin = DensityUtils2.dp2px(5.0f);
			noPromoView.setLayoutParams(layoutParams);
			promoActivitiesView.addView(noPromoView);
			promoActivitiesView.setEnabled(false);
		} else {
			List<PromoApplyBean> promoIds = promoApplyBeanModel.promoApply;
			if (promoIds != null && !promoIds.isEmpty()) {
				for (PromoApplyBean promoDataModel : promoIds) {
					View itemView = LayoutInflater.from(this).inflate(R.layout.item_make_order_new_promo_view, null);
					itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
					ImageView activityTipsIv = itemView.findViewById(R.id.iv_activity_tips);
					TextView activityNameTv = itemView.findViewById(R.id.tv_activity_name);
					TextView activityDerateAmountTv = itemView.findViewById(R.id.tv_derate_amount);
					// Each promotion image is loaded with Glide, using the default list image as
					// placeholder and on error, and caching the source data on disk.
					DrawableRequestBuilder requestBuilder = Glide.with(this).load(promoDataModel.strategyImgSrc);//活动图片
					requestBuilder.error(R.drawable.main_list_item_default);
					requestBuilder.placeholder(R.drawable.main_list_item_default);
					requestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
					requestBuilder.into(activityTipsIv);
					activityNameTv.setText(promoDataModel.promoName);
					activityDerateAmountTv.setText("-¥" + TextHelper.formatDecimal(promoDataModel
							.derateAmount));
					promoActivitiesView.addView(itemView);
					// Gift promotions hide their amount and set giftPromoId. When several
					// promotions are gifts, the last one wins.
					if (TextUtils.equals(promoDataModel.strategyType, "50")) {//满赠
						haveGift = true;
						giftPromoId = promoDataModel.promoId;
						activityDerateAmountTv.setVisibility(View.GONE);
					}
				}
				// The list is stored per side for refreshPriceDisplay and the promotion screen. A
				// null or empty list stores a new empty list.
				if (isNormalRest) {
					normalPromoIds = promoIds;
				} else {
					drinkPromoIds = promoIds;
				}
			} else {
				if (isNormalRest) {
					normalPromoIds = new ArrayList<>();
				} else {
					drinkPromoIds = new ArrayList<>();
				}
			}
		}
		return haveGift;
	}

	/**
	 * 加载VIP免配送费优惠券
	 */
	void loadVipCouponInfo(String branchType, boolean isNormalRest) {
		// The VIP coupon row is hidden, and no request is made, while the happy hour row is
		// visible or for Mart shops.
		if (null != itemHappyHour && itemHappyHour.getVisibility() == View.VISIBLE) {
			mCurrentTvVipCoupon.setVisibility(View.GONE);
			return;
		}

		if (restaurant.branchType == 1) {
			mCurrentTvVipCoupon.setVisibility(View.GONE);
			return;
		}
		Map<String, Object> params = new HashMap<>(16);
		// restaurant_id is the branch id of the side being bound, and promType holds only 3.
		String cacheBranchId = isNormalRest ? mCart.branchId : mCart.sherpaId;
		String orderType;
		if (isPreOrder()) {//是否是预订单
			orderType = "30";
		} else {
			orderType = "20";
		}
		params.put("gLocation", location);
		params.put("restaurant_id", cacheBranchId);
		params.put("restaurant_type", branchType);//10正常商家20 酒水商铺
		params.put("orderType", orderType);
		params.put("vCity_id", "" + CityManager.getCurrentCity().cityId);
		// package_id is sent only while the VIP package is checked, as in the preview.
		if (null != deliveryPromoPackageInfo && isCheckVip) {
			params.put("package_id", deliveryPromoPackageInfo.packageId);
		}
		List<Integer> promType = new ArrayList<Integer>();
		promType.add(3);
		params.put("promType", promType);
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils
				.toJson2(params));
		ApiClient.getInstance().fetchOrderPromo(body)
				.compose(RxTransformers.bindUntilDestroy(this))
				.subscribe(new VipCouponCallback(this, this));
	}

	/**
	 * 打开优惠选择页
	 */
	private void openChoosePromo(String branchType, boolean isNormalRest, boolean isVipPage) {
		MobclickAgent.onEvent(this, "ViewOrder_ChoosePromotion");
		Intent intent = new Intent(this, ChoosePromoActivity.class);
		// Sends this side's promotions as promoIds and, when present, the other side's as
		// userPrommId. lastNormalRest records the side so the returned selection is merged into
		// the right entry.
		if (isNormalRest) {
			lastNormalRest = true;
			intent.putExtra("promoIds", (Serializable) normalPromoIds);
			if (!LocaleUtils.isEmptyList(drinkPromoIds)) {
				intent.putExtra("userPrommId", (Serializable) drinkPromoIds);
			}
			intent.putExtra("branchId", mCart.branchId);
		} else {
			if (!LocaleUtils.isEmptyList(normalPromoIds)) {
				intent.putExtra("userPrommId", (Serializable) normalPromoIds);
			}
			intent.putExtra("promoIds", (Serializable) drinkPromoIds);
			lastNormalRest = false;
			intent.putExtra("branchId", mCart.sherpaId);
		}
		intent.putExtra("isVipPage", isVipPage);
		intent.putExtra("preData", preData);
		intent.putExtra("SelectVipCou", selectVipCoupon);
		if (null != deliveryPromoPackageInfo) {
			intent.putExtra("package_id", deliveryPromoPackageInfo.packageId);
		}
		intent.putExtra("isNormalRest", isNormalRest);
		intent.putExtra("CacheBranchId", getCacheBranchId());
		intent.putExtra("branchType", branchType);
		intent.putExtra("res_branchtype", restaurant.branchType);//提交订单页传的type
		intent.putExtra("map_location", location);//订单提交的经纬度
		if (isPreOrder()) {//预订单
			intent.putExtra("orderType", "30");
		} else {
			intent.putExtra("orderType", "20");
		}
		startActivityForResult(intent, 100);
	}

	/**
	 * 绑定赠品
	 *
	 * @param noGiftView 满赠选择
	 */
	private void bindGiftContent(boolean isNormalRest, List<PromoCartBean> giftPromoList, LinearLayout
			noGiftView, boolean isHaveGift) {
		// The container is cleared on every call. Without a gift promotion nothing is added, and
		// the container's visibility is left as it was.
		noGiftView.removeAllViews();
		// A gift promotion without chosen gifts shows a single 26 dp row whose icon opens the gift
		// screen.
		if (isHaveGift && giftPromoList.isEmpty()) {
			View itemView = View.inflate(this, R.layout.item_make_order_gift_view, null);
			itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(26.0f)));
			ImageView chooseGift = itemView.findViewById(R.id.iv_make_choose_item);
			chooseGift.setOnClickListener(view -> openChooseGifts(isNormalRest));
			noGiftView.addView(itemView);
			noGiftView.setVisibility(View.VISIBLE);
		} else if (isHaveGift && !giftPromoList.isEmpty()) {
			noGiftView.setVisibility(View.VISIBLE);
			// With chosen gifts, one row per gift shows its name and whole count, so a count of
			// 2.0 shows x2. Only the last row shows its change button, although every row's button
			// is wired.
			int lastPosition = giftPromoList.size() - 1;
			for (int i = 0; i < giftPromoList.size(); i++) {
				PromoCartBean giftPromoBean = giftPromoList.get(i);
				View itemView = View.inflate(this, R.layout.item_make_order_gift_dish_view, null);
				noGiftView.addView(itemView);
				TextView giftName = itemView.findViewById(R.id.make_order_gift_name);
				TextView giftCounts = itemView.findViewById(R.id.make_order_gift_counts);
				TextView giftChangeBtn = itemView.findViewById(R.id.iv_make_order_gift_modify);
				TextView giftAmount = itemView.findViewById(R.id.iv_make_order_gift_amount);
				if (i == lastPosition) {
					giftChangeBtn.setVisibility(View.VISIBLE);
				}
				giftName.setText(giftPromoBean.itemName);
				giftCounts.setText("x" + (int) giftPromoBean.count);
				giftChangeBtn.setOnClickListener(view -> openChooseGifts(isNormalRest));
			}
		}
	}

	private List<List<PromoCartBean>> splitNormalAndGiftItems(List<PromoCartBean> promoCartList) {
		// Splits cart rows into [normal items, gift items] by isLargess, keeping their order.
		// Callers read index 0 for the dish list and index 1 for the gifts.
		List<List<PromoCartBean>> splitList = new ArrayList<>();
		List<PromoCartBean> normalList = new ArrayList<>();
		List<PromoCartBean> gifList = new ArrayList<>();
		for (PromoCartBean bean : promoCartList) {
			if (bean.isLargess) {//true为赠品
				gifList.add(bean);
			} else {
				normalList.add(bean);
			}
		}
		splitList.add(normalList);
		splitList.add(gifList);
		return splitList;
	}

	/**
	 * 餐厅备注
	 *
	 * @param orderMemoList 餐厅备注信息
	 */
	private void bindOrderMemo(ArrayList<RestMemo> orderMemoList) {
		// Joins memo descriptions with commas and drops the trailing comma, so memos "no ice" and
		// "less salt" show "no ice,less salt". A null or empty list clears the value.
		itemOrderMemo.setValueMax(9);
		if (orderMemoList != null && !orderMemoList.isEmpty()) {
			StringBuilder stringBuilder = new StringBuilder();
			for (RestMemo restMemo : orderMemoList) {
				stringBuilder.append(restMemo.memoDesc);
				stringBuilder.append(",");
			}
			int length = stringBuilder.length();
			itemOrderMemo.setValue(stringBuilder.substring(0, length - 1));
		} else {
			itemOrderMemo.setValue("");
		}
	}

	void loadPaymentMethods(final boolean finishAfterSave) {
		HashMap<String, Object> params = new HashMap<>(16);
		// Posts the customer and the branch with type "2" to the modify-cart endpoint under the
		// default loading dialog. finishAfterSave is passed unchanged to ModifyCartCallback.
		params.put("customerId", UserPrefs.getCustomerId());
		params.put("branchId", getCacheBranchId());
		params.put("type", "2");
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson2(params));
		ApiClient.getInstance().fetchModifyCart(body)
				.compose(RxTransformers.bindUntilDestroy(this))
				.compose(RxTransformers.withLoadingDialogDefault(this))
				.subscribe(new ModifyCartCallback(this, finishAfterSave));
	}

	/**
	 * 下订单
	 */
	private void placeOrder(PaymentMethod method, int isOnLinePayment) {
		//以下是下单参数
		ApplyPromo applyPromo = new ApplyPromo();
		// The order carries its own ApplyPromo built from the current state, always with
		// promoApplyStatus "20" and the shared promoSelected list itself.
		applyPromo.branchId = getCacheBranchId();
		applyPromo.sherpaBranchId = mCart.sherpaId;
		applyPromo.location = location;
		if (isPreOrder()) {
			applyPromo.orderType = "30";
		} else {
			applyPromo.orderType = "20";
		}
		applyPromo.promoApplyStatus = "20";
		List<PromoSelectedBean> promoSelected = this.promoSelected;
		applyPromo.promoSelected = promoSelected;

		orderModel.applyPromo = applyPromo;
		orderModel.paymentMethod = method.ID;
		orderModel.provider = method.Provider;
		orderModel.isOnLinePayment = isOnLinePayment;//0为在线支付，1为货到付款
		orderModel.customerId = UserPrefs.getCustomerId();
		//交易金额为0元时改用货到付款
		if (orderModel.orderTotal == 0) {
			// A zero total is switched to cash on delivery. paymentMethod defaults to 1, and when
			// a Cash method exists in paymentMethods, its ID and provider are copied into both the
			// order and the chosen method, so OrderSubmitCallback2 receives the cash method.
			orderModel.isOnLinePayment = 1;
			orderModel.paymentMethod = 1;
			for (PaymentMethod paymentMethod : paymentMethods) {
				if (TextUtils.equals(paymentMethod.Provider, "Cash")) {
					orderModel.paymentMethod = paymentMethod.ID;
					orderModel.provider = paymentMethod.Provider;
					method.Provider = orderModel.provider;
					method.ID = orderModel.paymentMethod;
					break;
				}
			}
		}

		orderModel.restMemo = orderMemoList;
		// The address's recipient list is replaced by the single selected recipient when it has
		// any entries. An empty list stays empty, and the order is refused below with a toast.
		if (address.recipients.size() > 0) {
			address.recipients.clear();
			address.recipients.add(recipient);
		}
		orderModel.address = address;
		orderModel.cart = mCart;
		List<Recipient> recipients = orderModel.address.recipients;
		if (recipients != null && !recipients.isEmpty()) {//recipient为空，提示请选择recipient
			// Invoice fields are written only when the invoice has a title: type 0 is personal
			// with no number, and any other type sends the company number. Without an invoice,
			// flag 0 and an empty number are sent.
			if (invoice != null) {
				String invoiceValue = invoice.invoice;
				if (!TextUtils.isEmpty(invoiceValue)) {
					if (invoice.invoiceType == 0)//个人
					{
						orderModel.invoiceFlg = 0;
						orderModel.invoiceNumber = "";
						orderModel.invoiceiTitle = invoiceValue;
						orderModel.fapiaoNo = invoice.fapiaoNo;
					} else {//公司
						orderModel.invoiceFlg = 1;
						orderModel.invoiceNumber = invoice.invoiceNumber;
						orderModel.invoiceiTitle = invoiceValue;
						orderModel.fapiaoNo = invoice.fapiaoNo;
					}
				}
			} else {
				orderModel.invoiceFlg = 0;
				orderModel.invoiceNumber = "";
			}
			if (null != selectVipCoupon) {
				List<PromoSelectedStrategyBean> deliveryInfos = new ArrayList<>();
				deliveryInfos.add(selectVipCoupon);
				orderModel.delivery_promo_list = deliveryInfos;
			}
			if (null != deliveryPromoPackageInfo && isCheckVip) {//Vip选中
				orderModel.delivery_promotion_package = deliveryPromoPackageInfo;
			}

			if (coupon != null) {
				List<Coupon> coupons = new ArrayList<>();
				coupons.add(coupon);
				orderModel.coupons = coupons;
			}
			String text = itemDeliverTime.getText().toString();
			// Pre-order-only shops send preData and set the cart's deliveryTime to "0". Other
			// shops send preData only when isPreOrder is false.
			if (TextUtils.equals(restaurant.status, preOrderStatus)) {//预约单
				orderModel.preOrderTime = preData;
				orderModel.cart.deliveryTime = "0";
			} else {
				if (!isPreOrder()) {
					orderModel.preOrderTime = preData;
				}
			}
			Map<String, Object> place_order_param_map = new HashMap<>(16);
			place_order_param_map.put("order", orderModel);
			place_order_param_map.put("isClearCart", 1);
			// Channel fields: internalType defaults to "8" and externalType to "0" when the intent
			// supplied none, and partnership "2" is added when OrderContext has an order type.
			if (TextUtils.isEmpty(fromType)) {//内部渠道
				place_order_param_map.put("internalType", "8");
			} else {
				place_order_param_map.put("internalType", fromType);
			}
			if (TextUtils.isEmpty(External)) {
				place_order_param_map.put("externalType", "0");//内部渠道
			} else {
				place_order_param_map.put("externalType", External);//外部渠道
			}
			if (!TextUtils.isEmpty(OrderContext.getOrderType())) {
				place_order_param_map.put("partnership", "2");
			}
			place_order_param_map.put("sUrl", surl);
			String deviceInfoString = AppUtils.buildDeviceInfo(MakeOrderActivity.this);
			place_order_param_map.put("device_info", deviceInfoString);
			place_order_param_map.put("channelDevice", "04");
			RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson2
					(place_order_param_map));
			// Submission runs under the loading dialog, and the chosen method goes to
			// OrderSubmitCallback2 for the payment step.
			ApiClient.getInstance().fetchOrderSubmit(body)
					.compose(RxTransformers.bindUntilDestroy(this))
					.compose(RxTransformers.withLoadingDialogDefault(this))
					.subscribe(new OrderSubmitCallback2(this, method));
		} else {
			toast(R.string.error_recipient_necessary);
		}
	}

	void openMasterCardPay(OrderSubmitResp.Data orderData) {
		// Builds the card payment page URL from the same device and session parameters as the
		// binding page, plus the submitted order's transaction fields, all passed through
		// urlEncode. language defaults to 2 and is 1 for Chinese, and the page opens with request
		// code 100.
		int lag = 2;
		if (LocaleUtils.isChineseLanguage()) {
			lag = 1;
		}

		NewCityResp.DataBean.CityListBean cityBean = CityManager.getCityById(AppCache.getCurrentLandmark().cityId);
		String session_id = SpUtils.getStringOrEmpty("session_id");
		String push_code = SpUtils.getStringOrEmpty("push_code");
		String url = wanshidaUrl + "/masterCard/msdPay.html?callbackUrl=" + urlEncode("lanvito://FmsdCardlinked?Fresul=");
		url = new StringBuilder(url).append("&")
				.append("language=").append(urlEncode(lag + ""))
				.append("&").append("device_type=").append(urlEncode("2"))
				.append("&").append("client_type=").append(urlEncode(6 + ""))
				.append("&").append("session_id=").append(urlEncode(session_id))
				.append("&").append("device_id=").append(urlEncode(ScreenUtils.getDeviceId()))
				.append("&").append("login_token=").append(urlEncode(UserPrefs.getUserToken()))
				.append("&").append("city_id=").append(urlEncode(cityBean != null ? cityBean.cityId + "" : ""))
				.append("&").append("version=").append(urlEncode(AppUtils.getVersionName()))
				.append("&").append("JGRegistrationID=").append(urlEncode(push_code))
				.append("&").append("orderNo=").append(urlEncode(orderData.orderNo))
				.append("&").append("TransactionId=").append(urlEncode(orderData.transaction.TransactionId))
				.append("&").append("TransactionCode=").append(urlEncode(orderData.transaction.TransactionCode))
				.append("&").append("PaymentProvider=").append(urlEncode(orderData.transaction.PaymentProvider))
				.append("&").append("PaymentType=").append(urlEncode(orderData.transaction.PaymentType))
				.append("&").append("master_card_service_charge=").append(urlEncode(orderData.transaction
						.master_card_service_charge))
				.append("&").append("pay_amount=").append(urlEncode(orderData.transaction.pay_amount))
				.append("&").append("receivable_order_total=").append(urlEncode(orderData.transaction.receivable_order_total))
				.append("&").append("rate=").append(urlEncode(orderData.transaction.rate))
				.toString();

		LanvitoWebViewActivity.startWebViewActivityForResult(this, url, 100, true);
	}

	void checkErrorCartItems(OrderSubmitResp.Data orderData, final boolean finishAfterSave) {
		// Does nothing without order data or error items. Otherwise it deletes the listed cart
		// rows for this branch, joining the ids with commas and dropping the last comma, so
		// ["7","9"] sends "7,9".
		if (null == orderData) {
			return;
		}
		List<String> errorItems = orderData.errorItems;
		if (errorItems == null || errorItems.isEmpty()) {
			return;
		}

		Map<String, String> params = new HashMap<>(16);
		params.put("customerId", UserPrefs.getCustomerId());
		params.put("branchId", getCacheBranchId());

		StringBuffer idsStringBuffer = new StringBuffer();
		for (String errorItem : errorItems) {
			idsStringBuffer.append(errorItem);
			idsStringBuffer.append(",");
		}
		params.put("cartIds", idsStringBuffer.substring(0, idsStringBuffer.length() - 1));//去掉末尾逗号
		ApiClient.getInstance().fetchDeleteFood(params)
				.compose(RxTransformers.bindUntilDestroy(this))
				.compose(RxTransformers.withLoadingDialogDefault(this))
				.subscribe(new DeleteFoodCallback(this, finishAfterSave));
	}

	private boolean isViewInScrollArea(View view) {
		// True when getLocalVisibleRect reports that any part of the view is visible. Callers
		// treat false as a reason to scroll to the top before showing a guide.
		Rect rect = new Rect();
		scrollViewContent.getHitRect(rect);
		return view.getLocalVisibleRect(rect);
	}

	private void setPayTotal(float paymentTotal) {
		// Passes the index of the first space to TextHelper.setSizeAndColorSpan with size 22 and
		// colour #FF9C4C. That index is the space before ¥ only if the go_payment text contains no
		// space of its own.
		tvPayTotalPrice.setText(getString(R.string.go_payment) + " ¥" + TextHelper.formatDecimal(paymentTotal));
		int index = tvPayTotalPrice.getText().toString().indexOf(" ");
		TextHelper.setSizeAndColorSpan(tvPayTotalPrice, 22, "#FF9C4C", index);
	}

	/**
	 * 刷新联系人
	 */
	private void loadOrderDetail(String addrId) {
		// Reloads the address by addrId under the loading dialog after a recipient change; the
		// answer goes to MakeOrderAddressCallback.
		ApiClient.getInstance().fetchAddressInfo(addrId)
				.compose(RxTransformers.withLoadingDialogDefault(this))
				.compose(RxTransformers.bindUntilDestroy(this))
				.subscribe(new MakeOrderAddressCallback(this));
	}
}
