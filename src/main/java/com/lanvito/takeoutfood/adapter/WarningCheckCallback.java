/*
 * Handles the warning check made before a favourite restaurant is opened. With error code 0, it
 * stores the first qualifying warning in the adapter and shows it in a centred dialog whose button
 * handler takes over. If there is no such warning, it opens the restaurant at the saved position
 * at once. A non-zero code shows the server message as a toast, and a failure only dismisses the
 * loading state.
 */
package com.lanvito.takeoutfood.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class WarningCheckCallback extends ResponseObserver<WarningResp>{

    final MyFavouriteAdapter adapter;

    final int position;
    final Restaurant restaurant;

    WarningCheckCallback(MyFavouriteAdapter adapter, Restaurant restaurant, int position) {
        this.adapter = adapter;
        this.restaurant = restaurant;
        this.position = position;
    }

    @Override
    public void onSuccess(WarningResp wrappedResponse) {
        adapter.dismissLoading();
        if(wrappedResponse.errorCode==0){
            // Reset first so that a warning left from an earlier check cannot stop this restaurant
            // from opening.
            adapter.warning = null;
            if(wrappedResponse.data!=null){
                // the first warning with a description that is not of code 1 is shown
                for (Warning w : wrappedResponse.data) {
                    if (!TextUtils.isEmpty(w.waringDesc) && w.waringCode != 1) {
                        adapter.warning = w;
                        break;
                    }
                }
                if (adapter.warning != null) {
                    String btnText = adapter.context.getString(R.string.confirm);
                    // Code 3 gets the had-read button label; every other code keeps confirm.
                    if (adapter.warning.waringCode == 3) {
                        btnText = adapter.context.getString(R.string.had_read);
                    }
                    // adapter.context must be an Activity for this cast to succeed.
                    DialogUtils.showPublicDialogWithGravity((Activity) adapter.context, adapter.warning.waringDesc, adapter.context.getString(R.string.notice_privacy_policy2), btnText, new WarningClickListener(this, wrappedResponse), Gravity.CENTER);
                }
            }
            if (adapter.warning == null) {
                adapter.openRestaurant(restaurant, position);
            }
        } else {
            adapter.showToast(wrappedResponse.message);
        }
    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
        adapter.dismissLoading();
    }
}
