/*
 * Handles the server reply to a message request: only an errorCode of 0 routes the message through
 * MessageRouter with the flag set to true, and any other code does nothing. The adapter's context
 * is cast to MyMessageActivity, so the adapter must be hosted there.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.bean.MessageBean;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.ui.activity.MyMessageActivity;
import com.lanvito.takeoutfood.utils.MessageRouter;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class MessageReadCallback extends ResponseObserver<BaseResp> {

	final MyMessageAdapter adapter;
	final MessageBean message;

	MessageReadCallback(MyMessageAdapter adapter, MessageBean message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onSuccess(BaseResp result) {
		if (result.errorCode == 0) {
			MessageRouter.route((MyMessageActivity) adapter.context, message, true);
		}
	}
}
