/*
 * Passes a click from an order item's inner LoadingListAdapter on to the AllOrderListAdapter's
 * BaseListAdapter click listener. The data the inner list passes in is ignored; the order bean
 * captured at construction is sent on with the same position.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.adapter.base.BaseListAdapter;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.OrderListBean;

class OrderItemClickForwarder implements LoadingListAdapter.OnItemClickListener {
    @Override
    public void onItemClickListener(Object data, int position) {
        BaseListAdapter.OnItemClickListener clickListener = item.adapter.clickListener;
        // The outer listener is read on every click, so one set later is still used; with no
        // listener the click is dropped.
        if (clickListener != null) {
            clickListener.onItemClickListener(bean, position);
        }
    }
    
    OrderItemClickForwarder(AllOrderListAdapter.SherpaOrderItem item, OrderListBean bean) {
        this.item = item;
        this.bean = bean;
    }

    final AllOrderListAdapter.SherpaOrderItem item;
    final OrderListBean bean;
}
