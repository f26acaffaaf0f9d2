/*
 * Single-choice counterpart of the garnish change handling. When the adapter's context is the food
 * detail dialog, the chosen list replaces the garnish's sub-items and the dialog is told which
 * garnish changed and at which position; no analytics event is sent.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.bean.Garnish;
import com.lanvito.takeoutfood.ui.activity.FoodDetailDialogActivity;

import java.util.List;

class GarnishSingleChoiceListener implements SingleChoiceGarnishAdapter.SelectionListener {
    final GarnishFoodAdapter adapter;
    final Garnish garnish;
    final int position;

    GarnishSingleChoiceListener(GarnishFoodAdapter adapter, Garnish garnish, int position) {
        this.adapter = adapter;
        this.garnish = garnish;
        this.position = position;
    }

    @Override
    public void onSelectionChanged(List<Garnish> choosedMenu) {

        if(adapter.context instanceof FoodDetailDialogActivity) {
            FoodDetailDialogActivity foodDialog = (FoodDetailDialogActivity) adapter.context;
            // The list is stored before the dialog call so that the dialog reads the new
            // selection.
            garnish.garnish = choosedMenu;
            foodDialog.ChangeOptionGarnish(garnish, position);
        }
    }
}
