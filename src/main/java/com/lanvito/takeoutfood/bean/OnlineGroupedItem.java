/*
 * Wraps a sub-category entry for a linked grouped list. One constructor makes a header row with a
 * title, and the other makes a content row holding the entry.
 */
package com.lanvito.takeoutfood.bean;

import com.lanvito.takeoutfood.bean.resp.OnLineAllCateResp;
import com.lanvito.takeoutfood.widget.linkageRl.bean.BaseGroupedItem;

public class OnlineGroupedItem extends BaseGroupedItem<OnLineAllCateResp.DataBean.ListBean.SubDataBean> {
    /**
     * @param isHeader 是否为分组头部
     * @param header   头部标题
     */
    public OnlineGroupedItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public OnlineGroupedItem(OnLineAllCateResp.DataBean.ListBean.SubDataBean subBean) {
        super(subBean);
    }


}
