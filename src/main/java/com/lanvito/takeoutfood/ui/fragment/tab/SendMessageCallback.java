/*
 * Handles the server's reply for a message request made by RestaurantFragment. On code 0 it routes
 * to the message's target through MessageRouter, except when fromSelf is set, and then clears
 * mSendmessage. A nonzero code changes nothing.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.bean.MessageBean;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.MessageRouter;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class SendMessageCallback extends ResponseObserver<BaseResp> {
  final RestaurantFragment fragment;
  final boolean fromSelf;
  final MessageBean message;

  SendMessageCallback(final RestaurantFragment fragment, final boolean fromSelf, final MessageBean message) {
    super();
    this.fragment = fragment;
    this.fromSelf = fromSelf;
    this.message = message;
  }

  @Override
  public void onSuccess(final BaseResp baseResp) {
    if (baseResp.errorCode == 0) {
      if (!this.fromSelf) {
        MessageRouter.route(this.fragment.getActivity(), this.message, false);
      }
      // Cleared whether or not routing happened, so a later heartbeat may set a new pending
      // message.
      this.fragment.mSendmessage = null;
    }
  }
}
