/*
 * Decides whether an H5 restaurant can be opened after a warning check. Each reply first hides the
 * loading indicator. On success it clears adapter.warning, picks at most one warning to show in a
 * dialog, and opens the restaurant details directly only when none was picked. adapter.warning is
 * shared state that stays set while a dialog is open, and the dialog listeners receive this
 * callback to reach the restaurant and position.
 */
package com.lanvito.takeoutfood.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.H5Restaurant;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import java.util.List;

class H5WarningCallback extends ResponseObserver<WarningResp> {
    final H5Restaurant restaurant;
    final int position;

    H5WarningCallback(H5ResListAdapter adapter, H5Restaurant restaurant, int position) {
        super();
        this.adapter = adapter;
        this.restaurant = restaurant;
        this.position = position;
    }

    @Override
    public void onSuccess(WarningResp warningResp) {
        adapter.dismissLoading();
        if (warningResp.errorCode == 0) {
            // Cleared first so a warning from an earlier reply cannot stop the restaurant from
            // opening.
            adapter.warning = null;
            List<Warning> dataList = warningResp.data;

            if (dataList != null) {
                for (Warning warning : dataList) {
                    // The strict pass skips entries with empty text and entries with codes 1 and
                    // 3. Example: code 1 "A" followed by code 2 "B" picks "B".
                    if (!TextUtils.isEmpty(warning.waringDesc) && warning.waringCode != 1
                            && warning.waringCode != 3) {
                        adapter.warning = warning;
                        break;
                    }
                }

                if (adapter.warning != null) {
                    String buttonRightText = adapter.context.getString(R.string.dialog_ok);
                    if (adapter.warning.waringCode == 3) {
                        buttonRightText = adapter.context.getString(R.string.warning_dialog_continue);
                    }
                    DialogUtils.showPublicDialogWithGravity((Activity) adapter.context, adapter.warning.waringDesc,
                            adapter.context.getString(R.string.warning_dialog_back), buttonRightText, new CartWarningDialogListener(this, warningResp), 17);
                }
            }

            // The fallback runs only when the strict pass found nothing. The first entry with
            // text opens a dialog and remains in adapter.warning.
            if (adapter.warning == null && warningResp.data != null) {
                // This pass also accepts codes 1 and 3: a list holding only code 3 "C" picks "C",
                // and its right button reads continue.
                for (Warning warning : warningResp.data) {
                    if (!TextUtils.isEmpty(warning.waringDesc)) {
                        adapter.warning = warning;
                        String buttonRightText = adapter.context.getString(R.string.dialog_ok);
                        if (adapter.warning.waringCode == 3) {
                            buttonRightText = adapter.context.getString(R.string.warning_dialog_continue);
                        }
                        DialogUtils.showPublicDialogWithGravity((Activity) adapter.context, adapter.warning.waringDesc,
                                adapter.context.getString(R.string.warning_dialog_back), buttonRightText, new ReconfirmDialogListener(this), 17);
                        break;
                    }
                }
            }

            // After both passes adapter.warning is null only when no entry has text, including
            // when data is null.
            if (adapter.warning == null) {
                adapter.openRestaurantDetails(restaurant, position);
            }
        } else {
            // A non-zero errorCode shows the message and opens nothing.
            adapter.showToast(warningResp.message);
        }
    }

    @Override
    public void onFail(Throwable e) {
        // The base handling runs first, then the loading indicator is hidden, the same as on
        // success.
        super.onFail(e);
        adapter.dismissLoading();
    }

  final H5ResListAdapter adapter;
}
