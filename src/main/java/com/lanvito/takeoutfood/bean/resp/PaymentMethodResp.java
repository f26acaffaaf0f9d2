package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.PaymentMethod;

import java.util.ArrayList;

public class PaymentMethodResp extends BaseResp {

	/**
	 * The payload is an ArrayList of payment methods, not a wrapper.
	 */
	public ArrayList<PaymentMethod> data;

	/** The online shop's payment methods: the normal ones and those for VIP members. */
	public static class Data {
		public ArrayList<PaymentMethod> methods;
		public ArrayList<PaymentMethod> vipMethods;
	}
}
