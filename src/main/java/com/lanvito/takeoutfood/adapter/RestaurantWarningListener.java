/*
 * Handles the confirm button of a restaurant warning dialog. If the response holds a further
 * warning worth showing, it shows another dialog whose confirm goes to
 * ToRestaurantDetailsListener. When none is left, it opens RestaurantDetailsActivity for the
 * owner's restaurant. The cancel button does nothing here.
 */
package com.lanvito.takeoutfood.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.widget.PublicDialog;

class RestaurantWarningListener extends PublicDialog.OnButtonClickListener {
    final RestaurantWarningCallback owner;
    final Warning warning;
    final WarningResp warningResp;

    RestaurantWarningListener(RestaurantWarningCallback owner, WarningResp warningResp, Warning warning) {
        this.owner = owner;
        this.warningResp = warningResp;
        this.warning = warning;
    }

    @Override
    public void onRightClick() {
        // 保留第一条需要提示的警告
        Warning warning2 = null;
        // The first entry in data with a non-empty description, a code other than 1, and a code
        // different from the warning just confirmed is shown.
        for (Warning warning : warningResp.data) {
            // Reset on every pass, so warning2 is non-null after the loop only when the break was
            // taken.
            warning2 = null;
            if (TextUtils.isEmpty(warning.waringDesc)) {
                continue;
            }
            if (warning.waringCode == 1) {
                continue;
            }
            // The loop variable shadows the field, so this.warning is the warning that was just
            // confirmed.
            if (this.warning.waringCode != warning.waringCode) {
                warning2 = warning;
                break;
            }
        }
        if (warning2 != null) {
            String content = owner.itemContent.context.getString(R.string.ok);
            // Code 3 labels the confirm button with the reset string instead of OK.
            if (warning2.waringCode == 3) {
                content = owner.itemContent.context.getString(R.string.reset);
            }
            DialogUtils.showPublicDialogWithGravity((Activity) owner.itemContent.context, warning2.waringDesc,
                    owner.itemContent.context.getString(R.string.cancel), content, new ToRestaurantDetailsListener(
                            this), Gravity.CENTER);
        } else {
            // Opens the details screen without adding to the cart; foodId_add_cart is sent only
            // when the owner holds a searched food.
            Intent intent = new Intent(owner.itemContent.context, RestaurantDetailsActivity.class);
            intent.putExtra("branchId", owner.restaurant.branchId);
            intent.putExtra("is_add_cart", false);
            intent.putExtra("fromType", "6");
            intent.putExtra("isPack", owner.isPack);
            if (owner.searchFood != null) {
                intent.putExtra("foodId_add_cart", owner.searchFood.itemId);
            }
            owner.itemContent.context.startActivity(intent);
        }
    }

    @Override
    public void onLeftClick() {

    }
}
