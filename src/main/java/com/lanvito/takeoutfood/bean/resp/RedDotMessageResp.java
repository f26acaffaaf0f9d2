/*
 * Extends BaseResp with data holding one RedDotMessage.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.RedDotMessage;

//外卖小红点
public class RedDotMessageResp extends BaseResp {

	public RedDotMessage data;
}
