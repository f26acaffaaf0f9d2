/*
 * Handles the reply to a reorder check on the online order detail screen. Code 0 reorders at once.
 * Codes 3 and 4 show a centered cancel/OK dialog whose OK button reorders through
 * ReOrderRetryListener. Any other code shows a single-button notice. Both non-zero paths log a
 * ReOrderAlert event with the server message as the label.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.Gravity;

import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.BaseCallback;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.widget.BuilderDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.annotations.NonNull;

class ReOrderCallback extends BaseCallback<BaseResp>
{
    final OnlineOrderDetail detail;

    ReOrderCallback(OnlineOrderDetail detail)
    {
        super();
        this.detail = detail;
    }

    @Override
    public void onSuccess(@NonNull BaseResp response)
    {
        if (response.errorCode == 0)
        {
            detail.reOrder();
        }
        else if (response.errorCode == 4 || response.errorCode == 3)
        {
            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "ReOrderAlert", response.message);
            DialogUtils.showPublicDialogWithGravity(detail, response.message, detail.getString(R.string.dialog_cancel), detail.getString(R.string.dialog_ok), new ReOrderRetryListener(this), Gravity.CENTER);
        }
        else
        {
            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "ReOrderAlert", response.message);
            // This notice has only a got-it button and no click listener, so a reorder cannot
            // follow from it.
            BuilderDialog.Builder builder = new BuilderDialog.Builder(detail).setItemBtnText(detail.getString(R.string.dialog_got_it)).setMessage(response.message);
            BuilderDialog easyDialog = builder.build();
            easyDialog.showDialog();
        }
    }
}
