/*
 * Payment transaction data as text: provider, code, id, type, amounts, service charge, fee rate
 * and order string.
 */
package com.lanvito.takeoutfood.bean;

public class Transaction {
	public String	PaymentProvider;
	public String	TransactionCode;
	public String	TransactionId;
	public String	PaymentType;
	public String pay_amount;
	public String receivable_order_total;
	public String 	master_card_service_charge;
	public String 	rate; //相应的paymentType的手续费率
	public String orderStr;

}
