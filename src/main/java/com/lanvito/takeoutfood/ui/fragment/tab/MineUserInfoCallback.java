/*
 * Handles the user-profile response for the Mine tab by storing the user and any invite data, then
 * updating the fragment's profile views, message and invitation row. The pull-to-refresh indicator
 * on the fragment is ended on every path: success, error code and failure.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.bean.resp.InviteResp;
import com.lanvito.takeoutfood.bean.resp.PersonInfo;
import com.lanvito.takeoutfood.utils.ConfigStore;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.UserPrefs;

class MineUserInfoCallback extends ResponseObserver<PersonInfo> {
    final MineFragment mineFragment;

    MineUserInfoCallback(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void onSuccess(PersonInfo personInfo) {
        if (personInfo.errorCode == 0) {
            InviteResp.InviteBean invite = personInfo.data.invite;
            if (invite != null) {
                // Stored as JSON under "invite_data" so it is still there when a later response
                // has no invite.
                ConfigStore.putString("invite_data", JsonUtils.toJson2(invite));
            }
            UserPrefs.saveUser(mineFragment.getApplicationContext(), personInfo.data.user);
            mineFragment.updatePersonInfo(personInfo);
            mineFragment.sMyMessage = personInfo.data.warning;
            // Read back from ConfigStore instead of using the local invite, so a response with no
            // invite still shows the text saved by an earlier response; the row is cleared only
            // when nothing is stored.
            InviteResp.InviteBean data = JsonUtils.fromJson3(ConfigStore.getStringOrEmpty("invite_data"), InviteResp.InviteBean.class);
            if (data != null) {
                mineFragment.mInvitation.setItemContent(data.txt);
            } else {
                mineFragment.mInvitation.setItemContent(null);
            }
        }
        // Outside the errorCode check, so a non-zero code also stops the refresh spinner.
        mineFragment.refreshLayout.finishRefresh();
    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
        // Without this the refresh indicator would keep spinning after a network error.
        mineFragment.refreshLayout.finishRefresh();
    }
}
