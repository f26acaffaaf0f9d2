/*
 * Applies a person-info reply to the cart info screen. With error code 0 it stores and shows the
 * user's master card, then shows the success state.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.User;
import com.lanvito.takeoutfood.bean.resp.PersonInfo;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class MasterCardObserver extends ResponseObserver<PersonInfo> {
    final WanShiDaCartInfo info;

    MasterCardObserver(WanShiDaCartInfo info) {
        this.info = info;
    }

    @Override
    public void onSuccess(PersonInfo personInfo) {
        if (personInfo.errorCode == 0) {
            User user = personInfo.data.user;
            // A reply without a user skips the card update but still reaches showSuccess.
            if (user != null) {
              info.masterCard = user.masterCard;
              info.showMasterCard(personInfo.data.user.masterCard);
            }
            info.showSuccess();
        }
    }

    @Override
    public void onFail(Throwable e) {
        // Failure handling is left entirely to ResponseObserver.
        super.onFail(e);
    }
}
