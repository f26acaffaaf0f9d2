package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.OrderAgainResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.BuilderDialog;

/**
 * Answer of the order-again request for one branch: code 0 opens the restaurant with the order's
 * address, any other code shows the server message.
 */
class OrderAgainRespCallback extends ResponseObserver<OrderAgainResp> {
  final NewOrderFragment fragment;
  final String orderNo;
  final String branchId;
  final int type;

  OrderAgainRespCallback(NewOrderFragment fragment, String orderNo, String branchId, int type) {
    this.fragment = fragment;
    this.orderNo = orderNo;
    this.branchId = branchId;
    this.type = type;
  }

  @Override
  public void onSuccess(OrderAgainResp resp) {
    if (resp.errorCode == 0 && fragment.orderDetail != null) {
      fragment.branchId = branchId;
      fragment.openRestaurantForReorder(fragment.orderDetail.address, resp);
    } else {
      new BuilderDialog.Builder(fragment.getActivity()).setMessage(resp.message)
          .setItemBtnText(fragment.getString(R.string.ok)).build().showDialog();
    }
  }
}
