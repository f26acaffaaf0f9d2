/*
 * Extends BaseResp with data as a list of Recipient entries.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.Recipient;

import java.util.List;

public class RecipientResp extends BaseResp {
	public List<Recipient> data;
}
