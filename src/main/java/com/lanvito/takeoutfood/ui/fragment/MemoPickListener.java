/*
 * Maps a remark picked in the dialog to its memo text, by index into the response's remark list,
 * and sends that text with 0 to the fragment's requestOrderAction; the withSpoon flag is not used.
 */
package com.lanvito.takeoutfood.ui.fragment;

import com.lanvito.takeoutfood.bean.resp.OrderRemarkResp;
import com.lanvito.takeoutfood.utils.DialogUtils;

class MemoPickListener implements DialogUtils.OnRemarkSelectListener {

    final OrderRemarkCallback fragment;
    final OrderRemarkResp resp;

    MemoPickListener(OrderRemarkCallback remarkCallback, OrderRemarkResp resp) {
        fragment = remarkCallback;
        this.resp = resp;
    }

    @Override
    public void onRemarkSelected(boolean withSpoon, int which) {
        this.fragment.fragment.requestOrderAction(this.resp.data.remark.get(which).memoDesc, 0);
    }
}
