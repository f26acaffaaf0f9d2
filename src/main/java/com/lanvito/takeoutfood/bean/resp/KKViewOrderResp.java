/*
 * Response whose data is a single KKOrderApplyBean.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.KKOrderApplyBean;

public class KKViewOrderResp extends BaseResp {

    public KKOrderApplyBean data;

}
