/*
 * Handles the reply to a warning check for one merchant row of DialogSugeestResAdapter. On success
 * it hides loading. With error code 0, it keeps the first warning that has text and a code other
 * than 1, and shows it in a centred dialog whose confirm action is WarningNextListener. When no
 * such warning exists, it opens the restaurant detail straight away for the stored bean and
 * position. A non-zero code shows the server message as a toast. A failure hides loading after the
 * base handling.
 */
package com.lanvito.takeoutfood.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.MerchantIdResp;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class WarningCallback extends ResponseObserver<WarningResp> {
    final DialogSugeestResAdapter adapter;
    final MerchantIdResp.DataBean bean;
    final int position;

    WarningCallback(DialogSugeestResAdapter adapter, MerchantIdResp.DataBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onSuccess(WarningResp data) {
        adapter.hideLoading();
        if (data.errorCode == 0) {
            // The warning is reset so one kept from an earlier reply cannot block this merchant
            // from opening.
            adapter.warning = null;
            if (data.data != null) {
                // first warning that has a text and is not of code 1
                for (Warning warning : data.data) {
                    if (!TextUtils.isEmpty(warning.waringDesc) && warning.waringCode != 1) {
                        adapter.warning = warning;
                        break;
                    }
                }
                if (adapter.warning != null) {
                    String okText = adapter.context.getString(R.string.isee);
                    // Code 3 changes only the confirm button text. Other kept codes use the "isee"
                    // string.
                    if (adapter.warning.waringCode == 3) {
                        okText = adapter.context.getString(R.string.get_next);
                    }
                    DialogUtils.showPublicDialogWithGravity((Activity) adapter.context, adapter.warning.waringDesc
                            , adapter.context.getString(R.string.merchan_dissmiss),
                            okText, new WarningNextListener(this,data), Gravity.CENTER);
                }
            }
            // This also covers a null data list, since the warning was reset above.
            if (adapter.warning == null) {
                adapter.openRestaurantDetail(bean, position);
            }
        } else {
            adapter.showToast(data.message);
        }
    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
        adapter.hideLoading();
    }

}
