/*
 * Handles the order-again reply for one address. Error code 0 opens the restaurant screen through
 * openOrderAgain. Code 3 shows the server message with cancel/OK, and OK (OrderAgainRetryClick)
 * opens the screen anyway with this same reply. Any other code shows the message in a one-button
 * dialog.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.resp.OrderAgainResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.BuilderDialog;

class OrderAgainCallback extends ResponseObserver<OrderAgainResp> {
    final Address address;
    final BranchFragment fragment;

    OrderAgainCallback(BranchFragment fragment, Address address) {
        this.fragment = fragment;
        this.address = address;
    }

    public void onSuccess(OrderAgainResp resp) {
        int errorCode = resp.errorCode;
        if (errorCode == 0) {
            this.fragment.openOrderAgain(this.address, resp);
        } else if (errorCode == 3) {
            DialogUtils.showPublicDialog(this.fragment.getActivity(), resp.message, this.fragment.getString(R.string.dialog_cancel), this.fragment.getString(R.string.dialog_ok), new OrderAgainRetryClick(this, resp));
        } else {
            (new BuilderDialog.Builder(this.fragment.getActivity())).setMessage(resp.message).setItemBtnText(this.fragment.getActivity().getString(R.string.dialog_got_it)).build().showDialog();
        }

    }
}
