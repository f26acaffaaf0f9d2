package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.BuilderDialog;

/**
 * Restaurant check before a reorder of the order in the fragment's orderDetail: code 0 goes on to
 * the order-again request, any other code shows the server message.
 */
class BranchDetailCallback extends ResponseObserver<BaseResp> {
  final NewOrderFragment fragment;
  final boolean orderAgain;
  final Address address;

  BranchDetailCallback(NewOrderFragment fragment, boolean orderAgain, Address address) {
    this.fragment = fragment;
    this.orderAgain = orderAgain;
    this.address = address;
  }

  @Override
  public void onSuccess(BaseResp baseResp) {
    if (baseResp.errorCode == 0 && fragment.orderDetail != null) {
      NewOrderFragment.loadAddress(fragment, fragment.orderDetail.orderNo, address, orderAgain);
    } else {
      new BuilderDialog.Builder(fragment.getActivity()).setMessage(baseResp.message)
          .setItemBtnText(fragment.getString(R.string.ok)).build().showDialog();
    }
  }
}
