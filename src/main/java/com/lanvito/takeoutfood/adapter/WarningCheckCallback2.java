/*
 * Handles the reply to a cart warning check for MyResCartAdapter. A successful reply picks the
 * first warning worth showing, stores it on the adapter and shows a dialog, and with no such
 * warning it opens the restaurant details at once with the cart key, first flag and tag it was
 * built with. An error code shows the reply's message, and a failure only ends the loading state.
 */
package com.lanvito.takeoutfood.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class WarningCheckCallback2 extends ResponseObserver<WarningResp> {

    final MyResCartAdapter adapter;
    final String cartKey;
    final boolean isFirst;
    final String tag;

    WarningCheckCallback2(MyResCartAdapter adapter, String cartKey, boolean isFirst, String tag) {
        this.adapter = adapter;
        this.cartKey = cartKey;
        this.isFirst = isFirst;
        this.tag = tag;
    }

    /**
     * The loading indicator is hidden before anything else, whatever the reply holds.
     */
    @Override
    public void onSuccess(WarningResp response) {
        adapter.hideLoading();
        // adapter.warning is reset first so a warning from an earlier check cannot block or alter
        // this one.
        if (response.errorCode == 0) {
            adapter.warning = null;
            if (response.data != null) {
                for (Warning warning : response.data) {
                    // Takes the first warning with a non-empty description and a code other than
                    // 1; code 1 entries and blank ones are skipped.
                    if (!TextUtils.isEmpty(warning.waringDesc) && (warning.waringCode != 1)) {
                        adapter.warning = warning;
                        break;
                    }
                }
                if (adapter.warning != null) {
                    String wmLeft = adapter.context.getString(R.string.dialog_ok);
                    // Code 3 swaps the dialog_ok label for warning_dialog_continue on the button
                    // passed after warning_dialog_back.
                    if (adapter.warning.waringCode == 3) {
                        wmLeft = adapter.context.getString(R.string.warning_dialog_continue);
                    }
                    DialogUtils.showPublicDialogWithGravity((Activity) adapter.context, adapter.warning.waringDesc, adapter.context.getString(R.string.warning_dialog_back),
                            wmLeft, new ConfirmWarningListener(this, response), Gravity.CENTER);
                }
            }
            // Reached with no warning both when data is null and when every entry was skipped, so
            // navigation happens straight away.
            if (adapter.warning == null) {
                adapter.openRestaurantDetails(cartKey, isFirst, tag);
            }
        } else {
            adapter.showToast(response.message);
        }
    }

    /**
     * Runs the base failure handling first, then hides loading; no navigation happens on failure.
     */
    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
        adapter.hideLoading();
    }

}
