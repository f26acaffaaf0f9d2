/*
 * Button handler for the first restaurant warning dialog, which RestaurantWarningCallback opens.
 * The left button does nothing. The right button searches the same response for another warning
 * that has text, a code other than 1 and a code different from the one in tempWarn. If one is
 * found it is shown in a second dialog handled by OpenDetailsClickListener; otherwise
 * RestaurantDetailsActivity opens.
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

class WarningDialogListener extends PublicDialog.OnButtonClickListener {

    final RestaurantWarningCallback parent;

    final WarningResp resp;

    WarningDialogListener(RestaurantWarningCallback parent, WarningResp resp) {
        this.parent = parent;
        this.resp = resp;
    }

    @Override
    public void onLeftClick() {
        //left btn

    }

    @Override
    public void onRightClick() {
        //right btn
        Warning warn = null;
        // resp.data is non-null here, because the first dialog is shown only after its data passed
        // a null check.
        for (Warning warning : resp.data) {
            if (TextUtils.isEmpty(warning.waringDesc)) {
                continue;
            }
            // Codes are compared, not objects, so a later warning with the same code as tempWarn
            // is skipped. Example: codes [2, 2, 3] with tempWarn code 2 pick the code 3 warning.
            if (warning.waringCode != 1 && parent.fragment.tempWarn.waringCode != warning.waringCode) {
                warn = warning;
                break;
            }
        }
        if (warn != null) {
            String right = parent.fragment.getString(R.string.ok);
            // Code 3 again switches the right button label to the cancel string.
            if (warn.waringCode == 3) {
                right = parent.fragment.getString(R.string.restaurant_cancel);
            }

            DialogUtils.showPublicDialogWithGravity(parent.fragment.getActivity(), warn.waringDesc, parent.fragment.getString(R.string.restaurant_menu), right,
                    new OpenDetailsClickListener(this), Gravity.CENTER);
        } else {
            // With no further warning, the details screen opens with the same extras the callback
            // uses for direct navigation.
            Intent intent = new Intent(parent.fragment.getActivity(), RestaurantDetailsActivity.class);
            intent.putExtra("res_come_form", 2);
            intent.putExtra("branchId", parent.restaurant.branchId);
            intent.putExtra("fromType", parent.fragment.fromType);
            intent.putExtra("surl", parent.fragment.surl);
            parent.fragment.startActivity(intent);

        }
    }
}
