/*
 * Handles an order-detail reply for NewOrderFragment. On code 0 the detail is stored on the
 * fragment. From the order list it records branchId and either shows the right-side popup or, when
 * autoConfirm is set, goes straight to loadOrderAddress. From anywhere else it opens an order
 * detail screen for the order. A nonzero code only toasts the server message.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.content.Intent;
import android.text.TextUtils;

import com.lanvito.takeoutfood.bean.resp.OrderDetailResp;
import com.lanvito.takeoutfood.ui.activity.OldOrderDetailActivity;
import com.lanvito.takeoutfood.ui.activity.OrderDetailActivity;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class NewOrderDetailCallback extends ResponseObserver<OrderDetailResp> {
  final NewOrderFragment fragment;
  final boolean autoConfirm;
  final boolean fromList;
  final String orderNo;

  NewOrderDetailCallback(final NewOrderFragment fragment, final boolean fromList, final boolean autoConfirm, final String orderNo) {
    super();
    this.fragment = fragment;
    this.fromList = fromList;
    this.autoConfirm = autoConfirm;
    this.orderNo = orderNo;
  }

  @Override
  public void onSuccess(final OrderDetailResp orderDetailResp) {
    if (orderDetailResp.errorCode == 0) {
      final OrderDetailResp.Data data = orderDetailResp.data;
      // Assigned before the null check, so a reply with code 0 and no data clears any earlier
      // detail.
      this.fragment.orderDetail = data;
      if (data != null) {
        if (this.fromList) {
          this.fragment.branchId = data.branchId;
          if (!this.autoConfirm) {
            NewOrderFragment.showRightPopupWindow(this.fragment, data.branchId, data);
          } else {
            // Uses the order number given at construction, not the one in the reply.
            this.fragment.loadOrderAddress(data.branchId, data.address, this.orderNo, this.autoConfirm);
          }
        } else {
          Intent intent;
          // For example, autoDistr "0" with payStatus 2 opens OrderDetailActivity, while payStatus
          // 0, 1 or 999 opens OldOrderDetailActivity whatever autoDistr is.
          if (TextUtils.equals(data.autoDistr, "1") || data.payStatus == 999 || data.payStatus == 0 || data.payStatus == 1) {
            intent = new Intent(this.fragment.getContext(), OldOrderDetailActivity.class);
          } else {
            intent = new Intent(this.fragment.getContext(), OrderDetailActivity.class);
          }
          intent.putExtra("orderNo", data.orderNo);
          this.fragment.startActivity(intent);
        }
      }
    } else {
      this.fragment.toast(orderDetailResp.message);
    }
  }
}
