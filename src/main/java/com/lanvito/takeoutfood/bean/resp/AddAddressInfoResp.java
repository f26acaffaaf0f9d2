/*
 * Response to saving an address, returning the address id as a string and the frequent-recipient
 * ids as a list of integers.
 */
package com.lanvito.takeoutfood.bean.resp;

import java.util.List;

public class AddAddressInfoResp extends BaseResp {

    /**
     * data : {"addrId":"2a009129201710221652474781@2017102340884","recipientIds":[20,21]}
     */

    public Data data;

    public static class Data {
        /**
         * addrId : 2a009129201710221652474781@2017102340884
         * recipientIds : [20,21]
         * 常用收货人集合
         */

        public String addrId;
        public List<Integer> recipientIds;
    }
}
