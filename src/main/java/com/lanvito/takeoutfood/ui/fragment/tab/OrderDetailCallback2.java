/*
 * Receives the details of one order number, stores the order's branch id on the branch fragment
 * and asks it to check that branch with the address and order number. An error code shows the
 * server message as a toast.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.bean.resp.OrderDetailResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

 class OrderDetailCallback2 extends ResponseObserver<OrderDetailResp> {
         final BranchFragment fragment;

         final String orderNo;

         OrderDetailCallback2(BranchFragment fragment, String orderNo) {
        this.fragment = fragment;
        this.orderNo = orderNo;
    }

    @Override
    public void onSuccess(OrderDetailResp orderDetailResp) {
        if (orderDetailResp.errorCode == 0) {
            OrderDetailResp.Data data = orderDetailResp.data;
            if (data != null) {
                // branchId is stored before checkBranch runs; a zero code with null data does
                // nothing at all.
                fragment.branchId = data.branchId;
                fragment.checkBranch(data.branchId, data.address, orderNo);
            }
        } else {
            fragment.toast(orderDetailResp.message);
        }
    }
}
