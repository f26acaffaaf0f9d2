/*
 * Response for viewing an e-ticket order: city, contact and ticket info, creation time, status
 * code and description, price, promotion item, restaurant id, card service charge fields, and
 * extra text and link.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.ContactsInfoBean;
import com.lanvito.takeoutfood.bean.EPiaoInfoBean;
import com.lanvito.takeoutfood.bean.EPromoItemBean;

public class EViewOrderResp extends BaseResp{


    public Data data;

    public static class Data {

        public int cityId;
        public ContactsInfoBean contactsInfo;
        public String createTime;
        public int dEndBuyDate;
        public EPiaoInfoBean ePiaoInfo;
        public String extrText;
        public String extrUrl;
        public int is_already_submit;
        public String lastDesc;
        public String masterCardServiceCharge;
        public String masterCardServiceChargeInfo;
        /**
         * dEndBuyDate and nowTime are ints while createTime is a String, so convert them to one
         * form before comparing.
         */
        public int nowTime;
        public String orderNo;
        public float orderPrice;
        public int orderStatus;
        public String orderStatusDesc;
        public EPromoItemBean promoItem;
        public String restaurantId;

    }
}
