/*
 * Response carrying the list of Banner entries in data.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.Banner;

import java.util.List;

public class BannerResp extends BaseResp {

    public List<Banner> data;

}
