/*
 * Holds one order's detail under data: status code and text, order number and price, room and seat
 * text, creation time, and nested coupon, promo, ticket and contact objects. nowTime and
 * dEndBuyDate are held as int, and no code here converts them.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.ContactsInfoBean;
import com.lanvito.takeoutfood.bean.ECouponItemBean;
import com.lanvito.takeoutfood.bean.EPiaoInfoBean;
import com.lanvito.takeoutfood.bean.EPromoItemBean;

public class MoviesDetailResp extends BaseResp {
    public Data data;

    public static class Data {
        public String orderStatusDesc;
        public int orderStatus;
        /*是否可以退款。1可以、0不可以*/
        public int isEnd;
        /*0=可提交，1=不可提交*/
        public int is_already_submit;
        /*描述，需要退款的显示*/
        public String lastDesc;
        public String masterCardServiceCharge;
        public String masterCardServiceChargeInfo;
        public int nowTime;
        /*订单号*/
        public String orderNo;
        public float orderPrice;
        public int cityId;
        public String restaurantId;
        public String sRoomName;
        /*电影举行的座位号*/
        public String sSeatInfo;
        public String extrText;
        public String extrUrl;

        public String createTime;
        /*时间戳，退款用*/
        public int dEndBuyDate;
        /*抢购信息，对象*/
        public ECouponItemBean couponItem;
        /*表情抵用劵信息，对象*/
        public EPromoItemBean promoItem;
        /*表情电影业务电影信息*/
        public EPiaoInfoBean ePiaoInfo;
        /*表情电影用人信息*/
        public ContactsInfoBean contactsInfo;

    }
}
