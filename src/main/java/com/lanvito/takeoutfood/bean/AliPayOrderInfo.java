/*
 * Holds the strings for one Alipay order: merchant partner, seller account, public key, order id,
 * details, subject, price, time and the notify URL.
 */
package com.lanvito.takeoutfood.bean;

public class AliPayOrderInfo {
/** 商户 PID */
    public String alipay_partner;

/** 商户收款账号 */
    public String alipay_seller;

/** 支付宝公钥 */
    public String alipay_public;

    // 商户网站唯一订单号
    public String orderId;
    public String detils;
    public String subject;
    // 商品金额
    public String price;
    public String time;

    public String notify_url;
}
