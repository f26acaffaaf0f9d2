/*
 * Carries app configuration: WeChat share ids for test and release, discovery links, order and
 * invoice prompt texts, order tip lists and int flags.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.AppOrderTips;

import java.io.Serializable;
import java.util.List;

/*
 * 类说明：获取微信分享参数返回数据
 */
public class WxShareConfigResp extends BaseResp implements Serializable {
    public WxShareConfigInfo data;

    /**
     * Non-static inner class tied to its outer response, so serializing it also writes the outer
     * object, which must stay Serializable.
     */
    public class WxShareConfigInfo implements Serializable {
        public String testWXAppID;
        public String testWXSecret;
        public String releaseWXAppID;
        public String releaseWXSecret;
        public String discoveryLink;
        public String releaseDiscoveryLink;
        public String environmentTips;
        public String noCutleryTips;
        public String preOrderTips;
        public String invoicePrompt;
        public String invoiceSendPrompt;
        public int showTaobao;
        public String orderADPic;
        public List<AppOrderTips> appOrderTips;
        public String invoiceTitleStr;
        public List<AppOrderTips> InRestaurantTag;
        public int timeLag;

    }
}
