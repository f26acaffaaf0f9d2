/*
 * Response whose data holds the address of a generated QR code.
 */
package com.lanvito.takeoutfood.bean.resp;

public class CreatRcCodeRes extends BaseResp {

    public DataBean data;

    public static class DataBean {
        /**
         * QRurl : 二维码地址
         */

        public String QRurl;
    }
}
