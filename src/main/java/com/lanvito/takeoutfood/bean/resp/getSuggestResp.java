/*
 * Carries dish suggestions: DataBean holds status, sign, ip, a cache flag and a SuggestInfoBean
 * info list, all boxed or object types that may be null.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.SuggestInfoBean;

import java.util.List;

/*
 * 类说明：获取菜品建议
 */
public class getSuggestResp extends BaseResp{

    public DataBean data;

    public static class DataBean {
        public Integer status;
        public String sign;
        public String ip;
        public Boolean cache;
        public List<SuggestInfoBean> info;

    }
}
