/*
 * Extends BaseResp with data holding a single PackageDetail.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.PackageDetail;

public class PackageDetailResp extends BaseResp {
	public PackageDetail data;

}
