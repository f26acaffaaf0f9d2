/*
 * Handles the buttons of the dialog OrderAgainCallback3 shows for errorCode 3: the left button
 * does nothing here, and the right one continues the reorder using the callback's showConfirm flag
 * and address together with the stored response.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;


import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.OrderAgainResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.widget.PublicDialog;

class OrderAgainDialogListener extends PublicDialog.OnButtonClickListener {
    final OrderAgainCallback3 owner;
    final OrderAgainResp orderAgainResp;

    OrderAgainDialogListener(OrderAgainCallback3 orderAgainCallback3, OrderAgainResp orderAgain) {
        this.owner = orderAgainCallback3;
        this.orderAgainResp = orderAgain;
    }

    @Override
    public void onLeftClick() {
    }

    @Override
    public void onRightClick() {
        // With showConfirm set, a response whose foods and sherpaFoods are both empty ends in the
        // errorcode_13000 notice, which has only a confirm button and no listener; otherwise the
        // errorcode_9999 dialog opens, with MyCartDialogListener handling its buttons.
        if (this.owner.showConfirm) {
            if (LocaleUtils.isEmptyList(
                    this.orderAgainResp.data.foods)
                    && LocaleUtils.isEmptyList(
                    this.orderAgainResp.data.sherpaFoods)) {
                DialogUtils.showPublicDialogNoTitle(
                        this.owner.fragment.getActivity(),
                        this.owner.fragment.getString(
                                R.string.errorcode_13000),
                        this.owner.fragment.getString(R.string.confirm),
                        null);
            } else {
                DialogUtils.showPublicDialog(
                        this.owner.fragment.getActivity(),
                        this.owner.fragment.getString(R.string.errorcode_9999),
                        this.owner.fragment.getString(R.string.confirm),
                        this.owner.fragment.getString(R.string.order_again),
                        new MyCartDialogListener(this));
            }
        } else {
            // Without showConfirm, the restaurant opens for reorder right away.
            this.owner.fragment.openRestaurantForReorder(
                    this.owner.address,
                    this.orderAgainResp);
        }
    }
}
