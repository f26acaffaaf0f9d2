/*
 * Shows a pending internal message from the heartbeat response in the online fragment's message
 * bar, at most once per message id. The last handled id is kept in shared preferences under
 * online_show_message_id. A message is looked at only when its id differs from the stored one and
 * is_read equals 1. Tapping the bar hides it and calls the fragment's markMessageRead with false.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.lanvito.takeoutfood.bean.MessageBean;
import com.lanvito.takeoutfood.bean.resp.HeartMessageResp;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.SpUtils;

 class HeartMessageCallback3 extends ResponseObserver<HeartMessageResp> {
         final OnlineFragment fragment;

     HeartMessageCallback3(OnlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final HeartMessageResp resp) {
        if (resp.errorCode == 0 && resp.data != null) {
            final MessageBean message = resp.data.message;
            if (message == null) {
                return;
            }
            String online_show_message_id = SpUtils.getStringOrEmpty("online_show_message_id");
            // Example: if the stored id is 12, a message with _id 12 is skipped, while _id 13 goes
            // on and, when is_read is 1, overwrites the stored id with 13.
            if (TextUtils.isEmpty(online_show_message_id) || !TextUtils.equals(online_show_message_id, message._id + "")) {
                if (message.is_read == 1) {
                    if (!LocaleUtils.isEmptyList(message.internal_message_type)) {
                        // show the mesage
                        if (message.internal_message_type.contains("1")) {
                            // mSendmessage keeps the displayed message, and ReadMessageCallback
                            // clears it after a successful read.
                            fragment.mSendmessage = resp.data.message;
                            // Chinese locales show mTitle; all other locales show title_en.
                            if (LocaleUtils.isChineseLanguage()) {
                                fragment.mMessageContent.setText(resp.data.message.mTitle);
                            } else {
                                fragment.mMessageContent.setText(message.title_en);
                            }
                            final LinearLayout messageView = fragment.mMeaasgeView;
                            if (messageView != null) {
                                messageView.setVisibility(View.VISIBLE);
                                fragment.mMeaasgeView.setOnClickListener(v -> {
                                    fragment.mMeaasgeView.setVisibility(View.GONE);
                                    fragment.markMessageRead(resp.data.message, false);
                                });
                            }
                        }
                    }
                    // The id is saved even when nothing was displayed, so each message with
                    // is_read 1 is checked only once.
                    SpUtils.putString("online_show_message_id", message._id + "");
                }
            }
        }
    }
}
