/*
 * Handles the reply to a favourite change. Success reloads the favourites list. An error code or a
 * failed request shows or reports the problem and dismisses the loading indicator.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class FavouriteCallback extends ResponseObserver<BaseResp> {

    final MyFavouriteActivity activity;

    FavouriteCallback(MyFavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResp response) {
        if (response.errorCode == 0) {
            activity.loadFavourites();
        } else {
            activity.toast(response.message);
            activity.dismissLoading();
        }
    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
        activity.dismissLoading();
    }
}
