/*
 * Handles the reply to the branch check that BranchFragment.checkBranch starts, for one order
 * number and address. Error code 0 goes straight on to the order-again request. Codes 3 and 4 show
 * the server message in a cancel/OK dialog, and OK (RetryBranchClick) makes that same request. Any
 * other code shows the message in a one-button dialog.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.BuilderDialog;

class BranchActionCallback extends ResponseObserver<BaseResp> {
    final Address address;
    final BranchFragment fragment;
    final String orderNo;

    BranchActionCallback(BranchFragment fragment, String orderNo, Address address) {
        this.fragment = fragment;
        this.orderNo = orderNo;
        this.address = address;
    }

    public void onSuccess(BaseResp resp) {
        int errorCode = resp.errorCode;
        if (errorCode == 0) {
            this.fragment.checkOrderAgain(this.orderNo, this.address);
        } else if (errorCode != 4 && errorCode != 3) {
            (new BuilderDialog.Builder(this.fragment.getActivity())).setMessage(resp.message).setItemBtnText(this.fragment.getActivity().getResources().getString(R.string.dialog_got_it)).build().showDialog();
        } else {
            // RetryBranchClick reads this callback's fragment, orderNo and address, which is why
            // those fields are package-visible and final.
            DialogUtils.showPublicDialogWithGravity(this.fragment.getActivity(), resp.message, this.fragment.getString(R.string.dialog_cancel), this.fragment.getString(R.string.dialog_ok), new RetryBranchClick(this), 17);
        }

    }
}
