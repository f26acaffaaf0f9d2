/*
 * Carries planting activity data as a single TreesActivityBean in data.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.TreesActivityBean;

/*
 * 类说明：种植数据返回结果类
 */
public class TreeEventResp extends BaseResp{
    public TreesActivityBean data;
}
