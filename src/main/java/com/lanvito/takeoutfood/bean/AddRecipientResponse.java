/*
 * Response that adds one thing to BaseResp: a nested data object whose only field is the new
 * linkman_id.
 */
package com.lanvito.takeoutfood.bean;

import com.lanvito.takeoutfood.bean.resp.BaseResp;

public class AddRecipientResponse extends BaseResp {

    public DataBean data;

    public static class DataBean {

        public int linkman_id;
    }
}
