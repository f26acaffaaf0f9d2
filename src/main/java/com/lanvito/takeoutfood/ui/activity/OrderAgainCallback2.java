/*
 * Picks one of three dialogs on the order detail page, based on the order-again reply's error
 * code.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.OrderAgainResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.BuilderDialog;

class OrderAgainCallback2 extends ResponseObserver<OrderAgainResp> {
    final OnlineOrderDetail activity;

    OrderAgainCallback2(OnlineOrderDetail onlineOrderDetail) {
        activity = onlineOrderDetail;
    }

    @Override
    public void onSuccess(OrderAgainResp response) {
        switch (response.errorCode) {
            // Code 0 asks for confirmation with the order-again title and buttons;
            // CartLoginDialogListener handles the choice.
            case 0: {
                DialogUtils.showPublicDialog(activity, activity.getString(R.string.order_again_title),
                        activity.getString(R.string.order_again_cancel),
                        activity.getString(R.string.order_again_login), new CartLoginDialogListener(this));
                break;
            }
            // Code 3 shows the server message with cancel and OK buttons. OrderAgainDialogListener
            // keeps the response so its food lists can be checked on OK.
            case 3:
                DialogUtils.showPublicDialog(activity, response.message, activity.getString(R.string.dialog_cancel),
                        activity.getString(R.string.dialog_ok), new OrderAgainDialogListener(this, response));
                break;
            // Any other code shows the server message in a notice with one button.
            default:
                new BuilderDialog.Builder(activity).setMessage(response.message)
                        .setItemBtnText(activity.getString(R.string.dialog_got_it)).build().showDialog();
        }
    }
}
