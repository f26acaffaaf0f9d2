/*
 * Holds one order's data as public fields: buyer, address, cart, coupons, invoice details, memos,
 * and promotion and delivery-package choices, with totals and status codes. It has no behaviour of
 * its own.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an Order also writes every object it references, so Address, Cart, Coupon,
 * RestMemo and the other field types must be Serializable too, or writing fails with
 * NotSerializableException.
 */
public class Order implements Serializable {
	public String			customerId;
	public String			provider;
	public Address			address;
	public String			fapiaoNo;
	public float			orderTotal;
	public int				orderStatus;
	public int				payStatus;
	public String			preOrderTime;
	public int				isOnLinePayment;
	public int				paymentMethod;
	public Cart				cart;
	public List<Coupon>		coupons;
	public int				invoiceFlg;
	public String			invoiceNumber;
	public String			invoiceiTitle;
	public int				orderCagetory;
	public int				happyHourFlg;
	public String			happyDescribe;
	public ArrayList<RestMemo>	restMemo;
	public ApplyPromo applyPromo; // 促销
	public VipCouponInfo	delivery_promotion_package;
	public List<PromoSelectedStrategyBean> delivery_promo_list;

	

}
