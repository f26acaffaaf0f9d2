/*
 * Handles the outcome of a permission request for a camp's tree share picture. On success it shows
 * a loading dialog, kept in DialogUtils.currentDialog, and fetches the picture for campId using
 * the bean's campDec1 and tree count; TreePicSuccessCallback gets the response. A denial shows a
 * permission toast. A permanent denial shows an exit dialog whose buttons
 * SettingsDialogClickListener handles.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Context;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.TreesActivityBean;

class CampTreePermissionCallback implements PermissionHelper.PermissionListener {
    final Context context;
    final String campId;
    final TreesActivityBean activityBean;

    CampTreePermissionCallback(Context context, String campId, TreesActivityBean treesActivityBean) {
        this.context = context;
        this.campId = campId;
        this.activityBean = treesActivityBean;
    }

    @Override
    public void onPermissionSuccess() {
        DialogUtils.currentDialog = DialogUtils.showLoadingDialog(context, "");
        ApiClient.getInstance().fetchTreeSharePic(campId,
                activityBean.campDec1, activityBean.campTreeCount)
                .subscribe(new TreePicSuccessCallback(this));
    }

    @Override
    public void onPermissionFailed() {
        ToastUtils.show(context.getResources().getString(R.string.issue_permission));
    }

    @Override
    public void onUserHasAlreadyTurnedDownAndDontAsk() {
        DialogUtils.showExitDialog(context, new SettingsDialogClickListener(this));
    }
}
