/*
 * Extends BaseResp with data as a list of MessageBean items.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.MessageBean;

import java.util.List;

public class MyMessageResp extends BaseResp {

	public List<MessageBean> data;
}
