/*
 * Handles the reorder check response for OrderDetailFragment, choosing by errorCode whether to
 * open the reorder page at once, after the user confirms, or not at all.
 */
package com.lanvito.takeoutfood.ui.fragment;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.OrderAgainResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.BuilderDialog;

class OrderAgainCallback extends ResponseObserver<OrderAgainResp> {

    final OrderDetailFragment fragment;

    OrderAgainCallback(OrderDetailFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onSuccess(OrderAgainResp resp) {

        int errorCode = resp.errorCode;
        // Code 0 opens the reorder page directly with this response.
        if (errorCode == 0) {

            fragment.openReorderPage(resp);
        } else if (3 == errorCode) {

            // Code 3 shows the server message with cancel and re-order buttons; re-order opens the
            // page with this same response.
            final String btnCancel = fragment.getString(R.string.cancel);
            final String btnConfirm = fragment.getString(R.string.re_order);
            DialogUtils.showPublicDialog(fragment.getActivity(), resp.message, btnCancel, btnConfirm, new OrderAgainConfirmListener(this, resp));
        } else {

            // Any other code only shows the message with a single confirm button.
            new BuilderDialog.Builder(fragment.getActivity()).setMessage(resp.message).setItemBtnText(fragment.getString(R.string.id_confirm)).build().showDialog();
        }
    }
}
