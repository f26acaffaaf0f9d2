/*
 * Holds one set-meal order's detail under data: the PackageDetail, shop contacts and location,
 * order number, times and status, payment and refund flags, QR code strings, fee strings and
 * coordinates.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.PackageDetail;

public class PackageOrderResp extends BaseResp {

	public DataBean data;

	public static class DataBean {
		public String reviewed; // 是否评价，1评论，0不
		public String phone;
		public String shopPhone;
		public String backupShopPhone;
		public PackageDetail setMeal;
		public int sourceType;
		public String rest;
		/**
		 * restId is an int here, while branchId and verifyBranchId are Strings, so compare each
		 * with the matching type.
		 */
		public int restId;
		public String restLogo;
		public String ampLocation;
		public String orderNo;
		public String orderTime;
		public String serverDateTime;
		public String restAddress;
		public String gdCode;
		public String qrCodeImg;
		/**
		 * An unset payStatus stays 0, which reads as unpaid.
		 */
		public int payStatus; // 支付状态，0未支付，1已支付
		public String merchantLogoUrl;
		public String orderStatusStr; // 订单状态描述，用户显示 及用户取消订单后，为取消订单状态描述
		public int orderStatus;
		/**
		 * orderTotal and couponFee are Strings, so parse them before doing arithmetic.
		 */
		public String orderTotal;
		public String checkoutTime;
		public int refundStatus; // 是否可退款，1，0
		public String arriveQrCode; // 二维码地址
		public String couponFee;
		public String xkMessage; // 消息，支付成功时，并且是使用新券
		public String masterCardServiceChargeInfo;
		public String masterCardServiceCharge;
		public String cancelledStr; // 订单状态描述，用户取消订单时才有，表示该订单由系统取消还是用户取消
		public String refundStr; // 退款按钮提示
		public String refundButton; // 允许退款
		public String foodMenuId;
		public String bottomMessage; // 用户显示退款成功与失败
		public int cityId;
		public double lon;
		public double lat;
		public String verifyBranchId;
		public String branchId;
	}
}
