/*
 * Loads the set-meal categories for the more set-meal screen and then requests the set-meal list.
 * On success it passes a non-empty category list to the activity. It then posts the activity's
 * list parameters as JSON, bound to the activity's lifecycle until destroy, and the results go to
 * the more set-meal callback. An error code disables load-more and shows the no-city page, with
 * the server message when one is present.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.resp.SetCategoryResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.widget.loading.NoCityCallback;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class SetCategoryCallback extends ResponseObserver<SetCategoryResp> {
    final MoreSetMealActivity moreSetMealActivity;

    SetCategoryCallback(MoreSetMealActivity moreSetMealActivity, NetErrorListener loadingService) {
        super(loadingService);
        this.moreSetMealActivity = moreSetMealActivity;
    }

    @Override
    public void onSuccess(SetCategoryResp response) {
        if (response.errorCode == 0) {
            if (!LocaleUtils.isEmptyList(response.data.list)) {
                this.moreSetMealActivity.initCategories(response.data.list);
            }
            // The list is requested even when the category list is empty. The activity is also
            // passed as the error listener, so it has to implement NetErrorListener.
            ApiClient.getInstance().fetchMoreSetMeal(RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson2(this.moreSetMealActivity.buildListParams()))).compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this.moreSetMealActivity)).subscribe(new MoreSetMealCallback(this, this.moreSetMealActivity));
            return;
        }
        this.moreSetMealActivity.refreshLayout.setEnableLoadMore(false);
        if (!TextUtils.isEmpty(response.message)) {
            NoCityCallback.setTips(response.message);
        }
        this.moreSetMealActivity.mPackResaService.showCallback(NoCityCallback.class);
    }
}
