/*
 * Reacts to a change in a multiple-choice garnish list inside the food detail dialog. It records
 * an analytics event tagged with the garnish name, stores the chosen sub-items on the garnish, and
 * reports the garnish and its position back to the dialog.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.bean.Garnish;
import com.lanvito.takeoutfood.ui.activity.FoodDetailDialogActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

class GarnishMultipleChoiceListener implements MultipleChoicesAdapter.OnGarnishListChangedListener {
    final GarnishFoodAdapter adapter;
    final Garnish garnish;
    final int position;

    GarnishMultipleChoiceListener(GarnishFoodAdapter adapter, Garnish garnish, int position) {
        this.adapter = adapter;
        this.garnish = garnish;
        this.position = position;
    }

    @Override
    public void onGarnishListChanged(List<Garnish> choosedMenu) {
        // Only a context that is the food detail dialog is handled; in any other context the
        // change is ignored, and no analytics event is sent.
        if(adapter.context instanceof FoodDetailDialogActivity) {
            MobclickAgent.onEvent(adapter.context, "RestDetailSubchoiceAddChoice", garnish.name);
            FoodDetailDialogActivity foodDialog = (FoodDetailDialogActivity) adapter.context;
            garnish.garnish = choosedMenu;
            foodDialog.ChangeOptionGarnish(garnish, position);
        }
    }
}
