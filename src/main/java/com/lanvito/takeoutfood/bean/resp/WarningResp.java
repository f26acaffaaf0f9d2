package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.Warning;

import java.util.List;

/*
 * 类说明：警告返回数据实体类
 */
public class WarningResp extends BaseResp {
    /**
     * Null when the response has no data key.
     */
    public List<Warning> data;
}
