/*
 * Response whose data is a list of LaunchDetailItem entries.
 */
package com.lanvito.takeoutfood.bean.resp;

import java.util.List;

/**
 * 闪屏详情信息
 */

public class LaunchDetailResp extends BaseResp {



    public List<LaunchDetailItem> data;
}
