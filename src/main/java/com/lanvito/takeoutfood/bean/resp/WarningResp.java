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
    /** 1 when the restaurant is open now (the H5 lists' check before opening it). */
    public int is_opening;
    /** The reason shown when it is not open. */
    public String msg;
}
