/*
 * Checks a restaurant's warnings before SearchPackFragment opens its details. The first warning
 * with text and a code other than 1 is stored in the fragment's tempWarn and shown in a centered
 * dialog, whose right button goes on to WarningDialogListener2. With no such warning, the details
 * screen opens at once. The shared tempWarn field tells that dialog listener which warning code
 * has already been shown.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import java.util.Iterator;

class WarningCallback extends ResponseObserver<WarningResp> {

    final SearchPackFragment fragment;

    final Restaurant restaurant;

    WarningCallback(SearchPackFragment searchPackFragment, Restaurant restaurant) {
        this.fragment = searchPackFragment;
        this.restaurant = restaurant;
    }

    @Override
    public void onSuccess(WarningResp warningResp) {
        this.fragment.dismissLoading();
        // A non-zero errorCode only toasts the message; tempWarn keeps its earlier value and
        // nothing opens.
        if (warningResp.errorCode != 0) {
            this.fragment.toast(warningResp.message);
            return;
        }
        // tempWarn is reset for each answer, so a tempWarn left from an earlier call cannot stop
        // details from opening below.
        this.fragment.tempWarn = null;
        if (warningResp.data != null) {
            Iterator<Warning> iterator = warningResp.data.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Warning next = iterator.next();
                // Example: data [{code 1, "a"}, {code 3, "b"}] skips the first entry, since code 1
                // is never shown, and keeps the second.
                if (!TextUtils.isEmpty(next.waringDesc) && next.waringCode != 1) {
                    this.fragment.tempWarn = next;
                    break;
                }
            }
            if (this.fragment.tempWarn != null) {
                String string = this.fragment.getString(R.string.cicil_ok);
                // Code 3 changes the right button label from cicil_ok to price_no_reach_has_other.
                if (this.fragment.tempWarn.waringCode == 3) {
                    string = this.fragment.getString(R.string.price_no_reach_has_other);
                }
                DialogUtils.showPublicDialogWithGravity(this.fragment.getActivity(), this.fragment.tempWarn.waringDesc,
                        this.fragment.getString(R.string.cicil_cancel), string, new WarningDialogListener2(this,
                                warningResp),
                        Gravity.CENTER);
            }
        }
        // Also reached when data is null, since tempWarn was reset above.
        if (this.fragment.tempWarn == null) {
            Intent intent = new Intent(this.fragment.getActivity(), RestaurantDetailsActivity.class);
            intent.putExtra("branchId", this.restaurant.branchId);
            intent.putExtra("fromType", this.fragment.fromType);
            intent.putExtra("surl", this.fragment.surl);
            intent.putExtra("res_come_form", 2);
            this.fragment.startActivity(intent);
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        super.onFail(throwable);
        this.fragment.dismissLoading();
    }

}
