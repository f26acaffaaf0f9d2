/*
 * Right-button listener of the first warning dialog. It walks the warning list again, skipping
 * entries without text, entries with code 1, and entries with the same code as the tempWarn
 * already shown. The next match is shown in a second dialog handled by RestaurantOpenListener;
 * when none is left, the details screen opens directly. resp.data is iterated without a null
 * check, and WarningCallback creates this listener only when data is non-null.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.widget.PublicDialog;

import java.util.Iterator;

class WarningDialogListener2 extends PublicDialog.OnButtonClickListener {

    final WarningCallback parentCallback;
    final WarningResp resp;

    WarningDialogListener2(WarningCallback warningCallback1, WarningResp warningResp) {
        this.parentCallback = warningCallback1;
        this.resp = warningResp;
    }

    @Override
    public void onLeftClick() {
    }

    @Override
    public void onRightClick() {
        Iterator<Warning> it = this.resp.data.iterator();
        // A skipped entry resets the candidate; the first displayable entry is kept.
        outer:
        while (true) {
            Warning warning = null;
            while (it.hasNext()) {
                warning = it.next();
                if (TextUtils.isEmpty(warning.waringDesc) || warning.waringCode == 1
                        || this.parentCallback.fragment.tempWarn.waringCode == warning.waringCode) {
                    // If the skipped entry is the last one, the inner loop does not run again and
                    // warning stays null, which leads to opening details below.
                    continue outer;
                }
                break;
            }
            if (warning != null) {
                String string = this.parentCallback.fragment.getString(R.string.cicil_ok);
                // Example: with tempWarn code 3 and data [{3, "b"}, {2, "c"}], the first entry is
                // skipped and "c" is shown with the cicil_ok label; code 3 would have used
                // price_no_reach_has_other.
                if (warning.waringCode == 3) {
                    string = this.parentCallback.fragment.getString(R.string.price_no_reach_has_other);
                }
                DialogUtils.showPublicDialogWithGravity(this.parentCallback.fragment.getActivity(),
                        warning.waringDesc, this.parentCallback.fragment.getString(R.string.cicil_cancel), string,
                        new RestaurantOpenListener(this), Gravity.CENTER);
                return;
            }
            Intent intent = new Intent(this.parentCallback.fragment.getActivity(), RestaurantDetailsActivity.class);
            intent.putExtra("res_come_form", 2);
            intent.putExtra("branchId", this.parentCallback.restaurant.branchId);
            intent.putExtra("fromType", this.parentCallback.fragment.fromType);
            intent.putExtra("surl", this.parentCallback.fragment.surl);
            this.parentCallback.fragment.startActivity(intent);
            return;
        }
    }
}
