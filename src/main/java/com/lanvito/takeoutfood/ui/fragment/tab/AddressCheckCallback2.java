/*
 * Handles the server's reply to an address check before an order continues. Error code 0 goes
 * straight on to NewOrderFragment.loadAddress with the order number, address and cart flag given
 * at construction. Codes 3 and 4 show a centred two-button dialog with the server message. Any
 * other code shows a one-button message dialog. The four fields are package-visible so that
 * RetryDialogListener can read them back and repeat the same loadAddress call.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.view.Gravity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.BuilderDialog;

class AddressCheckCallback2 extends ResponseObserver<BaseResp> {

  final NewOrderFragment fragment;
  final Address address;
  final String orderNo;
  final boolean fromCart;

  AddressCheckCallback2(
      NewOrderFragment owner,
      Address address,
      String orderNo,
      boolean fromCart) {
    this.fragment = owner;
    this.address = address;
    this.orderNo = orderNo;
    this.fromCart = fromCart;
  }

  @Override
  public void onSuccess(BaseResp baseResp) {
    String location = address.location;
    if (baseResp.errorCode == 0) {
      NewOrderFragment.loadAddress(fragment, orderNo, address, fromCart);
    } else if (baseResp.errorCode == 4 || baseResp.errorCode == 3) {
      // The dialog's listener repeats loadAddress from its right-button handler; its left-button
      // handler does nothing.
      DialogUtils.showPublicDialogWithGravity(fragment.getActivity(),
              baseResp.message,
              fragment.getString(R.string.retry),
              fragment.getString(R.string.edit_address),
              new RetryDialogListener(this), Gravity.CENTER);
    } else {
      new BuilderDialog.Builder(fragment.getActivity())
          .setMessage(baseResp.message)
          .setItemBtnText(fragment.getActivity().getResources().getString(R.string.ok))
          .build().showDialog();
    }
  }
}
