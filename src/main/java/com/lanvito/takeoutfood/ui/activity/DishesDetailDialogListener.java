/*
 * Records which button of a PublicDialog on DishesDetailActivity was pressed, as a
 * FoodDetail_Alert event whose value is that button's string resource. Only the left button also
 * finishes the activity; the right one leaves the page open.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.PublicDialog;
import com.umeng.analytics.MobclickAgent;

class DishesDetailDialogListener extends PublicDialog.OnButtonClickListener {
    final DishesDetailActivity activity;

    DishesDetailDialogListener(DishesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        MobclickAgent.onEvent(activity, "FoodDetail_Alert", activity.getString(R.string.food_detail_alert_left));
        activity.finish();
    }

    @Override
    public void onRightClick() {
        MobclickAgent.onEvent(activity, "FoodDetail_Alert", activity.getString(R.string.food_detail_alert_right));
    }
}
