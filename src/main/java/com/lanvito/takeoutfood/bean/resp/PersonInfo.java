/*
 * Holds a user profile response: the User, an invite of type InviteResp.InviteBean, a promo count,
 * shared addresses and a warning string.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.ShareAddress;
import com.lanvito.takeoutfood.bean.User;

import java.util.List;

public class PersonInfo extends BaseResp {

	public DataBean data;

	public static class DataBean {

		public User user;
		public InviteResp.InviteBean invite;
		//购物券的数量
		public int promoCount;
		public List<ShareAddress> sharedAddress;
		public String warning;

	}

}
