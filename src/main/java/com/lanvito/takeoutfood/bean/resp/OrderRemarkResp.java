/*
 * Holds preset order remarks. data.remark is a list of entries, each carrying a single memoDesc
 * text to offer the user.
 */
package com.lanvito.takeoutfood.bean.resp;

import java.util.List;

public class OrderRemarkResp extends BaseResp{


    /**
     * data : {"remark":[{"memoDesc":"已与商家确认"},{"memoDesc":"请提前商家确认"},{"memoDesc":"等待商家确认"},{"memoDesc":"请提前联系商家确认"}]}
     * macSign :
     */

    public DataBean data;

    public static class DataBean {
        public List<RemarkBean> remark;

        public static class RemarkBean {
            /**
             * memoDesc : 已与商家确认
             */

            public String memoDesc;
        }
    }
}
