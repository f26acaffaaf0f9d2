/*
 * Holds one promotional deal for an item: validity dates, discount texts and amounts, deal, item,
 * restaurant and branch ids, address details, delivery fee and time, stock and sale limits, and
 * promotion price.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.List;

public class Promotion implements Serializable {
	public String beginDate; // 开始时间
	public String endDate; // 结束时间
	public String repeat;
	public String desc; // 打折信息
	public String amounted;
	public String rebate;  // 返利
	public String itemMax;
	public float preferential;  // 满减
	public String newFlg;
	public String dealId;
	public long itemId;
    public String restName;
	public long restId;
	public int nonSupplyTime;
	public int isValid;
	public String dealDesc;
	public String location;
	public String branchId;
	public int optionFlg;
	public String stockFlg;
	public float itemPrice;
	public String promoType;

	public String addrId;
	public String addrImg;
	public String addrName;
	public String addrRoad;
	public long areaId;
	public float deliveryFee;
	public int deliveryTime;
	public String detailType;
	public float distance;
	public int inventoryEachDay;
	public int itemExtraCookingTime;
	/**
	 * itemCombo and itemImg are raw Lists, so their element types go unchecked and each read needs
	 * a cast.
	 */
	public List itemCombo;
	public List itemImg;
	public String itemName;
	public int lowPrice;
	public String delayRuleDesc;
	public int status;
	public int isDelay;
	public int saleQuantity;
	public int orderLimit;
	public int bwic;
	public float promotionPrice;
	public int isPromotion;

}
