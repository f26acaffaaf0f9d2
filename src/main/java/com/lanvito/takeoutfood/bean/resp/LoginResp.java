/*
 * Login response returning a customer id and a token string.
 */
package com.lanvito.takeoutfood.bean.resp;

/**
 * 登录返回的实体类
 */
public class LoginResp extends BaseResp {

    public Data data;

    public static class Data {
        public String customerId;
        public String token;//客户端自己维护的session
    }
}
