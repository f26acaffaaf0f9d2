/*
 * Handles the order-again response for NewOrderFragment by asking for confirmation, opening the
 * restaurant to reorder at the given address, or showing the server's message. showConfirm and
 * address are read again by OrderAgainDialogListener when its dialog's right button is pressed.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.widget.BuilderDialog;

class OrderAgainCallback3 extends com.lanvito.takeoutfood.utils.ResponseObserver<com.lanvito.takeoutfood.bean.resp.OrderAgainResp> {
    final NewOrderFragment fragment;
    final boolean showConfirm;
    final Address address;

    OrderAgainCallback3(NewOrderFragment orderFragment, boolean flag, Address addr) {
        this.fragment = orderFragment;
        this.showConfirm = flag;
        this.address = addr;
    }

    @Override
    public void onSuccess(com.lanvito.takeoutfood.bean.resp.OrderAgainResp orderAgainResp) {
        // errorCode 0 with showConfirm set shows the errorcode_9999 text with confirm and
        // order-again buttons, handled by CartDialogListener; without it the reorder opens at
        // once.
        if (orderAgainResp.errorCode == 0) {
            if (showConfirm) {
                DialogUtils.showPublicDialog(
                        fragment.getActivity(),
                        fragment.getString(R.string.errorcode_9999),
                        fragment.getString(R.string.confirm),
                        fragment.getString(R.string.order_again), new CartDialogListener(this));
            } else {
                fragment.openRestaurantForReorder(address, orderAgainResp);
            }
        } else if (orderAgainResp.errorCode == 3) {
            DialogUtils.showPublicDialog(
                    fragment.getActivity(),
                    orderAgainResp.message,
                    fragment.getString(R.string.cancel),
                    fragment.getString(R.string.confirm), new OrderAgainDialogListener(this, orderAgainResp)
            );
        } else {
            // Any other errorCode shows the server's message with a single button.
            new BuilderDialog.Builder(fragment.getActivity())
                    .setMessage(orderAgainResp.message)
                    .setItemBtnText(fragment.getActivity().getString(R.string.location_not_support_button))
                    .build()
                    .showDialog();
        }
    }
}
