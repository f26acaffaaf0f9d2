/*
 * Groups the request values for an order: area ids, branch, bought items, city, and fee and total
 * amounts kept as strings.
 */
package com.lanvito.takeoutfood.bean;

import java.util.List;

public class OrderParams {

	public List<String> areaIds;
	
	public String branchId;
	
	public List<BuyItem> buyItems;
	
	public String cityId;
	
	public String deliveryFee;
	
	public String mealFee;
	
	public String orderTotal;
	
	public String orderType;
	
	public String userType;
	
}
