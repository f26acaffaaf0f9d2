/*
 * Extends BaseResp with a list of CouponModel entries and a separate ExtraParams object.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.CouponModel;
import com.lanvito.takeoutfood.bean.ExtraParams;

import java.util.List;

public class PromoListResp extends BaseResp {

	public List<CouponModel> data;
	public ExtraParams extraParams;
}
