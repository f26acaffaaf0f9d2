/*
 * A selected garnish, where garnishes nests further SelectedGarnish entries, so the data can form
 * a tree of any depth.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.List;

public class SelectedGarnish implements Serializable {
	public List<SelectedGarnish> garnishes;			//小料
	public String name;
	public String choiceid;
	public int garnishCount;				//小料对应商品的数量
	public float garnishPrice;					//小料的价格
}
