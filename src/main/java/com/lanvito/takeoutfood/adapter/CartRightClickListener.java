/*
 * Right-button handler for a PublicDialog: pressing the right button tells the cart content holder
 * to lower the count of the captured food at the captured position.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.widget.PublicDialog;

class CartRightClickListener extends PublicDialog.OnButtonClickListener {
    final MyResCartItemAdapter.MyCartContent content;
    final Food food;
    final int position;

    CartRightClickListener(MyResCartItemAdapter.MyCartContent content, Food food, int position) {
        this.content = content;
        this.food = food;
        this.position = position;
    }

    @Override
    public void onRightClick() {
        content.decreaseCount(food, position);
    }
}
