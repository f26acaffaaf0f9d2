package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.PaymentMethod;

import java.util.ArrayList;

public class PaymentMethodResp extends BaseResp {

	/**
	 * The payload is an ArrayList of payment methods, not a wrapper.
	 */
	public ArrayList<PaymentMethod> data;
}
