/*
 * Dialog listener that reorders through the owning ReOrderCallback's detail screen when the right
 * button is pressed; onLeftClick is not overridden here.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.widget.PublicDialog;

class ReOrderRetryListener extends PublicDialog.OnButtonClickListener
{
    final ReOrderCallback owner;

    ReOrderRetryListener(ReOrderCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void onRightClick()
    {
        owner.detail.reOrder();
    }
}
