/*
 * Handles the reorder request result: success refetches the order status, codes 3 and 4 ask for
 * confirmation, other codes only report the message, and failed requests show the activity's error
 * state.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.view.Gravity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.BuilderDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.annotations.NonNull;

class ReOrderCallback extends ResponseObserver<BaseResp> {

    final OrderDetailFragment fragment;

    ReOrderCallback(OrderDetailFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@NonNull BaseResp settingsResp) {

        int errorCode = settingsResp.errorCode;
        if (errorCode == 0) {

            // Code 0 refetches the order status.
            fragment.fetchOrderStatus();
        } else if (errorCode == 4 || errorCode == 3) {
            // Codes 3 and 4 log the message as a ReOrderAlert event and show a centred two-button
            // dialog; choosing re-order then refetches status as code 0 does.
            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "ReOrderAlert", settingsResp.message);
            DialogUtils.showPublicDialogWithGravity(fragment.getActivity(), settingsResp.message, fragment.getString(R.string.cancel), fragment.getString(R.string.re_order), new ReOrderDialogListener(this), Gravity.CENTER);

        } else {
            // Other codes log the same event but offer only a confirm button, so nothing is
            // refetched.
            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "ReOrderAlert", settingsResp.message);
            new BuilderDialog.Builder(fragment.getActivity()).setMessage(settingsResp.message).setItemBtnText(fragment.getString(R.string.id_confirm)).build().showDialog();
        }
    }

    @Override
    public void onError(Throwable throwable) {

        // The base handler runs first, then the activity shows its error view; onFail below does
        // the same.
        super.onError(throwable);
        fragment.orderDetailActivity.showError();
    }

    @Override
    public void onFail(Throwable e) {

        super.onFail(e);
        fragment.orderDetailActivity.showError();
    }
}
