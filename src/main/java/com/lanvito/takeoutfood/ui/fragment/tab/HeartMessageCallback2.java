/*
 * Turns the heartbeat reply into a one-time message banner on RestaurantFragment. A message is
 * acted on only when its id differs from the stored "show_message_id" and its is_read equals 1.
 * Its id is then recorded. If its internal_message_type list contains "1", the message is also
 * kept in mSendmessage, its title is shown in the current language and mMeaasgeView is made
 * visible. Tapping the banner hides it and calls markMessageRead(message, false).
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

class HeartMessageCallback2 extends ResponseObserver<HeartMessageResp> {
  final RestaurantFragment fragment;

  HeartMessageCallback2(RestaurantFragment owner) {
    this.fragment = owner;
  }

  @Override
  public void onSuccess(HeartMessageResp value) {
    if (value.errorCode == 0 && value.data != null) {
      MessageBean messageBean = value.data.message;
      if (messageBean != null) {
        String oldMessageId = SpUtils.getStringOrEmpty("show_message_id");
        // Skips a message already recorded. For example, stored "42" with _id 42 skips it, while
        // an empty stored value always proceeds.
        if (!(!TextUtils.isEmpty(oldMessageId)
                && TextUtils.equals(oldMessageId, messageBean._id + ""))) {

          // Messages with any other is_read value are neither shown nor recorded, so a later
          // heartbeat may consider them again.
          if (messageBean.is_read == 1) {
            if (!LocaleUtils.isEmptyList(
                    value.data.message.internal_message_type)
                    && value.data.message.internal_message_type.contains("1")) {
              fragment.mSendmessage = value.data.message;
              if (LocaleUtils.isChineseLanguage()) {
                fragment.mMessageContent.setText(
                        value.data.message.mTitle);
              } else {
                fragment.mMessageContent.setText(
                        value.data.message.title_en);
              }
              LinearLayout mMeaasgeView = fragment.mMeaasgeView;
              if (mMeaasgeView != null) {
                mMeaasgeView.setVisibility(View.VISIBLE);
                // The lambda captures this reply, so the banner marks the message it was shown
                // for.
                fragment.mMeaasgeView.setOnClickListener(view -> {
                  fragment.mMeaasgeView.setVisibility(View.GONE);
                  fragment.markMessageRead(value.data.message, false);
                });
              }
            }
            // The id is recorded even when the type check fails, so such a message is not
            // reconsidered on later heartbeats.
            SpUtils.putString("show_message_id",
                    messageBean._id + "");
          }
        }
      }
    }
  }
}
