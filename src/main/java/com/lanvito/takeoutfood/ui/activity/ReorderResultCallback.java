/*
 * Routes the result of a reorder request by errorCode. Code 0 reloads the order right away. Codes
 * 3 and 4 show a centered two-button dialog whose right button also reloads through
 * ReorderDialogListener. Any other code shows a single "got it" message dialog. Both dialog paths
 * log a "ReOrderAlert" analytics event with the server message.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.Gravity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.BaseCallback;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.widget.BuilderDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.annotations.NonNull;

class ReorderResultCallback extends BaseCallback<BaseResp> {
    final OldOrderDetailActivity activity;

    ReorderResultCallback(OldOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@NonNull BaseResp baseResp) {
        switch (baseResp.errorCode){
            case 0:
                activity.loadOrderAgain();
                break;
            case 4:
            // Codes 3 and 4 share this branch: both need the user to confirm before the reload.
            case 3:
                MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "ReOrderAlert",
                        baseResp.message);
                DialogUtils.showPublicDialogWithGravity(activity, baseResp.message, activity.getString(R.string.yes), activity.getString(R.string.section_title_no),
                        new ReorderDialogListener(this), Gravity.CENTER);
                break;
            default:
                MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "ReOrderAlert",
                        baseResp.message);
                // This is informational only: no listener is attached, so the order is not
                // reloaded.
                new BuilderDialog.Builder(activity).setItemBtnText(activity.getString(R.string.dialog_got_it))
                        .setMessage(baseResp.message).build().showDialog();
        }
    }
}
