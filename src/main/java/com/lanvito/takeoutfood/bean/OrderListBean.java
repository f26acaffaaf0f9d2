/*
 * Holds one entry of an order list as public fields: order and merchant identity, status, total,
 * the ordered items and their count, delivery-person position and text, address and payment
 * fields. It has no logic.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.List;

public class OrderListBean implements Serializable {
	public int autoDistr;
	public int  sourceType;
	public int dEndBuyDate;
	public int iSeatCount;
	public String cityId;
	public int crossRiver;
	public String seller_merchant_id;
    public String sMovieName;
    public String sCinemaName;
	public String  epiaoOrderNo;
	public String verifyBranchId;
	public String orderNo; // 订单编号
	public String merchantLogoUrl;  //商户Logo
	public String rest;
	public String orderStatus;
	public int orderStatusCode;
	public String orderTime;
	public float orderTotal; // 待支付金额
	public String customerAccept;
	public String reviewed;
	public String restId;
	public List<ListFoodItem> itemlist; // 订单里面的菜品
	/**
	 * itemCount is stored apart from itemlist and nothing here derives it from the list, so the
	 * two can disagree unless whoever fills them keeps them in step.
	 */
	public int itemCount; // 订单里面的菜品数量
	public boolean paySucc;
	public String deliverManStatus;
	public String deliverManRangeDesc;
	public String deliverManCoordinate;
	public int isAlreadySubmit;
	public String deliverManDis;
    public String serverDateTime;
    public Address address;
    public int paymentMode;
    public int payStatus;
    public String merchantName;
    public String merchantId;

	public int nowTime;


}
