/*
 * Handles the server's reply to a request made for an order id and an address before reordering.
 * Error code 0 continues with fragment.loadReorderData for that same pair, and other codes show
 * the server message in a dialog. The stored fields let ReloadDialogListener repeat the same
 * loadReorderData call later.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.BuilderDialog;

class AddressCheckCallback extends ResponseObserver<BaseResp> {
    final Address address;
    final OrderFragment fragment;
    final String orderId;

    AddressCheckCallback(OrderFragment orderFragment, String str, Address address) {
        this.fragment = orderFragment;
        this.orderId = str;
        this.address = address;
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
        int i = baseResp.errorCode;
        if (i != 0) {
            if (i != 4) {
                if (i != 3) {
                    // Codes other than 0, 3 and 4 end in a plain message dialog with a
                    // submit-labelled button, and nothing is reloaded.
                    new BuilderDialog.Builder(this.fragment.getActivity()).setMessage(baseResp.message).setItemBtnText(this.fragment.getActivity().getResources().getString(R.string.submit)).build().showDialog();
                    return;
                }
            }
            // error codes 3 and 4 let the user retry from the dialog
            DialogUtils.showPublicDialogWithGravity(this.fragment.getActivity(), baseResp.message, this.fragment.getString(R.string.tip), this.fragment.getString(R.string.reload), new ReloadDialogListener(this), 17);
            return;
        }
        this.fragment.loadReorderData(this.orderId, this.address);
    }
}
