/*
 * Holds one ordered food line, with its ids, count and prices all kept as strings, plus the
 * selected garnishes. Numbers such as count and totalPrice must be parsed before doing arithmetic.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.SelectedGarnish;

import java.io.Serializable;
import java.util.List;

public class OrderFoods implements Serializable {

	public String cartId;
	public String branchId;
	public String restId; // e-coupon
	public String count;  //点菜份数
	public String extTime;
	public String itemId;
	public String desc; // 餐具类型，1=自助餐具，2=普通餐具
	public String itemMemo;
	public String categoryId;
	public String itemName;
	public String itemPrice;
	public String totalPrice;
	public String categoryName;
	public String images;
	public List<SelectedGarnish> selectedGarnishes;

	public OrderFoods(){}
}
