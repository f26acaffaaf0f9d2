/*
 * Handles the warning response that is fetched before opening a restaurant from a search row. It
 * first hides the adapter's loading indicator. It then shows the first applicable warning in a
 * dialog or, if none applies, opens the restaurant details screen directly. A non-zero error code
 * becomes a toast with the server message, and a failed request only hides the loading state after
 * the base handling.
 */
package com.lanvito.takeoutfood.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.SearchFood;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import java.util.List;

class RestaurantWarningCallback extends ResponseObserver<WarningResp> {
    final SearchAdapter.ItemContent itemContent;
    final Restaurant restaurant;
    final boolean isPack;
    final SearchFood searchFood;

    RestaurantWarningCallback(SearchAdapter.ItemContent itemContent, Restaurant restaurant, boolean isPack, SearchFood searchFood) {
        this.itemContent = itemContent;
        this.restaurant = restaurant;
        this.isPack = isPack;
        this.searchFood = searchFood;
    }

    @Override
    public void onSuccess(WarningResp bean) {
        itemContent.adapter.hideLoading();
        if (bean.errorCode == 0) {
            List<Warning> data = bean.data;
            Warning currentWarning = null;
            if (data != null) {
                for (Warning warning : bean.data) {
                    // A warning counts only when its description is non-empty and its code is not
                    // 1. The first such entry in list order wins, so code 1 entries never stop
                    // navigation.
                    if (!TextUtils.isEmpty(warning.waringDesc) && warning.waringCode != 1) {
                        currentWarning = warning;
                        break;
                    }
                }
            }
            if (currentWarning != null) {
                String ok = itemContent.context.getString(R.string.OK);
                // Code 3 relabels the confirm button with the not-prompt text; every other code
                // keeps OK.
                if (currentWarning.waringCode == 3) {
                    ok = itemContent.context.getString(R.string.not_prompt);
                }
                DialogUtils.showPublicDialogWithGravity((Activity) itemContent.context, currentWarning.waringDesc,
                        itemContent.context.getString(R.string.cancel), ok,
                        new RestaurantWarningListener(this, bean, currentWarning), 17);
            } else {
                Intent intent = new Intent(itemContent.context, RestaurantDetailsActivity.class);
                intent.putExtra("branchId", restaurant.branchId);
                // fromType "6" and is_add_cart false are fixed on this path. The food id extra is
                // added only when the search result came with a food.
                intent.putExtra("fromType", "6");
                intent.putExtra("is_add_cart", false);
                intent.putExtra("isPack", isPack);
                if (searchFood != null) {
                    intent.putExtra("foodId_add_cart", searchFood.itemId);
                }
                itemContent.context.startActivity(intent);
            }
        } else {
            itemContent.adapter.showToast(bean.message);
        }
    }

    @Override
    public void onFail(Throwable t) {
        super.onFail(t);
        itemContent.adapter.hideLoading();
    }
}
