/*
 * One payment option with a name, provider, id, type, sort order, a more flag and a fee rate
 * string.
 */
package com.lanvito.takeoutfood.bean;

// 支付页面上面的数据
public class PaymentMethod {
	public String	Name;
	public String	Provider;
	public int		ID;
	public int providerType;
	public String	Type;
	public int		Sort;
	public boolean isMore;
	public String 	rate; //相应的paymentType的手续费率
}
