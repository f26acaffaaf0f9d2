/*
 * Carries the payment check result as a nested int code and msg.
 */
package com.lanvito.takeoutfood.bean.resp;

/*
 * 类说明：检查支付情况接口
 */
public class UnPaymentResp extends BaseResp {
    public Data data;

    public static class Data{
        public int code;
        public String msg;
    }
}
