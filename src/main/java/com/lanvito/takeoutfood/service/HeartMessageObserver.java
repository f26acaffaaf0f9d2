/*
 * Handles each heartbeat poll response. A message is acted on only when the response reports error
 * code 0, carries a message, has is_read equal to 1 and has an id different from the stored
 * show_message_id. The message type list then decides the actions: containing "1" posts the whole
 * response on the EventBus, and containing "2" opens the message dialog through the owning
 * service. The message bean is also posted when its id differs from online_show_message_id.
 */
package com.lanvito.takeoutfood.service;

import android.text.TextUtils;

import com.lanvito.takeoutfood.bean.MessageBean;
import com.lanvito.takeoutfood.bean.resp.HeartMessageResp;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

class HeartMessageObserver extends ResponseObserver<HeartMessageResp> {
    final HeartbeatObserver heartbeat;

    HeartMessageObserver(HeartbeatObserver heartbeatObserver) {
        heartbeat = heartbeatObserver;
    }

    @Override
    public void onSuccess(HeartMessageResp data) {
        if (0 == data.errorCode && null != data.data && null != data.data.message) {
            MessageBean messageBean = data.data.message;

            /**
             * 解决固定时间弹出两次相同内容的消息
             */
            String showMessageId = SpUtils.getStringOrEmpty("show_message_id");
            String onlineShowMessageId = SpUtils.getStringOrEmpty("online_show_message_id");

            // Ids are compared as strings: a stored show_message_id of "42" and a message _id of
            // 42 give "42" on both sides, so the message is skipped.
            if ((TextUtils.isEmpty(showMessageId) || !TextUtils.equals(showMessageId, messageBean._id + "")) && messageBean.is_read == 1) {

                if (!LocaleUtils.isEmptyList(messageBean.internal_message_type) && messageBean.internal_message_type.contains("1")) {
                    EventBus.getDefault().post(data);
                }

                if ((TextUtils.isEmpty(onlineShowMessageId) || !TextUtils.equals(onlineShowMessageId, messageBean._id + "")) && messageBean.is_read == 1) {
                    EventBus.getDefault().post(data.data.message);
                }

                //类型含2时弹出消息对话框
                if (!LocaleUtils.isEmptyList(messageBean.internal_message_type) && messageBean.internal_message_type.contains("2")) {
                    heartbeat.service.showMessageDialog(messageBean);
                }
            }

        }
    }

}
