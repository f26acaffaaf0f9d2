package com.lanvito.takeoutfood.utils;

import android.widget.CheckBox;
import android.widget.TextView;

import com.lanvito.takeoutfood.adapter.CancelRemarkAdapter;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.resp.OrderRemarkResp;

/**
 * Picking a cancel reason selects its row and enables submit.
 */
class CancelRemarkClickListener implements LoadingListAdapter.OnItemClickListener<OrderRemarkResp.DataBean.RemarkBean> {
    final CancelRemarkAdapter adapter;
    final TextView submit;
    final CheckBox checkBox;

    CancelRemarkClickListener(CancelRemarkAdapter adapter, TextView submit, CheckBox checkBox) {
        this.adapter = adapter;
        this.submit = submit;
        this.checkBox = checkBox;
    }

    @Override
    public void onItemClickListener(OrderRemarkResp.DataBean.RemarkBean remark, int position) {
        adapter.setSelectedPosition(position);
        submit.setEnabled(true);
    }
}
