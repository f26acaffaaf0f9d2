/*
 * Carries the memo list response, whose data splits RestMemo entries into fasterMemo and restMemo
 * lists.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.RestMemo;

import java.util.List;

/*
 * 类说明：获取备注列表返回数据实体类
 */
public class RestMemoResp extends BaseResp {

    public DataBean data;

    public static class DataBean {
        public List<RestMemo> fasterMemo;
        public List<RestMemo> restMemo;
    }
}
