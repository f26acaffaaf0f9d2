/*
 * One timeline entry: a message, a date string and its OrderStatus.
 */
package com.lanvito.takeoutfood.bean;

public class OrderTimeLineModel {

	public String   statusMessage;
	public String   mDate;
	public OrderStatus   status;

}
