/*
 * Plain holder for an order's number, pay and submit flags, status code and text, and its order
 * and server times.
 */
package com.lanvito.takeoutfood.bean;

public class OrderInfo {
	public String	orderNo;
	public String	historyNo;
	public int		payStatus;
	public String	rest;
	public int		isAlreadySubmit;
	public String	orderTime;
	public String	orderListStatus;
	public int		sourceType;
	public int		orderStatusCode; //订单状态编码
	public String	orderStatusCodeStr;
	public String serverDateTime;
	public String autoDistr;
}
