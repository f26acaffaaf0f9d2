/*
 * Handles the WarningResp for one suggestion. On success it hides the adapter's loading dialog. It
 * then shows a dialog for the first displayable warning, with a WarningDialogListener holding this
 * callback, the response and the warning; if there is none, it opens RestaurantDetailsActivity for
 * the suggestion's branch. A non-zero errorCode shows the server message as a toast, and a failure
 * hides the loading dialog after the base handling.
 */
package com.lanvito.takeoutfood.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.SuggestInfoBean;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import java.util.List;

class SuggestCallback extends ResponseObserver<WarningResp> {
    final SuggestAdapter adapter;
    final SuggestInfoBean suggestInfo;

    SuggestCallback(SuggestAdapter suggestAdapter, SuggestInfoBean suggestInfoBean) {
        this.adapter = suggestAdapter;
        this.suggestInfo = suggestInfoBean;
    }

    @Override
    public void onSuccess(WarningResp resp) {
        adapter.hideLoading();
        if (resp.errorCode == 0) {
            List<Warning> data = resp.data;
            Warning warning = null;
            if (data != null) {
                // The first warning with a description and a code other than 1 is shown
                for (Warning item : data) {
                    // Code 1 counts as no warning, and a warning with empty text is skipped; for
                    // example, codes [1, 3] with both texts set picks the code 3 item.
                    if (!TextUtils.isEmpty(item.waringDesc) && item.waringCode != 1) {
                        warning = item;
                        break;
                    }
                }
            }
            if (warning != null) {
                String confirmText = adapter.context.getString(R.string.dialog_ok);
                // Only code 3 relabels the positive button as continue; other codes keep the plain
                // OK text.
                String buttonText = warning.waringCode == 3 ? adapter.context.getString(R.string.warning_dialog_continue) : confirmText;
                DialogUtils.showPublicDialogWithGravity((Activity) adapter.context, warning.waringDesc,
                        adapter.context.getString(R.string.warning_dialog_back), buttonText, new WarningDialogListener(this, resp, warning), 17);
            } else {
                Intent intent = new Intent(adapter.context, RestaurantDetailsActivity.class);
                intent.putExtra("branchId", suggestInfo.branchId);
                intent.putExtra("fromType", "6");
                intent.putExtra("is_add_cart", false);
                adapter.context.startActivity(intent);
            }
        } else {
            adapter.showToast(resp.message);
        }
    }

    @Override
    public void onFail(Throwable th) {
        super.onFail(th);
        this.adapter.hideLoading();
    }
}
