/*
 * Left dialog button does nothing; the right one has the holder's owner callback ask its adapter
 * to open restaurant details with the callback's cartKey, isFirst and tag.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.widget.PublicDialog;

class DialogRightClickListener extends PublicDialog.OnButtonClickListener {
   final ConfirmWarningListener holder;

   DialogRightClickListener(ConfirmWarningListener holder) {
      this.holder = holder;
   }

   @Override
   public void onLeftClick() {
   }

   @Override
   public void onRightClick() {
      WarningCheckCallback2 callback = this.holder.owner;
      callback.adapter.openRestaurantDetails(callback.cartKey, callback.isFirst, callback.tag);
   }
}
