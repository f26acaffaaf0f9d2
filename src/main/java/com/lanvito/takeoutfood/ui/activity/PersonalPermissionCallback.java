/*
 * Handles the outcome of a permission request for the profile picture in PersonalActivity. On
 * grant it resolves activity.uri to a file, stores the file path under defaultHeadIcon and passes
 * the file to DeFile. A refusal shows a toast, and a permanent refusal shows a dialog through
 * DialogConfirmListener.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.FileUtils2;
import com.lanvito.takeoutfood.utils.PermissionHelper;
import com.lanvito.takeoutfood.utils.SpUtils;

import java.io.File;

class PersonalPermissionCallback implements PermissionHelper.PermissionCallback {
    final PersonalActivity activity;

    PersonalPermissionCallback(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionSuccess() {
        // With no picked image there is nothing to do, even though permission was granted.
        if (activity.uri == null) {
            return;
        }
        File file = FileUtils2.getFileFromUri(activity, activity.uri);
        // The path is saved and the file passed on only when the uri resolves to an existing file.
        if (file != null && file.exists()) {
            SpUtils.putString("defaultHeadIcon", file.getAbsolutePath());
            activity.DeFile(file);
        }
    }

    @Override
    public void onPermissionFailed() {
        activity.toast(R.string.open_permission);

    }

    @Override
    public void onUserHasAlreadyTurnedDownAndDontAsk() {
        // Reached when the user has refused and asked not to be asked again.
        DialogUtils.showExitDialog(activity, new DialogConfirmListener(this));
    }
}
