/*
 * Response carrying the heartbeat's unread count and one MessageBean; in the sample that message
 * has an order id, an alert and a type.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.MessageBean;

/**
 * 心跳中的消息分发
 */

public class HeartMessageResp extends BaseResp {

    public Data data;

    public static class Data {
        /**
         * unread : 1
         * message : {"orderId":8951515,"alert":"有新消息","msgtype":"chatMsg"}
         */

        public int unread;
        public MessageBean message;

    }
}
