/*
 * Handles the reply to submitting an order on the movies order detail screen and routes by
 * errorCode. On 0 it stores the new order number and then does one of two things: it queries the
 * order directly when nothing is payable, or it starts Alipay or WeChat payment with the returned
 * transaction code; any other provider does nothing. Code 8003 sets two status fields and runs
 * payWithMethod again with the same position and method. Codes 8004 and 8005 query the order.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.PaymentMethod;
import com.lanvito.takeoutfood.bean.resp.EpiaoOrderSubmitResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.BaseCallback;
import com.umeng.analytics.MobclickAgent;

class EpiaoOrderSubmitCallback extends BaseCallback<EpiaoOrderSubmitResp>
{
    final MoviesOrderDetail detail;
    final PaymentMethod method;
    final int position;


    EpiaoOrderSubmitCallback(MoviesOrderDetail detail, NetErrorListener errorHandler, PaymentMethod method, int position)
    {
        super(errorHandler);
        this.detail = detail;
        this.method = method;
        this.position = position;
    }


    @Override
    public void onSuccess(EpiaoOrderSubmitResp result) {
        switch (result.errorCode) {
            case 0:
                detail.mOrderNo = result.data.orderNo;

                // A payable amount of exactly 0.0 from computePayableAmount skips payment
                // entirely, so the order is looked up straight away.
                if (detail.computePayableAmount(detail.ordertPrice) == 0.0f) {
                    detail.queryOrder(detail.mOrderNo);
                } else if (method.Provider.equals("Alipay")) {
                    MobclickAgent.onEvent(detail.getApplicationContext(), "PlaceOrderCreateSuccess", "支付宝");
                    detail.payByAlipay(result.data.transaction.TransactionCode, result.data.orderNo);
                } else if (method.Provider.equals("WeChat")) {
                    MobclickAgent.onEvent(detail.getApplicationContext(), "PlaceOrderCreateSuccess", "微信");
                    detail.payByWeChat(result.data.transaction.TransactionCode, result.data.orderNo);
                }
                break;

            case 8003:
                // These two fields are set before payWithMethod runs again, so that call sees the
                // updated values.
                detail.orderStatus = 2;
                detail.mis_already = 1;
                detail.payWithMethod(position, method);
                break;
            case 8004:
            case 8005:
                // There is no break here, so 8004 and 8005 fall through to default: after the
                // query, the server message is toasted as well.
                detail.queryOrder(detail.mOrderNo);
            default:
                detail.toast(result.message);
                break;
        }
    }
}
