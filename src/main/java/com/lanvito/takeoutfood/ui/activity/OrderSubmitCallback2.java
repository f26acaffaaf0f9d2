/*
 * Handles the response to an order submission in MakeOrderActivity. The payment method chosen at
 * construction is kept. When the error code is "0", the shop's cart and memo are cleared and
 * control goes to the matching payment flow. Any other code picks a dialog, whose listeners call
 * back into the activity, by substring matching in a fixed order.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.PaymentMethod;
import com.lanvito.takeoutfood.bean.Transaction;
import com.lanvito.takeoutfood.bean.resp.OrderSubmitResp;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.widget.BuilderDialog;
import com.umeng.analytics.MobclickAgent;

class OrderSubmitCallback2 extends ResponseObserver<OrderSubmitResp> {
    /**
     * Its Provider string decides the payment branch by exact, case-sensitive comparison.
     */
    final PaymentMethod method;
    final MakeOrderActivity activity;

    OrderSubmitCallback2(MakeOrderActivity activity, PaymentMethod requestParams) {
        this.activity = activity;
        this.method = requestParams;
    }

    @Override
    public void onSuccess(OrderSubmitResp orderSubmitResp) {
        // errorCode is a String here, so success means exactly "0".
        if (TextUtils.equals("0", orderSubmitResp.errorCode)) {
            // The cart for this branch and the saved memo flag are cleared before any payment
            // step, so they stay cleared even if the payment later fails.
            CartManager.removeShopFoods(this.activity.restaurant.branchId);
            SpUtils.putString("rest_memo_checked", "");
            OrderSubmitResp.Data data1 = orderSubmitResp.data;
            this.activity.orderNo = data1.orderNo;
            Transaction transaction1 = data1.transaction;
            // Cash payments, and responses without a transaction, give an empty code; all others
            // pass the server's transaction code on to the payment SDK handlers.
            String transctionCode = (this.method.Provider.equals("Cash") || transaction1 == null) ? "" : transaction1.TransactionCode;
            // The pay button is disabled before dispatch, including for a provider that matches
            // none of the four names, in which case nothing else happens.
            this.activity.setPayButtonState(false);
            if (this.method.Provider.equals("Alipay")) {
                MobclickAgent.onEvent(this.activity.getApplicationContext(), "PlaceOrderCreateSuccess", "支付宝");
                this.activity.handleAliPayResult(transctionCode, data1.orderNo);
            } else if (this.method.Provider.equals("WeChat")) {
                MobclickAgent.onEvent(this.activity.getApplicationContext(), "PlaceOrderCreateSuccess", "微信");
                this.activity.startPay(transctionCode, data1.orderNo);
            } else if (this.method.Provider.equals("Cash")) {
                MobclickAgent.onEvent(this.activity.getApplicationContext(), "PlaceOrderCreateSuccess", "货到付款");
                this.activity.navigateAfterPay(data1.orderNo, true);
            } else if (this.method.Provider.equals("Mastercard")) {
                // Mastercard receives the whole data object and, unlike the other three, logs no
                // analytics event.
                this.activity.openMasterCardPay(orderSubmitResp.data);
            }
        } else if (orderSubmitResp.errorCode.contains("1001")) {
            DialogUtils.showPublicDialogSimple(this.activity, orderSubmitResp.message, new ReloadCartDialogListener(this));
        } else if (orderSubmitResp.errorCode.contains("1002")) {
            // The three buttons map to indexes 0, 1 and 2, which OrderSubmitDialogListener handles
            // together with the response.
            String[] itemBtnTexts = new String[]{this.activity.getString(R.string.load_and_pay), this.activity.getString(R.string.refresh_notice_info), this.activity.getString(R.string.cancel)};
            OrderSubmitDialogListener itemBtnListener = new OrderSubmitDialogListener(this, orderSubmitResp);
            BuilderDialog buildDialog = new BuilderDialog.Builder(this.activity).setMessage(orderSubmitResp.message).setItemBtnTexts(itemBtnTexts).setOnDialogOnclick(itemBtnListener).build();
            buildDialog.showDialog();
        } else if (orderSubmitResp.errorCode.contains("1003")) {
            String[] strArr = new String[]{this.activity.getString(R.string.notice_change_alipay), this.activity.getString(R.string.notice_change_wechat), this.activity.getString(R.string.cancel)};
            // Index 0 and index 1 both recheck the failing cart items, with false or true as the
            // second argument; index 2, the cancel label, reloads payment methods with true.
            BuilderDialog buildDialog = new BuilderDialog.Builder(this.activity).setMessage(orderSubmitResp.message).setItemBtnTexts(strArr).setOnDialogOnclick(itemClick -> {
                switch (itemClick) {
                    case 0:
                        this.activity.checkErrorCartItems(orderSubmitResp.data, false);
                        return;
                    case 1:
                        this.activity.checkErrorCartItems(orderSubmitResp.data, true);
                        return;
                    case 2:
                        this.activity.loadPaymentMethods(true);
                        return;
                    default:
                        return;
                }
            }).build();
            buildDialog.showDialog();
        } else if (orderSubmitResp.errorCode.contains("1004")) {
            String[] strArr2 = new String[]{this.activity.getString(R.string.notice_change_alipay), this.activity.getString(R.string.notice_change_wechat), this.activity.getString(R.string.cancel)};
            // This code uses the same three labels as the branch above but hands clicks to
            // OrderSubmitRetryDialogListener with the response.
            BuilderDialog buildDialog = new BuilderDialog.Builder(this.activity).setMessage(orderSubmitResp.message).setItemBtnTexts(strArr2).setOnDialogOnclick(new OrderSubmitRetryDialogListener(this, orderSubmitResp)).build();
            buildDialog.showDialog();
        } else if (orderSubmitResp.errorCode.contains("1005")) {
            String[] strArr3 = new String[]{this.activity.getString(R.string.confirm)};
            // There is one confirm button, and any click reloads payment methods with false.
            BuilderDialog buildDialog = new BuilderDialog.Builder(this.activity).setMessage(orderSubmitResp.message).setItemBtnTexts(strArr3).setOnDialogOnclick(itemClick -> this.activity.loadPaymentMethods(false)).build();
            buildDialog.showDialog();
        } else if (orderSubmitResp.errorCode.contains("1006")) {
            // minCharge and bwic are copied to the activity before the dialog appears, so they are
            // already set when either button is pressed.
            this.activity.minCharge = orderSubmitResp.data.minCharge;
            this.activity.bwic = orderSubmitResp.data.bwic;
            String[] btnTexts = new String[]{this.activity.getString(R.string.cancel), this.activity.getString(R.string.order_submit_continue)};
            DialogUtils.showPublicDialog(this.activity, orderSubmitResp.message, btnTexts[0], btnTexts[1], new MakeOrderDialogListener2(this));
        } else if (!orderSubmitResp.errorCode.contains("1007") && !orderSubmitResp.errorCode.contains("1008")) {
            if (orderSubmitResp.errorCode.contains("1009")) {
                String[] btnTexts = new String[]{this.activity.getString(R.string.order_submit_modify), this.activity.getString(R.string.order_submit_confirm)};
                // Codes 1009 and 1010 use the same modify/confirm labels and
                // MakeOrderDialogListener.
                DialogUtils.showPublicDialog(this.activity, orderSubmitResp.message, btnTexts[0], btnTexts[1], new MakeOrderDialogListener(this));
            } else if (orderSubmitResp.errorCode.contains("1010")) {
                String[] btnTexts = new String[]{this.activity.getString(R.string.order_submit_modify), this.activity.getString(R.string.order_submit_confirm)};
                DialogUtils.showPublicDialog(this.activity, orderSubmitResp.message, btnTexts[0], btnTexts[1], new MakeOrderDialogListener(this));
            } else if (orderSubmitResp.errorCode.contains("1011")) {
                String[] btnTexts = new String[]{this.activity.getString(R.string.order_submit_modify), this.activity.getString(R.string.order_submit_confirm)};
                // Code 1011 uses the same labels but ConfirmDialogListener, like 1007 and 1008.
                DialogUtils.showPublicDialog(this.activity, orderSubmitResp.message, btnTexts[0], btnTexts[1], new ConfirmDialogListener(this));
            } else {
                // An exact "401" ends silently with no dialog; any other unmatched code shows a
                // single button that closes the activity.
                if (orderSubmitResp.errorCode.equals("401")) {
                    return;
                }
                DialogUtils.showSingleButtonDialog(this.activity, orderSubmitResp.message, this.activity.getString(R.string.order_submit_back), () -> this.activity.finish(), true);
            }
        } else {
            // codes 1007 and 1008 share one dialog
            String[] btnTexts = new String[]{this.activity.getString(R.string.order_submit_modify), this.activity.getString(R.string.order_submit_confirm)};
            DialogUtils.showPublicDialog(this.activity, orderSubmitResp.message, btnTexts[0], btnTexts[1], new ConfirmDialogListener(this));
        }
    }
}
