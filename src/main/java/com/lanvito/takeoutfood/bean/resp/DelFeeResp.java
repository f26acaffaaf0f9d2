/*
 * Response with a delivery fee and an explanatory message. The fee is a boxed Float, so it can be
 * null and needs a check before it is unboxed.
 */
package com.lanvito.takeoutfood.bean.resp;

/**
 * 该数据来自购物车切换领取方式时获取，该字段只有当领取方式（dining_style）时为外卖的时候才会返回
 *
 * 配送费结构为配送距离费用+浮动费用
 */

public class DelFeeResp extends BaseResp {


    public DataBean data;

    public static class DataBean {
        /**
         * delivery_fee : 9.5
         * message : 因为距离市区较远，有些买手（如夜间进货）可能不方便送点，所以我们会酌情加收配送费
         */

        public Float delivery_fee;
        public String message;
    }
}
