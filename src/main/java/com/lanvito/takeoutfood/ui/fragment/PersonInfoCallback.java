/*
 * Saves the signed-in user's profile from a person info response. On error code 0 it stores the
 * invite bean as JSON under "invite_data" when one is present, and always saves the user through
 * UserPrefs.
 */
package com.lanvito.takeoutfood.ui.fragment;

import com.lanvito.takeoutfood.bean.resp.InviteResp;
import com.lanvito.takeoutfood.bean.resp.PersonInfo;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;

class PersonInfoCallback extends ResponseObserver<PersonInfo> {
    final OrderDetailFragment fragment;

    PersonInfoCallback(OrderDetailFragment orderDetailFragment) {
        this.fragment = orderDetailFragment;
    }

    @Override
    public void onSuccess(PersonInfo personInfo) {
        if (personInfo.errorCode == 0) {
            InviteResp.InviteBean obj = personInfo.data.invite;
            // A null invite leaves any earlier "invite_data" value untouched, while the user
            // record is still saved.
            if (obj != null) {
                SpUtils.putString("invite_data", JsonUtils.toJson2(obj));
            }
            UserPrefs.saveUser(fragment.getApplicationContext(), personInfo.data.user);
        }
    }
}
