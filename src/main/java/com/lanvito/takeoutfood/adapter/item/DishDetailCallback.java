/*
 * Handles the dish detail response that FoodLoginListener fetches for restaurants whose branchType
 * is not 1, and opens FoodDetailDialogActivity with the shop, cart and dish data. A nonzero
 * errorCode shows the server message as a toast. A zero code with null data does nothing.
 */
package com.lanvito.takeoutfood.adapter.item;

import android.content.Intent;

import com.lanvito.takeoutfood.bean.DishesResp;
import com.lanvito.takeoutfood.ui.activity.FoodDetailDialogActivity;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.ToastUtils;

class DishDetailCallback extends ResponseObserver<DishesResp> {
    final FoodLoginListener parent;

    DishDetailCallback(FoodLoginListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(DishesResp response) {
        if (response.errorCode == 0) {
            if (response.data != null) {
                boolean mCompoundDishes;
                // The dish counts as compound when its choiceList has at least one entry, and the
                // dialog receives this flag.
                if (parent.food.choiceList != null && parent.food.choiceList.size() > 0)
                    mCompoundDishes = true;
                else
                    mCompoundDishes = false;

                Intent intent = new Intent(parent.contentItem.context, FoodDetailDialogActivity.class);
                //加入店铺的信息
                intent.putExtra("branchId", parent.contentItem.restaurant.branchId);
                intent.putExtra("branchType", parent.contentItem.restaurant.branchType);
                intent.putExtra("addCartBranchId", parent.contentItem.cartView.getAddCartBranchId());
                intent.putExtra("location", parent.contentItem.cartView.getLocation());
                intent.putExtra("itemId", parent.food.itemId);
                intent.putExtra("isDrinkPage", parent.contentItem.isDrinkPage);
                intent.putExtra("foodDetail", response.data);
                intent.putExtra("isCompoundDishes", mCompoundDishes);
                // Request code 100 lets the host activity tell this dialog's result apart in
                // onActivityResult.
                parent.contentItem.activity.startActivityForResult(intent, 100);
            }
        } else {
            ToastUtils.show(response.message);
        }
    }
}
