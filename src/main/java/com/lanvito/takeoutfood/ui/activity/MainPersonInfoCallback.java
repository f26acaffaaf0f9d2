/*
 * Processes the personal info reply on the main screen, but only when errorCode is 0. It stores
 * the invite data as JSON under invite_data in ConfigStore, saves the user through UserPrefs, and
 * shows the share address dialog when shared addresses are returned. Each part is checked on its
 * own, so a missing invite or user does not stop the others. Non-zero codes are ignored.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.ShareAddress;
import com.lanvito.takeoutfood.bean.User;
import com.lanvito.takeoutfood.bean.resp.InviteResp;
import com.lanvito.takeoutfood.bean.resp.PersonInfo;
import com.lanvito.takeoutfood.utils.BaseCallback;
import com.lanvito.takeoutfood.utils.ConfigStore;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;

import java.util.List;

class MainPersonInfoCallback extends BaseCallback<PersonInfo> {
    final MainActivity activity;

    MainPersonInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PersonInfo result)
    {
        if (result.errorCode == 0)
        {
            PersonInfo.DataBean resp = result.data;
            User user = resp.user;
            InviteResp.InviteBean invite = resp.invite;
            if (invite != null)
            {
                ConfigStore.putString("invite_data", JsonUtils.toJson2(invite));
            }
            if (user != null)
            {
                UserPrefs.saveUser(activity.getApplicationContext(),
                    result.data.user);
            }

            List<ShareAddress> sharedAddress = result.data.sharedAddress;
            if (sharedAddress != null && sharedAddress.size() > 0) {
                // A dialog is built only when none exists or the stored one is not showing, so a
                // second visible dialog is never stacked on the first. The new dialog replaces
                // activity.dialog.
                if (activity.dialog != null && !activity.dialog.isShowing()
                    || activity.dialog == null) {
                    activity.dialog = DialogUtils.showShareAddressDialog(activity, result
                        .data.sharedAddress);
                }
            }
        }
    }
}
