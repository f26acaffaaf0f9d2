/*
 * Response to submitting an e-ticket order, returning the order number and a Transaction.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.Transaction;

public class EpiaoOrderSubmitResp extends BaseResp {


    public DataBean data;

    public static class DataBean {

        public Transaction transaction;
        public String orderNo;
    }
}
