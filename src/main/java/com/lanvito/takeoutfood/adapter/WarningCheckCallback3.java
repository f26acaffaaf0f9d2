/*
 * Handles the warning check made before opening a food's restaurant from an H5FoodListAdapter. On
 * success it stores the first usable warning on the adapter and shows it in a dialog whose buttons
 * go to WarningDialogClickListener; when no warning is usable it opens restaurant details at once.
 * A non-zero errorCode shows the server message as a toast. The loading indicator is hidden on
 * both success and failure.
 */
package com.lanvito.takeoutfood.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.H5Food;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import java.util.List;

class WarningCheckCallback3 extends ResponseObserver<WarningResp> {
    WarningCheckCallback3(H5FoodListAdapter adapter, H5Food food, int position) {
        this.adapter = adapter;
        this.food = food;
        this.position = position;
    }

    @Override
    public void onSuccess(WarningResp warningResp) {
        adapter.hideLoading();
        if (warningResp.errorCode == 0) {
            // Cleared first so a warning from an earlier check cannot carry over into this one.
            adapter.warning = null;
            List<Warning> warnings = warningResp.data;
            if (warnings != null) {
                for (Warning warning : warnings) {
                    // The first entry with text whose code is not 1 wins. Later entries
                    // are ignored.
                    if (!TextUtils.isEmpty(warning.waringDesc) && warning.waringCode != 1) {
                        adapter.warning = warning;
                        break;
                    }
                }
            }
            if (adapter.warning != null) {
                String rightLabel = adapter.context.getString(R.string.continue_ordering);
                // Code 3 changes only the confirm label, to choose_store.
                if (adapter.warning.waringCode == 3) {
                    rightLabel = adapter.context.getString(R.string.choose_store);
                }
                DialogUtils.showPublicDialogWithGravity((Activity) adapter.context,
                        adapter.warning.waringDesc, adapter.context.getString(R.string.cancel),
                        rightLabel, new WarningDialogClickListener(this, warningResp), Gravity.CENTER);
            }
            // Example: warnings of code 1 only, or with empty text, leave warning null, and
            // details open directly.
            if (adapter.warning == null) {
                adapter.openRestaurantDetails(food, position);
            }
        } else {
            adapter.showToast(warningResp.message);
        }
    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
        // Failure hides loading after the superclass handling; no dialog opens and there is no
        // navigation.
        adapter.hideLoading();
    }

    final int position;
    final H5Food food;
    final H5FoodListAdapter adapter;
}
