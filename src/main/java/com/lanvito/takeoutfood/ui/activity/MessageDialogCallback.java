/*
 * Once the server answers a message request with error code 0, routes that message through
 * MessageRouter with false as the third argument and closes MessageDialogActivity. Any other code
 * leaves the dialog open.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.MessageBean;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.MessageRouter;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class MessageDialogCallback extends ResponseObserver<BaseResp> {
  final MessageDialogActivity activity;
  final MessageBean message;

  MessageDialogCallback(MessageDialogActivity activity, MessageBean message) {
    this.activity = activity;
    this.message = message;
  }

  @Override
  public void onSuccess(BaseResp baseResp) {
    if (baseResp.errorCode == 0) {
      MessageRouter.route(activity, message, false);
      activity.finish();
    }
  }
}
