package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.ArrayList;

//产品的对象
public class SherpaFood  implements Serializable 
{
	public String categoryName;
	public String itemName; //商品名称
	public String itemMemo; //商品备注
	/**
	 * count, itemPrice and totalPrice are strings. Parse them before any arithmetic; non-numeric
	 * text will fail to parse.
	 */
	public String count; //商品数量
	public String itemId; //商品id
	public String desc;  //商品描述
	public String images; //商品小图路径
	public String categoryId; //商品所的分类ID
	public String branchId;  //商品的门店ID
	public String cartId;
	public ArrayList<SelectedGarnish> selectedGarnishs;
	public String itemPrice; // 商品价格
	public String totalPrice; //单个商品总价格
	public String restId;
	public String extTime; // 菜品的烹饪时间
}
