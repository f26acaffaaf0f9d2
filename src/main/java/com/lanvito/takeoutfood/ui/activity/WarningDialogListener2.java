/*
 * Right-button handler of the first warning dialog from SearchPackageCallback2. It looks in the
 * same response for a further warning with a different code. If it finds one, it shows a second
 * dialog handled by RestaurantRedirectDialogListener; otherwise it opens the restaurant details
 * page with the same extras as the callback. The left button does nothing.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.widget.PublicDialog;

import java.util.Iterator;

class WarningDialogListener2 extends PublicDialog.OnButtonClickListener {
    final SearchPackageCallback2 callback;
    final WarningResp warningResp;

    WarningDialogListener2(SearchPackageCallback2 searchPackageCallback2, WarningResp warningResp) {
        this.callback = searchPackageCallback2;
        this.warningResp = warningResp;
    }

    @Override // com.lanvito.takeoutfood.widget.PublicDialog.OnButtonClickListener
    public void onLeftClick() {
    }

    @Override // com.lanvito.takeoutfood.widget.PublicDialog.OnButtonClickListener
    public void onRightClick() {
        Iterator<Warning> it = this.warningResp.data.iterator();
        Warning warning = null;
        // The first warning that has a text, is not code 1 and differs from the current one is kept
        while (it.hasNext()) {
            // Example: with warnings of codes 2 and 3 and a current code of 2, the first is
            // skipped because its code matches, and the second is kept and shown.
            Warning next = it.next();
            if (TextUtils.isEmpty(next.waringDesc) || next.waringCode == 1
                    || this.callback.activity.tempWarn.waringCode == next.waringCode) {
                warning = null;
            } else {
                warning = next;
                break;
            }
        }
        if (warning != null) {
            String string = this.callback.activity.getString(R.string.add_order_tips_reset_order_warn);
            // As in the callback, code 3 picks the rebook label and other codes keep the
            // reset-order wording.
            if (warning.waringCode == 3) {
                string = this.callback.activity.getString(R.string.restaurant_rebook);
            }
            SearchPackageActivity searchPackageActivity = this.callback.activity;
            DialogUtils.showPublicDialogWithGravity(searchPackageActivity, warning.waringDesc, this.callback.activity.getString(R.string.cancel), string, new RestaurantRedirectDialogListener(this), 17);
            return;
        }
        // No further warning qualifies, so the restaurant opens just as it would have with no
        // warning at all.
        Intent intent = new Intent(this.callback.activity, RestaurantDetailsActivity.class);
        intent.putExtra("res_come_form", 2);
        intent.putExtra("branchId", this.callback.restaurant.branchId);
        intent.putExtra("fromType", "6");
        this.callback.activity.startActivity(intent);
    }
}
