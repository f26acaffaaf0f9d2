/*
 * Handles the reorder response for an OrderFragment, using the chosen delivery address. An
 * errorCode of 0 opens the restaurant for reordering with that address. A code of 3 shows the
 * server message in a dialog with cancel and clear-cart buttons, and any other code shows the
 * message in a single-button dialog.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.resp.OrderAgainResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.BuilderDialog;

class OrderAgainCallback2 extends ResponseObserver<OrderAgainResp> {
   final OrderFragment orderFragment;
   final Address address;

   OrderAgainCallback2(final OrderFragment orderFragment, final Address address) {
      this.orderFragment = orderFragment;
      this.address = address;
   }

   @Override
   public void onSuccess(final OrderAgainResp resp) {
      if (resp.errorCode == 0) {
         this.orderFragment.openRestaurantForReorder(this.address, resp);
      }
      else if (resp.errorCode == 3) {
         // The click listener is given this callback and the response, so it can reach the
         // fragment and address after the user picks a button.
         DialogUtils.showPublicDialog(this.orderFragment.getActivity(), resp.message, this.orderFragment.getString(R.string.cancel), this.orderFragment.getString(R.string.clear_cart), new OrderAgainClickListener(this, resp));
      }
      else {
         new BuilderDialog.Builder(this.orderFragment.getActivity()).setMessage(resp.message).setItemBtnText(this.orderFragment.getActivity().getString(R.string.sure)).build().showDialog();
      }

   }
}
