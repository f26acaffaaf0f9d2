/*
 * Response holding a token and a numeric customer id.
 */
package com.lanvito.takeoutfood.bean.resp;

public class JVerifyResp  extends BaseResp {

    public DataBean data;

    public static class DataBean {

        public String token;
        public long customerId;
    }
}
