/*
 * Response with invitation data: an invite link, the inviter id, text and activity, plus the
 * title, message, picture, description and link used for sharing.
 */
package com.lanvito.takeoutfood.bean.resp;

import java.io.Serializable;

public class InviteResp extends BaseResp {

    public InviteBean data;

    public static class InviteBean implements Serializable {

        public String url;
        public String inviterID;
        public String txt;
        public String activity;
        public String shareUrl;   //分享的URL
        public String shareTitle;
        public String shareMsg;
        public String sharePic;
        public String shareDesc;
    }
}
