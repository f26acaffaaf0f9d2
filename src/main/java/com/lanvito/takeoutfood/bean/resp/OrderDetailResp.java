/*
 * Holds one order's detail under data: delivery and payment amounts, restaurant and address
 * references, courier position and status text, three status timelines, promotion data, a popup of
 * button states, and per-step status records. Data, Popup and OrderStatus implement Serializable.
 * The only logic is one boolean getter.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Coupon;
import com.lanvito.takeoutfood.bean.DeliveryStatus;
import com.lanvito.takeoutfood.bean.PromoOrderApplyBean;
import com.lanvito.takeoutfood.bean.PromoSelectedStrategyBean;
import com.lanvito.takeoutfood.bean.RestMemo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailResp extends BaseResp {
	public Data data;

	public static class Data implements Serializable {
		public String targetDeliveryTime;
		public int orderCagetory;

		public int showFlag;
		public float deliveryPackagePayment;
		public int orderFeedBack;
		public List<ExpressBean> express;

		public String happyDescribe;
		public String lateOrder;
		public String expressCompanyName;
		public String expressNumber;

		public String delayMess;//延时配送标签 有延时配送没配送的情况下，显示此标签
		public String refundMessage;
		/**
		 * Has no access modifier, so only code in this package can read or set it, unlike the
		 * public fields around it.
		 */
		ArrayList<Coupon> coupons;

		public int sourceType;
		public List<String> accepted_img;
		public String rest;
		public String restId;
		public Cart	cart;
		public String orderTime;
		public Address address;
		public String addrId;
		public String autoDistrStr;

		public List<String> restaurantPhoneLanguage;//店铺语音接通语言

		public String branchId;
		public String customerId;
		public String autoAcceptDate;
		public String orderNo;

		public String autoDistr;
		public int orderCancelTime;
		public String orderCancelDesc;
		public String member;
		public String deliverManStatus;
		public String deliverManCoordinate;
		public String deliverManRangeDesc;
		public String shopPhone;
		public String backupShopPhone;

		/**
		 * A String here, while OrderStatus has a boolean field of the same name. The two are
		 * unrelated fields.
		 */
		public String orderDetailStatus;

		public PromoSelectedStrategyBean deliveryPromotion; // 送餐记录中，团购或代金券已用在外送费上的减免金额
		public PromoOrderApplyBean promoOrderApply;

		public ArrayList<RestMemo> restMemo;
		public String deliverManDis; // 是否开启具体送餐距离显示, 1=开启，0=不开启

		/**
		 * Three separate timelines with the same DeliveryStatus element type, and each may be null
		 * on its own.
		 */
		public ArrayList<DeliveryStatus> allOrderDetailStatus;
		public ArrayList<DeliveryStatus> deliveryDetailStatus;
		public ArrayList<DeliveryStatus> subOrderDetailStatus;

		/**
		 * afterPayment is a float here, with its description text held separately in
		 * afterPaymentDescription.
		 */
		public float afterPayment;
		public String afterPaymentDescription;
		public String channelDevice;
		public String customerAccept;
		public String customerDelay;
		public float happyHourAmount;
		public String historyNo;
		public String invoiceFlg;
		public String invoiceNumber;
		public String invoiceiTitle;
		public int isOnLinePayment;
		public String merchantLogoUrl;
		public String merchant_id;
		public String newCashDesc;
		public String noDeliveryDesc;
		public String packageMess;
		public int payStatus;
		public int paymentMethod;
		public String placeOrderTime;
		public String preOrderTime;
		public float receivableOrderTotal;
		public String restaurantCoordinate;
		public String selfDeliveryStr;
		public String serverDateTime;

		public String masterCardServiceCharge;
		public String masterCardServiceChargeInfo;

		public String orderCode;
		public String billNo;
		public Popup popup;
		/**
		 * Per-step records of type OrderStatus, each pairing an updateDate string with a boolean
		 * flag.
		 */
		public List<OrderStatus> orderDetail;
		public List<String> button;
	}

	/** The confirm-receipt and delay buttons' states (0 hidden, 1 shown, 2 disabled). */
	public static class Popup implements Serializable {
		public int confirmReceiptStatus;
		public int delayStatus;
		public String msg;
		public String confirmReceiptTime;
	}

	/**
	 * Each record's flag is read through isOrderDetailStatus, and the public field can also be
	 * read directly.
	 */
	public static class OrderStatus implements Serializable {
		public String updateDate;
		public boolean orderDetailStatus;

		/**
		 * Returns the raw flag, which is false when it was never set.
		 */
		public boolean isOrderDetailStatus() {
			return orderDetailStatus;
		}
	}
}
