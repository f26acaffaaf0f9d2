/*
 * Holds a registration result: a nested Data carrying customerId and token.
 */
package com.lanvito.takeoutfood.bean.resp;

/*
 * 类说明：注册返回数据实体类
 */
public class RegisterResp extends BaseResp {
    public Data data;

    public static class Data {
        public String customerId;
        public String token;
    }
}
