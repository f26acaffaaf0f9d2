/*
 * Handles the delivery-fee response for OnlineGoodDetail by showing or hiding the fee row and the
 * fee description. Failures go only to the base ResponseObserver, so the views stay as they were.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.lanvito.takeoutfood.bean.resp.DelFeeResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.TextHelper;

class DeliveryFeeCallback extends ResponseObserver<DelFeeResp> {
    final OnlineGoodDetail detail;

    DeliveryFeeCallback(OnlineGoodDetail detail, NetErrorListener netErrorListener) {
        super(netErrorListener);
        this.detail = detail;
    }

    @Override
    public void onSuccess(DelFeeResp delFeeResp) {
        // A response with a nonzero error code or no data leaves both views untouched, whatever
        // they showed before.
        if (delFeeResp.errorCode == 0 && delFeeResp.data != null) {
            if (delFeeResp.data.delivery_fee != null) {
                this.detail.delfeeView.setVisibility(View.VISIBLE);
                // The fee is shown with a yuan sign and passes through formatDecimal as a float,
                // so a fee of 5 shows whatever formatDecimal gives for 5.0f.
                this.detail.tvDelFee.setText("¥" + TextHelper.formatDecimal(delFeeResp.data.delivery_fee.floatValue()));
            } else {
                this.detail.delfeeView.setVisibility(View.GONE);
            }
            // An empty or null message hides the description row; the return only skips the lines
            // that would show it.
            if (TextUtils.isEmpty(delFeeResp.data.message)) {
                this.detail.tvDelFeeDesc.setVisibility(View.GONE);
                return;
            }
            this.detail.tvDelFeeDesc.setText(delFeeResp.data.message);
            this.detail.tvDelFeeDesc.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
    }
}
